@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.resultutil

import C0.C1_2
import C0.S2_2
import C0.U1_2
import C0.e5_2
import C0.h
import C0.z
import F1.E
import Ia.a
import n0.d
import C0.s1_2
import E0.*
import E0.D0_2
import E0.StateOfAny as Z0_2
import E0.a1_2
import E0.l0_2
import E0.p0_2
import E0.r0_2
import O7.m0_2
import android.content.ContentResolver
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import android.graphics.Shader
import android.net.Uri
import android.os.BaseBundle
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.provider.MediaStore
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.util.Xml
import androidx.compose.foundation.layout.FillElement
import androidx.lifecycle.h0_2
import com.google.android.gms.common.api.Status
import com.google.android.gms.maps.model.LatLng
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.local.HomeFilters
import cz.ixderen.arthur.data.model.local.Location
import cz.ixderen.arthur.data.model.local.Settings
import cz.ixderen.arthur.data.model.oldv2app.UserMeV2
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.Locale
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import m1.e0_2
import n0.i0_2
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

import app.resultutil.AppUtils.getBooleanValue
import A0.l
import B9.c
import B9.d
import B9.f
import B9.i
import C0.M_2
import C0.O_2
import C0.a
import C0.b
import C0.d
import C0.j
import E9.a
import E9.b
import E9.c
import Ja.d
import Ja.h
import Ja.l
import Q0.b
import Q0.y
import V5.I
import a.A
import androidx.compose.foundation.layout.b
import app.feed.c_2

/**
 * The hand-driven screens of the AppUtils hub (data screen, home header, first-game-point sheet,
 * main screen, app nav host, user profile form), kept apart because they need view models,
 * theme values and content lambdas of later chunks.
 */
object AppScreens {

    @JvmStatic
    fun homeHeader(viewModel: app.feed.C_2, navHostController: V3.B_2, composer: E0.p_2, changed: Int) {
        composer.X(-1140300635)
        val companion = Q0.j_2.a
        val context = composer.l(m1.P_2.b) as Context
        val repository: B9.c = viewModel.c_2
        val filtersState: Z0_2 = E0.q_2.u(repository.c.d, HomeFilters(), null, composer, 2)
        val locationState: Z0_2 = E0.q_2.u(repository.i.f, E9.i_2(), null, composer, 2)
        val locationValue = locationState.value as E9.i_2
        composer.W(-607450762)
        val invalid = composer.g(locationValue)
        var label = composer.M()
        // The label is computed again only when the location value changed or the slot holds
        // E0.l_2.a. Otherwise the stored string is reused.
        if (invalid || label == E0.l_2.a) {
            val name = (locationState.value as E9.i_2).b
            label = ""
            // Order of preference: the name b, then string 2131886767 when a is set and c is true,
            // then the coordinates of a, and finally 2131886767 when there is no location at all.
            if (name != null) {
                val current = (locationState.value as E9.i_2).b
                if (current != null) {
                    label = current
                }
            } else if ((locationState.value as E9.i_2).a != null && (locationState.value as E9.i_2).c) {
                label = context.getString(2131886767)
            } else if ((locationState.value as E9.i_2).a != null) {
                val location: Location? = (locationState.value as E9.i_2).a
                if (location != null) {
                    // If latLngString() returns null, the label stays as the empty string.
                    val latLng = location.latLngString()
                    if (latLng != null) {
                        label = latLng
                    }
                }
            } else {
                label = context.getString(2131886767)
            }
            composer.h0(label)
        }
        val locationLabel = label as String
        composer.s(false)
        homeHeaderContent(companion, locationLabel, filtersState.value as HomeFilters, navHostController, composer, 4096)
        val scope: r0_2? = composer.w()
        if (scope != null) {
            scope.d = ja.q_2(viewModel, navHostController, changed)
        }
    }

