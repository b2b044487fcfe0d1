// Maps the compiled build's shrunk names of foundation's lazy layout package (q0) onto its public API.
package q0

/** The items a lazy layout keeps composed while they are pinned (LazyLayoutPinnedItemList). */
@OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
typealias C_2 = androidx.compose.foundation.lazy.layout.LazyLayoutPinnedItemList

// ---- com.bumptech.glide.ComposeUiUtils.showDataScreen.

/** The restart of the paged list of profiles to follow (app.profiles.follow.FollowSuggestionsRestart). */
typealias v_2 = app.profiles.follow.FollowSuggestionsRestart
