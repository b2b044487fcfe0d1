package i2

import android.view.View
import androidx.core.view.ViewCompat

/* Maps the compiled build's shrunk class i2.G_2 (androidx.core's ViewCompat, as D6.AppUtils calls it) onto it. */
object G_2 {
    /** ViewCompat.getElevation. */
    fun i(view: View) = ViewCompat.getElevation(view)
}
