package app.support;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import androidx.media3.exoplayer.ExoPlayer;

/**
 * Ties the player to a lifecycle: ON_RESUME resumes playback, ON_PAUSE clears playWhenReady, and
 * every other event is ignored.
 */
public final class PlayerLifecycleObserver implements LifecycleEventObserver {
   public final int kind;
   public final ExoPlayer player;

   public PlayerLifecycleObserver(ExoPlayer player, int kind) {
      this.kind = kind;
      this.player = player;
   }

   @Override
   public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
      ExoPlayer current;
      // All three kinds take identical steps, so kind has no effect on behaviour here.
      switch (this.kind) {
         case 0:
            current = this.player;
            switch (event) {
               case ON_RESUME:
                  current.play();
                  break;
               case ON_PAUSE:
                  // The player's own setter checks the thread, updates audio focus and passes the
                  // focus result on with the change's reason.
                  current.setPlayWhenReady(false);
                  break;
               default:
                  break;
            }
            return;
         case 1:
            current = this.player;
            switch (event) {
               case ON_RESUME:
                  current.play();
                  break;
               case ON_PAUSE:
                  // The player's own setter checks the thread, updates audio focus and passes the
                  // focus result on with the change's reason.
                  current.setPlayWhenReady(false);
                  break;
               default:
                  break;
            }
            return;
         default:
            current = this.player;
            switch (event) {
               case ON_RESUME:
                  current.play();
                  break;
               case ON_PAUSE:
                  // The player's own setter checks the thread, updates audio focus and passes the
                  // focus result on with the change's reason.
                  current.setPlayWhenReady(false);
                  break;
               default:
                  break;
            }
            return;
      }
   }
}
