/*
 * Chooses checks by type: type 0 checks an email address, any other type only demands non-blank
 * text.
 */
package app.cache2

import android.content.Context
import android.util.Patterns

class TextValidator(required: Boolean, val type: Int) : Validator(required) {
    override fun validate(context: Context, value: String): StatusResult {
        return when (this.type) {
            0 -> {
                // A blank value passes when not required; otherwise the checks below run in order,
                // each with its own message.
                if (this.required || !value.isBlank()) {
                    if (value.isBlank()) {
                        Invalid(
                            context.getString(
                                2131886360
                            )
                        )
                    } else if (!value.contains(
                            '@'
                        )
                    ) {
                        Invalid(
                            context.getString(
                                2131886359
                            )
                        )
                    } else if (!Patterns.EMAIL_ADDRESS.matcher(value).matches()) {
                        Invalid(
                            context.getString(
                                2131886361
                            )
                        )
                    } else {
                        ScrollEventType.VALID
                    }
                } else {
                    ScrollEventType.VALID
                }
            }
            else -> {
                // Ignores required, so whitespace-only text fails even for an optional field of
                // this type.
                if (value.trim().length == 0) {
                    Invalid(
                        context.getString(
                            2131886379
                        )
                    )
                } else {
                    ScrollEventType.VALID
                }
            }
        }
    }
}
