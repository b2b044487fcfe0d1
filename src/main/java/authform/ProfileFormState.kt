// Written from its caller (MultiActionLambda kind 5), because the compiled build's class is not in the tree.
package authform

import app.cache2.PasswordState
import app.ui.input.SelectionHolder

/** The profile form's fields (the names and the gender chosen) and what runs once it is sent. */
class ProfileFormState(
    val firstname: PasswordState,
    val lastname: PasswordState,
    val selection: SelectionHolder,
    val onSubmit: () -> Unit,
)
