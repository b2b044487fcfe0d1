// Its default kind, a second copy of media3-ui 1.4.1's private PlayerNotificationManager$PlayerListener.onEvents (javap), is left out of the build in PlayerEventListenerLibrary (see README).
package app.support;

import androidx.compose.runtime.MutableFloatState;

import androidx.media3.common.Player;

import androidx.media3.common.Player.Events;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import player.MediaUri;
import player.PlaybackErrorState;
import androidx.media3.common.PlaybackException;
import player.PlayerErrorState;
import androidx.media3.common.Player.PositionInfo;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;

import androidx.media3.common.text.CueGroup;

import android.os.Handler;

import java.util.List;

/**
 * Player.Listener whose only behaviour is in onPositionDiscontinuity, where kind 0 resets a float
 * state to 0. Every other callback here, including onEvents, returns without acting for every
 * kind.
 */
public final class PlayerEventListener implements Player.Listener {
   /**
    * Selects the behaviour: 0 enables the reset in onPositionDiscontinuity, and any other value,
    * negative ones included, falls to default branches that do nothing.
    */
   public final int kind;
   /**
    * Untyped so that one class can serve every kind. For kind 0 it must be a non-null
    * MutableFloatState, because it is cast without a check and a wrong value fails only at the
    * first discontinuity. Other kinds never read it.
    */
   public final Object target;

   /**
    * Takes target before kind, the reverse of the field order; nothing is validated here.
    */
   public PlayerEventListener(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   // Unused no-op callbacks, one per listener variant.

   private final void onVolumeChangedForRefresh(float volume) {
   }

   private final void onCuesChangedForProgress(List cues) {
   }

   private final void onEventsForProgress(Events events) {
   }

   private final void onIsLoadingChangedForProgress(boolean isLoading) {
   }

   private final void onIsLoadingChangedForRefresh(boolean isLoading) {
   }

   private final void onPlayingChangedForProgress(boolean isPlaying) {
   }

   private final void onPlayingChangedForRefresh(boolean isPlaying) {
   }

   private final void onMediaItemTransitionForProgress(MediaItem mediaItem, int reason) {
   }

   private final void onMediaItemTransitionForRefresh(MediaItem mediaItem, int reason) {
   }

   private final void onTracksChangedForProgress(Tracks tracks) {
   }

   private final void onTracksChangedForRefresh(Tracks tracks) {
   }

   private final void onTrackSelectionChangedForProgress(TrackSelectionParameters selection) {
   }

   private final void onTrackSelectionChangedForRefresh(TrackSelectionParameters selection) {
   }

   private final void onDeviceVolumeChangedForProgress(int volume, boolean muted) {
   }

   private final void onDeviceVolumeChangedForRefresh(int volume, boolean muted) {
   }

   private final void onMediaMetadataChangedForProgress(MediaMetadata mediaMetadata) {
   }

   private final void onMediaMetadataChangedForRefresh(MediaMetadata mediaMetadata) {
   }

   private final void onPlaybackStateChangedForProgress(int playbackState) {
   }

   private final void onPlaybackStateChangedForRefresh(int playbackState) {
   }

   private final void onRepeatModeChangedForProgress(int repeatMode) {
   }

   private final void onRepeatModeChangedForRefresh(int repeatMode) {
   }

   private final void onPlayerErrorForProgress(PlaybackException error) {
   }

   private final void onMediaItemChangedForProgress(MediaUri mediaUri) {
   }

   private final void onPlayerErrorForRefresh(PlaybackException error) {
   }

   private final void onPlayerErrorChangedForProgress(PlaybackException error) {
   }

   private final void onMediaItemChangedForRefresh(MediaUri mediaUri) {
   }

   private final void onPlayerErrorChangedForRefresh(PlaybackException error) {
   }

   private final void onCuesForProgress(CueGroup cues) {
   }

   private final void onPlayWhenReadyChangedForProgress(int reason, boolean playWhenReady) {
   }

   private final void onPlayWhenReadyChangedForRefresh(int reason, boolean playWhenReady) {
   }

   private final void onPositionDiscontinuityForRefresh(int reason, PositionInfo oldPosition, PositionInfo newPosition) {
   }

   private final void onSkipSilenceForProgress() {
   }

   private final void onSkipSilenceForRefresh() {
   }

   private final void onAudioSessionIdChangedForProgress(int audioSessionId) {
   }

   private final void onAudioSessionIdChangedForRefresh(int audioSessionId) {
   }

   private final void onLoadingChangedForProgress(boolean isLoading) {
   }

   private final void onLoadingChangedForRefresh(boolean isLoading) {
   }

   private final void onShuffleModeChangedForProgress(boolean shuffleModeEnabled) {
   }

   private final void onShuffleModeChangedForRefresh(boolean shuffleModeEnabled) {
   }

   private final void onSurfaceSizeChangedForProgress(int width, int height) {
   }

   private final void onSurfaceSizeChangedForRefresh(int width, int height) {
   }

   private final void onPlaybackSuppressionReasonChangedForProgress(int reason) {
   }

   private final void onPlaybackSuppressionReasonChangedForRefresh(int reason) {
   }

   private final void onPlaybackErrorChangedForProgress(PlaybackErrorState state) {
   }

   private final void onPlaybackErrorChangedForRefresh(PlaybackErrorState state) {
   }

   private final void onCuesChangedForRefresh(List cues) {
   }

   private final void onPlayerErrorStateChangedForProgress(PlayerErrorState state) {
   }

   private final void onPlayerErrorStateChangedForRefresh(PlayerErrorState state) {
   }

   private final void onVideoSizeChangedForProgress(VideoSize videoSize) {
   }

   private final void onCuesForRefresh(CueGroup cues) {
   }

   private final void onVideoSizeChangedForRefresh(VideoSize videoSize) {
   }

   private final void onVolumeChangedForProgress(float volume) {
   }

   /**
    * Neither position nor the reason affects the result, so a seek, an item transition and any
    * other jump are all handled alike.
    */
   @Override
   public final void onPositionDiscontinuity(PositionInfo oldPosition, PositionInfo newPosition, int reason) {
      switch (this.kind) {
         // Writes 0 whatever the previous value was; repeated discontinuities just write 0 again.
         case 0:
            float playerHeight = DetailScreenKt.VideoPlayerHeight;
            ((MutableFloatState)this.target).setValue(0.0F);
            return;
         // Kinds other than 0 ignore discontinuities and never touch target.
         default:
            return;
      }
   }

   @Override
   public final void onSurfaceSizeChanged(int width, int height) {
   }

   @Override
   public final void onMediaItemTransition(MediaItem mediaItem, int reason) {
   }

   /**
    * This CueGroup overload and the List overload below are both empty, so cues are ignored
    * whichever one the player calls.
    */
   @Override
   public final void onCues(CueGroup cues) {
   }

   /**
    * Errors arrive through this method and onPlayerErrorChanged, which can also report a cleared
    * error as null. Both are empty, so no kind reacts to playback failures.
    */
   @Override
   public final void onPlayerError(PlaybackException error) {
   }

   /**
    * onIsLoadingChanged and the older onLoadingChanged both stay empty, so neither loading
    * callback has any effect.
    */
   @Override
   public final void onIsLoadingChanged(boolean isLoading) {
   }

   @Override
   public final void onPlaybackStateChanged(int playbackState) {
   }

   public final void onPlayerErrorStateChanged(PlayerErrorState state) {
   }

   @Override
   public final void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
   }

