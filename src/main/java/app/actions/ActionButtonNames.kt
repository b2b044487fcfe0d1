package app.actions

import cz.ixderen.arthur.data.model.local.Data

/** The registration's bottom action button: its label and whether it may be pressed. */
class ActionButtonState(val text: String, val enabled: Boolean)

/** A press of the action button, or its request's answer. */
typealias ActionHandler = () -> Unit

/** Told each new state of the button's request. */
typealias ActionButtonCallbacks = (Data<*>) -> Unit
