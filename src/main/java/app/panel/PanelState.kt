package app.panel

/**
 * What the home tab's sliding panel (AppUtils.AnimatedPanel, under the page tabs) shows. No caller
 * or comment of the compiled build tells what it held, so it holds nothing and the home tab keeps
 * it hidden.
 */
class PanelState
