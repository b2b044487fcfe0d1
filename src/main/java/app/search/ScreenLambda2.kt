/*
 * Packs several screen content bodies into one three-argument function object. Each instance
 * stores an integer kind and three captured values, and invoke casts both those values and its own
 * arguments according to that kind. For most kinds p2 is the composer and p3 an integer of change
 * flags that decides whether any content is emitted. Kind 5 instead receives a map and an
 * annotation manager and only stores them. State holders captured as Z_2 or MutableState are read
 * or written on every call, so each call sees their current values.
 */
package app.search

import C0.e5_2
import a1.N_2
import app.theme.AppSpacing
import app.theme.AppTheme
import app.theme.AppTypography
import app.theme.textColor
import app.ui.MapContentHelper
import app.ui.screens.UiHelpers
import app.ui.screens.secondaryButton
import app.util2.AppHelpers
import app.util2.insetPadding
import app.util2.profilesToFollowContent
import app.pin.MapConfig
import app.profiles.follow.ProfilesToFollowViewModel
import cz.ixderen.arthur.R
import n0.a
import app.results.ListLambda
import E0.E
import E0.Q
import E0.g
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import app.map3.MapIdleClusterListener
import cz.ixderen.arthur.data.model.request.MapClustersRequest
import n0.S_2
import n0.b
import A0.q
import C0.N1_2
import E0.D0_2
import E0.M
import E0.O
import E0.P
import E0.W
import E0.Z
import E0.h0
import E0.k0
import E0.n
import E0.o
import E0.s
import app.ui.screens.primaryButton
import j1.X_2
import app.card.DataCard
import app.dropdown.DropdownSelector
import app.list.DataListContent
import Q0.x

/**
 * Several composable content lambdas sharing one class; [kind] selects which body runs
 * and the three captured values are interpreted accordingly.
 */
