/*
 * Function that returns its string argument unchanged, as a String-to-String function.
 */
package app.debug

object IdentityString : Function1<String, String> {
    override fun invoke(p1: String): String {
        return p1
    }
}
