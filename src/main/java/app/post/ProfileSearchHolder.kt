// Written from its callers (app.search.ComposeActionLambda's case 10, UiHelpers.drawProfileSearch) because the
// compiled build's body is not in the tree: no member of it is called, so it holds none.
package app.post

/** What a profile search is drawn for; its callers read nothing of it. */
class ProfileSearchHolder
