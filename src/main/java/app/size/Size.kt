package app.size

data class Size(
    val width: Dimension,
    val height: Dimension
) {
    companion object {
        @JvmField
        val DEFAULT = Size(Dimension.Default, Dimension.Default)
    }
}
