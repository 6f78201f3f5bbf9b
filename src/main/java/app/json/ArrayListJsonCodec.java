/*
 * Converts a list of Caster objects to a JSON string and back with Gson, creating a new Gson for
 * each call.
 */
package app.json;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import credits.Caster;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public final class ArrayListJsonCodec {

    public static String toJson(List<Caster> list) {
        Gson gson = new Gson();
        return gson.toJson(list);
    }

    public static List<Caster> fromJson(String json) {
        // The anonymous TypeToken subclass keeps ArrayList<Caster> available at runtime, so Gson
        // builds Caster elements instead of generic maps.
        final Type type = new TypeToken<ArrayList<Caster>>() {}.getType();
        Gson gson = new Gson();
        return gson.fromJson(json, type);
    }
}
