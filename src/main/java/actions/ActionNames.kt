package actions

/*
 * Maps the compiled build's made-up name of a picker's target field (package actions) onto the built
 * one: the 'OK' of the time and date pickers (app.ui.follow.FollowContentLambda's kinds 7 and 8, on
 * J1.f_2) fills it, as app.action.TimeConfirmButton and DateToConfirmButton fill their DataInputState.
 */
typealias PendingAction = app.cache2.DataInputState
