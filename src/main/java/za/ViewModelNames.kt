package za

// Maps the compiled build's shrunk name za.a_2 onto the tree's own: the followers' view model.

typealias a_2 = app.feed.main.FeedMainViewModel
