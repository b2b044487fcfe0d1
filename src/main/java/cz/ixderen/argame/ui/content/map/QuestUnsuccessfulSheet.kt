/*
 * Shows a hideable bottom sheet that inflates the quest-unsuccessful layout and sizes itself to
 * that content. Whenever insets are applied, it sets fixed side and top padding and follows the
 * system inset only at the bottom.
 */
package cz.ixderen.argame.ui.content.map

import android.content.Context
import app.game2.OpenGamePanelAction
import app.util.dpToPx
import android.util.AttributeSet
import cz.ixderen.argame.R
import androidx.core.graphics.Insets
import ui.sheet.BottomSheetContainer
import androidx.core.view.WindowInsetsCompat

class QuestUnsuccessfulSheet(
    context: Context, attrs: AttributeSet?
) : BottomSheetContainer(context, attrs) {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun updateSheetContent(
        insets: Insets,
        extraInsets: Insets,
        original: WindowInsetsCompat
    ) {
        // Only it.bottom is read from the insets. The top is a fixed 20dp and ignores insets.top,
        // so this sheet never pads for a status bar.
        insets.let {
            val top = 20.dpToPx
            // Left and right stay 22dp on every pass. For example, a 48px bottom inset gives
            // padding of (22dp, 20dp, 22dp, 48px).
            setPadding(
                /* left = */ 22.dpToPx,
                /* top = */ top,
                /* right = */ 22.dpToPx,
                /* bottom = */ it.bottom
            )
        }
    }

    override fun getLayoutId(): Int = R.layout.sheet_quest_unsuccessful

    override val isFitToContents: Boolean get() = true

    override val isHideable: Boolean get() = true

    @JvmField
    internal var binding: OpenGamePanelAction? = null
}
