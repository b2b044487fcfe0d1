package r0

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import app.common.util.PagerStates

/* Maps the compiled build's shrunk names of foundation's pager (package r0) onto it. */
typealias A_2 = PagerState

object D_2 {
    /** rememberPagerState(initialPage) { pageCount() }. */
    fun a(initialPage: Int, pageCount: () -> Any?, composer: Composer, defaults: Int): PagerState =
        PagerStates.rememberPagerState(initialPage, { pageCount() as Int }, composer, 0)
}

/** The scope of a pager's page (gallery.PagerPageLambda case 1). */
typealias r_2 = androidx.compose.foundation.pager.PagerScope
