// Maps the compiled build's shrunk names of package D9 onto the app's own classes.
package D9

import app.cache.SubmitSuspend

/**
 * SubmitSuspend in its compiled form: the suspend call of [caseIndex] on [receiver] (0 an
 * action's update, 1 a place's), with its continuation (null until it runs).
 */
fun s_2(receiver: Any, arg: Int, payload: Any?, completion: Any?, caseIndex: Int) = SubmitSuspend(receiver, arg, payload, caseIndex)
