// Maps the compiled build's shrunk names of Compose's animation core (androidx.compose.animation.core)
// onto the library's public API.
package f0

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector

/** Animatable: a value animated towards its targets. */
typealias b<T, V> = Animatable<T, V>

/** Animatable.value, its current value. */
fun <T, V : AnimationVector> Animatable<T, V>.d(): T = value
