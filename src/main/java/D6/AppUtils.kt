/*
 * Collects unrelated static helpers in the companion of an abstract class whose abstract members
 * take views, pointer ids, positions and velocities and clamp horizontal and vertical positions.
 * The Parcel readers share one scheme: readObjectHeader checks an object marker and returns the
 * object's end offset, each field reader decodes a size from its int header through readFieldSize,
 * reads the value and seeks past the field, and enforceFieldEnd confirms that reading stopped
 * exactly at the end offset. Other helpers box primitive classes, classify punctuation, scale
 * alpha, test luminance, resolve theme attributes, build a staging-upload request and strip size
 * spans. Four composable functions render the event detail screen, an event list row, category
 * tabs and an empty state through an explicit composer.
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
import i2.G_2
import o7.m
import o7.w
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
import ob.c
import a1.f_2
import T2.a
import T2.j
import T2.k
import O5.Q_2
import w5.A_2
import w5.B_2
import w5.F_2
import w5.q_2
import org.xmlpull.v1.XmlPullParserException
import events.isSuccess
import C0.G5_2
import C0.v5_2
import C0.e5_2
import C0.b
import E0.D0_2
import E0.P
import E0.o
import E0.Z
import E0.O
import E0.n
import E0.k0
import j1.X_2
import m1.P_2
import E0.X
import E0.w
import E0.W
import E0.s
import E0.e
import E0.M
import E0.g
import E0.h
import E0.h0
import E0.d
import E0.l
import C0.F0_2
import C0.H5_2
import C0.Y2_2
import C0.x0_2
import E0.U_2
import E0.l_2
import E0.p_2
import j0.r_2
import m1.e0_2
import Ua.o_2
import app.map.helpers.g_2
import E0.E
import E0.Q
import C0.M_2
import C0.O_2
import C0.a
import O7.m0_2
import Ja.titleStyle
import E0.i
import Q0.b
import app.map.helpers.h
import a.h

public abstract class AppUtils {

    public abstract fun onEdgeStateChanged(i: Int)
    public abstract fun setInvalidateOnChange(shouldInvalidate: Boolean)
    public abstract fun setExpandable(expandable: Boolean)
    public abstract fun canCaptureView(child: View, pointerId: Int): Boolean
    public abstract fun onViewPositionChanged(view: View, clampedX: Int, clampedY: Int)
    public abstract fun onViewReleased(child: View, xvel: Float, unboundedYvel: Float)
    public abstract fun wrapTransformationMethod(method: TransformationMethod): TransformationMethod
    public abstract fun canDragFromEdge(): Boolean
    /**
     * The incoming filter array may be null, but the signature requires a non-null array back.
     */
    public abstract fun applyInputFilters(filters: Array<InputFilter>?): Array<InputFilter>

    public abstract fun clampViewPositionHorizontal(child: View, left: Int): Int
    open fun getHorizontalDragRange(view: View?): Int { return 0 }
    public abstract fun clampViewPositionVertical(child: View, top: Int): Int
    open fun getVerticalDragRange(): Int { return 0 }
    open fun onViewCaptured(capturedChild: View, activePointerId: Int) {}
    companion object {
        @JvmField
        public var cachedBoolean: Boolean? = null
        @JvmField
        public var sharedLoader: f_2? = null
        @JvmField
        public var appContext: android.content.Context? = null
        /**
         * Process-wide switch read by suppressLayoutSafely below API 29. It starts true and is set
         * false the first time that call throws NoSuchMethodError; nothing in this class sets it
         * back.
         */
        @JvmField
        var reflectionEnabled = true

        @JvmStatic
        fun widenToBox(kClass: c): Class<*> {
            val clazz = (kClass as ClassBasedDeclarationContainer).jClass
            if (!clazz.isPrimitive) {
                return clazz
            }

            // Matching is by primitive name. For example, the class named "int" becomes
            // java.lang.Integer and "void" becomes java.lang.Void; the else branch is reached only
            // by a primitive name not listed.
            return when (clazz.name) {
                "char" -> Char::class.javaObjectType
                "int" -> Int::class.javaObjectType
                "long" -> Long::class.javaObjectType
                "byte" -> Byte::class.javaObjectType
                "double" -> Double::class.javaObjectType
                "float" -> Float::class.javaObjectType
                "short" -> Short::class.javaObjectType
                "boolean" -> java.lang.Boolean::class.java
                "void" -> Void::class.java
                else -> clazz
            }
        }

        @JvmStatic
        fun readObjectHeader(parcel: Parcel): Int {
            val type = parcel.readInt()
            // The size is decoded before the marker is checked, so for a header whose upper 16
            // bits are all set, the extra size int is consumed even when the marker check then
            // fails.
            val size = readFieldSize(parcel, type)
            val objectStart = parcel.dataPosition()

            // The low 16 bits of the header hold the object marker.
            if (type.toChar() != '\u4F45') {
                throw t_2("Expected object header. Got 0x${Integer.toHexString(type)}", parcel)
            }

            // Example: a payload starting at 40 with size 100 gives end 140, which is valid only
            // if dataSize() is at least 140. End falls below start only for a negative size
            // (possible when it is read as a separate int) or when start + size overflows Int.
            val objectEnd = objectStart + size
            if (objectEnd < objectStart || objectEnd > parcel.dataSize()) {
                throw t_2("Size read is invalid start=$objectStart end=$objectEnd", parcel)
            }

            return objectEnd
        }

        @JvmStatic
        fun toJavaClass(kClass: c): Class<*> {
            val clazz = (kClass as ClassBasedDeclarationContainer).jClass
            return clazz
        }

        @JvmStatic
        fun isPunctuationOrSymbol(ch: Int): Boolean {
            val res = when (Character.getType(ch)) {
                Character.CONNECTOR_PUNCTUATION.toInt() -> true
                Character.DASH_PUNCTUATION.toInt() -> true
                Character.END_PUNCTUATION.toInt() -> true
                Character.FINAL_QUOTE_PUNCTUATION.toInt() -> true
                Character.INITIAL_QUOTE_PUNCTUATION.toInt() -> true
                Character.OTHER_PUNCTUATION.toInt() -> true
                Character.START_PUNCTUATION.toInt() -> true
                else -> false
            }
            return res
        }

        @JvmStatic
        fun blendColorAlpha(dst: Int, src: Float, alpha: Int): Int {
            return X1.a_2.b(X1.a_2.d(alpha, Math.round(Color.alpha(alpha) * src)), dst)
        }

        @JvmStatic
        fun multiplyAlpha(color: Int, alpha: Int): Int {
            return X1.a_2.d(color, Color.alpha(color) * alpha / 255)
        }

        @JvmStatic
        fun readStringField(parcel: Parcel, type: Int): String? {
            val size = readFieldSize(parcel, type)
            val originalPos = parcel.dataPosition()

            // A zero-size field has no payload, and nothing needs skipping because the header and
            // any separate size int are already consumed.
            if (size == 0) return null

            val value = parcel.readString()
            parcel.setDataPosition(originalPos + size)
            return value
        }

        @JvmStatic
        fun readBinderField(parcel: Parcel, type: Int): IBinder? {
            val size = readFieldSize(parcel, type)
            val originalPos = parcel.dataPosition()

            if (size == 0) return null

            val value = parcel.readStrongBinder()
            parcel.setDataPosition(originalPos + size)
            return value
        }

        @JvmStatic
        fun <T : Parcelable?> readParcelableField(parcel: Parcel, type: Int, creator: Parcelable.Creator<T>): T? {
            val size = readFieldSize(parcel, type)
            val originalPos = parcel.dataPosition()

            if (size == 0) return null

            val value = creator.createFromParcel(parcel)
            parcel.setDataPosition(originalPos + size)
            return value
        }

        @JvmStatic
        fun <T : Any> readTypedArrayField(parcel: Parcel, type: Int, creator: Parcelable.Creator<T>): Array<T>? {
            val size = readFieldSize(parcel, type)
            val originalPos = parcel.dataPosition()

            if (size == 0) return null

            val value = parcel.createTypedArray(creator)
            parcel.setDataPosition(originalPos + size)
            return value
        }

        /**
         * Throws if reading did not end exactly at [fieldEnd].
         */
        @JvmStatic
        fun enforceFieldEnd(parcel: Parcel, fieldEnd: Int) {
            if (parcel.dataPosition() != fieldEnd) {
                throw t_2("Overread allowed size end=$fieldEnd", parcel)
            }
        }

        @JvmStatic
        fun readBundleField(parcel: Parcel, type: Int): Bundle? {
            val size = readFieldSize(parcel, type)
            val originalPos = parcel.dataPosition()

            if (size == 0) return null

            val value = parcel.readBundle()
            parcel.setDataPosition(originalPos + size)
            return value
        }

        @JvmStatic
        fun readIntField(parcel: Parcel, type: Int) : Int{
            enforceFieldSize(parcel, type, 4)
            return parcel.readInt()
        }

        @JvmStatic
        fun readLongField(parcel: Parcel, type: Int) : Long{
            enforceFieldSize(parcel, type, 8)
            return parcel.readLong()
        }

        @JvmStatic
        fun readBooleanField(parcel: Parcel, type: Int) : Boolean{
            enforceFieldSize(parcel, type, 4)
            return parcel.readInt() != 0
        }

        @JvmStatic
        fun enforceFieldSize(parcel: Parcel, type: Int, expectedSize: Int) {
            val size = readFieldSize(parcel, type)
            if (size != expectedSize) {
                val hex = Integer.toHexString(size)
                throw t_2("Expected size $expectedSize got $size (0x$hex)", parcel)
            }
        }

        @JvmStatic
        fun readFieldSize(parcel: Parcel, type: Int): Int {
            // The size sits in the upper 16 bits of the header; when they are all set, it follows as a separate int.
            val fieldSize: Int = if (type and 0xffff.inv() != 0xffff.inv()) {
                type ushr 16 and 0xffff
            } else {
                parcel.readInt()
            }

            return fieldSize
        }

        @JvmStatic
        fun skipField(parcel: Parcel, type: Int) {
            val size = readFieldSize(parcel, type)
            parcel.setDataPosition(parcel.dataPosition() + size)
        }

        @JvmStatic
        fun readIntArrayField(parcel: Parcel, type: Int): IntArray? {
            val size = readFieldSize(parcel, type)
            val originalPos = parcel.dataPosition()

            if (size == 0) return null

            val value = parcel.createIntArray()
            parcel.setDataPosition(originalPos + size)
            return value
        }

        @JvmStatic
        fun <T> readTypedListField(parcel: Parcel, type: Int, creator: Parcelable.Creator<T>): ArrayList<T>? {
            val size = readFieldSize(parcel, type)
            val originalPos = parcel.dataPosition()
            if (size == 0) {
                return null
            }
            val value = parcel.createTypedArrayList(creator)
            parcel.setDataPosition(originalPos + size)
            return value
        }

        @JvmStatic
        fun isDarkColor(tintColor: Int): Boolean {
            if (tintColor != 0) {
                // The three-element buffer is taken from X1.a_2.a when get() returns one;
                // otherwise a new one is created and stored there with set.
                val xyz = X1.a_2.a.get() ?: DoubleArray(3).also { X1.a_2.a.set(it) }
                val r = Color.red(tintColor)
                val g = Color.green(tintColor)
                val b = Color.blue(tintColor)

                // We need to convert sRGB to an XYZ representation.
                if (xyz.size != 3) {
                    throw IllegalArgumentException("outXyz must have a length of 3.")
                }
                var sr = r / 255.0
                // Channel values below 0.04045 use the linear segment of the sRGB curve, and the
                // rest use the 2.4 power segment.
                sr = if (sr < 0.04045) sr / 12.92 else Math.pow((sr + 0.055) / 1.055, 2.4)
                var sg = g / 255.0
                sg = if (sg < 0.04045) sg / 12.92 else Math.pow((sg + 0.055) / 1.055, 2.4)
                var sb = b / 255.0
                sb = if (sb < 0.04045) sb / 12.92 else Math.pow((sb + 0.055) / 1.055, 2.4)
                xyz[0] = 100 * (0.4124 * sr + 0.3576 * sg + 0.1805 * sb)
                xyz[1] = 100 * (0.2126 * sr + 0.7152 * sg + 0.0722 * sb)
                xyz[2] = 100 * (0.0193 * sr + 0.1192 * sg + 0.9505 * sb)

                // Only the Y row decides the result; X and Z are written into the shared buffer
                // and left there.
                return (xyz[1] / 100 > 0.5)
            }
            return false
        }

        @JvmStatic
        fun suppressLayoutSafely(group: ViewGroup, suppress: Boolean) {
            if (Build.VERSION.SDK_INT >= 29) {
                m4.u_2.b(group, suppress)
            } else if (reflectionEnabled) {
                try {
                    m4.u_2.b(group, suppress)
                } catch (e: NoSuchMethodError) {
                    reflectionEnabled = false
                }
            }
        }

        @JvmStatic
        fun scaleDimension(value: Float, unit: Int, density: Int, fontScale: Int): Float {
            return when {
                value == -Float.MAX_VALUE -> -Float.MAX_VALUE
                else ->
                    when (unit) {
                        0 -> value * fontScale
                        1 -> value * density
                        2 -> value
                        else -> -Float.MAX_VALUE
                    }
            }
        }

        /**
         * Resolves an Int attribute value for the current context and theme.
         *
         * @param context The [Context] containing the theme.
         * @param attr The attribute to resolve.
         * @param defaultValue Fallback if the attribute cannot be resolved.
         * @return The resolved integer value.
         */
        @JvmStatic
        fun resolveThemeInt(context: Context, attr: Int, defaultValue: Int): Int {
            // A non-null result with a nonzero resourceId is resolved through V1.h_2.c with the
            // context. Otherwise the raw data field is returned, and a null result falls back to
            // defaultValue.
            val resolved = com.bumptech.glide.c.D(context, attr)
            return when {
                resolved == null -> defaultValue
                resolved.resourceId != 0 -> V1.h_2.c(context, resolved.resourceId)
                else -> resolved.data
            }
        }

        /**
         * Resolves an attribute Int value from the view's context.
         *
         * @param view Provides the View context.
         * @param attrResId Attribute resource ID to resolve.
         * @return Resolved integer value.
         */
        @JvmStatic
        fun resolveViewAttrInt(view: View, attrResId: Int): Int {
            val context = view.context
            // Unlike resolveThemeInt, there is no fallback: the view's canonical class name is
            // passed along, and the result is used without a null check.
            val resolved = com.bumptech.glide.c.F(
                view.context,
                attrResId,
                view.javaClass.canonicalName,
            )
            return if (resolved.resourceId != 0) {
                V1.h_2.c(context, resolved.resourceId)
            } else resolved.data
        }

        @JvmStatic
        @Throws(FileNotFoundException::class)
        fun createStagingImageRequest(accessToken: w5.a_2?, uri: Uri, callback: Q_2?): B_2 {
            val path = uri.path
            // Scheme matching ignores case. A file Uri whose path is null skips the first branch
            // and then fails the content check, so it also throws q_2.
            val isFile = "file".equals(uri.scheme, ignoreCase = true)
            val method = F_2.POST
            if (isFile && path != null) {
                // 268435456 is 0x10000000, ParcelFileDescriptor.MODE_READ_ONLY. A missing file
                // makes open throw FileNotFoundException, which the @Throws declaration passes on
                // to the caller.
                val descriptor = ParcelFileDescriptor.open(File(path), 268435456)
                val resource = A_2(descriptor)
                val bundle = Bundle(1)
                bundle.putParcelable("file", resource)
                return B_2(accessToken, "me/staging_resources", bundle, method, callback)
            }
            if (!"content".equals(uri.scheme, ignoreCase = true)) {
                throw q_2("The image Uri must be either a file:// or content:// Uri")
            }
            val resource = A_2(uri)
            val bundle = Bundle(1)
            bundle.putParcelable("file", resource)
            return B_2(accessToken, "me/staging_resources", bundle, method, callback)
        }

        @JvmStatic
        fun stripSizeSpans(input: T2.a_2) {
            input.k = -Float.MAX_VALUE
            input.j = Int.MIN_VALUE
            val str = input.a
            if (str is Spanned) {
                // Read-only Spanned text is first replaced with a SpannableString copy, because
                // removeSpan needs a Spannable.
                if (str !is Spannable) {
                    input.a = SpannableString.valueOf(str)
                }
                val spannable = input.a as Spannable

                // getSpans returns an array, so removing spans inside the loop does not skip any
                // of them.
                spannable.getSpans(0, spannable.length, Any::class.java).forEach { span ->
                    when (span) {
                        is AbsoluteSizeSpan,
                        is RelativeSizeSpan,
                            -> spannable.removeSpan(span)
                    }
                }
            }
        }

        @JvmStatic
        fun updateScrollOffsetFromParents(view: View, fontScale: o7.g_2) {
            if (fontScale.w.b?.a == true) {
                var scrollY = 0f
                var parent = view.parent
                while (parent is View) {
                    scrollY += G_2.i(parent)
                    parent = parent.parent
                }
                if (fontScale.w.l != scrollY) {
                    fontScale.w.l = scrollY
                    fontScale.m()
                }
            }
        }

        @JvmStatic
        fun EventDetailScreen(
            navHostController: V3.B_2,
            viewModel: R9.EventDetailViewModel,
            eventId: Int,
            title: String?,
            systemUiController: a6.a_2,
            showConfirmDialog: Boolean,
            composer: p_2,
            changed: Int,
        ) {
            composer.X(1657962455)
            composer.l(e0_2.e)
            val eventState = E0.q_2.v(viewModel.eventData, composer)
            val actionState = E0.q_2.v(viewModel.actionData, composer)
            val userState = E0.q_2.v(viewModel.userData(), composer)
            val locationState = E0.q_2.v(viewModel.locationData(), composer)
            composer.W(773894976)
            composer.W(-492369756)
            val cachedScope = composer.M()
            val empty = l_2.a
            // The scope holder is built once and then reused; its w field is what the confirm
            // dialog's action receives.
            val scopeHolder = if (cachedScope == empty) r_2.u(E0.q_2.y(composer), composer) else cachedScope
            composer.s(false)
            val scope = (scopeHolder as E0.x_2).w
            composer.s(false)
            val event = Q9.EventHelpers.rememberEvent(eventState.value as Data<*>, composer)
            val response = (eventState.value as Data<*>).value as ObjectEventPagingV2Response?
            composer.W(-231132084)
            // The first event is recomputed only when the response object changes. It is null when
            // the response or its events list is null; otherwise it is what Va.m_2.b0 returns for
            // the list.
            val responseChanged = composer.g(response)
            var cachedFirstEvent = composer.M()
            if (responseChanged || cachedFirstEvent == empty) {
                val current = (eventState.value as Data<*>).value as ObjectEventPagingV2Response?
                val events = current?.events
                cachedFirstEvent = if (events != null) Va.m_2.b0(events) as ObjectEventV2? else null
                composer.h0(cachedFirstEvent)
            }
            val firstEvent = cachedFirstEvent as ObjectEventV2?
            var cachedDialog = com.mapbox.maps.extension.style.layers.a_2.k(composer, false, -231131953)
            val policy = U_2.X
            if (cachedDialog == empty) {
                cachedDialog = E0.q_2.N(false, policy)
                composer.h0(cachedDialog)
            }
            val dialogVisible = cachedDialog as Z_2
            var cachedExpanded = com.mapbox.maps.extension.style.layers.a_2.k(composer, false, -231131878)
            if (cachedExpanded == empty) {
                cachedExpanded = E0.q_2.N(false, policy)
                composer.h0(cachedExpanded)
            }
            val expandedState = cachedExpanded as Z_2
            composer.s(false)
            val actionHandler = com.bumptech.glide.c.C(viewModel, eventId, navHostController, "event_action", true, composer)
            val currentResponse = (eventState.value as Data<*>).value as ObjectEventPagingV2Response?
            composer.W(-231131585)
            val categoryChanged = composer.g(currentResponse)
            var cachedCategory = composer.M()
            // The category is looked up only when the data reports isSuccess. It is the first
            // CategoryData entry whose categoryId equals the first event's non-null categoryId, so
            // an event with categoryId 5 matches the entry with categoryId 5. A failed load, a
            // missing event, a null id or no match gives null.
            if (categoryChanged || cachedCategory == empty) {
                val found: CategoryData?
                if ((eventState.value as Data<*>).isSuccess) {
                    found = CategoryData.entries.toTypedArray().firstOrNull { entry ->
                        val latest = (eventState.value as Data<*>).value as ObjectEventPagingV2Response?
                        val events = latest?.events
                        val latestEvent = if (events != null) Va.m_2.b0(events) as ObjectEventV2? else null
                        var matches = false
                        if (latestEvent != null) {
                            val categoryId = latestEvent.categoryId
                            matches = categoryId != null && entry.categoryId == categoryId
                        }
                        matches
                    }
                } else {
                    found = null
                }
                composer.h0(found)
                cachedCategory = found
            }
            val category = cachedCategory as CategoryData?
            composer.s(false)
            val noInputs = arrayOf<Any?>()
            val stateKey = eventId.toString()
            composer.W(-231131137)
            // The confirm-dialog initializer is rebuilt only when showConfirmDialog changes, and
            // rememberSaved receives eventId as text for its key.
            val initialChanged = composer.h(showConfirmDialog)
            var cachedInit = composer.M()
            if (initialChanged || cachedInit == empty) {
                cachedInit = H5_2(showConfirmDialog, 1)
                composer.h0(cachedInit)
            }
            val initConfirm = cachedInit as hb.a_2
            composer.s(false)
            val confirmDialogVisible = rememberSaved(noInputs, null, stateKey, initConfirm, composer, 2) as Z_2
            val unit = o_2.a
            composer.W(-231131024)
            // The load effect is recreated when viewModel or eventId changes, then passed to
            // E0.q_2.d together with o_2.a.
            val loadChanged = composer.g(viewModel) or composer.e(eventId)
            var cachedLoad = composer.M()
            if (loadChanged || cachedLoad == empty) {
                cachedLoad = R9.a_2(viewModel, eventId, null)
                composer.h0(cachedLoad)
            }
            val loadEffect = cachedLoad as hb.e_2
            composer.s(false)
            E0.q_2.d(composer, loadEffect, unit)
            val actionResult = actionState.value as Data<*>
            val onActionResult = R9.b(viewModel, navHostController, null)
            var galleryCount: Int? = null
            Ia.DataStateEffect.Observe(actionResult, onActionResult, false, composer, 72, 4)
            val dialogShown = dialogVisible.value as Boolean
            composer.W(-231130771)
            var cachedDismiss = composer.M()
            if (cachedDismiss == empty) {
                // The dismiss handler depends only on dialogVisible, so it is built once and never
                // rebuilt.
                cachedDismiss = x0_2(dialogVisible, 20)
                composer.h0(cachedDismiss)
            }
            val onDismiss = cachedDismiss as hb.a_2
            composer.s(false)
            G5.t_2.c(dialogShown, onDismiss, composer, 48, 0)
            // galleryCount stays null when there is no first event or it has no gallery, so the
            // layout receives null rather than 0.
            if (firstEvent != null) {
                val gallery = firstEvent.gallery
                if (gallery != null) {
                    galleryCount = gallery.size
                }
            }
            composer.W(-231130600)
            val galleryChanged = composer.g(viewModel) or composer.e(eventId)
            var cachedGalleryClick = composer.M()
            if (galleryChanged || cachedGalleryClick == empty) {
                cachedGalleryClick = R9.c(viewModel, eventId, 0)
                composer.h0(cachedGalleryClick)
            }
            val onGalleryClick = cachedGalleryClick as hb.a_2
            composer.s(false)
            g_2.a(
                null, galleryCount, eventId, onGalleryClick,
                M0.f_2.b(composer, 122299654, F0_2(title, firstEvent, event, navHostController, eventId, viewModel, userState, dialogVisible)),
                M0.f_2.b(
                    composer, 1241533358,
                    R9.f_2(firstEvent, navHostController, category, actionHandler, title, dialogVisible, viewModel, eventId, actionState, userState, expandedState, locationState, eventState),
                ),
                null, composer, 221184,
            )
            com.bumptech.glide.c.c(actionHandler, composer, 8)
            // The confirm dialog appears only when its saved flag is true and the event data
            // reports isSuccess; a null title is shown as an empty string.
            if (confirmDialogVisible.value as Boolean && (eventState.value as Data<*>).isSuccess) {
                composer.W(-231126854)
                val visibilityChanged = composer.g(confirmDialogVisible)
                var cachedClose = composer.M()
                if (visibilityChanged || cachedClose == empty) {
                    cachedClose = x0_2(confirmDialogVisible, 22)
                    composer.h0(cachedClose)
                }
                val onClose = cachedClose as hb.a_2
                composer.s(false)
                G5.t_2.f(
                    onClose, G5.t_2.R(2131886258, composer), title ?: "",
                    J1.f_2(scope, confirmDialogVisible, viewModel, event, navHostController, 2), composer, 0,
                )
            }
            // When w() returns a scope, its d field receives a Y2_2 built from every original
            // argument, including changed.
            val restartScope = composer.w()
            if (restartScope != null) {
                restartScope.d = Y2_2(navHostController, viewModel, eventId, title, systemUiController, showConfirmDialog, changed, 2)
            }
        }

        @JvmStatic
        fun EventListItem(
            controller: Q9.EventListController,
            navHostController: V3.B_2,
            event: ObjectEventV2,
            category: CategoryData?,
            userModel: R9.UserViewModel,
            mapModel: R9.MapViewModel,
            fromFavourites: Boolean,
            location: Location?,
            composer: p_2,
            changed: Int,
        ) {
            composer.X(302398363)
            // The Context comes from the composer local P_2.b and is cast, so a value of another
            // type there throws ClassCastException.
            val context = composer.l(P_2.b) as Context
            // The flags mask keeps bits 1 to 3 and 10 to 12 of changed and adds the constant
            // 0x6240. For example, changed 0x1C0E becomes 0x7E4E.
            g_2.c(
                controller, navHostController, event.firstGalleryItem, category,
                M0.f_2.b(composer, 963821363, R9.j_2(event, context, controller, category, fromFavourites, mapModel, userModel, navHostController, location)),
                composer, (changed and 0xe) or 0x6240 or (changed and 0x1c00),
            )
            val restartScope = composer.w()
            if (restartScope != null) {
                restartScope.d = C0.r_2(controller, navHostController, event, category, userModel, mapModel, fromFavourites, location, changed)
            }
        }

        @JvmStatic
        fun CategoryTabs(categories: List<*>, selectedIndex: Int, onCategory: hb.e_2, composer: p_2, changed: Int) {
            composer.X(-1347019452)
            val modifierCompanion = Q0.j_2.a
            val fillWidth = androidx.compose.foundation.layout.c.a
            val scrollState = x5.j_2.B(composer)
            val rowModifier = jb.b.j(fillWidth, G5_2(false, scrollState, 3))
            composer.W(693286680)
            val measurePolicy = n0.Z_2.a(n0.h_2.a, Q0.a_2.f0, composer)
            composer.W(-1323940314)
            // The node is set up in a fixed order: new or reused node, chosen by composer.O; the
            // measure policy under l1.i_2.f; the local map under l1.i_2.e; then the compound key,
            // written when composer.O is set or M() differs from P. EmptyState repeats the same
            // sequence.
            val compoundKey = composer.P
            val localMap = composer.o()
            val constructor = l1.i_2.b
            val skippableContent = X_2.j(rowModifier)
            composer.Z()
            if (composer.O) {
                composer.n(constructor)
            } else {
                composer.k0()
            }
            E0.q_2.U(composer, l1.i_2.f, measurePolicy)
            E0.q_2.U(composer, l1.i_2.e, localMap)
            val setCompoundHash = l1.i_2.i
            if (composer.O || composer.M() != compoundKey) {
                com.mapbox.maps.extension.style.layers.a_2.t(compoundKey, composer, compoundKey, setCompoundHash)
            }
            com.mapbox.maps.extension.style.layers.a_2.u(0, skippableContent, D0_2(composer), composer, 2058660585)
            composer.W(1223098800)
            categories.forEachIndexed { index, item ->
                val category = item as Category
                val tabModifier = V5.b.p(modifierCompanion, u0.e_2.a)
                composer.W(1429134121)
                // Whether onCategory counts as changed is read from bits 10 to 12 of changed, and
                // composer.g is asked only when those bits do not settle it. Changed 0 gives 0xC00
                // after the xor, which is above 2048, so g decides; 0x800 gives true at once;
                // 0x400 gives false without asking.
                val callbackChanged =
                    (((changed and 0x1c00) xor 0xc00) > 2048 && composer.g(onCategory)) || (changed and 0xc00) == 2048
                val itemChanged = callbackChanged or composer.g(category) or composer.e(index)
                var cachedClick = composer.M()
                // Each item's click handler is cached and rebuilt when the callback, the category
                // or the index changes.
                if (itemChanged || cachedClick == l_2.a) {
                    cachedClick = v5_2(onCategory, category, index, 8)
                    composer.h0(cachedClick)
                }
                val onClick = cachedClick as hb.a_2
                composer.s(false)
                val textModifier = androidx.compose.foundation.layout.a_2.k(
                    androidx.compose.foundation.a_2.f(tabModifier, false, onClick, 7),
                    20, 8,
                )
                val name = category.name
                val style = Ja.AppTypography.labelStyle
                e5_2.b(
                    name, textModifier,
                    if (selectedIndex == index) Ja.AppColors.palette.textPrimary else Ja.AppColors.palette.textSecondary,
                    0L, null, 0L, null, E1.i_2(3), 0L, 0, false, 0, 0,
                    null, style, composer, 0, 1572864, 65016,
                )
            }
            com.mapbox.maps.extension.style.layers.a_2.v(composer, false, false, true, false)
            composer.s(false)
            val restartScope = composer.w()
            if (restartScope != null) {
                restartScope.d = G9.g_2(modifierCompanion, categories, selectedIndex, onCategory, changed)
            }
        }

        @JvmStatic
        fun EmptyState(modifier: Q0.m_2, onAction: hb.a_2, composer: p_2, changed: Int) {
            composer.X(-591072770)
            // Bits 1 and 2 of dirty are always set. When the caller left bits 4 to 6 at 0,
            // composer.i(onAction) chooses between 32 (changed) and 16 (unchanged).
            var dirty = changed or 6
            if ((changed and 0x70) == 0) {
                dirty = dirty or if (composer.i(onAction)) 32 else 16
            }
            val usedModifier: Q0.m_2
            // Example: changed 0 with an unchanged onAction gives dirty 22, and 22 and 0x5B is 18,
            // so the body is skipped if composer.E() also holds. A changed onAction gives dirty
            // 38, which masks to 2, so the body runs.
            if ((dirty and 0x5b) == 18 && composer.E()) {
                composer.Q()
                // On the skip path, the caller's modifier is kept for the restart scope; on the
                // drawing path, usedModifier becomes Q0.j_2.a instead.
                usedModifier = modifier
            } else {
                val modifierCompanion = Q0.j_2.a
                val columnModifier = jb.b.j(
                    androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.c.b,
                        (composer.l(O_2.a) as M_2).a(), W0.G_2.a,
                    ),
                    n0.D_2(3, 13),
                )
                val alignment = Q0.a_2.j0
                composer.W(-483455358)
                val measurePolicy = n0.s_2.a(n0.h_2.c, alignment, composer)
                composer.W(-1323940314)
                val compoundKey = composer.P
                val localMap = composer.o()
                val constructor = l1.i_2.b
                val skippableContent = X_2.j(columnModifier)
                composer.Z()
                if (composer.O) {
                    composer.n(constructor)
                } else {
                    composer.k0()
                }
                E0.q_2.U(composer, l1.i_2.f, measurePolicy)
                E0.q_2.U(composer, l1.i_2.e, localMap)
                val setCompoundHash = l1.i_2.i
                if (composer.O || composer.M() != compoundKey) {
                    com.mapbox.maps.extension.style.layers.a_2.t(compoundKey, composer, compoundKey, setCompoundHash)
                }
                com.mapbox.maps.extension.style.layers.a_2.u(0, skippableContent, D0_2(composer), composer, 2058660585)
                m0_2.d(composer, androidx.compose.foundation.layout.c.e(modifierCompanion, Ja.Dimens.topSpace))
                g_2.h(
                    app.compose.valueOf(composer) { androidx.compose.ui.res.painterResource(2131231010) }, null, androidx.compose.foundation.layout.c.m(modifierCompanion, 96),
                    null, null, 0.0f, null, composer, 440, 120,
                )
                val titleText = G5.t_2.R(2131886580, composer)
                val titleStyle = Ja.AppTypography.titleStyle
                val fillWidth = androidx.compose.foundation.layout.c.a
                val horizontalPadding = Ja.Dimens.horizontalPadding
                e5_2.b(
                    titleText, androidx.compose.foundation.layout.a_2.l(fillWidth, horizontalPadding, 0.0f, 2),
                    Ja.AppColors.palette.textPrimary, 0L, null, 0L, null,
                    E1.i_2(3), 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 1572864, 65016,
                )
                m0_2.d(composer, r_2.H(modifierCompanion, 1.0f))
                val buttonText = G5.t_2.R(2131886579, composer)
                val buttonModifier = androidx.compose.foundation.layout.a_2.l(modifierCompanion, horizontalPadding, 0.0f, 2).b(fillWidth)
                usedModifier = modifierCompanion
                // Shifting dirty left by 3 and masking with 0x380 moves the onAction bits from
                // positions 4 to 6 up to 7 to 9 for the button call. For example, dirty 22 becomes
                // 128.
                a.a_2.h((dirty shl 3) and 0x380, 8, composer, buttonModifier, onAction, buttonText, false)
                m0_2.d(composer, androidx.compose.foundation.layout.c.e(usedModifier, Ja.Dimens.bottomSpace))
                // These four s calls follow the four openings made above (the two W calls, Z and
                // u); keep the counts in step if the layout is changed.
                composer.s(false)
                composer.s(true)
                composer.s(false)
                composer.s(false)
            }
            val restartScope = composer.w()
            if (restartScope != null) {
                // The restart scope receives an Aa.a_2 built from usedModifier, onAction and the
                // original changed flags.
                restartScope.d = Aa.a_2(usedModifier, onAction, changed)
            }
        }
    }
}
