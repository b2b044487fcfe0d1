/*
 * Stores every argument of ClassRef.InputField so the Compose runtime can re-run that call, as a
 * (Composer, Int) function, when its scope recomposes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // updateChangedFlags is internal to the runtime, as in E0/ComposeNames.kt

package app.cache2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.input.ClassRef
import v0.O_2

/** Recomposition callback that re-invokes the input field composable. */
class InputFieldLambda(
    val modifier: Modifier,
    val value: String,
    val onValueChange: (String) -> Unit,
    val label: String?,
    val keyboardType: Int,
    val enabled: Boolean,
    val imeAction: Int,
    val handle: O_2,
    val changed: Int,
    val changed1: Int,
) : (Composer, Int) -> Unit {

    /**
     * The composerChanged argument is not used; the flags come from the stored values.
     */
    override fun invoke(composer: Composer, composerChanged: Int): Unit {
        // ORs in 1, setting the lowest bit, before updateChangedFlags, e.g. changed 6 becomes 7;
        // changed1 is passed through as stored.
        val i: Int = updateChangedFlags(changed or 1)
        ClassRef.InputField(
            modifier = this.modifier,
            value = this.value,
            onValueChange = this.onValueChange,
            label = this.label,
            keyboardType = this.keyboardType,
            enabled = this.enabled,
            imeAction = this.imeAction,
            handle = this.handle,
            composer = composer,
            changed = i,
            changed1 = this.changed1,
        )
    }
}
