/*
 * Gathers static helpers called from Kotlin and Java: log gating, argument and state checks,
 * Google Play Tasks utilities, ASCII case handling, a Facebook Graph request builder, a parser
 * that turns Android vector drawable XML into a Compose ImageVector, and composable bodies written
 * directly against a Composer. The only shared state is minLogLevel, which shouldLog reads on
 * every log call after truncateTag has shortened the tag, and keyboardArrowLeftIcon, the cache
 * behind getKeyboardArrowLeft. The blocking waits register an AwaitListener on the task and then
 * pass the finished task to awaitTask. wrapError and throwIfError carry a failure inside an
 * untyped value and rethrow it later. The file-level suppression lets the code reach library
 * declarations that are otherwise internal, such as Result.Failure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.resultutil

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
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.graphics.vector.addPathNodes
import androidx.compose.ui.graphics.vector.compat.AndroidVectorParser
import androidx.compose.ui.graphics.vector.compat.AndroidVectorResources
import androidx.compose.ui.platform.LocalSavedStateRegistryOwner
import androidx.compose.ui.res.ImageVectorCache
import androidx.compose.ui.unit.dp
import androidx.core.content.res.ComplexColorCompat
import androidx.core.content.res.TypedArrayUtils
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.BackStackEntryIdViewModel
import app.compose.runComposable
import com.facebook.AccessToken
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.appevents.codeless.CodelessManager
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.internal.ApiExceptionUtil
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.Locale
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

object AppUtils {

    /**
     * Levels at or above this value are logged without asking Log.isLoggable. Lower levels are
     * logged only when Log.isLoggable allows them for the tag. Raising it to Log.ERROR, for
     * example, leaves debug and warning output to the per-tag system setting.
     */
    @JvmField
    var minLogLevel = Log.DEBUG

    /**
     * Null until getKeyboardArrowLeft first runs, after which it holds the built icon. Setting it
     * back to null makes the next call build a new one.
     */
    @JvmField
    var keyboardArrowLeftIcon: ImageVector? = null

    @JvmStatic
    fun checkState(message: String?, expression: Boolean) {
        if (!expression) {
            throw IllegalStateException(message)
        }
    }


    @JvmStatic
    fun wrapError(throwable: Throwable): Any {
        return Result.Failure(throwable)
    }

    @JvmStatic
    fun logDebug(tag: String, message: String) {
        // The tag is shortened before both the check and the write, because Log.isLoggable refuses
        // tags longer than 23 characters on the API levels that truncateTag handles.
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
    fun failedTask(e: Exception): Task<Any?> {
        // The task is already failed when it is returned, so listeners added to it later are still
        // called with e.
        val taskCompletionSource = TaskCompletionSource<Any?>()
        taskCompletionSource.setException(e)
        return taskCompletionSource.task
    }

    @JvmStatic
    fun completedTask(data: Any?): Task<Any?> {
        // Works like failedTask but completes successfully. data may be null, and whenAllTasks and
        // initNotificationDelegation pass null.
        val taskCompletionSource = TaskCompletionSource<Any?>()
        taskCompletionSource.setResult(data)
        return taskCompletionSource.task
    }

    /** Builds the "Filled.KeyboardArrowLeft" vector once and caches it. */
    @JvmStatic
    fun getKeyboardArrowLeft(): ImageVector {
        // The icon is built only on the first call, and later calls return the cached instance.
        val cached = keyboardArrowLeftIcon
        if (cached != null) {
            return cached
        }
        // The four 24 values are the size and viewport passed to ImageVector.Builder, so one path
        // unit spans one size unit.
        val builder = ImageVector.Builder("Filled.KeyboardArrowLeft", 24.0f.dp, 24.0f.dp, 24.0f, 24.0f, autoMirror = false)
        val fill = SolidColor(Color.Black)
        val nodes = ArrayList<PathNode>(32)
        // Tracing the points: start at (15.41, 16.59), line to (10.83, 12), relative step to
        // (15.41, 7.41), line to (14, 6), relative steps to (8, 12) and (14, 18), then back to
        // (15.41, 16.59). This closes a chevron whose tip at x 8 points left.
        nodes.add(PathNode.MoveTo(15.41f, 16.59f))
        nodes.add(PathNode.LineTo(10.83f, 12.0f))
        nodes.add(PathNode.RelativeLineTo(4.58f, -4.59f))
        nodes.add(PathNode.LineTo(14.0f, 6.0f))
        nodes.add(PathNode.RelativeLineTo(-6.0f, 6.0f))
        nodes.add(PathNode.RelativeLineTo(6.0f, 6.0f))
        nodes.add(PathNode.RelativeLineTo(1.41f, -1.41f))
        nodes.add(PathNode.Close)
        builder.addPath(nodes, fill = fill)
        val icon = builder.build()
        // Stored before returning so the next call takes the cached branch.
        keyboardArrowLeftIcon = icon
        return icon
    }

    @JvmStatic
    fun initNotificationDelegation(context: Context) {
        // Falls back to context when applicationContext is null. The flag is only read here, and
        // when it is already true the method does nothing else.
        val prefs = (context.applicationContext ?: context).getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE)
        if (prefs.getBoolean("proxy_notification_initialized", false)) {
            return
        }
        // Delegation defaults to enabled. It keeps that value when the manifest has no such
        // meta-data entry or when the package lookup fails.
        var isDelegationEnabled = true
        try {
            val applicationContext = context.applicationContext
            val packageManager: PackageManager? = applicationContext.packageManager
            if (packageManager != null) {
                val applicationInfo: ApplicationInfo? = packageManager.getApplicationInfo(
                    applicationContext.packageName, PackageManager.GET_META_DATA
                )
                val metaData: BaseBundle? = applicationInfo?.metaData
                // containsKey is checked first because getBoolean returns false for a missing key,
                // which would turn the default off.
                if (metaData != null && metaData.containsKey("firebase_messaging_notification_delegation_enabled")) {
                    isDelegationEnabled = metaData.getBoolean("firebase_messaging_notification_delegation_enabled")
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
            // delegation stays enabled
        }
        // Only on API 29 and higher is NotificationDelegationSetter run. On older versions a
        // completed task is built and nothing else happens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val taskCompletionSource = TaskCompletionSource<Void?>()
            // The setter receives the TaskCompletionSource. This method returns Unit, so nothing
            // here waits on or exposes that source's task.
            NotificationDelegationSetter(context, isDelegationEnabled, taskCompletionSource)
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
        return minLogLevel <= logLevel || Log.isLoggable(tag, logLevel)
    }

    @JvmStatic
    fun isMediaStoreUri(photoUri: Uri?): Boolean {
        return null != photoUri && ContentResolver.SCHEME_CONTENT == photoUri.scheme &&
                MediaStore.AUTHORITY == photoUri.authority
    }

    @JvmStatic
    @Throws(IOException::class, XmlPullParserException::class)
    internal fun parseVectorDrawable(
        theme: Resources.Theme?,
        res: Resources,
        parser: XmlResourceParser,
        id: Int
    ): ImageVectorCache.ImageVectorEntry {

        // asAttributeSet reads from the live parser, so each obtainAttributes call inside the loop
        // sees the attributes of whichever tag is current at that moment.
        val attrs: AttributeSet = Xml.asAttributeSet(parser)
        val state = AndroidVectorParser(parser)
        val vectorAttrs: TypedArray = TypedArrayUtils.obtainAttributes(res, theme, attrs, AndroidVectorResources.STYLEABLE_VECTOR_DRAWABLE_TYPE_ARRAY)
        // Every read ORs the array's changingConfigurations into state.config, collecting the
        // configuration changes that can alter the result.
        state.config = state.config or vectorAttrs.changingConfigurations
        // autoMirrored is read only when the tag names it; otherwise it is false.
        val autoMirrored = if (!TypedArrayUtils.hasAttribute(parser, "autoMirrored")) false else vectorAttrs.getBoolean(5, false)
        state.config = state.config or vectorAttrs.changingConfigurations
        // Both viewport sizes default to 0, so a missing value fails the checks below with an
        // XmlPullParserException that names the position.
        val viewportWidth = state.getNamedFloat(vectorAttrs, "viewportWidth", 7, 0f)
        val viewportHeight = state.getNamedFloat(vectorAttrs, "viewportHeight", 8, 0f)
        if (viewportWidth <= 0f) {
            throw XmlPullParserException(vectorAttrs.positionDescription + "<VectorGraphic> tag requires viewportWidth > 0")
        }
        if (viewportHeight <= 0f) {
            throw XmlPullParserException(vectorAttrs.positionDescription + "<VectorGraphic> tag requires viewportHeight > 0")
        }
        // getDimension returns pixels, and both sizes are turned back into dp once density is
        // applied further down.
        val baseWidth = vectorAttrs.getDimension(3, 0f)
        state.config = state.config or vectorAttrs.changingConfigurations
        val baseHeight = vectorAttrs.getDimension(2, 0f)
        state.config = state.config or vectorAttrs.changingConfigurations
        val opacity: Color
        if (vectorAttrs.hasValue(1)) {
            val tv = TypedValue()
            vectorAttrs.getValue(1, tv)
            // A tint given as a theme attribute reference is not resolved here. It falls back to
            // Color.Unspecified, the same value used when no tint is given.
            if (tv.type == TypedValue.TYPE_ATTRIBUTE) {
                opacity = Color.Unspecified
            } else {
                val tintColorStateList: ColorStateList? = TypedArrayUtils.getNamedColorStateList(vectorAttrs, parser, theme, "tint", 1)
                state.config = state.config or vectorAttrs.changingConfigurations
                opacity = if (tintColorStateList != null) {
                    Color(tintColorStateList.defaultColor)
                } else {
                    Color.Unspecified
                }
            }
        } else {
            opacity = Color.Unspecified
        }
        // -1 stands for "no tintMode", and the mapping below turns it into SrcIn like any other
        // unlisted value.
        val mode = vectorAttrs.getInt(6, -1)
        state.config = state.config or vectorAttrs.changingConfigurations

        // Maps the XML tint mode to the blend mode; anything unknown falls back to SrcIn
        val tint = when (mode) {
            3 -> BlendMode.SrcOver
            9 -> BlendMode.SrcAtop
            14 -> BlendMode.Modulate
            15 -> BlendMode.Screen
            16 -> BlendMode.Plus
            else -> BlendMode.SrcIn
        }
        // Example: a width written as 24dp is 72 pixels at density 3, and 72 / 3 gives 24 again
        // for the dp-based builder.
        val defaultWidth = baseWidth / res.displayMetrics.density
        val defaultHeight = baseHeight / res.displayMetrics.density
        // The root array is released here because the loop obtains a fresh array for each element.
        vectorAttrs.recycle()

        // root starts with one implicit group. addGroup pushes a group onto its stack and
        // clearGroup pops one, so every path is added to the innermost group open at that point.
        val root = ImageVector.Builder(defaultWidth = defaultWidth.dp, defaultHeight = defaultHeight.dp, viewportWidth = viewportWidth, viewportHeight = viewportHeight, tintColor = opacity, tintBlendMode = tint, autoMirror = autoMirrored)

        // Number of clip-path groups opened since the last group start; they close with the enclosing group
        var fnNum = 0
        // Steps through every event until END_DOCUMENT. The second test would stop the loop only
        // on an END_TAG at depth 0.
        while (parser.eventType != XmlPullParser.END_DOCUMENT &&
            (parser.depth >= 1 || parser.eventType != XmlPullParser.END_TAG)
        ) {
            val cur_state: XmlPullParser = state.xmlParser
            val eventType = cur_state.eventType
            // Text and end tags other than group are skipped. The root vector start tag also falls
            // through the when below without a match.
            if (eventType != XmlPullParser.START_TAG) {
                if (eventType == XmlPullParser.END_TAG && "group" == cur_state.name) {
                    // fnNum is reset only after a group end, so it counts every clip-path met
                    // since the previous group end tag. Example: a group holding two clip-paths
                    // ends with fnNum 2, so popCount 3 closes both clip groups and then the group
                    // itself.
                    val popCount = fnNum + 1
                    for (i in 0 until popCount) {
                        // The innermost open group is closed and added to the children of the
                        // group around it.
                        root.clearGroup()
                    }
                    // Cleared so that clip groups already closed are not counted again at the next
                    // group end.
                    fnNum = 0
                }
            } else {
                when (cur_state.name) {
                    "group" -> {
                        val a = TypedArrayUtils.obtainAttributes(res, theme, attrs, AndroidVectorResources.STYLEABLE_VECTOR_DRAWABLE_GROUP)
                        state.config = state.config or a.changingConfigurations
                        // The value called pivotX is read from "rotation" (index 5), and pivotY
                        // and pivotX_ come from indexes 1 and 2. They are passed to addGroup in that
                        // order.
                        val pivotX = state.getNamedFloat(a, "rotation", 5, 0f)
                        val pivotY = a.getFloat(1, 0f)
                        state.config = state.config or a.changingConfigurations
                        val pivotX_ = a.getFloat(2, 0f)
                        state.config = state.config or a.changingConfigurations
                        // Scales default to 1 and translations to 0, which leaves an unscaled
                        // group in place when these attributes are absent.
                        val scaleX = state.getNamedFloat(a, "scaleX", 3, 1f)
                        val scaleY = state.getNamedFloat(a, "scaleY", 4, 1f)
                        val translateX = state.getNamedFloat(a, "translateX", 6, 0f)
                        val translateY = state.getNamedFloat(a, "translateY", 7, 0f)
                        val groupName = a.getString(0)
                        state.config = state.config or a.changingConfigurations
                        // A missing name becomes the empty string, because the builder takes a
                        // non-null name.
                        val pathName = groupName ?: ""
                        a.recycle()
                        // Groups carry no clip path of their own. Clipping comes only from
                        // clip-path elements, each of which opens its own group.
                        val clipPathData = emptyList<PathNode>()
                        root.addGroup(
                                pathName, pivotX, pivotY, pivotX_,
                                scaleX, scaleY, translateX, translateY, clipPathData
                        )
                    }

                    "path" -> {
                        val a = TypedArrayUtils.obtainAttributes(res, theme, attrs, AndroidVectorResources.STYLEABLE_VECTOR_DRAWABLE_PATH)
                        state.config = state.config or a.changingConfigurations
                        // A path without pathData stops the whole parse with
                        // IllegalArgumentException rather than XmlPullParserException.
                        if (!TypedArrayUtils.hasAttribute(cur_state, "pathData")) {
                            throw IllegalArgumentException("No path data available")
                        }
                        val pathName_ = a.getString(0)
                        state.config = state.config or a.changingConfigurations
                        val pathName = pathName_ ?: ""
                        val pathData = a.getString(2)
                        state.config = state.config or a.changingConfigurations
                        // addPathNodes parses the SVG-style path string into PathNode commands.
                        val pathNodes = addPathNodes(pathData)
                        // ComplexColorCompat holds either a gradient shader or a plain color, and
                        // 0 is the default when fillColor is absent.
                        val fillColor: ComplexColorCompat = TypedArrayUtils.getNamedComplexColor(a, cur_state, theme, "fillColor", 1, 0)
                        state.config = state.config or a.changingConfigurations
                        val fillAlpha = state.getNamedFloat(a, "fillAlpha", 12, 1f)
                        // An absent strokeLineCap yields -1, which the mapping below turns into
                        // Butt, as it does with any unlisted value.
                        val lineCap = if (!TypedArrayUtils.hasAttribute(cur_state, "strokeLineCap")) -1 else a.getInt(8, -1)
                        state.config = state.config or a.changingConfigurations
                        val strokeLineCap = when (lineCap) {
                            1 -> StrokeCap.Round
                            2 -> StrokeCap.Square
                            else -> StrokeCap.Butt
                        }
                        // An absent strokeLineJoin yields -1, and that falls to the else branch,
                        // Bevel.
                        val lineJoin = if (!TypedArrayUtils.hasAttribute(cur_state, "strokeLineJoin")) -1 else a.getInt(9, -1)
                        state.config = state.config or a.changingConfigurations
                        val strokeLineJoin = when (lineJoin) {
                            0 -> StrokeJoin.Miter
                            1 -> StrokeJoin.Round
                            else -> StrokeJoin.Bevel
                        }
                        val strokeLineMiter = state.getNamedFloat(a, "strokeMiterLimit", 10, 1f)
                        val strokeColor: ComplexColorCompat = TypedArrayUtils.getNamedComplexColor(a, cur_state, theme, "strokeColor", 3, 0)
                        state.config = state.config or a.changingConfigurations
                        val strokeAlpha = state.getNamedFloat(a, "strokeAlpha", 11, 1f)
                        val lineWidth = state.getNamedFloat(a, "strokeWidth", 4, 1f)
                        val trimPathEnd = state.getNamedFloat(a, "trimPathEnd", 6, 1f)
                        val trimPathOffset = state.getNamedFloat(a, "trimPathOffset", 7, 0f)
                        val trimPathStart = state.getNamedFloat(a, "trimPathStart", 5, 0f)
                        // An absent fillType gives 0, which maps to NonZero further down; any
                        // other value maps to EvenOdd.
                        val fillRule = if (!TypedArrayUtils.hasAttribute(cur_state, "fillType")) 0 else a.getInt(13, 0)
                        state.config = state.config or a.changingConfigurations
                        a.recycle()
                        val fillShader = fillColor.shader as Shader?
                        val fillBrush: Brush? = if (fillShader != null || fillColor.color != 0) {
                            if (fillShader != null) ShaderBrush(fillShader) else SolidColor(Color(fillColor.color))
                        } else {
                            null
                        }
                        val strokeShader = strokeColor.shader as Shader?
                        val strokeBrush: Brush? = if (strokeShader != null || strokeColor.color != 0) {
                            if (strokeShader != null) ShaderBrush(strokeShader) else SolidColor(Color(strokeColor.color))
                        } else {
                            null
                        }
                        val fillType = if (fillRule == 0) PathFillType.NonZero else PathFillType.EvenOdd
                        // The path goes to the innermost open group.
                        root.addPath(
                                pathNodes, fillType, pathName, fillBrush, fillAlpha, strokeBrush, strokeAlpha,
                                lineWidth, strokeLineCap, strokeLineJoin,
                                strokeLineMiter, trimPathStart, trimPathEnd, trimPathOffset
                        )
                    }

                    "clip-path" -> {
                        val a = TypedArrayUtils.obtainAttributes(res, theme, attrs, AndroidVectorResources.STYLEABLE_VECTOR_DRAWABLE_CLIP_PATH)
                        state.config = state.config or a.changingConfigurations
                        val pathName_ = a.getString(0)
                        state.config = state.config or a.changingConfigurations
                        val pathName = pathName_ ?: ""
                        val pathData = a.getString(1)
                        state.config = state.config or a.changingConfigurations
                        val pathNodes = addPathNodes(pathData)
                        a.recycle()
                        // Adds a group with an identity transform (scale 1, and rotation, pivots
                        // and translations 0) that carries the clip path. Later siblings in the
                        // same enclosing group nest inside it and are clipped by it.
                        root.addGroup(pathName, 0f, 0f, 0f, 1f, 1f, 0f, 0f, pathNodes)
                        // Counted so that the enclosing group's end tag also closes this clip
                        // group.
                        fnNum++
                    }
                }
            }
            // Advances on every event, handled or not. next may throw IOException or
            // XmlPullParserException, both of which the method declares.
            parser.next()
        }
        // build runs after the last event, and id travels with the vector in the cache entry.
        return ImageVectorCache.ImageVectorEntry(root.build(), id)
    }

    @JvmStatic
    fun getOrientationFromStream(status: Status, result: Any?, taskCompletionSource: TaskCompletionSource<Any?>) {
        // A status code of zero or below completes the task with result. Any positive value fails
        // it with the exception ApiExceptionUtil.fromStatus builds from the status.
        val is_success = status.statusCode <= 0
        if (is_success) {
            taskCompletionSource.setResult(result)
            return
        }
        taskCompletionSource.setException(ApiExceptionUtil.fromStatus(status))
    }

    @JvmStatic
    fun throwIfError(result: Any?) {
        // A value built by wrapError makes this throw its exception. Any other value, null
        // included, passes through without effect.
        if (result is Result.Failure) {
            // The stored throwable itself is thrown, so its original stack trace is kept.
            throw result.exception
        }
    }

    @JvmStatic
    fun resolveResourceId(context: Context, attr: Int): Int {
        // The attribute is resolved against the platform style Animation_Activity, not against the
        // context's theme. getResourceId returns -1 when that style does not define attr.
        val attrs = context.obtainStyledAttributes(android.R.style.Animation_Activity, intArrayOf(attr))
        val attributeId = attrs.getResourceId(0, -1)
        attrs.recycle()
        return attributeId
    }

    @JvmStatic
    fun equalsIgnoreCase(s1: String, s2: String): Boolean {
        val length = s1.length
        // The same instance returns true at once. Strings of different lengths return false before
        // any character is compared, and two empty strings skip the loop and return true.
        if (s1 === s2) {
            return true
        }
        if (length != s2.length) {
            return false
        }
        for (i in 0 until length) {
            val c1 = s1[i]
            val c2 = s2[i]
            if (c1 != c2) {
                // Differing characters only match when both are the same ASCII letter in another case
                val lc1 = ((c1.code or 0x20) - 97).toChar()
                // Worked values: 'A' (65) and 'a' (97) both give 97 after or 0x20, and minus 97
                // that is 0, below 0x1a, so they match. '[' gives 123 - 97 = 26, which is not
                // below 0x1a, so it never matches '{'. '@' gives 96 - 97 = -1, which becomes
                // U+FFFF as a Char and also fails. Non-ASCII letters such as É and é differ and
                // fail the same way.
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
                val ascii = inputString.toCharArray()
                // The inner loop starts at i because earlier characters were already checked. xor
                // 0x20 turns A to Z into a to z because those uppercase codes have that bit clear.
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
        return inputString
    }

    @JvmStatic
    fun truncateTag(tag: String): String {
        // On API 25 and lower, log tags are cut to at most 23 characters
        return if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1 && 23 < tag.length) {
            // Example: a 30-character tag becomes its first 23 characters on API 25, while on API
            // 26 and above it is passed through whole.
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
    fun whenAllTasks(tasks: List<Task<*>?>?): Task<*> {
        if (tasks == null || tasks.isEmpty()) {
            return completedTask(null)
        }
        for (task in tasks) {
            if (task == null) {
                throw NullPointerException("null tasks are not accepted")
            }
        }
        val finishListener = WhenAllListener(tasks.size)
        val result = finishListener.task
        // A task listed twice gets the listener registered twice, so it reaches finishListener
        // once per occurrence, in line with the tasks.size the listener was built with.
        for (task in tasks) {
            // The executor runs each callback directly on the thread that completes the task, with
            // no hand-off.
            val executor = Executor { it.run() }
            // The same finishListener is registered for success, failure and cancellation, so each
            // task reaches it whichever way it ends. It was built with tasks.size and completes
            // result.
            task!!.addOnSuccessListener(executor, finishListener)
            task.addOnFailureListener(executor, finishListener)
            task.addOnCanceledListener(executor, finishListener)
        }
        return result
    }

    @JvmStatic
    @Throws(ExecutionException::class)
    fun awaitTask(task: Task<*>): Any? {
        if (task.isSuccessful) {
            return task.result
        } else if (task.isCanceled) {
            // Cancellation is checked before failure, so a canceled task never surfaces as
            // ExecutionException.
            throw CancellationException("Task is already canceled")
        }
        throw ExecutionException(task.exception)
    }

    @JvmStatic
    fun boxWithConstraints(
        modifier: Modifier,
        contentAlignment: Alignment,
        propagateMinConstraints: Boolean,
        content: ComposableLambda,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        // Every path reaches endRestartGroup below, which must pair with this start to keep the
        // composer's group structure balanced.
        composer.startRestartGroup(1781813501)
        // If the caller left the modifier slot (mask 0xe) at 0, it is filled here with 4 when
        // composer.changed reports a change and with 2 otherwise.
        var dirty = if ((changed and 0xe) == 0) {
            (if (composer.changed(modifier)) 4 else 2) or changed
        } else {
            changed
        }
        // Bit 2 of defaults marks alignment as defaulted and bit 4 marks propagateMinConstraints.
        // No default bit is checked for modifier here.
        val alignmentDefault = defaults and 2
        var alignment: Alignment
        if (alignmentDefault != 0) {
            // A defaulted alignment is marked 0x30 so it never counts as changed. The default
            // Alignment.TopStart itself is applied only on the branch that measures.
            dirty = dirty or 0x30
            alignment = contentAlignment
        } else if ((changed and 0x70) == 0) {
            alignment = contentAlignment
            // Alignment slot: 32 when composer.changed reports a new value, 16 when the value is
            // the same.
            dirty = dirty or (if (composer.changed(contentAlignment)) 32 else 16)
        } else {
            alignment = contentAlignment
        }
        var propagate = propagateMinConstraints
        val propagateDefault = defaults and 4
        if (propagateDefault != 0) {
            dirty = dirty or 0x180
        } else if ((changed and 0x380) == 0) {
            // Propagate slot: 256 for changed and 128 for same. A defaulted value gets 0x180,
            // which still reads as same under the mask below.
            dirty = dirty or (if (composer.changed(propagate)) 256 else 128)
        }
        // The content slot uses changedInstance, an identity comparison, with 2048 for changed and
        // 1024 for same. Worked case: changed 0, defaults 6, and an unchanged modifier and content
        // give dirty 2 + 0x30 + 0x180 + 1024 = 1458. 1458 and 0x16db is 1170, so the group is
        // skipped when the composer is skipping.
        if ((changed and 0x1c00) == 0) {
            dirty = dirty or (if (composer.changedInstance(content)) 2048 else 1024)
        }
        // 1170 is 2 + 16 + 128 + 1024, the "same" value in each of the four 3-bit slots for
        // modifier, alignment, propagate and content. 0x16db masks those four slots. The skip
        // branch is taken only when all four are unchanged and composer.skipping is true.
        if ((dirty and 0x16db) == 1170 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (alignmentDefault != 0) {
                // alignment and propagate are local vars that the restart lambda below reads, so
                // after this point a restart passes TopStart and false. With the same defaults
                // those values are replaced again anyway.
                alignment = Alignment.TopStart
            }
            if (propagateDefault != 0) {
                propagate = false
            }
            // The public BoxWithConstraints measures content with the box measure policy of
            // alignment and propagate in a SubcomposeLayout.
            @Suppress("UNCHECKED_CAST")
            val measured = content as @Composable BoxWithConstraintsScope.() -> Unit
            runComposable(composer, 0) { BoxWithConstraints(modifier, alignment, propagate, measured) }
        }
        // endRestartGroup returns null when the group has no recompose scope in use, and then
        // there is nothing to register.
        val scope: ScopeUpdateScope? = composer.endRestartGroup()
        if (scope != null) {
            // The lambda stored in the scope captures the arguments given here, including changed
            // and defaults, so a later call through it passes the same values.
            scope.updateScope { c, _ -> boxWithConstraints(modifier, alignment, propagate, content, c, updateChangedFlags(changed or 1), defaults) }
        }
    }

    @JvmStatic
    fun localOwnersProvider(entry: NavBackStackEntry, stateHolder: SaveableStateHolder, content: ComposableLambda, composer: Composer, changed: Int) {
        composer.startRestartGroup(-1579360880)
        val values = arrayOf<ProvidedValue<*>>(LocalViewModelStoreOwner provides entry, LocalLifecycleOwner provides entry, LocalSavedStateRegistryOwner provides entry)
        // content's flags sit in the third slot (0x380), and shifting by 3 then masking with 0x70
        // moves them into the second slot, content's position in saveableStateProvider. Example:
        // content marked same, 128, becomes 16. The bits of stateHolder shift out of the mask and
        // arrive as 0.
        val provided = composableLambda(composer, -52928304, true) { c: Composer, _: Int -> saveableStateProvider(stateHolder, content, c, (changed shr 3) and 0x70) }
        @Suppress("UNCHECKED_CAST")
        runComposable(composer, 56) { CompositionLocalProvider(*values, content = provided as @Composable () -> Unit) }
        val scope: ScopeUpdateScope? = composer.endRestartGroup()
        if (scope != null) {
            scope.updateScope { c, _ -> localOwnersProvider(entry, stateHolder, content, c, updateChangedFlags(changed or 1)) }
        }
    }


    @JvmStatic
    fun getBooleanValue(state: MutableState<*>): Boolean {
        return state.value as Boolean
    }

    @JvmStatic
    fun saveableStateProvider(stateHolder: SaveableStateHolder, content: ComposableLambda, composer: Composer, changed: Int) {
        composer.startRestartGroup(1211832233)
        // The ViewModel lookup sits in its own replaceable group, which closes at
        // endReplaceableGroup before content runs.
        composer.startReplaceableGroup(1729797275)
        var current: ViewModelStoreOwner? = null
        // current is a captured var filled inside the composable lambda, because
        // LocalViewModelStoreOwner.current can be read only during composition.
        runComposable(composer, 0) { current = LocalViewModelStoreOwner.current }
        // If no owner was provided, for example when content is composed outside
        // localOwnersProvider with no other owner, the call fails with IllegalStateException.
        val owner: ViewModelStoreOwner = current
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        // Extras come from the owner only when it is a HasDefaultViewModelProviderFactory.
        // Otherwise CreationExtras.Empty is used.
        val extras: CreationExtras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
        // ViewModelProvider returns the instance already in the owner's store when there is one.
        // Only the first call creates the model, so later calls reuse the same model and id.
        val model: ViewModel = ViewModelProvider.create(owner, extras = extras)[BackStackEntryIdViewModel::class.java]
        composer.endReplaceableGroup()
        val entryModel = model as BackStackEntryIdViewModel
        // Held weakly so that the ViewModel, whose store can outlive this composition, does not
        // keep the holder reachable.
        entryModel.saveableStateHolderRef = WeakReference(stateHolder)
        @Suppress("UNCHECKED_CAST")
        runComposable(composer, (changed and 0x70) or 0x208) { stateHolder.SaveableStateProvider(entryModel.id, content as @Composable () -> Unit) }
        val scope: ScopeUpdateScope? = composer.endRestartGroup()
        if (scope != null) {
            scope.updateScope { c, _ -> saveableStateProvider(stateHolder, content, c, updateChangedFlags(changed or 1)) }
        }
    }

    @JvmStatic
    fun awaitTaskWithTimeout(task: Task<*>): Any? {
        // Calls from the main looper thread fail with IllegalStateException before any listener is
        // added.
        if (Looper.getMainLooper() === Looper.myLooper()) {
            throw IllegalStateException("Must not be called on the main application thread")
        }
        // Calls from the Google API handler thread are also rejected, by the Preconditions check.
        Preconditions.checkNotGoogleApiHandlerThread()
        Preconditions.checkNotNull(task, "Task must not be null")
        // An already complete task returns through awaitTask without registering listeners or
        // waiting.
        if (task.isComplete) {
            return awaitTask(task)
        }
        val finishListener = AwaitListener()
        val executor = Executor { it.run() }
        task.addOnSuccessListener(executor, finishListener)
        task.addOnFailureListener(executor, finishListener)
        task.addOnCanceledListener(executor, finishListener)
        // Blocks until the listener releases its latch. An interrupt ends the wait with
        // InterruptedException from latch.await.
        finishListener.latch.await()
        return awaitTask(task)
    }

    @JvmStatic
    @Throws(InterruptedException::class, ExecutionException::class, TimeoutException::class)
    fun awaitTaskOrTimeout(task: Task<*>, timeout: Long, unit: TimeUnit): Any? {
        if (Looper.getMainLooper() === Looper.myLooper()) {
            throw IllegalStateException("Must not be called on the main application thread")
        }
        Preconditions.checkNotGoogleApiHandlerThread()
        Preconditions.checkNotNull(task, "Task must not be null")
        Preconditions.checkNotNull(unit, "TimeUnit must not be null")
        if (task.isComplete) {
            return awaitTask(task)
        }
        val finishListener = AwaitListener()
        val executor = Executor { it.run() }
        task.addOnSuccessListener(executor, finishListener)
        task.addOnFailureListener(executor, finishListener)
        task.addOnCanceledListener(executor, finishListener)
        // await returns false when the time runs out first. The TimeoutException leaves the
        // listeners registered and the task itself running.
        if (!finishListener.latch.await(timeout, unit)) {
            throw TimeoutException("Timed out waiting for Task")
        }
        return awaitTask(task)
    }

    @JvmStatic
    fun buildAppIndexingRequest(urlString: String, account: AccessToken?, appId: String): GraphRequest {
        val url = String.format(Locale.US, "%s/app_indexing", appId)
        val connection = GraphRequest.newPostRequest(account, url, null, null)
        // Uses the request's own parameters when present and a new Bundle otherwise, and writes
        // them back at the end.
        val body = connection.parameters ?: Bundle()
        body.putString("tree", urlString)
        val context = FacebookSdk.getApplicationContext()
        // A missing package and a null versionName both give an empty app_version.
        val version: String = try {
            context.packageManager.getPackageInfo(
                context.packageName, 0
            ).versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }
        body.putString("app_version", version)
        body.putString("platform", "android")
        body.putString("request_type", "app_indexing")
        body.putString("device_session_id", CodelessManager.getCurrentDeviceSessionID())
        connection.parameters = body
        // The response is not read.
        connection.callback = GraphRequest.Callback { }
        return connection
    }

    @JvmStatic
    fun submitCallable(executor: Executor, callable: Callable<*>): Task<Any?> {
        Preconditions.checkNotNull(executor, "Executor must not be null")
        // If executor.execute throws, for example when the executor rejects the work, that
        // exception reaches the caller and no task is returned.
        val tcs = TaskCompletionSource<Any?>()
        // The method returns at once. The callable runs later on the executor, and its result or
        // exception completes the returned task.
        executor.execute {
            try {
                tcs.setResult(callable.call())
            } catch (e: Exception) {
                tcs.setException(e)
            } catch (t: Throwable) {
                tcs.setException(RuntimeException(t))
            }
        }
        return tcs.task
    }

    /** Ensures the truth of an expression, with an error message.
     *
     * @param expression a boolean expression
     * @param errorMessage the exception message to use if the check fails
     * @throws IllegalArgumentException if `expression` is false
     */
    @JvmStatic
    fun checkArgumentWithMessage(errorMessage: String?, expression: Boolean) {
        // A null errorMessage becomes the text "null" through toString.
        if (!expression) {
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
            // Throws with no message, unlike checkArgumentWithMessage.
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
        // The lower bound is checked first. Example: actual 5 with bounds 0 and 3 and valueName
        // "count" gives "count is out of range of [0, 3] (too high)". A null valueName prints as
        // null.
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
        // Zero passes, and only negative values throw, with no message.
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
        // The message comes first, and a null message becomes "null". Nothing is returned, so
        // callers keep using their own reference.
        if (reference == null) {
            throw NullPointerException(errorMessage.toString())
        }
    }

}
