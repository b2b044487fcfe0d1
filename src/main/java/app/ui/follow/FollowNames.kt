package app.ui.follow

/** The follower lists' view model, which the follower row's confirmed unfollow (DispatchContentLambda) names here. */
typealias FollowViewModel = app.follow.FollowViewModel

/** A screen's data in any of its states, as FollowContentLambda's restarts hand it on. */
typealias Data = cz.ixderen.arthur.data.model.local.Data<*>

/** The composer's empty slot (Composer.Empty), as FollowContentLambda's remembers compare it. */
typealias U_2 = Any?
