package game.quest

import cz.ixderen.argame.data.model.response.GameActivityResponse

// Maps the compiled build's name of the question screens' answer handling onto the tree's.

/** The bound references' name for handleResponse: the answer's result closes the question. */
fun BaseQuestActivity<*>.showResponse(response: GameActivityResponse?) = handleResponse(response)
