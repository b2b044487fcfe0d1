/*
 * Composes DataErrorContent for a Data that holds a DataError and for an empty Data, plus
 * AnimatedRetryButtonContent. Each one is invoked with an AnimatedVisibilityScope as its receiver,
 * so each sits inside its own AnimatedVisibility. The test then checks both error texts and that
 * one click on the retry button gives exactly one callback.
 */
package app.feed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.local.DataError
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A failed feed request shows its message, and the retry button calls back. */
@RunWith(RobolectricTestRunner::class)
class FeedErrorContentTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun errorShowsTheServersMessageOrAGenericOneAndRetryCallsBack() {
        var retries = 0
        compose.setContent {
            Column {
                // Text checked: the DataError's second argument, "No connection".
                AnimatedVisibility(true) { DataErrorContent(Data<Any>(null, DataError("Error", "No connection")))(this, currentComposer, 0) }
                // An empty Data carries no error text, so the generic "Something went wrong" is
                // expected.
                AnimatedVisibility(true) { DataErrorContent(Data.empty<Any>())(this, currentComposer, 0) }
                AnimatedVisibility(true) { AnimatedRetryButtonContent { retries++ }(this, currentComposer, 0) }
            }
        }
        compose.onNodeWithText("No connection").assertExists()
        compose.onNodeWithText("Something went wrong").assertExists()
        // The retry button is found by the same "Try again" description the error rows do not use.
        compose.onNodeWithContentDescription("Try again").performClick()
        assertEquals(1, retries)
    }
}
