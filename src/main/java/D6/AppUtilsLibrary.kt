/*
 * Holds five abstract operations on K1 types for subclasses to supply, and a companion of static
 * helpers: two plain ones that choose or replace a value, and composable ones that load a painter
 * from a resource id, remember a pull-refresh state, remember a value that survives saving and
 * restoring, and draw an image through subcomposition. The composable helpers share one pattern.
 * Each W or X call is matched by s(false) before returning, and a cached value is built only when
 * the value read from M() equals l_2.a, then handed to h0. Several helpers end by storing a lambda
 * built from their own arguments in the d field of the non-null object returned by w().
 */
package D6

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.ParcelFileDescriptor
import android.os.Parcelable
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.method.TransformationMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.RelativeSizeSpan
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import cz.ixderen.arthur.data.model.Category
import cz.ixderen.arthur.data.model.local.CategoryData
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.local.Location
import cz.ixderen.arthur.data.model.oldv2app.ObjectEventPagingV2Response
import cz.ixderen.arthur.data.model.oldv2app.ObjectEventV2
import java.io.File
import java.io.FileNotFoundException
import java.lang.ref.WeakReference
import java.util.Arrays
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.jvm.internal.Ref
import org.xmlpull.v1.XmlPullParserException
import A0.k_2
import A0.s_2
import C0.B2_2
import C0.F0_2
import C0.G5_2
import C0.H5_2
import C0.M_2
import C0.N0_2
import C0.O1_2
import C0.O_2
import C0.Y2_2
import C0.e5_2
import C0.v5_2
import C0.x0_2
import E0.D0_2
import E0.U_2
import E0.Z_2
import E0.l_2
import E0.p_2
import E0.x_2
import F1.i_2
import G2.t_2
import H4.v_2
import H4.y_2
import N0.j_2
import O5.Q_2
import O7.m0_2
import Ua.o_2
import W0.e_2
import a1.f_2
import i2.G_2
import j0.r_2
import j1.X_2
import m1.J0_2
import m1.P_2
import m1.e0_2
import m1.p0_2
import qb.h_2
import w5.A_2
import w5.B_2
import w5.F_2
import w5.q_2
import app.map.helpers.g_2
import app.map.helpers.n

/**
 * The members of D6.AppUtils that can't compile, moved here (see README): the abstract members that
 * merge concurrent-futures' private AbstractResolvableFuture.AtomicHelper (putThread, putNext,
 * casListeners, casValue and casWaiters on its private Waiter and Listener, K1.*), and the statics
 * that copy library internals or a built screen under shrunk names.
 */
