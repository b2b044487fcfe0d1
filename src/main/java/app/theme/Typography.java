/*
 * Builds the app's text styles. It makes one font family from five font resources, then nine
 * TextStyles through FontWeightValue.of, sized from 36sp down to 12sp. Every style takes its color
 * from AppTheme.current.getTextDark() once, when this class initializes, so reassigning
 * AppTheme.current afterwards does not recolor them.
 */
package app.theme;

import collections.ArrayConversions;

import textstyle.FontWeightValue;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.Font;
import androidx.compose.ui.text.font.FontFamily;
import font.FontListFontFamily;
import font.FontStyle;

import fontres.TopBarHelper;

import units.TextUnits;

public abstract class Typography {
    public static final TextStyle BODY_MEDIUM;
    public static final TextStyle BUTTON;
    public static final TextStyle CAPTION;
    public static final TextStyle DISPLAY_LARGE;
    public static final TextStyle FOOTNOTE;
    public static final TextStyle HEADLINE_LARGE;
    public static final TextStyle LABEL_MEDIUM;
    public static final TextStyle OVERLINE;
    public static final TextStyle TITLE_LARGE;

    public Typography() {
    }

    static {
        // Each TopBarHelper.font call pairs a font resource with a weight: normal, bold,
        // semi-bold, medium and light.
        Font[] fonts = new Font[]{TopBarHelper.font(2131296259, FontStyle.NORMAL), TopBarHelper.font(2131296256, FontStyle.BOLD), TopBarHelper.font(2131296260, FontStyle.SEMI_BOLD), TopBarHelper.font(2131296258, FontStyle.MEDIUM), TopBarHelper.font(2131296257, FontStyle.LIGHT)};
        FontFamily fontFamily = FontListFontFamily.of(ArrayConversions.toList(fonts));
        // Example: DISPLAY_LARGE is 36sp semi-bold. LABEL_MEDIUM has BUTTON's 16sp but sets
        // semi-bold, where BUTTON passes no weight.
        DISPLAY_LARGE = FontWeightValue.of(AppTheme.current.getTextDark(), TextUnits.sp(36), FontStyle.SEMI_BOLD, fontFamily, 16777176);
        HEADLINE_LARGE = FontWeightValue.of(AppTheme.current.getTextDark(), TextUnits.sp(30), FontStyle.MEDIUM, fontFamily, 16777176);
        TITLE_LARGE = FontWeightValue.of(AppTheme.current.getTextDark(), TextUnits.sp(22), FontStyle.MEDIUM, fontFamily, 16777176);
        BODY_MEDIUM = FontWeightValue.of(AppTheme.current.getTextDark(), TextUnits.sp(18), FontStyle.SEMI_BOLD, fontFamily, 16777176);
        LABEL_MEDIUM = FontWeightValue.of(AppTheme.current.getTextDark(), TextUnits.sp(16), FontStyle.SEMI_BOLD, fontFamily, 16777176);
        CAPTION = FontWeightValue.of(AppTheme.current.getTextDark(), TextUnits.sp(14), FontStyle.NORMAL, fontFamily, 16777176);
        // BUTTON, OVERLINE and FOOTNOTE pass null for the weight and use a different last argument
        // from the six styles above.
        BUTTON = FontWeightValue.of(AppTheme.current.getTextDark(), TextUnits.sp(16), null, fontFamily, 16777180);
        OVERLINE = FontWeightValue.of(AppTheme.current.getTextDark(), TextUnits.sp(15), null, fontFamily, 16777180);
        FOOTNOTE = FontWeightValue.of(AppTheme.current.getTextDark(), TextUnits.sp(12), null, fontFamily, 16777180);
    }

    // The same styles under the names some screens read them by.
    /** The body text: the same style as BODY_MEDIUM. */
    public static final TextStyle body = BODY_MEDIUM;
    /**
     * These aliases must stay after the static block, because the blank finals they copy get their
     * values there; reading those finals earlier does not compile.
     */
    public static final TextStyle caption = CAPTION;
    public static final TextStyle overline = OVERLINE;
    public static final TextStyle title = TITLE_LARGE;
    public static final TextStyle TITLE = TITLE_LARGE;
    public static final TextStyle label = LABEL_MEDIUM;
    public static final TextStyle headlineLarge = HEADLINE_LARGE;
    public static final TextStyle headingStyle = TITLE_LARGE;
    public static final TextStyle subheadingStyle = BODY_MEDIUM;
    public static final TextStyle actionText = LABEL_MEDIUM;
    /** A dialog's text actions (FollowContentLambda's kind 0): the button style. */
    public static final TextStyle action = BUTTON;
    /** A list's message (a failed load's): the body text. */
    public static final TextStyle messageText = BODY_MEDIUM;

    /**
     * Returns the same object as body, subheadingStyle and messageText.
     */
    public static TextStyle getBodyMedium() {
        return BODY_MEDIUM;
    }
}
