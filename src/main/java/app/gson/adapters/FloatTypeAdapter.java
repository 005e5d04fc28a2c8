/*
 * Reads JSON numbers as Float and writes any Number, mapping JSON null to Java null in both
 * directions.
 */
package app.gson.adapters;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class FloatTypeAdapter extends TypeAdapter<Number> {

    public FloatTypeAdapter(Gson gson) {
    }

    @Override
    public Float read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        } else {
            // Parsed as a double and then narrowed, so 0.1 becomes the nearest float value.
            return (float) reader.nextDouble();
        }
    }

    @Override
    public void write(JsonWriter writer, Number number) throws IOException {
        if (number == null) {
            writer.nullValue();
        } else {
            float floatValue = number.floatValue();
            // The check runs on the float value, so a Double of 1e39, beyond float range, becomes
            // infinite and is refused, even though the original number is what would be written.
            DoubleTypeAdapter.checkValidFloatingPoint(floatValue);
            writer.value(number);
        }
    }

}
