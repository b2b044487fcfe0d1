package cz.ixderen.argame.ui.views

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView

class AuthorTextView constructor(
    context: Context,
    attrs: AttributeSet?
) : AppCompatTextView(context, attrs, 0) {

    // Blank text is shown as no text at all
    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        // Also applies to text set from XML, since the superclass constructor calls setText.
        super.setText(text?.takeIf { !it.isBlank() }, type)
    }
}
