package cz.ixderen.argame.ui.content.map

import app.game.ui.ActionDispatcher
import android.content.Context
import android.support.v4.media.session.dpToPx
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.binding.AlertSheetBinding
import com.bumptech.glide.getViewString
import cz.ixderen.argame.R
import graphics.ViewInsets
import app.ui.base2.SheetActivity
import images.loadImage
import app.game2.ShowPanelLambda
import scrolling.ScrollableState
import ui.sheet.BottomSheetContainer

class AlertSheet
constructor(
        context: Context, attrs: AttributeSet?
) : BottomSheetContainer(context, attrs) {

    override val layoutId get() = R.layout.alert_sheet
    override val isHideable get() = true
    override val isFitToContents get() = true

    init {
        orientation = LinearLayout.VERTICAL
        val padding = 22.dpToPx
        setPadding(padding, padding,
                padding,
                paddingBottom)
    }

    override fun bind(activity: SheetActivity) {
        super.bind(activity)
        (views as AlertSheetBinding).firstButton.setOnClickListener {
            setExpanded(false)
        }
    }

    override fun updateSheetContent(
            insets: ViewInsets,
            oldInsets: ViewInsets,
            original: ScrollableState
    ) {
        setPadding(paddingLeft, paddingTop, paddingRight, insets.bottom)
    }

    fun showSheet(
            icon: String?,
            title: String?,
            description: String?,
            approveBtnText: String?,
            refuseBtnText: String? = null,
            onApprove: ShowPanelLambda?,
            onRefuse: ActionDispatcher? = null,
            grayOut: Boolean = true,
    )
    {
        icon?.let{
            (views as AlertSheetBinding).image.loadImage(it)
        }

        (views as AlertSheetBinding).descriptionText.visibility = View.VISIBLE
        (views as AlertSheetBinding).messageView.text = title
        (views as AlertSheetBinding).descriptionText.text = description
        (views as AlertSheetBinding).firstButton.text = approveBtnText
        (views as AlertSheetBinding).firstButton.backgroundTintList =
            if (grayOut) { null } else {
                ContextCompat.getColorStateList(context, R.color.groupPrimary)
            }
        (views as AlertSheetBinding).firstButton.setOnClickListener {
            onApprove?.invoke()
            setExpanded(false)
        }
        (views as AlertSheetBinding).secondaryButton.visibility =
            if (refuseBtnText == null) View.GONE else View.VISIBLE
        (views as AlertSheetBinding).secondaryButton.text = refuseBtnText
        (views as AlertSheetBinding).secondaryButton.setOnClickListener {
            onRefuse?.invoke()
            setExpanded(false)
        }
        setExpanded(true)
    }

    fun showMessage(message: String) {
        (views as AlertSheetBinding).messageView.text = message
        (views as AlertSheetBinding).descriptionText.visibility = View.GONE
        (views as AlertSheetBinding).firstButton.text = getViewString(R.string.ok)
        (views as AlertSheetBinding).firstButton.backgroundTintList = null
        (views as AlertSheetBinding).firstButton.setOnClickListener {
            setExpanded(false)
        }
        setExpanded(true)
    }
}
