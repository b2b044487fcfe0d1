/*
 * Bottom sheet shown at the end of a game, with an icon and one action button; the user cannot
 * hide it and it does not fit to contents. bind makes the button collapse the sheet until show
 * replaces that listener with the caller's onClick, loads the icon and expands the sheet.
 */
package cz.ixderen.argame.ui.content.map

import android.content.Context
import app.util.dpToPx
import android.util.AttributeSet
import android.widget.LinearLayout
import app.binding.GameEndSheetBinding
import cz.ixderen.argame.R
import androidx.core.graphics.Insets
import app.ui.base2.SheetActivity
import app.adapters.loadImage
import androidx.core.view.WindowInsetsCompat
import ui.sheet.BottomSheetContainer

class GameEndSheet
constructor(context: Context, attrs: AttributeSet?) :
        BottomSheetContainer(context, attrs) {

    override fun getLayoutId(): Int = R.layout.sheet_game_end
    override val isHideable: Boolean get() = false
    override val isFitToContents: Boolean get() = false

    init {
        orientation = LinearLayout.VERTICAL
        // Same 22 dp side and top padding as AlertSheet; the bottom is set from the insets in
        // updateSheetContent.
        val padding = 22.dpToPx
        setPadding(padding, padding,
                padding,
                paddingBottom)
    }

    override fun bind(activity: SheetActivity<*, *>) {
        super.bind(activity)

        with(views as GameEndSheetBinding) {
            actionButton.setOnClickListener { setExpanded(false) }
        }
    }

    override fun updateSheetContent(
            insets: Insets,
            oldInsets: Insets,
            original: WindowInsetsCompat
    ) {
        setPadding(paddingLeft, paddingTop, paddingRight, insets.bottom)
    }

    fun show(url: String?, onClick: () -> Unit) {
        (views as GameEndSheetBinding).iconView.loadImage(url)
        (views as GameEndSheetBinding).actionButton.setOnClickListener {
            // Unlike the default listener from bind, this one does not collapse the sheet itself.
            onClick()
        }
        setExpanded(true)
    }
}
