package cz.ixderen.argame.ui.content.ar

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The AR screen's debug overlay. com.bumptech.glide.m resolves its text colours through this
 * view's context. It shows, one line each, the sensor accuracy, the location, the location
 * interval and the rotation that the AR screen writes into it.
 */
class ArDebugLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    val sensorAccuraccyText = TextView(context)
    val locationText = TextView(context)
    val locationIntervalText = TextView(context)
    val rotationText = TextView(context)

    init {
        orientation = VERTICAL
        addView(sensorAccuraccyText)
        addView(locationText)
        addView(locationIntervalText)
        addView(rotationText)
    }
}
