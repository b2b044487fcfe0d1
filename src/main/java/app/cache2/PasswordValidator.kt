/*
 * Validates a password, optionally requiring a digit and an uppercase letter, and also rewrites
 * the confirmation field's error by checking its text against the password state given at
 * construction.
 */
package app.cache2

import android.content.Context
import java.util.regex.Pattern

class PasswordValidator(
    passwordState: PasswordState,
    checkComplexity: Boolean,
    confirmation: (() -> PasswordState)?
) : Validator(true) {
    val confirmValidator: ConfirmValidator
    val checkComplexity: Boolean
    val confirmation: (() -> PasswordState)?

    init {
        this.checkComplexity = checkComplexity
        this.confirmation = confirmation
        this.confirmValidator = ConfirmValidator({
            passwordState
        })
    }

    override fun validate(context: Context, value: String): StatusResult {
        val confirmState = confirmation?.invoke()
        // Make sure confirm text is updated if user changes the password field.
        if (confirmState != null) {
            // Runs before the complexity check, so the confirmation result updates even when the
            // password fails.
            confirmState.error_field = this.confirmValidator.validate(context, confirmState.text.value)
        }
        if (this.checkComplexity) {
            // For example "abc1" fails with no uppercase letter and "Abc1" passes; without
            // checkComplexity any value, even empty, passes.
            if (!Pattern.compile("[0-9]").matcher(value).find()
                || !Pattern.compile("[A-Z]").matcher(value).find()
            ) {
                return Invalid(
                    context.getString(
                        2131886377
                    )
                )
            }
        }

        val confirmText = confirmState?.text?.value
        if (confirmText != null) {
            confirmState?.error_field = this.confirmValidator.validate(context, confirmText)
        }
        return ScrollEventType.VALID
    }
}
