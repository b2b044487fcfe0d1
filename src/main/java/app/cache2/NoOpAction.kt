package app.cache2

/** Action that does nothing. */
object NoOpAction : () -> Unit {
    /**
     * The empty body makes this usable wherever a non-null () -> Unit callback is required.
     */
    override fun invoke() {
    }
}
