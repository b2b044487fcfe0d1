/*
 * Holds a single session identifier string for a game group.
 */
package cz.ixderen.argame.data.model

data class GameGroupConfig(
    val sessionId: String
)
