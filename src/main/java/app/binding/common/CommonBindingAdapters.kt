package app.binding.common

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import java.util.Locale

/**
 * The binding adapters of the game's layouts and the helpers beside them.
 */
object CommonBindingAdapters {

    /** Loads the image at [url] into [view]; a null url clears it. */
    @JvmStatic
    fun loadImage(view: ImageView, url: String?) {
        if (url == null) view.setImageDrawable(null) else Glide.with(view).load(url).into(view)
    }

    /** Shows [view] when [visible], otherwise removes it from the layout. */
    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** [value] with [decimals] decimal places. */
    @JvmStatic
    fun format(value: Float, decimals: Int): String = String.format(Locale.US, "%.${decimals}f", value)
}
