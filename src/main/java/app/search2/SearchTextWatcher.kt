package app.search2

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.appcompat.widget.SearchView

/**
 * Mode 0 forwards the changed text to a callback; mode 1 refreshes the buttons of a [SearchView].
 */
class SearchTextWatcher : TextWatcher {

    val mode: Int

    val target: Any

    constructor(callback: (String) -> Unit) : super() {
        this.mode = 0
        this.target = callback
    }

    constructor(searchView: SearchView) : super() {
        this.mode = 1
        this.target = searchView
    }

    private fun onEditableChanged(s: Editable) {
    }

    private fun onCharsChanged(start: Int, before: Int, count: Int, s: CharSequence) {
    }

    override fun afterTextChanged(s: Editable) {
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    @Suppress("UNCHECKED_CAST")
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        when (mode) {
            // The cast holds because only the callback constructor sets mode 0.
            0 -> (this.target as (String) -> Unit).invoke(s.toString())
            else -> {
                // Any mode other than 0 comes from the SearchView constructor, so target is a
                // SearchView here.
                val searchView = this.target as SearchView
                // Re-applying the submit setting makes the SearchView refresh its submit, voice, go
                // and close buttons from its own field's text, not s: the voice button shows only
                // when it is enabled, the view is expanded and the query is empty, and the go button
                // is hidden then, so the two never show together.
                searchView.setSubmitButtonEnabled(searchView.isSubmitButtonEnabled)
                s.toString()
            }
        }
    }
}
