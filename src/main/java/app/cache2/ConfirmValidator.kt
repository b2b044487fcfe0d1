/*
 * Compares a value with the text of a PasswordState fetched from the supplier, failing empty input
 * before a mismatch, each with its own string.
 */
package app.cache2

import android.content.Context

/**Passes if this is exactly equal to another field.*/
class ConfirmValidator(val passwordSource: () -> PasswordState,
) : Validator(true) {
    override fun validate( context: Context, value: String): StatusResult {
        // Fetched on every call, so later edits to that state are seen.
        val passwordState = passwordSource.invoke()
        return when {
            value.length == 0 -> Invalid(
                context.getString(
                    2131886375
                )
            )
            passwordState.text.value != value -> Invalid(
                context.getString(
                    2131886376
                )
            )
            else -> ScrollEventType.VALID
        }
    }
}
