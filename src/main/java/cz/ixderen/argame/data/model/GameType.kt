package cz.ixderen.argame.data.model

/**
 * How a game orders its panels, by the game's game_type code: in any order, in sequence where a
 * visit counts, or in sequence where each panel must be completed.
 */
enum class GameType(val code: String) {
    UNORGANIZED("unorganized"),
    SEQUENTIAL("sequential"),
    SEQUENTIAL_MANDATORY("sequential_mandatory"),
}
