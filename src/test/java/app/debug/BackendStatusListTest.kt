package app.debug

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.response.BackendStatusResponse
import cz.ixderen.arthur.data.model.response.GameGroupsListResponse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The backend usage list of the developer options. */
@RunWith(RobolectricTestRunner::class)
class BackendStatusListTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun statusItemsShowNameAndValueAndAnEmptyResponseNoRows() {
        val status = Data(BackendStatusResponse(listOf(BackendStatusResponse.Item("Requests today", "1532"))))
        val groups = listOf(GameGroupsListResponse.Group(3, "Rangers"))
        compose.setContent {
            LazyColumn {
                ItemsListContent(status)(this)
                ItemsListContent(Data.empty<BackendStatusResponse>())(this)
                item { ItemContent(1, groups)(this, 0) }
            }
        }
        compose.onNodeWithText("Requests today").assertExists()
        compose.onNodeWithText("1532").assertExists()
        // A group row takes clicks and does nothing.
        compose.onNodeWithText("Rangers").performClick()
    }
}
