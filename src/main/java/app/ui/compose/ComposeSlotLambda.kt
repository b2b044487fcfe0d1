/*
 * Gathers many three-argument callbacks into one Function3 whose branch value picks the body at
 * invoke time, while four captured slots, fixed at construction, supply each body's data. Every
 * arm but 10 casts its second argument to the composer type E0.p_2 and its third to an Int flag
 * word. Most of them then test flag bits to choose between composer.Q() and drawing, and several
 * build their layouts through the same sequence of composer calls. Arm 10 instead receives a
 * MapView, a MapboxMap and a PointAnnotationManager, writes the last two into capturedC and
 * capturedD through setValue, and places one marker. Callers must pair each branch value with
 * captured values and arguments of the types its arm casts them to.
 */
package app.ui.compose

import android.content.Context
import android.graphics.drawable.Drawable
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import cz.ixderen.arthur.data.model.GalleryItem
import cz.ixderen.arthur.data.model.local.CategoryData
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.local.DropDownSelectionItem
import cz.ixderen.arthur.data.model.local.HomeFilters
import cz.ixderen.arthur.data.model.local.Location
import cz.ixderen.arthur.data.model.oldv2app.GalleryItemV2
import cz.ixderen.arthur.data.model.oldv2app.ObjectEventV2
import kotlin.jvm.internal.Lambda
import E0.setValue
import app.compose.getValue
import E0.E
import E0.M
import E0.O
import E0.P
import E0.U
import E0.W
import E0.Z
import E0.h0
import E0.k0
import E0.n
import E0.o
import E0.s
import E0.Q
import E0.g
import Q9.a
import Q9.b_2
import Q9.d
import C0.Z0_2
import C0.r0_2
import J9.a
import E0.a
import app.followings.a
import x5.n
import j1.d
import D7.f
import jb.f
import E0.l
import C0.O_2
import C0.M_2
import C0.e5_2
import C0.g0_2
import C0.b
import C0.f
import androidx.compose.foundation.layout.FillElement

/**
 * Several three-argument composable lambda bodies sharing one class; [branch] selects the body.
 */
