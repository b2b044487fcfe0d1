package app.util

import android.content.res.Resources
import android.util.TypedValue

/**
 * This many density-independent pixels in pixels of the screen.
 */
val Int.dpToPx: Int
    get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, toFloat(), Resources.getSystem().displayMetrics).toInt()
