// Maps the compiled build's shrunk names of package com.bumptech.glide that are not the app's own
// hubs (AppUiUtils' facade c) onto public API.
package com.bumptech.glide

import android.content.Context
import android.widget.Toast

/** A merged holder of small statics. */
object d_2 {
    /** Shows [message] in a short toast. */
    fun O(context: Context, message: String) = Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}
