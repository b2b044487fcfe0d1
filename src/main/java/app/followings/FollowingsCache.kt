package app.followings

/** The followings of a given user, FeatureFactory's 22: Aa.b. */
typealias FollowingsCache = Aa.b
