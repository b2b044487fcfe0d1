package assets

/**
 * The photo collage's sample values, which ConstantProviderLambda supplies: the counts of hidden
 * photos that one is picked from at random, and the label of a photo.
 */
object AppAssets {
    val count: List<Int> = (1..9).toList()

    const val label = "Photo"
}
