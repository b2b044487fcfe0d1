package app.util

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import app.support.ImageHeight
import app.theme.AppTypography
import app.theme.appColors
import coil.compose.AsyncImage
import cz.ixderen.argame.data.LocalGameDataRepo
import cz.ixderen.arthur.R
import cz.ixderen.arthur.data.model.GalleryItem
import cz.ixderen.arthur.data.model.oldv2app.GalleryItemV2

private const val FOUND_OBJECTS = "found_objects"

/** The header photo of a detail screen. */
@Composable
fun GalleryItemImage(item: GalleryItem, modifier: Modifier) = HeaderImage(item.imageUrl, modifier)

@Composable
fun GalleryItemV2Image(item: GalleryItemV2, modifier: Modifier) = HeaderImage(item.url, modifier)

@Composable
private fun HeaderImage(url: String?, modifier: Modifier) {
    AsyncImage(url, null, modifier.fillMaxWidth().height(ImageHeight.dp), contentScale = ContentScale.Crop)
}

/** Switches game mode on or off, stored for the next screens; the object's found mark stays. */
fun toggleGameMode(context: Context, gameObjectId: String, enabled: MutableState<Boolean>) {
    enabled.value = !enabled.value
    LocalGameDataRepo(context).setGameModeEnabled(enabled.value)
}

/** While game mode is on, an object whose detail is opened counts as found; [found] tells whether it is. */
fun syncGameObject(gameObjectId: String, context: Context, enabled: MutableState<Boolean>, found: MutableState<Boolean>) {
    val prefs = LocalGameDataRepo(context).gamePrefs
    var foundIds = prefs.getStringSet(FOUND_OBJECTS, emptySet())!!
    if (enabled.value && gameObjectId !in foundIds) {
        foundIds = foundIds + gameObjectId
        prefs.edit().putStringSet(FOUND_OBJECTS, foundIds).apply()
    }
    found.value = gameObjectId in foundIds
}

/** The "game mode" badge of the top bar; a tap switches game mode off. */
@Composable
fun GameModeBadge(context: Context, enabled: MutableState<Boolean>) {
    Text(
        stringResource(R.string.game_mode),
        Modifier
            .background(appColors.primary, RoundedCornerShape(12.dp))
            .clickable {
                enabled.value = false
                LocalGameDataRepo(context).setGameModeEnabled(false)
            }
            .padding(horizontal = 8.dp, vertical = 4.dp),
        color = appColors.alwaysLight,
        style = AppTypography.label
    )
}

/** The view that shows [player] playing [url]; a jump in the position restarts [progress] from 0. */
fun createPlayerView(context: Context, player: ExoPlayer, url: String?, progress: MutableFloatState): PlayerView {
    if (url != null) {
        player.setMediaItem(MediaItem.fromUri(url))
        player.prepare()
    }
    player.addListener(object : Player.Listener {
        override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {
            progress.floatValue = 0f
        }
    })
    return PlayerView(context).apply { this.player = player }
}
