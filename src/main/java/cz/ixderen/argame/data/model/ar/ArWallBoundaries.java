/*
 * Derives the corner and center locations of a vertical wall from its two end points. From the
 * start and end points' locations it builds the start position at the end's altitude, the end
 * position at the start's altitude, and a midpoint whose latitude, longitude and altitude are
 * plain averages of the two ends.
 */
package cz.ixderen.argame.data.model.ar;

import android.location.Location;

import cz.ixderen.argame.data.model.response.GameConfigurationData;

public final class ArWallBoundaries {
    public static final Companion Companion = new Companion(0);
    public final Location center;
    public final Location endAtStartHeight;
    public final Location endPoint;
    public final Location startAtEndHeight;
    public final Location startPoint;

    public ArWallBoundaries(GameConfigurationData.GamePanel.Point startPoint, GameConfigurationData.GamePanel.Point endPoint) {
        this.startPoint = startPoint.getLocation();
        this.endPoint = endPoint.getLocation();
        // startAtEndHeight keeps the start's latitude and longitude but takes the end's altitude,
        // giving the second top or bottom corner.
        Location location = startPoint.getLocation();
        location.setLatitude(this.startPoint.getLatitude());
        location.setLongitude(this.startPoint.getLongitude());
        location.setAltitude(this.endPoint.getAltitude());
        this.startAtEndHeight = location;
        location = new Location("");
        // Mirror of the previous corner: the end's horizontal position at the start's altitude.
        location.setLatitude(this.endPoint.getLatitude());
        location.setLongitude(this.endPoint.getLongitude());
        location.setAltitude(this.startPoint.getAltitude());
        this.endAtStartHeight = location;
        location = new Location("");
        // Plain arithmetic mean per coordinate: a start altitude of 200 m and an end altitude of
        // 210 m give a center altitude of 205 m.
        location.setLatitude((this.startPoint.getLatitude() + this.endPoint.getLatitude()) / 2);
        location.setLongitude((this.startPoint.getLongitude() + this.endPoint.getLongitude()) / 2);
        location.setAltitude((this.startPoint.getAltitude() + this.endPoint.getAltitude()) / 2);
        this.center = location;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(int i) {
            this();
        }
    }
}
