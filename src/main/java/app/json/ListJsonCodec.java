/*
 * Round-trips a List<Genre> through JSON with a new Gson per call. Decoding uses a TypeToken for
 * List<Genre>, so Gson chooses its default List implementation.
 */
package app.json;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import genres.Genre;

import java.lang.reflect.Type;
import java.util.List;

public final class ListJsonCodec {

    public static String toJson(List<Genre> list) {
        Gson gson = new Gson();
        return gson.toJson(list);
    }

    public static List<Genre> fromJson(String json) {
        final Type type = new TypeToken<List<Genre>>() {}.getType();
        Gson gson = new Gson();
        return gson.fromJson(json, type);
    }
}
