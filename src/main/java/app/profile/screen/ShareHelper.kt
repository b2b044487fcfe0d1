// Written from its caller (app.ui.compose.ComposeLambda's case 10, which only hands it on): the compiled build's class is not in the tree.
package app.profile.screen

/** What a share area is given; nothing reads a member of it. */
class ShareHelper
