/*
 * Provider whose get builds a fresh CacheRepo on every call; InstanceHolder's static block
 * constructs one factory when the holder class initializes.
 */
package cz.ixderen.argame.data.cache;

import javax.inject.Provider;

public final class CacheRepo_Factory implements Provider {

  @Override
  public Object get() {
    return new CacheRepo();
  }

  public static final class InstanceHolder {
    static {
      new CacheRepo_Factory();
    }

    private InstanceHolder() {}
  }
}
