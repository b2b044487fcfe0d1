/*
 * Navigation action that maps an integer kind to one NavHostController operation, letting one
 * class serve many buttons. Most kinds navigate to a fixed route string, and some share a
 * destination: 1 and 23 go to developer, 0 and 3 to login, 8 and 22 to backendUsage. Kind 7 pops
 * the back stack, kind 19 applies settings navigation options, and any unlisted kind opens profile
 * editing.
 */
package app.map

import androidx.navigation.NavHostController
import androidx.navigation.NavInflater
import androidx.navigation.navOptions
import app.navigation.NavOptionsLambdas

class RouteNavigator(
    private val kind: Int,
    private val navigator: NavHostController,
) : () -> Any? {

    /**
     * The result is whatever the chosen call returns, typed Any? because the branches differ, e.g.
     * popBackStack yields a Boolean while navigate yields Unit.
     */
    override fun invoke(): Any? = when (kind) {
        1 -> navigator.navigate("main/developer")
        8 -> navigator.navigate("main/backendUsage")
        23 -> navigator.navigate("main/developer")
        22 -> navigator.navigate("main/backendUsage")
        25 -> navigator.navigate("main/menu/privacy-policy")
        21 -> navigator.navigate("main/menu/about")
        18 -> navigator.navigate("main/menu/leaderboard")
        20 -> navigator.navigate("main/menu/follow-requests")
        2 -> navigator.navigate("register/email")
        3 -> navigator.navigate("login")
        24 -> navigator.navigate("register")
        15 -> navigator.navigate("main/home/search")
        14 -> navigator.navigate("main/home/filters")
        16 -> navigator.navigate("main/home/follow-suggestions")
        7 -> navigator.popBackStack()
        5 -> NavInflater(navigator.context, navigator.navigatorProvider)
        6, 17 -> navigator.navigate("augmentedReality?objectId={objectId}")
        4 -> navigator.navigate("create_group")
        19 -> navigator.navigate("main/menu/settings", navOptions(NavOptionsLambdas.settings))
        0 -> navigator.navigate("login")
        // Kinds 9 to 13 fill the address picker route template and vary only the type, e.g. kind
        // 10 gives main/pick/address?type=place&isNew=false; isNew is false in every one.
        9 -> navigator.navigate(
            "main/pick/address?type={type}&isNew={isNew}"
                .replace("{type}", "event_action")
                .replace("{isNew}", "false")
        )
        10 -> navigator.navigate(
            "main/pick/address?type={type}&isNew={isNew}"
                .replace("{type}", "place")
                .replace("{isNew}", "false")
        )
        11 -> navigator.navigate(
            "main/pick/address?type={type}&isNew={isNew}"
                .replace("{type}", "post")
                .replace("{isNew}", "false")
        )
        12 -> navigator.navigate(
            "main/pick/address?type={type}&isNew={isNew}"
                .replace("{type}", "post")
                .replace("{isNew}", "false")
        )
        13 -> navigator.navigate(
            "main/pick/address?type={type}&isNew={isNew}"
                .replace("{type}", "null")
                .replace("{isNew}", "false")
        )
        else -> navigator.navigate("main/profile/edit")
    }
}
