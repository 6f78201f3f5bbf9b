package android.support.v4.media;

import java.util.HashMap;
import java.util.Map;

/** The app's outlined string helpers: three-part join and a two-entry header map. */
public final class c_2 {

    public static String d(String first, String second, String third) {
        return first + second + third;
    }

    public static Map<String, String> f(String key1, String value1, String key2, String value2) {
        Map<String, String> map = new HashMap<>();
        map.put(key1, value1);
        map.put(key2, value2);
        return map;
    }
}
