package cz.ixderen.argame.ui.content.map

import android.content.Context
import android.support.v4.media.session.dpToPx
import android.util.AttributeSet
import android.widget.LinearLayout
import app.binding.GameEndSheetBinding
import cz.ixderen.argame.R
import graphics.ViewInsets
import app.ui.base2.SheetActivity
import images.loadImage
import scrolling.ScrollableState
import ui.sheet.BottomSheetContainer

class GameEndSheet
constructor(context: Context, attrs: AttributeSet?) :
        BottomSheetContainer(context, attrs) {

    override val layoutId: Int get() = R.layout.game_end_sheet
    override val isHideable: Boolean get() = false
    override val isFitToContents: Boolean get() = false

    init {
        orientation = LinearLayout.VERTICAL
        val padding = 22.dpToPx
        setPadding(padding, padding,
                padding,
                paddingBottom)
    }

    override fun bind(activity: SheetActivity) {
        super.bind(activity)

        with(views as GameEndSheetBinding) {
            actionButton.setOnClickListener { setExpanded(false) }
        }
    }

    override fun updateSheetContent(
            insets: ViewInsets,
            oldInsets: ViewInsets,
            original: ScrollableState
    ) {
        setPadding(paddingLeft, paddingTop, paddingRight, insets.bottom)
    }

    fun showAvatar(url: String, onClick: () -> Unit) {
        (views as GameEndSheetBinding).avatar.loadImage(url)
        (views as GameEndSheetBinding).actionButton.setOnClickListener {
            onClick()
        }
        setExpanded(true)
    }
}
