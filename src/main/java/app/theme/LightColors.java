/*
 * Eight light-palette colors, each converted once from an ARGB long by BorderStroke.fromArgb when
 * the class initializes.
 */
package app.theme;

import graphics.BorderStroke;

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
        PRIMARY = BorderStroke.fromArgb(4283475893L);
        // Uses the same ARGB value as DarkColors.DARK_ERROR.
        ON_PRIMARY = BorderStroke.fromArgb(4291600683L);
        SECONDARY = BorderStroke.fromArgb(4291188314L);
        ON_SECONDARY = BorderStroke.fromArgb(4288640049L);
        // Uses the same ARGB value as DarkColors.DARK_PRIMARY; changing one does not change the
        // other.
        SURFACE = BorderStroke.fromArgb(4281494806L);
        BACKGROUND = BorderStroke.fromArgb(4286409161L);
        ERROR = BorderStroke.fromArgb(4290742453L);
        OUTLINE = BorderStroke.fromArgb(4288716960L);
    }
}
