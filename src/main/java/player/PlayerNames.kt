// Written from its callers; the compiled build's body is not in the tree. The compiled build's made-up
// names of package player that no media3 type fits: the arguments of PlayerEventListener's three
// no-op callbacks that media3's Player.Listener lacks (its other names are media3's own types).
package player

/** The argument of PlayerEventListener.onMediaItemChanged, which reads none of its members. */
class MediaUri

/** The argument of PlayerEventListener.onPlaybackErrorChanged, which reads none of its members. */
class PlaybackErrorState

/** The argument of PlayerEventListener.onPlayerErrorStateChanged, which reads none of its members. */
class PlayerErrorState
