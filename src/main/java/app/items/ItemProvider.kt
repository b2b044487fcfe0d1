// Written from its caller (app.dispatch.UiActionLambda's kind 20, which only hands it on): the compiled build's class is not in the tree.
package app.items

/** What StringResources.Screen is given; nothing reads a member of it. */
class ItemProvider
