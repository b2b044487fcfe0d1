/*
 * Keeps an in-memory map from string keys to CacheData entries as a public mutable field, plus a
 * stateless Companion singleton.
 */
package cz.ixderen.argame.data.cache;

import java.util.HashMap;

public final class CacheRepo {
  public static final Companion Companion = new Companion(0);
  public final HashMap<String, CacheData<Object>> cache = new HashMap<>();

  public CacheRepo() {
  }

  public static final class Companion {
    public Companion(int i) {
      this();
    }

    private Companion() {
    }
  }
}
