/*
 * Base for field checks; required is fixed, and isValidFormat accepts everything unless
 * overridden.
 */
package app.cache2

import android.content.Context

abstract class Validator(
    val required: Boolean,
) {
    public open fun isValidFormat(value: String): Boolean {
        return true
    }

    abstract fun validate(context: Context, value: String): StatusResult

}
