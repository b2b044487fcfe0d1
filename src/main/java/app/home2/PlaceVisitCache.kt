package app.home2

import app.navigation.AppViewModel

/**
 * After a place card's visit was answered: the place's cached detail (and its visited flag) is
 * dropped, so the detail screen loads the new state. [visited] is the card's new flag.
 */
fun AppViewModel.checkItemVisited(visited: Boolean, id: Int) {
    clearObjectCache(id)
}
