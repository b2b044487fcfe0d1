/*
 * Produces one pager page in a mode fixed by the constructor used. In mode 0, the GalleryItemV2 at
 * the page index supplies a URL for a.a_2.f, with a modifier that holds a NavigateToDetailLambda
 * for (pageIndex, page). In mode 1, pagerState.l is called with the page number. Pages 0 and 1
 * then get an object of za.a_2 or Aa.b built from the owner returned by L2.b.a, and hand it to
 * their own function. Other pages emit only a W and s pair.
 */
package gallery

import E0.e0_2
import E0.E
import E0.Q
import E0.W
import E0.e
import E0.g
import E0.l
import E0.s
import Q0.b
import a.b
import a.f
import androidx.compose.foundation.layout.d
import androidx.compose.foundation.layout.l
import androidx.lifecycle.e
import com.bumptech.glide.Q
import app.profile.ui.getUrl
import E0.p_2
import V3.B_2
import cz.ixderen.arthur.data.model.oldv2app.GalleryItemV2

class PagerPageLambda : Function4<Any?, Any?, Any?, Any?, Any?> {
    /**
     * Set to 1 by the pagerState constructor and 0 by the items constructor, so items is non-null
     * exactly when caseIndex is 0.
     */
    val caseIndex: Int
    val navHost: B_2
    val pageIndex: Int
    val pagerState: Any?
    val items: kotlin.collections.List<*>?

    constructor(
        navHost: B_2,
        pageIndex: Int,
        pagerState: e0_2,
    ) {
        caseIndex = 1
        this.navHost = navHost
        this.pageIndex = pageIndex
        this.pagerState = pagerState
        items = null
    }

    constructor(items: kotlin.collections.List<*>, navHost: B_2, pageIndex: Int) {
        caseIndex = 0
        this.items = items
        this.navHost = navHost
        this.pageIndex = pageIndex
        pagerState = null
    }

    override fun invoke(o1: Any?, o2: Any?, o3: Any?, o4: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val pagerScope = o1 as p0.l_2
                val page = (o2 as Number).toInt()
                val composer = o3 as p_2
                val flags = (o4 as Number).toInt()

                // When bits 2, 4 and 8 of flags are clear, 4 or 2 is added from
                // composer.g(pagerScope); otherwise flags pass through.
                val dirty = if (flags and 14 == 0) (if (composer.g(pagerScope)) 4 else 2) or flags else flags
                // Bits 16, 32 and 64 are filled the same way, with 32 or 16 from composer.e(page).
                // Both checks read the original flags.
                val checked = if (flags and 112 == 0) dirty or (if (composer.e(page)) 32 else 16) else dirty
                // Mask 731 keeps the bits 1, 2, 8, 16, 64, 128 and 512. For example, flags 128
                // with g and e false give 130 and then 146, so composer.E() decides. Flags 0 with
                // g true give 20, which masks to 16, so the page is built.
                if (checked and 731 == 146 && composer.E()) {
                    composer.Q()
                } else {
                    // An out-of-range page or a non-GalleryItemV2 entry throws here.
                    val galleryItem = items!![page] as GalleryItemV2
                    composer.W(1869445242)
                    val url = galleryItem.getUrl()
                    // pageIndex becomes objectId and the current page becomes initialPage in the
                    // route.
                    val argsLambda = NavigateToDetailLambda(navHost, pageIndex, page)
                    // The navigation lambda is only stored in this modifier; it runs only if what
                    // a_2.f builds invokes it.
                    val modifier = androidx.compose.foundation.a_2.f(
                        androidx.compose.foundation.layout.a_2.d(
                            androidx.compose.foundation.layout.a_2.l(Q0.j_2.a, 2, 0.0f, 2)
                                .b(androidx.compose.foundation.layout.c.a)
                        ),
                        false,
                        argsLambda,
                        7,
                    )

                    a.a_2.f(
                        modifier,
                        url,
                        null,
                        null,
                        composer,
                        0,
                        12,
                    )
                    composer.s(false)
                }
            }
            else -> {
                val pagerScope = o1 as r0.r_2
                val count = (o2 as Number).toInt()
                val composer = o3 as p_2
                val flags = (o4 as Number).toInt()

                (pagerState as e0_2).l(count)
                val index = pageIndex
                val navController = navHost
                // Each branch closes every W it opens with s(false), and changes must keep them
                // paired.
                when (count) {
                    0 -> {
                        composer.W(350829365)
                        composer.W(1890788296)
                        // A null owner throws IllegalStateException, so no page is built.
                        val owner = L2.b.a(composer)
                            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                        val key = L.e_2.x(owner, composer)
                        composer.W(1729797275)
                        // owner.e() supplies the extras only when owner is an
                        // androidx.lifecycle.j_2; otherwise K2.a_2.b is used.
                        val extras = if (owner is androidx.lifecycle.j_2) owner.e() else K2.a_2.b
                        val vm = com.bumptech.glide.d_2.Q(
                            za.a_2::class.java,
                            owner,
                            key,
                            extras,
                            composer,
                        )
                        composer.s(false)
                        composer.s(false)
                        // The stored pageIndex is passed here, not the page number.
                        com.bumptech.glide.c.b(navController, vm as za.a_2, index, composer, 8)
                        composer.s(false)
                    }
                    1 -> {
                        // Same steps as page 0, with Aa.b and a.a_2.b.
                        composer.W(350829610)
                        composer.W(1890788296)
                        val owner = L2.b.a(composer)
                            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                        val key = L.e_2.x(owner, composer)
                        composer.W(1729797275)
                        val extras = if (owner is androidx.lifecycle.j_2) owner.e() else K2.a_2.b
                        val vm = com.bumptech.glide.d_2.Q(
                            Aa.b::class.java,
                            owner,
                            key,
                            extras,
                            composer,
                        )
                        composer.s(false)
                        composer.s(false)
                        a.a_2.b(navController, vm as Aa.b, index, composer, 8)
                        composer.s(false)
                    }
                    else -> {
                        composer.W(350829846)
                        composer.s(false)
                    }
                }
            }
        }
        // Both modes return Unit.
        return Unit
    }
}
