package app.theme

import androidx.compose.ui.unit.dp

/**
 * The app's spacing in three steps, under the names its screens use: each name is one of the
 * steps, or the top bar's height or an icon's size.
 */
object AppSpacing {
    val small = 8.dp
    val medium = 16.dp
    val large = 24.dp

    /** The side margin of screens, lists and fields. */
    val horizontal = medium
    val horizontalPadding = horizontal
    val screenHorizontal = horizontal
    val screenPadding = horizontal
    val contentHorizontalPadding = horizontal
    val fieldHorizontalPadding = horizontal
    val spacing = horizontal
    val DEFAULT = horizontal
    val itemPadding = horizontal

    /** Space above and below a screen's content. */
    val bottom = medium
    val bottomPadding = bottom
    val screenBottom = bottom
    val paddingBottom = bottom
    val indicatorBottomPadding = bottom
    val bottomSpacing = bottom
    val contentTopPadding = medium
    val paddingTop = contentTopPadding
    val indicatorTopPadding = contentTopPadding
    val sectionTop = contentTopPadding
    val topBarTopPadding = small
    val loaderPaddingTop = contentTopPadding
    val loaderPaddingBottom = bottom

    /** Space between sections of a screen. */
    val sectionSpacing = large

    /** Content below a top bar starts this far down. */
    val topBarOffset = 56.dp
    val topBarHeight = topBarOffset
    val iconSize = 24.dp
    val iconPadding = small
    val cornerRadius = medium

    /** A menu row's side padding, as its compiled code takes it (dp as a float). */
    val rowPadding = horizontal.value
}

/** The same spacing under the name some screens use. */
typealias Dimens = AppSpacing
