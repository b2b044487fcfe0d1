package app.home

import androidx.navigation.NavHostController
import cz.ixderen.arthur.data.model.local.HomeFilters
import kotlin.jvm.internal.Lambda
import tasks.TaskLauncher
import taskscopes.BoundScope

/**
 * One-argument callback shared by several uses. Kind decides how target, source and holder are
 * cast, so each constructor must store them in the slots its kind expects. A mismatched pairing
 * fails with ClassCastException only when invoke runs.
 * Kinds 1 to 9 and the text field's edits stand in ScreenCallbacksLibrary.kt (see build-excludes.txt).
 */
class ScreenCallbacks : Lambda<Any?>, (Any?) -> Any? {
    val kind: Int
    val target: Any?
    val source: Any?
    val holder: Any?

    constructor(target: Any?, source: Any?, holder: Any?, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
        this.source = source
        this.holder = holder
    }

    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                // Kind 0 launches a save of the received filters in the target scope. The
                // coroutine itself pops the back stack once the save completes.
                val homefilters = arg as HomeFilters
                val savefilterscoroutine =
                    SaveFiltersCoroutine(
                        (source as HomeViewModel),
                        homefilters,
                        (holder as NavHostController),
                        null,
                    )
                val scope = target as BoundScope
                TaskLauncher.launch(scope, null, 0, savefilterscoroutine, 3)
                return Unit
            }
            else -> return Unit
        }
    }
}
