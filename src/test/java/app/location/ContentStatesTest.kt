/*
 * Exercises ContentStates, which keeps one draft per content type under the keys "post" and
 * "place". updateImages swaps only a draft's image list and keeps its location and deleted ids.
 * clearState resets one type and ignores unknown ones, while getState throws IllegalStateException
 * for a type it does not know.
 */
package app.location

import cz.ixderen.arthur.data.model.local.Location
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import java.io.File

class ContentStatesTest {

    @Test
    fun draftImagesReplaceOnlyTheImagesAndClearingResetsOneType() {
        val states = ContentStates()
        val at = Location.Success.atCoordinates(50.0, 14.0)
        states.postState.value = DraftData(location = at, apiDeletesImagesIds = listOf(3))
        states.updateImages("post", listOf(File("a.png")))
        assertEquals(DraftData(listOf(File("a.png")), listOf(3), at), states.getState("post").value)

        states.updateImages("place", listOf(File("b.png")))
        states.clearState("post")
        states.clearState("unknown")
        assertEquals(DraftData(), states.postState.value)
        assertEquals(listOf(File("b.png")), states.placeState.value.images)
        try {
            states.getState("unknown")
            fail("unknown type")
        } catch (expected: IllegalStateException) {
        }
    }
}
