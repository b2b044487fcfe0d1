package app.audio

// Types 0 to 3 of LayoutChangeHandler, kept out of the build (see README): merged layout-change
// listeners of libraries' own views (media3-ui's player controls and their settings popup and
// bottom bar, CameraX's PreviewView viewport, Material's carousel), whose members are private to
// those libraries, which register them themselves (type 0 PlayerControlView's and type 1
// PlayerControlViewLayoutManager's private onLayoutChange, javap of media3-ui 1.4.1).

import android.view.View
import android.view.ViewGroup
import androidx.camera.view.PreviewView
import com.google.android.material.carousel.CarouselLayoutManager
import lifecycle.ScrollRunnable

internal fun LayoutChangeHandler.onLibraryLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        when (type) {
            0 -> {
                // PlayerControlsView: reposition popup when size changes
                val controls = target as PlayerControlsView
                // Only size changes count, so a view that moves without resizing keeps the popup
                // where it is.
                if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
                    val popup = controls.popupWindow
                    if (popup.isShowing) {
                        controls.updatePopupSize()
                        // The popup is aligned to the right edge and sits above the anchor: x =
                        // width − popup width − margin, for example 1080 − 400 − 16 = 664. With
                        // -1, the popup keeps its current width and height.
                        popup.update(view, controls.getWidth() - popup.getWidth() - controls.popupMargin, -popup.getHeight() - controls.popupMargin, -1, -1)
                    }
                }
            }
            1 -> {
                // GameMapViewModel: switch between stacked and normal layout when the available space changes
                val vm = target as GameMapViewModel
                val scrollWidth = vm.containerView.getWidth() - vm.containerView.getPaddingLeft() - vm.containerView.getPaddingRight()
                val scrollHeight = vm.containerView.getHeight() - vm.containerView.getPaddingBottom() - vm.containerView.getPaddingTop()
                val leftW = GameMapViewModel.widthWithMargins(vm.leftView)
                val leftPadding = if (vm.leftView != null) vm.leftView.getPaddingLeft() + vm.leftView.getPaddingRight() else 0
                val leftAvail = leftW - leftPadding
                val leftH = if (vm.leftView != null) {
                    var h = vm.leftView.getHeight()
                    vm.leftView.getLayoutParams().let { lp ->
                        if (lp is ViewGroup.MarginLayoutParams) h += lp.topMargin + lp.bottomMargin
                    }
                    h
                } else 0
                val leftHAvail = leftH - (if (vm.leftView != null) vm.leftView.getPaddingTop() + vm.leftView.getPaddingBottom() else 0)
                val centerW = GameMapViewModel.widthWithMargins(vm.centerLeftView) + GameMapViewModel.widthWithMargins(vm.centerRightView)
                val contentW = maxOf(leftAvail, centerW)
                val rightH = if (vm.rightView != null) {
                    var h = vm.rightView.getHeight()
                    vm.rightView.getLayoutParams().let { lp ->
                        if (lp is ViewGroup.MarginLayoutParams) h += lp.topMargin + lp.bottomMargin
                    }
                    h
                } else 0
                // The views are stacked when the content width does not fit, or when the height is
                // at most the left height plus twice the right height. For example, 800 ≤ 400 + 2
                // × 200 stacks.
                val shouldStack = scrollWidth <= contentW || scrollHeight <= leftHAvail + 2 * rightH
                // A runnable is posted only when the mode flips, and it runs after the current
                // layout pass.
                if (vm.stacked != shouldStack) {
                    vm.stacked = shouldStack
                    view.post(LayoutRunnable(vm, 1))
                }
                val widthChanged = right - left != oldRight - oldLeft
                // Width changes are handled here only in non-stacked mode.
                if (!vm.stacked && widthChanged) {
                    view.post(LayoutRunnable(vm, 2))
                }
            }
            2 -> {
                // PreviewView: update viewport when the size changes
                val marker = PreviewView.k0
                val previewView = target as PreviewView
                if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
                    previewView.a()
                    p7.a_2.j()
                    previewView.getViewPort()
                }
            }
            3 -> {
                // CarouselLayoutManager: post an update when the bounds change
                val manager = target as CarouselLayoutManager
                // Unlike the size-only checks above, a pure move also triggers an update.
                if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
                    view.post(ScrollRunnable(manager, 7))
                }
            }
        }
}
