// Maps the compiled build's shrunk names of package W1 (androidx.core.content.res) onto its
// public API.
package W1

import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat

/** ResourcesCompat.FontCallback: told when a font has loaded. */
typealias b = ResourcesCompat.FontCallback

/** onFontRetrieved. */
fun ResourcesCompat.FontCallback.j(typeface: Typeface) = onFontRetrieved(typeface)
