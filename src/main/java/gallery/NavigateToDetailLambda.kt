package gallery

import V3.B_2

class NavigateToDetailLambda(
    val navHost: B_2,
    val objectId: Int,
    val initialPage: Int,
) : Function0<Unit> {
    override fun invoke() {
        // objectId=7, initialPage=3 gives main/gallery/detail?objectId=7&initialPage=3.
        val target = "main/gallery/detail?objectId={objectId}&initialPage={initialPage}"
            .replace("{objectId}", objectId.toString())
            .replace("{initialPage}", initialPage.toString())
        B_2.m(navHost, target, null, 6)
    }
}
