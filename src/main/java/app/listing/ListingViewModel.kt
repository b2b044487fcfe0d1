package app.listing

/** FeatureFactory's name for its view model 23, Hilt's key S9.n. */
typealias ListingViewModel = S9.n

/**
 * The place card's visited-flag callback (kind 5, on the view model and the item's index): the card
 * itself records the visit (checkItemVisited), and the built place lists do nothing more.
 */
@Suppress("UNUSED_PARAMETER")
fun ItemClickAction(viewModel: app.ui2.CachedViewModel, index: Int, kind: Int): (Boolean) -> Unit =
    app.home2.IgnoreBooleanAction.INSTANCE
