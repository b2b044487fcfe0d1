/*
 * Lays out a list of photo URLs as a collage: ShowPhotos picks a layout by list size, passing one
 * photo straight to UiHelpers.setupNavigationHost, two to TwoPhotoRow and three or more to
 * ThreePhotoRow. With an empty list it draws only the footer, in a box with the emptyBackground
 * theme color. Sizes come from collageWidth and gap, and every tile gets the radius value 16.
 * After emitting, each function stores a lambda in the d field of the non-null value of
 * composer.w(). The lambdas from ShowPhotos and TwoPhotoRow call them again with the same
 * arguments.
 */
package app.photos

import C0.e5_2
import E0.D0_2
import E0.p_2
import E0.q_2
import E0.*
import Q0.b
import hb.d
import androidx.compose.foundation.layout.a
import androidx.compose.foundation.layout.b
import O7.m0_2
import Q0.j_2
import Q0.m_2
import W0.G_2
import androidx.compose.foundation.layout.FillElement
import common.ComposableRestartLambda
import j0.r_2
import j1.X_2
import app.ui.actions.i_2
import n0.Z_2
import n0.s_2
import app.theme.AppTheme
import app.theme.Typography
import app.ui.screens.UiHelpers

@JvmField
val gap: Float = 16f

@JvmField
val collageWidth: Float = 256f

/**
 * Shows the photos as a single image, a row of two or a larger image next to two smaller ones.
 * Without photos only the footer is shown, if there is one.
 */
fun ShowPhotos(
    modifier: m_2?,
    photos: List<*>,
    footer: hb.f_2?,
    composer: p_2,
    `changed$default`: Int,
    `$$flags`: Int,
) {
    // Both paths below must make the same W and s calls in the same order.
    composer.X(1078619489)
    // Bits of `$$flags` mark the parameters left at their default values.
    val resolvedModifier: m_2? = if ((`$$flags` and 1) != 0) j_2.a else modifier
    // For example, `$$flags` = 5 holds both 1 and 4, so the modifier becomes j_2.a and the footer
    // null, whatever the caller passed.
    val resolvedFooter: hb.f_2? = if ((`$$flags` and 4) != 0) null else footer
    composer.W(-150897039)
    val empty = photos.isEmpty()
    val width = collageWidth
    if (empty) {
        if (resolvedFooter != null) {
            // From here on the modifier is dereferenced with !!, so it must be non-null. The empty
            // path without a footer is the only path that never touches it.
            val sizedModifier = androidx.compose.foundation.layout.c.e(
                resolvedModifier!!.b(androidx.compose.foundation.layout.c.a),
                width,
            )
            val radius = 16f
            val boxModifier = androidx.compose.foundation.a_2.b(
                V5.b.p(sizedModifier, u0.e_2.a(radius)),
                AppTheme.current.emptyBackground,
                u0.e_2.a(radius),
            )
            composer.W(733328855)
            val measurePolicy = n0.n.c(Q0.a_2.w, false, composer)
            composer.W(-1323940314)
            val compoundKeyHash = composer.P
            val localMap = composer.o()
            val nodeFactory = i_2.b
            val content = X_2.j(boxModifier)
            composer.Z()
            if (composer.O) {
                composer.n(nodeFactory)
            } else {
                composer.k0()
            }
            q_2.U(composer, i_2.f, measurePolicy)
            q_2.U(composer, i_2.e, localMap)
            val setCompoundKeyHash = i_2.i
            if (composer.O || composer.M() != compoundKeyHash) {
                com.mapbox.maps.extension.style.layers.a_2.t(compoundKeyHash, composer, compoundKeyHash, setCompoundKeyHash)
            }
            com.mapbox.maps.extension.style.layers.a_2.u(0, content, D0_2(composer), composer, 2058660585)
            // The footer is invoked with the box scope androidx.compose.foundation.layout.b.a, the
            // composer and 6.
            resolvedFooter.d(androidx.compose.foundation.layout.b.a, composer, 6)
            composer.s(false)
            composer.s(true)
            composer.s(false)
            composer.s(false)
        }
        // This pairs with composer.W(-150897039) on the empty path. The non-empty path makes the
        // same s(false) call right after, so both paths answer that W call once.
        composer.s(false)
        val scope = composer.w()
        if (scope != null) {
            // Variant 0 records that the lambda came from the empty path. PhotoCollageRetryLambda
            // calls ShowPhotos the same way for both variants.
            scope.d = PhotoCollageRetryLambda(resolvedModifier, photos, resolvedFooter, `changed$default`, `$$flags`, 0)
        }
        return
    }
    composer.s(false)
    // One photo goes to setupNavigationHost, sized with collageWidth, with fixed changed bits 3072
    // and defaults 4.
    if (photos.size == 1) {
        composer.W(-150896440)
        // Each element read is cast to String?, so a list holding other types fails with
        // ClassCastException here or in the row functions.
        val url = photos[0] as String?
        UiHelpers.setupNavigationHost(
            V5.b.p(
                androidx.compose.foundation.layout.c.e(
                    resolvedModifier!!.b(androidx.compose.foundation.layout.c.a),
                    width,
                ),
                u0.e_2.a(16f),
            ),
            url,
            null,
            j1.i_2.a,
            composer,
            3072,
            4,
        )
        composer.s(false)
    } else if (photos.size == 2) {
        composer.W(-150896040)
        // Only the modifier bits of `changed$default` (mask 0xe) carry over. TwoPhotoRow works out
        // the bits for its two strings itself.
        TwoPhotoRow(resolvedModifier!!, photos[0] as String?, photos[1] as String?, composer, `changed$default` and 0xe)
        composer.s(false)
    } else {
        composer.W(-150895854)
        // The modifier bits are kept as in the two-photo case, with 0x40 added. For
        // `changed$default` = 6 the call gets 6 or 0x40 = 70.
        ThreePhotoRow(resolvedModifier!!, photos, composer, (`changed$default` and 0xe) or 0x40)
        composer.s(false)
    }
    val scope = composer.w()
    if (scope != null) {
        scope.d = PhotoCollageRetryLambda(resolvedModifier, photos, resolvedFooter, `changed$default`, `$$flags`, 1)
    }
}

