package app.binding.common

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.bumptech.glide.Glide
import cz.ixderen.argame.ui.views.TopBarView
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

    /** Shows [html] as formatted text in [view]; null clears it. */
    @JvmStatic
    fun setHtmlText(view: TextView, html: String?) {
        view.text = html?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) }
    }

    /** Hands the top bar's navigation icon clicks to [listener]. */
    @JvmStatic
    fun setTopBarClickListener(topBar: TopBarView, listener: View.OnClickListener?) {
        topBar.setNavIconOnClickListener { listener?.onClick(topBar) }
    }

    /** The top bar's title; null shows none. */
    @JvmStatic
    fun setTopBarTitle(topBar: TopBarView, title: String?) {
        topBar.setTitle(title ?: "")
    }
}
