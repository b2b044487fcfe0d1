package cz.ixderen.arthur.ui.content.auth

// The registration's view model is the sign-in screen's: app.login.SignInViewModel holds the
// registration draft's store (registrationStorage), the e-mail check (userState), the avatar's
// upload (avatarState) and the client the device token goes through (authApi).
typealias RegistrationViewModel = app.login.SignInViewModel
