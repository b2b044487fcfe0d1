package N9

// The registration's e-mail page names its view model by the compiled build's shrunk name.
typealias K = app.login.SignInViewModel
