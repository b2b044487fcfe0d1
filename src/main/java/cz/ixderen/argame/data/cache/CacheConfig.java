/*
 * Cache policy types: a Time variant, plus NoCache and Runtime, whose private constructors leave
 * their static instance as the only object.
 */
package cz.ixderen.argame.data.cache;

/**
 * Configuration for cache repository.
 */
public abstract class CacheConfig {
  /**
   * Ignores its argument and only delegates to the private constructor.
   */
  public CacheConfig(int i) {
    this();
  }

  private CacheConfig() {}

  public final static class Time extends CacheConfig {
    protected Time() {
      super(0);
    }

    @Override
    public String toString() {
      return "Time(value=0, unit=null)";
    }

    @Override
    public int hashCode() {
      throw null;
    }

    @Override
    public boolean equals(Object other) {
      // Identity returns true first; otherwise any other Time counts as equal, since the class has
      // no fields to compare.
      if(this != other) {
        if(!(other instanceof Time)) {
          return false;
        }
      }

      return true;
    }
  }

  public static final class NoCache extends CacheConfig {
    public final static CacheConfig.NoCache instance = new CacheConfig.NoCache();

    private NoCache() {
      super(0);
    }
  }

  public static final class Runtime extends CacheConfig {
    public final static CacheConfig.Runtime instance = new CacheConfig.Runtime();

    private Runtime() {
      super(0);
    }
  }
}
