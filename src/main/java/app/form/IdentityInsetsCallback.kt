package app.form

import androidx.datastore.preferences.protobuf.j_2
import viewcompat.ScrollableState

class IdentityInsetsCallback(type: Int) : j_2(type) {

    override fun f(insets: ScrollableState, runningAnimations: List<*>): ScrollableState {
        // system bars and IME
        insets.getInsets(15)
        // The same insets object is passed on unchanged, so nothing is consumed here.
        return insets
    }
}
