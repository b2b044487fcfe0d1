/*
 * Renders LoadingIndicator and ErrorContent from one Data state and swaps that state from loading
 * to error, checking which texts each view shows and that the retry button calls back.
 */
package app.components

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.local.DataError
import cz.ixderen.arthur.data.model.local.LoadingState
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StatusViewsTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun loadingShowsItsMessageAndAnErrorOffersRetry() {
        // Loading with a message, no value and no error, so no retry button shows yet.
        val data = mutableStateOf<Data<String>>(Data(null, null, LoadingState.Loading("Loading places")))
        var retries = 0
        compose.setContent {
            LoadingIndicator(data = data.value)
            ErrorContent(data = data.value, onRetry = { retries++ })
        }
        compose.onNodeWithText("Loading places").assertExists()
        compose.onNodeWithText("Try again").assertDoesNotExist()

        // Replacing the state recomposes both views: the loading message goes and No connection
        // appears with Try again.
        data.value = Data(null, DataError("Error", "No connection"))
        compose.onNodeWithText("Loading places").assertDoesNotExist()
        compose.onNodeWithText("No connection").assertExists()
        compose.onNodeWithText("Try again").performClick()
        // One click, one retry.
        assertEquals(1, retries)
    }
}
