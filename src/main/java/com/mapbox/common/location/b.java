/*
 * Adapts task success and failure callbacks to static methods of GoogleLiveTrackingClient, passing
 * along the client and the start/stop callback captured at construction.
 */
package com.mapbox.common.location;

import tasks.TaskCallback;
import tasks.TaskListener;

public final class b implements TaskCallback, TaskListener {

    public final int w;

    public final GoogleLiveTrackingClient x;

    public final LocationClientStartStopCallback y;

    public b(GoogleLiveTrackingClient googleLiveTrackingClient, LocationClientStartStopCallback locationClientStartStopCallback, int kind) {
        this.w = kind;
        this.x = googleLiveTrackingClient;
        this.y = locationClientStartStopCallback;
    }

    @Override
    public void onFailure(Exception it) {
        GoogleLiveTrackingClient.j(this.x, this.y, it);
    }

    @Override
    public void onSuccess(Object obj) {
        // Kind 0 and every other kind route success to different client methods; failure ignores
        // the kind.
        switch (this.w) {
            case 0:
                GoogleLiveTrackingClient.g(this.x, this.y, (Void) obj);
                return;
            default:
                GoogleLiveTrackingClient.e(this.x, this.y, (Void) obj);
                return;
        }
    }
}
