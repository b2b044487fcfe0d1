/*
 * Registers screen destinations on a NavGraphBuilder. The root instance adds the detail, creation,
 * search, see-all, map, gallery and group routes, and the other adds the four main tabs. Which set
 * is added depends only on the constructor used, and the work happens when invoke is handed a
 * builder. Each route declares its arguments with a Navigation type, so values written in the
 * route text reach the back-stack entry already parsed. Content is produced at composition time by
 * ComposeRouteDestination or ComposeDestinationContent, which receive the navController, sometimes
 * systemBars, a kind number and the entry.
 */
package app.navigation

import androidx.compose.runtime.currentComposer
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.state.SystemBarsController

/**
 * kind is set only by the two public constructors: 0 for the root routes and 1 for the tabs. Both
 * constructors take the same two types, so swapping the argument order at a call site switches
 * which set of routes is built.
 */
class SearchHeaderContent private constructor(
    private val kind: Int,
    private val systemBars: SystemBarsController,
    private val navController: NavHostController
) : (NavGraphBuilder) -> Unit {

    // Builds the root navigation graph.
    constructor(
        systemBars: SystemBarsController,
        navController: NavHostController
    ) : this(0, systemBars, navController)

    // Builds the nested graph of the main tabs.
    constructor(
        navController: NavHostController,
        systemBars: SystemBarsController
    ) : this(1, systemBars, navController)

    /**
     * Only registers destinations. The lambdas given to composable are stored and run later, when
     * their route is shown, and again on each recomposition of that destination.
     */
    override fun invoke(graphBuilder: NavGraphBuilder) {
        // Any kind other than 0 takes the tab branch, so only kind 0 adds the root routes.
        when (kind) {
            0 -> {
                // The receiver is the animated content scope that Navigation supplies and it is
                // the back-stack entry. Both go, with currentComposer and 0, to a
                // ComposeRouteDestination that is built anew on each composition of this
                // destination.
                graphBuilder.composable("main") {
                    ComposeRouteDestination(systemBars, navController)(this, it, currentComposer, 0)
                }

                // Argument lists are built once while the graph is built. Every route gets its own
                // list, so changing one route's arguments leaves other routes with
                // identical-looking lists unchanged.
                val argumentBuildersList0 = listOf(
                    navArgument("objectId") { type = NavType.StringType }
                )
                // objectId is a path segment, so comments/abc matches with objectId "abc", while
                // comments/ with nothing after it does not reach this destination.
                graphBuilder.composable("comments/{objectId}", arguments = argumentBuildersList0) {
                    // ComposeDestinationContent calls differ only in their number and entry.
                    // Numbers 0 through 23 each appear exactly once across both branches, so the
                    // number is what tells the destinations apart.
                    ComposeDestinationContent(navController, 11, it)
                }

                // Passing null for these two transitions leaves them to whatever the NavHost
                // defines instead of a transition specific to this route.
                graphBuilder.composable("register", enterTransition = null, popEnterTransition = null) {
                    ComposeDestinationContent(navController, 14, it)
                }

                graphBuilder.composable("register/email") {
                    ComposeDestinationContent(navController, 16, it)
                }

                graphBuilder.composable("login") {
                    // login passes number 24 in the navController-first shape, while the root main
                    // route above uses the systemBars-first shape with no number.
                    ComposeRouteDestination(navController, systemBars, 24)(this, it, currentComposer, 0)
                }

                graphBuilder.composable("register/missing-profile-data") {
                    ComposeDestinationContent(navController, 22, it)
                }

                graphBuilder.composable("main/profile/edit") {
                    ComposeDestinationContent(navController, 0, it)
                }

                val argumentBuildersList1 = listOf(
                    navArgument("userId") { type = NavType.StringType }
                )
                // userId is read as a String, so main/profile/map?userId=u1 puts the text u1 in
                // the entry.
                graphBuilder.composable("main/profile/map?userId={userId}", arguments = argumentBuildersList1) {
                    ComposeDestinationContent(navController, 1, it)
                }

                val argumentBuildersList2 = listOf(
                    navArgument("userId") { type = NavType.StringType },
                    navArgument("userName") { type = NavType.StringType }
                )
                // Arguments are matched by name, not position, so a list naming userId first still
                // fits a route that writes userName first.
                graphBuilder.composable("profile/follows?userName={userName}&userId={userId}", arguments = argumentBuildersList2) {
                    ComposeRouteDestination(navController, systemBars, 0)(this, it, currentComposer, 0)
                }

                // As on register, the null popExitTransition falls back to the NavHost's own
                // transition.
                graphBuilder.composable("main/menu/settings", popExitTransition = null) {
                    ComposeRouteDestination(navController, systemBars, 1)(this, it, currentComposer, 0)
                }

                graphBuilder.composable("main/menu/leaderboard") {
                    ComposeDestinationContent(navController, 2, it)
                }

                graphBuilder.composable("main/menu/follow-requests") {
                    ComposeDestinationContent(navController, 3, it)
                }

                graphBuilder.composable("main/menu/about") {
                    ComposeDestinationContent(navController, 4, it)
                }

                graphBuilder.composable("main/menu/privacy-policy") {
                    ComposeDestinationContent(navController, 5, it)
                }

                graphBuilder.composable("main/developer") {
                    ComposeDestinationContent(navController, 6, it)
                }

                graphBuilder.composable("main/backendUsage") {
                    ComposeDestinationContent(navController, 7, it)
                }

                graphBuilder.composable("main/home/filters") {
                    ComposeDestinationContent(navController, 8, it)
                }

                graphBuilder.composable("main/home/search") {
                    ComposeRouteDestination(navController, systemBars, 3)(this, it, currentComposer, 0)
                }

                val argumentBuildersList3 = listOf(
                    navArgument("query") { type = NavType.StringType }
                )
                // Every see-all route takes the search text as query, so text holding a raw & or #
                // would be cut short in the route unless it is URI-encoded.
                graphBuilder.composable("see-all/places?query={query}", arguments = argumentBuildersList3) {
                    ComposeRouteDestination(navController, systemBars, 4)(this, it, currentComposer, 0)
                }

                val argumentBuildersList4 = listOf(
                    navArgument("query") { type = NavType.StringType }
                )
                graphBuilder.composable("see-all/tracks?query={query}", arguments = argumentBuildersList4) {
                    ComposeRouteDestination(navController, systemBars, 5)(this, it, currentComposer, 0)
                }

                val argumentBuildersList5 = listOf(
                    navArgument("query") { type = NavType.StringType; nullable = true },
                    navArgument("placeId") { type = NavType.StringType; nullable = true }
                )
                // placeId is a String here but an Int on main/place and main/place/map, so a value
                // cannot carry over between them with the same type. Navigation reads the text
                // "null", which the search's see-all passes for no place and a place's see-all for
                // no query, as a null string.
                graphBuilder.composable("see-all/actions?query={query}&placeId={placeId}", arguments = argumentBuildersList5) {
                    ComposeRouteDestination(navController, systemBars, 6)(this, it, currentComposer, 0)
                }

                val argumentBuildersList6 = listOf(
                    navArgument("query") { type = NavType.StringType }
                )
                graphBuilder.composable("see-all/profiles?query={query}", arguments = argumentBuildersList6) {
                    ComposeRouteDestination(navController, systemBars, 7)(this, it, currentComposer, 0)
                }

                graphBuilder.composable("main/home/follow-suggestions") {
                    ComposeDestinationContent(navController, 9, it)
                }

                val argumentBuildersList7 = listOf(
                    navArgument("type") { type = NavType.StringType },
                    navArgument("isNew") { type = NavType.BoolType }
                )
                // type arrives as text and isNew as a Boolean: BoolType reads true or false, so
                // ...&isNew=true gives true.
                graphBuilder.composable("main/pick/address?type={type}&isNew={isNew}", arguments = argumentBuildersList7) {
                    ComposeDestinationContent(navController, 10, it)
                }

                val argumentBuildersList8 = listOf(
                    navArgument("type") { type = NavType.StringType }
                )
                graphBuilder.composable("main/pick/location?type={type}", arguments = argumentBuildersList8) {
                    ComposeRouteDestination(navController, systemBars, 8)(this, it, currentComposer, 0)
                }

                val argumentBuildersList9 = listOf(
                    navArgument("objectId") { type = NavType.StringType }
                )
                // objectId is a String here and on comments, but an Int on gallery and bug-report,
                // so the same name has no single type across the graph.
                graphBuilder.composable("augmentedReality?objectId={objectId}", arguments = argumentBuildersList9) {
                    ComposeRouteDestination(navController, systemBars, 9)(this, it, currentComposer, 0)
                }

                val argumentBuildersList10 = listOf(
                    navArgument("profileId") { type = NavType.StringType }
                )
                // profileId is a required path segment, like objectId on comments.
                graphBuilder.composable("otherProfile/{profileId}", arguments = argumentBuildersList10) {
                    ComposeDestinationContent(navController, 12, it)
                }

                graphBuilder.composable("main/creation") {
                    ComposeRouteDestination(navController, systemBars, 10)(this, it, currentComposer, 0)
                }

                // Navigation does not allow nullable on IntType, BoolType or FloatType, so an id
                // that may be absent, like objectId here, is declared as a nullable String.
                val argumentBuildersList11 = listOf(
                    navArgument("isUploadingImages") { type = NavType.BoolType },
                    navArgument("objectId") { type = NavType.StringType; nullable = true },
                    navArgument("type") { type = NavType.StringType }
                )
                graphBuilder.composable("main/creation/photos-edit?isUploadingImages={isUploadingImages}&objectId={objectId}&type={type}", arguments = argumentBuildersList11) {
                    ComposeRouteDestination(navController, systemBars, 11)(this, it, currentComposer, 0)
                }

                val argumentBuildersList12 = listOf(
                    navArgument("isUploadingImages") { type = NavType.BoolType },
                    navArgument("objectId") { type = NavType.StringType; nullable = true },
                    navArgument("type") { type = NavType.StringType }
                )
                // These are the same three arguments as photos-edit, declared again in a list of
                // their own, so the two routes drift apart if only one list is changed.
                graphBuilder.composable("main/creation/photos?isUploadingImages={isUploadingImages}&objectId={objectId}&type={type}", arguments = argumentBuildersList12) {
                    ComposeRouteDestination(navController, systemBars, 12)(this, it, currentComposer, 0)
                }

                val argumentBuildersList13 = listOf(
                    navArgument("postId") { type = NavType.StringType; nullable = true }
                )
                // postId is nullable, so the entry may hold null for it.
                graphBuilder.composable("main/creation/post?postId={postId}", arguments = argumentBuildersList13) {
                    ComposeRouteDestination(navController, systemBars, 13)(this, it, currentComposer, 0)
                }

                val argumentBuildersList14 = listOf(
                    navArgument("objectId") { type = NavType.StringType; nullable = true }
                )
                // The place and event creation routes also take a nullable String objectId, while
                // the place and event detail and map routes use Int ids.
                graphBuilder.composable("main/creation/place?objectId={objectId}", arguments = argumentBuildersList14) {
                    ComposeRouteDestination(navController, systemBars, 14)(this, it, currentComposer, 0)
                }

                val argumentBuildersList15 = listOf(
                    navArgument("objectId") { type = NavType.StringType; nullable = true }
                )
                graphBuilder.composable("main/creation/event?objectId={objectId}", arguments = argumentBuildersList15) {
                    ComposeRouteDestination(navController, systemBars, 15)(this, it, currentComposer, 0)
                }

                // lat and lng are Floats, about seven significant digits. A latitude near 50 keeps
                // steps of about 3.8e-6 degrees, roughly 0.4 m, so any finer precision in the
                // route text is lost.
                val argumentBuildersList16 = listOf(
                    navArgument("lat") { type = NavType.FloatType },
                    navArgument("lng") { type = NavType.FloatType }
                )
                graphBuilder.composable("main/creation/place/exists?lat={lat}&lng={lng}", arguments = argumentBuildersList16) {
                    ComposeDestinationContent(navController, 13, it)
                }

                val argumentBuildersList17 = listOf(
                    navArgument("placeId") { type = NavType.IntType },
                    navArgument("placeName") { type = NavType.StringType },
                    navArgument("showCreatedSheet") { type = NavType.BoolType }
                )
                // placeName is free text in the query string, so a raw & in a name would end the
                // value early unless encoded. placeId=42 parses to the Int 42.
                graphBuilder.composable("main/place?placeId={placeId}&placeName={placeName}&showCreatedSheet={showCreatedSheet}", arguments = argumentBuildersList17) {
                    ComposeRouteDestination(navController, systemBars, 16)(this, it, currentComposer, 0)
                }

                val argumentBuildersList18 = listOf(
                    navArgument("actionId") { type = NavType.IntType },
                    navArgument("actionName") { type = NavType.StringType },
                    navArgument("showCreatedSheet") { type = NavType.BoolType }
                )
                // Same shape as main/place: an Int id, a text name and a Boolean flag for
                // showCreatedSheet.
                graphBuilder.composable("main/action?actionId={actionId}&actionName={actionName}&showCreatedSheet={showCreatedSheet}", arguments = argumentBuildersList18) {
                    ComposeRouteDestination(navController, systemBars, 17)(this, it, currentComposer, 0)
                }

                val argumentBuildersList19 = listOf(
                    navArgument("trackId") { type = NavType.IntType },
                    navArgument("trackName") { type = NavType.StringType }
                )
                graphBuilder.composable("main/track?trackId={trackId}&trackName={trackName}", arguments = argumentBuildersList19) {
                    ComposeRouteDestination(navController, systemBars, 18)(this, it, currentComposer, 0)
                }

                val argumentBuildersList20 = listOf(
                    navArgument("gameId") { type = NavType.IntType }
                )
                graphBuilder.composable("main/game?gameId={gameId}?difficulty={difficulty}", arguments = argumentBuildersList20) {
                    ComposeRouteDestination(navController, systemBars, 19)(this, it, currentComposer, 0)
                }

                val argumentBuildersList21 = listOf(
                    navArgument("gameId") { type = NavType.IntType },
                    navArgument("surveyId") { type = NavType.IntType }
                )
                // Both ids are parsed as Int, so group_game_sessions?gameId=3&surveyId=8 gives 3
                // and 8.
                graphBuilder.composable("group_game_sessions?gameId={gameId}&surveyId={surveyId}", arguments = argumentBuildersList21) {
                    ComposeDestinationContent(navController, 15, it)
                }

                val argumentBuildersList22 = listOf(
                    navArgument("gameId") { type = NavType.IntType }
                )
                graphBuilder.composable("group_game_new_session?gameId={gameId}", arguments = argumentBuildersList22) {
                    ComposeDestinationContent(navController, 17, it)
                }

                val argumentBuildersList23 = listOf(
                    navArgument("placeId") { type = NavType.IntType }
                )
                // placeId is an Int here, as on main/place, so a place's numeric id fits both
                // routes.
                graphBuilder.composable("main/place/map?placeId={placeId}", arguments = argumentBuildersList23) {
                    ComposeRouteDestination(navController, systemBars, 20)(this, it, currentComposer, 0)
                }

                val argumentBuildersList24 = listOf(
                    navArgument("eventId") { type = NavType.IntType }
                )
                graphBuilder.composable("main/event/map?eventId={eventId}", arguments = argumentBuildersList24) {
                    ComposeRouteDestination(navController, systemBars, 21)(this, it, currentComposer, 0)
                }

                val argumentBuildersList25 = listOf(
                    navArgument("trackId") { type = NavType.IntType }
                )
                graphBuilder.composable("main/track/map?trackId={trackId}", arguments = argumentBuildersList25) {
                    ComposeRouteDestination(navController, systemBars, 22)(this, it, currentComposer, 0)
                }

                val argumentBuildersList26 = listOf(
                    navArgument("objectId") { type = NavType.IntType }
                )
                graphBuilder.composable("main/gallery?objectId={objectId}", arguments = argumentBuildersList26) {
                    ComposeRouteDestination(navController, systemBars, 23)(this, it, currentComposer, 0)
                }

                val argumentBuildersList27 = listOf(
                    navArgument("objectId") { type = NavType.IntType },
                    navArgument("initialPage") { type = NavType.IntType }
                )
                // main/gallery/detail?objectId=7&initialPage=2 yields the Ints 7 and 2.
                graphBuilder.composable("main/gallery/detail?objectId={objectId}&initialPage={initialPage}", arguments = argumentBuildersList27) {
                    ComposeRouteDestination(navController, systemBars, 25)(this, it, currentComposer, 0)
                }

                val argumentBuildersList28 = listOf(
                    navArgument("objectId") { type = NavType.IntType }
                )
                graphBuilder.composable("bug-report?objectId={objectId}", arguments = argumentBuildersList28) {
                    // bug-report reads objectId as an Int, like the gallery routes.
                    ComposeDestinationContent(navController, 18, it)
                }

                graphBuilder.composable("groups") {
                    ComposeDestinationContent(navController, 19, it)
                }

                graphBuilder.composable("create_group") {
                    ComposeDestinationContent(navController, 20, it)
                }

                val argumentBuildersList29 = listOf(
                    navArgument("groupId") { type = NavType.IntType },
                    navArgument("groupName") { type = NavType.StringType }
                )
                // groupId is parsed as an Int and groupName kept as text. Like other names, a
                // groupName holding & or # needs encoding.
                graphBuilder.composable("groups?groupId={groupId}&groupName={groupName}", arguments = argumentBuildersList29) {
                    ComposeDestinationContent(navController, 21, it)
                }
            }
            else -> {
                // The tab branch has four plain paths with no arguments. main/profile here is a
                // separate route from main/profile/edit and main/profile/map, because Navigation
                // matches the whole path.
                graphBuilder.composable("main/home") {
                    ComposeRouteDestination(navController, systemBars, 26)(this, it, currentComposer, 0)
                }

                graphBuilder.composable("main/map") {
                    ComposeRouteDestination(navController, systemBars, 27)(this, it, currentComposer, 0)
                }

                graphBuilder.composable("main/profile") {
                    // This tab uses ComposeDestinationContent number 23, the only number from that
                    // set outside the root branch.
                    ComposeDestinationContent(navController, 23, it)
                }

                graphBuilder.composable("main/menu") {
                    ComposeRouteDestination(navController, systemBars, 28)(this, it, currentComposer, 0)
                }
            }
        }
    }
}
