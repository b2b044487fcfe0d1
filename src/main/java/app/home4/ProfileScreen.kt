/*
 * Turns ProfileViewModel state into the profile screen. ProfileRoute reads the login flag and the
 * profile Data from the view model, keeps one ProfileLoadEffect per view model, and calls
 * ProfileScaffold with isOwnProfile set to true. For a logged-out own profile, ProfileScaffold
 * hands off to t7.b.f. Otherwise it lays out a column with a top bar, ProfileContent and two jb.b
 * blocks, and once the profile has loaded it adds a tab row and a pager that share one selectedTab
 * state and one pagerState. ProfileContent draws the header, the about text and the counts, and
 * adds follow controls only when isOwnProfile is false.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.home4

import C0.D4_2
import C0.e5_2
import C0.s1_2
import E0.D0_2
import E0.e0_2
import O7.m0_2
import androidx.compose.foundation.layout.HorizontalAlignElement
import cz.ixderen.arthur.data.model.response.ProfileResponse
import j1.X_2
import n0.Z_2
import E0.*
import Ja.d
import Ja.h
import Ja.j
import Ja.m
import Q0.b
import e0.a
import app.settings.nav.ProfileViewModel

/**
 * Both flows are passed through E0.q_2.v, and the value fields of the results are read further
 * down. Follow handling is fixed to DefaultFollowAction.INSTANCE with Data.initial() as the follow
 * data, so this route never gives ProfileScaffold a follow state from the caller.
 */
fun ProfileRoute(globalNavHostController: V3.B_2, viewModel: ProfileViewModel, composer: E0.p_2, changed: Int) {
    composer.X(1267843480)
    val loggedInState = E0.q_2.v(viewModel.loggedInFlow(), composer)
    val profileState = E0.q_2.v(viewModel.profileFlow, composer)
    val unit = Unit
    composer.W(-1536987677)
    // A new ProfileLoadEffect is built and handed to composer.h0 only when composer.g(viewModel)
    // is true or composer.M() returns the E0.l_2.a marker. Otherwise the object already returned
    // by composer.M() is reused as the effect.
    val viewModelChanged = composer.g(viewModel)
    var effect = composer.M()
    if (viewModelChanged || effect === E0.l_2.a) {
        effect = ProfileLoadEffect(viewModel, null)
        composer.h0(effect)
    }
    @Suppress("UNCHECKED_CAST")
    val loadProfile = effect as (Any?, Any?) -> Any?
    composer.s(false)
    // Unit is passed alongside the effect, and it is the same object on every call, so between
    // calls only the effect object can differ.
    E0.q_2.d(composer, loadProfile, unit)
    // Both casts throw if a flow delivers null or a value of another type.
    val loggedIn = loggedInState.value as Boolean
    val profile = profileState.value as Data
    val pageContent = M0.f_2.b(composer, 1444850910, Ca.c(globalNavHostController, 7, viewModel))
    val onFollowChange = DefaultFollowAction.INSTANCE
    // Passing defaults 1 makes ProfileScaffold ignore the null modifier argument and use Q0.j_2.a
    // instead. Because isOwnProfile is true here, the logged-out branch in ProfileScaffold applies
    // to this route.
    ProfileScaffold(null, globalNavHostController, loggedIn, profile, pageContent, true, onFollowChange, Data.initial(), composer, 18575424, 1)
    val scope = composer.w()
    if (scope != null) {
        scope.d = app.swipe.M_2(globalNavHostController, viewModel, changed, 13)
    }
}

/**
 * Chooses between the logged-out hand-off and the full layout. It also creates the state shared by
 * the tab row and the pager: the coroutine scope, pagerState and selectedTab are made here and
 * passed down, so tab clicks and the pager receive the same objects.
 */
