/*
 * Converts a grid of columns and rows into pixel sizes using a 64 dp unit, then derives how many
 * times the available area exceeds that size, padded by 1.1.
 */
package app.game.panels;

/**
 * Calculate grid size.
 */
public final class GridMetrics {
    public final float scaledWidth;
    public final float scaledHeight;
    public final float baseWidth;
    public final float baseHeight;
    public final float widthRatio;
    public final float heightRatio;
    public float scale;
    public static final float UNIT_PX;

    public GridMetrics(float cols, float rows, float height, float width) {
        baseWidth = cols;
        baseHeight = rows;
        float scale_px = UNIT_PX;
        scaledWidth = baseWidth * scale_px;
        scaledHeight = baseHeight * scale_px;
        scale = 1.0f;
        // Example: at density 2 UNIT_PX is 128, so 5 columns give scaledWidth 640, and a width of
        // 1280 yields 2.0 × 1.1 = 2.2.
        widthRatio = (width / scaledWidth) * 1.1f;
        heightRatio = (height / scaledHeight) * 1.1f;
    }

    static {
        float x = android.util.TypedValue.applyDimension(1, 64.0f, android.content.res.Resources.getSystem().getDisplayMetrics());
        UNIT_PX = x;
    }
}
