/*
 * Wraps a supplied Gson instance in a subclass of a_2 and adds no behaviour of its own.
 */
package app.json2;

import com.google.gson.Gson;

public final class GsonConverter extends android.support.v4.media.a_2 {
  public final Gson gson;

  public GsonConverter(Gson gson) {
    this.gson = gson;
  }

}
