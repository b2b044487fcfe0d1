/*
 * Builds the detail route by filling both placeholders and navigates there. For example, objectId
 * 7 and initialPage 2 give main/gallery/detail?objectId=7&initialPage=2.
 */
package gallery

import androidx.navigation.NavHostController

class NavigateToDetailLambda(
    val navHost: NavHostController,
    val objectId: Int,
    val initialPage: Int,
) : Function0<Unit> {
    override fun invoke() {
        val target = "main/gallery/detail?objectId={objectId}&initialPage={initialPage}"
            .replace("{objectId}", objectId.toString())
            .replace("{initialPage}", initialPage.toString())
        navHost.navigate(target)
    }
}
