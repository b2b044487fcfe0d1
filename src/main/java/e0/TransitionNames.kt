package e0

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut

/* Maps the compiled build's shrunk names of animation's enter and exit transitions (package e0) onto them; the specs the compiled calls leave out keep their defaults. */
object x_2 {
    fun c(animationSpec: Any?, defaults: Int) = fadeIn()

    fun d(animationSpec: Any?, defaults: Int) = fadeOut()

    fun e(animationSpec: Any?, defaults: Int) = scaleIn()

    fun f() = scaleOut()
}

/** EnterTransition.plus. */
fun EnterTransition.a(other: EnterTransition) = plus(other)

/** ExitTransition.plus. */
fun ExitTransition.a(other: ExitTransition) = plus(other)

/** The scope of AnimatedVisibility's content. */
typealias p_2 = androidx.compose.animation.AnimatedVisibilityScope

// ---- app.ui.compose.ComposeSlotLambda's branch 11.

/** The compiled build's lambda class e0.c built as branch 11's row content (kind 8 on its items and its refresh action). */
fun c(items: List<*>?, kind: Int, refreshAction: ((Any?) -> Any?)?) = app.lists.ItemRowContent(items, refreshAction)
