// Written from its caller (MultiActionLambda kind 4), because the compiled build's class is not in the tree.
package authform

import app.cache2.PasswordState

/** The sign-in form's fields: the e-mail and the password. */
class SignInFormState(val email: PasswordState, val password: PasswordState)
