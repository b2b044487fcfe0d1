// Written from its caller (ComposeLambdaDispatcher's case 0) because the compiled build's class is not in the tree.
package app.followings

/** What UiHelpers.setupNavigationHost is handed beside its nav controller; nothing reads a member of it. */
class ScreenModel
