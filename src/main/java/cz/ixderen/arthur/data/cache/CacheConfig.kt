package cz.ixderen.arthur.data.cache

/**
 * How long [CacheRepo] keeps an entry. The main app's form of the AR game's
 * [cz.ixderen.argame.data.cache.CacheConfig], whose type it implements; only [Time] here carries
 * its expiry.
 */
sealed class CacheConfig(val enabled: Boolean) : cz.ixderen.argame.data.cache.CacheConfig(0) {
    /** Kept until [time], an absolute expiry in epoch millis. */
    data class Time(val time: Long) : CacheConfig(true)

    /** Kept for the life of the process, until its key is removed or the cache is cleared. */
    data object Runtime : CacheConfig(true)

    /** Never stored. */
    data object NoCache : CacheConfig(false)
}
