package app.theme;

import androidx.compose.ui.graphics.ColorKt;

public abstract class LightColors {
    public static final long PRIMARY;
    public static final long ON_PRIMARY;
    public static final long SECONDARY;
    public static final long ON_SECONDARY;
    public static final long SURFACE;
    public static final long BACKGROUND;
    public static final long ERROR;
    public static final long OUTLINE;

    public LightColors() {
    }

    static {
        // Colors are ARGB words passed as long, so values above Integer.MAX_VALUE stay positive; each
        // field holds the Compose Color made of it, as its packed value.
        // SURFACE matches DarkColors.DARK_PRIMARY, and ON_PRIMARY matches DARK_ERROR.
        PRIMARY = ColorKt.Color(4283475893L);
        ON_PRIMARY = ColorKt.Color(4291600683L);
        SECONDARY = ColorKt.Color(4291188314L);
        ON_SECONDARY = ColorKt.Color(4288640049L);
        SURFACE = ColorKt.Color(4281494806L);
        BACKGROUND = ColorKt.Color(4286409161L);
        ERROR = ColorKt.Color(4290742453L);
        OUTLINE = ColorKt.Color(4288716960L);
    }
}
