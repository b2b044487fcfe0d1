/*
 * One shared elevation constant, set to 4 when the class initializes.
 */
package app.theme;

public abstract class Sizes {
    public static final float ELEVATION;

    public Sizes() {
    }

    static {
        ELEVATION = 4;
    }
}
