/*
 * Pairs model classes with encoders through EncoderEntry records kept in a raw list.
 */
package app.registry;

import java.util.ArrayList;

import codec.Encoder;

public final class EncoderRegistry {

  public final ArrayList factories = new ArrayList<>();

  /**
   * Immutable pair of a model class and the encoder for it.
   */
  public static final class EncoderEntry<T> {

    public final Class<T> modelClass;
    public final Encoder<T> encoder;

    public EncoderEntry(final Class<T> modelClass, final Encoder<T> encoder) {
      this.modelClass = modelClass;
      this.encoder = encoder;
    }

  }
}
