// Maps the compiled build's shrunk names of package r6 onto the app's classes: a_2 is the add sheet's
// view model (addsheet.AddSheetViewModel), its e() the input that the sheet's launcher is started with.
package r6

typealias a_2 = addsheet.AddSheetViewModel

fun a_2.e(): Any? = launchInput
