/*
 * Checks multi-line text: isValidFormat rejects certain newline patterns, while validate decides
 * only on blankness and the required flag.
 */
package app.cache2

import android.content.Context

class MultilineValidator(required: Boolean) : Validator(required) {
    public override fun isValidFormat(value: String): Boolean {

        // For example "a\n\nb" fails on the double newline, while "a\nb" passes.
        return !value.startsWith("\n") && !value.contains("\n\n") && !value.contains(" \n")
    }
    override fun validate( context: Context, value: String): StatusResult {
        return when
                 {
                this.required.not() && value.isBlank()-> {
                    ScrollEventType.VALID
                }
                else -> {
                    // Reached when required or non-blank, so a blank value here is a required one.
                    if (value.isBlank()) {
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
