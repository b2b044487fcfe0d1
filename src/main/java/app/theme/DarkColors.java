/*
 * Three dark-palette colors, each converted once from an ARGB long by BorderStroke.fromArgb when
 * the class initializes.
 */
package app.theme;

import graphics.BorderStroke;

public abstract class DarkColors {
    public static final long DARK_PRIMARY;
    public static final long DARK_SURFACE;
    public static final long DARK_ERROR;

    public DarkColors() {
    }

    static {
        DARK_PRIMARY = BorderStroke.fromArgb(4281494806L);
        DARK_SURFACE = BorderStroke.fromArgb(4284707783L);
        DARK_ERROR = BorderStroke.fromArgb(4291600683L);
    }
}
