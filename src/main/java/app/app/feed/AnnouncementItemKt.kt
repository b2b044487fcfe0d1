package app.feed

import C0.C1_2
import C0.e5_2
import E0.D0_2
import E0.l0_2
import E0.r0_2
import O7.m0_2
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.VerticalAlignElement
import components.FeedComponents
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.local.ListItemContainer
import ui.photoedit.DataEffects
import gallery.ImageGallery
import reactions.LikeCommentRow
import richtext.HtmlText
import app.theme.AppSpacing
import app.theme.AppTheme
import theme.AppTypography

fun AnnouncementItem(
    modifier: Q0.m_2,
    item: ListItemContainer.AnnouncementItem,
    dataElegible: hb.e_2<*, *, *>,
    likeData: Data,
    isFeedActionInProgress: Boolean,
    onShareAction: hb.a_2<*>,
    onFollowToggled: hb.a_2<*>,
    refreshedData: Data,
    composer: E0.p_2,
    changed: Int,
    defaults: Int,
) {
    composer.X(1080920228)
    val empty: Q0.m_2 = Q0.j_2.a
    val resolvedModifier: Q0.m_2 = if ((defaults and 1) != 0) empty else modifier
    val fillMaxWidth: FillElement = androidx.compose.foundation.layout.c.a
    val filledModifier = androidx.compose.foundation.layout.c.s(resolvedModifier.b(fillMaxWidth))
    val horizontalPadding: Float = AppSpacing.screenHorizontal
    val columnModifier = androidx.compose.foundation.layout.a_2.l(filledModifier, horizontalPadding, 0.0F, 2)

    // Column
    composer.W(-483455358)
    val columnPolicy = n0.s_2.a(n0.h_2.c, Q0.a_2.i0, composer)
    composer.W(-1323940314)
    val columnHash = composer.P
    val columnLocals: l0_2 = composer.o()
    val nodeFactory = l1.i_2.b
    val columnContent = j1.X_2.j(columnModifier)
    composer.Z()
    if (composer.O) {
        composer.n(nodeFactory)
    } else {
        composer.k0()
    }
    val setMeasurePolicy = l1.i_2.f
    E0.q_2.U(composer, setMeasurePolicy, columnPolicy)
    val setLocals = l1.i_2.e
    E0.q_2.U(composer, setLocals, columnLocals)
    val setHash = l1.i_2.i
    if (composer.O || composer.M() != columnHash) {
        com.mapbox.maps.extension.style.layers.a_2.t(columnHash, composer, columnHash, setHash)
    }
    com.mapbox.maps.extension.style.layers.a_2.u(0, columnContent, D0_2(composer), composer, 2058660585)

    // Header row
    val headerTop = 12f
    val headerModifier = androidx.compose.foundation.layout.a_2.n(fillMaxWidth, horizontalPadding, headerTop, 0.0F, 0.0F, 12)
    val centerVertically: Q0.c = Q0.a_2.g0
    composer.W(693286680)
    val rowPolicy = n0.Z_2.a(n0.h_2.a, centerVertically, composer)
    composer.W(-1323940314)
    val rowHash = composer.P
    val rowLocals: l0_2 = composer.o()
    val rowContent = j1.X_2.j(headerModifier)
    composer.Z()
    if (composer.O) {
        composer.n(nodeFactory)
    } else {
        composer.k0()
    }
    E0.q_2.U(composer, setMeasurePolicy, rowPolicy)
    E0.q_2.U(composer, setLocals, rowLocals)
    if (composer.O || composer.M() != rowHash) {
        com.mapbox.maps.extension.style.layers.a_2.t(rowHash, composer, rowHash, setHash)
    }
    com.mapbox.maps.extension.style.layers.a_2.u(0, rowContent, D0_2(composer), composer, 2058660585)

    // Avatar
    val avatarUrl = item.data.avatarUrl
    a.a_2.f(V5.b.p(androidx.compose.foundation.layout.c.m(empty, 42f), u0.e_2.a), avatarUrl, null, null, composer, 0, 12)
    m0_2.d(composer, androidx.compose.foundation.layout.c.p(empty, 10f))

    // Title
    val nazev = item.data.nazev
    val titleStyle = AppTypography.itemTitle
    val titleColor: Long = AppTheme.current.textPrimary
    e5_2.b(
        nazev, j0.r_2.I(empty, 1.0F), titleColor, 0L, null, 0L, null, null, 0L, 2, false, 1, 0, null, titleStyle,
        composer, 0, 1575984, 55288
    )

    // Action slot: loading indicator and follow button share one box
    val actionSlot = androidx.compose.foundation.layout.c.m(empty, 32f)
    val alignCenterVertically: Q0.c = Q0.a_2.f0
    val alignedSlot = actionSlot.b(VerticalAlignElement(alignCenterVertically))
    val topStart: Q0.d_2 = Q0.a_2.X
    composer.W(733328855)
    val boxPolicy = n0.n.c(topStart, false, composer)
    composer.W(-1323940314)
    val boxHash = composer.P
    val boxLocals: l0_2 = composer.o()
    val boxContent = j1.X_2.j(alignedSlot)
    composer.Z()
    if (composer.O) {
        composer.n(nodeFactory)
    } else {
        composer.k0()
    }
    E0.q_2.U(composer, setMeasurePolicy, boxPolicy)
    E0.q_2.U(composer, setLocals, boxLocals)
    if (composer.O || composer.M() != boxHash) {
        com.mapbox.maps.extension.style.layers.a_2.t(boxHash, composer, boxHash, setHash)
    }
    com.mapbox.maps.extension.style.layers.a_2.u(0, boxContent, D0_2(composer), composer, 2058660585)
    androidx.compose.animation.a_2.c(
        refreshedData.isLoading, null, e0.x_2.c(null, 3).a(e0.x_2.e(null, 7)),
        e0.x_2.d(null, 3).a(e0.x_2.f()), null, ComposableSingletons.loadingIndicator, composer, 200064, 18
    )
    androidx.compose.animation.a_2.c(
        refreshedData.isActionButtonSingleTimeVisible, null,
        e0.x_2.c(null, 3).a(e0.x_2.e(null, 7)), e0.x_2.d(null, 3).a(e0.x_2.f()), null,
        M0.f_2.b(composer, -907743341, ActionButtonContent(onFollowToggled)), composer, 200064, 18
    )
    com.mapbox.maps.extension.style.layers.a_2.v(composer, false, true, false, false)
    com.mapbox.maps.extension.style.layers.a_2.v(composer, false, true, false, false)
    m0_2.d(composer, androidx.compose.foundation.layout.c.e(empty, headerTop))

    HtmlText.render(null, item.data.content, 0, composer, 0, 5)

    // Image
    composer.W(30915676)
    var images = composer.M()
    if (images === E0.l_2.a) {
        val imageUrl = item.data.imageUrl
        images = if (imageUrl != null) {
            A5.m_2.r(imageUrl)
        } else {
            Va.u_2.w
        }
        composer.h0(images)
    }
    val imageList = images as List<*>
    composer.s(false)
    ImageGallery.render(empty, imageList, null, composer, 70, 4)

    // Like + Comment row
    LikeCommentRow.render(
        item.data.id, item.data.isLikedByMe, item.data.likesCount,
        item.data.commentsCount, dataElegible, likeData, onShareAction, composer,
        ((changed shl 6) and 0xe000) or 0x40000 or ((changed shl 3) and 0x380000)
    )

    // Feedback / error
    androidx.compose.animation.a_2.d(
        refreshedData.isError, null, null, null, null,
        M0.f_2.b(composer, 1692657394, ErrorMessageContent(refreshedData)), composer, 1572870, 30
    )

    composer.W(-1028408622)
    if (isFeedActionInProgress) {
        C1_2.c(null, 1f, 0L, composer, 48, 5)
    }
    com.mapbox.maps.extension.style.layers.a_2.v(composer, false, false, true, false)
    composer.s(false)
    val scope: r0_2? = composer.w()
    if (scope != null) {
        scope.d = AnnouncementItemRestart(
            resolvedModifier, item, dataElegible, likeData, isFeedActionInProgress, onShareAction,
            onFollowToggled, refreshedData, changed, defaults
        )
    }
}

