/*
 * Converts StreamLink lists to and from JSON with a new Gson per call. Decoding targets
 * ArrayList<StreamLink> through a TypeToken so elements come back as StreamLink objects.
 */
package app.json;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import links.StreamLink;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public final class StreamLinkJsonCodec {

    public static String toJson(List<StreamLink> list) {
        Gson gson = new Gson();
        return gson.toJson(list);
    }

    public static List<StreamLink> fromJson(String json) {
        final Type t = new TypeToken<ArrayList<StreamLink>>() {}.getType();
        Gson gson = new Gson();
        return gson.fromJson(json, t);
    }
}
