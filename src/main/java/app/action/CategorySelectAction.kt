/*
 * Handles a click on one category row by storing it as the selection, showing its name in the form
 * field, marking the field valid, storing the category as the form value and closing the dropdown.
 */
package app.action

import androidx.compose.runtime.MutableState
import cz.ixderen.arthur.data.model.Category
import app.cache2.DataInputState
import app.cache2.ScrollEventType

// Both modes select the category; they differ only in the order of validation and value update.
class CategorySelectAction(
    private val category: Category,
    private val categoryForm: DataInputState,
    private val selectedCategory: MutableState<Category?>,
    private val dropdownExpanded: MutableState<Boolean>,
    private val mode: Int
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> {
                selectedCategory.value = category
                // The text field shows only the name, while the Category object itself is kept as
                // the form value.
                categoryForm.inputState.text.value = category.name
                categoryForm.inputState.setError(ScrollEventType.VALID)
                // ActionDetailSubmitter casts categoryForm.state.value to Category to read its id,
                // so the value stored here must be the Category.
                categoryForm.updateValue(category)
                // The dropdown is closed last, after the selection and the form are both updated.
                dropdownExpanded.value = false
            }
            else -> {
                selectedCategory.value = category
                categoryForm.inputState.text.value = category.name
                categoryForm.updateValue(category)
                categoryForm.inputState.setError(ScrollEventType.VALID)
                dropdownExpanded.value = false
            }
        }
    }
}
