/*
 * Per-cell AR wall state: an index and geographic location, float arrays for position, rotation
 * and scale, a label paint, and screen-space center and size. updateBounds turns the current
 * center, width and height into the bounds rectangle and sets hasBounds, so those values must be
 * filled in before it is called.
 */
package cz.ixderen.argame.data.model.ar;

import android.graphics.Paint;
import android.graphics.RectF;
import android.location.Location;
import android.content.res.Resources;
import android.util.TypedValue;

import cz.ixderen.argame.ar.Rectangle;

public final class ArWallCell {
    public final Paint labelPaint;
    public final Location location;
    public final Rectangle bounds;
    public final RectF screenRect;
    public final int index;
    public boolean hasBounds;
    public float prevCenterX;
    public float prevCenterY;
    public float centerX;
    public float centerY;
    public float width;
    public float height;
    public final float[] position;
    public final float[] rotation;
    public final float[] scale;

    public ArWallCell(int index, Location location) {
        this.location = location;
        this.index = index;
        this.position = new float[3];
        this.rotation = new float[4];
        this.scale = new float[4];
        Paint paint = new Paint();
        paint.setColor(-65536);
        paint.setTextAlign(Paint.Align.CENTER);
        // applyDimension converts 16 sp to pixels with the system display metrics, so label size
        // follows the device's font scale.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16.0F, Resources.getSystem().getDisplayMetrics()));
        this.labelPaint = paint;
        this.screenRect = new RectF();
        this.bounds = new Rectangle();
        // Float.MIN_VALUE is the smallest positive float, not a negative sentinel, so unset
        // centers read as almost zero.
        this.prevCenterX = Float.MIN_VALUE;
        this.prevCenterY = Float.MIN_VALUE;
        this.centerX = Float.MIN_VALUE;
        this.centerY = Float.MIN_VALUE;
    }

    public final void updateBounds() {
        float centerX = this.centerX;
        float centerY = this.centerY;
        // Example: center (100, 50), width 40 and height 20 give left 80, top 40, right 120 and
        // bottom 60.
        float halfWidth = this.width / (float)2;
        float halfHeight = this.height / (float)2;
        Rectangle bounds = this.bounds;
        bounds.left = centerX - halfWidth;
        bounds.top = centerY - halfHeight;
        bounds.right = centerX + halfWidth;
        bounds.bottom = centerY + halfHeight;
        this.hasBounds = true;
    }
}
