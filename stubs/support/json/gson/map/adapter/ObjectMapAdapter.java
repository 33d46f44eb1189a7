// Stand-in for support.json.gson.map.adapter.ObjectMapAdapter (a relocated Gson adapter, no public artifact):
// reads a JSON object into Map<String,Object>, whole numbers as Long, others as Double, nested objects/arrays as Map/List.
package support.json.gson.map.adapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.internal.LazilyParsedNumber;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.JsonElement;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ObjectMapAdapter extends TypeAdapter<Object> {

    @Override
    public Object read(JsonReader in) throws IOException {
        switch (in.peek()) {
            case BEGIN_ARRAY:
                List<Object> list = new ArrayList<>();
                in.beginArray();
                while (in.hasNext()) list.add(read(in));
                in.endArray();
                return list;
            case BEGIN_OBJECT:
                Map<String, Object> map = new LinkedHashMap<>();
                in.beginObject();
                while (in.hasNext()) map.put(in.nextName(), read(in));
                in.endObject();
                return map;
            case STRING:
                return in.nextString();
            case NUMBER:
                String s = in.nextString();
                if (s.contains(".") || s.contains("e") || s.contains("E")) return Double.parseDouble(s);
                try {
                    return Long.parseLong(s);
                } catch (NumberFormatException e) {
                    return new LazilyParsedNumber(s);
                }
            case BOOLEAN:
                return in.nextBoolean();
            default:
                in.nextNull();
                return null;
        }
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        JsonElement tree = new com.google.gson.Gson().toJsonTree(value);
        TypeAdapters.JSON_ELEMENT.write(out, tree);
    }
}
