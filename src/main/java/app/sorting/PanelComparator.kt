package app.sorting

import cz.ixderen.arthur.data.model.response.GameDetailResponse

/**
 * Orders a game's stops as the game plays them: by their sort order, those without one last. The
 * game detail picks its map pin from the first (kind 4).
 */
class PanelComparator(private val kind: Int) : Comparator<GameDetailResponse.Gamepanel> {
    override fun compare(a: GameDetailResponse.Gamepanel, b: GameDetailResponse.Gamepanel): Int =
        compareValues(a.sortOrder ?: Int.MAX_VALUE, b.sortOrder ?: Int.MAX_VALUE)
}
