package k9

/* Maps the compiled build's shrunk lambda class k9.f_2 onto the click of a profile's follower counts that it holds. */
typealias f_2 = app.home4.FollowsClick
