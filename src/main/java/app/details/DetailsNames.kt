// Maps the compiled build's made-up names of package app.details onto the details screens in the tree.
package app.details

/** A details screen's view model (DetailScreens.Screen): the data it loads and shows. */
typealias DetailViewModel = DetailsViewModel
