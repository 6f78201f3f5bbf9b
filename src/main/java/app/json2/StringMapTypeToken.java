/*
 * Subclassing captures HashMap<String, String> as a generic type that Gson can read at runtime.
 */
package app.json2;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public final class StringMapTypeToken extends TypeToken<HashMap<String, String>> {}
