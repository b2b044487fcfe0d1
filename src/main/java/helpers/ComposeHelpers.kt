/*
 * Provides shared helpers for the app. These are argument and index checks, overflow-aware long
 * arithmetic, context and handler lookups, intent builders that start the game launcher activity,
 * and composable screens and widgets driven by hand through a GroupComposer. The composable
 * functions all follow the same protocol: each opens a restart group with a fixed key, caches
 * values in replaceable groups through rememberedValue/updateRememberedValue, and ends by
 * attaching a restart block that reruns it with the same arguments. Screen functions collect
 * view-model flows as state and derive cached values from them. They then hand those values to the
 * content functions, which wrap a scaffold, grid, list or dialog body. The only mutable shared
 * state is the lazily created main-thread Handler.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package helpers

import android.app.Application
import geometry.Bounds
import layout.LayoutFunctions
import layouts.Arrangements
import layouts.RowLayouts
import node.NodeOps
import material.Texts
import rows.RowRestart
import runtime.NodeUpdater
import runtime.getCurrentCompositionLocalMap
import runtime.isSkipping
import strings.weighted
import textstyle.TextAlignment
import theme.AppColors
import theme.AppDimens
import theme.AppTypography
import theme.primaryText
import ui.Alignments
import ui.EmptyModifier
import ui.UiModifier
import uiutil.UiFunctions
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewParent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.TextView
import cz.ixderen.argame.ui.content.launcher.ArGameLauncherActivity
import java.math.RoundingMode
import android.app.Activity
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.Composer
import actions.ResetAction
import app.dispatch.repository
import app.navigation2.NavController
import cz.ixderen.arthur.data.model.local.DeveloperOptions
import cz.ixderen.arthur.data.model.local.Location
import cz.ixderen.arthur.data.model.local.Settings
import devoptions.DevOptionsBody
import devoptions.DevOptionsRestart
import devoptions.DevOptionsViewModel
import devoptions.data
import devoptions.deviceLocation
import devoptions.location
import devoptions.locationSource
import devoptions.preferenceStore
import devoptions.preferences
import devoptions.simulatedLocation
import fn.Callback0
import fn.Callback1
import lambdas.ComposableBlocks
import locals.AppLocals
import material.Scaffolds
import material.ScreenRestart
import reflect.CallableRef
import refs.ApiSwitchAction
import refs.MethodRef
import runtime.ComposerDefaults
import runtime.GroupComposer
import runtime.MutableValueState
import runtime.RuntimeConstant
import runtime.RuntimeFunctions
import runtime.ValueState
import runtime.endGroup
import runtime.updateBlock
import topbars.TopBarContent
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.platform.LocalContext
import androidx.core.os.HandlerCompat
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import collections.EmptyItems
import events.EventsRestart
import events.EventsViewModel
import events.LoadEventsEffect
import events.events
import keys.EffectKey
import widgets.BodyContent
import events.AnyData as Data
import events.isSuccess
import cz.ixderen.arthur.data.model.oldv2app.ObjectEventPagingV2Response
import cz.ixderen.arthur.data.model.oldv2app.ObjectEventV2
import checks.Checks
import text.StringJoins
import refs.StringStarts
import strings.StringFunctions
import geometry.OffsetSupport
import navigation.NavigatorProvider
import navigators.GraphNavigator
import navigators.ScreenNavigator
import navigators.DialogNavigator
import androidx.compose.foundation.layout.FillElement
import gridscreens.GridRestart
import grids.GridColumns
import layouts.ContentPadding
import layouts.FixedPadding
import layouts.bottom
import layouts.top
import layoutsupport.LayoutSupport
import runtime.GridItemContent
import barsscreen.BarsScreenBody
import barsscreen.BarsScreenViewModel
import barsscreen.SystemBarsEffect
import systemui.SystemBarController
import crossfade.ShowDialogEffect
import dialoganim.DialogAnimations
import fn.Callback2
import layouts.Insets
import layoutsupport.dialogModifier
import material.Buttons
import platform.UiLocals
import theme.dialogBackground
import themequery.ThemeQueries
import units.ScreenDensity
import widgets.DialogRestart
import contents.ListContent
import lists.LazyLists
import widgets.RestartAction

/**
 * Declares an activity-result contract shape as abstract members, while the companion object
 * carries static helpers that do not depend on any instance.
 */
abstract class ComposeHelpers {

    /**
     * Returning null means no synchronous shortcut exists, so the caller always goes through
     * createIntent and later parseResult.
     */
    open fun getSynchronousResult(context: Context, input: Any?): ActivityResultContract.SynchronousResult<Any?>? {
        return null
    }

    /**
     * Receives the data intent, which may be null, and the result code of the finished activity,
     * and maps them to the contract's output value.
     */
    abstract fun parseResult(intent: Intent?, resultCode: Int): Any?

    abstract fun createIntent(context: Context, input: Any?): Intent

