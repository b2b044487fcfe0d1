/*
 * Single, non-required validator that accepts any value; equality is a type check and its text is
 * None.
 */
package app.cache2

import android.content.Context

object NoneValidator : Validator(false) {
    override fun validate(context: Context, value: String): StatusResult {
        return ScrollEventType.VALID
    }


    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is app.cache2.NoneValidator) {
            return false
        }

        return true
    }

    public override fun hashCode(): Int {
        // A fixed value fits equals, since only one instance exists.
        return -1300040417
    }

    public override fun toString(): String {
        return "None"
    }
}
