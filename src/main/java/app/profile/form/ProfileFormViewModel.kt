package app.profile.form

// The registration steps' view model (ProfileScreenLambda's step flow) under its other name.
typealias ProfileFormViewModel = app.login.SignInViewModel
