package app.resultutil

import C0.C1_2
import C0.D2_2
import C0.S2_2
import C0.U1_2
import C0.e5_2
import C0.s1_2
import C0.u3_2
import C0.x0_2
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

object AppUtils {

    @JvmField
    var minLogLevel = Log.DEBUG

    @JvmField
    var keyboardArrowLeftIcon: a1.f_2? = null

    @JvmStatic
    fun checkState(message: String?, expression: Boolean) {
        if (!expression) {
            // A null message is passed on unchanged, so the exception then has no message.
            throw IllegalStateException(message)
        }
    }


    @JvmStatic
    fun wrapError(throwable: Throwable): Ua.i_2 {
        return Ua.i_2(throwable)
    }

    @JvmStatic
    fun logDebug(tag: String, message: String) {
        // The tag is shortened before shouldLog, because Log.isLoggable throws
        // IllegalArgumentException for tags over 23 characters on API 25 and lower.
        val tag = truncateTag(tag)
        if (shouldLog(Log.DEBUG, tag)) {
            Log.d(tag, message)
        }
    }

    @JvmStatic
    fun logError(tag: String, message: String) {
        val tag = truncateTag(tag)
        if (shouldLog(Log.ERROR, tag)) {
            Log.e(tag, message)
        }
    }

    @JvmStatic
    fun logErrorWithCause(tag: String, message: String, cause: Throwable?) {
        val tag = truncateTag(tag)
        if (shouldLog(Log.ERROR, tag)) {
            Log.e(tag, message, cause)
        }
    }

    @JvmStatic
    fun failedTask(e: Exception): S6.q_2 {
        val taskCompletionSource = S6.q_2()
        taskCompletionSource.a(e)
        return taskCompletionSource
    }

    @JvmStatic
    fun completedTask(data: Any?): S6.q_2 {
        val taskCompletionSource = S6.q_2()
        taskCompletionSource.b(data)
        return taskCompletionSource
    }

