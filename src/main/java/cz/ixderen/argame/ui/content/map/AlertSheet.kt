/*
 * Hideable bottom sheet that shows a title, an optional icon and message, and one or two buttons.
 * bind gives the first button a default that only collapses the sheet. showSheet and showMessage
 * refill the same views and replace the button listeners on every call, then expand the sheet, so
 * each call overrides what the previous one set. Bottom padding follows the bottom inset.
 */
package cz.ixderen.argame.ui.content.map

import android.content.Context
import app.util.dpToPx
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.binding.AlertSheetBinding
import com.bumptech.glide.x
import cz.ixderen.argame.R
import androidx.core.graphics.Insets
import app.ui.base2.SheetActivity
import app.adapters.loadImage
import androidx.core.view.WindowInsetsCompat
import ui.sheet.BottomSheetContainer

class AlertSheet
constructor(
        context: Context, attrs: AttributeSet?
) : BottomSheetContainer(context, attrs) {

    override fun getLayoutId() = R.layout.sheet_alert
    override val isHideable get() = true
    override val isFitToContents get() = true

    init {
        orientation = LinearLayout.VERTICAL
        // 22 dp on left, top and right; the bottom keeps its padding until updateSheetContent sets
        // it from the insets.
        val padding = 22.dpToPx
        setPadding(padding, padding,
                padding,
                paddingBottom)
    }

    override fun bind(activity: SheetActivity<*, *>) {
        super.bind(activity)
        (views as AlertSheetBinding).firstButton.setOnClickListener {
            setExpanded(false)
        }
    }

    override fun updateSheetContent(
            insets: Insets,
            oldInsets: Insets,
            original: WindowInsetsCompat
    ) {
        setPadding(paddingLeft, paddingTop, paddingRight, insets.bottom)
    }

    fun showSheet(
            icon: String?,
            title: String?,
            description: String?,
            approveBtnText: String?,
            refuseBtnText: String? = null,
            onApprove: (() -> Unit)?,
            onRefuse: (() -> Any)? = null,
            grayOut: Boolean = true,
    )
    {
        // A null icon leaves whatever image the view already held.
        icon?.let{
            (views as AlertSheetBinding).iconView.loadImage(it)
        }

        (views as AlertSheetBinding).messageView.visibility = View.VISIBLE
        (views as AlertSheetBinding).titleView.text = title
        (views as AlertSheetBinding).messageView.text = description
        (views as AlertSheetBinding).firstButton.text = approveBtnText
        (views as AlertSheetBinding).firstButton.backgroundTintList =
            if (grayOut) { null } else {
                // grayOut true clears the tint so the button keeps its default look; false tints
                // it with groupPrimary.
                ContextCompat.getColorStateList(context, R.color.groupPrimary)
            }
        (views as AlertSheetBinding).firstButton.setOnClickListener {
            // Each button runs its callback first and then collapses the sheet; a null callback
            // only collapses it.
            onApprove?.invoke()
            setExpanded(false)
        }
        (views as AlertSheetBinding).secondButton.visibility =
            if (refuseBtnText == null) View.GONE else View.VISIBLE
        (views as AlertSheetBinding).secondButton.text = refuseBtnText
        (views as AlertSheetBinding).secondButton.setOnClickListener {
            // The second button is hidden when refuseBtnText is null, but its listener is still
            // replaced.
            onRefuse?.invoke()
            setExpanded(false)
        }
        setExpanded(true)
    }

    // Single-message form: the title carries the message, and the description and second button
    // are hidden. The first button loses any tint and only collapses the sheet.
    fun showMessage(message: String) {
        (views as AlertSheetBinding).titleView.text = message
        (views as AlertSheetBinding).messageView.visibility = View.GONE
        (views as AlertSheetBinding).firstButton.text = x(R.string.ok)
        (views as AlertSheetBinding).firstButton.backgroundTintList = null
        (views as AlertSheetBinding).secondButton.visibility = View.GONE
        (views as AlertSheetBinding).firstButton.setOnClickListener {
            setExpanded(false)
        }
        setExpanded(true)
    }
}
