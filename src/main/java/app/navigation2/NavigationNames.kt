// Maps the compiled build's made-up name of androidx.navigation's NavController onto the library's
// class.
package app.navigation2

typealias NavController = androidx.navigation.NavController
