package cz.ixderen.argame.ui.content.map

import android.content.Context
import android.support.v4.media.session.b
import android.util.AttributeSet
import cz.ixderen.argame.R
import insets.ScreenInsets
import mapsheet.ViewQuestUnsuccessfulSheetBinding
import ui.sheet.BottomSheetContainer
import windowstate.ScrollableState

class QuestUnsuccessfulSheet(
    context: Context, attrs: AttributeSet?
) : BottomSheetContainer(context, attrs) {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Only the bottom padding follows the given insets. Left, right and top always use fixed
     * values whatever the screen reports.
     */
    override fun updateSheetContent(
        insets: ScreenInsets,
        extraInsets: ScreenInsets,
        original: ScrollableState
    ) {
        insets.let {
            val top = b.y(20)
            setPadding(
                /* left = */ b.y(22),
                /* top = */ top,
                /* right = */ b.y(22),
                /* bottom = */ it.bottom
            )
        }
    }

    override fun getLayoutId(): Int = R.layout.view_quest_unsuccessful_sheet

    /**
     * The sheet sizes itself to its layout and can be dismissed fully.
     */
    override fun getIsFitToContents(): Boolean = true

    override fun getIsHideable(): Boolean = true

    lateinit var binding: ViewQuestUnsuccessfulSheetBinding
}
