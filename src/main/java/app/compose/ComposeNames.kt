package app.compose

/* The compiled build's readable made-up names of Compose runtime classes (app.compose), mapped onto them. */
typealias Composer = androidx.compose.runtime.Composer
typealias MutableState<T> = androidx.compose.runtime.MutableState<T>

/** The runtime's helpers under the compiled build's made-up holder name. */
object ComposerUtils {
    /** updateChangedFlags: the changed flags a restart lambda hands back to its composable. */
    fun updateChangedFlags(flags: Int): Int = E0.q_2.W(flags)
}

/** Composer.skipping. */
fun Composer.isSkipping(): Boolean = skipping