   @Override
   public final void onIsPlayingChanged(boolean isPlaying) {
   }

   @Override
   public final void onTracksChanged(Tracks tracks) {
   }

   public final void onMediaItemChanged(MediaUri mediaUri) {
   }

   @Override
   public final void onDeviceVolumeChanged(int volume, boolean muted) {
   }

   @Override
   public final void onVolumeChanged(float volume) {
   }

   @Override
   public final void onRepeatModeChanged(int repeatMode) {
   }

   @Override
   public final void onLoadingChanged(boolean isLoading) {
   }

   @Override
   public final void onAudioSessionIdChanged(int audioSessionId) {
   }

   @Override
   public final void onTrackSelectionParametersChanged(TrackSelectionParameters selection) {
   }

   @Override
   public final void onPlaybackSuppressionReasonChanged(int reason) {
   }

   @Override
   public final void onVideoSizeChanged(VideoSize videoSize) {
   }

   public final void onPlaybackErrorChanged(PlaybackErrorState state) {
   }

   @Override
   public final void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
   }

   @Override
   public final void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
   }

   @Override
   public final void onCues(List cues) {
   }

   /**
    * Gets the player and the events batched since the last call. Both branches break without
    * reading either, so nothing is added on top of the single callbacks.
    */
   @Override
   public final void onEvents(Player player, Events events) {
      switch (this.kind) {
         // Kind 0 does all its work in onPositionDiscontinuity and leaves the batch unread.
         case 0:
            break;
         default:
            // The refresh on a PlayerNotificationManager's private handler: PlayerEventListenerLibrary.
            break;
      }
   }

   /**
    * The parameters come playWhenReady first, then reason, unlike the reason-first private helper
    * above.
    */
   @Override
   public final void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
   }

   @Override
   public final void onPlayerErrorChanged(PlaybackException error) {
   }
}
