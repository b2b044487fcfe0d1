package app.pin

/*
 * Maps the compiled build's made-up name app.pin.MapConfig onto the library's class: the paged
 * items of a lazy list (the profiles to follow's suggestions, which MultiStepLambda kind 7 reads
 * as mapConfig and app.search.ScreenLambda2 kind 4 hands on).
 */
typealias MapConfig = app.feed.PagingItems
