package app.ui2

import androidx.compose.runtime.mutableStateOf
import app.cache2.DataInputState
import app.cache2.PasswordState
import cz.ixderen.arthur.data.model.Category
import org.junit.Assert.assertEquals
import org.junit.Test

/** How a chosen category is named and saved. */
class CategoryMapperTest {
    private fun input(category: Category?) = DataInputState(PasswordState(mutableStateOf(""), false), category)

    @Test
    fun aChosenCategoryIsSavedUnderTheKeysThatRestoreIt() {
        val state = input(null)
        // Nothing chosen saves nothing.
        assertEquals(emptyMap<String, String?>(), CategoryMapper.categoryMapMapper(state))
        // The saved map follows the current choice, not the initial one.
        state.updateValue(Category(3, "Castles", 2))
        assertEquals(
            mapOf("categoryId" to "3", "categoryName" to "Castles", "categoryPosition" to "2"),
            CategoryMapper.categoryMapMapper(state),
        )
    }

    @Test
    fun aMissingCategoryIsNamedBlank() {
        assertEquals("Castles", CategoryMapper.categoryNameMapper(Category(3, "Castles", 2)))
        assertEquals("", CategoryMapper.categoryNameMapper(null))
    }
}
