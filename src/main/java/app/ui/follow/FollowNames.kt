package app.ui.follow

/** The follower lists' view model, which the follower row's confirmed unfollow (DispatchContentLambda) names here. */
typealias FollowViewModel = app.follow.FollowViewModel
