/*
 * Converts AtomicLong to and from a single JSON number through a delegate adapter.
 */
package app.gson.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicLong;

public class AtomicLongTypeAdapter extends TypeAdapter<AtomicLong> {

    public final TypeAdapter delegate;

    public AtomicLongTypeAdapter(TypeAdapter delegate) {
        this.delegate = delegate;
    }

    @Override
    public AtomicLong read(JsonReader reader) throws IOException {
        // The delegate must yield a Number; longValue narrows it, so a Double 3.9 becomes 3.
        Number number = (Number) delegate.read(reader);
        return new AtomicLong(number.longValue());
    }

    @Override
    public void write(JsonWriter writer, AtomicLong atomicLong) throws IOException {
        // Writes a snapshot of the current value, boxed as Long.
        delegate.write(writer, atomicLong.get());
    }
}
