package U9

/* Maps the compiled build's shrunk lambda class U9.h_2 onto the profile's follow error that it holds. */
typealias h_2 = app.home4.FollowErrorContent
