/*
 * Holds a single Paint shared through a static field.
 */
package app.arview;

import android.graphics.Paint;

public abstract class PaintHolder {
    public static final Paint PAINT = new Paint();
}
