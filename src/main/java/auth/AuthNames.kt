// Maps the compiled build's made-up names of package auth onto the tree's own: the view model of the
// sign-in and of the missing profile data (app.login's SignInViewModel), whose jobs these are.
package auth

typealias AuthViewModel = app.login.SignInViewModel
