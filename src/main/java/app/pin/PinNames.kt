package app.pin

/*
 * Maps the compiled build's made-up name app.pin.MapConfig onto the library's class: the paged
 * items of a lazy list (the profiles to follow's suggestions, which MultiStepLambda kind 7 reads
 * as mapConfig and app.search.ScreenLambda2 kind 4 hands on).
 */
typealias MapConfig = app.feed.PagingItems

/**
 * The insets of the map's movable content, which MultiStepLambda's kind 6 keeps inside the map's
 * size (the compiled build names this holder app.pin.MapConfig too): the app's standard margin.
 */
object MapInsets {
    val horizontalInset = app.theme.AppSpacing.horizontal
    val verticalInset = app.theme.AppSpacing.horizontal
}