    /** Builds the "Filled.KeyboardArrowLeft" vector once and caches it. */
    @JvmStatic
    fun getKeyboardArrowLeft(): a1.f_2 {
        // After the first call, the built vector is returned from the field without rebuilding.
        val cached = keyboardArrowLeftIcon
        if (cached != null) {
            return cached
        }
        // The four 24 values are the size and viewport passed to a1.e_2, so one path unit spans
        // one size unit.
        val builder = a1.e_2("Filled.KeyboardArrowLeft", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
        val fill = W0.N_2(W0.s_2.b_2)
        val nodes = ArrayList<Any>(32)
        nodes.add(a1.n(15.41f, 16.59f))
        nodes.add(a1.m_2(10.83f, 12.0f))
        nodes.add(a1.u_2(4.58f, -4.59f))
        nodes.add(a1.m_2(14.0f, 6.0f))
        nodes.add(a1.u_2(-6.0f, 6.0f))
        nodes.add(a1.u_2(6.0f, 6.0f))
        nodes.add(a1.u_2(1.41f, -1.41f))
        nodes.add(a1.j_2.c)
        a1.e_2.a(builder, nodes, fill)
        val icon = builder.b()
        keyboardArrowLeftIcon = icon
        return icon
    }

    @JvmStatic
    fun initNotificationDelegation(context: Context) {
        val prefs = J5.e_2.S(context)
        // Once this flag is stored as true, later calls return here and do nothing.
        if (prefs.getBoolean("proxy_notification_initialized", false)) {
            return
        }
        var isDelegationEnabled = true
        try {
            val applicationContext = context.applicationContext
            val packageManager: PackageManager? = applicationContext.packageManager
            if (packageManager != null) {
                val applicationInfo: ApplicationInfo? = packageManager.getApplicationInfo(
                    applicationContext.packageName, PackageManager.GET_META_DATA
                )
                val metaData: BaseBundle? = applicationInfo?.metaData
                // The manifest meta-data overrides the default only when the key is present. A
                // missing key, missing meta-data or an unknown package all leave delegation
                // enabled.
                if (metaData != null && metaData.containsKey("firebase_messaging_notification_delegation_enabled")) {
                    isDelegationEnabled = metaData.getBoolean("firebase_messaging_notification_delegation_enabled")
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
            // delegation stays enabled
        }
        // Only on API 29 and higher is o8.o_2 run. On older versions a completed task is built and
        // nothing else happens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val taskCompletionSource = S6.j_2()
            o8.o_2(context, isDelegationEnabled, taskCompletionSource)
                .run()
        } else {
            completedTask(null)
        }
    }

    @JvmStatic
    fun isLoggable(tag: String): Boolean {
        return shouldLog(Log.DEBUG, truncateTag(tag))
    }

    @JvmStatic
    fun shouldLog(logLevel: Int, tag: String): Boolean {
        // Any level at or above minLogLevel is always logged. Below it, the per-tag Log.isLoggable
        // setting decides. With the default DEBUG (3), DEBUG, WARN and ERROR all log. With
        // minLogLevel set to Log.ERROR (6), a debug call logs only if the tag allows DEBUG.
        return minLogLevel <= logLevel || Log.isLoggable(tag, logLevel)
    }

    @JvmStatic
    fun isMediaStoreUri(photoUri: Uri?): Boolean {
        // A null Uri gives false. Both the "content" scheme and the MediaStore authority must
        // match.
        return null != photoUri && ContentResolver.SCHEME_CONTENT == photoUri.scheme &&
                MediaStore.AUTHORITY == photoUri.authority
    }

    @JvmStatic
    @Throws(IOException::class, XmlPullParserException::class)
    fun parseVectorDrawable(
        theme: Resources.Theme?,
        res: Resources,
        parser: XmlResourceParser,
        id: Int
    ): q1.a_2 {

        val attrs: AttributeSet = Xml.asAttributeSet(parser)
        val state = b1.a_2(parser)
        val vectorAttrs: TypedArray = W1.b.h(res, theme, attrs, b1.b.a)
        state.b(vectorAttrs.changingConfigurations)
        val autoMirrored = if (!W1.b.e(parser, "autoMirrored")) false else vectorAttrs.getBoolean(5, false)
        state.b(vectorAttrs.changingConfigurations)
        val viewportWidth = state.a(vectorAttrs, "viewportWidth", 7, 0f)
        val viewportHeight = state.a(vectorAttrs, "viewportHeight", 8, 0f)
        // A viewport of 0 or below is rejected before anything is built. The vector needs both
        // viewport sizes to be positive.
        if (viewportWidth <= 0f) {
            throw XmlPullParserException(vectorAttrs.positionDescription + "<VectorGraphic> tag requires viewportWidth > 0")
        }
        if (viewportHeight <= 0f) {
            throw XmlPullParserException(vectorAttrs.positionDescription + "<VectorGraphic> tag requires viewportHeight > 0")
        }
        val baseWidth = vectorAttrs.getDimension(3, 0f)
        state.b(vectorAttrs.changingConfigurations)
        val baseHeight = vectorAttrs.getDimension(2, 0f)
        state.b(vectorAttrs.changingConfigurations)
        val opacity: Long
        if (vectorAttrs.hasValue(1)) {
            val tv = TypedValue()
            vectorAttrs.getValue(1, tv)
            // A tint given as a theme attribute reference is not resolved here. It falls back to
            // W0.s_2.h, the same value used when no tint is given.
            if (tv.type == TypedValue.TYPE_ATTRIBUTE) {
                opacity = W0.s_2.h
            } else {
                val tintColorStateList: ColorStateList? = W1.b.b(vectorAttrs, parser, theme)
                state.b(vectorAttrs.changingConfigurations)
                opacity = if (tintColorStateList != null) {
                    W0.G_2.b(tintColorStateList.defaultColor)
                } else {
                    W0.s_2.h
                }
            }
        } else {
            opacity = W0.s_2.h
        }
        // -1 stands for "no tintMode", and the mapping below turns it into 5 like any other
        // unlisted value.
        val mode = vectorAttrs.getInt(6, -1)
        state.b(vectorAttrs.changingConfigurations)

        // Maps the XML tint mode to the blend mode index; anything unknown falls back to 5
        val tint = when (mode) {
            3 -> 3
            9 -> 9
            14 -> 13
            15 -> 14
            16 -> 12
            else -> 5
        }
        // Dimensions come back in pixels, and dividing by density gives density-independent sizes.
        // For example, 72 px at density 3.0 gives 24.
        val defaultWidth = baseWidth / res.displayMetrics.density
        val defaultHeight = baseHeight / res.displayMetrics.density
        // All reads from vectorAttrs happen above, because the array must not be read after
        // recycle().
        vectorAttrs.recycle()

        val root = a1.e_2(null, defaultWidth, defaultHeight, viewportWidth, viewportHeight, opacity, tint, autoMirrored, 1)

        // Number of clip-path groups opened since the last group start; they close with the enclosing group
        var fnNum = 0
        // The loop stops at END_DOCUMENT or at an END_TAG reported at depth 0. Every other event,
        // including text, reaches parser.next() at the bottom.
        while (parser.eventType != XmlPullParser.END_DOCUMENT &&
            (parser.depth >= 1 || parser.eventType != XmlPullParser.END_TAG)
        ) {
            val cur_state: XmlPullParser = state.a
            val eventType = cur_state.eventType
            val flattenStack = root.i
            if (eventType != XmlPullParser.START_TAG) {
                if (eventType == XmlPullParser.END_TAG && "group" == cur_state.name) {
                    // Each clip-path opened inside this group pushed its own entry, so closing the
                    // group pops those entries plus the group itself. For example, a group holding
                    // two clip-paths gives fnNum 2 and a popCount of 3.
                    val popCount = fnNum + 1
                    for (i in 0 until popCount) {
                        root.c()
                        // The popped entry is rebuilt as an a1.K_2 from its fields a to j and
                        // added to the children list j of the entry that j0.r_2.v returns for the
                        // stack.
                        val oldGroup = flattenStack.removeAt(flattenStack.size - 1) as a1.d_2
                        val groupToAddTo = j0.r_2.v(1, flattenStack) as a1.d_2
                        groupToAddTo.j.add(
                            a1.K_2(
                                oldGroup.a, oldGroup.b, oldGroup.c, oldGroup.d,
                                oldGroup.e, oldGroup.f, oldGroup.g, oldGroup.h,
                                oldGroup.i, oldGroup.j
                            )
                        )
                    }
                    // The count starts again for the next group. It is not kept per nesting level,
                    // so clip-paths opened before a nested group are popped when that nested group
                    // ends.
                    fnNum = 0
                }
            } else {
                when (cur_state.name) {
                    "group" -> {
                        val a = W1.b.h(res, theme, attrs, b1.b.b)
                        state.b(a.changingConfigurations)
                        // The value called pivotX is read from "rotation" (index 5), and pivotY
                        // and pivotX_ come from indexes 1 and 2. They are passed to a1.d_2 in that
                        // order.
                        val pivotX = state.a(a, "rotation", 5, 0f)
                        val pivotY = a.getFloat(1, 0f)
                        state.b(a.changingConfigurations)
                        val pivotX_ = a.getFloat(2, 0f)
                        state.b(a.changingConfigurations)
                        val scaleX = state.a(a, "scaleX", 3, 1f)
                        val scaleY = state.a(a, "scaleY", 4, 1f)
                        val translateX = state.a(a, "translateX", 6, 0f)
                        val translateY = state.a(a, "translateY", 7, 0f)
                        val groupName = a.getString(0)
                        state.b(a.changingConfigurations)
                        // A group with no name gets the empty string, so the group entry never
                        // holds a null name.
                        val pathName = groupName ?: ""
                        a.recycle()
                        val clipPathData = Va.u_2.w
                        root.c()
                        flattenStack.add(
                            a1.d_2(
                                pathName, pivotX, pivotY, pivotX_,
                                scaleX, scaleY, translateX, translateY, clipPathData, 512
                            )
                        )
                    }

                    "path" -> {
                        val a = W1.b.h(res, theme, attrs, b1.b.c)
                        state.b(a.changingConfigurations)
                        // A path without pathData aborts the whole parse with
                        // IllegalArgumentException rather than skipping the element.
                        if (!W1.b.e(cur_state, "pathData")) {
                            throw IllegalArgumentException("No path data available")
                        }
                        val pathName_ = a.getString(0)
                        state.b(a.changingConfigurations)
                        val pathName = pathName_ ?: ""
                        val pathData = a.getString(2)
                        state.b(a.changingConfigurations)
                        val pathNodes = a1.L_2.a(pathData)
                        val fillColor: G0.a_2 = W1.b.c(a, cur_state, theme, "fillColor", 1)
                        state.b(a.changingConfigurations)
                        val fillAlpha = state.a(a, "fillAlpha", 12, 1f)
                        val lineCap = if (!W1.b.e(cur_state, "strokeLineCap")) -1 else a.getInt(8, -1)
                        state.b(a.changingConfigurations)
                        // An absent strokeLineCap (-1) and any value other than 1 or 2 both map to
                        // 0.
                        val strokeLineCap = when (lineCap) {
                            1 -> 1
                            2 -> 2
                            else -> 0
                        }
                        val lineJoin = if (!W1.b.e(cur_state, "strokeLineJoin")) -1 else a.getInt(9, -1)
                        state.b(a.changingConfigurations)
                        // An absent strokeLineJoin (-1) and any value other than 0 or 1 both map
                        // to 2.
                        val strokeLineJoin = when (lineJoin) {
                            0 -> 0
                            1 -> 1
                            else -> 2
                        }
                        val strokeLineMiter = state.a(a, "strokeMiterLimit", 10, 1f)
                        val strokeColor: G0.a_2 = W1.b.c(a, cur_state, theme, "strokeColor", 3)
                        state.b(a.changingConfigurations)
                        val strokeAlpha = state.a(a, "strokeAlpha", 11, 1f)
                        val lineWidth = state.a(a, "strokeWidth", 4, 1f)
                        val trimPathEnd = state.a(a, "trimPathEnd", 6, 1f)
                        val trimPathOffset = state.a(a, "trimPathOffset", 7, 0f)
                        val trimPathStart = state.a(a, "trimPathStart", 5, 0f)
                        val fillRule = if (!W1.b.e(cur_state, "fillType")) 0 else a.getInt(13, 0)
                        state.b(a.changingConfigurations)
                        a.recycle()
                        val fillShader = fillColor.y as Shader?
                        val fillBrush: W0.o_2? = if (fillShader != null || fillColor.x != 0) {
                            if (fillShader != null) W0.p_2(fillShader) else W0.N_2(W0.G_2.b(fillColor.x))
                        } else {
                            null
                        }
                        val strokeShader = strokeColor.y as Shader?
                        val strokeBrush: W0.o_2? = if (strokeShader != null || strokeColor.x != 0) {
                            if (strokeShader != null) W0.p_2(strokeShader) else W0.N_2(W0.G_2.b(strokeColor.x))
                        } else {
                            null
                        }
                        // Any fillType other than 0 collapses to 1.
                        val fillType = if (fillRule == 0) 0 else 1
                        root.c()
                        // The path goes to the last stack entry. The stack must hold at least one
                        // entry here, or this index throws.
                        val currentVBGroup = flattenStack[flattenStack.size - 1] as a1.d_2
                        currentVBGroup.j.add(
                            a1.P_2(
                                pathName, pathNodes, fillType, fillBrush, fillAlpha, strokeBrush, strokeAlpha,
                                lineWidth, strokeLineCap, strokeLineJoin,
                                strokeLineMiter, trimPathStart, trimPathEnd, trimPathOffset
                            )
                        )
                    }

                    "clip-path" -> {
                        val a = W1.b.h(res, theme, attrs, b1.b.d)
                        state.b(a.changingConfigurations)
                        val pathName_ = a.getString(0)
                        state.b(a.changingConfigurations)
                        val pathName = pathName_ ?: ""
                        val pathData = a.getString(1)
                        state.b(a.changingConfigurations)
                        val pathNodes = a1.L_2.a(pathData)
                        a.recycle()
                        root.c()
                        // A clip-path becomes a stack entry with no transform (scale 1, rotation,
                        // pivot and translation 0) that carries the clip nodes. Paths that follow
                        // are added to it until the enclosing group ends.
                        flattenStack.add(a1.d_2(pathName, 0f, 0f, 0f, 1f, 1f, 0f, 0f, pathNodes, 512))
                        // Counting the entry here is what lets the enclosing group's end tag pop
                        // it too. Without the count it would stay on the stack and take later
                        // siblings as children.
                        fnNum++
                    }
                }
            }
            parser.next()
        }
        return q1.a_2(root.b(), id)
    }

    @JvmStatic
    fun getOrientationFromStream(status: Status, result: Any?, taskCompletionSource: S6.j_2) {
        // A status.w of zero or below completes the task with result. Any positive value fails it
        // with the exception w6.w_2.k builds from the status.
        val is_success = status.w <= 0
        if (is_success) {
            taskCompletionSource.b(result)
            return
        }
        taskCompletionSource.a(w6.w_2.k(status))
    }

    @JvmStatic
    fun throwIfError(result: Any?) {
        // A value built by wrapError makes this throw its w. Any other value, null included,
        // passes through without effect.
        if (result is Ua.i_2) {
            throw result.w
        }
    }

    @JvmStatic
    fun resolveResourceId(context: Context, attr: Int): Int {
        val attrs = context.obtainStyledAttributes(android.R.style.Animation_Activity, intArrayOf(attr))
        // -1 is returned when the attribute is not defined in android.R.style.Animation_Activity.
        val attributeId = attrs.getResourceId(0, -1)
        attrs.recycle()
        return attributeId
    }

    @JvmStatic
    fun equalsIgnoreCase(s1: String, s2: String): Boolean {
        val length = s1.length
        if (s1 === s2) {
            return true
        }
        // Strings of different length are never equal. The per-character loop below assumes equal
        // lengths.
        if (length != s2.length) {
            return false
        }
        for (i in 0 until length) {
            val c1 = s1[i]
            val c2 = s2[i]
            if (c1 != c2) {
                // Differing characters only match when both are the same ASCII letter in another case
                val lc1 = ((c1.code or 0x20) - 97).toChar()
                // Non-letters land at 26 or above, either directly ('[' gives 0x7B - 97 = 26) or
                // because the subtraction wraps to a large char ('@' gives -1, which becomes
                // 0xFFFF). So they never match a different character.
                if (lc1 >= '\u001a' || lc1 != ((c2.code or 0x20) - 97).toChar()) {
                    return false
                }
            }
        }
        return true
    }

    @JvmStatic
    fun toLowerAscii(inputString: String): String {
        val length = inputString.length
        for (i in 0 until length) {
            val c = inputString[i]
            // only copy the string once an uppercase ASCII character is found
            if (c in 'A'..'Z') {
                // Characters before i are already known to hold no uppercase letter, so the
                // conversion starts at i.
                val ascii = inputString.toCharArray()
                for (j in i until length) {
                    val cc = ascii[j]
                    if (cc in 'A'..'Z') {
                        // convert to lowercase:
                        ascii[j] = (cc.code xor 0x20).toChar()
                    }
                }
                return String(ascii)
            }
        }
        // With no uppercase ASCII letter the same instance is returned, and no copy is made.
        return inputString
    }

    @JvmStatic
    fun toUpperAscii(inputString: String): String {
        val length = inputString.length
        for (i in 0 until length) {
            val c = inputString[i]
            // only copy the string once a lowercase ASCII character is found
            if (c in 'a'..'z') {
                val ascii = inputString.toCharArray()
                for (j in i until length) {
                    val cc = ascii[j]
                    if (cc in 'a'..'z') {
                        // convert to uppercase:
                        ascii[j] = (cc.code xor 0x20).toChar()
                    }
                }
                return String(ascii)
            }
        }
        // With no lowercase ASCII letter the same instance is returned, and no copy is made.
        return inputString
    }

    @JvmStatic
    fun truncateTag(tag: String): String {
        // On API 25 and lower, log tags are cut to at most 23 characters
        return if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1 && 23 < tag.length) {
            // For example, a 30-character tag keeps its first 23 characters on those versions and
            // is left whole on newer ones.
            tag.substring(0, 23)
        } else {
            tag
        }
    }

    @JvmStatic
    fun logWarning(tag: String, message: String) {
        val tag = truncateTag(tag)
        if (shouldLog(Log.WARN, tag)) {
            Log.w(tag, message)
        }
    }

    @JvmStatic
    fun logWarningWithCause(tag: String, message: String?, cause: Throwable?) {
        val tag = truncateTag(tag)
        if (shouldLog(Log.WARN, tag)) {
            Log.w(tag, message, cause)
        }
    }

    @JvmStatic
    fun whenAllTasks(tasks: List<S6.i_2?>?): S6.q_2 {
        // A null or empty list gives a task completed with null, and no listeners are registered.
        if (tasks == null || tasks.isEmpty()) {
            return completedTask(null)
        }
        // Every entry is checked before any listener is added, so a null entry throws with no
        // listener registered on any task.
        for (task in tasks) {
            if (task == null) {
                throw NullPointerException("null tasks are not accepted")
            }
        }
        val result = S6.q_2()
        val finishListener = S6.l_2(tasks.size, result)
        for (task in tasks) {
            val executor: M.a_2 = S6.k_2.b
            // The same finishListener is registered for success, failure and cancellation, so each
            // task reaches it whichever way it ends. It was built with tasks.size and the result
            // it completes.
            task!!.addOnSuccessListener(executor, finishListener)
            task.addOnFailureListener(executor, finishListener)
            task.addOnCanceledListener(executor, finishListener)
        }
        return result
    }

    @JvmStatic
    @Throws(ExecutionException::class)
    fun awaitTask(task: S6.i_2): Any? {
        // The task should already be complete here. A task that is neither successful nor canceled
        // ends up in the ExecutionException branch with whatever task.exception holds.
        if (task.isSuccessful) {
            return task.result
        } else if (task.isCanceled) {
            throw CancellationException("Task is already canceled")
        }
        throw ExecutionException(task.exception)
    }

    @JvmStatic
    fun boxWithConstraints(
        modifier: Q0.m_2,
        contentAlignment: Q0.d_2,
        propagateMinConstraints: Boolean,
        content: M0.a_2,
        composer: E0.p_2,
        changed: Int,
        defaults: Int
    ) {
        composer.X(1781813501)
        // If the caller left the modifier slot (mask 0xe) at 0, it is filled here with 4 when
        // composer.g reports a change and with 2 otherwise.
        var dirty = if ((changed and 0xe) == 0) {
            (if (composer.g(modifier)) 4 else 2) or changed
        } else {
            changed
        }
        val alignmentDefault = defaults and 2
        var alignment: Q0.d_2
        if (alignmentDefault != 0) {
            // A defaulted alignment is marked 0x30 so it never counts as changed. The default
            // Q0.a_2.w itself is applied only on the branch that measures.
            dirty = dirty or 0x30
            alignment = contentAlignment
        } else if ((changed and 0x70) == 0) {
            alignment = contentAlignment
            dirty = dirty or (if (composer.g(contentAlignment)) 32 else 16)
        } else {
            alignment = contentAlignment
        }
        var propagate = propagateMinConstraints
        val propagateDefault = defaults and 4
        if (propagateDefault != 0) {
            // A defaulted propagate flag is marked 0x180, and it becomes false only on the branch
            // that measures.
            dirty = dirty or 0x180
        } else if ((changed and 0x380) == 0) {
            dirty = dirty or (if (composer.h(propagate)) 256 else 128)
        }
        if ((changed and 0x1c00) == 0) {
            dirty = dirty or (if (composer.i(content)) 2048 else 1024)
        }
        // 1170 is 2 + 16 + 128 + 1024, the "same" value in each of the four 3-bit slots for
        // modifier, alignment, propagate and content. 0x16db masks those four slots. The skip
        // branch is taken only when all four are unchanged and composer.E() is true.
        if ((dirty and 0x16db) == 1170 && composer.E()) {
            composer.Q()
        } else {
            if (alignmentDefault != 0) {
                alignment = Q0.a_2.w
            }
            if (propagateDefault != 0) {
                propagate = false
            }
            val measurePolicy: j1.I_2 = n0.n.c(alignment, propagate, composer)
            composer.W(1021372304)
            val invalid = composer.i(content) or composer.g(measurePolicy)
            var remembered = composer.M()
            // The measure lambda is rebuilt and stored when content or the measure policy changed,
            // or when the slot still holds E0.l_2.a. Otherwise the stored one is reused.
            if (invalid || remembered == E0.l_2.a) {
                remembered = app.swipe.M_2(measurePolicy, 3, content)
                composer.h0(remembered)
            }
            val measure = remembered as hb.e_2
            composer.s(false)
            j1.X_2.b(modifier, measure, composer, dirty and 0xe, 0)
        }
        val scope: r0_2? = composer.w()
        if (scope != null) {
            // The lambda stored in scope.d captures the arguments given here, including changed
            // and defaults, so a later call through it passes the same values.
            scope.d = app.feed.T_2(modifier, alignment, propagate, content, changed, defaults)
        }
    }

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
        val rowContent: M0.a_2 = j1.X_2.j(rowModifier)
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
        val locationBoxContent: M0.a_2 = j1.X_2.j(locationBoxModifier)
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
        val locationRowContent: M0.a_2 = j1.X_2.j(locationRowModifier)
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
        val filterBoxContent: M0.a_2 = j1.X_2.j(filterBoxModifier)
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
        if (filters.isNotEmptyExcludingCategories()) {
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

    @JvmStatic
    fun localOwnersProvider(entry: V3.l_2, stateHolder: N0.g_2, content: M0.a_2, composer: E0.p_2, changed: Int) {
        composer.X(-1579360880)
        E0.q_2.b(
            arrayOf<p0_2>(L2.b.a.a(entry), m1.P_2.d.a(entry), m1.P_2.e.a(entry)),
            M0.f_2.b(composer, -52928304, U1_2(stateHolder, content, changed, 14)), composer, 56
        )
        val scope: r0_2? = composer.w()
        if (scope != null) {
            scope.d = Ba.l_2(entry, stateHolder, content, changed, 11)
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

    @JvmStatic
    fun getBooleanValue(state: E0.Z_2): Boolean {
        // The state must hold a non-null Boolean, or the cast throws.
        return state.value as Boolean
    }

    @JvmStatic
    fun appNavHost(
        navHostController: V3.B_2,
        systemUiController: a6.a_2,
        startRoute: String,
        viewModel: Da.e_2,
        index: Int,
        composer: E0.p_2,
        changed: Int
    ) {
        composer.X(1611768913)
        val darkTheme: Boolean = z5.b.w(composer)
        val holder: Y3.d_2 = Y3.i_2.a(viewModel.k.x as vb.h_2, composer)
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
        E0.q_2.d(composer, effect, systemUiController)
        B4.f_2.a(
            navHostController, M0.f_2.b(composer, 1743806448, Da.d_2(navHostController)), holder, viewModel,
            startRoute, index, composer, 568
        )
        val scope: r0_2? = composer.w()
        if (scope != null) {
            scope.d = Ba.A_2(navHostController, systemUiController, startRoute, viewModel, index, changed)
        }
    }

    @JvmStatic
    fun userProfileForm(
        navHostController: V3.B_2,
        user: UserMeV2,
        inputController: A0.k_2,
        contentPadding: n0.S_2,
        data: Data,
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
        val genderField: J9.b = t4.q_2.K(user.gender, N9.h_2(context, 0), composer)
        composer.W(1429040119)
        var remembered = composer.M()
        val empty: E0.U_2 = E0.l_2.a
        // The dialog state is created once, starting at false, and kept across recompositions.
        if (remembered == empty) {
            remembered = E0.q_2.N(false, E0.U_2.X)
            composer.h0(remembered)
        }
        val genderDialogState = remembered as E0.Z_2
        composer.s(false)
        // Only firstname, lastname and gender are passed to validation. Email is not in the list.
        val validation: J9.j_2 = x5.j_2.z(Va.n.F(arrayOf(firstnameField, lastnameField, genderField.a)), composer)
        val companion = Q0.j_2.a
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
        val columnContent: M0.a_2 = j1.X_2.j(columnModifier)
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
        m0_2.d(composer, androidx.compose.foundation.layout.c.e(companion, Ja.f_2.f))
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
        val boxContent: M0.a_2 = j1.X_2.j(boxModifier)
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
        V5.b.d(dialogVisible, onCloseDialog, genderField, composer, 390)
        com.mapbox.maps.extension.style.layers.a_2.v(composer, false, true, false, false)

        val note = G5.t_2.R(2131886786, composer)
        val noteStyle: t1.D_2 = Ja.g_2.i
        val noteColor = Ja.d_2.c.j
        e5_2.b(
            note, androidx.compose.foundation.layout.a_2.l(companion, horizontalPadding, 0.0f, 2), noteColor, 0L,
            null, 0L, null, null, 0L, 0, false, 0, 0, null, noteStyle, composer, 0, 1572864, 65528
        )
        m0_2.d(composer, androidx.compose.foundation.layout.c.b(j0.r_2.H(companion, 1.0f), 0.0f, 32f, 1))
        jb.b.c(
            androidx.compose.foundation.layout.a_2.n(companion, 0.0f, 0.0f, 0.0f, Ja.f_2.h, 7), data, composer, 64, 0
        )
        // data.isActionButtonSingleTimeVisible() decides whether the action button is shown.
        val actionButtonVisible = data.isActionButtonSingleTimeVisible()
        val exit: app.ui.callbacks2.D_2 = e0.x_2.d(null, 3)
        androidx.compose.animation.a_2.d(
            actionButtonVisible, null, e0.x_2.c(null, 3), exit, null,
            M0.f_2.b(
                composer, 1546066521,
                N9.g_2(validation, inputController, firstnameField, lastnameField, genderField, user, emailField)
            ), composer, 1600518, 18
        )
        val scope: r0_2? = A0.b.l(composer, false, true, false, false)
        if (scope != null) {
            scope.d = K9.b(navHostController, user, inputController, contentPadding, data, changed, 2)
        }
    }

    @JvmStatic
    fun saveableStateProvider(stateHolder: N0.g_2, content: M0.a_2, composer: E0.p_2, changed: Int) {
        composer.X(1211832233)
        composer.W(1729797275)
        // With no owner there is nothing to attach the model to, so this fails with
        // IllegalStateException.
        val owner: h0_2 = L2.b.a(composer)
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        // Extras come from the owner only when it is an androidx.lifecycle.j_2. Otherwise K2.a_2.b
        // is used.
        val extras: K2.c = if (owner is androidx.lifecycle.j_2) owner.e() else K2.a_2.b
        val model: androidx.lifecycle.c0_2 = com.bumptech.glide.d_2.Q(W3.a_2::class.java, owner, null, extras, composer)
        composer.s(false)
        val entryModel = model as W3.a_2
        // The model holds stateHolder only through a WeakReference, so the model does not keep
        // stateHolder reachable on its own.
        entryModel.d = WeakReference(stateHolder)
        stateHolder.c(entryModel.c, content, composer, (changed and 0x70) or 0x208)
        val scope: r0_2? = composer.w()
        if (scope != null) {
            scope.d = Aa.a_2(stateHolder, content, changed, 21)
        }
    }

    @JvmStatic
    fun awaitTaskWithTimeout(task: S6.i_2): Any? {
        // Blocking the main thread on the latch could freeze the UI, so this call is refused there
        // outright.
        if (Looper.getMainLooper() === Looper.myLooper()) {
            throw IllegalStateException("Must not be called on the main application thread")
        }
        w6.w_2.f()
        w6.w_2.h("Task must not be null", task)
        // A task that is already complete returns at once, with no listeners registered.
        if (task.isComplete) {
            return awaitTask(task)
        }
        val finishListener = B.d_2(22)
        val executor: M.a_2 = S6.k_2.b
        task.addOnSuccessListener(executor, finishListener)
        task.addOnFailureListener(executor, finishListener)
        task.addOnCanceledListener(executor, finishListener)
        (finishListener.x as CountDownLatch).await()
        return awaitTask(task)
    }

    @JvmStatic
    @Throws(InterruptedException::class, ExecutionException::class, TimeoutException::class)
    fun awaitTaskOrTimeout(task: S6.i_2, timeout: Long, unit: TimeUnit): Any? {
        if (Looper.getMainLooper() === Looper.myLooper()) {
            throw IllegalStateException("Must not be called on the main application thread")
        }
        w6.w_2.f()
        w6.w_2.h("Task must not be null", task)
        w6.w_2.h("TimeUnit must not be null", unit)
        if (task.isComplete) {
            return awaitTask(task)
        }
        val finishListener = B.d_2(22)
        val executor: M.a_2 = S6.k_2.b
        task.addOnSuccessListener(executor, finishListener)
        task.addOnFailureListener(executor, finishListener)
        task.addOnCanceledListener(executor, finishListener)
        // When the time runs out, TimeoutException is thrown. The task itself is left running and
        // may still finish later.
        if (!(finishListener.x as CountDownLatch).await(timeout, unit)) {
            throw TimeoutException("Timed out waiting for Task")
        }
        return awaitTask(task)
    }

    @JvmStatic
    fun buildAppIndexingRequest(urlString: String, account: w5.a_2, appId: String): w5.B_2 {
        // Locale.US keeps the formatted path the same on every device locale. For example, appId
        // "123" gives "123/app_indexing".
        val url = String.format(Locale.US, "%s/app_indexing", appId)
        val connection = f3.l_2.H(account, url, null, null)
        // A bundle that is already on the connection is reused and extended. A new one is made
        // only when none is set.
        val body = connection.d ?: Bundle()
        body.putString("tree", urlString)
        val context = w5.v_2.a()
        // If the package lookup fails, an empty version string is sent instead of aborting the
        // request.
        val version: String = try {
            context.packageManager.getPackageInfo(
                context.packageName, 0
            ).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }
        body.putString("app_version", version)
        body.putString("platform", "android")
        body.putString("request_type", "app_indexing")
        body.putString("device_session_id", A5.g_2.a())
        connection.d = body
        connection.j(A5.n(0))
        return connection
    }

    @JvmStatic
    fun submitCallable(executor: Executor, callable: Callable<*>): S6.q_2 {
        w6.w_2.h("Executor must not be null", executor)
        val tcs = S6.q_2()
        // The method returns at once. The callable runs later on the executor, and the returned
        // tcs is handed to N.e_2 together with it.
        executor.execute(N.e_2(tcs, 15, callable))
        return tcs
    }

    /** Ensures the truth of an expression, with an error message.
     *
     * @param expression a boolean expression
     * @param errorMessage the exception message to use if the check fails
     * @throws IllegalArgumentException if `expression` is false
     */
    @JvmStatic
    fun checkArgumentWithMessage(errorMessage: String?, expression: Boolean) {
        if (!expression) {
            // A null message becomes the text "null" through toString().
            throw IllegalArgumentException(errorMessage.toString())
        }
    }

    /** Ensures the truth of an expression.
     *
     * @param expression a boolean expression
     * @throws IllegalArgumentException if `expression` is false
     */
    @JvmStatic
    fun checkArgument(expression: Boolean) {
        if (!expression) {
            throw IllegalArgumentException()
        }
    }

    /** Ensures that `actual` lies within [lowerBound, upperBound], both bounds included.
     *
     * @param actual the number to check
     * @param lowerBound the inclusive lower bound
     * @param upperBound the inclusive upper bound
     * @throws IllegalArgumentException if `actual` is not in range [lowerBound, upperBound]
     */
    @JvmStatic
    fun checkInRange(actual: Int, lowerBound: Int, upperBound: Int, valueName: String?) {
        // Both bounds are inclusive, and the low side is checked first. For example,
        // checkInRange(11, 0, 10, "count") fails with "count is out of range of [0, 10] (too
        // high)". If lowerBound is above upperBound, every value fails.
        if (actual < lowerBound) {
            throw IllegalArgumentException(
                "$valueName is out of range of [$lowerBound, $upperBound] (too low)"
            )
        }
        if (actual > upperBound) {
            throw IllegalArgumentException(
                "$valueName is out of range of [$lowerBound, $upperBound] (too high)"
            )
        }
    }

    @JvmStatic
    fun checkNonNegative(value: Int) {
        // Zero passes. Only negative values throw.
        if (value < 0) {
            throw IllegalArgumentException()
        }
    }

    /** Ensures that an object reference passed as a parameter to the calling method is not null.
     *
     * @param reference an object reference
     * @throws NullPointerException if `reference` is null
     */
    @JvmStatic
    fun checkNotNull(errorMessage: String?, reference: Any?) {
        if (reference == null) {
            // A null message becomes the text "null" through toString().
            throw NullPointerException(errorMessage.toString())
        }
    }

}
