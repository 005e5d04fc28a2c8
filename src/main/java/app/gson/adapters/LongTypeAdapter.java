/*
 * Reads JSON numbers as Long and writes numbers as JSON strings, mapping JSON null to Java null in
 * both directions.
 */
package app.gson.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class LongTypeAdapter extends TypeAdapter<Number> {


    @Override
    public Long read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        } else {
            // nextLong accepts both a number and a numeric string, so values this adapter wrote
            // read back.
            return reader.nextLong();
        }
    }

    @Override
    public void write(JsonWriter out, Number value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            // Written as a string token, so 5L becomes "5" in quotes, and a Double 2.5 would
            // become "2.5".
            out.value(value.toString());
        }
    }
}
