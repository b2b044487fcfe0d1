package app.media

import androidx.media3.ui.PlayerControlView

/** The audio player's controls: media3-ui's own. */
typealias AudioControlView = PlayerControlView
