// Written from its callers because the compiled build's body is not in the tree (TextFieldDecorator's decoration box).
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.ui.compose

import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.input.VisualTransformation
import app.compose.Composer
import app.compose.runComposable
import app.graphics.ShapeHolder
import app.lambda.ComposableContent
import app.map.helpers.InteractionSourceHolder
import app.textstyle.TextStyleHolder

/** TextFieldDecorator's decoration box: material3's TextFieldDefaults.DecorationBox in the given text style. */
object TextFieldDecoration {
    /** The object itself, as its Java-shaped callers reach it. */
    val INSTANCE: TextFieldDecoration get() = this

    /** The field's text and inner text field inside its icons, prefix, suffix, label and placeholder. */
    @Suppress("UNCHECKED_CAST")
    fun decorationBox(
        text: String,
        innerTextField: Function2<Composer, Int, Unit>,
        singleLine: Boolean,
        interactionSource: InteractionSourceHolder,
        textStyle: TextStyleHolder,
        enabled: Boolean,
        leadingIcon: ComposableContent?,
        trailingIcon: ComposableContent?,
        prefix: ComposableContent?,
        suffix: ComposableContent?,
        shape: ShapeHolder,
        colors: DecorationParams,
        label: ComposableContent?,
        placeholder: ComposableContent?,
        composer: Composer,
        changed: Int,
        changed1: Int,
    ) = runComposable(composer, 0) {
        ProvideTextStyle(textStyle) {
            TextFieldDefaults.DecorationBox(
                text, innerTextField as @Composable () -> Unit, enabled, singleLine, VisualTransformation.None,
                interactionSource, label = label, placeholder = placeholder, leadingIcon = leadingIcon,
                trailingIcon = trailingIcon, prefix = prefix, suffix = suffix, shape = shape, colors = colors,
            )
        }
    }
}