fun AnnouncementItemRoute(
    item: ListItemContainer.AnnouncementItem,
    viewModel: HomeTabViewModel,
    navHostController: V3.B_2,
    isFirstItem: Boolean,
    position: Int,
    composer: E0.p_2,
    changed: Int,
) {
    composer.X(1962814260)
    val empty: Q0.j_2 = Q0.j_2.a
    val rememberedScope = com.mapbox.maps.extension.style.layers.a_2.j(773894976, -492369756, composer)
    val emptyMarker: E0.U_2 = E0.l_2.a
    val scopeHolder = if (rememberedScope === emptyMarker) {
        j0.r_2.u(E0.q_2.y(composer), composer)
    } else {
        rememberedScope
    }
    composer.s(false)
    val coroutineScope: xb.e_2 = (scopeHolder as E0.x_2).w
    composer.s(false)
    val state = E0.q_2.v(viewModel.uiState(), composer)

    composer.W(-1772983930)
    var likeDataHolder = composer.M()
    val policy: E0.U_2 = E0.U_2.X
    if (likeDataHolder === emptyMarker) {
        likeDataHolder = E0.q_2.N(Data.empty(), policy)
        composer.h0(likeDataHolder)
    }
    val refreshedLikeData = likeDataHolder as E0.Z_2<*>
    var refreshedHolder = com.mapbox.maps.extension.style.layers.a_2.k(composer, false, -1772983827)
    if (refreshedHolder === emptyMarker) {
        refreshedHolder = E0.q_2.N(Data.empty(), policy)
        composer.h0(refreshedHolder)
    }
    val refreshedData = refreshedHolder as E0.Z_2<*>
    var optInHolder = com.mapbox.maps.extension.style.layers.a_2.k(composer, false, -1772983751)
    if (optInHolder === emptyMarker) {
        optInHolder = E0.q_2.N(java.lang.Boolean.FALSE, policy)
        composer.h0(optInHolder)
    }
    val optInNeedState = optInHolder as E0.Z_2<*>
    var likedHolder = com.mapbox.maps.extension.style.layers.a_2.k(composer, false, -1772983689)
    if (likedHolder === emptyMarker) {
        likedHolder = E0.q_2.N(item.data.isLikedByMe, policy)
        composer.h0(likedHolder)
    }
    val isLikedState = likedHolder as E0.Z_2<*>
    composer.s(false)

    DataEffects.dataEffect(
        refreshedLikeData.value as Data, LikeStateEffect(item, isLikedState, refreshedLikeData, null), false,
        composer, 72, 4
    )
    DataEffects.dataEffect(refreshedData.value as Data, ActionResultEffect(viewModel, position, null), false, composer, 72, 4)
    DataEffects.dataStateEffect(refreshedData.value as Data, DataStateHandler(3, null), composer, 72)

    AnnouncementItem(
        empty,
        item,
        LikeToggleHandler(coroutineScope, state, optInNeedState, viewModel, item, refreshedLikeData),
        refreshedLikeData.value as Data,
        isFirstItem,
        CommentClickHandler(navHostController, item, state, optInNeedState),
        FollowClickHandler(coroutineScope, viewModel, item, refreshedData),
        refreshedData.value as Data,
        composer,
        (changed and 0xe) or 0x1001040 or (changed and 0xe000),
        0
    )

    if (optInNeedState.value as Boolean) {
        composer.W(-1772981785)
        var dismissHolder = composer.M()
        if (dismissHolder === emptyMarker) {
            dismissHolder = DismissOptInDialog(optInNeedState)
            composer.h0(dismissHolder)
        }
        val onDismiss = dismissHolder as hb.a_2<*>
        composer.s(false)
        FeedComponents.optInDialog(onDismiss, navHostController, null, composer, 560, 9)
    }
    val scope: r0_2? = composer.w()
    if (scope != null) {
        scope.d = AnnouncementItemRouteRestart(item, viewModel, navHostController, isFirstItem, position, changed)
    }
}
