package G9

import androidx.core.graphics.drawable.toBitmap

/* Maps the compiled build's shrunk lambda class G9.l_2 onto the fixed routes it opens (app.home4.EditProfileClick, which forwards to app.map.RouteNavigator). */
typealias l_2 = app.home4.EditProfileClick

/* core-ktx's Drawable.toBitmap at the drawable's own size (G9.D_2.e), the bitmap of a map's marker. */
object D_2 {
    fun e(drawable: android.graphics.drawable.Drawable) = drawable.toBitmap()
}
