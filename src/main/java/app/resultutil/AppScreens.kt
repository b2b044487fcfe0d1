/*
 * Six screens are built by hand against the composer type E0.p_2, and each takes a composer and a
 * changed value after its own arguments. Every function starts with composer.X and a fixed key,
 * builds its content, then gets a scope (composer.w() or A0.b.l) and, when that is not null,
 * stores in its d field an object built from the function's own arguments and changed. homeHeader
 * is the only function here that calls another one in this object: it turns the repository's
 * location value into a label and passes it, with the current HomeFilters, to homeHeaderContent.
 * Most values kept between calls are read with composer.M(), checked against E0.l_2.a or a change
 * test, and written back with composer.h0.
 */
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
import Da.k
import Da.x
import z5.w
import E0.h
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
import j1.d
import x5.D
import V5.d
import t7.c
import t7.d
import Ja.i
import Ja.j
import C0.x0_2
import C0.D2_2
import C0.u3_2
import xa.e
import xa.h
import da.e
import da.o
import L.M

/**
 * The hand-driven screens of the AppUtils hub (data screen, home header, first-game-point sheet,
 * main screen, app nav host, user profile form), kept apart because they need view models,
 * theme values and content lambdas of later chunks.
 */
object AppScreens {

    /**
     * Reads two flows of the view model's repository, viewModel.c_2: filters from c.d and location
     * from i.f. A new HomeFilters() and a new E9.i_2() are passed next to them. It derives a
     * one-line location label and hands it on to homeHeaderContent.
     */
    @JvmStatic
    fun homeHeader(viewModel: app.feed.C_2, navHostController: V3.B_2, composer: E0.p_2, changed: Int) {
        composer.X(-1140300635)
        val companion = Q0.j_2.a
        val context = composer.l(m1.P_2.b) as Context
        val repository: B9.c = viewModel.c_2
        val filtersState: Z0_2 = E0.q_2.u(repository.c.d, HomeFilters(), null, composer, 2)
        val locationState: Z0_2 = E0.q_2.u(repository.i.f, E9.i_2(), null, composer, 2)
        // locationValue is only used for the change test on the next lines. Each branch below
        // reads locationState.value again rather than using it.
        val locationValue = locationState.value as E9.i_2
        composer.W(-607450762)
        val invalid = composer.g(locationValue)
        var label = composer.M()
        // The label is computed again only when the location value changed or the slot holds
        // E0.l_2.a. Otherwise the stored string is reused.
        if (invalid || label == E0.l_2.a) {
            val name = (locationState.value as E9.i_2).b
            // The label is set to the empty string before the branches. A branch that finds
            // nothing, such as b read again as null or latLngString() returning null, then leaves
            // it empty and not with the previous label.
            label = ""
            // Order of preference: the name b, then string 2131886767 when a is set and c is true,
            // then the coordinates of a, and finally 2131886767 when there is no location at all.
            if (name != null) {
                // b is read from the state a second time here. If that second read is null, the
                // label stays empty.
                val current = (locationState.value as E9.i_2).b
                if (current != null) {
                    label = current
                }
            } else if ((locationState.value as E9.i_2).a != null && (locationState.value as E9.i_2).c) {
                // Example: a location value with b = null, a set and c = true gives string
                // 2131886767. The same value with c = false falls through to the next branch and
                // shows a's coordinates.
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
                // Reached only when b and a are both null, whatever c holds.
                label = context.getString(2131886767)
            }
            // composer.h0 receives the label only after it was worked out again. On the other
            // path, label keeps the value composer.M() returned.
            composer.h0(label)
        }
        // When the branch was skipped, this cast needs composer.M() to have returned a String.
        val locationLabel = label as String
        composer.s(false)
        // The content always gets Q0.j_2.a as its modifier and 4096 as its changed value, not this
        // function's own changed.
        homeHeaderContent(companion, locationLabel, filtersState.value as HomeFilters, navHostController, composer, 4096)
        val scope: r0_2? = composer.w()
        if (scope != null) {
            // ja.q_2 is given the same viewModel, navHostController and changed that this call
            // received.
            scope.d = ja.q_2(viewModel, navHostController, changed)
        }
    }

