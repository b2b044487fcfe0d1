package app.strings

/* Maps the compiled build's made-up holder of ui's string resources (app.strings.StringResources) onto resources.Strings. */
typealias StringResources = resources.Strings
