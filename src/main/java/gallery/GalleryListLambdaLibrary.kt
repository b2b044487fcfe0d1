package gallery

/**
 * The last case of [GalleryListLambda], moved here: facebook-core's own (String, Integer) lambda of
 * AppEventsConversionsAPITransformerWebRequests, merged into it
 * ($transformGraphRequestAndSendToCAPIGEndPoint$1$1, javap of facebook-core 17.0.0). It runs on
 * Utility.runOnNonUiThread (O5.K_2.M) the SDK's runnable (u4.d_2 kind 7), which reads the SDK's
 * private ACCEPTABLE_HTTP_RESPONSE and calls its internal handleError; no public API does the
 * same. Not built (see build-excludes.txt).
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
