package checks

/** Start-up checks that injected values are present. */
object NullChecks {
    /** Throws [NullPointerException] naming the position of the first value that is null. */
    fun ensureNotNull(vararg values: Any?) {
        values.forEachIndexed { index, value ->
            if (value == null) throw NullPointerException("value $index was not injected")
        }
    }
}
