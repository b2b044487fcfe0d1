package app.entries

// Maps the compiled build's made-up names of the entry list (ComposeItemLambda's branch 5, which
// SwitchLambda's kind 8 hands a snapshot list and a Ba.z_2): an entry is an item of that list, of
// no type that a caller names, and the list's "view model" is the Ba.z_2 that the row hands its
// entry when selected, a lambda of one argument.

typealias Entry = Any

typealias EntriesViewModel = Ba.z_2
