package gallery

import cz.ixderen.arthur.data.model.oldv2app.GalleryItemV2

object GalleryItemKeyLambda :
    Function3<Any?, Any?, Any?, Any?> {
    /**
     * The arguments are only cast-checked; every call returns p0.b(1).
     */
    override fun invoke(o1: Any?, o2: Any?, o3: Any?): Any? {
        o1 as p0.u_2
        (o2 as Number).toInt()
        o3 as GalleryItemV2
        return p0.b(1)
    }
}
