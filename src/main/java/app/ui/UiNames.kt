package app.ui

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/* Maps the compiled build's made-up names of package app.ui onto ui's: an alignment and the empty modifier; the form fields' holder (CheckBindingAdapters) is app.form's. */
typealias CheckBindingAdapters = app.form.CheckBindingAdapters

object BoxAlignment {
    val TOP_START: Alignment = Alignment.TopStart
}

/** The empty modifier (Modifier's companion) that chains start from. */
object ModifierRoot {
    val INSTANCE: Modifier = Modifier
}
