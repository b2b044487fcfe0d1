// Maps the compiled build's made-up name of a hand-built layout node's last update (outline.NodeUpdates)
// onto the runtime's Updater.set and ui's SkippableUpdater, as Layout's inlined body runs them.
package outline

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import app.compose.SkippableUpdater

object NodeUpdates {
    /**
     * Sets [value] on the node through [setter], enables reuse again, as ReusableComposeNode does
     * after its update, then hands the modifier's updater on.
     */
    internal fun <T, V> setLast(composer: Composer, value: V, setter: T.(V) -> Unit, updaterComposer: Composer): SkippableUpdater {
        Updater<T>(composer).set(value, setter)
        composer.enableReusing()
        return SkippableUpdater(updaterComposer)
    }
}
