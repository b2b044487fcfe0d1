package app.navigation

// The registration steps' controllers (ProfileScreenLambda's step flow): the app's root one and the
// steps' own.
typealias FlowController = androidx.navigation.NavHostController