    @JvmStatic
    fun homeHeaderContent(
        modifier: Q0.m_2,
        locationLabel: String,
        filters: HomeFilters,
        navHostController: V3.B_2,
        composer: E0.p_2,
        changed: Int
    ) {
        composer.X(-1539757132)
        val companion = Q0.j_2.a
        val fillMaxWidth: FillElement = androidx.compose.foundation.layout.c.a
        val filledModifier = modifier.b(fillMaxWidth)
        val elevation = Ja.e_2.a
        val colorSchemeLocal: a1_2 = C0.O_2.a
        val background = androidx.compose.foundation.a_2.b(
            a.a_2.A(
                filledModifier, elevation, null, false, (composer.l(colorSchemeLocal) as C0.M_2).d(),
                Ja.d_2.c.d, 6
            ), Ja.d_2.c.d, W0.G_2.a
        )
        // 8 is used for the outer padding and the gaps between items, and 4 for the bottom padding
        // and the dot's offset.
        val spacing = 8f
        val smallSpacing = 4f
        val horizontalPadding = Ja.f_2.d
        val rowModifier = V5.b.I(
            androidx.compose.foundation.layout.a_2.m(background, horizontalPadding, spacing, horizontalPadding, smallSpacing)
        )
        val centerVertically: Q0.c = Q0.a_2.g0

        // Outer row
        composer.W(693286680)
        val start: n0.b = n0.h_2.a
        val rowPolicy: j1.I_2 = n0.Z_2.a(start, centerVertically, composer)
        composer.W(-1323940314)
        val rowHash = composer.P
        val rowLocals: l0_2 = composer.o()
        val constructor: l1.n = l1.i_2.b
        val rowContent = j1.X_2.j(rowModifier)
        composer.Z()
        if (composer.O) {
            composer.n(constructor)
        } else {
            composer.k0()
        }
        val setMeasurePolicy: l1.h_2 = l1.i_2.f
        E0.q_2.U(composer, setMeasurePolicy, rowPolicy)
        val setLocals: l1.h_2 = l1.i_2.e
        E0.q_2.U(composer, setLocals, rowLocals)
        val setHash: l1.h_2 = l1.i_2.i
        if (composer.O || composer.M() != rowHash) {
            com.mapbox.maps.extension.style.layers.a_2.t(rowHash, composer, rowHash, setHash)
        }
        com.mapbox.maps.extension.style.layers.a_2.u(0, rowContent, D0_2(composer), composer, 2058660585)

        // Location box
        val boxHeight = Ja.f_2.a
        val weighted = j0.r_2.I(androidx.compose.foundation.layout.c.e(companion, boxHeight), 1.0f)
        // The 16 is used both for the corner radius and as the size of the location icon.
        val cornerRadius = 16f
        val locationBoxModifier = androidx.compose.foundation.a_2.f(
            V5.b.p(weighted, u0.e_2.a(cornerRadius)), false, G9.l_2(navHostController, 13), 7
        )
        composer.W(733328855)
        val topStart: Q0.d_2 = Q0.a_2.w
        val locationBoxPolicy: j1.I_2 = n0.n.c(topStart, false, composer)
        composer.W(-1323940314)
        val locationBoxHash = composer.P
        val locationBoxLocals: l0_2 = composer.o()
        val locationBoxContent = j1.X_2.j(locationBoxModifier)
        composer.Z()
        if (composer.O) {
            composer.n(constructor)
        } else {
            composer.k0()
        }
        E0.q_2.U(composer, setMeasurePolicy, locationBoxPolicy)
        E0.q_2.U(composer, setLocals, locationBoxLocals)
        if (composer.O || composer.M() != locationBoxHash) {
            com.mapbox.maps.extension.style.layers.a_2.t(locationBoxHash, composer, locationBoxHash, setHash)
        }
        com.mapbox.maps.extension.style.layers.a_2.u(0, locationBoxContent, D0_2(composer), composer, 2058660585)

        // Location row
        val locationRowModifier = androidx.compose.foundation.layout.a_2.l(
            androidx.compose.foundation.a_2.b(
                androidx.compose.foundation.layout.c.e(companion, boxHeight).b(fillMaxWidth),
                Ja.d_2.c.h, u0.e_2.a(cornerRadius)
            ), spacing, 0.0f, 2
        )
        composer.W(693286680)
        val locationRowPolicy: j1.I_2 = n0.Z_2.a(start, centerVertically, composer)
        composer.W(-1323940314)
        val locationRowHash = composer.P
        val locationRowLocals: l0_2 = composer.o()
        val locationRowContent = j1.X_2.j(locationRowModifier)
        composer.Z()
        if (composer.O) {
            composer.n(constructor)
        } else {
            composer.k0()
        }
        E0.q_2.U(composer, setMeasurePolicy, locationRowPolicy)
        E0.q_2.U(composer, setLocals, locationRowLocals)
        if (composer.O || composer.M() != locationRowHash) {
            com.mapbox.maps.extension.style.layers.a_2.t(locationRowHash, composer, locationRowHash, setHash)
        }
        com.mapbox.maps.extension.style.layers.a_2.u(0, locationRowContent, D0_2(composer), composer, 2058660585)
        s1_2.a(
            D6.a_2.M(2131231089, composer), null, androidx.compose.foundation.layout.c.m(companion, cornerRadius),
            Ja.d_2.c.l, composer, 440, 0
        )
        m0_2.d(composer, androidx.compose.foundation.layout.c.p(companion, spacing))
        e5_2.b(
            locationLabel, companion, 0L, 0L, null, 0L, null, null, 0L, 2, false, 1, 0, null, null,
            composer, 48, 3120, 120828
        )
        com.mapbox.maps.extension.style.layers.a_2.v(composer, false, true, false, false)
        com.mapbox.maps.extension.style.layers.a_2.v(composer, false, true, false, false)
        m0_2.d(composer, androidx.compose.foundation.layout.c.p(companion, spacing))

        // Filter button box
        val filterBoxModifier = androidx.compose.foundation.layout.c.t(companion, null, 3)
        composer.W(733328855)
        val filterBoxPolicy: j1.I_2 = n0.n.c(topStart, false, composer)
        composer.W(-1323940314)
        val filterBoxHash = composer.P
        val filterBoxLocals: l0_2 = composer.o()
        val filterBoxContent = j1.X_2.j(filterBoxModifier)
        composer.Z()
        if (composer.O) {
            composer.n(constructor)
        } else {
            composer.k0()
        }
        E0.q_2.U(composer, setMeasurePolicy, filterBoxPolicy)
        E0.q_2.U(composer, setLocals, filterBoxLocals)
        if (composer.O || composer.M() != filterBoxHash) {
            com.mapbox.maps.extension.style.layers.a_2.t(filterBoxHash, composer, filterBoxHash, setHash)
        }
        com.mapbox.maps.extension.style.layers.a_2.u(0, filterBoxContent, D0_2(composer), composer, 2058660585)
        val boxScope = androidx.compose.foundation.layout.b.a
        s1_2.a(
            D6.a_2.M(2131231065, composer), G5.t_2.R(2131886239, composer),
            p7.a_2.k(
                androidx.compose.foundation.layout.a_2.j(companion, 2f), G9.l_2(navHostController, 14), false, true,
                Ja.d_2.c.h, 18
            ), 0L, composer, 8, 8
        )
        composer.W(118503578)
        // Dot marking active filters
        if (filters.isNotEmptyExcludingCategories) {
            m0_2.d(
                composer,
                androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.c.m(
                        androidx.compose.foundation.layout.a_2.n(
                            boxScope.b(companion, Q0.a_2.y), smallSpacing, 0.0f, 0.0f, smallSpacing, 6
                        ), 10f
                    ), (composer.l(colorSchemeLocal) as C0.M_2).j(), u0.e_2.a
                )
            )
        }
        com.mapbox.maps.extension.style.layers.a_2.v(composer, false, false, true, false)
        composer.s(false)
        m0_2.d(composer, androidx.compose.foundation.layout.c.p(companion, spacing))
        s1_2.a(
            D6.a_2.M(2131231129, composer), G5.t_2.R(2131886242, composer),
            p7.a_2.k(companion, G9.l_2(navHostController, 15), false, true, Ja.d_2.c.h, 18), 0L, composer, 8, 8
        )
        val scope: r0_2? = A0.b.l(composer, false, true, false, false)
        if (scope != null) {
            scope.d = Ba.j_2(modifier, locationLabel, filters, navHostController, changed, 17)
        }
    }

    @JvmStatic
    fun firstGamePointBottomSheet(firstGamePoint: LatLng, onDismissed: hb.a_2, composer: E0.p_2, changed: Int) {
        composer.X(-1384510543)
        val companion = Q0.j_2.a
        val padding = composer.l(F9.v_2.d) as n0.S_2
        val context = composer.l(m1.P_2.b) as Context
        val remembered = com.mapbox.maps.extension.style.layers.a_2.j(773894976, -492369756, composer)
        val scopeHolder = if (remembered == E0.l_2.a) j0.r_2.u(E0.q_2.y(composer), composer) else remembered
        composer.s(false)
        val coroutineScope: xb.e_2 = (scopeHolder as E0.x_2).w
        composer.s(false)
        val sheetState: S2_2 = C1_2.z(composer)
        val density = composer.l(e0_2.e) as F1.b
        composer.W(1447718684)
        composer.W(1596175702)
        val insetsHolder: i0_2 = n0.b.f(composer)
        composer.s(false)
        val bottomInset = density.E(insetsHolder.e.e().d)
        composer.s(false)
        C1_2.h(
            onDismissed, companion, sheetState, null, 0L, 0L, 0.0f, 0L, null, Ia.i_2.a,
            M0.f_2.b(
                composer, 1848824780,
                K9.d_2(padding, bottomInset, firstGamePoint, context, coroutineScope, sheetState, onDismissed)
            ), composer, 6, 504
        )
        val scope: r0_2? = composer.w()
        if (scope != null) {
            scope.d = U1_2(firstGamePoint, onDismissed, padding, changed)
        }
    }
}