    companion object {
    @JvmStatic
    fun createNavController(context: Context): NavController {
        val navController = NavController(context)
        val provider: NavigatorProvider = navController.navigatorProvider
        // GraphNavigator receives the same provider it is registered in, so a nested graph can
        // look up the screen and dialog navigators added right after it.
        provider.addNavigator(GraphNavigator(provider))
        navController.navigatorProvider.addNavigator(ScreenNavigator())
        navController.navigatorProvider.addNavigator(DialogNavigator())
        return navController
    }

    // 2 = visible, 3 = gone, 4 = invisible (also for a fully transparent visible view)
    @JvmStatic
    fun stateFromView(view: View): Int {
        val alpha = view.alpha
        var state = 4
        // The state stays 4 only when alpha is 0 and the view is VISIBLE; otherwise the visibility
        // value alone decides.
        if (alpha != 0.0F || view.visibility != 0) {
            val visibility = view.visibility
            if (visibility != 0) {
                if (visibility != 4) {
                    if (visibility != 8) {
                        // Only the platform constants 0, 4 and 8 are accepted; any other
                        // visibility value fails loudly instead of being mapped to a default.
                        throw IllegalArgumentException(StringFunctions.appendInt(visibility, "Unknown visibility "))
                    }
                    state = 3
                }
            } else {
                state = 2
            }
        }
        return state
    }

    // Packs two floats into one long: the first in the high 32 bits, the second in the low 32 bits
    @JvmStatic
    fun packFloatPair(x: Float, y: Float): Long {
        val floatToRawIntBits = java.lang.Float.floatToRawIntBits(x).toLong() shl 32
        val floatToRawIntBits2 = java.lang.Float.floatToRawIntBits(y).toLong()
        val unspecified = OffsetSupport.unspecified
        // A negative y has its sign bit set and toLong sign-extends it, so without the mask the
        // high half holding x would be overwritten with ones.
        return floatToRawIntBits or (floatToRawIntBits2 and 4294967295L)
    }

    @JvmStatic
    fun gcdLong(a: Long, b: Long): Long {
        // Both inputs must be non-negative; Checks rejects negatives before any bit work, because
        // shifts on negative values would not terminate correctly.
        Checks.checkNonNegative(a, "a")
        Checks.checkNonNegative(b, "b")
        // A zero argument returns the other one, so gcdLong(0, 0) is 0 and gcdLong(0, 9) is 9;
        // this also keeps numberOfTrailingZeros away from 0, where it would return 64.
        if (a == 0L) return b
        if (b == 0L) return a
        // Binary GCD: strip common factors of two, then subtract the smaller odd value from the larger
        val aTwos: Int = java.lang.Long.numberOfTrailingZeros(a)
        var x = a shr aTwos
        val bTwos: Int = java.lang.Long.numberOfTrailingZeros(b)
        var y = b shr bTwos
        while (x != y) {
            // delta shr 63 is all ones when x < y, so minDeltaOrZero is delta in that case and 0
            // otherwise; y then becomes min(x, y) and absDelta becomes |x - y| without a branch.
            val delta: Long = x - y
            val minDeltaOrZero = delta shr 63 and delta
            val absDelta = delta - minDeltaOrZero - minDeltaOrZero
            y += minDeltaOrZero
            x = absDelta shr java.lang.Long.numberOfTrailingZeros(absDelta)
        }
        // Worked example with gcdLong(12, 18): x = 3 with 2 twos and y = 9 with 1 two; one loop
        // pass leaves y = 3 and x = 6 shr 1 = 3, so the result is 3 shl min(2, 1) = 6.
        return x shl Math.min(aTwos, bTwos)
    }

    @JvmStatic
    fun badPositionIndex(desc: String, index: Int, size: Int): String {
        // Checks run in a fixed order: a negative index is reported first, then a negative size
        // throws instead of producing a message, and only then is the index reported as larger
        // than size.
        if (index < 0) {
            return Checks.lenientFormat("%s (%s) must not be negative", desc, index)
        }
        if (size < 0) {
            throw IllegalArgumentException(StringFunctions.appendInt(size, "negative size: "))
        }
        return Checks.lenientFormat("%s (%s) must not be greater than size (%s)", desc, index, size)
    }

    @JvmStatic
    fun checkArgument(expression: Boolean, template: String, value: Long) {
        // The message is formatted only on failure, so a passing check costs nothing beyond the
        // boolean test.
        if (!expression) {
            val message = Checks.lenientFormat(template, value)
            throw IllegalArgumentException(message)
        }
    }

    @JvmStatic
    fun checkElementIndex(index: Int, size: Int) {
        // Valid indexes lie in 0 until size, so for size 3 only 0, 1 and 2 pass; index 3 or -1
        // falls through to build a message.
        if (index >= 0 && index < size) {
            return
        }
        val message: String
        // A non-negative index failing the range means either size is negative, which is an
        // IllegalArgumentException, or index >= size, which is an IndexOutOfBoundsException.
        if (index >= 0) {
            if (size < 0) {
                val sizeMessage = StringFunctions.appendInt(size, "negative size: ")
                throw IllegalArgumentException(sizeMessage)
            }
            message = Checks.lenientFormat("%s (%s) must be less than size (%s)", "index", index, size)
        } else {
            message = Checks.lenientFormat("%s (%s) must not be negative", "index", index)
        }
        throw IndexOutOfBoundsException(message)
    }

    @JvmStatic
    fun checkPositionIndex(index: Int, size: Int) {
        // Position indexes may equal size, so for size 3 the values 0 through 3 pass; this differs
        // from checkElementIndex, where 3 would fail.
        if (index < 0 || index > size) {
            throw IndexOutOfBoundsException(badPositionIndex("index", index, size))
        }
    }

    @JvmStatic
    fun checkPositionIndexes(start: Int, end: Int, size: Int) {
        if (start < 0 || end < start || end > size) {
            // The message names the first bad bound in order: a start outside 0..size, then an end
            // outside 0..size, and only if both are in range, an end smaller than start.
            val message = if (start >= 0 && start <= size) {
                if (end >= 0 && end <= size) {
                    Checks.lenientFormat("end index (%s) must not be less than start index (%s)", Integer.valueOf(end), Integer.valueOf(start))
                } else {
                    badPositionIndex("end index", end, size)
                }
            } else {
                badPositionIndex("start index", start, size)
            }
            throw IndexOutOfBoundsException(message)
        }
    }

    @JvmStatic
    fun checkedAdd(a: Long, b: Long): Long {
        val sum = a + b
        // Overflow only when both operands have the same sign and the sum's sign differs
        if (!(((a xor b) < 0L) or ((a xor sum) >= 0L))) {
            throw ArithmeticException(StringJoins.appendAndFinish(b, ")", StringStarts.startWith(a, "overflow: checkedAdd(", ", ")))
        }
        return sum
    }

        @Volatile
        @JvmField
        var mainHandler: Handler? = null

        @JvmStatic
        fun equalInts(int1: Int, int2: Int): Boolean {
            return int1 == int2
        }

        @JvmStatic
        fun findApplication(context: Context): Application {
            // An Application passed directly is returned at once; otherwise the loop unwraps
            // ContextWrapper layers until one is an Application.
            if (context is Application) return context
            var current: Context = context
            // The loop stops at the first context that is not a wrapper; reaching that without an
            // Application ends in the IllegalStateException below.
            while (current is ContextWrapper) {
                current = current.baseContext
                if (current is Application) return current
            }
            throw IllegalStateException("Could not find an Application in the given context: $context")
        }

        @JvmStatic
        fun getMainHandler(): Handler? {
            // Double-checked locking: the @Volatile read skips the lock once the handler exists,
            // and the second null check inside the lock keeps two racing threads from each
            // creating one.
            if (mainHandler != null) {
                return mainHandler
            }
            synchronized(ComposeHelpers::class.java) {
                if (mainHandler == null) {
                    // HandlerCompat.createAsync builds a handler on the main looper whose messages
                    // are asynchronous, so they are not held back by synchronization barriers.
                    mainHandler = HandlerCompat.createAsync(Looper.getMainLooper())
                }
            }
            return mainHandler
        }

        @JvmStatic
        fun launchArGame(
            context: Context,
            userId: Int,
            userEmail: String?,
            gameId: String?,
            accessToken: String,
            hasRightsToDevOptions: Boolean,
            apiUrl: String?,
            surveyId: Int?
        ) {
            // Starts the launcher with one game's identity, user and server extras; game_icon_url
            // is always sent as null, and surveyId is boxed as a nullable Int extra.
            context.startActivity(
                Intent(context, ArGameLauncherActivity::class.java)
                    .putExtra("game_id", gameId)
                    .putExtra("user_id", userId)
                    .putExtra("user_email", userEmail)
                    .putExtra("access_token", accessToken)
                    .putExtra("game_icon_url", null as String?)
                    .putExtra("has_rights_to_dev_options", hasRightsToDevOptions)
                    .putExtra("api_url", apiUrl)
                    .putExtra("survey_id", surveyId)
            )
        }

        @JvmStatic
        fun launchGroupGame(
            context: Context, userId: Int, userEmail: String?, gameId: String?,
            sessionId: String?, isNewGroupGame: Boolean, accessToken: String, hasRightsToDevOptions: Boolean, apiUrl: String?,
            surveyId: Int?
        ) {
            // Uses the same launcher and extras as launchArGame plus session_id and
            // is_new_group_game, and always sets is_group_game to true, which is what tells the
            // two launches apart.
            context.startActivity(
                Intent(context, ArGameLauncherActivity::class.java)
                    .putExtra("user_id", userId)
                    .putExtra("user_email", userEmail)
                    .putExtra("game_id", gameId)
                    .putExtra("access_token", accessToken)
                    .putExtra("session_id", sessionId)
                    .putExtra("is_new_group_game", isNewGroupGame)
                    .putExtra("is_group_game", true)
                    .putExtra("game_icon_url", null as String?)
                    .putExtra("has_rights_to_dev_options", hasRightsToDevOptions)
                    .putExtra("api_url", apiUrl)
                    .putExtra("survey_id", surveyId)
            )
        }

        @JvmStatic
        fun traverseViewParents(ic: InputConnection?, outAttrs: EditorInfo, view: TextView) {
            if (ic != null && outAttrs.hintText == null) {
                var p: ViewParent? = view.parent
                while (p is View) {
                    p = p.parent
                }
            }
        }

        @JvmStatic
        fun saturatedMultiply(a: Long, b: Long): Long {
            // Check for leading zeros by using Long.numberOfLeadingZeros to check for potential overflow
            val leadingZerosCheck: Int = java.lang.Long.numberOfLeadingZeros(a) + java.lang.Long.numberOfLeadingZeros(a.inv()) +
                    java.lang.Long.numberOfLeadingZeros(b) + java.lang.Long.numberOfLeadingZeros(b.inv())
            // More than 65 combined leading zeros or ones means the magnitudes of a and b are
            // small enough that the product fits, so the plain multiply is returned.
            if (leadingZerosCheck > Long.SIZE_BITS + 1) {
                return a * b
            }

            // hMax is Long.MAX_VALUE when the signs agree; when they differ the added 1 wraps it
            // to Long.MIN_VALUE, which is the saturated value for a negative product.
            val hMax = Long.MAX_VALUE + ((a xor b) ushr (Long.SIZE_BITS - 1))

            // Fewer than 64 means the product surely overflows; a negative a with b =
            // Long.MIN_VALUE is caught here because, for a = -1, the product wraps to MIN_VALUE
            // and the division test below would wrongly accept it.
            if ((leadingZerosCheck < Long.SIZE_BITS) or (b == Long.MIN_VALUE && a < 0L)) {
                return hMax
            }

            val result = a * b
            // In the borderline case the product is verified by dividing back: if result / a does
            // not give b, the multiply wrapped and the saturated bound is returned.
            if (a != 0L && (result / a) != b) {
                return hMax
            }

            return result
        }

        @JvmStatic
        @OptIn(InternalComposeApi::class)
        fun createHiltViewModelFactory(owner: ViewModelStoreOwner?, composer: Composer): ViewModelProvider.Factory? {
            // The replaceable group brackets the lookup so that the composer's slot table stays
            // aligned whichever branch runs.
            composer.startReplaceableGroup(1770922558)
            var factory: ViewModelProvider.Factory? = null
            // Owners without a default factory get null, which leaves the choice of factory to the
            // caller.
            if (owner is HasDefaultViewModelProviderFactory) {
                var context = composer.consume(LocalContext) as Context
                val delegateFactory = owner.defaultViewModelProviderFactory
                // Walk the wrapped contexts until the hosting activity is found
                while (true) {
                    if (context !is ContextWrapper) {
                        throw IllegalStateException("Expected an activity context for creating a HiltViewModelFactory but instead found: $context")
                    }
                    // The first Activity found while unwrapping is used; a context chain that ends
                    // in a non-wrapper before any Activity throws.
                    if (context is Activity) {
                        factory = HiltViewModelFactory.createInternal(context, delegateFactory)
                        break
                    }
                    context = context.baseContext
                }
            }
            composer.endReplaceableGroup()
            return factory
        }

        /**
         * The developer options (route main/developer), hand-driven: the debug tools' switch, the
         * user's roles, the app's three locations with a refresh, and for admins and testers the
         * backend's usage and the server switch (ApiSwitchAction: LoginActionLambda's kind 1).
         */
        @JvmStatic
        fun developerOptionsScreen(globalNavHostController: NavController, viewModel: DevOptionsViewModel, composer: GroupComposer, changed: Int) {
            // The rest of the body reads four flows as state, so a new emission from any of them
            // recomposes this screen.
            composer.startRestartGroup(-946144459)
            val repository = viewModel.repository
            val locationState = RuntimeFunctions.collectAsState(repository.locationSource.location, composer)
            val deviceLocationState = RuntimeFunctions.collectAsState(viewModel.deviceLocation(), composer)
            val simulatedLocationState = RuntimeFunctions.collectAsState(viewModel.simulatedLocation(), composer)
            val dataState = RuntimeFunctions.collectAsState(viewModel.data, composer)
            composer.startReplaceableGroup(611642659)
            // The switch state is created once with value false and kept across recompositions
            // through the remembered slot.
            var rememberedSwitch = composer.rememberedValue()
            val empty = ComposerDefaults.EMPTY
            if (rememberedSwitch == empty) {
                rememberedSwitch = RuntimeFunctions.mutableStateOf(java.lang.Boolean.FALSE, RuntimeConstant.structuralPolicy)
                composer.updateRememberedValue(rememberedSwitch)
            }
            @Suppress("UNCHECKED_CAST")
            val switchState: ValueState<Boolean> = rememberedSwitch as MutableValueState<Boolean>
            composer.endGroup(false)
            val switched = switchState.value as Boolean
            composer.startReplaceableGroup(611642731)
            val switchedChanged = composer.changed(switched)
            var rememberedDefaultApi = composer.rememberedValue()
            // The default-API flag is recomputed from the stored API_URL preference each time the
            // switch value changes, so flipping the switch rereads the preference.
            if (switchedChanged || rememberedDefaultApi == empty) {
                // A missing preference falls back to the same default string it is compared
                // against, so an unset value counts as the default API.
                val apiUrl = repository.preferenceStore.preferences.getString("API_URL", "https://api.service.example/api/")
                rememberedDefaultApi = (apiUrl ?: "https://api.service.example/api/") == "https://api.service.example/api/"
                composer.updateRememberedValue(rememberedDefaultApi)
            }
            val isDefaultApi = rememberedDefaultApi as Boolean
            composer.endGroup(false)
            val data = dataState.value as Data?
            val deviceLocation = deviceLocationState.value as Location?
            val location = locationState.value as Location?
            val simulatedLocation = simulatedLocationState.value as Location?
            composer.startReplaceableGroup(611643064)
            val viewModelChanged = composer.changed(viewModel)
            var rememberedReset = composer.rememberedValue()
            if (viewModelChanged || rememberedReset == empty) {
                // The reset callback is rebuilt only when the view-model instance changes, so
                // recompositions with the same view model reuse one object.
                rememberedReset = ResetAction(viewModel, 2)
                composer.updateRememberedValue(rememberedReset)
            }
            val onReset = rememberedReset as Callback0
            composer.endGroup(false)
            composer.startReplaceableGroup(611643129)
            val viewModelChanged2 = composer.changed(viewModel)
            var rememberedEnabled = composer.rememberedValue()
            if (viewModelChanged2 || rememberedEnabled == empty) {
                // The bound reference to the view model's updateIsEnabled is cached the same way,
                // keyed on the view model, and passed on as a one-argument callback.
                val reference = MethodRef(1, viewModel, DevOptionsViewModel::class.java, "updateIsEnabled", "updateIsEnabled(Z)V", 0, 12)
                composer.updateRememberedValue(reference)
                rememberedEnabled = reference
            }
            val onEnabledChange = rememberedEnabled as CallableRef
            composer.endGroup(false)
            // The content call receives the three locations in the order device, current, then
            // simulated, which the content function names location, location1 and location2.
            developerOptionsContent(
                globalNavHostController, data, deviceLocation, location, simulatedLocation, onReset,
                onEnabledChange as Callback1, isDefaultApi,
                ApiSwitchAction(1, viewModel, globalNavHostController, switchState, isDefaultApi), composer, 72
            )
            // A null scope means nothing read in this group can invalidate it; otherwise the
            // restart block reruns this screen with the same navigator, view model and flags.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ScreenRestart(globalNavHostController, viewModel, changed, 20)
            }
        }