fun ProfileScaffold(
    modifier: Q0.m_2?,
    navHostController: V3.B_2,
    isLoggedIn: Boolean,
    profile: Data,
    pageContent: M0.a_2,
    isOwnProfile: Boolean,
    onFollowChange: (Any?, Any?) -> Any?,
    followChangeData: Data,
    composer: E0.p_2,
    changed: Int,
    defaults: Int,
) {
    composer.X(1516893789)
    var screenModifier: Q0.m_2? = Q0.j_2.a
    // Bit 0 of defaults picks Q0.j_2.a over the modifier argument. With defaults 1, as
    // ProfileRoute passes, 1 and 1 is 1, so the argument is ignored. With defaults 0 the argument
    // is used and must be non-null because of the !! further down.
    if ((defaults and 1) == 0) {
        screenModifier = modifier
    }
    val remembered = com.mapbox.maps.extension.style.layers.a_2.j(773894976, -492369756, composer)
    // The object from a_2.j is reused unless it is the E0.l_2.a marker; in that case a new holder
    // is made from E0.q_2.y(composer). The holder's w field becomes the coroutine scope handed to
    // the tab click handlers.
    val scopeHolder = if (remembered === E0.l_2.a) j0.r_2.u(E0.q_2.y(composer), composer) else remembered
    composer.s(false)
    val coroutineScope = (scopeHolder as E0.x_2).w
    composer.s(false)
    // ProfileDefaults.pageCount yields 2 and the pager starts at page 0, which matches the two
    // tabs that ProfileTabsContent draws with indices 0 and 1.
    val pagerState = r0.D_2.a(0, ProfileDefaults.pageCount, composer, 3)
    // ProfileDefaults.selectedTabState creates an int state starting at 0. The result is cast to
    // e0_2 and handed to both the tab row and the pager content.
    val selectedTab = D6.a_2.W(arrayOf<Any>(), null, null, ProfileDefaults.selectedTabState, composer, 6) as e0_2
    composer.W(-2038714687)
    // A logged-out own profile gets only t7.b.f with navHostController and nothing else from this
    // screen. Both exit paths leave a ProfileScaffoldRestart in scope.d, told apart by the final 0
    // here and the final 1 at the end.
    if (!isLoggedIn && isOwnProfile) {
        t7.b.f(null, navHostController, null, composer, 64, 5)
        composer.s(false)
        val scope = composer.w()
        if (scope != null) {
            scope.d = ProfileScaffoldRestart(screenModifier, navHostController, isLoggedIn, profile, pageContent, isOwnProfile, onFollowChange, followChangeData, changed, defaults, 0)
        }
        return
    }
    composer.s(false)
    // Every call that gets past the logged-out branch passes followChangeData and a new
    // FollowChangeEffect to Ia.i_2.b before any layout is emitted.
    Ia.i_2.b(followChangeData, FollowChangeEffect(3, null), composer, 72)
    // screenModifier must be non-null here; see the defaults rule above.
    val columnModifier = V5.b.K(screenModifier!!.b(androidx.compose.foundation.layout.c.b))
    val columnAlignment = Q0.a_2.j0
    composer.W(-483455358)
    val columnPolicy = n0.s_2.a(n0.h_2.c, columnAlignment, composer)
    composer.W(-1323940314)
    val columnHash = composer.P
    val columnLocals = composer.o()
    val nodeFactory = l1.i_2.b
    val columnContent = X_2.j(columnModifier)
    // Every column, row and box in this file repeats this order. First compute the policy, locals
    // and content, then call composer.Z. Next call composer.n(nodeFactory) when composer.O is
    // true, or composer.k0 otherwise. Then write the policy and locals through l1.i_2.f and
    // l1.i_2.e. The hash step runs only when composer.O is true or composer.M() differs from the
    // hash.
    composer.Z()
    if (composer.O) {
        composer.n(nodeFactory)
    } else {
        composer.k0()
    }
    E0.q_2.U(composer, l1.i_2.f, columnPolicy)
    E0.q_2.U(composer, l1.i_2.e, columnLocals)
    val setHash = l1.i_2.i
    if (composer.O || composer.M() != columnHash) {
        com.mapbox.maps.extension.style.layers.a_2.t(columnHash, composer, columnHash, setHash)
    }
    com.mapbox.maps.extension.style.layers.a_2.u(0, columnContent, D0_2(composer), composer, 2058660585)
    val topBar = androidx.compose.foundation.a_2.b(
        androidx.compose.foundation.layout.c.e(androidx.compose.foundation.layout.c.a, Ja.f_2.g),
        Ja.d_2.c.d,
        W0.G_2.a
    )
    m0_2.d(composer, topBar)
    val shiftedChanged = changed shr 3
    // The flags for ProfileContent keep bits 0xE000 and 0x70000 of changed shifted right by 3 and
    // add the fixed 0x201206. With ProfileRoute's 18575424 (0x11B7040), the shift gives 0x236E08,
    // masking leaves 0x6000 and 0x30000, and the result is 0x237206.
    ProfileContent(profile, navHostController, isOwnProfile, onFollowChange, followChangeData, composer, (0xe000 and shiftedChanged) or 0x201206 or (shiftedChanged and 0x70000))
    jb.b.c(null, profile, composer, 64, 1)
    jb.b.b(null, profile, null, composer, 64, 5)
    composer.W(-2038713736)
    // Tabs and pager are emitted only when profile.isSuccess() is true; while it is false, only
    // the top bar, ProfileContent and the two jb.b calls run.
    if (profile.isSuccess()) {
        val tabIndex = selectedTab.k()
        val colors = Ja.d_2.c
        val contentColor = colors.j
        // Kind 0 selects ProfileComposables labels. It receives the same selectedTab, pagerState
        // and coroutineScope that the pager below uses.
        val tabs = M0.f_2.b(composer, -1392881338, ProfileTabsContent(0, selectedTab, pagerState, coroutineScope))
        D4_2.a(tabIndex, null, colors.d, contentColor, null, null, tabs, composer, 1572864)
        // Page content is built from pageContent, which ProfileRoute made from the global nav
        // controller and the view model, together with selectedTab. The same pagerState is passed
        // last, so the tabs and the pages read one pager state object.
        android.support.v4.media.session.b.c(
            0.0f, 0, 4094, composer, M0.f_2.b(composer, -437238607, Ca.c(pageContent, selectedTab)), null, null, null, null, null, null, pagerState, false)
    }
    com.mapbox.maps.extension.style.layers.a_2.v(composer, false, false, true, false)
    composer.s(false)
    val scope = composer.w()
    if (scope != null) {
        scope.d = ProfileScaffoldRestart(screenModifier, navHostController, isLoggedIn, profile, pageContent, isOwnProfile, onFollowChange, followChangeData, changed, defaults, 1)
    }
}

