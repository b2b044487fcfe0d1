package suggestions

// Maps the compiled build's made-up name of a suggestion's follow-state initializer onto the class
// that holds it.

/** rememberSaveable's initializer of a suggested profile's followed flag. */
typealias SuggestionStateInit = app.profiles.follow.IsFollowedStateLambda
