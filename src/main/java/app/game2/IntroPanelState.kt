package app.game2

/**
 * The game map's intro texts: the game's title and subtitle, and the name of the panel that a
 * notification opened.
 */
class IntroPanelState {
    var title: String = ""
    var subtitle: String = ""
    var panelName: String = ""
}
