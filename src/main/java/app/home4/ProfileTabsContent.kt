/*
 * Emits two tabs of fixed 48f height that share selectedTab, pagerState and coroutineScope. The
 * first tab is passed as selected when selectedTab.k() is 0 and the second when it is 1. Each tab
 * gets its own ProfileTabClick.
 */
package app.home4

import C0.w4_2
import E0.e0_2
import E0.*
import kotlin.jvm.internal.Lambda

// Tab row content: kind 0 uses this screen's tab labels, any other kind the labels from ya
class ProfileTabsContent(
    val kind: Int,
    val selectedTab: e0_2,
    val pagerState: r0.A_2,
    val coroutineScope: xb.e_2,
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {

    override fun invoke(o1: Any?, o2: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = o1 as E0.p_2
                // The second argument is masked with 0xb. A value of 2 gives 2, and if
                // composer.E() is also true only composer.Q() is called. A value of 3 gives 3, so
                // both tabs are always emitted.
                if (((o2 as Number).toInt() and 0xb) == 2 && composer.E()) {
                    composer.Q()
                } else {
                    val tab = selectedTab
                    val firstSelected = tab.k() == 0
                    val scope = coroutineScope
                    val pager = pagerState
                    // Kind 0 uses ProfileTabClick kinds 0 and 1, and the other kind uses 2 and 3.
                    // Every handler gets the same tab state, pager and scope.
                    val onFirstClick = ProfileTabClick(0, tab, pager, scope)
                    val modifier = Q0.j_2.a
                    val fillWidth = j0.r_2.H(modifier, 1.0f)
                    val height = 48f
                    w4_2.a(firstSelected, onFirstClick, androidx.compose.foundation.layout.c.e(fillWidth, height), false, 0L, 0L, null, ProfileComposables.firstTab, composer, 12582912)
                    w4_2.a(tab.k() == 1, ProfileTabClick(1, tab, pager, scope), androidx.compose.foundation.layout.c.e(j0.r_2.H(modifier, 1.0f), height), false, 0L, 0L, null, ProfileComposables.secondTab, composer, 12582912)
                }
                return Unit
            }
            else -> {
                val composer = o1 as E0.p_2
                if (((o2 as Number).toInt() and 0xb) == 2 && composer.E()) {
                    composer.Q()
                } else {
                    val tab = selectedTab
                    val firstSelected = tab.k() == 0
                    val scope = coroutineScope
                    val pager = pagerState
                    // This branch matches kind 0 step for step apart from labels and click kinds,
                    // so a layout change has to be made in both branches.
                    val onFirstClick = ProfileTabClick(2, tab, pager, scope)
                    val modifier = Q0.j_2.a
                    val fillWidth = j0.r_2.H(modifier, 1.0f)
                    val height = 48f
                    w4_2.a(firstSelected, onFirstClick, androidx.compose.foundation.layout.c.e(fillWidth, height), false, 0L, 0L, null, ya.j_2.a, composer, 12582912)
                    w4_2.a(tab.k() == 1, ProfileTabClick(3, tab, pager, scope), androidx.compose.foundation.layout.c.e(j0.r_2.H(modifier, 1.0f), height), false, 0L, 0L, null, ya.j_2.b, composer, 12582912)
                }
                return Unit
            }
        }
    }
}
