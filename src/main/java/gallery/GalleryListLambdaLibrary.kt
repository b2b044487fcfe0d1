package gallery

/**
 * The last case of [GalleryListLambda], moved here: it calls O5.K_2.M(u4.d_2(...)), merged names
 * of the compiled build matched to no class. Not built (see build-excludes.txt).
 */
class GalleryListLambdaLibrary(val galleryItems: kotlin.collections.List<*>) : Function2<Any?, Any?, Any?> {
    override fun invoke(o1: Any?, o2: Any?): Any? {
        return run {
            o1 as String?
            val position = o2 as Int?
            O5.K_2.M(u4.d_2(position, 7, galleryItems))
            Unit
        }
    }
}
