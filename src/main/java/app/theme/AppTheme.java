/*
 * Holds the app's color schemes. DEFAULT and the starting current scheme are built from zeros and
 * 0xFFFFFF, and LIGHT is built from ARGB values through BorderStroke.fromArgb. current is not
 * final, so it can be reassigned while the app runs.
 */
package app.theme;

import graphics.BorderStroke;

public abstract class AppTheme {
    public static final ColorScheme DEFAULT = new ColorScheme(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0xFFFFFF);
    public static final ColorScheme LIGHT;
    public static ColorScheme current;

    static {
        LIGHT = new ColorScheme(
                BorderStroke.fromArgb(4293263699L),
                BorderStroke.fromArgb(4280422182L),
                BorderStroke.fromArgb(4279046689L),
                BorderStroke.fromArgb(4285005824L),
                BorderStroke.fromArgb(4280231219L),
                BorderStroke.fromArgb(4279770668L),
                BorderStroke.fromArgb(4294967295L),
                BorderStroke.fromArgb(4278981153L),
                BorderStroke.fromArgb(4294967295L),
                BorderStroke.fromArgb(4294964211L),
                BorderStroke.fromArgb(4281349698L),
                BorderStroke.fromArgb(4286875793L),
                12536132);
        // Static fields initialize in textual order, so this must run before INSTANCE is created:
        // INSTANCE's color reads current, and a null current would make class initialization fail.
        AppTheme.current = new ColorScheme(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0xFFFFFF);
    }

    /** The theme as one instance, whose color the system bars take (PreferenceFlagSetter): the background. */
    public static final AppTheme INSTANCE = new AppTheme() {
    };
    /**
     * Read once when INSTANCE is built; assigning current later leaves it unchanged.
     */
    public final long color = current.getBackground();

    public static ColorScheme getCurrent() {
        return current;
    }
}
