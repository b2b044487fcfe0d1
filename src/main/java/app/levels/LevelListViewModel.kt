package app.levels

/**
 * A list of levels that sets its screen up (ActionDispatcher's variants 11 and 12); no screen of
 * the app holds one, so nothing implements it yet.
 */
interface LevelListViewModel {
    fun setupUi()
}