abstract class AppUtilsLibrary {
    /**
     * Nothing in the companion calls these five members, so subclasses can implement them without
     * affecting the static helpers below.
     */
    public abstract fun onRequestComplete(request: K1.f_2, thread: Thread)
    public abstract fun onStateChanged(request: K1.f_2, parent: K1.f_2?)
    public abstract fun canSwapItems(oldItem: K1.g_2, newItem: K1.c, updatedItem: K1.c): Boolean
    public abstract fun canMergeItems(oldItem: K1.g_2, newItem: Any, updatedItem: Any): Boolean
    public abstract fun isSameState(oldItem: K1.g_2, newItem: K1.f_2, updatedItem: K1.f_2): Boolean
    companion object {

        /**
         * Only type 1 selects o7.d_2. Type 0 and every other value, negatives included, get a new
         * o7.i_2, so an unknown type never throws.
         */
        @JvmStatic
        fun createProvider(type: Int): B4.f_2 = when (type) {
            0 -> o7.i_2()
            1 -> o7.d_2()
            else -> o7.i_2()
        }


        @JvmStatic
        fun loadPainterResource(id: Int, composer: p_2): Z0.b {
            composer.W(473971343)
            val context = composer.l(P_2.b) as Context
            val resources = D7.b.y(composer)
            composer.W(-492369756)
            // The TypedValue is made only on the first pass and reused afterwards.
            // Resources.getValue at 212 overwrites its fields on every call, so one object serves
            // every recomposition.
            var cachedValue = composer.M()
            val empty = l_2.a
            if (cachedValue == empty) {
                cachedValue = TypedValue()
                composer.h0(cachedValue)
            }
            composer.s(false)
            val value = cachedValue as TypedValue
            // Passing true lets getValue follow resource references. The string then names the
            // final file, and that name picks the branch. A non-null string for which
            // h_2.d0(".xml", …) holds takes the vector path; anything else, including a null
            // string, takes the bitmap path.
            resources.getValue(id, value, true)
            val string = value.string
            var vector: q1.a_2? = null
            val painter: Z0.b
            if (string != null && h_2.d0(".xml", string)) {
                composer.W(-738265327)
                val theme = context.theme
                val changingConfigurations = value.changingConfigurations
                composer.W(21855625)
                val cache = composer.l(P_2.c) as q1.c
                // The cache maps a key of theme and id to a WeakReference. An entry may be present
                // but already cleared, and then get() yields null and the XML is parsed again.
                val key = q1.b(theme, id)
                val reference = cache.a.get(key) as WeakReference<*>?
                if (reference != null) {
                    vector = reference.get() as q1.a_2?
                }
                if (vector == null) {
                    val xml = resources.getXml(id)
                    // The loop skips events until XmlPullParser's START_TAG (2) or END_DOCUMENT
                    // (1). A file that holds no element reaches END_DOCUMENT, and the check below
                    // throws XmlPullParserException.
                    var next = xml.next()
                    while (next != 2 && next != 1) {
                        next = xml.next()
                    }
                    if (next != 2) {
                        throw XmlPullParserException("No start tag found")
                    }
                    // The root element must be named "vector". A root such as "shape" or
                    // "selector" throws IllegalArgumentException, so only vector XML loads through
                    // this branch.
                    if (xml.name != "vector") {
                        throw IllegalArgumentException("Only VectorDrawables and rasterized asset types are supported ex. PNG, JPG, WEBP")
                    }
                    val loaded = I.c.H(theme, resources, xml, changingConfigurations)
                    vector = loaded
                    // Storing a weak reference lets later calls with the same theme and id reuse
                    // the parsed vector until it is collected.
                    cache.a.put(key, WeakReference(loaded))
                }
                composer.s(false)
                painter = a1.b.h(vector.a, composer)
                composer.s(false)
            } else {
                composer.W(-738265172)
                val theme = context.theme
                composer.W(1618982084)
                // The three results of g for string, id and theme are OR-ed together. The bitmap
                // is therefore loaded again when any one of them reports true, or when nothing is
                // stored yet.
                val changed = composer.g(string) or composer.g(id) or composer.g(theme)
                var cachedBitmap = composer.M()
                if (changed || cachedBitmap == empty) {
                    try {
                        val drawable = resources.getDrawable(id, null)
                        // A drawable that isn't a BitmapDrawable fails this cast inside the try.
                        // It is then rethrown, like any other exception here, as t_2 with the
                        // resource string in its message.
                        val bitmap = (drawable as BitmapDrawable).bitmap
                        cachedBitmap = e_2(bitmap)
                    } catch (e: Exception) {
                        throw t_2("Error attempting to load resource: $string", e)
                    }
                    composer.h0(cachedBitmap)
                }
                composer.s(false)
                val imageBitmap = cachedBitmap as e_2
                painter = Z0.a_2(imageBitmap, i_2.b, n.k(imageBitmap.a.width, imageBitmap.a.height))
                composer.s(false)
            }
            // Both branches close three W groups (200 and two of their own), plus the pair around
            // the TypedValue at 203 and 210. Adding or removing a step must keep each W with its
            // s(false).
            composer.s(false)
            return painter
        }


        /**
         * c() runs on the backing w before e0 is read. When e0 is zero or negative, the shared
         * Wa.i_2.x is returned in place of builder; otherwise builder itself comes back.
         */
        @JvmStatic
        fun resolveNonEmpty(builder: Wa.i_2): Wa.i_2 {
            val backing = builder.w
            backing.c()
            return if (backing.e0 <= 0) Wa.i_2.x else builder
        }

        @JvmStatic
        fun rememberPullRefreshState(refreshing: Boolean, onRefresh: hb.a_2, composer: p_2, changed: Int): s_2 {
            composer.W(-174977512)
            val refreshThreshold = A0.a_2.a
            val refreshingOffset = A0.a_2.b
            // A zero or negative A0.a_2.a throws on every call, before anything is remembered.
            if (refreshThreshold.compareTo(0f) <= 0) {
                throw IllegalArgumentException("The refresh trigger must be greater than zero!")
            }
            val cachedScope = com.mapbox.maps.extension.style.layers.a_2.j(773894976, -492369756, composer)
            val empty = l_2.a
            val scopeHolder = if (cachedScope == empty) r_2.u(E0.q_2.y(composer), composer) else cachedScope
            composer.s(false)
            val scope = (scopeHolder as x_2).w
            composer.s(false)
            val onRefreshState = E0.q_2.Q(onRefresh, composer)
            val thresholdPx = Ref.FloatRef()
            val refreshingOffsetPx = Ref.FloatRef()
            val density = composer.l(e0_2.e) as F1.b
            thresholdPx.element = density.O(refreshThreshold)
            refreshingOffsetPx.element = density.O(refreshingOffset)
            composer.W(1157296644)
            val scopeChanged = composer.g(scope)
            var cachedState = composer.M()
            // The state is built only when g reports a change of scope or nothing is stored. Its
            // constructor therefore sees the offsets of that pass only; values computed in later
            // passes reach it just through the A0.t_2 object handed to E0.q_2.g at 308, along with
            // refreshing.
            if (scopeChanged || cachedState == empty) {
                cachedState = s_2(scope, onRefreshState, refreshingOffsetPx.element, thresholdPx.element)
                composer.h0(cachedState)
            }
            composer.s(false)
            val state = cachedState as s_2
            E0.q_2.g(A0.t_2(0, state, thresholdPx, refreshingOffsetPx, refreshing), composer)
            composer.s(false)
            return state
        }

        /**
         * The saver is split into a save wrapper (A0.p_2) and a restore wrapper (k_2), joined
         * again in B4.r_2. Passing defaults 0 sets neither bit 2 nor bit 4, so rememberSaved keeps
         * that saver and, since key is null, uses the composer's P as key.
         */
        @JvmStatic
        fun rememberMutableStateSaved(vararg inputs: Any?, stateSaver: N0.m_2, init: hb.a_2, composer: p_2, changed: Int): Z_2 {
            composer.W(-202053668)
            val copiedInputs = inputs.copyOf()
            val save = A0.p_2(stateSaver, 14)
            val restore = k_2(stateSaver, 17)
            val state = rememberSaved(copiedInputs, B4.r_2(save, 16, restore), null, init, composer, 0) as Z_2
            composer.s(false)
            return state
        }

        @JvmStatic
        fun rememberSaved(inputs: Array<out Any?>, saver: B4.r_2?, key: String?, init: hb.a_2, composer: p_2, defaults: Int): Any? {
            composer.W(441892779)
            var usedSaver = saver
            // Bit 2 of defaults replaces saver with N0.n.a, and bit 4 drops key. For example,
            // defaults 6 does both.
            if ((defaults and 2) != 0) {
                usedSaver = N0.n.a
            }
            var value: Any? = null
            var usedKey = key
            if ((defaults and 4) != 0) {
                usedKey = null
            }
            val compoundKey = composer.P
            // A null or empty key falls back to P in base 36; for example, P = 1295 gives "zz".
            val finalKey: String = if (usedKey == null || usedKey.length == 0) compoundKey.toString(36) else usedKey
            // If saver is null and bit 2 is clear, this throws NullPointerException.
            val checkedSaver = usedSaver!!
            val registry = composer.l(N0.l_2.a) as j_2?
            composer.W(-492369756)
            var cachedHolder = composer.M()
            // This block runs only on the first pass. A value saved under finalKey is passed
            // through the saver's y. When the registry is null or holds nothing, init supplies the
            // start value instead.
            if (cachedHolder == l_2.a) {
                val saved = registry?.b(finalKey)
                val restored = if (saved != null) (checkedSaver.y as hb.c).invoke(saved) else null
                val initial = restored ?: init.invoke()
                cachedHolder = N0.b(checkedSaver, registry, finalKey, initial, inputs)
                composer.h0(cachedHolder)
            }
            composer.s(false)
            val holder = cachedHolder as N0.b
            // Inputs are compared element by element with holder.X. When they differ, or holder.z
            // is null, init runs again to produce the value returned on this pass.
            if (Arrays.equals(inputs, holder.X)) {
                value = holder.z
            }
            val result = value ?: init.invoke()
            // The holder, saver, registry, key, result and inputs are handed to N0.a_2 on every
            // pass, so its copy stays current with the latest result and inputs.
            E0.q_2.g(N0.a_2(holder, checkedSaver, registry, finalKey, result, inputs, 0), composer)
            composer.s(false)
            return result
        }

        @JvmStatic
        fun SubcomposeImage(
            model: Any?,
            imageLoader: G4.g_2,
            modifier: Q0.m_2,
            loading: hb.g_2,
            success: M0.a_2,
            contentScale: j1.j_2,
            composer: p_2,
            changed: Int,
            changed1: Int,
        ) {
            composer.X(934816934)
            val loadingContent = C1.b(loading, 3, success)
            val content = M0.a_2(loadingContent, true, -1302781228)
            // Moving changed1 up by 18 feeds its bits into the four high masks. For example,
            // changed1 = 1 gives 0x40000, which no mask keeps. changed1 = 2 gives 0x80000, which
            // 0x380000 keeps. The bit 0x208 is always set.
            val shifted = changed1 shl 18
            SubcomposeImageImpl(
                model, imageLoader, modifier, null, contentScale, content, composer,
                (changed and 0x70) or 0x208 or (changed and 0x1c00) or (0x380000 and shifted) or
                    (0x1c00000 and shifted) or (0xe000000 and shifted) or (shifted and 0x70000000),
                (changed1 shr 12) and 0xe,
            )
            val restartScope = composer.w()
            if (restartScope != null) {
                // The lambda gets the original arguments, not the derived content or flags, so a
                // restart calls this function again with the same inputs.
                restartScope.d = B2_2(model, imageLoader, modifier, loading, success, contentScale, changed, changed1)
            }
        }

        @JvmStatic
        fun SubcomposeImageImpl(
            model: Any?,
            imageLoader: G4.g_2,
            modifier: Q0.m_2,
            listener: y_2?,
            contentScale: j1.j_2,
            content: M0.a_2,
            composer: p_2,
            changed: Int,
            changed1: Int,
        ) {
            val center = Q0.a_2.X
            composer.X(10937794)
            val transform = H4.b.y
            var request: Q4.h_2
            // A model that is already a Q4.h_2 is used as is. Any other model becomes the data of
            // a new builder made with the current Context.
            if (model is Q4.h_2) {
                request = model
            } else {
                val builder = Q4.g_2(composer.l(P_2.b) as Context)
                builder.c_2 = model
                request = builder.a()
            }
            composer.W(402368983)
            val defined = request.t
            val empty = l_2.a
            // The request is rebuilt only when request.t.a is null. When contentScale equals
            // j1.i_2.d, a new R4.d_2 is made on each pass; otherwise one H4.r_2 is remembered. The
            // rebuild also clears l and m and sets p to 0.
            if (defined.a == null) {
                val sizeResolver: R4.g_2
                if (contentScale == j1.i_2.d) {
                    sizeResolver = R4.d_2()
                } else {
                    composer.W(-492369756)
                    var cachedResolver = composer.M()
                    if (cachedResolver == empty) {
                        cachedResolver = H4.r_2()
                        composer.h0(cachedResolver)
                    }
                    composer.s(false)
                    sizeResolver = cachedResolver as R4.g_2
                }
                val builder = Q4.h_2.a(request)
                builder.k = sizeResolver
                builder.l = null
                builder.m = null
                builder.p = 0
                request = builder.a()
            }
            composer.s(false)
            val shifted = changed shr 9
            composer.W(-2020614074)
            val data = request.b
            // An unbuilt builder passed as data, or a non-null target, throws. ImageBitmap,
            // ImageVector and Painter data are each passed by name to A5.m_2.A.
            if (data is Q4.g_2) {
                throw IllegalArgumentException("Unsupported type: ImageRequest.Builder. Did you forget to call ImageRequest.Builder.build()?")
            }
            if (data is e_2) {
                A5.m_2.A("ImageBitmap")
            }
            if (data is f_2) {
                A5.m_2.A("ImageVector")
            }
            if (data is Z0.b) {
                A5.m_2.A("Painter")
            }
            if (request.c != null) {
                throw IllegalArgumentException("request.target must be null.")
            }
            composer.W(-492369756)
            var cachedPainter = composer.M()
            // The painter is made once. Each pass then resets its i0, j0, k0 and l0 fields and its
            // loader and request values, and calls d(), so a new request or loader reaches the
            // remembered painter without recreating it.
            if (cachedPainter == empty) {
                cachedPainter = H4.o_2(request, imageLoader)
                composer.h0(cachedPainter)
            }
            composer.s(false)
            val painter = cachedPainter as H4.o_2
            painter.i0 = transform
            painter.j0 = contentScale
            painter.k0 = 1
            painter.l0 = composer.l(p0_2.a) as Boolean
            painter.o0.value = imageLoader
            painter.n0.value = request
            painter.d()
            composer.s(false)
            val requestSizeResolver = request.r
            // Only a request still holding the remembered H4.r_2 goes through I.c.a with N0_2
            // content. Every other size resolver, including one the request brought with it, takes
            // this branch, which lays out content directly around a v_2 scope.
            if (requestSizeResolver !is H4.r_2) {
                composer.W(-247979203)
                composer.W(733328855)
                val measurePolicy = n0.n.c(center, true, composer)
                composer.W(-1323940314)
                val density = composer.l(e0_2.e) as F1.b
                val layoutDirection = composer.l(e0_2.k) as F1.l_2
                val viewConfiguration = composer.l(e0_2.p) as J0_2
                val constructor = l1.i_2.b
                val skippableContent = X_2.i(modifier)
                composer.Z()
                // The branch on O picks n(constructor) or k0(). In both cases, the three U calls
                // then store measurePolicy, density and layoutDirection under l1.i_2's f, d and g.
                if (composer.O) {
                    composer.n(constructor)
                } else {
                    composer.k0()
                }
                composer.x = false
                E0.q_2.U(composer, l1.i_2.f, measurePolicy)
                E0.q_2.U(composer, l1.i_2.d, density)
                E0.q_2.U(composer, l1.i_2.g, layoutDirection)
                com.mapbox.maps.extension.style.layers.a_2.u(
                    0, skippableContent, A0.b.m(composer, viewConfiguration, l1.i_2.h, composer), composer, 2058660585,
                )
                val boxScope = androidx.compose.foundation.layout.b.a
                content.d(v_2(boxScope, painter, contentScale), composer, changed1 and 0x70)
                composer.s(false)
                com.mapbox.maps.extension.style.layers.a_2.v(composer, true, false, false, false)
            } else {
                composer.W(-247978567)
                // For changed = 0x400, shifted is 2, so the flags become 2 | 0xd80 = 0xd82; the
                // high part (changed shr 15) and 0x70 adds nothing.
                I.c.a(
                    modifier, center, true,
                    M0.f_2.b(composer, -1964284792, N0_2(requestSizeResolver, content, painter, contentScale, changed1, 1)),
                    composer, (shifted and 0xe) or 0xd80 or ((changed shr 15) and 0x70), 0,
                )
                composer.s(false)
            }
            val restartScope = composer.w()
            if (restartScope != null) {
                restartScope.d = O1_2(model, imageLoader, modifier, listener, contentScale, content, changed, changed1)
            }
        }

        @JvmStatic
        fun SubcomposeImageContent(
            scope: v_2,
            modifier: Q0.j_2,
            painter: H4.o_2,
            alignment: Q0.d_2,
            contentScale: j1.j_2,
            alpha: Float,
            composer: p_2,
            changed: Int,
        ) {
            composer.X(-263982313)
            val dirty: Int
            // For example, take changed = 0 with g(scope) true. dirty becomes 4, and flags grow to
            // 0x4b4 and then, through the four checks, to 0x4924b4.
            if ((changed and 0xe) == 0) {
                dirty = (if (composer.g(scope)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            var flags = dirty or 0xb0
            if ((changed and 0x1c00) == 0) {
                flags = dirty or 0x4b0
            }
            if ((0xe000 and changed) == 0) {
                flags = flags or 0x2000
            }
            if ((0x70000 and changed) == 0) {
                flags = flags or 0x10000
            }
            if ((0x380000 and changed) == 0) {
                flags = flags or 0x80000
            }
            if ((0x1c00000 and changed) == 0) {
                flags = flags or 0x400000
            }
            val usedModifier: Q0.j_2
            val usedPainter: H4.o_2
            val usedAlignment: Q0.d_2
            val usedScale: j1.j_2
            var usedAlpha = alpha
            // Masked, 0x4924b4 gives 0x492490, which isn't 4793490, so that example doesn't skip.
            // When the test does pass, all four values go through unchanged and z5.b.c isn't
            // called on that pass.
            if ((0x16db6db and flags) == 4793490 && composer.E()) {
                composer.Q()
                usedModifier = modifier
                usedPainter = painter
                usedAlignment = alignment
                usedScale = contentScale
            } else {
                composer.S()
                val passedFlags: Int
                // If bit 1 of changed is set and C() is false, the caller's arguments are kept.
                // Otherwise the caller's modifier, painter, alignment and scale are replaced by
                // Q0.j_2.a, scope.b, Q0.a_2.X and scope.c, and alpha by 1.0. In the example,
                // changed 0 takes these defaults.
                if ((changed and 1) != 0 && !composer.C()) {
                    composer.Q()
                    passedFlags = flags and 0xfe00007f.toInt()
                    usedModifier = modifier
                    usedPainter = painter
                    usedAlignment = alignment
                    usedScale = contentScale
                } else {
                    usedModifier = Q0.j_2.a
                    usedPainter = scope.b
                    usedAlignment = Q0.a_2.X
                    usedScale = scope.c
                    passedFlags = flags and 0xfe00007f.toInt()
                    usedAlpha = 1.0f
                }
                composer.t()
                // In the example, passedFlags is 0x4924b4 and 0xfe00007f = 0x34. Shifting right by
                // 3 and masking gives 6, and with 0x40 added the value passed is 0x46.
                z5.b.c(usedModifier, usedPainter, usedAlignment, usedScale, usedAlpha, composer, ((passedFlags shr 3) and 0xe) or 0x40)
            }
            val restartScope = composer.w()
            if (restartScope != null) {
                // The lambda captures the values actually used, so a restart starts from them
                // rather than from the caller's originals.
                restartScope.d = H4.x_2(scope, usedModifier, usedPainter, usedAlignment, usedScale, usedAlpha, changed)
            }
        }
    }
}