    /**
     * Lays out one row with three parts: a location box that takes weight 1.0 and shows an icon
     * with the label, a box with a filter icon and an optional dot, and a last icon. The three
     * taps all go to G9.l_2 built on navHostController, with kinds 13, 14 and 15 in that order.
     */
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
        // filledModifier adds the FillElement held in androidx.compose.foundation.layout.c.a to
        // whatever modifier the caller passed.
        val filledModifier = modifier.b(fillMaxWidth)
        val elevation = Ja.e_2.a
        val colorSchemeLocal: a1_2 = C0.O_2.a
        // The colour Ja.d_2.c.d is passed twice, once inside a.a_2.A together with elevation
        // Ja.e_2.a and the colour scheme's d(), and once to the outer call with W0.G_2.a.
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
        // The same horizontal padding Ja.f_2.d is used for this row and for each field of
        // userProfileForm.
        val horizontalPadding = Ja.f_2.d
        val rowModifier = V5.b.I(
            androidx.compose.foundation.layout.a_2.m(background, horizontalPadding, spacing, horizontalPadding, smallSpacing)
        )
        val centerVertically: Q0.c = Q0.a_2.g0

        // Outer row
        composer.W(693286680)
        // start and centerVertically are used again for the location row below, so the outer row
        // and the location row get their policies from the same n0.Z_2.a inputs.
        val start: n0.b = n0.h_2.a
        val rowPolicy: j1.I_2 = n0.Z_2.a(start, centerVertically, composer)
        composer.W(-1323940314)
        val rowHash = composer.P
        val rowLocals: l0_2 = composer.o()
        // constructor, and setMeasurePolicy, setLocals and setHash below, are looked up once and
        // reused by every nested layout in this function. Each block passes constructor to
        // composer.n when composer.O is true and calls composer.k0 otherwise.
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
        // Each layout block repeats this test with its own hash read from composer.P. a_2.t gets
        // the hash when composer.O is true or when composer.M() no longer matches it.
        if (composer.O || composer.M() != rowHash) {
            com.mapbox.maps.extension.style.layers.a_2.t(rowHash, composer, rowHash, setHash)
        }
        com.mapbox.maps.extension.style.layers.a_2.u(0, rowContent, D0_2(composer), composer, 2058660585)