/** The first photo on the left, the second and third stacked on the right, and a "+ n" badge for the rest. */
fun ThreePhotoRow(modifier: m_2, photos: List<*>, composer: p_2, changed: Int) {
    // Reads photos[0] to photos[2] without a size check, so the list must have at least three
    // entries; ShowPhotos calls this only when the size is above 2. Unlike the other two
    // functions, no skip check guards this body, so the content is emitted on every call.
    composer.X(-1466836568)
    val companion = j_2.a
    val fillMaxSize: FillElement = androidx.compose.foundation.layout.c.a
    val rowModifier = modifier.b(fillMaxSize)
    // Row
    composer.W(693286680)
    val rowPolicy = Z_2.a(n0.h_2.a, Q0.a_2.f0, composer)
    composer.W(-1323940314)
    val rowHash = composer.P
    val rowLocals = composer.o()
    val nodeFactory = i_2.b
    val rowContent = X_2.j(rowModifier)
    composer.Z()
    if (composer.O) {
        composer.n(nodeFactory)
    } else {
        composer.k0()
    }
    val setMeasurePolicy = i_2.f
    q_2.U(composer, setMeasurePolicy, rowPolicy)
    val setLocals = i_2.e
    q_2.U(composer, setLocals, rowLocals)
    val setCompoundKeyHash = i_2.i
    if (composer.O || composer.M() != rowHash) {
        com.mapbox.maps.extension.style.layers.a_2.t(rowHash, composer, rowHash, setCompoundKeyHash)
    }
    com.mapbox.maps.extension.style.layers.a_2.u(0, rowContent, D0_2(composer), composer, 2058660585)
    val first = photos[0] as String?
    val weighted = r_2.I(companion, 1.0f)
    val width = collageWidth
    // The first tile gets collageWidth (256). This equals the two smaller tiles plus the gap
    // between them: 120 + 16 + 120.
    val firstModifier = androidx.compose.foundation.layout.c.e(weighted, width)
    val radius = 16f
    UiHelpers.setupNavigationHost(V5.b.p(firstModifier, u0.e_2.a(radius)), first, null, null, composer, 0, 12)
    val spacing = gap
    m0_2.d(composer, androidx.compose.foundation.layout.c.p(companion, spacing))
    val columnModifier = r_2.I(companion, 1.0f)
    // Column
    composer.W(-483455358)
    val columnPolicy = s_2.a(n0.h_2.c, Q0.a_2.i0, composer)
    composer.W(-1323940314)
    val columnHash = composer.P
    val columnLocals = composer.o()
    val columnContent = X_2.j(columnModifier)
    composer.Z()
    if (composer.O) {
        composer.n(nodeFactory)
    } else {
        composer.k0()
    }
    q_2.U(composer, setMeasurePolicy, columnPolicy)
    q_2.U(composer, setLocals, columnLocals)
    if (composer.O || composer.M() != columnHash) {
        com.mapbox.maps.extension.style.layers.a_2.t(columnHash, composer, columnHash, setCompoundKeyHash)
    }
    com.mapbox.maps.extension.style.layers.a_2.u(0, columnContent, D0_2(composer), composer, 2058660585)
    val second = photos[1] as String?
    val smallSize = (width - spacing) / 2
    // smallSize is (256 - 16) / 2 = 120, and the second and third tiles both use it.
    UiHelpers.setupNavigationHost(
        V5.b.p(androidx.compose.foundation.layout.c.e(fillMaxSize, smallSize), u0.e_2.a(radius)),
        second, null, null, composer, 0, 12,
    )
    m0_2.d(composer, androidx.compose.foundation.layout.c.e(companion, spacing))
    val boxModifier = V5.b.p(androidx.compose.foundation.layout.c.e(fillMaxSize, smallSize), u0.e_2.a(radius))
    // Box holding the third photo
    composer.W(733328855)
    val topStart = Q0.a_2.w
    val boxPolicy = n0.n.c(topStart, false, composer)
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
    q_2.U(composer, setMeasurePolicy, boxPolicy)
    q_2.U(composer, setLocals, boxLocals)
    if (composer.O || composer.M() != boxHash) {
        com.mapbox.maps.extension.style.layers.a_2.t(boxHash, composer, boxHash, setCompoundKeyHash)
    }
    com.mapbox.maps.extension.style.layers.a_2.u(0, boxContent, D0_2(composer), composer, 2058660585)
    val boxScope = androidx.compose.foundation.layout.b.a
    val third = photos[2] as String?
    UiHelpers.setupNavigationHost(
        V5.b.p(androidx.compose.foundation.layout.c.e(fillMaxSize, smallSize), u0.e_2.a(radius)),
        third, null, null, composer, 0, 12,
    )
    composer.W(699810814)
    // The overlay is added only when there are more than three photos.
    if (photos.size > 3) {
        val overlayModifier = androidx.compose.foundation.a_2.b(
            boxScope.a(companion),
            AppTheme.current.overlayBackground,
            G_2.a,
        )
        // Overlay with the count of photos not shown
        composer.W(733328855)
        val overlayPolicy = n0.n.c(topStart, false, composer)
        composer.W(-1323940314)
        val overlayHash = composer.P
        val overlayLocals = composer.o()
        val overlayContent = X_2.j(overlayModifier)
        composer.Z()
        if (composer.O) {
            composer.n(nodeFactory)
        } else {
            composer.k0()
        }
        q_2.U(composer, setMeasurePolicy, overlayPolicy)
        q_2.U(composer, setLocals, overlayLocals)
        if (composer.O || composer.M() != overlayHash) {
            com.mapbox.maps.extension.style.layers.a_2.t(overlayHash, composer, overlayHash, setCompoundKeyHash)
        }
        com.mapbox.maps.extension.style.layers.a_2.u(0, overlayContent, D0_2(composer), composer, 2058660585)
        // The count is the number of photos not shown as tiles: for 7 photos it is 7 - 3 = 4,
        // passed with the prefix "+ ".
        val label = r_2.x(photos.size - 3, "+ ")
        val color = AppTheme.current.primary
        val style = Typography.BODY_MEDIUM
        e5_2.b(
            label, boxScope.b(companion, Q0.a_2.X), color, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, style,
            composer, 0, 1572864, 65528,
        )
        com.mapbox.maps.extension.style.layers.a_2.v(composer, false, true, false, false)
    }
    // There is one identical call for each layout opened above (box, column and row), made in
    // reverse order of opening.
    com.mapbox.maps.extension.style.layers.a_2.v(composer, false, false, true, false)
    com.mapbox.maps.extension.style.layers.a_2.v(composer, false, false, true, false)
    com.mapbox.maps.extension.style.layers.a_2.v(composer, false, false, true, false)
    composer.s(false)
    val scope = composer.w()
    if (scope != null) {
        scope.d = ComposableRestartLambda(modifier, photos, changed, 12)
    }
}

