// PlayerEventListener's default kind, moved here and left out of the build (see README): a second copy of
// media3-ui 1.4.1's private PlayerNotificationManager$PlayerListener.onEvents (javap), on
// PlayerNotificationManager's private mainHandler (control.RefreshController's handler).
package app.support;

import control.RefreshController;

import androidx.media3.common.Player;

import android.os.Handler;

final class PlayerEventListenerLibrary {
   public final Object target;

   PlayerEventListenerLibrary(Object target) {
      this.target = target;
   }

   public final void onEvents(Player player, Player.Events events) {
            // Schedules a refresh when any of these player events occurred.
            if (events.containsAny(4, 5, 7, 0, 12, 11, 8, 9, 14)) {
               // The handler comes from the target, so refresh work runs on whatever thread that
               // handler is bound to.
               Handler handler = ((RefreshController)this.target).handler;
               // Skipping the send while message 1 is still queued merges a burst of matching
               // events into one pending refresh.
               if (!handler.hasMessages(1)) {
                  handler.sendEmptyMessage(1);
               }
            }
   }
}
