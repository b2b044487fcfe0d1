package app.quest

/**
 * Data class to hold all text content for a screen.
 */
data class ScreenTexts(
    val header: String?,
    val content: String?,
    val footer: String?,
    val anotherText: String?,
    val buttonText: String?
)
