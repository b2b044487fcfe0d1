package C1

/* Maps the compiled build's shrunk lambda class C1.b onto the profile's follow button that it holds. */
typealias b = app.home4.FollowButtonContent
