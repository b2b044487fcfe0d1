package app.screen

/**
 * Holds all data needed to render a game question screen.
 */
data class ScreenData(
    val questionTitle: String?,
    val questionText: String?,
    val questionText2: String?,
    val buttonText: String?,
    val logoUrl: String?,
    val logoAuthor: String?,
    val avatarUrl: String?,
    val avatarAuthor: String?,
    val footerText: String?
)
