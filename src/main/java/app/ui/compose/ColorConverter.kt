// Written from its caller (StyledTextLambda, which only hands it on to StyledTexts.styledText): the compiled build's class is not in the tree.
package app.ui.compose

/** What StyledTexts.styledText is given last; nothing reads a member of it. */
class ColorConverter
