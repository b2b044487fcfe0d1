/*
 * Renders two lambdas invoked by hand with the composer and a changed flag of 0. The icon lambda's
 * content description must reach the semantics tree, and the sheet host's content must see the
 * host's colour as LocalContentColor.
 */
package app.ui.compose

import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import app.compose.runComposable
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HandDrivenLambdasTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun iconLambdaRendersItsDescriptionThroughTheBridge() {
        val lambda = TextContentLambda(ColorPainter(Color.Red), "Close", Modifier, Color.Blue.value.toLong(), 0, 0)
        rule.setContent { lambda(currentComposer, 0) }
        rule.onNodeWithContentDescription("Close").assertExists()
    }

    @Test
    fun sheetHostProvidesItsColourToTheContent() {
        // A plain (Composer, Int) function enters composable code through runComposable. It prints
        // the colour as an ARGB int, so the text node can be found by its exact value.
        val content: (Composer, Int) -> Unit = { composer, changed ->
            runComposable(composer, changed) { Text("argb=" + LocalContentColor.current.toArgb()) }
        }
        val host = SheetHost(Color.Green.value.toLong(), content, 0)
        rule.setContent { host(currentComposer, 0) }
        rule.onNodeWithText("argb=" + Color.Green.toArgb()).assertExists()
    }
}