/** Two photos side by side with a gap between them. */
fun TwoPhotoRow(modifier: m_2, first: String?, second: String?, composer: p_2, changed: Int) {
    composer.X(1832604070)
    // Mark which parameters changed since the last composition.
    val dirty = (if ((changed and 0xe) == 0) changed or (if (composer.g(modifier)) 4 else 2) else changed) or
        (if (composer.g(first)) 32 else 16) or
        (if (composer.g(second)) 256 else 128)
    // The mask 0x2db keeps bits 0, 1, 3, 4, 6, 7 and 9, and 146 = 2 + 16 + 128. With changed = 0
    // and composer.g false for all three arguments, dirty is 146 and the body may be skipped. An
    // argument that reports 4, 32 or 256 in place of 2, 16 or 128 breaks the match and forces a
    // rebuild. If changed already has bits in 0xe, they are kept and the modifier is not tested.
    if ((dirty and 0x2db) == 146 && composer.E()) {
        composer.Q()
    } else {
        val companion = j_2.a
        val rowModifier = modifier.b(androidx.compose.foundation.layout.c.a)
        composer.W(693286680)
        val rowPolicy = Z_2.a(n0.h_2.a, Q0.a_2.f0, composer)
        composer.W(-1323940314)
        val compoundKeyHash = composer.P
        val localMap = composer.o()
        val nodeFactory = i_2.b
        val content = X_2.j(rowModifier)
        composer.Z()
        if (composer.O) {
            composer.n(nodeFactory)
        } else {
            composer.k0()
        }
        q_2.U(composer, i_2.f, rowPolicy)
        q_2.U(composer, i_2.e, localMap)
        val setCompoundKeyHash = i_2.i
        if (composer.O || composer.M() != compoundKeyHash) {
            com.mapbox.maps.extension.style.layers.a_2.t(compoundKeyHash, composer, compoundKeyHash, setCompoundKeyHash)
        }
        com.mapbox.maps.extension.style.layers.a_2.u(0, content, D0_2(composer), composer, 2058660585)
        val weighted = r_2.I(companion, 1.0f)
        val width = collageWidth
        val firstModifier = androidx.compose.foundation.layout.c.e(weighted, width)
        val radius = 16f
        // dirty and 0x70 keeps the bits for first. They already sit in the position of the url
        // argument, the second parameter of setupNavigationHost.
        UiHelpers.setupNavigationHost(
            V5.b.p(firstModifier, u0.e_2.a(radius)),
            first,
            null,
            null,
            composer,
            dirty and 0x70,
            12,
        )
        m0_2.d(composer, androidx.compose.foundation.layout.c.p(companion, gap))
        // Shifting by 3 moves the bits for second into that same position: 256 shr 3 = 32 and 128
        // shr 3 = 16, both inside 0x70.
        UiHelpers.setupNavigationHost(
            V5.b.p(androidx.compose.foundation.layout.c.e(r_2.I(companion, 1.0f), width), u0.e_2.a(radius)),
            second,
            null,
            null,
            composer,
            (dirty shr 3) and 0x70,
            12,
        )
        com.mapbox.maps.extension.style.layers.a_2.v(composer, false, true, false, false)
    }
    val scope = composer.w()
    if (scope != null) {
        // The lambda gets the original changed value, not dirty, so the next run works out the
        // argument bits again.
        scope.d = DelegatingLabelLambda(modifier, first, second, changed, 0)
    }
}
