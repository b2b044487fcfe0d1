/*
 * Feeds each debug flag value to mapUpdates, cancelling the earlier handling when a newer value
 * arrives.
 */
package app.game2

import app.location3.DebugFlags
import cz.ixderen.argame.ui.content.map.GameMapActivity
import kotlinx.coroutines.flow.collectLatest

suspend fun GameMapActivity.showMapCoroutine() {
    DebugFlags.flag.collectLatest(mapUpdates(this))
}
