// Maps the compiled build's made-up names of runtime-saveable (package app.saveable) onto its
// public API.
package app.saveable

import androidx.compose.runtime.saveable.SaverScope

/** The scope a Saver's save runs in (listSaver's save lambda receives it). */
typealias SaveHolder = SaverScope

/** The scope that checks what can be saved: the SaverScope itself. */
val SaverScope.saver: SaverScope get() = this

/** SaverScope.canBeSaved. */
fun SaverScope.canSave(value: Any): Boolean = canBeSaved(value)
