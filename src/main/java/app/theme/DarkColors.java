package app.theme;

import androidx.compose.ui.graphics.ColorKt;

public abstract class DarkColors {
    public static final long DARK_PRIMARY;
    public static final long DARK_SURFACE;
    public static final long DARK_ERROR;

    public DarkColors() {
    }

    static {
        // Same ARGB value as LightColors.SURFACE. DARK_ERROR reuses LightColors.ON_PRIMARY.
        DARK_PRIMARY = ColorKt.Color(4281494806L);
        DARK_SURFACE = ColorKt.Color(4284707783L);
        DARK_ERROR = ColorKt.Color(4291600683L);
    }
}
