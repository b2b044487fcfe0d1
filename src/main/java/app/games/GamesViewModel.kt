package app.games

/** The games list: the home pager's games page, whose view model reloads it. */
typealias GamesViewModel = app.ui.game.GameListViewModel
