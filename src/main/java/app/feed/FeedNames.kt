package app.feed

// Maps the compiled build's made-up names in the home feed onto the classes that hold them.

/** The effect that runs once a suggested profile's follow succeeded: flips its flag, clears the followings cache. */
typealias SuggestionFollowEffect = ProfileFollowToggle
