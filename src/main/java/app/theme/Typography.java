package app.theme;

import collections.ArrayConversions;

import textstyle.FontWeightValue;

import font.Font;
import font.FontListFontFamily;
import font.FontStyle;

import fontres.TopBarHelper;

import units.TextUnits;

public abstract class Typography {
    public static final FontWeightValue BODY_MEDIUM;
    public static final FontWeightValue BUTTON;
    public static final FontWeightValue CAPTION;
    public static final FontWeightValue DISPLAY_LARGE;
    public static final FontWeightValue FOOTNOTE;
    public static final FontWeightValue HEADLINE_LARGE;
    public static final FontWeightValue LABEL_MEDIUM;
    public static final FontWeightValue OVERLINE;
    public static final FontWeightValue TITLE_LARGE;

    public Typography() {
    }

    static {
        // Five font resources, one per FontStyle. Every style requested below comes from this set.
        Font[] fonts = new Font[]{TopBarHelper.font(2131296259, FontStyle.NORMAL), TopBarHelper.font(2131296256, FontStyle.BOLD), TopBarHelper.font(2131296260, FontStyle.SEMI_BOLD), TopBarHelper.font(2131296258, FontStyle.MEDIUM), TopBarHelper.font(2131296257, FontStyle.LIGHT)};
        FontListFontFamily fontFamily = new FontListFontFamily(ArrayConversions.toList(fonts));
        // Text colors are read from AppTheme.current once, when this class loads. Reassigning
        // current afterwards does not change these styles.
        DISPLAY_LARGE = new FontWeightValue(AppTheme.current.textDark, TextUnits.sp(36), FontStyle.SEMI_BOLD, fontFamily, 16777176);
        HEADLINE_LARGE = new FontWeightValue(AppTheme.current.textDark, TextUnits.sp(30), FontStyle.MEDIUM, fontFamily, 16777176);
        TITLE_LARGE = new FontWeightValue(AppTheme.current.textDark, TextUnits.sp(22), FontStyle.MEDIUM, fontFamily, 16777176);
        BODY_MEDIUM = new FontWeightValue(AppTheme.current.textDark, TextUnits.sp(18), FontStyle.SEMI_BOLD, fontFamily, 16777176);
        LABEL_MEDIUM = new FontWeightValue(AppTheme.current.textDark, TextUnits.sp(16), FontStyle.SEMI_BOLD, fontFamily, 16777176);
        CAPTION = new FontWeightValue(AppTheme.current.textDark, TextUnits.sp(14), FontStyle.NORMAL, fontFamily, 16777176);
        // BUTTON, OVERLINE and FOOTNOTE pass no FontStyle and use a different final argument from
        // the styles above.
        BUTTON = new FontWeightValue(AppTheme.current.textDark, TextUnits.sp(16), null, fontFamily, 16777180);
        OVERLINE = new FontWeightValue(AppTheme.current.textDark, TextUnits.sp(15), null, fontFamily, 16777180);
        FOOTNOTE = new FontWeightValue(AppTheme.current.textDark, TextUnits.sp(12), null, fontFamily, 16777180);
    }

    public static FontWeightValue getBodyMedium() {
        return BODY_MEDIUM;
    }
}