class ComposeSlotLambda(
    @JvmField val capturedA: Any?,
    @JvmField val capturedB: Any?,
    @JvmField val capturedC: Any?,
    @JvmField val capturedD: Any?,
    @JvmField val branch: Int
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    /**
     * Fills the slots in argument order: firstText goes to capturedA, secondText to capturedB,
     * firstAction to capturedC and secondAction to capturedD, and branch is fixed at 1, the arm
     * that reads them back in that order. firstAction is cast to kotlin.jvm.internal.Lambda here,
     * so a Function0 that does not extend that class throws ClassCastException at construction
     * rather than at invoke.
     */
    constructor(firstText: String, secondText: String, firstAction: Function0<*>, secondAction: Function0<*>) :
            this(firstText, secondText, firstAction as Lambda<*>, secondAction, 1)

    /**
     * Every argument and captured value is cast to the type its branch expects, so a mismatched
     * branch number fails with ClassCastException. Branch 1 shows a sheet's two choices, 2 a form's
     * submit button, 5 the new group session form's create button, 6 an old-format event, 7 the bug report's content, 10 sets up a map's marker, 11 a row of items with its data's state and action area, 12 the home feed page and 13 draws the home filters' form, and any other
     * value a dropdown's items; branches 0, 9, 14 and 15 stand in ComposeSlotLambdaLibrary (see README).
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Starting modifier for branches 5, 11 and 13.
        val modifier: Q0.m_2 = Q0.j_2.a
        // Read once per invoke. Branches 5 and 7 compare what composer.M() returns against this
        // object by identity (===) to decide whether a stored action has to be built anew.
        val composerEmpty = E0.l_2.a
        // Arms exist for 1 through 8 and 10 through 13. Any other value, such as 0 or 9, takes the
        // else arm. Each arm ends with Unit, which is the only value returned.
        return when (branch) {
            1 -> {
                val sheetScope = p1 as n0.t_2
                val composer = p2 as E0.p_2
                val flags = (p3 as Number).toInt()
                // The mask 0x51 keeps bits 0, 4 and 6, so the test passes only when bit 4 is set
                // and bits 0 and 6 are clear. For example, 0x10 passes, while 0x11 or 0x50 do not.
                // Only then is composer.E() consulted, and when it returns true, composer.Q() runs
                // in place of the content.
                if ((flags and 0x51) == 0x10 && composer.E()) {
                    composer.Q()
                } else {
                    // capturedC holds the first action and capturedA the first text, so G5.t_2.p
                    // receives both texts before both actions, in the order the constructor stored
                    // them.
                    val firstAction = capturedC as Lambda<*>?
                    val secondText = capturedB as String?
                    G5.t_2.p(
                        null,
                        capturedA as String?,
                        secondText,
                        firstAction as Function0<Unit>?,
                        capturedD as Function0<Unit>?,
                        composer,
                        0
                    )
                }
                Unit
            }
            2 -> {
                val animatedVisibilityScope = p1 as e0.p_2
                // p3 is cast and converted, but the result is dropped. This arm therefore has no
                // skip test and builds its content on each call, yet p3 must still be a Number or
                // the cast throws.
                val composer = p2 as E0.p_2
                (p3 as Number).toInt()
                val text = G5.t_2.R(2131886128, composer)
                val currentState = capturedC as J9.h_2?
                val targetState = capturedD as J9.h_2?
                val validatorGroup = capturedA as J9.j_2?
                val onClick = N9.s_2(validatorGroup, capturedB as Function2<Any?, Any?, Unit>?, currentState, targetState)
                // The N9.s_2 click action is built fresh on each call from the validator group,
                // the capturedB callback and both J9.h_2 states; it is not stored through
                // composer.h0 as in branches 5 and 7.
                a.a_2.h(0, 9, composer, null, onClick, text, false)
                Unit
            }
            3 -> {
                val columnScope = p1 as n0.q_2
                val composer = p2 as E0.p_2
                var flags = (p3 as Number).toInt()
                // Bits 1 to 3 (mask 0x0e) describe the scope argument. When none of them is set,
                // composer.g(columnScope) chooses between 4 and 2, so a caller passing 0 reaches
                // the skip test with 4 or 2.
                if ((flags and 0x0e) == 0) {
                    flags = flags or if (composer.g(columnScope)) 4 else 2
                }
                // The mask 0x5b keeps bits 0, 1, 3, 4 and 6, and 0x12 is bits 1 and 4. With flags
                // 0x12 the test passes and composer.E() is asked; flags 4, as set above, masks to
                // 0 and the content is drawn.
                if ((flags and 0x5b) == 0x12 && composer.E()) {
                    composer.Q()
                } else {
                    // The Q9.G_2 fields a, b_2 and d fill the fourth, sixth and seventh arguments,
                    // with capturedD between them. Branch 4 reads the same three fields in the
                    // same positions.
                    val detailScopeObj = capturedC as Q9.G_2
                    // Only the scope bits of the flag word are forwarded, ORed with 0x40200, so
                    // flags 4 becomes 0x40204. Branch 4 differs in taking GalleryItem instead of
                    // GalleryItemV2 and calling m instead of n.
                    Q9.B_2.n(
                        columnScope,
                        capturedA as GalleryItemV2?,
                        capturedB as CategoryData?,
                        detailScopeObj.a,
                        capturedD as V3.B_2?,
                        detailScopeObj.b_2,
                        detailScopeObj.d,
                        composer,
                        (flags and 0x0e) or 0x40200
                    )
                }
                Unit
            }
            4 -> {
                val columnScope = p1 as n0.q_2
                val composer = p2 as E0.p_2
                var flags = (p3 as Number).toInt()
                if ((flags and 0x0e) == 0) {
                    flags = flags or if (composer.g(columnScope)) 4 else 2
                }
                if ((flags and 0x5b) == 0x12 && composer.E()) {
                    composer.Q()
                } else {
                    val detailScopeObj = capturedC as Q9.G_2
                    // The argument order matches branch 3, but here the scope bits are ORed with
                    // 0x40000, so flags 2 becomes 0x40002.
                    Q9.B_2.m(
                        columnScope,
                        capturedA as GalleryItem?,
                        capturedB as CategoryData?,
                        detailScopeObj.a,
                        capturedD as V3.B_2?,
                        detailScopeObj.b_2,
                        detailScopeObj.d,
                        composer,
                        (flags and 0x0e) or 0x40000
                    )
                }
                Unit
            }
            5 -> {
                val lazyItemScope = p1 as o0.a_2
                val composer = p2 as E0.p_2
                val flags = (p3 as Number).toInt()
                if ((flags and 0x51) == 0x10 && composer.E()) {
                    composer.Q()
                } else {
                    composer.W(733328855)
                    val boxLayout = n0.n.c(Q0.a_2.w, false, composer)
                    composer.W(-1323940314)
                    val compoundKeyHash = composer.P
                    val localMap = composer.o()
                    val initializer = l1.i_2.b
                    val nodeContent = j1.X_2.j(modifier)
                    composer.Z()

                    // composer.O chooses between passing l1.i_2.b to composer.n and calling
                    // composer.k0(). The same test also forces the a_2.t call below, so on that
                    // path the hash is passed on whatever composer.M() returns.
                    if (composer.O) {
                        composer.n(initializer)
                    } else {
                        composer.k0()
                    }

                    // The layout goes in through slot l1.i_2.f and the map from composer.o()
                    // through l1.i_2.e. Branches 7, 11 and 12 repeat this pair in the same order.
                    E0.q_2.U(composer, l1.i_2.f, boxLayout)
                    E0.q_2.U(composer, l1.i_2.e, localMap)
                    val setCompoundHash = l1.i_2.i
                    // a_2.t runs when composer.O is true or when composer.M() no longer equals the
                    // hash read from composer.P. It receives that hash twice, together with
                    // l1.i_2.i.
                    if (composer.O || composer.M() != compoundKeyHash) {
                        com.mapbox.maps.extension.style.layers.a_2.t(compoundKeyHash, composer, compoundKeyHash, setCompoundHash)
                    }

                    // Hands the prepared node content and E0.D0_2(composer) to a_2.u with key
                    // 2058660585. Branch 12 does this itself by calling nodeContent.d and then
                    // composer.W(2058660585).
                    com.mapbox.maps.extension.style.layers.a_2.u(0, nodeContent, E0.D0_2(composer), composer, 2058660585)

                    val m = androidx.compose.foundation.layout.a_2.l(modifier, 0f, 10f, 1)

                    val text = G5.t_2.R(2131886535, composer)
                    composer.W(-2087713928)
                    val currentState = capturedA as J9.h_2
                    // Both composer.g calls run on every pass, because Kotlin's Boolean or is an
                    // eager function, not a short-circuit ||. Switching to || would skip the
                    // callback check whenever the state had changed.
                    val stateChanged = composer.g(currentState)
                    val callback = capturedB as r0_2?
                    val anyChanged = stateChanged or composer.g(callback)
                    var rememberedAction = composer.M()
                    val selection = capturedC as O0.t_2<*>
                    // A new Z0_2 action is built and stored with composer.h0 only when the state
                    // or the callback reported a change, or when the composer returned the
                    // sentinel. Otherwise the stored action is reused, so a new selection object
                    // alone does not replace it.
                    if (anyChanged || rememberedAction === composerEmpty) {
                        rememberedAction = Z0_2(currentState, selection, callback, 8)
                        composer.h0(rememberedAction)
                    }
                    val onClick = rememberedAction as Function0<Unit>
                    composer.s(false)

                    // The last argument of a.a_2.h is true only when all three conditions hold:
                    // currentState.a() is a J9.t_2, selection has items, and data is not loading.
                    // For example, a J9.t_2 state with an empty selection still yields false.
                    val isReady = currentState.a() is J9.t_2
                    val data = capturedD as Data<*>
                    a.a_2.h(6, 0, composer, m, onClick, text, isReady && !selection.isEmpty() && !data.isLoading())

                    // jb.b.d receives data wrapped in a one-element array, with 8 as its trailing
                    // int.
                    jb.b.d(arrayOf(data), composer, 8)

                    // These four closing calls pass false, true, false and false. Branches 7, 11
                    // and 12 hand the same sequence to a_2.v in a single call.
                    composer.s(false)
                    composer.s(true)
                    composer.s(false)
                    composer.s(false)
                }
                Unit
            }
            6 -> {
                // paddingValues is cast but never used, and no scope bits are added to the flag
                // word before the skip test.
                val paddingValues = p1 as n0.S_2
                val composer = p2 as E0.p_2
                val flags = (p3 as Number).toInt()
                if ((flags and 0x51) == 0x10 && composer.E()) {
                    composer.Q()
                } else {
                    val event = capturedA as ObjectEventV2?
                    if (event != null) {
                        // Nothing is drawn when capturedA is null. The Location is read from
                        // capturedD's current value only when an event exists. capturedD itself
                        // must be non-null or the cast throws, while a null value passes through
                        // as a null Location.
                        val selectedLocation = (capturedD as E0.Z_2<*>).getValue() as Location?
                        val category = capturedC as CategoryData?
                        x5.g_2.n(event, capturedB as V3.B_2?, category, selectedLocation, composer, 72)
                    }
                }
                Unit
            }
            8 -> {
                val paddingValues = p1 as n0.S_2
                val composer = p2 as E0.p_2
                val flags = (p3 as Number).toInt()
                var dirty = flags
                // As in the other padding arms, the scope bits are filled in, here into a separate
                // dirty copy. Only the skip test reads that copy, since E0.q_2.a below receives
                // the fixed word 0x30.
                if ((flags and 0x0e) == 0) {
                    dirty = flags or if (composer.g(paddingValues)) 4 else 2
                }
                if ((dirty and 0x5b) == 0x12 && composer.E()) {
                    composer.Q()
                } else {
                    // F9.v_2.d.a derives a value from the padding. E0.q_2.a receives that value
                    // together with the composable that M0.f_2.b builds under key -1203771711
                    // around Ba.j_2, with the four captured values in slot order.
                    val localState = F9.v_2.d.a(paddingValues)
                    val filters = capturedC as a6.a_2?
                    val selectionState = capturedD as E0.Z_2<*>?
                    val firstController = capturedA as V3.B_2?
                    val secondController = capturedB as V3.B_2?
                    val composableLambda = M0.f_2.b(
                        composer,
                        -1203771711,
                        Ba.j_2(firstController, secondController, filters, selectionState)
                    )
                    E0.q_2.a(localState, composableLambda, composer, 0x30)
                }
                Unit
            }
            7 -> {
                val paddingValues = p1 as n0.S_2
                val composer = p2 as E0.p_2
                var flags = (p3 as Number).toInt()
                if ((flags and 0x0e) == 0) {
                    flags = flags or if (composer.g(paddingValues)) 4 else 2
                }
                if ((flags and 0x5b) == 0x12 && composer.E()) {
                    composer.Q()
                } else {
                    val viewState: E0.Z0_2<*> = capturedA as E0.Z0_2<*>
                    // The current value of viewState picks the layout. When isSuccess() holds, the
                    // list is drawn; otherwise a padded container shows jb.b.c and jb.b.b for the
                    // same data.
                    if ((viewState.getValue() as Data<*>).isSuccess()) {
                        composer.W(-1959330515)
                        composer.W(-1959330477)
                        val stateChanged = composer.g(viewState)
                        var rememberedAction = composer.M()
                        // Only viewState is checked with composer.g, so the Ba.z_2 action is
                        // rebuilt only when viewState reports a change or the sentinel comes back.
                        // capturedB and capturedC are read only then, and new objects in them
                        // alone keep the stored action.
                        if (stateChanged || rememberedAction === composerEmpty) {
                            val secondState = capturedB as E0.Z_2<*>?
                            val thirdState = capturedC as E0.Z_2<*>?
                            rememberedAction = Ba.z_2(viewState, secondState, thirdState, 20)
                            composer.h0(rememberedAction)
                        }
                        val itemAction = rememberedAction as Function1<Any?, Unit>
                        composer.s(false)
                        // The expression flags shl 6 and 0x380 moves the padding bits 1–3 to bits
                        // 7–9: flags 4 gives 0x100 and flags 0x12 gives 0x080. 0xfb is passed as
                        // the final int.
                        jb.b.e(null, null, paddingValues, null, null, null, false, itemAction, composer, flags shl 6 and 0x380, 0xfb)
                        composer.s(false)
                    } else {
                        // Each path opens with its own key, -1959330515 on the success path and
                        // -1959328516 here. Each path ends with a composer.s(false) call.
                        composer.W(-1959328516)
                        val paddingM3 = androidx.compose.foundation.layout.a_2.n(
                            androidx.compose.foundation.layout.c.a, 0f, Ja.f_2.f, 0f, 0f, 13
                        )
                        composer.W(733328855)
                        val boxLayout = n0.n.c(Q0.a_2.w, false, composer)
                        composer.W(-1323940314)
                        val compoundKeyHash = composer.P
                        val localMap = composer.o()
                        val initializer = l1.i_2.b
                        val nodeContent = j1.X_2.j(paddingM3)
                        composer.Z()

                        if (composer.O) {
                            composer.n(initializer)
                        } else {
                            composer.k0()
                        }

                        E0.q_2.U(composer, l1.i_2.f, boxLayout)
                        E0.q_2.U(composer, l1.i_2.e, localMap)
                        val setCompoundHash = l1.i_2.i
                        if (composer.O || composer.M() != compoundKeyHash) {
                            com.mapbox.maps.extension.style.layers.a_2.t(compoundKeyHash, composer, compoundKeyHash, setCompoundHash)
                        }

                        com.mapbox.maps.extension.style.layers.a_2.u(0, nodeContent, E0.D0_2(composer), composer, 2058660585)
                        jb.b.c(null, viewState.getValue() as Data<*>?, composer, 64, 1)

                        // The refresh callback is a Ba.B_2 built from listViewModel, the X9.e_2
                        // class, the name refreshList and its JVM signature refreshList()V. It is
                        // created anew on each pass, not stored through composer.h0.
                        val dataCardValue = viewState.getValue() as Data<*>?
                        val listViewModel = capturedD as X9.e_2?
                        jb.b.b(
                            null,
                            dataCardValue,
                            Ba.B_2(0, listViewModel, X9.e_2::class.java, "refreshList", "refreshList()V", 0, 25),
                            composer,
                            0x40,
                            1
                        )

                        // Closes the container with the false, true, false, false sequence that
                        // branch 5 spells out as separate composer.s calls.
                        com.mapbox.maps.extension.style.layers.a_2.v(composer, false, true, false, false)
                        composer.s(false)
                    }
                }
                Unit
            }
            10 -> {
                // Takes no composer and no flag word, so the body runs on every call. mapView is
                // cast but unused.
                val mapView = p1 as MapView
                val mapboxMap = p2 as MapboxMap
                val pointsManager = p3 as PointAnnotationManager
                (capturedC as E0.Z_2<Any?>).setValue(mapboxMap)
                (capturedD as E0.Z_2<Any?>).setValue(pointsManager)
                // The map and the manager are stored before anything else. deleteAll then clears
                // earlier markers, so calling this arm again leaves one marker from it instead of
                // piling them up.
                pointsManager.deleteAll()
                val options = PointAnnotationOptions()
                // V1.a_2.b receives the context from capturedA and a fixed drawable id. The !!
                // throws NullPointerException if it yields null, which happens after the old
                // markers were already deleted and before a new one is created.
                val drawable: Drawable = V1.a_2.b(capturedA as Context?, 2131231089)!!
                val withIconImage = options.withIconImage(G9.D_2.e(drawable))
                val location = capturedB as Location
                // Point.fromLngLat takes longitude first, so the Location's longitude and latitude
                // go in that order. capturedB must be a non-null Location or the cast throws.
                val point = Point.fromLngLat(location.longitude, location.latitude)
                pointsManager.create(withIconImage.withPoint(point))
                Unit
            }
            11 -> {
                val paddingValues = p1 as n0.S_2
                val composer = p2 as E0.p_2
                var flags = (p3 as Number).toInt()
                if ((flags and 0x0e) == 0) {
                    flags = flags or if (composer.g(paddingValues)) 4 else 2
                }
                if ((flags and 0x5b) == 0x12 && composer.E()) {
                    composer.Q()
                } else {
                    // Builds its layout from n0.s_2.a(n0.h_2.c, Q0.a_2.i0) with the fill modifier,
                    // using the same slot setup as the box arms.
                    val fill: FillElement = androidx.compose.foundation.layout.c.b
                    composer.W(-483455358)
                    val columnLayout = n0.s_2.a(n0.h_2.c, Q0.a_2.i0, composer)
                    composer.W(-1323940314)
                    val compoundKeyHash = composer.P
                    val localMap = composer.o()
                    val initializer = l1.i_2.b
                    val nodeContent = j1.X_2.j(fill)
                    composer.Z()

                    if (composer.O) {
                        composer.n(initializer)
                    } else {
                        composer.k0()
                    }

                    E0.q_2.U(composer, l1.i_2.f, columnLayout)
                    E0.q_2.U(composer, l1.i_2.e, localMap)
                    val setCompoundHash = l1.i_2.i
                    if (composer.O || composer.M() != compoundKeyHash) {
                        com.mapbox.maps.extension.style.layers.a_2.t(compoundKeyHash, composer, compoundKeyHash, setCompoundHash)
                    }

                    com.mapbox.maps.extension.style.layers.a_2.u(0, nodeContent, E0.D0_2(composer), composer, 2058660585)

                    // The children come in this order: O7.m0_2.d with j0.r_2.H(modifier, 1.0f),
                    // the item list, O7.m0_2.d at 12f, jb.b.c and jb.b.b for data, O7.m0_2.d at
                    // 32f and again with 1.0f, and finally the action area.
                    O7.m0_2.d(composer, j0.r_2.H(modifier, 1.0f))
                    // e0.c wraps items, 8 and the refresh action anew on each pass. jb.b.f
                    // receives the padding bits shifted to bits 7–9, exactly as in branch 7.
                    val refreshAction = capturedC as Ba.z_2?
                    val items = capturedB as O0.t_2<*>?
                    jb.b.f(null, null, paddingValues, null, null, null, false, e0.c(items, 8, refreshAction), composer, flags shl 6 and 0x380, 0xfb)
                    O7.m0_2.d(composer, androidx.compose.foundation.layout.c.e(modifier, 12f))

                    val data = capturedA as Data<*>
                    jb.b.c(null, data, composer, 0x40, 1)

                    // jb.b.b receives null where branch 7 passes a refresh callback, and 5 as its
                    // last int.
                    jb.b.b(null, data, null, composer, 0x40, 5)

                    O7.m0_2.d(composer, androidx.compose.foundation.layout.c.e(modifier, 32f))

                    O7.m0_2.d(composer, j0.r_2.H(modifier, 1.0f))
                    // data.isActionButtonVisible() is the first argument of
                    // androidx.compose.animation.a_2.d. Its content is built by M0.f_2.b under key
                    // 1547494443 from z4_2 around the ga.v_2 view model.
                    val isActionButtonVisibleResult = data.isActionButtonVisible()
                    val viewModel = capturedD as ga.v_2?
                    androidx.compose.animation.a_2.d(
                        isActionButtonVisibleResult,
                        null,
                        null,
                        null,
                        null,
                        M0.f_2.b(composer, 1547494443, z4_2(viewModel, 11)),
                        composer,
                        1572870,
                        30
                    )
                    com.mapbox.maps.extension.style.layers.a_2.v(composer, false, true, false, false)
                }
                Unit
            }
            12 -> {
                val paddingValues = p1 as n0.S_2
                val composer = p2 as E0.p_2
                var flags = (p3 as Number).toInt()
                if ((flags and 0x0e) == 0) {
                    flags = flags or if (composer.g(paddingValues)) 4 else 2
                }
                if ((flags and 0x5b) == 0x12 && composer.E()) {
                    composer.Q()
                } else {
                    val fill: FillElement = androidx.compose.foundation.layout.c.b
                    composer.W(733328855)
                    val boxLayout = n0.n.c(Q0.a_2.w, false, composer)
                    composer.W(-1323940314)
                    val compoundKeyHash = composer.P
                    val localMap = composer.o()
                    val initializer = l1.i_2.b
                    val nodeContent = j1.X_2.j(fill)
                    composer.Z()

                    if (composer.O) {
                        composer.n(initializer)
                    } else {
                        composer.k0()
                    }

                    E0.q_2.U(composer, l1.i_2.f, boxLayout)
                    E0.q_2.U(composer, l1.i_2.e, localMap)
                    val setCompoundHash = l1.i_2.i
                    if (composer.O || composer.M() != compoundKeyHash) {
                        com.mapbox.maps.extension.style.layers.a_2.t(compoundKeyHash, composer, compoundKeyHash, setCompoundHash)
                    }

                    nodeContent.d(E0.D0_2(composer), composer, 0)
                    composer.W(2058660585)

                    // featureRef is an A0.l_2 over feature's scheduleListRefresh, whose JVM
                    // signature takes one String and returns void. Like the X3.D0_2 callback
                    // below, it is created fresh on each pass.
                    val feature = capturedC as app.feed.C_2?
                    val featureRef = A0.l_2(
                        1,
                        feature,
                        app.feed.C_2::class.java,
                        "scheduleListRefresh",
                        "scheduleListRefresh(Ljava/lang/String;)V",
                        0,
                        16
                    )
                    // The state in capturedD must hold a non-null Boolean; a null value makes the
                    // as Boolean cast throw.
                    val isLoadingValue = (capturedD as E0.Z_2<*>).getValue() as Boolean
                    val secondCallback = X3.D0_2(feature, 20)
                    // The expression flags shl 9 and 0x1c00 or 0x40 puts the padding bits 1–3 at
                    // bits 10–12 and sets 0x40. Flags 4 gives 0x840 and flags 2 gives 0x440.
                    D7.b.f(
                        capturedA as V3.B_2?,
                        capturedB as a6.a_2?,
                        paddingValues,
                        featureRef,
                        isLoadingValue,
                        secondCallback,
                        composer,
                        flags shl 9 and 0x1c00 or 0x40
                    )
                    com.mapbox.maps.extension.style.layers.a_2.v(composer, false, true, false, false)
                }
                Unit
            }
            13 -> {
                val paddingValues = p1 as n0.S_2
                val composer = p2 as E0.p_2
                val flags = (p3 as Number).toInt()
                var dirty = flags
                if ((flags and 0x0e) == 0) {
                    dirty = flags or if (composer.g(paddingValues)) 4 else 2
                }
                if ((dirty and 0x5b) == 0x12 && composer.E()) {
                    composer.Q()
                } else {
                    // The HomeFilters value is read from the state at this call and may be null.
                    // The scope's padding is applied to the base modifier with a_2.i before both
                    // are passed to s4.w_2.f.
                    val filtersValue = (capturedA as E0.Z_2<*>).getValue() as HomeFilters?
                    val paddingModifier = androidx.compose.foundation.layout.a_2.i(modifier, paddingValues)
                    // la.f_2 bundles the coroutine scope, the home view model, the controller and
                    // 0, and is built anew on each pass. The flag word passed on is 0, so the
                    // dirty bits above serve only the skip test.
                    val coroutineScope = capturedB as xb.e_2?
                    val homeViewModel = capturedC as la.h_2?
                    val controller = capturedD as V3.B_2?
                    s4.w_2.f(paddingModifier, filtersValue, la.f_2(coroutineScope, homeViewModel, controller, 0), composer, 0)
                }
                Unit
            }
            else -> {
                // capturedA must be a List whose elements are all DropDownSelectionItem, or a cast
                // throws. An empty list draws nothing.
                val menuScope = p1 as n0.t_2
                val composer = p2 as E0.p_2
                val flags = (p3 as Number).toInt()
                if ((flags and 0x51) == 0x10 && composer.E()) {
                    composer.Q()
                } else {
                    (capturedA as List<*>).forEachIndexed { _, element ->
                        val item = element as DropDownSelectionItem<*>
                        val title = item.title
                        // The text color is looked up through composer.l(O_2.a) inside the loop,
                        // so it is read once per item.
                        val textColor = (composer.l(O_2.a) as M_2).f()
                        // Each item gets its own g0_2, which carries the callbacks, that item, the
                        // context and the dismiss action, inside its clickable modifier. The index
                        // from forEachIndexed is ignored.
                        val onDismiss = capturedD as Function0<Unit>?
                        val callbacks = capturedB as J9.b?
                        val context = capturedC as Context?
                        e5_2.b(
                            title,
                            androidx.compose.foundation.layout.a_2.k(
                                androidx.compose.foundation.a_2.f(
                                    modifier,
                                    false,
                                    g0_2(callbacks, item, context, onDismiss, 13),
                                    7
                                ),
                                8f,
                                4f
                            ),
                            textColor,
                            0L,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            null,
                            composer,
                            0,
                            0,
                            131064
                        )
                    }
                }
                Unit
            }
        }
    }
}
