/*
 * Provides a bottom sheet that can't be dragged and offers two ways to leave the game. bind
 * attaches click listeners to the layout's two buttons, and the host activity supplies what each
 * choice does through quitGameCallback and leaveGameCallback.
 */
package cz.ixderen.argame.ui.content.map

import android.content.Context
import android.util.AttributeSet
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import app.binding.TwoButtonsBinding2
import app.game2.LeaveGameSheetClickListener
import app.ui.base2.SheetActivity
import app.util.dpToPx
import cz.ixderen.argame.R
import ui.sheet.BottomSheetContainer

class LeaveGameSheet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : BottomSheetContainer(context, attrs) {

    /**
     * Left, top and right padding are fixed at 22dp; the bottom padding is set later by
     * updateSheetContent, which replaces it with the bottom inset.
     */
    init {
        orientation = VERTICAL
        setPadding(
            22.dpToPx,
            22.dpToPx,
            22.dpToPx,
            paddingBottom
        )
    }

    var quitGameCallback: (() -> Unit)? = null

    var leaveGameCallback: (() -> Unit)? = null

    override val isDraggable: Boolean get() {
        return false
    }

    override fun getLayoutId(): Int = R.layout.sheet_leave_game

    override fun bind(activity: SheetActivity<*, *>) {
        super.bind(activity)
        val boundBinding = views as TwoButtonsBinding2
        // Both buttons get the same listener type, told apart by 0 and 1.
        boundBinding.secondButton.setOnClickListener(LeaveGameSheetClickListener(this, 0))
        boundBinding.firstButton.setOnClickListener(LeaveGameSheetClickListener(this, 1))
    }

    override fun updateSheetContent(allInsets: Insets, animatedInsets: Insets, original: WindowInsetsCompat) {
        setPadding(
            paddingLeft,
            paddingTop,
            paddingRight,
            allInsets.bottom
        )
    }

}
