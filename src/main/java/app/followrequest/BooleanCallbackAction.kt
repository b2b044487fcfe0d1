package app.followrequest

/** Invokes the stored callback with `false` for variant 0 and `true` for any other variant. */
class BooleanCallbackAction(
    private val callback: (Boolean) -> Unit,
    private val variant: Int,
) : () -> Unit {
    override fun invoke() {
        // Any nonzero variant passes true, not only 1.
        callback.invoke(variant != 0)
    }
}
