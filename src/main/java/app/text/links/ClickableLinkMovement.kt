package app.text.links

import android.text.method.LinkMovementMethod

/** Follows the links of a TextView's text; one instance is shared by the views that set it. */
class ClickableLinkMovement : LinkMovementMethod() {
    companion object {
        var instance: ClickableLinkMovement? = null
    }
}
