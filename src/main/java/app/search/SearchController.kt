// Written from its caller (app.search.ScreenLambda's kind 8, which only casts to it): the compiled build's class is not in the tree.
package app.search

/** The search controller that ComposeMapInterop.MapContent is handed; nothing reads a member of it. */
class SearchController