        @JvmStatic
        @OptIn(InternalComposeApi::class)
        fun developerOptionsContent(
            navController: NavController,
            data: Data?,
            location: Location?,
            location1: Location?,
            location2: Location?,
            onReset: Callback0,
            onEnabledChange: Callback1,
            isDefaultApi: Boolean,
            onApiSwitch: ApiSwitchAction,
            composer: GroupComposer,
            changed: Int
        ) {
            composer.startRestartGroup(934919512)
            // The developer-options and settings values come from composition locals, not
            // parameters; the scaffold then gets a top bar tied to the navigator and a body built
            // from every parameter.
            val options = composer.consume(AppLocals.developerOptions) as DeveloperOptions?
            val settings = composer.consume(AppLocals.settings) as Settings?
            Scaffolds.scaffold(
                null, ComposableBlocks.remember(composer, 154072604, TopBarContent(navController, 11)), null, null, null, 0, 0L, 0L, null,
                ComposableBlocks.remember(composer, 334165991, DevOptionsBody(onEnabledChange, options, data, location, location1, location2, onReset, isDefaultApi, onApiSwitch, navController)),
                composer, 805306416, 509
            )
            // The restart block captures all content arguments so that a recomposition of this
            // scope alone rebuilds the scaffold without rerunning the screen function.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = DevOptionsRestart(navController, data, location, location1, location2, onReset, onEnabledChange, isDefaultApi, onApiSwitch, changed)
            }
        }

        @JvmStatic
        fun divide(p: Long, q: Long, mode: RoundingMode): Long {
            // Kotlin division truncates toward zero, so rem keeps the sign of p; an exact division
            // returns at once for every mode, UNNECESSARY included.
            val div = p / q
            val rem = p - q * div
            if (rem == 0L) {
                return div
            }
            // +1 or -1 depending on the sign of the exact quotient
            val signum = ((p xor q) shr 63).toInt() or 1
            // The increment choice works on the magnitude; for example, divide(-7, 2, FLOOR) gives
            // div = -3 and signum = -1, and FLOOR increments, which yields -4.
            val increment: Boolean = when (mode) {
                RoundingMode.UNNECESSARY -> {
                    if (rem != 0L) {
                        throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary")
                    }
                    false
                }
                RoundingMode.DOWN -> false
                RoundingMode.FLOOR -> signum < 0
                RoundingMode.UP -> true
                RoundingMode.CEILING -> signum > 0
                RoundingMode.HALF_DOWN, RoundingMode.HALF_UP, RoundingMode.HALF_EVEN -> {
                    val absRem = Math.abs(rem)
                    // This compares |rem| with |q| - |rem|: zero marks an exact tie, and a
                    // positive value means the remainder is more than half the divisor.
                    val cmpRemToHalfDivisor = absRem - (Math.abs(q) - absRem)
                    if (cmpRemToHalfDivisor == 0L) {
                        mode == RoundingMode.HALF_UP || (mode == RoundingMode.HALF_EVEN && (1L and div) != 0L)
                    } else {
                        cmpRemToHalfDivisor > 0L
                    }
                }
                else -> throw AssertionError()
            }
            // Worked example with divide(7, 2, HALF_EVEN): div = 3 and rem = 1, which is a tie,
            // and div is odd, so the result rounds to the even value 4.
            return if (increment) div + signum else div
        }

    @JvmStatic
    fun eventsScreen(navHostController: NavController, viewModel: EventsViewModel, latitude: Double, longitude: Double, composer: GroupComposer, changed: Int) {
        // The events flow is collected as state, so each new result recomposes the screen and may
        // rebuild the cached list.
        composer.startRestartGroup(591751119)
        val dataState = RuntimeFunctions.collectAsState(viewModel.events, composer)
        val value = dataState.value as Data?
        composer.startReplaceableGroup(2145055230)
        val valueChanged = composer.changed(value)
        var rememberedList = composer.rememberedValue()
        // The list is rebuilt only when the collected value changes; it stays the empty list
        // unless the result is a success with a response and a non-null events list.
        if (valueChanged || rememberedList == ComposerDefaults.EMPTY) {
            val success = (dataState.value as Data).isSuccess
            rememberedList = EmptyItems.INSTANCE
            if (success) {
                val response = (dataState.value as Data).value as ObjectEventPagingV2Response?
                if (response != null) {
                    val events: ArrayList<ObjectEventV2>? = response.events
                    if (events != null) {
                        rememberedList = events
                    }
                }
            }
            composer.updateRememberedValue(rememberedList)
        }
        val list = rememberedList as List<*>
        composer.endGroup(false)
        val key = EffectKey.INSTANCE
        // The effect key is a single constant, so the load of events for the given latitude and
        // longitude is launched when the screen enters composition, not on every recomposition.
        RuntimeFunctions.launchedEffect(composer, LoadEventsEffect(viewModel, latitude, longitude, null), key)
        // The top bar and the body both receive the derived list; the body also gets the raw state
        // so it can react to states other than success.
        Scaffolds.scaffold(
            null, ComposableBlocks.remember(composer, -721453685, ScreenRestart(navHostController, 28, list)), null, null, null, 0, 0L, 0L, null,
            ComposableBlocks.remember(composer, -1895198304, BodyContent(list, navHostController, dataState)), composer, 805306416, 509
        )
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // The restart block keeps the coordinates, so a recomposition reloads nothing and
            // redraws with the same position.
            scope.updateBlock = EventsRestart(navHostController, viewModel, latitude, longitude, changed)
        }
    }

    @JvmStatic
    fun rectContains(bounds: Bounds, x: Float, y: Float): Boolean {
        val left = bounds.left
        // All four edges are inclusive; for bounds left 0, top 0, right 10, bottom 10, the point
        // (10, 5) is inside while (10.5, 5) is not.
        return x <= bounds.right && left <= x && y <= bounds.bottom && bounds.top <= y
    }

    @JvmStatic
    fun labeledValueRow(modifier: UiModifier?, label: String, value: String, composer: GroupComposer, changed: Int) {
        composer.startRestartGroup(-1649776564)
        // Each parameter owns three bits of the changed mask: label uses 0x70 and value uses
        // 0x380, and 32 or 256 mark a changed argument while 16 or 128 mark an unchanged one.
        var dirty = changed or 6
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.changed(label)) 32 else 16)
        }
        if ((changed and 0x380) == 0) {
            dirty = dirty or (if (composer.changed(value)) 256 else 128)
        }
        val usedModifier: UiModifier?
        if ((dirty and 0x2db) == 146 && composer.isSkipping()) {
            // Skipping applies only when the masked bits equal 146, which means every slot is
            // reported unchanged, and the composer agrees that skipping is allowed.
            composer.skipToGroupEnd()
            usedModifier = modifier
        } else {
            val base = EmptyModifier.INSTANCE
            // The row gets horizontal screen padding; the label and value modifiers below start
            // from the empty modifier instead of the caller's.
            val rowModifier = androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.layout.c.a, AppDimens.screenPadding, 0.0F, 2)
            val centerVertically = Alignments.centerVertically
            composer.startReplaceableGroup(693286680)
            val policy = RowLayouts.rowPolicy(Arrangements.start, centerVertically, composer)
            composer.startReplaceableGroup(-1323940314)
            val keyHash = composer.compoundKeyHash
            val locals = composer.getCurrentCompositionLocalMap()
            val factory = NodeOps.factory
            val materialized = LayoutFunctions.materializerOf(rowModifier)
            // A reusable layout node is created on first insertion and reused afterwards; the
            // measure policy and locals are written to it on every pass.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            RuntimeFunctions.setNodeValue(composer, NodeOps.setMeasurePolicy, policy)
            RuntimeFunctions.setNodeValue(composer, NodeOps.setLocalMap, locals)
            val setKeyHash = NodeOps.setKeyHash
            // The key hash is written to the node only on insertion or when it differs from the
            // remembered one, which avoids a needless node update.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                com.mapbox.maps.extension.style.layers.a_2.t(keyHash, composer, keyHash, setKeyHash)
            }
            com.mapbox.maps.extension.style.layers.a_2.u(0, materialized, NodeUpdater(composer), composer, 2058660585)
            val labelStyle = AppTypography.label
            val labelColor = AppColors.DEFAULT.primaryText
            // dirty shr 3 and 0xe moves the label's change bits into the first slot of the text
            // call, so an unchanged label lets the text skip too.
            Texts.text(
                label, StringFunctions.weighted(base, 1.0F), labelColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer,
                dirty shr 3 and 0xe, 1572864, 65528
            )
            // Both texts carry weight 1, so after the 12-unit spacer the label and value split the
            // remaining row width evenly.
            UiFunctions.spacer(composer, androidx.compose.foundation.layout.c.p(base, 12f))
            val valueStyle = AppTypography.body
            val valueColor = AppColors.DEFAULT.primaryText
            val valueModifier = StringFunctions.weighted(base, 1.0F)
            val alignment = TextAlignment(6)
            usedModifier = base
            // In the same way, dirty shr 6 and 0xe forwards the value's bits to the second text's
            // first slot.
            Texts.text(
                value, valueModifier, valueColor, 0L, null, 0L, null, alignment, 0L, 0, false, 0, 0, null, valueStyle, composer,
                dirty shr 6 and 0xe, 1572864, 65016
            )
            com.mapbox.maps.extension.style.layers.a_2.v(composer, false, true, false, false)
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // The restart block receives the modifier that was in effect: the caller's when the
            // body was skipped, otherwise the empty modifier assigned above.
            scope.updateBlock = RowRestart(usedModifier, label, value, changed, 2)
        }
    }

    @JvmStatic
    fun itemGrid(contentPadding: ContentPadding, navController: NavController, items: List<*>, selection: Int, composer: GroupComposer, changed: Int) {
        composer.startRestartGroup(967162471)
        // Top and bottom padding come from the scaffold's content padding, so grid items clear the
        // bars, while both sides use the screen padding.
        val cells = GridColumns()
        val top = contentPadding.top()
        val bottom = contentPadding.bottom()
        val horizontal = AppDimens.screenPadding
        val padding = FixedPadding(horizontal, top, horizontal, bottom)
        val fill: FillElement = androidx.compose.foundation.layout.c.b
        val gap = 2f
        val verticalSpacing = Arrangements.spacedBy(gap)
        // The same 2-unit gap is used between columns and between rows; each cell's content comes
        // from the items list, the navigator and the selected index.
        LayoutSupport.lazyGrid(cells, fill, null, padding, Arrangements.spacedBy(gap), verticalSpacing, null, false, GridItemContent(items, navController, selection), composer, 1769520, 404)
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = GridRestart(contentPadding, navController, items, selection, changed, 9)
        }
    }

    @JvmStatic
    fun itemList(items: List<*>, contentPadding: ContentPadding, navController: NavController, composer: GroupComposer, changed: Int) {
        composer.startRestartGroup(-1242245934)
        // changed shl 3 and 0x380 moves the contentPadding bits from this function's second slot
        // into the lazy column's third slot, and 6 marks its first slot as static.
        LazyLists.lazyColumn(
            androidx.compose.foundation.layout.c.b, null, contentPadding, null, null, null, false, ListContent(items, 9, navController), composer,
            changed shl 3 and 0x380 or 6, 250
        )
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // The restart block rebuilds the same list from the captured items, padding and
            // navigator.
            scope.updateBlock = RestartAction(changed, 22, items, contentPadding, navController, false)
        }
    }

    @JvmStatic
    fun titledDialog(modifier: UiModifier?, title: String, onDismissed: Callback0, composer: GroupComposer, changed: Int) {
        composer.startRestartGroup(384849765)
        // This function always compares the title and the dismiss callback itself, so it ignores
        // any change bits the caller passes for them.
        val dirty = changed or 6 or (if (composer.changed(title)) 32 else 16) or (if (composer.changedInstance(onDismissed)) 256 else 128)
        val usedModifier: UiModifier?
        if ((dirty and 0x2db) == 146 && composer.isSkipping()) {
            composer.skipToGroupEnd()
            usedModifier = modifier
        } else {
            usedModifier = EmptyModifier.INSTANCE
            val density = composer.consume(UiLocals.density) as ScreenDensity?
            composer.startReplaceableGroup(-389202378)
            // The visibility state starts false on first composition, so the dialog animation
            // begins from its hidden state.
            var rememberedVisible = composer.rememberedValue()
            val empty = ComposerDefaults.EMPTY
            if (rememberedVisible == empty) {
                rememberedVisible = RuntimeFunctions.mutableStateOf(java.lang.Boolean.FALSE, RuntimeConstant.structuralPolicy)
                composer.updateRememberedValue(rememberedVisible)
            }
            @Suppress("UNCHECKED_CAST")
            val visible = rememberedVisible as MutableValueState<Boolean>
            composer.endGroup(false)
            // The animation targets the current visibility value, so any write to the remembered
            // state drives the dialog's appearance.
            val animState = DialogAnimations.animate(ThemeQueries.animationSpec(composer), visible.value as Boolean, composer)
            val key = EffectKey.INSTANCE
            composer.startReplaceableGroup(-389202075)
            var rememberedEffect = composer.rememberedValue()
            if (rememberedEffect == empty) {
                // The effect holds the visibility state and is created once; with the constant key
                // it is launched only on entering composition.
                rememberedEffect = ShowDialogEffect(visible, null)
                composer.updateRememberedValue(rememberedEffect)
            }
            val effect = rememberedEffect as Callback2
            composer.endGroup(false)
            RuntimeFunctions.launchedEffect(composer, effect, key)
            val dialogModifier = LayoutSupport.dialogModifier(usedModifier)
            val background = AppColors.DEFAULT.dialogBackground
            val zero = 0f
            // The whole dialog surface is a button whose click calls onDismissed, with zero
            // insets; dirty shr 6 and 0xe forwards onDismissed's change bits to the button's first
            // slot.
            Buttons.button(
                onDismissed, dialogModifier, null, null, background, 0L, 0.0F, 0L, null, Insets(zero, zero, zero, zero),
                ComposableBlocks.remember(composer, -902122112, BodyContent(animState, title, onDismissed, 1)), composer, dirty shr 6 and 0xe, 492
            )
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = DialogRestart(usedModifier, title, onDismissed, changed, 4)
        }
    }

    @JvmStatic
    fun systemBarsScreen(navHostController: NavController, viewModel: BarsScreenViewModel, position: Int, systemUiController: SystemBarController, composer: GroupComposer, changed: Int) {
        composer.startRestartGroup(-1093920414)
        val state = RuntimeFunctions.collectAsState(viewModel.state, composer)
        val darkTheme = ThemeQueries.isDarkTheme(composer)
        val key = EffectKey.INSTANCE
        composer.startReplaceableGroup(-601200695)
        // The effect block is rebuilt when the bar controller, the dark-theme flag, the view model
        // or the position changes; otherwise the cached block is reused.
        val invalid = composer.changed(systemUiController) or composer.changed(darkTheme) or composer.changed(viewModel) or composer.changed(position)
        var rememberedEffect = composer.rememberedValue()
        if (invalid || rememberedEffect == ComposerDefaults.EMPTY) {
            val created = SystemBarsEffect(systemUiController, darkTheme, viewModel, position, null)
            composer.updateRememberedValue(created)
            rememberedEffect = created
        }
        val effect = rememberedEffect as Callback2
        composer.endGroup(false)
        RuntimeFunctions.launchedEffect(composer, effect, key)
        // The body receives the collected state object, not a snapshot of its value, so it reads
        // the latest value itself.
        Scaffolds.scaffold(
            null, ComposableBlocks.remember(composer, 1520460838, TopBarContent(navHostController, 4)), null, null, null, 0, 0L, 0L, null,
            ComposableBlocks.remember(composer, 1482354545, BarsScreenBody(navHostController, position, state)), composer, 805306416, 509
        )
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // The restart block captures the navigator, view model, position and bar controller so
            // that this scope can recompose alone.
            scope.updateBlock = RestartAction(navHostController, viewModel, position, systemUiController, changed, 12)
        }
    }
    }
}
