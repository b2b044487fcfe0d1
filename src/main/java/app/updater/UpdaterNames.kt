package app.updater

import androidx.compose.runtime.Composer

/* Maps the compiled build's made-up holder of package app.updater onto A0's mapping of the node updater. */
object UpdaterHelpers {
    /** Sets the node's [value] through [setter], then gives the SkippableUpdater that the materializer takes. */
    internal fun <T, V> setAndWrap(composer: Composer, value: V, setter: T.(V) -> Unit, updaterComposer: Composer) =
        A0.b.m(composer, value, setter, updaterComposer)
}
