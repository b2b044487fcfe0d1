/*
 * Packs the arguments of two different composable calls into the same untyped slots, tagged by
 * mode, and unpacks them in invoke with casts matching what each public constructor stored. The
 * primary constructor is private, so mode is only ever 0 or 1 and each cast finds the type it
 * expects.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // updateChangedFlags is internal to the runtime, as in E0/ComposeNames.kt

package app.cache2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.form.CheckBindingAdapters
import app.location.DraftData
import app.ui2.GalleryButton
import z1.C_2

/** Recomposition callback shared by the password field (mode 0) and the gallery button (mode 1). */
class PasswordFieldLambda private constructor

     (
    val mode: Int,
    val modifier: Modifier,
    val label: String,
    val enabled: Boolean,
    val secondary: Any?,
    val data: Any?,
    val content: Any?,
    val source: Any?,

    val flags: Int,
) : (Composer, Int) -> Unit {
    // Mode 0: text goes to secondary, inputState to data, config to content, fieldOptions to
    // source and changed to flags.
    constructor(
        modifier: Modifier,
        label: String,
        text: String,
        inputState: PasswordState,
        config: BaseConfig,
        enabled: Boolean,
        fieldOptions: C_2,
        changed: Int,
    ) : this(0, modifier, label, enabled, text, inputState, config, fieldOptions, changed) {

    }

    // Mode 1: button goes to secondary, onClick to data, draft to content, options to source and
    // defaults to flags.
    constructor(
        button: GalleryButton,
        modifier: Modifier,
        onClick: () -> Unit,
        enabled: Boolean,
        draft: DraftData,
        options: List<*>,
        label: String,
        changed: Int,
        defaults: Int,
    ) : this(1, modifier, label, enabled, button, onClick, draft, options, defaults) {

    }


        override fun invoke(composer: Composer, composerChanged: Int): Unit = when (this.mode) {
            0 -> {
                // Sets the lowest bit of the stored flags before updateChangedFlags, as the input
                // field does.
                val i: Int = updateChangedFlags(flags or 1)
                CheckBindingAdapters.PasswordField(
                    modifier,
                    this.label,
                    this.secondary as String,
                    this.data as PasswordState,
                    this.content as BaseConfig,
                    this.enabled,
                    this.source as C_2,
                    composer,
                    i,
                )
            }
            else -> {
                // Passes a fixed value through updateChangedFlags and hands the stored flags on as
                // the last argument.
                val i: Int = updateChangedFlags(1609729)
                (secondary as GalleryButton).Content(
                    modifier,
                    data as () -> Unit,
                    enabled,
                    content as DraftData,
                    source as List<*>,
                    label,
                    composer,
                    i,
                    flags,
                )
            }
        }
    }
