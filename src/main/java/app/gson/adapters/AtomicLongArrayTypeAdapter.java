/*
 * Converts AtomicLongArray to and from a JSON array, handing each element to a delegate adapter
 * for numbers.
 */
package app.gson.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicLongArray;

public class AtomicLongArrayTypeAdapter extends TypeAdapter<AtomicLongArray> {

    /**
     * Raw adapter whose read must yield a Number and whose write accepts a Long.
     */
    public final TypeAdapter delegate;

    public AtomicLongArrayTypeAdapter(TypeAdapter delegate) {
        this.delegate = delegate;
    }

    @Override
    public AtomicLongArray read(JsonReader reader) throws IOException {
        // Values are collected first because the length is unknown until endArray; an empty JSON
        // array gives a length-0 array.
        ArrayList<Long> list = new ArrayList<>();
        reader.beginArray();
        while (reader.hasNext()) {
            // The delegate's Number is narrowed with longValue, so 2.7 read as a Double becomes 2.
            long longValue = ((Number) delegate.read(reader)).longValue();
            list.add(Long.valueOf(longValue));
        }
        reader.endArray();
        int size = list.size();
        AtomicLongArray array = new AtomicLongArray(size);
        for (int i = 0; i < size; i++) {
            array.set(i, list.get(i).longValue());
        }
        return array;
    }

    @Override
    public void write(JsonWriter writer, AtomicLongArray atomicLongArray) throws IOException {
        writer.beginArray();
        int length = atomicLongArray.length();
        for (int i = 0; i < length; i++) {
            // Each get(i) is boxed to Long for the delegate; elements are read one at a time, so
            // concurrent updates may mix old and new values.
            delegate.write(writer, atomicLongArray.get(i));
        }
        writer.endArray();
    }

}
