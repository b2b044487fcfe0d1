package cz.ixderen.argame.ui.content.ar

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The AR screen's debug overlay. com.bumptech.glide.m resolves its text colours through this
 * view's context.
 */
class ArDebugLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs)
