/*
 * Renders lambdas that take a Composer and a changed flag directly, and checks what each one draws
 * or provides: the button content row, the dropdown arrow's description, the content colour and
 * text style, the colour chosen for a button background and the minimum-size modifier. Each lambda
 * is built with its arguments and then invoked with currentComposer inside setContent, so it joins
 * the composition like an ordinary composable call.
 */
package app.ui.compose

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.R
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.assertHeightIsEqualTo
import androidx.compose.ui.test.assertLeftPositionInRootIsEqualTo
import androidx.compose.ui.test.assertTopPositionInRootIsEqualTo
import androidx.compose.ui.test.assertWidthIsAtLeast
import androidx.compose.ui.test.assertWidthIsEqualTo
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ComposeContentLambdasTest {

    @get:Rule
    val rule = createComposeRule()

    @Suppress("UNCHECKED_CAST")
    @Test
    fun buttonContentRendersItsContentInARowOfTheButtonsMinimumSize() {
        // The Compose compiler emits this literal as a ComposableLambda, and the cast below
        // depends on that.
        val content: @Composable RowScope.() -> Unit = { Text("Send") }

        rule.setContent {
            MaterialTheme {
                Box(Modifier.testTag("button")) {
                    // Variant 1 provides the label style around the variant-0 row.
                    LayoutContentLambda(PaddingValues(0.dp), content as ComposableLambda, 0, 1).invoke(currentComposer, 0)
                }
            }
        }

        rule.onNodeWithText("Send").assertExists()
        // The tagged Box wraps the row exactly, so its size is the row's size: the height equals
        // the button minimum, and the width is at least the minimum because the label may be
        // wider.
        rule.onNodeWithTag("button")
            .assertHeightIsEqualTo(ButtonDefaults.MinHeight)
            .assertWidthIsAtLeast(ButtonDefaults.MinWidth)
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun dropdownContentDescribesItsArrowByTheExpandedState() {
        val label: @Composable () -> Unit = { Text("Size") }

        rule.setContent {
            // The same label goes into two rows that differ only in the expanded flag.
            // ContentLambda takes a RowScope as its first invoke argument, so each call passes the
            // scope of the Row around it.
            Row(Modifier.testTag("open")) { ContentLambda(label as (Composer, Int) -> Unit, 0, true).invoke(this, currentComposer, 0) }
            Row(Modifier.testTag("shut")) { ContentLambda(label as (Composer, Int) -> Unit, 0, false).invoke(this, currentComposer, 0) }
        }

        val context = RuntimeEnvironment.getApplication()
        val expanded = hasContentDescription(context.getString(R.string.m3c_dropdown_menu_expanded))
        val collapsed = hasContentDescription(context.getString(R.string.m3c_dropdown_menu_collapsed))
        // hasAnyAncestor ties each description to its own row, so swapping the two strings would
        // fail the test.
        rule.onNode(expanded and hasAnyAncestor(hasTestTag("open"))).assertExists()
        rule.onNode(collapsed and hasAnyAncestor(hasTestTag("shut"))).assertExists()
    }

    @Test
    fun drawContentProvidesItsColourAndMergesItsTextStyle() {
        var colour = Color.Unspecified
        var style = TextStyle.Default
        // The content records the CompositionLocals it sees. The lambda should provide the colour
        // and merge its style over the current one.
        val content: @Composable () -> Unit = {
            colour = LocalContentColor.current
            style = LocalTextStyle.current
        }

        rule.setContent {
            // Color.value is the packed ULong, and toLong keeps its bits for the Long parameter.
            DrawContentLambda(Color.Red.value.toLong(), TextStyle(fontSize = 20.sp), content as ComposableLambda)
                .invoke(currentComposer, 0)
        }

        rule.runOnIdle {
            assertEquals(Color.Red, colour)
            assertEquals(20.sp, style.fontSize)
        }
    }

    @Test
    fun backgroundColourPrefersDisabledThenPressedThenFocusedThenIdle() {
        val focused = Color.Red.value.toLong()
        val idle = Color.Green.value.toLong()
        val disabled = Color.Blue.value.toLong()
        val pressed = Color.Yellow.value.toLong()
        val o = 0L
        // The first four arguments are the colours the test expects back. Every other colour slot
        // is 0, so none of them can be confused with an expected colour.
        val colors = ButtonColors(
            focused, idle, disabled, pressed, o, o, o, o, o, o, TextSelectionColors(Color.Black, Color.Black),
            o, o, o, o, o, o, o, o, o, o, o, o, o, o, o, o, o, o, o, o, o, o, o, o, o, o, o, o, o, o, o, o,
        )
        val focusSource = MutableInteractionSource()
        val idleSource = MutableInteractionSource()
        val results = arrayOfNulls<State<*>>(4)

        rule.setContent {
            // Read with the arguments below: a false first flag gives the disabled colour even
            // when the second flag is set. A true second flag gives the pressed colour. When the
            // first flag is true and the second is false, the interaction source decides between
            // focused and idle.
            results[0] = colors.animatedBackgroundColor(false, true, focusSource, currentComposer, 0)
            results[1] = colors.animatedBackgroundColor(true, true, focusSource, currentComposer, 0)
            results[2] = colors.animatedBackgroundColor(true, false, focusSource, currentComposer, 0)
            results[3] = colors.animatedBackgroundColor(true, false, idleSource, currentComposer, 0)
        }
        // Focus is emitted after the first composition. Of the calls that read focusSource, only
        // the one that is neither disabled nor pressed changes colour, and the next runOnIdle
        // reads the values once the rule is idle.
        rule.runOnIdle { focusSource.tryEmit(FocusInteraction.Focus()) }

        rule.runOnIdle {
            assertEquals(
                listOf(disabled, pressed, focused, idle).map { Color(it.toULong()) },
                results.map { it!!.value }
            )
        }
    }

    @Test
    fun insetsModifierGrowsASmallChildToTheInsetsAndCentresIt() {
        rule.setContent {
            Box(Modifier.testTag("small").then(InsetsModifier(DpSize(48.dp, 48.dp)))) {
                Box(Modifier.size(10.dp).testTag("child"))
            }
            Box(Modifier.testTag("large").then(InsetsModifier(DpSize(48.dp, 48.dp)))) {
                Box(Modifier.size(60.dp))
            }
        }

        rule.onNodeWithTag("small").assertWidthIsEqualTo(48.dp).assertHeightIsEqualTo(48.dp)
        // (48 − 10) / 2 = 19 dp on each side, so the small child is centred in the grown box. The
        // 60 dp child is already larger than the minimum, so its box keeps the child's size.
        rule.onNodeWithTag("child").assertLeftPositionInRootIsEqualTo(19.dp).assertTopPositionInRootIsEqualTo(19.dp)
        rule.onNodeWithTag("large").assertWidthIsEqualTo(60.dp).assertHeightIsEqualTo(60.dp)
    }
}
