package app.support;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import androidx.media3.exoplayer.ExoPlayer;

import player.PlayerHolder;

import engine.ExoPlayerImpl;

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
                  ((PlayerHolder)current).resume();
                  break;
               case ON_PAUSE: {
                  // The player must be an ExoPlayerImpl, or this cast throws on the first pause.
                  ExoPlayerImpl impl = (ExoPlayerImpl)((PlayerHolder)current);
                  // Thread check comes first, before any player state is read or changed.
                  impl.verifyApplicationThread();
                  int playbackState = impl.getPlaybackState();
                  // Audio focus is updated with playWhenReady false, and its result is passed on
                  // to updatePlayWhenReady.
                  int focusResult = impl.audioFocusManager.updateAudioFocus(playbackState, false);
                  // A focus result of -1 selects reason code 2. Any other result selects 1.
                  impl.updatePlayWhenReady(false, focusResult, focusResult != -1 ? 1 : 2);
                  break;
               }
               default:
                  break;
            }
            return;
         case 1:
            current = this.player;
            switch (event) {
               case ON_RESUME:
                  ((PlayerHolder)current).resume();
                  break;
               case ON_PAUSE: {
                  ExoPlayerImpl impl = (ExoPlayerImpl)((PlayerHolder)current);
                  impl.verifyApplicationThread();
                  int playbackState = impl.getPlaybackState();
                  int focusResult = impl.audioFocusManager.updateAudioFocus(playbackState, false);
                  impl.updatePlayWhenReady(false, focusResult, focusResult != -1 ? 1 : 2);
                  break;
               }
               default:
                  break;
            }
            return;
         default:
            current = this.player;
            switch (event) {
               case ON_RESUME:
                  ((PlayerHolder)current).resume();
                  break;
               case ON_PAUSE: {
                  ExoPlayerImpl impl = (ExoPlayerImpl)((PlayerHolder)current);
                  impl.verifyApplicationThread();
                  int playbackState = impl.getPlaybackState();
                  int focusResult = impl.audioFocusManager.updateAudioFocus(playbackState, false);
                  impl.updatePlayWhenReady(false, focusResult, focusResult != -1 ? 1 : 2);
                  break;
               }
               default:
                  break;
            }
            return;
      }
   }
}
