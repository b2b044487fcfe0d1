package app.ui2

/**
 * Each list is indexed by an offset in its own source text, and entries may be null.
 */
internal data class Transformation(
    /**
     * The formatted text.
     */
    val formatted: String?,
    /**
     * Maps offset counts in the original text to offset counts in the formatted text.
     */
    val originalToTransformed:  ArrayList<Int?>,
    /**
     * Maps offset counts in the formatted text to offset counts in the original text.
     */
    val transformedToOriginal: ArrayList<Int?>
)
