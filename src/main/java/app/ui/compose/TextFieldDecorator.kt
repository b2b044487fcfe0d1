/*
 * Supplies the decoration-box callback for a text field. It holds the field's text, style, icon,
 * prefix and suffix slots, shape and colors. When it is called with the inner text field, the
 * composer and changed flags, it forwards all of them to TextFieldDecoration's decorationBox.
 * Three packed Int fields carry the caller's flags, which are shifted and masked into the two flag
 * words that decorationBox takes.
 */
package app.ui.compose

import app.compose.Composer
import app.compose.isSkipping
import app.graphics.ShapeHolder
import app.map.helpers.InteractionSourceHolder
import app.lambda.ComposableContent
import app.textstyle.TextStyleHolder
import kotlin.jvm.internal.Lambda

/** Text-field decorator lambda with slot body. */
class TextFieldDecorator(
        val text: String,
        val singleLine: Boolean,
        val interactionSource: InteractionSourceHolder,
        val textStyle: TextStyleHolder,
        val enabled: Boolean,
        val leadingIcon: ComposableContent,
        val trailingIcon: ComposableContent,
        val prefix: ComposableContent,
        val suffix: ComposableContent,
        val shape: ShapeHolder,
        val colors: DecorationParams,
        val paddingValues2: Int,
        val paddingValues3: Int,
        val paddingValues4: Int,
) : Lambda<Unit>(3), kotlin.jvm.functions.Function3<Function2<Composer, Int, Unit>, Composer, Int, Unit> {
  override fun invoke(innerTextField: Function2<Composer, Int, Unit>, composer: Composer, changedFlags: Int): Unit {
    // If the caller left the inner field's bits unset, the composer compares instances: 4 for a
    // new one, 2 for the same one. For example, flags 0 with an unchanged inner field become 2.
    val changed = if (changedFlags and 14 == 0) changedFlags or (if (composer.changedInstance(innerTextField)) 4 else 2) else changedFlags
    // Decoration is skipped only when the flags masked with 91 equal 18 and the composer is
    // skipping.
    if (changed and 91 == 18 && composer.isSkipping()) composer.skipToGroupEnd()
    else {
      // Shifted copies are computed once, so the mask expressions below can reuse them.
      val shiftedParam2 = paddingValues2 shl 3
      val param3 = paddingValues3
      val param4 = paddingValues4
      val shiftedParam3 = param3 shl 3
      val shiftedParam4 = param4 shl 9
      // Each mask takes a bit range from one packed field and moves it to the position
      // decorationBox expects for the matching argument. The inner field's own flags move up 3
      // bits into the 112 mask. Reordering or adding arguments means changing these masks to
      // match.
      TextFieldDecoration.INSTANCE.decorationBox(
              text,
              innerTextField,
              singleLine,
              interactionSource,
              textStyle,
              enabled,
              leadingIcon,
              trailingIcon,
              prefix,
              suffix,
              shape,
              colors,
              null,
              null,
              composer,
              changed shl 3 and 112
                      or (paddingValues2 and 14)
                      or (paddingValues2 shr 3 and 896)
                      or (param3 shr 12 and 7168)
                      or (param3 and 57344)
                      or (param4 shl 15 and 458752)
                      or (param3 shl 9 and 3670016)
                      or (29360128 and shiftedParam2)
                      or (234881024 and shiftedParam2)
                      or (shiftedParam2 and 1879048192),
              paddingValues2 shr 27 and 14
                      or 100663296
                      or (shiftedParam3 and 112)
                      or (shiftedParam3 and 896)
                      or (shiftedParam3 and 7168)
                      or (shiftedParam4 and 57344)
                      or (shiftedParam4 and 458752),
      )
    }
  }
}
