package V1

import android.content.Context
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat

/* Maps the compiled build's shrunk name of appcompat's AppCompatResources (V1.h_2) onto it; c is
 * ContextCompat.getColor. */
object h_2 {
    fun d(context: Context, resId: Int) = AppCompatResources.getColorStateList(context, resId)
    fun c(context: Context, resId: Int) = ContextCompat.getColor(context, resId)
}

/* core's ContextCompat (V1.a_2), whose drawable lookup a map's marker takes. */
object a_2 {
    fun b(context: Context?, resId: Int) = androidx.core.content.ContextCompat.getDrawable(context!!, resId)
}
