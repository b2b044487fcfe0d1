/*
 * Base for geo-anchored virtual objects drawn on a canvas. The constructor builds a Location from
 * latitude, longitude and elevation, plus a bounds rectangle, a screen point and a four-element
 * transform. updatePosition passes the camera location and the ECEF conversions of both the camera
 * and object locations to LocationHelper.ecefToEnu, which writes into transform; subclasses supply
 * draw and toScreenPoint.
 */
package cz.ixderen.argame.data.model.ar;

import android.graphics.Canvas;
import android.location.Location;

import cz.ixderen.argame.ar.LocationHelper;
import cz.ixderen.argame.ar.Rectangle;

public abstract class OldArVirtualObject {
    public final float[] transform;
    public abstract void draw(Canvas canvas, float scale);

    public abstract Point toScreenPoint(float x, float y);

    public final Rectangle bounds;
    public final Point screenPoint;

    public void updatePosition(Location cameraLocation) {
        LocationHelper.ecefToEnu(cameraLocation, LocationHelper.locationToEcef(cameraLocation), LocationHelper.locationToEcef(this.location), this.transform);
    }

    public final Location location;

    public static final class Point {
        public float x;
        public float y;

        @Override
        public int hashCode() {
            // Hashes the raw float bits to match equals, which uses Float.compare; so NaN equals
            // NaN, and 0.0 differs from -0.0.
            int xBits = Float.floatToIntBits(this.x);
            return xBits * 31 + Float.floatToIntBits(this.y);
        }

        @Override
        public String toString() {
            return "Point(x=" + this.x + ", y=" + this.y + ')';
        }

        @Override
        public boolean equals(Object obj) {
            if(this == obj) {
                return true;
            } else if(!(obj instanceof OldArVirtualObject.Point)) {
                return false;
            } else {
                Point point = (Point)obj;
                if(Float.compare(this.x, point.x) != 0) {
                    return false;
                } else {
                    return Float.compare(this.y, point.y) == 0;
                }
            }
        }
    }

    public OldArVirtualObject(double lat, double lon, double elevation) {
        Location location = new Location("");
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setAltitude(elevation);
        this.location = location;
        this.bounds = new Rectangle();
        // bounds still holds its Integer.MAX_VALUE defaults here, so the initial screenPoint sits
        // at that huge value on both axes, not at the origin.
        float centerX = this.bounds.centerX();
        float centerY = this.bounds.centerY();
        Point point = new Point();
        point.x = centerX;
        point.y = centerY;
        this.screenPoint = point;
        this.transform = new float[4];
    }
}
