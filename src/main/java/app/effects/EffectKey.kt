// Written from its caller (app.search.ScreenLambda's kind 19, which only casts to it): the compiled build's class is not in the tree.
package app.effects

/** The key of ComposeNavigationSideEffect.Effect; nothing reads a member of it. */
class EffectKey
