// Written from its callers (app.photos.ConstantProviderLambda): the compiled build's body is not in the tree.
package assets

/**
 * The values that app.photos.ConstantProviderLambda supplies: [count], the ints that its Count picks one of at
 * random, and [label], what its Label returns. Nothing in the tree gives either, so they hold none.
 */
object AppAssets {
    val count: Collection<Int> = emptyList()

    val label: Any? = null
}
