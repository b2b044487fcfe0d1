package semantics

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.text
import androidx.compose.ui.text.AnnotatedString

/* Maps the compiled build's made-up names of ui's semantics (package semantics) onto its public API. */
typealias SemanticsScope = SemanticsPropertyReceiver

/** Sets the node's text. */
fun SemanticsScope.setText(value: String) {
    text = AnnotatedString(value)
}

object ModifierFactory {
    /** Modifier.semantics(mergeDescendants, properties). */
    fun semantics(modifier: Modifier, mergeDescendants: Boolean, properties: (Any?) -> Any?) =
        modifier.semantics(mergeDescendants) { properties(this) }
}

typealias SemanticsModifiers = ModifierFactory
