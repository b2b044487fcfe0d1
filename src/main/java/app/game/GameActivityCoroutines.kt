package app.game

/**
 * Loads the game into the screen's view model as the screen is created, so the panel screens can
 * mark their panel visited, answered or achieved in its saved state.
 */
suspend fun onCreateCoroutine(activity: GameActivity<*>) {
    activity.state.loadGame()
}

/** Reloads the game on every return to the screen, so progress saved by other screens shows. */
suspend fun onResumeCoroutine(activity: GameActivity<*>) {
    activity.state.loadGame()
}
