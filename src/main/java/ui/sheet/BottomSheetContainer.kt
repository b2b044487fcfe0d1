package ui.sheet

import S1.d_2
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewOutlineProvider
import androidx.appcompat.widget.LinearLayoutCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.form.BaseBindingActivity
import i2.C0_2
import i2.S_2
import t2.c
import t2.e_2
import app.ui.base2.SheetActivity

abstract class BottomSheetContainer(context: Context, set: AttributeSet) : LinearLayoutCompat(context, set, 0) {
    private var sheetBehavior: BottomSheetBehavior<*>? = null
    private val views: e_2?
    private val behaviorCallback = SheetStateCallback(this, 1)
    open val isFitToContents = true
    open val isHideable = true
    open val isDraggable = true

    init {
        // 1 is VERTICAL here, and gravity 1 is CENTER_HORIZONTAL.
        orientation = 1
        clipToPadding = false
        gravity = 1
        // Outline from the background plus the elevation makes the shadow follow the background
        // shape. With clipToPadding off, content can draw into the padding.
        outlineProvider = ViewOutlineProvider.BACKGROUND
        elevation = 8f
        background = this.context.getDrawable(2131230862)!!
        
        val inflater = LayoutInflater.from(context)
        val binding = c.b<e_2>(inflater, getLayoutId(), this, true)
        binding.p(4, this)
        views = binding
    }

    abstract fun getLayoutId(): Int

    fun hideSheet() {
        sheetBehavior?.run {
            if (!I) {
                I = true
                F()
            }
            // State 5 is BottomSheetBehavior.STATE_HIDDEN.
            A(0)
            B(5)
        }
    }
    
    fun getBehavior(): BottomSheetBehavior<*>? = sheetBehavior
    
    /**
     * Throws NullPointerException when views is null.
     */
    fun getViews(): e_2 = views ?: throw NullPointerException("Views was not initialized yet, you are touching UI too early")

    fun clearFocusAndHideKeyboard() {
        // Throws NullPointerException unless hosted in a BaseBindingActivity.
        val activity = context as? BaseBindingActivity ?: throw NullPointerException("")
        S_2.h(activity.getBinding().d)?.let {
            if (it.a.p(8)) {
                activity.systemBarsHelper?.let { controller ->
                    (controller.x as android.support.v4.media.session.b).C()
                }
                activity.currentFocus?.clearFocus()
            }
        }
    }

    abstract fun updateSheetContent(previous: X1.c, next: X1.c, state: C0_2)

    open fun bind(activity: SheetActivity) {
        // Precondition: the layout params must be d_2 and carry a BottomSheetBehavior, otherwise
        // this throws IllegalArgumentException.
        val params = layoutParams
        if (params !is d_2) {
            throw IllegalArgumentException("The view is not a child of CoordinatorLayout")
        }
        val behavior = params.a
        if (behavior !is BottomSheetBehavior<*>) {
            throw IllegalArgumentException("The view is not associated with BottomSheetBehavior")
        }
        sheetBehavior = behavior
        sheetBehavior?.apply {
            // The callback is registered only once, so calling bind again adds no duplicate.
            if (!W.contains(behaviorCallback)) {
                W.add(behaviorCallback)
            }
        }
        sheetBehavior?.K = isHideable
    }

    fun setBehavior(behavior: BottomSheetBehavior<*>?) {
        this.sheetBehavior = behavior
    }

    fun setExpanded(expanded: Boolean) {
        if (expanded) {
            sheetBehavior?.A(0)
            // State 3 is BottomSheetBehavior.STATE_EXPANDED.
            sheetBehavior?.B(3)
        } else {
            hideSheet()
        }
    }

    /**
     * Always reports VISIBLE, whatever the sheet state.
     */
    override fun getVisibility(): Int = 0

    /**
     * Visibility is mapped onto sheet state and super is never called, so the view itself stays
     * visible. 0 expands; INVISIBLE, GONE and any other value hide the sheet.
     */
    override fun setVisibility(visibility: Int) {
        when (visibility) {
            0 -> {
                sheetBehavior?.A(0)
                sheetBehavior?.B(3)
            }
            4 -> hideSheet()
            else -> hideSheet()
        }
    }
}
