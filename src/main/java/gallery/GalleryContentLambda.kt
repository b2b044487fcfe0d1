/*
 * Builds the gallery content for given padding from a Data state. The three invoke arguments are
 * padding, composer and an Int of flags, and the flags are widened before use. On success, a list
 * is derived from the response's events and handed, with padding, navHost and selectedIndex, to
 * L.e_2.j. Otherwise a padded container is emitted, and the current Data goes to jb.b.c and then
 * jb.b.b.
 */
package gallery

import E0.D0_2
import E0.E
import E0.M
import E0.O
import E0.P
import E0.Q
import E0.W
import E0.Z
import E0.g
import E0.h0
import E0.k0
import E0.n
import E0.o
import E0.s
import E0.Z_2
import E0.p_2
import E0.q_2
import V3.B_2
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.oldv2app.ObjectEventPagingV2Response
import cz.ixderen.arthur.data.model.oldv2app.ObjectEventV2
import j1.X_2
import n0.S_2
import androidx.compose.foundation.layout.b

class GalleryContentLambda(
    val navHost: B_2,
    val selectedIndex: Int,
    val dataState: androidx.compose.runtime.State<*>,
) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(o1: Any?, o2: Any?, o3: Any?) {
        val padding = o1 as S_2
        val composer = o2 as p_2
        var changedFlags = (o3 as Number).toInt()
        // Mask 14 keeps bits 2, 4 and 8. When all three are clear, 4 is ORed in if
        // composer.g(padding) is true, and 2 otherwise.
        if (changedFlags and 14 == 0) {
            changedFlags = changedFlags or if (composer.g(padding)) 4 else 2
        }
        // Mask 91 keeps the bits 1, 2, 8, 16 and 64, and only a masked value of 18 lets
        // composer.E() decide. For example, o3 = 16 with g false gives 18, while o3 = 0 gives at
        // most 4, so content is built.
        if (changedFlags and 91 == 18 && composer.E()) {
            composer.Q()
        } else {
            // A null or non-Data state value throws here. The type argument is not checked by the
            // cast.
            val data = dataState.value as Data<ObjectEventPagingV2Response>
            if (data.isSuccess()) {
                var items = com.mapbox.maps.extension.style.layers.a_2.j(1597799529, 1597799691, composer)
                // The list is recomputed only when a_2.j returns E0.l_2.a. Any other returned
                // value is used as items and must be a List, or the cast below throws.
                if (items == E0.l_2.a) {
                    val response = data.value
                    // Va.u_2.w is the fallback when the response, its events, the value from
                    // Va.m_2.b0 or its gallery is null.
                    items = if (response == null) Va.u_2.w
                    else response.getEvents()?.let { Va.m_2.b0(it) as ObjectEventV2? }?.getGallery()
                        ?: Va.u_2.w
                    composer.h0(items)
                }
                composer.s(false)
                // Only bits 2, 4 and 8 of the widened flags pass on, with 576 added. For example,
                // flags 4 become 4 or 576 = 580.
                L.e_2.j(
                    padding, navHost, items as kotlin.collections.List<*>, selectedIndex, composer,
                    changedFlags and 14 or 576,
                )
                composer.s(false)
            } else {
                // This branch reads dataState.value again for each call rather than reusing data.
                composer.W(1597799923)
                val modifier = Q0.j_2.a
                val boxModifier = androidx.compose.foundation.layout.a_2.i(
                    androidx.compose.foundation.layout.c.b, padding
                )
                val center = Q0.a_2.X
                composer.W(733328855)
                val measurePolicy = n0.n.c(center, false, composer)
                composer.W(-1323940314)
                // compoundKey is read before Z() and before the node is emitted, so the comparison
                // with composer.M() below uses this earlier value.
                val compoundKey = composer.P
                val localMap = composer.o()
                val constructor = l1.i_2.b
                val content = X_2.j(boxModifier)
                composer.Z()
                if (composer.O) {
                    composer.n(constructor)
                } else {
                    composer.k0()
                }
                q_2.U(composer, l1.i_2.f, measurePolicy)
                q_2.U(composer, l1.i_2.e, localMap)
                val setKey = l1.i_2.i
                if (composer.O || composer.M() != compoundKey) {
                    com.mapbox.maps.extension.style.layers.a_2.t(compoundKey, composer, compoundKey, setKey)
                }
                com.mapbox.maps.extension.style.layers.a_2.u(0, content, D0_2(composer), composer, 2058660585)
                val boxScope = androidx.compose.foundation.layout.b.a
                // jb.b.c and jb.b.b get the same modifier from boxScope.b with center, and they
                // run in this order after a_2.u.
                jb.b.c(
                    boxScope.b(modifier, center),
                    dataState.value as Data<ObjectEventPagingV2Response>,
                    composer,
                    64,
                    0,
                )
                jb.b.b(
                    boxScope.b(modifier, center),
                    dataState.value as Data<ObjectEventPagingV2Response>,
                    null,
                    composer,
                    64,
                    4,
                )
                com.mapbox.maps.extension.style.layers.a_2.v(composer, false, true, false, false)
                composer.s(false)
            }
        }
    }
}
