/*
 * Draws the game-detail top bar as a composable lambda. It unpacks four untyped arguments
 * (padding, a height callback, the Composer and change flags) and merges in whether each of the
 * first two changed. It then either skips the group or passes the response's title, first gallery
 * image URL and audio URL, the favorite state and a no-op action into DetailTopBar.
 */
package app.game.launch

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController
import app.support.DetailTopBar
import app.compose.runComposable
import app.ui.compose.GameDetailCallback
import cz.ixderen.arthur.data.model.response.GameDetailResponse

class GameDetailContent(
    private val response: GameDetailResponse?,
    private val apiClient: NavHostController,
    private val gameId: Int,
    private val favoriteState: MutableState<Boolean>,
    private val viewModel: GameDetailViewModel,
    private val listState: MutableState<*>,
) : (Any?, Any?, Any?, Any?) -> Any? {

    override fun invoke(paddingArg: Any?, onTopBarHeightArg: Any?, composerArg: Any?, flagsArg: Any?): Any? {
        // Padding may arrive as any Number and is narrowed to Float; a non-Number argument throws
        // ClassCastException.
        val padding = (paddingArg as Number).toFloat()
        @Suppress("UNCHECKED_CAST")
        val onTopBarHeight = onTopBarHeightArg as (Any?) -> Any?
        val composer = composerArg as Composer
        val flags = (flagsArg as Number).toInt()

        // Merge the change flags of both arguments; skip when nothing changed.
        var mergedFlags = flags
        // Bit 4 or bit 2 is set from composer.changed(padding) only when the caller left bits 14 unset.
        if ((flags and 14) == 0) {
            mergedFlags = flags or (if (composer.changed(padding)) 4 else 2)
        }
        // The callback gets the same test in the 112 field, giving 32 when it changed and 16 when
        // not; e.g. flags 0 with both arguments changed merge to 4 or 32 = 36.
        if ((flags and 112) == 0) {
            mergedFlags = mergedFlags or (if (composer.changed(onTopBarHeight)) 32 else 16)
        }
        // The body is skipped only when the masked flags equal 146 and composer.skipping is true. In
        // that case composer.skipToGroupEnd() runs instead.
        if ((mergedFlags and 731) != 146 || !composer.skipping) {
            // A null response or game gives an empty title, while headerUrl and contentAudioUrl
            // stay null.
            val title = response?.game?.nazev ?: ""
            val isFavorite = favoriteState.value as Boolean
            val headerUrl = response?.game?.firstGalleryItem?.url
            val contentAudioUrl = response?.game?.contentAudioUrl
            val noop = NoOpLambda.NO_OP_PRIMARY

            // The padding and callback bits are shifted left by 3 into the 112 and 896 fields, and
            // a constant is added; e.g. merged 36 shifts to 288, which keeps 32 and 256, giving
            // 288 or 0x6d87000.
            runComposable(composer, ((mergedFlags shl 3) and 112) or 0x6d87000 or ((mergedFlags shl 3) and 896)) { DetailTopBar(
                title, padding, { onTopBarHeight(it) }, apiClient, false,
                gameId, false, false, { noop() },
                GameDetailCallback(viewModel, gameId, listState, 3),
                isFavorite, headerUrl, contentAudioUrl,
            ) }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
