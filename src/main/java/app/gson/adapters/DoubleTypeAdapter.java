/*
 * Reads and writes numbers as JSON doubles, mapping JSON null to Java null in both directions and
 * refusing NaN and infinities on write.
 */
package app.gson.adapters;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class DoubleTypeAdapter extends TypeAdapter<Number> {

    public DoubleTypeAdapter(Gson gson) {
    }

    @Override
    public Double read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        } else {
            // nextDouble also accepts a numeric string token, as JsonReader does.
            return reader.nextDouble();
        }
    }

    @Override
    public void write(JsonWriter writer, Number number) throws IOException {
        if (number == null) {
            writer.nullValue();
        } else {
            double doubleValue = number.doubleValue();
            // Throws IllegalArgumentException before anything is written, so no partial value
            // reaches the writer.
            checkValidFloatingPoint(doubleValue);
            // The original Number is written rather than the double copy, so an Integer 5 stays 5
            // rather than 5.0.
            writer.value((Number) number);
        }
    }

    // Gson's own check is package-private: the same rule, NaN and infinities refused.
    static void checkValidFloatingPoint(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            throw new IllegalArgumentException(value + " is not a valid double value as per JSON specification. To override this behavior, use GsonBuilder.serializeSpecialFloatingPointValues() method.");
        }
    }
}
