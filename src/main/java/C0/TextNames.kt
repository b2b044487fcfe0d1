package C0

import androidx.compose.material3.Text
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import app.common.util.composableLambdaOf
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import app.compose.runComposable

/* Maps the compiled build's shrunk names of material3 (package C0: Text, TabRow, Tab, Icon) onto them. */
object e5_2 {
    /** Text, with the values the compiled call gives; the others keep their defaults. */
    fun b(
        text: String, modifier: Modifier?, color: Color, fontSize: Any?, fontStyle: Any?, letterSpacing: Any?, textDecoration: Any?,
        textAlign: TextAlign?, lineHeight: Any?, overflow: Any?, softWrap: Any?, maxLines: Any?, minLines: Any?, onTextLayout: Any?,
        style: TextStyle, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = runComposable(composer, 0) { Text(text, modifier ?: Modifier, color, textAlign = textAlign, style = style) }
}

/** material3's TabRow in compiled form; the indicator and divider keep their defaults. */
object D4_2 {
    fun a(selectedTabIndex: Int, modifier: Modifier?, containerColor: Color, contentColor: Color, indicator: Any?, divider: Any?, tabs: Any, composer: Composer, changed: Int) =
        runComposable(composer, 0) { TabRow(selectedTabIndex, modifier ?: Modifier, containerColor, contentColor, tabs = composableLambdaOf(tabs)) }
}

/** material3's Tab in compiled form; the flags and unset colours keep Tab's defaults. */
object w4_2 {
    fun a(selected: Boolean, onClick: () -> Unit, modifier: Modifier, enabled: Boolean, selectedContentColor: Long, unselectedContentColor: Long, interactionSource: Any?, content: Any, composer: Composer, changed: Int) =
        runComposable(composer, 0) { Tab(selected, onClick, modifier, content = composableLambdaOf<@Composable ColumnScope.() -> Unit>(content)) }
}

/** material3's Icon of a painter in compiled form. */
object s1_2 {
    fun a(painter: Painter, contentDescription: String?, modifier: Modifier, tint: Color, composer: Composer, changed: Int, defaults: Int) =
        runComposable(composer, 0) { Icon(painter, contentDescription, modifier, tint) }
}