        // Location box
        val boxHeight = Ja.f_2.a
        val weighted = j0.r_2.I(androidx.compose.foundation.layout.c.e(companion, boxHeight), 1.0f)
        // The 16 is used both for the corner radius and as the size of the location icon.
        val cornerRadius = 16f
        // Tapping the location box calls G9.l_2 with kind 13. The shape u0.e_2.a(16) is passed to
        // V5.b.p on the box and again to the row's background inside it.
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
        // The location row sits inside the location box. It has the same height Ja.f_2.a, adds the
        // FillElement, the colour Ja.d_2.c.h and the same 16 corners, and takes spacing as its
        // padding.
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
        // locationLabel is shown as homeHeader worked it out, including the empty string when no
        // branch set it.
        e5_2.b(
            locationLabel, companion, 0L, 0L, null, 0L, null, null, 0L, 2, false, 1, 0, null, null,
            composer, 48, 3120, 120828
        )
        com.mapbox.maps.extension.style.layers.a_2.v(composer, false, true, false, false)
        com.mapbox.maps.extension.style.layers.a_2.v(composer, false, true, false, false)
        // The same 8 spacer goes between the location box and the filter box, and again between
        // the filter box and the last icon.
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
        // boxScope supplies the b call that places the dot at Q0.a_2.y within the filter box.
        val boxScope = androidx.compose.foundation.layout.b.a
        // The filter icon's tap goes to G9.l_2 with kind 14. p7.a_2.k is given Ja.d_2.c.h and 18,
        // the same values the last icon's tap gets.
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
            // The dot is 10 in size, offset by smallSpacing, coloured with the colour scheme's
            // j(), and drawn with the shape u0.e_2.a.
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
        // The last icon taps through G9.l_2 with kind 15. Unlike the filter icon, its modifier has
        // no extra padding from a_2.j.
        s1_2.a(
            D6.a_2.M(2131231129, composer), G5.t_2.R(2131886242, composer),
            p7.a_2.k(companion, G9.l_2(navHostController, 15), false, true, Ja.d_2.c.h, 18), 0L, composer, 8, 8
        )
        // Here the scope comes from A0.b.l rather than composer.w(). Ba.j_2 stores all four
        // arguments, changed and the kind 17.
        val scope: r0_2? = A0.b.l(composer, false, true, false, false)
        if (scope != null) {
            scope.d = Ba.j_2(modifier, locationLabel, filters, navHostController, changed, 17)
        }
    }

    /**
     * Shows a sheet through C1_2.h with onDismissed as its first argument. Its content is built by
     * K9.d_2, which receives the padding from F9.v_2.d, the bottom inset, the point, the context,
     * a coroutine scope, the sheet state and onDismissed.
     */
    @JvmStatic
    fun firstGamePointBottomSheet(firstGamePoint: LatLng, onDismissed: hb.a_2, composer: E0.p_2, changed: Int) {
        composer.X(-1384510543)
        val companion = Q0.j_2.a
        val padding = composer.l(F9.v_2.d) as n0.S_2
        val context = composer.l(m1.P_2.b) as Context
        // The scope holder is kept between calls. a_2.j returns the stored value, and only when
        // that is E0.l_2.a is a new holder made by j0.r_2.u from E0.q_2.y(composer).
        val remembered = com.mapbox.maps.extension.style.layers.a_2.j(773894976, -492369756, composer)
        val scopeHolder = if (remembered == E0.l_2.a) j0.r_2.u(E0.q_2.y(composer), composer) else remembered
        composer.s(false)
        // The coroutine scope is the w field of the holder, so it stays the same object for as
        // long as the holder is kept.
        val coroutineScope: xb.e_2 = (scopeHolder as E0.x_2).w
        composer.s(false)
        // The same sheetState goes both to C1_2.h and into K9.d_2, so the sheet and its content
        // share one state object.
        val sheetState: S2_2 = C1_2.z(composer)
        val density = composer.l(e0_2.e) as F1.b
        composer.W(1447718684)
        composer.W(1596175702)
        val insetsHolder: i0_2 = n0.b.f(composer)
        composer.s(false)
        // bottomInset converts insetsHolder.e.e().d through the density's E. It is worked out
        // again on every call and is not kept with composer.h0.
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
            // U1_2 stores the padding read from F9.v_2.d as well as the two arguments and changed.
            scope.d = U1_2(firstGamePoint, onDismissed, padding, changed)
        }
    }

    /**
     * Builds a form for user: first name, last name and email fields, a gender field that opens a
     * dialog, a note, a jb.b.c block given data, and an action button shown with an animation.
     * Validation of the fields and inputController reach the button's content through N9.g_2.
     */
    @JvmStatic
    fun userProfileForm(
        navHostController: V3.B_2,
        user: UserMeV2,
        inputController: A0.k_2,
        contentPadding: n0.S_2,
        data: Data<*>,
        composer: E0.p_2,
        changed: Int
    ) {
        composer.X(417954407)
        val context = composer.l(m1.P_2.b) as Context
        val firstname = user.firstname
        // A null firstname, lastname or email starts its field as the empty string.
        val firstnameField: J9.h_2 = x5.g_2.D(firstname ?: "", null, composer, 2)
        val lastname = user.lastname
        val lastnameField: J9.h_2 = x5.g_2.D(lastname ?: "", null, composer, 2)
        val email = user.email
        val emailField: J9.h_2 = x5.g_2.D(email ?: "", null, composer, 2)
        // genderField is built from user.gender and N9.h_2(context, 0). Its a member, not the
        // field itself, is what validation checks.
        val genderField: J9.b = t4.q_2.K(user.gender, N9.h_2(context, 0), composer)
        composer.W(1429040119)
        var remembered = composer.M()
        val empty: Any? = E0.l_2.a
        // The dialog state is created once, starting at false, and kept across recompositions.
        if (remembered == empty) {
            remembered = E0.q_2.N(false, E0.U_2.X)
            composer.h0(remembered)
        }
        // genderDialogState is used three ways: the open lambda (x0_2 kind 12), the close lambda
        // (kind 13), and its value read as dialogVisible for V5.b.d.
        val genderDialogState = remembered as E0.Z_2<Boolean>
        composer.s(false)
        // Only firstname, lastname and gender are passed to validation. Email is not in the list.
        val validation: J9.j_2 = x5.j_2.z(Va.n.F(arrayOf(firstnameField, lastnameField, genderField.a)), composer)
        val companion = Q0.j_2.a
        // contentPadding from the caller is applied to the whole column, together with
        // x5.j_2.B(composer) and the column's c.b size.
        val columnModifier = V5.b.C(
            androidx.compose.foundation.layout.a_2.i(
                x5.j_2.G(androidx.compose.foundation.layout.c.b, x5.j_2.B(composer)), contentPadding
            )
        )

        // Form column
        composer.W(-483455358)
        val columnPolicy: j1.I_2 = n0.s_2.a(n0.h_2.c, Q0.a_2.i0, composer)
        composer.W(-1323940314)
        val columnHash = composer.P
        val columnLocals: l0_2 = composer.o()
        val constructor: l1.n = l1.i_2.b
        val columnContent = j1.X_2.j(columnModifier)
        composer.Z()
        if (composer.O) {
            composer.n(constructor)
        } else {
            composer.k0()
        }
        val setMeasurePolicy: l1.h_2 = l1.i_2.f
        E0.q_2.U(composer, setMeasurePolicy, columnPolicy)
        val setLocals: l1.h_2 = l1.i_2.e
        E0.q_2.U(composer, setLocals, columnLocals)
        val setHash: l1.h_2 = l1.i_2.i
        if (composer.O || composer.M() != columnHash) {
            com.mapbox.maps.extension.style.layers.a_2.t(columnHash, composer, columnHash, setHash)
        }
        com.mapbox.maps.extension.style.layers.a_2.u(0, columnContent, D0_2(composer), composer, 2058660585)
        // A spacer of height Ja.f_2.f comes before the three text fields.
        m0_2.d(composer, androidx.compose.foundation.layout.c.e(companion, Ja.f_2.f))
        // The first name and last name fields both get J9.l_2(6). Email gets J9.l_2(7, null, null,
        // 28), so it is the only text field whose options differ.
        val firstnameOptions = J9.l_2(6)
        val firstnameLabel = G5.t_2.R(2131886788, composer)
        val horizontalPadding = Ja.f_2.d
        t7.b.d(
            androidx.compose.foundation.layout.a_2.l(companion, horizontalPadding, 0.0f, 2), firstnameField,
            firstnameOptions, firstnameLabel, null, null, composer, 0, 48
        )
        val lastnameOptions = J9.l_2(6)
        val lastnameLabel = G5.t_2.R(2131886790, composer)
        t7.b.d(
            androidx.compose.foundation.layout.a_2.l(companion, horizontalPadding, 0.0f, 2), lastnameField,
            lastnameOptions, lastnameLabel, null, null, composer, 0, 48
        )
        val emailOptions = J9.l_2(7, null, null, 28)
        val emailLabel = G5.t_2.R(2131886785, composer)
        t7.b.d(
            androidx.compose.foundation.layout.a_2.l(companion, horizontalPadding, 0.0f, 2), emailField,
            emailOptions, emailLabel, null, null, composer, 0, 48
        )

        // Gender field box
        val boxModifier = androidx.compose.foundation.layout.c.s(androidx.compose.foundation.layout.c.a)
        composer.W(733328855)
        val boxPolicy: j1.I_2 = n0.n.c(Q0.a_2.w, false, composer)
        composer.W(-1323940314)
        val boxHash = composer.P
        val boxLocals: l0_2 = composer.o()
        val boxContent = j1.X_2.j(boxModifier)
        composer.Z()
        if (composer.O) {
            composer.n(constructor)
        } else {
            composer.k0()
        }
        E0.q_2.U(composer, setMeasurePolicy, boxPolicy)
        E0.q_2.U(composer, setLocals, boxLocals)
        if (composer.O || composer.M() != boxHash) {
            com.mapbox.maps.extension.style.layers.a_2.t(boxHash, composer, boxHash, setHash)
        }
        // Unlike the boxes in homeHeaderContent, this box calls boxContent.d and
        // composer.W(2058660585) directly instead of passing them through a_2.u.
        boxContent.d(D0_2(composer), composer, 0)
        composer.W(2058660585)
        val genderOptions = J9.l_2(0, false)
        val genderLabel = G5.t_2.R(2131886789, composer)
        val genderModifier = androidx.compose.foundation.layout.a_2.l(companion, horizontalPadding, 0.0f, 2)
        composer.W(-381097832)
        var openDialog = composer.M()
        // The open and close lambdas have no inputs, so each is built once and then reused.
        if (openDialog == empty) {
            openDialog = x0_2(genderDialogState, 12)
            composer.h0(openDialog)
        }
        val onOpenDialog = openDialog as hb.a_2
        composer.s(false)
        // The gender field takes onOpenDialog, the lambda kept in the slot, along with genderField
        // and its label 2131886789.
        t7.b.c(genderModifier, genderOptions, genderField, genderLabel, onOpenDialog, null, composer, 24576, 32)
        val dialogVisible = genderDialogState.value as Boolean
        composer.W(-381097551)
        var closeDialog = composer.M()
        if (closeDialog == empty) {
            closeDialog = x0_2(genderDialogState, 13)
            composer.h0(closeDialog)
        }
        val onCloseDialog = closeDialog as hb.a_2
        composer.s(false)
        // V5.b.d receives the same genderField whose a member is in the validation list, along
        // with the dialog's visibility and the close lambda.
        V5.b.d(dialogVisible, onCloseDialog, genderField, composer, 390)
        com.mapbox.maps.extension.style.layers.a_2.v(composer, false, true, false, false)

        val note = G5.t_2.R(2131886786, composer)
        val noteStyle: t1.D_2 = Ja.g_2.i
        val noteColor = Ja.d_2.c.j
        // The note uses style Ja.g_2.i and colour Ja.d_2.c.j. These are the only style and colour
        // given to a text in this form.
        e5_2.b(
            note, androidx.compose.foundation.layout.a_2.l(companion, horizontalPadding, 0.0f, 2), noteColor, 0L,
            null, 0L, null, null, 0L, 0, false, 0, 0, null, noteStyle, composer, 0, 1572864, 65528
        )
        m0_2.d(composer, androidx.compose.foundation.layout.c.b(j0.r_2.H(companion, 1.0f), 0.0f, 32f, 1))
        // jb.b.c is given the same data whose isActionButtonSingleTimeVisible() drives the button
        // below.
        jb.b.c(
            androidx.compose.foundation.layout.a_2.n(companion, 0.0f, 0.0f, 0.0f, Ja.f_2.h, 7), data, composer, 64, 0
        )
        // data.isActionButtonSingleTimeVisible() decides whether the action button is shown.
        val actionButtonVisible = data.isActionButtonSingleTimeVisible()
        // exit is e0.x_2.d(null, 3), and e0.x_2.c(null, 3) is passed in the enter position of the
        // animated call.
        val exit: app.ui.callbacks2.D_2 = e0.x_2.d(null, 3)
        // N9.g_2 gets validation, inputController, all four fields and user. The email field
        // reaches the button this way even though validation leaves it out.
        androidx.compose.animation.a_2.d(
            actionButtonVisible, null, e0.x_2.c(null, 3), exit, null,
            M0.f_2.b(
                composer, 1546066521,
                N9.g_2(validation, inputController, firstnameField, lastnameField, genderField, user, emailField)
            ), composer, 1600518, 18
        )
        val scope: r0_2? = A0.b.l(composer, false, true, false, false)
        if (scope != null) {
            // K9.b carries all five arguments, changed and the kind 2.
            scope.d = K9.b(navHostController, user, inputController, contentPadding, data, changed, 2)
        }
    }

    /**
     * Hands navigation to B4.f_2.a with a content lambda from Da.d_2, a holder built from
     * viewModel.k.x, the view model, startRoute (which may be null) and index. Before that it sets
     * up an effect from the system UI controller and the dark-theme flag.
     */
    @JvmStatic
    fun appNavHost(
        navHostController: V3.B_2,
        systemUiController: a6.a_2,
        startRoute: String?,
        viewModel: Da.e_2,
        index: Int,
        composer: E0.p_2,
        changed: Int
    ) {
        composer.X(1611768913)
        val darkTheme: Boolean = z5.b.w(composer)
        // viewModel.k.x is cast to vb.h_2. A value of any other type throws ClassCastException
        // here, before anything is laid out.
        val holder: Y3.d_2<*> = Y3.i_2.a(viewModel.k.x as vb.h_2, composer)
        composer.W(233262692)
        val invalid = composer.g(systemUiController) or composer.h(darkTheme)
        var remembered = composer.M()
        // The effect is rebuilt when the system UI controller or the dark-theme flag changes.
        if (invalid || remembered == E0.l_2.a) {
            remembered = Da.a_2(systemUiController, darkTheme, null)
            composer.h0(remembered)
        }
        val effect = remembered as hb.e_2
        composer.s(false)
        // E0.q_2.d is given the effect and systemUiController. darkTheme enters only through the
        // lambda that Da.a_2 captured.
        E0.q_2.d(composer, effect, systemUiController)
        B4.f_2.a(
            navHostController, M0.f_2.b(composer, 1743806448, Da.d_2(navHostController)), holder, viewModel,
            startRoute, index, composer, 568
        )
        val scope: r0_2? = composer.w()
        if (scope != null) {
            // Ba.A_2 stores every argument of this call, including startRoute and index, along
            // with changed.
            scope.d = Ba.A_2(navHostController, systemUiController, startRoute, viewModel, index, changed)
        }
    }

    /**
     * Collects viewModel.e and viewModel.h into states and derives a third state from the first.
     * It shows dataState through Ia.i_2.a with N9.d_2, then lays out D2_2.a with one content
     * lambda from Ha.c (kind 1) and another from Ca.e_2 that receives all three states and the
     * view model.
     */
    @JvmStatic
    fun dataScreen(navHostController: V3.B_2, viewModel: xa.f_2, composer: E0.p_2, changed: Int) {
        composer.X(-672568936)
        val firstState: E0.Z_2<*> = E0.q_2.v(viewModel.e, composer)
        val dataState: E0.Z_2<*> = E0.q_2.v(viewModel.h, composer)
        composer.W(850751332)
        var remembered = composer.M()
        // derivedState is built once from firstState and kept from then on.
        if (remembered == E0.l_2.a) {
            remembered = E0.q_2.C(x0_2(firstState, 11))
            composer.h0(remembered)
        }
        val derivedState = remembered as Z0_2
        composer.s(false)
        // dataState.value must be a Data<*> for this cast. mainScreen makes the same Ia.i_2.a call
        // with da.e_2 in place of N9.d_2.
        Ia.i_2.a(dataState.value as Data<*>, N9.d_2(viewModel, navHostController, null), false, composer, 72, 4)
        D2_2.a(
            null, M0.f_2.b(composer, -268798892, Ha.c(navHostController, 1)), null, null, null, 0, 0L, 0L, null,
            M0.f_2.b(composer, 1665320489, Ca.e_2(navHostController, firstState, derivedState, viewModel, dataState)),
            composer, 805306416, 509
        )
        val scope: r0_2? = composer.w()
        if (scope != null) {
            // N9.e_2 stores navHostController, viewModel, changed and the kind 0.
            scope.d = N9.e_2(navHostController, viewModel, changed, 0)
        }
    }


    /**
     * Collects viewModel.o() and viewModel.e into states and builds three more through D6.a_2.W.
     * It registers a result launcher and runs a launch effect, a state effect and a disposable
     * block. It then lays out D2_2.a with content from da.h_2 and u3_2, which share an inner nav
     * controller with the outer one.
     */
    @JvmStatic
    fun mainScreen(systemUiController: a6.a_2, navHostController: V3.B_2, viewModel: da.j_2, composer: E0.p_2, changed: Int) {
        composer.X(1077248816)
        val settings = composer.l(F9.v_2.b) as Settings
        val density = composer.l(e0_2.e) as F1.b
        val firstState: E0.Z_2<*> = E0.q_2.v(viewModel.o(), composer)
        val dataState: E0.Z_2<*> = E0.q_2.v(viewModel.e, composer)
        // All three extra states come from D6.a_2.W with an empty array and the da.i_2 members z,
        // x and y. Only intState is cast to E0.e0_2, and the other two are cast to E0.Z_2.
        val intState = D6.a_2.W(arrayOf<Any>(), null, null, da.i_2.z, composer, 6) as E0.e0_2
        val secondState = D6.a_2.W(arrayOf<Any>(), null, null, da.i_2.x, composer, 6) as E0.Z_2<*>
        val thirdState = D6.a_2.W(arrayOf<Any>(), null, null, da.i_2.y, composer, 6) as E0.Z_2<*>
        // contract G2.N_2(2) and onResult go to D7.b.w. The launcher it returns is used only by
        // the launch effect da.f_2.
        val contract = G2.N_2(2)
        composer.W(26470319)
        val viewModelChanged = composer.g(viewModel)
        var resultCallback = composer.M()
        val empty = E0.l_2.a
        // The result callback is rebuilt only when the view model changed or the slot holds the
        // empty marker.
        if (viewModelChanged || resultCallback == empty) {
            // Y3.a_2 is built on viewModel with kind 4, so a new viewModel object makes a new
            // callback.
            resultCallback = Y3.a_2(viewModel, 4)
            composer.h0(resultCallback)
        }
        val onResult = resultCallback as hb.c
        composer.s(false)
        val launcher: h.g_2 = D7.b.w(contract, onResult, composer)
        composer.W(1596175702)
        val insetsHolder: i0_2 = n0.b.f(composer)
        composer.s(false)
        // innerNavController is separate from navHostController. Both go to da.h_2 and to u3_2, in
        // opposite argument orders.
        val innerNavController: V3.B_2 = L.e_2.M(arrayOf<V3.O_2>(), composer)
        Ia.i_2.a(dataState.value as Data<*>, da.e_2(navHostController, null), false, composer, 72, 4)
        val unit = Ua.o_2.a
        val launchEffect = da.f_2(launcher, viewModel, thirdState, firstState, null)
        // launchEffect gets the constant Ua.o_2.a as its second argument, unlike stateBlock below,
        // which is given firstState's current boolean.
        E0.q_2.d(composer, launchEffect, unit)
        val firstValue: Boolean = getBooleanValue(firstState)
        composer.W(26471434)
        val statesChanged = composer.g(firstState) or composer.g(intState) or composer.g(secondState)
        var stateEffect = composer.M()
        // stateEffect is rebuilt when firstState, intState or secondState changes. It is then
        // passed to E0.q_2.d together with the current boolean of firstState.
        if (statesChanged || stateEffect == empty) {
            stateEffect = da.g_2(firstState, intState, secondState, null)
            composer.h0(stateEffect)
        }
        val stateBlock = stateEffect as hb.e_2
        composer.s(false)
        // firstValue comes from getBooleanValue(firstState) on each call, so a new boolean is
        // passed here even when stateBlock is reused.
        E0.q_2.d(composer, stateBlock, firstValue)
        composer.W(26471679)
        val densityChanged = composer.g(density)
        val insets: n0.a_2 = insetsHolder.e
        val insetsChanged = densityChanged or composer.g(insets)
        var disposable = composer.M()
        // The disposable block is rebuilt when density or the insets object changes.
        if (insetsChanged || disposable == empty) {
            // C0.Z_2 is built with density, kind 29 and the insets object from insetsHolder.e,
            // then passed to E0.q_2.c with unit.
            disposable = C0.Z_2(density, 29, insets)
            composer.h0(disposable)
        }
        val disposableBlock = disposable as hb.c
        composer.s(false)
        E0.q_2.c(unit, disposableBlock, composer)
        // D2_2.a gets two content lambdas: da.h_2 in the third position and u3_2 (kind 8) in the
        // tenth. dataScreen's call instead puts its Ha.c lambda in the second position.
        D2_2.a(
            null, null,
            M0.f_2.b(
                composer, -1047929205,
                da.h_2(density, intState, navHostController, innerNavController, firstState, dataState, secondState)
            ), null, null, 0, 0L, 0L, null,
            M0.f_2.b(composer, 232559105, u3_2(innerNavController, navHostController, systemUiController, secondState, 8)),
            composer, 805306752, 507
        )
        val scope: r0_2? = composer.w()
        if (scope != null) {
            // Ba.l_2 stores the three arguments and changed, in the order this function takes
            // them.
            scope.d = Ba.l_2(systemUiController, navHostController, viewModel, changed)
        }
    }
}
