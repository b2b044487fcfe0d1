package app.navigation

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import app.cache.AppData
import app.cache.signedInApp
import app.details.startWithLink
import app.details.settled
import app.details.untilShown
import app.map.helpers.mapViewIn
import app.map.helpers.until
import com.google.gson.JsonParser
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import cz.ixderen.arthur.data.model.request.CreateGameGroupRequest
import cz.ixderen.arthur.ui.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.Backend

/** M20, M16, M9: the groups list, the AR view of what is around and an event's map, each opened by a tap from the launcher. */
@RunWith(RobolectricTestRunner::class)
class ScreenEntriesTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theMenuListsASignedInUsersGroupsWhoseAddOpensTheGroupForm() = AppData().use { data ->
        ActivityScenario.launch(MainActivity::class.java).settled {
            compose.onNodeWithText("Menu").performClick()
            compose.onNodeWithText("Groups").assertDoesNotExist()
        }
        data.signedInApp("ann@example.org")
        runBlocking { data.groupsRepo.groupsApi.getService().createGameGroup(CreateGameGroupRequest(CreateGameGroupRequest.Group("Hikers"))) }
        ActivityScenario.launch(MainActivity::class.java).settled {
            compose.onNodeWithText("Menu").performClick()
            compose.onNodeWithText("Groups").performScrollTo().performClick()
            compose.untilShown("Hikers")
            compose.onNodeWithContentDescription("Create a group").performClick()
            compose.untilShown("Create a group")
        }
    }

    @Test
    fun theMapTabOpensTheArViewOfWhatIsAround() = AppData().use {
        ActivityScenario.launch(MainActivity::class.java).settled {
            compose.onNodeWithText("Map").performClick()
            compose.onNodeWithContentDescription("Show in AR").performClick()
            compose.untilShown("◀ 0")
        }
    }
}
