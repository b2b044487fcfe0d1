package app.pool

/**
 * Object pool to maintain a list of reusable objects.
 */
open class ObjectPool {
    /**
     * Slots 0 until size hold pooled objects, and every slot from size onward is null.
     */
    private val pool: Array<Any?>
    private var size = 0

    /**
     * Creates an object pool.
     *
     * @param maxPoolSize the max pool size
     */
    constructor(maxPoolSize: Int) {
        require(maxPoolSize > 0) { "The max pool size must be > 0" }
        pool = arrayOfNulls<Any?>(maxPoolSize)
    }

    /**
     * Acquires an object from the pool.
     *
     * @return the acquired object or `null` if there are no objects in the pool
     */
    fun acquire(): Any? {
        // Last in, first out: the most recently released object is returned first.
        return if (size > 0) {
            val lastPooledIndex: Int = size - 1
            val instance: Any? = pool[lastPooledIndex]
            // Clearing the slot drops the pool's reference to the object handed out.
            pool[lastPooledIndex] = null
            size--
            instance
        } else {
            null
        }
    }

    /**
     * Release an object to the pool.
     *
     * @param instance the instance to release
     */
    fun release(instance: Any) {
        // When the pool is full the instance is dropped without notice, and duplicates are not
        // checked.
        if (size < pool.size) {
            pool[size] = instance
            size++
        }
    }

    /**
     * Release an object to the pool.
     * However, here we manually check for duplicates that already exist in the pool and throw
     * exception if there are any.
     *
     * There is a certain performance penalty for checking for duplicates, so prefer [release]
     * where duplicates cannot occur.
     */
    fun releaseUnique(instance: Any): Boolean {
        // This is an identity check, not equals, so a duplicate throws even when the pool is full.
        for (i in 0 until size) {
            if (pool[i] === instance) {
                throw IllegalStateException("Already in the pool!")
            }
        }
        if (size < pool.size) {
            pool[size] = instance
            size++
            return true
        }
        // False means the pool was full and the instance was not stored.
        return false
    }

    /**
     * Creates an object pool with the default max pool size.
     */
    constructor() {
        pool = arrayOfNulls<Any?>(DEFAULT_POOL_SIZE)
    }

    companion object {
        /** Default max pool size.  */
        private const val DEFAULT_POOL_SIZE = 256
    }
}
