package app.dispatch

import app.cache2.Invalid
import app.cache2.PasswordState
import app.compose.Composer
import app.compose.ComposerUtils
import app.photo.PhotoState
// The palette outside composition, under the name that the hand-driven kinds read it by.
import app.ui.theme.AppPalette as AppTheme
import app.search.OffsetCallback
import app.search.ScreenLambda
import app.ui.compose.TextHelper
import app.ui.compose.VisualsHolder
import cz.ixderen.arthur.data.model.Category

/** Runs one of several two-argument lambdas, chosen by [kind], over the [captured] value. */
class UiActionLambda(
    val captured: Any?,
    val kind: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * The middle argument is ignored; only captured and kind are kept.
     */
    constructor(captured: Any?, unusedMarker: Int, kind: Int) : this(captured, kind)

    /**
     * kind picks the branch, and every kind not listed from 0 to 28 falls through to the
     * horizontal-alignment branch at the end. p1 and p2 are cast to the types that branch expects,
     * so a caller passing the wrong kind gets a ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                // This is the per-frame updater that AnimateHeightSuspendLambda passes to
                // AnimationUtils.animate. Each animated value is written straight into
                // animatedHeight.
                val originHeight = (p1 as Number).toFloat()
                val heightState = captured as AnimatedHeightState
                heightState.animatedHeight.floatValue = originHeight
                return Unit
            }

            4 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xB) != 2 || !composer.getSkipping()) {
                    val holder = captured as VisualsHolder
                    TextHelper.Text(
                        holder.visuals.message, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 131070
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            24 -> {
                val category = p1 as Category
                val i = (p2 as Number).toInt()
                (captured as ScreenLambda).invoke(i, category)
                return Unit
            }

            13 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xB) != 2 || !composer.getSkipping()) {
                    val pwState = captured as PasswordState
                    // Error text appears only while errorVisible is true and validate returns
                    // Invalid with a non-null message. In every other case nothing is emitted.
                    if (pwState.errorVisible.value as Boolean) {
                        val result = pwState.validate()
                        val errorMsg = if (result is Invalid) result.message else null
                        if (errorMsg != null) {
                            TextHelper.Text(
                                errorMsg, null, AppTheme.colors.errorColor, 0L, null, 0L, null, null, 0L, 0, false,
                                0, 0, null, null, composer, 0, 0, 131066
                            )
                        }
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                val offset = (p2 as Number).toFloat()
                (captured as OffsetCallback).invoke(offset)
                return Unit
            }
            9 -> {
                val composer = p1 as Composer
                val changed = ComposerUtils.updateChangedFlags(9)
                val photoState = captured as PhotoState
                com.bumptech.glide.c.c(photoState, composer, changed)
                return Unit
            }

            // The other kinds stand in UiActionLambdaLibrary.kt (see README).
            else -> return Unit
        }
    }
}
