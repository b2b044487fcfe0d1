/*
 * Renders the category choices inside a column. Loading and error components are driven by the
 * same Data state, and one clickable text row appears for each usable category once loading has
 * succeeded. Each row's click runs a remembered CategorySelectAction, which writes the choice into
 * the selected-category state and the category form and then closes the dropdown.
 */
package app.action

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cz.ixderen.arthur.data.model.Category
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.response.CategoriesResponse
import app.cache2.DataInputState
import app.components.ErrorContent
import app.components.LoadingIndicator

@Composable
fun ColumnScope.CategoryDropdownMenu(
    categoriesState: Data<*>,
    onRetry: () -> Unit,
    selectedCategory: MutableState<Category?>,
    categoryForm: DataInputState,
    dropdownExpanded: MutableState<Boolean>,
    mode: Int
) {
    // Both components always get the categories state and the list below is drawn independently of
    // them.
    LoadingIndicator(
        data = categoriesState
    )
    ErrorContent(
        data = categoriesState,
        onRetry = onRetry
    )
    // Rows appear only on success, and only for categories whose isEnabledForUse is true; a null
    // response or null category list draws nothing.
    if (categoriesState.isSuccess()) {
        (categoriesState.value as CategoriesResponse?)?.categories?.filter { it.isEnabledForUse }?.forEach { category ->
            // Mode 0 also keys the remembered click action on the selected-category state.
            val onSelect = if (mode == 0) {
                // Remembering keeps the same action instance across recompositions until one of
                // its keys changes, so the clickable modifier receives a stable handler.
                remember(selectedCategory, categoryForm, category) {
                    CategorySelectAction(category, categoryForm, selectedCategory, dropdownExpanded, 0)
                }
            } else {
                remember(categoryForm, category) {
                    // Mode 1 leaves selectedCategory out of the keys, so a new state object passed
                    // here still reaches the existing action only through the one it was created
                    // with.
                    CategorySelectAction(category, categoryForm, selectedCategory, dropdownExpanded, 1)
                }
            }
            Text(
                text = category.name,
                modifier = Modifier.fillMaxWidth().clickable(onClick = onSelect).padding(horizontal = 8.dp, vertical = 4.dp),
                color = MaterialTheme.colorScheme.onSurface
            )
        }
    }
}
