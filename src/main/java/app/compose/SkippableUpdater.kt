/*
 * Wraps a Composer in a data class; of() only calls the constructor.
 */
package app.compose

import androidx.compose.runtime.Composer

internal data class SkippableUpdater(val composer: Composer) {
    companion object {
        fun of(composer: Composer): SkippableUpdater = SkippableUpdater(composer)
    }
}