@Suppress("UNCHECKED_CAST")
class ScreenLambda2(
    val kind: Int,
    val capturedA: Any?,
    val capturedB: Any?,
    val capturedC: Any?,
) : (Any?, Any?, Any?) -> Unit {

    /**
     * Builds kind 8, which no when branch names, so it runs the else branch. state becomes
     * capturedA, onSelect becomes capturedB and list becomes capturedC, which are exactly the
     * slots that branch casts.
     */
    constructor(list: List<*>, onSelect: (DropDownSelectionItem) -> Unit, state: Z_2) :
        this(8, state, onSelect, list)

    /**
     * Builds kind 6. state is stored as capturedA and read for both cards, list goes to capturedB
     * for DataListContent.render, and navController goes to capturedC.
     */
    constructor(list: List<*>, navController: V3.B_2, state: Z_2) :
        this(6, state, list, navController)

    /**
     * Builds kind 4, putting the config in capturedA, the view model in capturedB and the nav
     * controller in capturedC, the slots that branch casts from.
     */
    constructor(config: MapConfig, navController: V3.B_2, viewModel: ProfilesToFollowViewModel) :
        this(4, config, viewModel, navController)

    /**
     * p1, p2 and p3 are untyped and each branch casts them, so wrong types for an instance's kind
     * fail here with a ClassCastException rather than at compile time.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (kind) {
            0 -> {
                val paddingValues = p1 as S_2
                val composer = p2 as E0.p_2
                var changed = (p3 as Number).toInt()
                // When the low bits of changed are zero, composer.g is asked about paddingValues
                // and 4 or 2 is ORed in, so the mask test below always sees a value set for this
                // argument.
                if (changed and 0xe == 0) {
                    changed = changed or if (composer.g(paddingValues)) 4 else 2
                }
                // The body is skipped in favour of composer.Q() only when the masked flags equal
                // exactly 18 and composer.E() returns true; any other combination draws the
                // results.
                if (changed and 0x5b == 18 && composer.E()) {
                    composer.Q()
                } else {
                    // Both states are read on every call. query is cast to a non-null String, so a
                    // null value in capturedB's state throws, while data may be null.
                    val data = (capturedA as Z_2).value as Data?
                    val query = (capturedB as Z_2).value as String
                    // The flag argument shifts the bits of changed: for changed = 4, 4 shl 9 =
                    // 0x800, masking with 0x1c00 keeps 0x800, and ORing with 0x240 gives 0xa40.
                    drawSearchResults(
                        capturedC as V3.B_2,
                        data,
                        paddingValues,
                        query,
                        composer,
                        changed shl 9 and 0x1c00 or 0x240
                    )
                }
            }

            // Ignores p1, so changed is used as passed, with no step that folds in a check on p1,
            // and the skip test compares mask 0x51 with 16.
            2 -> {
                val composer = p2 as E0.p_2
                val changed = (p3 as Number).toInt()
                if (changed and 0x51 == 16 && composer.E()) {
                    composer.Q()
                } else {
                    val scope = capturedB as xb.e_2
                    val items = capturedA as List<*>
                    val listState = capturedC as r0.A_2
                    // The content is wrapped by M0.f_2.b with the constant 397708957 and a kind-2
                    // ListLambda over the same items, list state and scope. listState is also
                    // passed directly to the outer call, so both use one instance.
                    android.support.v4.media.session.b.c(
                        0f, 0, 4094, composer,
                        M0.f_2.b(composer, 397708957, ListLambda(items, listState, scope, 2)),
                        null, null, null, null, null, null, listState,
                        false,
                    )
                }
            }

            1 -> {
                val columnScope = p1 as n0.t_2
                val composer = p2 as E0.p_2
                val changed = (p3 as Number).toInt()
                // dirty follows the same rule as kind 0: if the low bits of changed are zero,
                // composer.g on columnScope decides whether 4 or 2 is ORed in.
                val dirty = if (changed and 0xe == 0) changed or (if (composer.g(columnScope)) 4 else 2) else changed
                if (dirty and 0x5b == 18 && composer.E()) {
                    composer.Q()
                } else {
                    val modifier = Q0.j_2.a
                    val iconModifier = androidx.compose.foundation.layout.c.m(modifier, 64)
                    val alignment = Q0.a_2.j0
                    // columnScope.a pairs a modifier with Q0.a_2.j0. The same call builds the
                    // 64-unit modifier passed with capturedC and the title modifier, so both share
                    // that alignment.
                    val alignedIconModifier = columnScope.a(iconModifier, alignment)
                    x5.g_2.h(capturedC as N_2, null, alignedIconModifier, null, null, 0f, null, composer, 56, 120)
                    val titleStyle = AppTypography.TITLE_LARGE
                    val titleModifier = androidx.compose.foundation.layout.a_2.l(
                        columnScope.a(modifier, alignment), AppSpacing.horizontal, 0f, 2
                    )
                    val textColor = AppTheme.current.textColor
                    val textAlign = E1.i_2(3)
                    // capturedA is cast to a non-null String and shown as the title, with
                    // E1.i_2(3) passed as its alignment argument.
                    e5_2.b(
                        capturedA as String,
                        titleModifier,
                        textColor,
                        0L, null, 0L, null, textAlign,
                        0L, 0, false, 0, 0, null, titleStyle,
                        composer, 0, 1572864, 65016,
                    )

                    MapContentHelper.spacer(composer, androidx.compose.foundation.layout.c.e(modifier, 24))
                    val buttonText = G5.t_2.R(R.string.cancel, composer)
                    // capturedB must be a () -> Unit; it becomes the click action of the secondary
                    // button labelled from R.string.cancel.
                    UiHelpers.secondaryButton(0, 9, composer, null, capturedB as () -> Unit, buttonText, false)
                    // The last spacer adds 32 to AppSpacing.bottom.value on top of insetPadding,
                    // so a bottom value of 16 gives a height of 48.
                    MapContentHelper.spacer(
                        composer,
                        androidx.compose.foundation.layout.c.e(AppHelpers.insetPadding(modifier), AppSpacing.bottom.value + 32)
                    )
                }
            }

            // Emits a box holding a column step by step. Each layout opens with composer.W and
            // reads a policy, composer.P and the locals. It then calls composer.n when composer.O
            // is true and composer.k0 otherwise, and applies the policy and locals through
            // E0.q_2.U.
            3 -> {
                val composer = p2 as E0.p_2
                val changed = (p3 as Number).toInt()
                if (changed and 0x51 == 16 && composer.E()) {
                    composer.Q()
                } else {
                    // Outer box
                    composer.W(733328855)
                    val modifier = Q0.j_2.a
                    val boxPolicy = n0.n.c(Q0.a_2.w, false, composer)
                    composer.W(-1323940314)
                    val boxKeyHash = composer.P
                    val boxLocals = composer.o()
                    val nodeFactory = l1.i_2.b
                    val boxContent = X_2.j(modifier)
                    composer.Z()
                    if (composer.O) {
                        composer.n(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    val setMeasurePolicy = l1.i_2.f
                    E0.q_2.U(composer, setMeasurePolicy, boxPolicy)
                    val setLocals = l1.i_2.e
                    E0.q_2.U(composer, setLocals, boxLocals)
                    val setKeyHash = l1.i_2.i
                    // a_2.t runs only when composer.O is true or when composer.M() no longer
                    // matches boxKeyHash, which was read before the node step.
                    if (composer.O || composer.M() != boxKeyHash) {
                        com.mapbox.maps.extension.style.layers.a_2.t(boxKeyHash, composer, boxKeyHash, setKeyHash)
                    }
                    com.mapbox.maps.extension.style.layers.a_2.u(0, boxContent, D0_2(composer), composer, 2058660585)

                    // Inner column
                    val columnModifier = androidx.compose.foundation.layout.a_2.n(
                        androidx.compose.foundation.layout.a_2.l(
                            androidx.compose.foundation.layout.c.a, AppSpacing.horizontal, 0f, 2
                        ),
                        0f, 0f, 0f, AppSpacing.bottom, 7
                    )
                    // Reuses nodeFactory, setMeasurePolicy, setLocals and setKeyHash from the box,
                    // so the column goes through the same node setup path.
                    val alignment = Q0.a_2.j0
                    composer.W(-483455358)
                    val columnPolicy = n0.s_2.a(n0.h_2.c, alignment, composer)
                    composer.W(-1323940314)
                    val columnKeyHash = composer.P
                    val columnLocals = composer.o()
                    val columnContent = X_2.j(columnModifier)
                    composer.Z()
                    if (composer.O) {
                        composer.n(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    E0.q_2.U(composer, setMeasurePolicy, columnPolicy)
                    E0.q_2.U(composer, setLocals, columnLocals)
                    if (composer.O || composer.M() != columnKeyHash) {
                        com.mapbox.maps.extension.style.layers.a_2.t(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    com.mapbox.maps.extension.style.layers.a_2.u(0, columnContent, D0_2(composer), composer, 2058660585)

                    val title = G5.t_2.R(R.string.switch_map, composer)
                    val titleStyle = AppTypography.BODY_MEDIUM
                    e5_2.b(
                        title,
                        null, AppTheme.current.textColor,
                        0L, null, 0L, null, E1.i_2(3),
                        0L, 0, false, 0, 0, null, titleStyle,
                        composer, 0, 1572864, 65018,
                    )

                    // The label comes from R.string.switch_map2 through A0.b.q, which also
                    // receives the modifier and the constant 34.
                    val buttonText = A0.b.q(modifier, 34, composer, R.string.switch_map2, composer)

                    // Remembered click handler, recreated when either captured action changes
                    composer.W(1820855288)
                    val firstAction = capturedC as () -> Unit
                    val firstChanged = composer.g(firstAction)
                    val secondAction = capturedA as () -> Unit
                    // Kotlin's Boolean or does not short-circuit, so composer.g runs for both
                    // actions on every call, even when the first already reports a change.
                    val invalid = firstChanged or composer.g(secondAction)
                    var onClick = composer.M()
                    // A new N1_2 over both actions with the constant 16 is built and passed to
                    // composer.h0 only when invalid is true or composer.M() returned E0.l_2.a.
                    // Otherwise the earlier handler object is reused.
                    if (invalid || onClick === E0.l_2.a) {
                        onClick = N1_2(firstAction, 16, secondAction)
                        composer.h0(onClick)
                    }
                    val clickHandler = onClick as () -> Unit
                    // Follows the W(1820855288) opened for the click handler.
                    composer.s(false)
                    UiHelpers.primaryButton(0, 9, composer, null, clickHandler, buttonText, false)

                    // capturedB is cast to S_2, and the result of its b() is the spacer height
                    // below the button.
                    MapContentHelper.spacer(
                        composer,
                        androidx.compose.foundation.layout.c.e(modifier, (capturedB as S_2).b())
                    )
                    // Together with the s(false) after the click handler, these make five s calls,
                    // one for each of the five W calls in this branch. Adding or removing a step
                    // on one side changes the sequence the composer receives.
                    composer.s(false)
                    composer.s(true)
                    com.mapbox.maps.extension.style.layers.a_2.v(composer, false, false, false, true)
                    composer.s(false)
                    composer.s(false)
                }
            }

            // Emits no content. p1 is ignored, p2 and p3 must be a MapboxMap and a
            // PointAnnotationManager, and both are written into the captured MutableState holders
            // before the listener is attached.
            5 -> {
                val map = p2 as MapboxMap
                val manager = p3 as PointAnnotationManager
                val mapState = capturedA as androidx.compose.runtime.MutableState<MapboxMap?>
                mapState.value = map
                (capturedB as androidx.compose.runtime.MutableState<PointAnnotationManager?>).value = manager
                // The listener gets mapState rather than map, so it reads whatever map the state
                // holds when it runs. Every call of this branch attaches one more listener to the
                // given map.
                map.addOnMapIdleListener(
                    MapIdleClusterListener(
                        mapState,
                        capturedC as (MapClustersRequest) -> Unit,
                    ),
                )
            }
            4 -> {
                val paddingValues = p1 as S_2
                val composer = p2 as E0.p_2
                var changed = (p3 as Number).toInt()
                if (changed and 0xe == 0) {
                    changed = changed or if (composer.g(paddingValues)) 4 else 2
                }
                if (changed and 0x5b == 18 && composer.E()) {
                    composer.Q()
                } else {
                    // For changed = 4, 4 shl 6 = 0x100, masking with 0x380 keeps 0x100, and ORing
                    // with 0x1048 gives 0x1148.
                    val flags = 0x1048 or (changed shl 6 and 0x380)
                    // The argument order differs from the capture order: capturedC is passed
                    // second and capturedB fourth.
                    AppHelpers.profilesToFollowContent(
                        capturedA as MapConfig,
                        capturedC as V3.B_2,
                        paddingValues,
                        capturedB as ProfilesToFollowViewModel,
                        composer,
                        flags,
                    )
                }
            }
            // Repeats the box setup of kind 3, but builds the box content from the fillMaxSize
            // modifier rather than from Q0.j_2.a, then places a list and two cards inside it.
            6 -> {
                val paddingValues = p1 as S_2
                val composer = p2 as E0.p_2
                var changed = (p3 as Number).toInt()
                if (changed and 0xe == 0) {
                    changed = changed or if (composer.g(paddingValues)) 4 else 2
                }
                if (changed and 0x5b == 18 && composer.E()) {
                    composer.Q()
                } else {
                    val modifier = Q0.j_2.a
                    val fillMaxSize = androidx.compose.foundation.layout.c.b
                    composer.W(733328855)
                    val boxPolicy = n0.n.c(Q0.a_2.w, false, composer)
                    composer.W(-1323940314)
                    val keyHash = composer.P
                    val locals = composer.o()
                    val nodeFactory = l1.i_2.b
                    val boxContent = X_2.j(fillMaxSize)
                    composer.Z()
                    if (composer.O) {
                        composer.n(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    E0.q_2.U(composer, l1.i_2.f, boxPolicy)
                    E0.q_2.U(composer, l1.i_2.e, locals)
                    val setKeyHash = l1.i_2.i
                    if (composer.O || composer.M() != keyHash) {
                        com.mapbox.maps.extension.style.layers.a_2.t(keyHash, composer, keyHash, setKeyHash)
                    }
                    com.mapbox.maps.extension.style.layers.a_2.u(0, boxContent, D0_2(composer), composer, 2058660585)

                    val boxScope = androidx.compose.foundation.layout.b.a
                    // Rendered before the two cards in the box. For changed = 2, 2 shl 3 = 0x10,
                    // masking with 0x70 keeps 0x10, and ORing with 0x208 gives 0x218.
                    DataListContent.render(
                        capturedB as List<*>,
                        paddingValues,
                        capturedC as V3.B_2,
                        composer,
                        changed shl 3 and 0x70 or 0x208,
                    )

                    // dataState.value is read separately for each card. Either read may be null,
                    // and the card is then given null.
                    val dataState = capturedA as Z_2
                    // boxScope.b aligns each card, using Q0.a_2.x for this one and Q0.a_2.X for
                    // the next.
                    DataCard.topCard(
                        boxScope.b(modifier, Q0.a_2.x),
                        dataState.value as Data?, null, composer, 64, 4,
                    )

                    DataCard.bottomCard(
                        boxScope.b(modifier, Q0.a_2.X),
                        dataState.value as Data?, composer, 64, 0,
                    )
                    com.mapbox.maps.extension.style.layers.a_2.v(composer, false, true, false, false)
                }
            }
            7 -> {
                val paddingValues = p1 as S_2
                val composer = p2 as E0.p_2
                var changed = (p3 as Number).toInt()
                if (changed and 0xe == 0) {
                    changed = changed or if (composer.g(paddingValues)) 4 else 2
                }
                if (changed and 0x5b == 18 && composer.E()) {
                    composer.Q()
                } else {
                    val fillMaxSize = androidx.compose.foundation.layout.c.b
                    // All three captured values go into a new DropdownSelector built on every
                    // call. For changed = 4 the flag is 0x100 or 6 = 0x106, and 250 is passed as
                    // the last argument.
                    DataCard.lazyList(
                        fillMaxSize,
                        null, paddingValues, null, null, null, false,
                        DropdownSelector(
                            capturedA as Data?,
                            capturedB as Data?,
                            capturedC as V3.B_2,
                        ),
                        composer, changed shl 6 and 0x380 or 6, 250,
                    )
                }
            }

            else -> {
                // Reached for kind 8 and for any other kind not listed above. Like kinds 2 and 3
                // it ignores p1 and uses the 0x51 test, and an empty list emits nothing.
                val composer = p2 as E0.p_2
                val changed = (p3 as Number).toInt()
                if (changed and 0x51 == 16 && composer.E()) {
                    composer.Q()
                } else {
                    (capturedC as List<*>).forEachIndexed { _, element ->
                        val item = element as DropDownSelectionItem
                        // Each element must be a DropDownSelectionItem, or the cast throws. Its
                        // title is the text, and the onSurface colour is read through
                        // app.compose.valueOf once per item.
                        val title = item.title
                        val color = app.compose.valueOf(composer) { androidx.compose.material3.MaterialTheme.colorScheme.onSurface }
                        val modifier = Q0.j_2.a
                        val expandedState = capturedA as Z_2
                        val onSelect = capturedB as Function1<*, *>
                        // The click modifier wraps C0.Z0_2 over onSelect, this item and
                        // expandedState with the constant 23, so each row carries its own item.
                        // a_2.k then wraps it with 8 and 4.
                        e5_2.b(
                            title,
                            androidx.compose.foundation.layout.a_2.k(
                                androidx.compose.foundation.a_2.f(
                                    modifier,
                                    false,
                                    C0.Z0_2(onSelect, item, expandedState, 23),
                                    7,
                                ),
                                8, 4,
                            ),
                            color,
                            0L, null, 0L, null, null,
                            0L, 0, false, 0, 0,
                            null, null, composer, 0, 0, 131064,
                        )
                    }
                }
            }
        }
    }

    /**
     * Takes the captured values in C, A, B order followed by kind, and forwards them to the
     * primary constructor in kind, A, B, C order. With kind last, its signature differs from the
     * primary one.
     */
    constructor(capturedC: Any?, capturedA: Any?, capturedB: Any?, kind: Int) :
        this(kind, capturedA, capturedB, capturedC)
}
