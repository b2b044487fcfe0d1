package app.audio.player

import android.content.ClipData
import android.content.ContentProviderClient
import android.content.ContentResolver
import android.content.SharedPreferences
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.RemoteException
import android.os.SystemClock
import android.util.Log
import android.view.ContentInfo
import android.view.MenuItem
import android.view.Surface
import android.view.View
import android.view.Window
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.audio.player.m_2
import b4.X_2
import i2.D0_2
import i2.E0_2
import i2.F0_2
import i2.G0_2
import java.io.EOFException
import java.io.InputStream
import java.util.Collections
import java.util.HashMap
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

/**
 * DelegatingAdapter's variants that can't compile, moved here (see README): merged implementations of
 * library types that public code can't implement or reach (androidx.core's package-private
 * ContentInfoCompat.BuilderCompat and WindowInsetsControllerCompat impls, Glide's private image
 * header reader, the font provider's private query wrapper, RecyclerView's anonymous
 * AdapterHelper.Callback (RecyclerView$6, on a package-private interface), and shrunk interfaces of
 * media3, appcompat's menus and Compose).
 */
class DelegatingAdapterLibrary(@JvmField val kind: Int, dummy: Boolean) :
    c3.c,
    d2.a_2,
    e5.u_2,
    app.events.E_2,
    z1.o_2,
    f0.q_2,
    h5.n,
    i2.c,
    j3.w_2,
    t.j0_2,
    j2.s_2,
    s.j_2 {

    /** The object the active variant operates on, as in DelegatingAdapter. */
    @JvmField
    var target: Any? = null

    /**
     * Kind 5: the builder's map is copied into a new HashMap before being wrapped as unmodifiable,
     * so later changes to the builder's map do not show through target.
     */
    constructor(builder: a5.l_2) : this(5, false) {
        target = Collections.unmodifiableMap(HashMap<Any?, Any?>(builder.x as HashMap<*, *>))
    }

    constructor(context: Context) : this(4, false) {
        target = com.google.android.gms.common.g_2(context, 2)
    }

    /**
     * Kind 29: builds the seven controllers that areAllConstraintsMet walks in this order; four of
     * them share the tracker taken from trackers.y, with the ints 2 and 3 telling the first two
     * apart.
     */
    constructor(trackers: B4.i_2) : this(29, false) {
        val tracker = trackers.y as z4.f_2
        val list: List<y4.d_2> = listOf(
            y4.a_2(trackers.w as z4.f_2, 0),
            y4.a_2(trackers.x as z4.a_2),
            y4.a_2(trackers.z as z4.f_2, 4),
            y4.a_2(tracker, 2),
            y4.a_2(tracker, 3),
            y4.f_2(tracker),
            y4.e_2(tracker)
        )
        target = list
    }

    /**
     * Picks the target by kind, and any kind not listed gets Z2.b(25). Kind 19's U2.n(10) is the
     * scratch that peekId3Data reads 10-byte headers into, and kind 13's 16-slot G0.h_2 is the
     * list used by releaseExpired, dispatchMainEventPass and removeChildrenWithoutPointers.
     * Methods cast target without checking kind, so calling one on an instance of another kind
     * throws ClassCastException.
     */
    constructor(kind: Int) : this(kind, false) {
        target = when (kind) {
            8 -> e5.q_2(500L)
            13 -> G0.h_2(arrayOfNulls<g1.g_2>(16))
            19 -> U2.n(10)
            26 -> x1.b(8)
            28 -> {
                val sharedPreferences: SharedPreferences = w5.v_2.a()
                    .getSharedPreferences("com.facebook.AccessTokenManager.SharedPreferences", 0)
                sharedPreferences
            }
            else -> Z2.b(25)
        }
    }

    /**
     * Kind 16: picks one of four controller types by API level (30 and up, 26 to 29, 23 to 25,
     * below 23); only the API 30 one is built from window.insetsController and also gets the
     * window stored in its y field.
     */
    constructor(view: View, window: Window) : this(16, false) {
        val keyboardController = a5.l_2(view)
        val sdkInt = Build.VERSION.SDK_INT
        if (sdkInt >= 30) {
            val controller = G0_2(window.insetsController, keyboardController)
            controller.y = window
            target = controller
        } else if (sdkInt >= 26) {
            target = F0_2(window, keyboardController)
        } else if (sdkInt >= 23) {
            target = E0_2(window, keyboardController)
        } else {
            target = D0_2(window, keyboardController)
        }
    }

    /**
     * acquireUnstableContentProviderClient can return null, which is why close() and l() treat a
     * null target as nothing to do.
     */
    constructor(context: Context, uri: Uri) : this(6, false) {
        target = context.contentResolver.acquireUnstableContentProviderClient(uri)
    }

    constructor(data: ClipData, flags: Int) : this(15, false) {
        target = Z2.g_2.i(data, flags)
    }

    fun getInfo(): X2.a_2? {
        return null
    }

    /**
     * Looks up the c array of the ea.m_2 target at the index returned by d_2.s(i, lastIndex);
     * elements are read through Number, so any boxed numeric type converts to Int.
     */
    override fun B(i: Int): Int {
        val offsets = (target as ea.m_2).c
        return (offsets[com.bumptech.glide.d_2.s(i, offsets.lastIndex)] as Number).toInt()
    }

    fun getError(): b3.c? = target as b3.c?

    fun getSchemeUuid(): UUID = R2.i_2.a

    /**
     * Marks the half-open range [positionStart, positionStart + itemCount); for example start 3
     * and count 2 touch positions 3 and 4 only.
     */
    fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
        val recyclerView = target as RecyclerView
        val childCount: Int = recyclerView.e0.P()
        val positionEnd: Int = itemCount + positionStart
        for (index in 0 until childCount) {
            val childAt: View = recyclerView.e0.O(index)
            val childViewHolder: X_2? = RecyclerView.K(childAt)
            if (childViewHolder != null && !childViewHolder.p()) {
                val position: Int = childViewHolder.c
                if (position >= positionStart && position < positionEnd) {
                    // Attached holders in the range get flags 2 and 1024 and their layout params'
                    // c set, while holders for which p() is true are skipped.
                    childViewHolder.a(2)
                    childViewHolder.a(1024)
                    (childAt.layoutParams as b4.H_2).c = true
                }
            }
        }
        val recycler: b4.M_2 = recyclerView.y
        val cachedViews = recycler.c
        // Walks the cache backwards because recycler.g(index) removes entries, which would shift
        // unvisited ones onto an index the forward loop had already passed.
        for (index in cachedViews.size - 1 downTo 0) {
            val viewHolder = cachedViews[index] as X_2?
            if (viewHolder != null) {
                val position: Int = viewHolder.c
                if (position >= positionStart && position < positionEnd) {
                    viewHolder.a(2)
                    recycler.g(index)
                }
            }
        }
        recyclerView.f1 = true
    }

    /**
     * Every holder at or after positionStart shifts by itemCount; inserting 2 at 5 moves a holder
     * at 7 to 9 and leaves one at 4 alone.
     */
    fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        val recyclerView = target as RecyclerView
        val childCount: Int = recyclerView.e0.P()
        for (index in 0 until childCount) {
            val childViewHolder: X_2? = RecyclerView.K(recyclerView.e0.O(index))
            if (childViewHolder != null && !childViewHolder.p() && childViewHolder.c >= positionStart) {
                childViewHolder.m(itemCount, false)
                recyclerView.b1.f = true
            }
        }
        val cachedViews = recyclerView.y.c
        val size = cachedViews.size
        // Cached holders are shifted with no p() check, unlike attached children.
        for (index in 0 until size) {
            val viewHolder = cachedViews[index] as X_2?
            if (viewHolder != null && viewHolder.c >= positionStart) {
                viewHolder.m(itemCount, false)
            }
        }
        recyclerView.requestLayout()
        recyclerView.e1 = true
    }

    /**
     * The range is inclusive at both ends. The moved holder jumps by toPosition - fromPosition,
     * and the rest step one place toward the gap; moving 2 to 5 takes 2 to 5 and 3, 4, 5 to 2, 3,
     * 4, while moving 5 to 2 takes 5 to 2 and 2, 3, 4 to 3, 4, 5.
     */
    fun onItemMoved(fromPosition: Int, toPosition: Int) {
        val recyclerView = target as RecyclerView
        val childCount: Int = recyclerView.e0.P()
        var cachedOffset = -1
        val start: Int
        val end: Int
        val inBetweenOffset: Int
        if (fromPosition < toPosition) {
            start = fromPosition
            end = toPosition
            inBetweenOffset = -1
        } else {
            end = fromPosition
            start = toPosition
            inBetweenOffset = 1
        }
        for (index in 0 until childCount) {
            val childViewHolder: X_2? = RecyclerView.K(recyclerView.e0.O(index))
            if (childViewHolder != null) {
                val position: Int = childViewHolder.c
                if (position >= start && position <= end) {
                    if (position == fromPosition) {
                        childViewHolder.m(toPosition - fromPosition, false)
                    } else {
                        childViewHolder.m(inBetweenOffset, false)
                    }
                    recyclerView.b1.f = true
                }
            }
        }
        val recycler: b4.M_2 = recyclerView.y
        val cachedStart: Int
        val cachedEnd: Int
        // cachedOffset keeps its initial -1 when moving down the list and becomes 1 otherwise,
        // matching inBetweenOffset above.
        if (fromPosition < toPosition) {
            cachedStart = fromPosition
            cachedEnd = toPosition
        } else {
            cachedEnd = fromPosition
            cachedStart = toPosition
            cachedOffset = 1
        }
        val cachedViews = recycler.c
        val size = cachedViews.size
        for (index in 0 until size) {
            val viewHolder = cachedViews[index] as X_2?
            if (viewHolder != null) {
                val position: Int = viewHolder.c
                if (position >= cachedStart && position <= cachedEnd) {
                    if (position == fromPosition) {
                        viewHolder.m(toPosition - fromPosition, false)
                    } else {
                        viewHolder.m(cachedOffset, false)
                    }
                }
            }
        }
        recyclerView.requestLayout()
        recyclerView.e1 = true
    }

    /**
     * Reads consecutive tags at the current position until a header is short or not an ID3 tag.
     * Only the first tag's bytes are fully read and decoded into metadata, and later tags are
     * passed over with i. Each tag counts its 10 header bytes plus its frames length; frames of
     * 100 then 50 bytes give 110 + 60 = 170.
     */
    fun peekId3Data(input: l3.j_2, framePredicate: z3.g_2?): R2.G_2? {
        val scratch = target as U2.n
        var metadata: R2.G_2? = null
        var peekedBytes = 0
        while (true) {
            try {
                input.e(scratch.a, 0, 10, false)
            } catch (e: EOFException) {
                break
            }
            scratch.F(0)
            // Stop at the first header that is not an "ID3" tag.
            if (scratch.w() != 4801587) {
                break
            }
            scratch.G(3)
            val framesLength = scratch.s()
            val tagLength = framesLength + 10
            if (metadata == null) {
                // The buffer holds the whole tag, header included, because H is given the full
                // tagLength.
                val tagData = ByteArray(tagLength)
                System.arraycopy(scratch.a, 0, tagData, 0, 10)
                input.e(tagData, 10, framesLength, false)
                metadata = z3.i_2(framePredicate).H(tagLength, tagData)
            } else {
                input.i(framesLength, false)
            }
            peekedBytes += tagLength
        }
        // After the loop, Y is set to 0 and then i is called with the summed length of all tags
        // seen.
        input.Y = 0
        input.i(peekedBytes, false)
        return metadata
    }

    fun acquire(eventDispatcher: b3.e_2?) {}

    /**
     * Children whose y.i0 is false are removed and get Q(); the others get L(). The index is not
     * advanced after a removal because n(i) moves the next child into slot i, and children.y is
     * re-read on each pass.
     */
    fun releaseExpired() {
        var i = 0
        while (true) {
            val children = target as G0.h_2
            if (i >= children.y) {
                return
            }
            val child = children.w[i] as g1.g_2
            if (!child.y.i0) {
                children.n(i)
                child.Q()
                continue
            }
            i += 1
            child.L()
        }
    }

    /**
     * With no target, returns the shared q0.e_2.a. Otherwise it queues a new entry in X and posts
     * the target to its z handler only when d0 is false, so calls made while d0 is true only
     * queue.
     */
    fun scheduleNavigation(delay: Long, navigationIndex: Int): q0.D_2 {
        val f = target as q0.F_2?
        return if (f != null) {
            val e = q0.E_2(delay, navigationIndex)
            f.X.b(e)
            if (!f.d0) {
                f.d0 = true
                f.z.post(f)
            }
            e
        } else {
            q0.e_2.a
        }
    }

    /**
     * Non-image or missing MIME types get e(0, 0, 0, 0), and image types get 4 when they are
     * decodable on this API level and 1 otherwise. For example, AVIF needs API 34, so on API 30 it
     * gets 1, while HEIC or HEIF get 4 from API 26.
     */
    fun supportsFormat(format: R2.r_2): Int {
        val sampleMime = format.m
        if (sampleMime != null && R2.H_2.h(sampleMime)) {
            val sdkInt = U2.u_2.a
            return when (sampleMime) {
                "image/avif" ->
                    if (sdkInt >= 34) S8.a_2.e(4, 0, 0, 0)
                    else S8.a_2.e(1, 0, 0, 0)
                "image/heic", "image/heif" ->
                    if (sdkInt >= 26) S8.a_2.e(4, 0, 0, 0)
                    else S8.a_2.e(1, 0, 0, 0)
                "image/jpeg", "image/webp", "image/bmp", "image/png" -> S8.a_2.e(4, 0, 0, 0)
                else -> S8.a_2.e(1, 0, 0, 0)
            }
        }
        return S8.a_2.e(0, 0, 0, 0)
    }

    /**
     * Same lookup as B, but over the b array.
     */
    override fun Z(i: Int): Int {
        val offsets = (target as ea.m_2).b
        return (offsets[com.bumptech.glide.d_2.s(i, offsets.lastIndex)] as Number).toInt()
    }

    override fun a(): i2.f_2 = i2.f_2(c4.j_2((target as ContentInfo.Builder).build()))

    /**
     * The surface and the timestamp are taken before posting, so the event carries the values as
     * of this call. Q1 is set even when the dispatcher has no handler and nothing is posted.
     */
    override fun b() {
        val renderer = target as j3.k_2
        U2.a_2.i(renderer.N1)
        val surface: Surface? = renderer.N1
        val eventDispatcher: m_2 = renderer.C1
        val handler: Handler? = eventDispatcher.b
        if (handler != null) {
            val elapsedRealtime = SystemClock.elapsedRealtime()
            handler.post(I5.a_2(eventDispatcher, surface, elapsedRealtime))
        }
        renderer.Q1 = true
    }

    /**
     * The next item is computed from the view passed in, but the move is made on the pager held by
     * the target, and only when its q0 is set; the method returns true either way.
     */
    override fun c(view: View): Boolean {
        val nextCurrentItem: Int = (view as ViewPager2).currentItem + 1
        val viewPager2: ViewPager2 = (target as o8.q_2).d as ViewPager2
        if (viewPager2.q0) {
            viewPager2.b(nextCurrentItem)
        }
        return true
    }

    override fun close() {
        (target as ContentProviderClient?)?.release()
    }

    override fun d(bundle: Bundle) {
        Z2.g_2.w(target as ContentInfo.Builder, bundle)
    }

    /**
     * Reads two bytes, with the first as the high byte, so 0x12 then 0x34 give 0x1234; Kotlin
     * evaluates the left k() before the right.
     */
    override fun e(): Int = (k().toInt() shl 8) or k().toInt()

    /**
     * Returns false when the menu view has no listener, and otherwise returns true at the first
     * provider whose a.o() is true.
     */
    override fun f(menu: s.l_2, item: MenuItem): Boolean {
        val listener: t.m_2 = (target as ActionMenuView).y0 ?: return false
        val providers = ((listener as b4.E_2).x as Toolbar).F0.y as CopyOnWriteArrayList<*>
        for (provider in providers) {
            if ((provider as G2.K_2).a.o()) {
                return true
            }
        }
        return false
    }

    override fun g(uri: Uri) {
        Z2.g_2.v(target as ContentInfo.Builder, uri)
    }

    override fun get(i: Int): f0.A_2? = target as f0.A_2?

    override fun i(menu: s.l_2) {
        val callback: a5.l_2? = (target as ActionMenuView).t0
        callback?.i(menu)
    }

    override fun j(flags: Int) {
        Z2.g_2.u(target as ContentInfo.Builder, flags)
    }

    /**
     * read() gives 0 to 255 or -1 at end of stream; end of stream throws h5.m_2 instead of
     * returning a value.
     */
    override fun k(): Short = (target as InputStream).let {
        val r = it.read()
        if (r == -1) throw h5.m_2() else r.toShort()
    }

    /**
     * The selection uses a single placeholder bound from args. A RemoteException is logged and
     * turned into a null cursor, the same result as a missing client.
     */
    override fun l(uri: Uri, projection: Array<String>?, args: Array<String>?): Cursor? {
        val cp = (target as ContentProviderClient?) ?: return null
        return try {
            cp.query(uri, projection, "query = ?", args, null, null)
        } catch (ex: RemoteException) {
            Log.w("FontsProvider", "Unable to query the content provider", ex)
            null
        }
    }

    /**
     * Keeps reading until bytesLength bytes arrive or the stream ends, so a short stream returns
     * fewer bytes: asking for 10 from a stream holding 6 returns 6. It throws only when nothing at
     * all was read, and a request for 0 bytes returns 0 without reading.
     */
    override fun m(bytesLength: Int, bytes: ByteArray): Int {
        var remaining = bytesLength
        var totalRead = 0
        while (remaining > 0) {
            val read = (target as InputStream).read(bytes, totalRead, remaining)
            if (read == -1) break
            totalRead += read
            remaining -= read
        }
        if (totalRead == 0 && remaining != 0) throw h5.m_2()
        return totalRead
    }

    /**
     * Only kind 9 builds from a Resources target; every other kind returns an F_2 wrapping this
     * instance.
     */
    override fun n(multiFactory: app.events.A_2): e5.t_2 {
        return when (kind) {
            9 -> {
                val factory = app.events.D_2.b
                val resources = target as Resources
                e5.b(resources, factory)
            }
            else -> app.events.F_2(this)
        }
    }

    override fun p() {
        (target as j3.k_2).G0(0, 1)
    }

    override fun q(uri: Uri): com.bumptech.glide.load.data.e_2 =
        com.bumptech.glide.load.data.a_2(target as ContentResolver, uri, 0)

    fun release(eventDispatcher: b3.e_2?) {}

    /**
     * A controller counts as constraining the work when b accepts the spec and c holds for its
     * tracker's current value. The work is allowed only when none constrain it; with two blocking
     * controllers the log lists both simple class names and the result is false.
     */
    fun areAllConstraintsMet(workSpec: B4.o_2): Boolean {
        val constrained = ArrayList<y4.d_2>()
        for (item in target as List<*>) {
            val controller = item as y4.d_2
            if (controller.b(workSpec) && controller.c(controller.a.a())) {
                constrained.add(controller)
            }
        }
        if (!constrained.isEmpty()) {
            s4.p_2.d().a(
                x4.h_2.a,
                "Work " + workSpec.a + " constrained by " + constrained.joinToString { it.javaClass.simpleName }
            )
        }
        return constrained.isEmpty()
    }

    /**
     * A negative n returns 0. When skip makes no progress, one byte is read to tell a stall from
     * the end. For n = 10, if skip returns 4 and then 0 and the read gets a byte, remaining drops
     * to 5 and the loop goes on. At end of stream it returns how much was skipped so far.
     */
    override fun skip(n: Long): Long {
        if (n < 0) return 0L
        var remaining = n
        while (remaining > 0L) {
            val stream = target as InputStream
            val skipped = stream.skip(remaining)
            if (skipped <= 0L) {
                // Read one byte to find out whether the stream has ended.
                if (stream.read() == -1) return n - remaining
                remaining -= 1L
            } else {
                remaining -= skipped
            }
        }
        return n - remaining
    }

    /**
     * t is called on every child even after one returns true, because it is evaluated before the
     * || check; the result is true when any child handled the event.
     */
    fun dispatchMainEventPass(changes: c0.j_2, coordinates: j1.r_2, event: n5.r_2, inBounds: Boolean): Boolean {
        val children = target as G0.h_2
        val size = children.y
        var dispatched = false
        if (size > 0) {
            val content = children.w
            var i = 0
            do {
                dispatched = (content[i] as g1.g_2).t(changes, coordinates, event, inBounds) || dispatched
            } while (++i < size)
        }
        return dispatched
    }

    /**
     * Walks backwards so removing at i does not shift children that have not been checked yet, and
     * removes each child whose z.a is 0.
     */
    fun removeChildrenWithoutPointers(event: n5.r_2) {
        val children = target as G0.h_2
        for (i in children.y - 1 downTo 0) {
            if ((children.w[i] as g1.g_2).z.a == 0) {
                children.n(i)
            }
        }
    }

    /**
     * Operation codes 1, 2, 4 and 8 each go to a different l0 method with the op's b and c, and
     * any other code is ignored.
     */
    fun dispatchUpdate(op: b4.a_2) {
        val recyclerView = target as RecyclerView
        when (op.a) {
            1 -> recyclerView.l0.Y(op.b, op.c)
            2 -> recyclerView.l0.b0(op.b, op.c)
            4 -> recyclerView.l0.c0(op.b, op.c)
            8 -> recyclerView.l0.a0(op.b, op.c)
        }
    }

    /** Writes the unit type (0 unspecified, 1 first type, 2 second type) and, unless unspecified, the value. */
    fun encodeTextUnit(textUnit: Long) {
        // Code stays 0 unless the type matches one of the two constants; the float is written only
        // when the type is not 0, which is why the type is checked again below.
        val type = F1.n.b(textUnit)
        val unspecified = F1.o_2.a(type, 0L)
        var code = 0
        if (!unspecified) {
            if (F1.o_2.a(type, 4294967296L)) {
                code = 1
            } else if (F1.o_2.a(type, 8589934592L)) {
                code = 2
            }
        }
        writeByteValue(code.toByte())
        if (!F1.o_2.a(F1.n.b(textUnit), 0L)) {
            writeFloatValue(F1.n.c(textUnit))
        }
    }

    /**
     * Returns the first attached, non-i() holder at position i whose a is not in e0.z. If every
     * match is in that list, the last one seen is rechecked at the end and null is returned, so a
     * holder whose a is in e0.z is never returned.
     */
    fun findScrapViewForPosition(i: Int): X_2? {
        val recyclerView = target as RecyclerView
        val childCount = recyclerView.e0.P()
        var result: X_2? = null
        for (index in 0 until childCount) {
            val holder = RecyclerView.K(recyclerView.e0.O(index))
            if (holder != null && !holder.i() && holder.c == i) {
                if (!(recyclerView.e0.z as ArrayList<*>).contains(holder.a)) {
                    return holder
                }
                result = holder
            }
        }
        result ?: return null
        return if ((recyclerView.e0.z as ArrayList<*>).contains(result.a)) null else result
    }
}
