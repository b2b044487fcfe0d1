/*
 * Checks observeCategory's input state across receiver changes and a saved-state restore, and the
 * restore mapper's handling of incomplete maps. It also checks two gallery rows invoked by hand,
 * each built with fixed arguments, so only their callbacks and enabled flag can vary.
 */
package app.ui2

import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.StateRestorationTester
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.cache2.DataInputState
import app.cache2.PasswordState
import cz.ixderen.arthur.R
import cz.ixderen.arthur.data.model.Category
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The category input's state, and the section and checkbox rows that the gallery lambdas draw. */
@RunWith(RobolectricTestRunner::class)
class CategoryComponentsTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun aCategoryInputKeepsItsFirstCategoryAndComesBackWithTheChosenOne() {
        val tester = StateRestorationTester(rule)
        var receiver by mutableStateOf(Category(1, "Castles", 1))
        var input: DataInputState? = null
        // The input is created on the first composition and carried through saved state, so the
        // receiver only seeds it.
        tester.setContent { input = receiver.observeCategory() }
        val first = input!!
        assertEquals("Castles", first.inputState.text.value)
        // A later receiver keeps the input made for the first
        receiver = Category(2, "Lakes", 2)
        rule.waitForIdle()
        assertSame(first, input)
        // The chosen category and the input's text survive a saved-state restore
        first.updateValue(Category(3, "Caves", 3))
        first.inputState.text.value = "Caves"
        tester.emulateSavedInstanceStateRestore()
        // A restore builds a new input object, so identity changes while the category and the text
        // are carried over.
        assertNotSame(first, input)
        assertEquals(Category(3, "Caves", 3), input!!.state.value)
        assertEquals("Caves", input!!.inputState.text.value)
    }

    @Test
    fun aSavedCategoryWithAMissingOrNonNumericFieldComesBackEmpty() {
        // The text state is handed to the mapper alongside the map, and only the map varies
        // between the three cases.
        val text = PasswordState(mutableStateOf("Caves"), true)
        fun restored(map: Map<String, String>) =
            (CategoryStateMapper.categoryStateMapper(map, text) as DataInputState).state.value
        assertEquals(Category(3, "Caves", 1), restored(mapOf("categoryId" to "3", "categoryName" to "Caves", "categoryPosition" to "1")))
        // A non-numeric id and a missing position each make the restored category null instead of
        // throwing.
        assertNull(restored(mapOf("categoryId" to "x", "categoryName" to "Caves", "categoryPosition" to "1")))
        assertNull(restored(mapOf("categoryId" to "3", "categoryName" to "Caves")))
    }

    @Test
    fun checkboxRowReportsTheOppositeOfItsStateFromTheRowAndTheBox() {
        val picks = mutableListOf<Boolean>()
        // The row is built unchecked and nothing updates it, so each click reports true, the
        // opposite of false.
        val row = GalleryPhotoLambda(Modifier, false, { picks += it }, "Castle photos", R.drawable.ic_add_a_photo_24dp, "3 photos")
        rule.setContent { row(currentComposer, 0) }
        rule.onNodeWithText("3 photos").assertExists()
        rule.onNodeWithText("Castle photos").performClick()
        // isToggleable finds the checkbox itself, separately from the clickable row text.
        rule.onNode(isToggleable()).performClick()
        assertEquals(listOf(true, true), picks)
    }

    @Test
    fun sectionShowsItsMessageAndTakesClicksOnlyWhenEnabled() {
        var clicks = 0
        // enabled is state read inside setContent, so setting it recomposes the section before the
        // next click, which is then ignored.
        var enabled by mutableStateOf(true)
        rule.setContent {
            GalleryButtonLambda(Modifier, "Photos", R.drawable.ic_add_a_photo_24dp, { clicks++ }, null, null, "Add a photo", enabled)
                .invoke(currentComposer, 0)
        }
        rule.onNodeWithText("Add a photo").assertExists()
        rule.onNodeWithText("Photos").performClick()
        enabled = false
        rule.onNodeWithText("Photos").performClick()
        assertEquals(1, clicks)
    }
}
