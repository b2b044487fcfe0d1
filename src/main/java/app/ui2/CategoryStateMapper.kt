/*
 * Two-argument function object chosen by mode. Mode 0 renders the edit icon as a composable slot,
 * with arg1 as the Composer and arg2 as the changed flags. Any other mode rebuilds a
 * DataInputState from a PasswordState and from the string map that CategoryMapper's mode 2
 * produces.
 */
package app.ui2

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.painterResource
import app.cache2.PasswordState
import app.compose.runComposable
import cz.ixderen.arthur.R
import app.theme.AppTheme
import cz.ixderen.arthur.data.model.Category
import app.cache2.DataInputState

class CategoryStateMapper(private val mode: Int) :
    Function2<Any?, Any?, Any?> {

    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        return when (mode) {
            // -- categoryActionSlot --
            0 -> {
                runComposable(arg1 as Composer, (arg2 as Number).toInt()) {
                Icon(
                    painterResource(R.drawable.ic_mode_edit_24dp),
                    contentDescription = null,
                    tint = AppTheme.current.textDark
                )
                }
                Unit
            }
            // -- categoryStateMapper --
            else -> {
                val map = arg1 as Map<String, String>
                val passwordState = arg2 as PasswordState

                val categoryId: Int? = map["categoryId"]?.toIntOrNull()
                val name: String? = map["categoryName"]
                val position: Int? = map["categoryPosition"]?.toIntOrNull()
                // A Category is built only when all three keys are present and both id and
                // position parse as integers. For example, a position of "x" yields a null
                // category but keeps the password state.
                val category: Category? = if (categoryId != null && name != null && position != null) {
                    Category(categoryId, name, position)
                } else {
                    null
                }
                DataInputState(passwordState, category)
            }
        }
    }

    companion object {
        val categoryActionSlot = CategoryStateMapper(0)

        val categoryStateMapper = CategoryStateMapper(1)
    }
}
