package app.game2

/**
 * Shared no-op callback for requests whose response is not needed.
 */
class IgnoreResponseLambda : (String?) -> Unit {
    override fun invoke(response: String?) {
    }

    companion object {
        @JvmField
        val IGNORE_RESPONSE = IgnoreResponseLambda()
    }
}
