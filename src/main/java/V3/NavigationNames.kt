package V3

// Maps the compiled build's shrunk names of package V3 (navigation-compose) onto its public API.

typealias B_2 = androidx.navigation.NavHostController
