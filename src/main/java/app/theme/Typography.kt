package app.theme

import androidx.compose.ui.text.TextStyle

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

import androidx.compose.ui.unit.sp

object Typography {
    @JvmField
    val BODY_MEDIUM: TextStyle
    @JvmField
    val BUTTON: TextStyle
    @JvmField
    val CAPTION: TextStyle
    @JvmField
    val DISPLAY_LARGE: TextStyle
    @JvmField
    val FOOTNOTE: TextStyle
    @JvmField
    val HEADLINE_LARGE: TextStyle
    @JvmField
    val LABEL_MEDIUM: TextStyle
    @JvmField
    val OVERLINE: TextStyle
    @JvmField
    val TITLE_LARGE: TextStyle

    init {
        // Five font resources, one per FontWeight. Every style requested below comes from this set.
        val fonts = arrayOf(Font(2131296259, FontWeight.Normal), Font(2131296256, FontWeight.Bold), Font(2131296260, FontWeight.SemiBold), Font(2131296258, FontWeight.Medium), Font(2131296257, FontWeight.Light))
        val fontFamily = FontFamily(fonts.toList())
        // Text colors are read from AppTheme.current once, when this class loads. Reassigning
        // current afterwards does not change these styles.
        DISPLAY_LARGE = TextStyle(color = AppTheme.current.textDark, fontSize = 36.sp, fontWeight = FontWeight.SemiBold, fontFamily = fontFamily)
        HEADLINE_LARGE = TextStyle(color = AppTheme.current.textDark, fontSize = 30.sp, fontWeight = FontWeight.Medium, fontFamily = fontFamily)
        TITLE_LARGE = TextStyle(color = AppTheme.current.textDark, fontSize = 22.sp, fontWeight = FontWeight.Medium, fontFamily = fontFamily)
        BODY_MEDIUM = TextStyle(color = AppTheme.current.textDark, fontSize = 18.sp, fontWeight = FontWeight.SemiBold, fontFamily = fontFamily)
        LABEL_MEDIUM = TextStyle(color = AppTheme.current.textDark, fontSize = 16.sp, fontWeight = FontWeight.SemiBold, fontFamily = fontFamily)
        CAPTION = TextStyle(color = AppTheme.current.textDark, fontSize = 14.sp, fontWeight = FontWeight.Normal, fontFamily = fontFamily)
        // BUTTON, OVERLINE and FOOTNOTE pass no FontWeight, so they take the family's normal one.
        BUTTON = TextStyle(color = AppTheme.current.textDark, fontSize = 16.sp, fontFamily = fontFamily)
        OVERLINE = TextStyle(color = AppTheme.current.textDark, fontSize = 15.sp, fontFamily = fontFamily)
        FOOTNOTE = TextStyle(color = AppTheme.current.textDark, fontSize = 12.sp, fontFamily = fontFamily)
    }

    /** The body text: the same style as [BODY_MEDIUM]. */
    @JvmField
    val body: TextStyle = BODY_MEDIUM
    /** The same style as [CAPTION]. */
    @JvmField
    val caption: TextStyle = CAPTION
    /** The same style as [OVERLINE]. */
    @JvmField
    val overline: TextStyle = OVERLINE
    /** The same style as [TITLE_LARGE]. */
    @JvmField
    val title: TextStyle = TITLE_LARGE
    /** The same style as [TITLE_LARGE]. */
    @JvmField
    val TITLE: TextStyle = TITLE_LARGE
    /** The same style as [LABEL_MEDIUM]. */
    @JvmField
    val label: TextStyle = LABEL_MEDIUM

    @JvmStatic
    fun getBodyMedium(): TextStyle {
        return BODY_MEDIUM
    }
}

/** The same styles under the name some screens use. */
typealias AppTypography = Typography
