// Maps the compiled build's made-up name of the home filters' view model (app.search.ComposableContentLambda's
// tag 23) onto app.home's, which holds and stores the filters.
package app.homefiltersmodel

typealias HomeFiltersViewModel = app.home.HomeViewModel
