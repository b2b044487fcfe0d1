// Maps the compiled build's made-up names of package text (string concatenations that its
// shrinker outlined) onto plain Kotlin.
package text

object StringJoins {
    /** Ends [builder] with [value] and [suffix]. */
    fun appendAndFinish(value: Long, suffix: String, builder: StringBuilder): String = builder.append(value).append(suffix).toString()
}

/** ui-text's TextStyle and ParagraphStyle, and a TextStyle's parts, under the compiled build's made-up names. */
typealias TextStyleSpec = androidx.compose.ui.text.TextStyle
typealias ParagraphSpec = androidx.compose.ui.text.ParagraphStyle
val androidx.compose.ui.text.TextStyle.span get() = toSpanStyle()
val androidx.compose.ui.text.TextStyle.paragraph get() = toParagraphStyle()
val androidx.compose.ui.text.TextStyle.platform get() = platformStyle
val androidx.compose.ui.text.SpanStyle.foreground get() = textstyle.Foreground(brush, alpha)
val androidx.compose.ui.text.SpanStyle.featureSettings get() = fontFeatureSettings
val androidx.compose.ui.text.SpanStyle.geometricTransform get() = textGeometricTransform
val androidx.compose.ui.text.SpanStyle.decoration get() = textDecoration
val androidx.compose.ui.text.ParagraphStyle.indent get() = textIndent
val androidx.compose.ui.text.ParagraphStyle.motion get() = textMotion

/** SpanStyle of a merged foreground, through its public brush constructor (a null brush keeps the colour unset). */
fun SpanSpec(
    foreground: textstyle.Foreground, fontSize: androidx.compose.ui.unit.TextUnit, fontWeight: androidx.compose.ui.text.font.FontWeight?,
    fontStyle: androidx.compose.ui.text.font.FontStyle?, fontSynthesis: androidx.compose.ui.text.font.FontSynthesis?,
    fontFamily: androidx.compose.ui.text.font.FontFamily?, featureSettings: String?, letterSpacing: androidx.compose.ui.unit.TextUnit,
    baselineShift: androidx.compose.ui.text.style.BaselineShift?, geometricTransform: androidx.compose.ui.text.style.TextGeometricTransform?,
    localeList: androidx.compose.ui.text.intl.LocaleList?, background: androidx.compose.ui.graphics.Color,
    decoration: androidx.compose.ui.text.style.TextDecoration?, shadow: androidx.compose.ui.graphics.Shadow?,
    platformStyle: androidx.compose.ui.text.PlatformSpanStyle?, drawStyle: androidx.compose.ui.graphics.drawscope.DrawStyle?,
) = androidx.compose.ui.text.SpanStyle(
    foreground.brush, foreground.alpha, fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily, featureSettings,
    letterSpacing, baselineShift, geometricTransform, localeList, background, decoration, shadow, platformStyle, drawStyle,
)
