package app.adapters

import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.bumptech.glide.Glide

/** Shows the image at url (a downloaded file's path or a web address) in this view. */
fun ImageView.loadImage(url: String?) {
    Glide.with(this).load(url).into(this)
}

/** Shows text in this view, or hides the view when the text is empty. */
fun TextView.setTextOrHide(text: String) {
    this.text = text
    isVisible = text.isNotEmpty()
}
