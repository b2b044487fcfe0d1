package ui.sheet

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Follows a sheet's state: once the sheet is hidden, the focus leaves its fields and the keyboard
 * closes. kind 1 is the sheet container's own callback.
 */
class SheetStateCallback(private val container: BottomSheetContainer, private val kind: Int) :
    BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN) container.clearFocusAndHideKeyboard()
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
}