/**
 * Reads data.value as ProfileResponse? with null-safe calls, so a missing response or profile
 * gives an empty name and about text and "0" for both counts. When isOwnProfile is true, an icon
 * is added to the header and the function returns after the stats row. Otherwise it goes on to the
 * follow controls.
 */
fun ProfileContent(
    data: Data,
    navHostController: V3.B_2,
    isOwnProfile: Boolean,
    onFollowChange: (Any?, Any?) -> Any?,
    followChangeData: Data,
    composer: E0.p_2,
    changed: Int,
) {
    composer.X(1386574352)
    // Group depth to unwind to when leaving early below
    val groupDepth = if (composer.O) -composer.H.t else composer.F.i
    val modifier = Q0.j_2.a
    val fillWidth = androidx.compose.foundation.layout.c.a
    val columnModifier = androidx.compose.foundation.a_2.b(
        androidx.compose.foundation.layout.c.t(fillWidth, null, 3),
        Ja.d_2.c.d,
        W0.G_2.a
    )
    composer.W(-483455358)
    val verticalArrangement = n0.h_2.c
    val horizontalAlignment = Q0.a_2.i0
    val columnPolicy = n0.s_2.a(verticalArrangement, horizontalAlignment, composer)
    composer.W(-1323940314)
    val columnHash = composer.P
    val columnLocals = composer.o()
    val nodeFactory = l1.i_2.b
    val columnContent = X_2.j(columnModifier)
    composer.Z()
    if (composer.O) {
        composer.n(nodeFactory)
    } else {
        composer.k0()
    }
    val setPolicy = l1.i_2.f
    E0.q_2.U(composer, setPolicy, columnPolicy)
    val setLocals = l1.i_2.e
    E0.q_2.U(composer, setLocals, columnLocals)
    val setHash = l1.i_2.i
    if (composer.O || composer.M() != columnHash) {
        com.mapbox.maps.extension.style.layers.a_2.t(columnHash, composer, columnHash, setHash)
    }
    com.mapbox.maps.extension.style.layers.a_2.u(0, columnContent, D0_2(composer), composer, 2058660585)
    composer.W(-24290905)
    val headerWidth = androidx.compose.foundation.layout.c.s(fillWidth)
    val horizontalPadding = Ja.f_2.d
    val headerModifier = androidx.compose.foundation.layout.a_2.l(headerWidth, horizontalPadding, 0.0f, 2)
    val headerAlignment = Q0.a_2.g0
    composer.W(693286680)
    val rowArrangement = n0.h_2.a
    val headerPolicy = Z_2.a(rowArrangement, headerAlignment, composer)
    composer.W(-1323940314)
    val headerHash = composer.P
    val headerLocals = composer.o()
    val headerContent = X_2.j(headerModifier)
    composer.Z()
    if (composer.O) {
        composer.n(nodeFactory)
    } else {
        composer.k0()
    }
    E0.q_2.U(composer, setPolicy, headerPolicy)
    E0.q_2.U(composer, setLocals, headerLocals)
    if (composer.O || composer.M() != headerHash) {
        com.mapbox.maps.extension.style.layers.a_2.t(headerHash, composer, headerHash, setHash)
    }
    com.mapbox.maps.extension.style.layers.a_2.u(0, headerContent, D0_2(composer), composer, 2058660585)
    val imageResponse = data.value as ProfileResponse?
    val profileImageUrl = imageResponse?.profile?.profileImageUrl
    android.support.v4.media.session.b.e(androidx.compose.foundation.layout.c.m(modifier, 56f), profileImageUrl, null, composer, 6, 4)
    val spacing = 12f
    // The 12f spacing is used on both sides of the name and again in aboutModifier, so changing it
    // moves both.
    m0_2.d(composer, androidx.compose.foundation.layout.c.p(modifier, spacing))
    val nameResponse = data.value as ProfileResponse?
    val fullName = nameResponse?.profile?.fullName ?: ""
    val nameStyle = Ja.g_2.d
    e5_2.b(fullName, null, Ja.d_2.c.j, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, nameStyle, composer, 0, 1572864, 65530)
    m0_2.d(composer, androidx.compose.foundation.layout.c.p(modifier, spacing))
    m0_2.d(composer, j0.r_2.I(modifier, 1.0f))
    composer.W(-24290123)
    // Only an own profile gets this one-icon row in the header. The icon's click goes to G9.l_2
    // built from navHostController, and the icon and its description are looked up by resource id
    // through composer.
    if (isOwnProfile) {
        val buttonRowModifier = androidx.compose.foundation.layout.c.t(modifier, null, 3)
        composer.W(693286680)
        val buttonRowPolicy = Z_2.a(rowArrangement, Q0.a_2.f0, composer)
        composer.W(-1323940314)
        val buttonRowHash = composer.P
        val buttonRowLocals = composer.o()
        val buttonRowContent = X_2.j(buttonRowModifier)
        composer.Z()
        if (composer.O) {
            composer.n(nodeFactory)
        } else {
            composer.k0()
        }
        E0.q_2.U(composer, setPolicy, buttonRowPolicy)
        E0.q_2.U(composer, setLocals, buttonRowLocals)
        if (composer.O || composer.M() != buttonRowHash) {
            com.mapbox.maps.extension.style.layers.a_2.t(buttonRowHash, composer, buttonRowHash, setHash)
        }
        com.mapbox.maps.extension.style.layers.a_2.u(0, buttonRowContent, D0_2(composer), composer, 2058660585)
        val icon = D6.a_2.M(2131231058, composer)
        val iconDescription = G5.t_2.R(2131886238, composer)
        val iconSize = androidx.compose.foundation.layout.c.m(modifier, Ja.f_2.a)
        val cornerRadius = Ja.f_2.c
        val clipped = V5.b.p(iconSize, u0.e_2.a(cornerRadius))
        // The corner shape is built twice, once for V5.b.p and once for the a_2.b call with
        // Ja.d_2.c.h, so both use the same cornerRadius.
        val shape = u0.e_2.a(cornerRadius)
        val clickable = androidx.compose.foundation.a_2.f(
            androidx.compose.foundation.a_2.b(clipped, Ja.d_2.c.h, shape),
            false,
            G9.l_2(navHostController, 26),
            7
        )
        val iconModifier = androidx.compose.foundation.layout.a_2.j(clickable, Ja.f_2.b)
        s1_2.a(icon, iconDescription, iconModifier, Ja.d_2.c.j, composer, 8, 0)
        com.mapbox.maps.extension.style.layers.a_2.v(composer, false, true, false, false)
    }
    com.mapbox.maps.extension.style.layers.a_2.v(composer, false, false, true, false)
    composer.s(false)
    val aboutResponse = data.value as ProfileResponse?
    val about = aboutResponse?.profile?.about ?: ""
    val bodyStyle = Ja.g_2.h
    val textColor = Ja.d_2.c.j
    val aboutModifier = androidx.compose.foundation.layout.a_2.m(fillWidth, horizontalPadding, spacing, horizontalPadding, spacing)
    val textAlign = E1.i_2(5)
    e5_2.b(about, aboutModifier, textColor, 0L, null, 0L, null, textAlign, 0L, 0, false, 0, 0, null, bodyStyle, composer, 0, 1572864, 65016)
    val statsGap = 16f
    // statsPadding is half of horizontalPadding, e.g. 8 when horizontalPadding is 16. It is
    // applied to the start of the offset and on both sides of the stats row.
    val statsPadding = horizontalPadding / 2
    val statsOffset = androidx.compose.foundation.layout.a_2.n(modifier, statsPadding, 0.0f, 0.0f, statsGap, 6)
        .b(HorizontalAlignElement(horizontalAlignment))
    // The flag passed to a_2.f is true only when the load succeeded and left a non-null value, so
    // the k9.f_2 handler built from navHostController and data is tied to real profile data.
    val statsModifier = androidx.compose.foundation.a_2.f(
        V5.b.p(statsOffset, u0.e_2.a),
        data.isSuccess() && data.value != null,
        k9.f_2(navHostController, 13, data),
        6
    )
    val itemGap = 4f
    val statsRowModifier = androidx.compose.foundation.layout.a_2.k(statsModifier, statsPadding, itemGap)
    val statsAlignment = Q0.a_2.h0
    composer.W(693286680)
    val statsPolicy = Z_2.a(rowArrangement, statsAlignment, composer)
    composer.W(-1323940314)
    val statsHash = composer.P
    val statsLocals = composer.o()
    val statsContent = X_2.j(statsRowModifier)
    composer.Z()
    if (composer.O) {
        composer.n(nodeFactory)
    } else {
        composer.k0()
    }
    E0.q_2.U(composer, setPolicy, statsPolicy)
    E0.q_2.U(composer, setLocals, statsLocals)
    if (composer.O || composer.M() != statsHash) {
        com.mapbox.maps.extension.style.layers.a_2.t(statsHash, composer, statsHash, setHash)
    }
    com.mapbox.maps.extension.style.layers.a_2.u(0, statsContent, D0_2(composer), composer, 2058660585)
    val followersResponse = data.value as ProfileResponse?
    val followersCount = followersResponse?.profile?.followersCount?.toString() ?: "0"
    val countStyle = Ja.g_2.e
    e5_2.b(followersCount, null, Ja.d_2.c.j, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, countStyle, composer, 0, 1572864, 65530)
    m0_2.d(composer, androidx.compose.foundation.layout.c.p(modifier, itemGap))
    e5_2.b(G5.t_2.R(2131886796, composer), null, Ja.d_2.c.m, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 0, 1572864, 65530)
    m0_2.d(composer, androidx.compose.foundation.layout.c.p(modifier, statsGap))
    val followResponse = data.value as ProfileResponse?
    val followCount = followResponse?.profile?.followCount?.toString() ?: "0"
    e5_2.b(followCount, null, Ja.d_2.c.j, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, countStyle, composer, 0, 1572864, 65530)
    m0_2.d(composer, androidx.compose.foundation.layout.c.p(modifier, itemGap))
    e5_2.b(G5.t_2.R(2131886795, composer), null, Ja.d_2.c.m, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 0, 1572864, 65530)
    com.mapbox.maps.extension.style.layers.a_2.v(composer, false, true, false, false)
    // An own profile stops here, skipping the follow box, both action animations and the error
    // section. The loops below close the groups still open, and the restart object is then stored
    // with a final 0.
    if (isOwnProfile) {
        // Close the groups that are still open before returning early
        if (groupDepth < 0) {
            val targetDepth = -groupDepth
            val writer = composer.H
            while (true) {
                val depth = writer.t
                if (depth <= targetDepth) {
                    break
                }
                composer.endToMarker(groupDepth)
            }
        } else {
            if (composer.O) {
                val writer = composer.H
                while (composer.O) {
                    composer.endToMarker(groupDepth)
                }
            }
            val reader = composer.F
            while (true) {
                val depth = reader.i
                if (depth <= groupDepth) {
                    break
                }
                composer.endToMarker(groupDepth)
            }
        }
        val scope = composer.w()
        if (scope != null) {
            scope.d = ProfileContentRestart(modifier, data, navHostController, isOwnProfile, onFollowChange, followChangeData, changed, 0)
        }
        return
    }
    val boxModifier = androidx.compose.foundation.layout.c.s(fillWidth)
    composer.W(733328855)
    val boxPolicy = n0.n.c(Q0.a_2.w, false, composer)
    composer.W(-1323940314)
    val boxHash = composer.P
    val boxLocals = composer.o()
    val boxContent = X_2.j(boxModifier)
    composer.Z()
    if (composer.O) {
        composer.n(nodeFactory)
    } else {
        composer.k0()
    }
    E0.q_2.U(composer, setPolicy, boxPolicy)
    E0.q_2.U(composer, setLocals, boxLocals)
    if (composer.O || composer.M() != boxHash) {
        com.mapbox.maps.extension.style.layers.a_2.t(boxHash, composer, boxHash, setHash)
    }
    com.mapbox.maps.extension.style.layers.a_2.u(0, boxContent, D0_2(composer), composer, 2058660585)
    // The first two calls get opposite flags, so exactly one of
    // ProfileComposables.actionPlaceholder and the C1.b content built from data and onFollowChange
    // is passed true. Both use the same enter and exit arguments.
    androidx.compose.animation.a_2.c(
        !followChangeData.isActionButtonVisible(), null,
        e0.x_2.c(null, 3).a(e0.x_2.e(null, 7)),
        e0.x_2.d(null, 3).a(e0.x_2.f()),
        null, ProfileComposables.actionPlaceholder, composer, 200064, 18
    )
    androidx.compose.animation.a_2.c(
        followChangeData.isActionButtonVisible(), null,
        e0.x_2.c(null, 3).a(e0.x_2.e(null, 7)),
        e0.x_2.d(null, 3).a(e0.x_2.f()),
        null, M0.f_2.b(composer, -1671755739, C1.b(data, onFollowChange)), composer, 200064, 18
    )
    com.mapbox.maps.extension.style.layers.a_2.v(composer, false, true, false, false)
    // The error section gets followChangeData.isError() independently of the two flags above, so
    // it can be passed true at the same time as either of them.
    androidx.compose.animation.a_2.c(
        followChangeData.isError(), null,
        e0.x_2.c(null, 3).a(e0.x_2.e(null, 7)),
        e0.x_2.d(null, 3).a(e0.x_2.f()),
        null, M0.f_2.b(composer, 173277570, U9.h_2(followChangeData, 4)), composer, 200064, 18
    )
    com.mapbox.maps.extension.style.layers.a_2.v(composer, false, false, true, false)
    composer.s(false)
    val scope = composer.w()
    if (scope != null) {
        // The modifier stored here is always Q0.j_2.a, set at the top of this function rather than
        // taken from the caller. The final 1 marks the normal exit, against 0 on the own-profile
        // exit.
        scope.d = ProfileContentRestart(modifier, data, navHostController, isOwnProfile, onFollowChange, followChangeData, changed, 1)
    }
}
