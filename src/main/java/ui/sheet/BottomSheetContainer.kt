/*
 * Base view for a bottom sheet inside a CoordinatorLayout. Its constructor styles the view,
 * inflates the subclass layout through data binding and sets binding variable 4 to itself. bind
 * then takes the BottomSheetBehavior from the layout params, registers a state callback and copies
 * isHideable onto it. Expanding, hiding and setVisibility all set peekHeight to 0 and then a state
 * on that behavior. Until bind or setBehavior has run, these calls do nothing.
 */
package ui.sheet

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewOutlineProvider
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.form.BaseBindingActivity
import app.ui.base2.SheetActivity

abstract class BottomSheetContainer(context: Context, set: AttributeSet?) : LinearLayoutCompat(context, set, 0) {
    private var sheetBehavior: BottomSheetBehavior<*>? = null
    @JvmField val views: ViewDataBinding?
    private val behaviorCallback = SheetStateCallback(this, 1)
    /**
     * Subclasses override these; only isHideable is read in this class, in bind.
     */
    open val isFitToContents = true
    open val isHideable = true
    open val isDraggable = true

    init {
        orientation = 1
        clipToPadding = false
        gravity = 1
        outlineProvider = ViewOutlineProvider.BACKGROUND
        elevation = 8f
        // A missing drawable throws here because of the non-null assertion.
        background = this.context.getDrawable(2131230862)!!
        
        val inflater = LayoutInflater.from(context)
        // getLayoutId runs inside this constructor before any subclass initializers, so it must
        // not depend on subclass state.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, getLayoutId(), this, true)
        binding.setVariable(4, this)
        views = binding
    }

    abstract fun getLayoutId(): Int

    fun hideSheet() {
        sheetBehavior?.run {
            // Hideable is forced on before state 5 and never reset, so a sheet bound with
            // isHideable false stays hideable after its first hide.
            if (!isHideable) {
                isHideable = true
            }
            peekHeight = 0
            state = 5
        }
    }
    
    fun getBehavior(): BottomSheetBehavior<*>? = sheetBehavior
    
    fun getViews(): ViewDataBinding = views ?: throw NullPointerException("Views was not initialized yet, you are touching UI too early")

    fun clearFocusAndHideKeyboard() {
        // Requires a BaseBindingActivity context; any other context throws NullPointerException
        // with an empty message.
        val activity = context as? BaseBindingActivity<*> ?: throw NullPointerException("")
        ViewCompat.getRootWindowInsets(activity.binding.root)?.let {
            // Acts only while the IME is visible; focus is cleared even when systemBarsHelper is
            // null.
            if (it.isVisible(WindowInsetsCompat.Type.ime())) {
                activity.systemBarsHelper?.let { controller ->
                    controller.hide(WindowInsetsCompat.Type.ime())
                }
                activity.currentFocus?.clearFocus()
            }
        }
    }

    abstract fun updateSheetContent(previous: Insets, next: Insets, state: WindowInsetsCompat)

    open fun bind(activity: SheetActivity<*, *>) {
        // Precondition: the layout params must be CoordinatorLayout's and carry a BottomSheetBehavior, otherwise
        // this throws IllegalArgumentException.
        val params = layoutParams
        if (params !is CoordinatorLayout.LayoutParams) {
            throw IllegalArgumentException("The view is not a child of CoordinatorLayout")
        }
        val behavior = params.behavior
        if (behavior !is BottomSheetBehavior<*>) {
            throw IllegalArgumentException("The view is not associated with BottomSheetBehavior")
        }
        sheetBehavior = behavior
        sheetBehavior?.apply {
            // The behavior registers a callback only once, so calling bind again adds no duplicate.
            addBottomSheetCallback(behaviorCallback)
        }
        // hideSheet may later override this value.
        sheetBehavior?.isHideable = isHideable
    }

    /**
     * Unlike bind, this neither registers the callback nor copies isHideable.
     */
    fun setBehavior(behavior: BottomSheetBehavior<*>?) {
        this.sheetBehavior = behavior
    }

    /**
     * True expands the sheet in the same way as setVisibility(0); false hides it through
     * hideSheet.
     */
    fun setExpanded(expanded: Boolean) {
        if (expanded) {
            sheetBehavior?.peekHeight = 0
            sheetBehavior?.state = 3
        } else {
            hideSheet()
        }
    }

    /**
     * Always reports 0, because setVisibility moves the sheet and never changes the view's own
     * visibility.
     */
    override fun getVisibility(): Int = 0

    /**
     * 0 expands the sheet; 4 and every other value hide it.
     */
    override fun setVisibility(visibility: Int) {
        when (visibility) {
            0 -> {
                sheetBehavior?.peekHeight = 0
                sheetBehavior?.state = 3
            }
            4 -> hideSheet()
            else -> hideSheet()
        }
    }
}
