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

/** The holder that keeps each key's saved state (SaveableStateHolder). */
typealias SaveableStates = androidx.compose.runtime.saveable.SaveableStateHolder

/** SaveableStateProvider in the compiled form that its restart lambda (app.search.MultiCaseLambda case 9) calls. */
fun androidx.compose.runtime.saveable.SaveableStateHolder.Provide(key: Any?, content: androidx.compose.runtime.internal.ComposableLambda, composer: androidx.compose.runtime.Composer, changed: Int) =
    app.compose.runComposable(composer, changed) { SaveableStateProvider(key!!) { content.invoke(androidx.compose.runtime.currentComposer, 0) } }
