package app.resultutil

import C0.C1_2
import C0.D2_2
import C0.S2_2
import C0.U1_2
import C0.e5_2
import C0.s1_2
import C0.u3_2
import C0.x0_2
import E0.*
import E0.D0_2
import E0.Z0_2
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

/**
 * The members of app.resultutil.AppScreens that are not built, moved here (see README):
 * mainScreen the compiled copy of the main screen that app/resultutil/MainApp.kt builds (the same
 * system bars, nav controller and view model: the bottom bar over the tabs' own nav host), on
 * lambdas (da.e_2-da.h_2, da.i_2) whose bodies are not in the tree.
 * dataScreen reads its view model xa.f_2's members e and h and draws a Scaffold whose top bar
 * Ha.c(nav, 1) and content Ca.e_2 (x0_2's kind 11 over e) no caller, name or comment tells the
 * meaning of.
 */
object AppScreensLibrary {

    @JvmStatic
    fun dataScreen(navHostController: V3.B_2, viewModel: xa.f_2, composer: E0.p_2, changed: Int) {
        composer.X(-672568936)
        val firstState: E0.Z_2 = E0.q_2.v(viewModel.e, composer)
        val dataState: E0.Z_2 = E0.q_2.v(viewModel.h, composer)
        composer.W(850751332)
        var remembered = composer.M()
        // derivedState is built once from firstState and kept from then on.
        if (remembered == E0.l_2.a) {
            remembered = E0.q_2.C(x0_2(firstState, 11))
            composer.h0(remembered)
        }
        val derivedState = remembered as Z0_2
        composer.s(false)
        Ia.i_2.a(dataState.value as Data, N9.d_2(viewModel, navHostController, null), false, composer, 72, 4)
        D2_2.a(
            null, M0.f_2.b(composer, -268798892, Ha.c(navHostController, 1)), null, null, null, 0, 0L, 0L, null,
            M0.f_2.b(composer, 1665320489, Ca.e_2(navHostController, firstState, derivedState, viewModel, dataState)),
            composer, 805306416, 509
        )
        val scope: r0_2? = composer.w()
        if (scope != null) {
            scope.d = N9.e_2(navHostController, viewModel, changed, 0)
        }
    }


    @JvmStatic
    fun mainScreen(systemUiController: a6.a_2, navHostController: V3.B_2, viewModel: da.j_2, composer: E0.p_2, changed: Int) {
        composer.X(1077248816)
        val settings = composer.l(F9.v_2.b) as Settings
        val density = composer.l(e0_2.e) as F1.b
        val firstState: E0.Z_2 = E0.q_2.v(viewModel.o(), composer)
        val dataState: E0.Z_2 = E0.q_2.v(viewModel.e, composer)
        val intState = D6.a_2.W(arrayOf<Any>(), null, null, da.i_2.z, composer, 6) as E0.e0_2
        val secondState = D6.a_2.W(arrayOf<Any>(), null, null, da.i_2.x, composer, 6) as E0.Z_2
        val thirdState = D6.a_2.W(arrayOf<Any>(), null, null, da.i_2.y, composer, 6) as E0.Z_2
        val contract = G2.N_2(2)
        composer.W(26470319)
        val viewModelChanged = composer.g(viewModel)
        var resultCallback = composer.M()
        val empty: E0.U_2 = E0.l_2.a
        // The result callback is rebuilt only when the view model changed or the slot holds the
        // empty marker.
        if (viewModelChanged || resultCallback == empty) {
            resultCallback = Y3.a_2(viewModel, 4)
            composer.h0(resultCallback)
        }
        val onResult = resultCallback as hb.c
        composer.s(false)
        val launcher: h.g_2 = D7.b.w(contract, onResult, composer)
        composer.W(1596175702)
        val insetsHolder: i0_2 = n0.b.f(composer)
        composer.s(false)
        val innerNavController: V3.B_2 = L.e_2.M(arrayOf<V3.O_2>(), composer)
        Ia.i_2.a(dataState.value as Data, da.e_2(navHostController, null), false, composer, 72, 4)
        val unit = Ua.o_2.a
        val launchEffect = da.f_2(launcher, viewModel, thirdState, firstState, null)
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
        E0.q_2.d(composer, stateBlock, firstValue)
        composer.W(26471679)
        val densityChanged = composer.g(density)
        val insets: n0.a_2 = insetsHolder.e
        val insetsChanged = densityChanged or composer.g(insets)
        var disposable = composer.M()
        // The disposable block is rebuilt when density or the insets object changes.
        if (insetsChanged || disposable == empty) {
            disposable = C0.Z_2(density, 29, insets)
            composer.h0(disposable)
        }
        val disposableBlock = disposable as hb.c
        composer.s(false)
        E0.q_2.c(unit, disposableBlock, composer)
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
            scope.d = Ba.l_2(systemUiController, navHostController, viewModel, changed)
        }
    }
}
