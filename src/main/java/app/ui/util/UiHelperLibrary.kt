/*
 * Gathers unrelated static helpers in one companion: running a coroutine block in place and
 * settling its job, checking a camera repository against the device's camera features, adding
 * pull-to-refresh nested scrolling, sorting key/value parameters between a Bundle and
 * OperationalParams, waiting in a producer until its channel closes, and two hand-written
 * composables. The three parameter writers all route a key through getParameterType, so they agree
 * on where it goes, and getParameterValue reads back from either side. Both composables open a
 * restart group, run or skip their body, close the group, and then set the scope's restart block
 * so a recomposition calls them again with the same arguments.
 */
package app.ui.util

import actions.GalleryClickAction
import actions.SaveWrapper
import android.animation.TimeInterpolator
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.View.FOCUS_DOWN
import android.view.View.FOCUS_LEFT
import android.view.View.FOCUS_RIGHT
import android.view.View.FOCUS_UP
import android.view.animation.AnimationUtils
import android.view.animation.Interpolator
import androidx.annotation.AttrRes
import boxes.BoxPolicies
import buffers.ByteBufferHelper
import cameracore.CameraInfoHandle
import cameracore.CameraValidationException
import cameraselect.LensSelector
import cameraselect.Logger
import clipping.ClipModifiers
import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.load.ImageHeaderParser.ImageType
import composition.Composers
import composition.MutableValueState
import composition.RuntimeFunctions
import composition.RuntimeObjects
import composition.ScopeHolder
import composition.SkipUpdater
import composition.UiComposer
import composition.ValueState
import content.ProviderContent
import corners.CornerShapes
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.oldv2app.GalleryItemV2
import ui.photoedit.DataEffects
import dataeffects.LauncherLambda
import dimens.Spacing
import display.DisplayChecks
import effects.ScopeFactory
import gallery.GalleryDataEffect
import gallery.GalleryItemAction
import gallery.GalleryStartEffect
import app.photo.edit.GalleryViewModel
import gallery.PreviewItem
import gallery.SelectionEffect
import galleryscaffold.ScaffoldRestart
import galleryscreen.GalleryRestart
import holders.ProviderRestart
import holders.RegistryLambda
import holders.SaveLambda
import holders.StateHolder
import imagecompose.ImageLocals
import imagecompose.RemoteImageRestart
import imageloading.ImageLoaderApi
import imageloading.ImageLoaders
import imageparsing.HeaderParser
import imagestream.PooledBufferedInputStream
import interpolation.Interpolators
import itemlist.ItemListContent
import itemlist.ItemListLoadEffect
import itemlist.ItemListTopBar
import itemlist.ItemListViewModel
import java.io.IOException
import java.io.InputStream
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.Locale
import jobs.CancellableHandle
import jobs.CompletedWithError
import jobs.JobKey
import jobs.JobStates
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.math.abs
import lambdas.ComposableContent
import lambdas.ComposableLambdas
import layouts.ImageScale
import layouts.ImageScales
import layouts.LayoutMaterializer
import listeners.CloseCallback
import menu.MenuItems
import modifiers.Alignments
import modifiers.EmptyModifier
import modifiers.UiModifier
import nodes.NodeLambda
import nodes.NodeSetters
import pathdata.PathData
import platform.ModifierChains
import platform.PlatformLocals
import pooling.BytePool
import previewrestart.PreviewRestart
import producers.ProducerChannel
import producers.ProducerJob
import refresh.GroupEnder
import refresh.RefreshConnection
import refresh.RefreshState
import resources.ResourceStrings
import resumers.CloseResumer
import routes.MainGraph
import routing.RouteController
import saveable.SaveableLocals
import saveable.SaveableRegistry
import saveable.Savers
import scopes.ScopedCoroutine
import sdkinfo.PlatformInfo
import shapepaths.ShapeOutline
import shared.BitmapImage
import shared.OperationalParams
import shared.ParamGroup
import snapshots.StateItemList
import support.Helpers
import app.state.SystemBarsController
import urlimage.UrlImage
import widgets.ClickHandler
import widgets.GalleryContent
import widgets.IconView
import widgets.ItemsScreenRestart
import widgets.Palette
import widgets.PaletteLocals
import widgets.RefreshLambda
import widgets.ScaffoldLayout
import widgets.ScreenLambda

abstract class UiHelper {

    /**
     * Subclasses supply this path builder; it takes an outline and two float arguments, and
     * nothing in this class calls it.
     */
    abstract fun buildPath(outline: ShapeOutline, first: Float, second: Float)

    companion object {

        @JvmStatic
        fun invokeCoroutineBlock(
            scope: ScopedCoroutine,
            receiver: ScopedCoroutine,
            block: (Any?, Any?) -> Any?,
        ): Any? {
            // Runs the block at once, on the caller's thread, with scope as its completion; a
            // throw becomes a CompletedWithError state instead of escaping, so it is settled like
            // any other result.
            val result = try {
                block(receiver, scope)
            } catch (t: Throwable) {
                CompletedWithError(t, false)
            }
            // Starts as the suspended marker, so a block that suspended, or a job still waiting on
            // children, returns COROUTINE_SUSPENDED and is resumed later through the scope.
            var outcome: Any? = COROUTINE_SUSPENDED
            if (result !== outcome) {
                // Tries to complete the job with the block's value; this only succeeds once, and
                // the state it returns says whether child jobs still have to finish.
                val state = scope.makeCompletingOnce(result)
                if (state !== JobStates.completingWaitingChildren) {
                    // A failed outcome, whether thrown by the block or recorded on the job, is
                    // rethrown to the caller rather than returned.
                    if (state is CompletedWithError) {
                        throw state.cause
                    }
                    // Otherwise the finished state is unboxed into the plain value that the block
                    // produced.
                    outcome = JobStates.unbox(state)
                }
            }
            return outcome
        }

        @JvmStatic
        @Throws(CameraValidationException::class)
        fun verifyCameraLensFacing(
            context: Context,
            cameraRepository: CameraRepository,
            availableCamerasSelector: LensSelector?,
        ) {
            // Reads the lens facing the selector asks for; a null selector leaves it null, which
            // means both cameras are checked below.
            val lensFacingInteger = try {
                if (availableCamerasSelector == null) {
                    null
                } else {
                    val lensFacing = availableCamerasSelector.lensFacing()
                    // A selector that names no lens facing skips the whole check with only a
                    // warning.
                    if (lensFacing == null) {
                        Logger.warning(
                            "CameraValidator",
                            "No lens facing info in the availableCamerasSelector, " +
                                "don't verify the camera lens facing."
                        )
                        return
                    }
                    lensFacing
                }
            } catch (e: IllegalStateException) {
                Logger.warningWithCause(
                    "CameraValidator",
                    "Cannot get lens facing from the availableCamerasSelector don't verify the " +
                        "camera lens facing.",
                    e
                )
                return
            }
            Logger.debug(
                "CameraValidator",
                "Verifying camera lens facing on ${Build.DEVICE}, " +
                    "lensFacingInteger: $lensFacingInteger"
            )

            val packageManager = context.packageManager
            try {
                // The back camera is required only when the device declares a camera feature and
                // the selector is absent or asks for facing 1; the !! holds because a present
                // selector always yields a non-null facing here.
                if (packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA) &&
                    (availableCamerasSelector == null || lensFacingInteger!! == 1)
                ) {
                    val backCameras = LensSelector.backCamera.filter(cameraRepository.cameras()).iterator()
                    // An empty filter result fails require with IllegalArgumentException, which
                    // the catch below turns into CameraValidationException.
                    require(backCameras.hasNext()) { "No available camera can be found" }
                    backCameras.next() as CameraInfoHandle
                }
                // Same test for the front camera, which is required when the front-camera feature
                // is declared and the selector is absent or asks for facing 0.
                if (packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT) &&
                    (availableCamerasSelector == null || lensFacingInteger!! == 0)
                ) {
                    val frontCameras = LensSelector.frontCamera.filter(cameraRepository.cameras()).iterator()
                    require(frontCameras.hasNext()) { "No available camera can be found" }
                    frontCameras.next() as CameraInfoHandle
                }
            } catch (e: IllegalArgumentException) {
                // Logs the repository's cameras before the exception is raised, so the failure
                // shows what the device actually offered.
                Logger.error("CameraValidator",
                    "Camera LensFacing verification failed, existing cameras: " +
                        "${cameraRepository.cameras()}"
                )
                throw CameraValidationException("Expected camera missing from device.", e)
            }
        }


        @JvmStatic
        fun UiModifier.applyPullNestedScroll(state: RefreshState): UiModifier {
            // Chains a nested-scroll element onto this modifier; it carries a RefreshConnection
            // built from the state's onPull and onRelease, so nested scroll events reach the
            // refresh state.
            val empty = EmptyModifier.instance
            val onPull = state::onPull
            val onRelease = state::onRelease
            return ModifierChains.chain(
                this,
                ModifierChains.chain(
                    empty,
                    androidx.compose.ui.input.nestedscroll.a_2.a(empty, RefreshConnection(onPull, 0, onRelease), null)
                )
            )
        }

        @JvmStatic
        fun putParameter(key: String, value: String, bundle: Bundle, iapParameters: OperationalParams) {
            val group = ParamGroup.IAPParameters
            // Type 1 goes to the bundle only, 2 to the IAP parameters only, 3 to both; any other
            // value stores nothing.
            when (getParameterType(key)) {
                1 -> bundle.putCharSequence(key, value)
                2 -> iapParameters.addParameter(group, key, value)
                3 -> {
                    iapParameters.addParameter(group, key, value)
                    bundle.putCharSequence(key, value)
                }
            }
        }

        @JvmStatic
        fun putParameterAndReturn(
            key: String,
            value: String,
            bundle: Bundle?,
            iapParameters: OperationalParams?,
        ): Pair<Bundle?, OperationalParams?> {
            val group = ParamGroup.IAPParameters
            var safeBundle = bundle
            var safeIapParameters = iapParameters
            // Unlike putParameter, creates a Bundle or OperationalParams only when the key's type
            // needs one; for example, a type 1 key with both inputs null returns a new Bundle
            // holding the key and a null OperationalParams.
            when (getParameterType(key)) {
                3 -> {
                    safeIapParameters = safeIapParameters ?: OperationalParams()
                    safeBundle = safeBundle ?: Bundle()
                    safeIapParameters.addParameter(group, key, value)
                    safeBundle.putCharSequence(key, value)
                }
                2 -> {
                    safeIapParameters = safeIapParameters ?: OperationalParams()
                    safeIapParameters.addParameter(group, key, value)
                }
                1 -> {
                    safeBundle = safeBundle ?: Bundle()
                    safeBundle.putCharSequence(key, value)
                }
            }
            // The caller must use the returned pair, because new containers exist only in it.
            return Pair(safeBundle, safeIapParameters)
        }


        // 1: bundle only, 2: IAP parameters only, 3: both
        @JvmStatic
        fun getParameterType(parameter: String): Int {
            val group = ParamGroup.IAPParameters
            // The classification for the IAP group is a pair of key sets: the first holds keys
            // kept out of the bundle, the second keys written to both sides.
            val classifications = OperationalParams.classifications
            val dontPutIntoBundle = (classifications[group] as Pair<*, *>?)?.first as Set<*>?
            val putIntoBoth = (classifications[group] as Pair<*, *>?)?.second as Set<*>?
            return when {
                // The first set is checked first, so a key in both sets counts as 2; a key in
                // neither set, or a missing classification, falls back to 1.
                dontPutIntoBundle?.contains(parameter) == true -> 2
                putIntoBoth?.contains(parameter) == true -> 3
                else -> 1
            }
        }

        @JvmStatic
        fun getParameterValue(key: String, bundle: Bundle?, iapParameters: OperationalParams?): Any? {
            val group = ParamGroup.IAPParameters
            // Looks up the key only when the IAP parameters hold a map for the group.
            val operationalValue = if (iapParameters != null && iapParameters.values.containsKey(group)) {
                (iapParameters.values[group] as Map<*, *>?)?.get(key)
            } else {
                null
            }
            val customValue = bundle?.getCharSequence(key)
            // The IAP value wins over the bundle's, so a key stored on both sides is read from the
            // IAP parameters; the bundle value is used only when that one is null.
            return operationalValue ?: customValue
        }

        @JvmStatic
        suspend fun awaitCloseProducer(scope: ProducerChannel, onClose: CloseCallback) {
            // Must run in the producer's own coroutine: the job in the current context has to be
            // the scope itself, otherwise check throws IllegalStateException.
            check(coroutineContext[JobKey.key] === scope) {
                "awaitClose() can only be invoked from the producer context"
            }
            try {
                // Suspends on a cancellable continuation that the producer's close handler
                // resumes; getResult returns at once if it was already resumed, otherwise it marks
                // the call suspended.
                suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
                    val cancellable = CancellableHandle(1, Helpers.intercepted(continuation))
                    cancellable.initCancellability()
                    (scope as ProducerJob).invokeOnClose(CloseResumer(cancellable, 1))
                    cancellable.getResult()
                }
            } finally {
                // Runs in finally, so onClose fires whether the channel closed normally or the
                // wait was cancelled.
                onClose.invoke()
            }
        }

        @JvmStatic
        fun saverOf(save: (Any?, Any?) -> Any?, restore: (Any?) -> Any?): MergedLambda {
            val wrappedSave = SaveWrapper(save)
            val autoSaver = Savers.autoSaver
            // Wraps save and passes restore unchanged in one MergedLambda with kind 16, the same
            // pairing ProvideStateHolder builds for rememberSaveable.
            return MergedLambda(wrappedSave, 16, restore)
        }

        @JvmStatic
        fun ProvideStateHolder(content: ComposableContent, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(674185128)
            // Skips the body when the composer is skipping and the changed flags have only bit 2
            // set among the bits of 0xb.
            if ((changed and 0xb) == 2 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                val registryLocal = SaveableLocals.registry
                // Reads the enclosing saveable registry, which may be null at the root.
                val registry = composer.consume(registryLocal) as SaveableRegistry?
                val inputs = arrayOf<Any?>(registry)
                val save = SaveLambda.instance
                val restore = RegistryLambda(registry, 1)
                val autoSaver = Savers.autoSaver
                // The holder is remembered and saved through the outer registry and keyed on it,
                // so a different outer registry gives a new holder.
                val holder = ComposeSupportCalls.rememberSaveable(
                    inputs,
                    MergedLambda(save, 16, restore),
                    null,
                    NodeLambda(registry, 4),
                    composer,
                    4,
                ) as StateHolder
                // Provides the holder under the same registry local, so saveable state inside
                // content registers with the holder rather than directly with the outer registry.
                RuntimeFunctions.provideLocal(
                    registryLocal.provides(holder),
                    ComposableLambdas.remember(composer, 1863926504, ProviderContent(holder, 7, content)),
                    composer,
                    56,
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart block calls this function again with the same content and changed
                // flags when the scope is invalidated.
                scope.block = ProviderRestart(content, changed, 0)
            }
        }

        @JvmStatic
        fun RemoteImage(
            model: Any?,
            modifier: UiModifier,
            stateListener: ((Any?, Any?, Any?) -> Any?)?,
            content: ComposableContent,
            contentScale: ImageScale,
            composer: UiComposer,
            changedFlags: Int,
            changedExtra: Int,
            defaultMask: Int,
        ) {
            composer.startRestartGroup(1047090393)
            // Bit 8 of defaultMask marks the listener argument as defaulted, and in that case the
            // listener passed on is null.
            val listener = if ((defaultMask and 8) != 0) null else stateListener
            val extraWithoutListener = changedExtra and 0x1c00.inv()
            // An image loader provided through the composition local takes precedence over the
            // shared one.
            var imageLoader = composer.consume(ImageLocals.loader) as ImageLoaderApi?
            if (imageLoader == null) {
                val context = composer.consume(PlatformLocals.context) as Context
                var sharedLoader = ImageLoaders.instance
                // Double-checked locking: the shared loader is read again under the lock, so two
                // compositions racing here create only one loader.
                if (sharedLoader == null) {
                    // Lazily creates the shared loader once per process
                    synchronized(ImageLoaders.lock) {
                        sharedLoader = ImageLoaders.instance
                        if (sharedLoader == null) {
                            context.applicationContext
                            sharedLoader = Helpers.newImageLoader(context)
                            ImageLoaders.instance = sharedLoader
                        }
                    }
                }
                imageLoader = sharedLoader
            }
            // Repacks the caller's changed flags, shifted left by three bits, into the two flag
            // words that asyncImage expects, because its parameter order differs from this
            // function's.
            val shiftedFlags = changedFlags shl 3
            val shiftedExtra = extraWithoutListener shl 3
            ComposeSupportCalls.asyncImage(
                model, imageLoader, modifier, listener, content, contentScale, composer,
                (changedFlags and 0x70) or 0x208 or (shiftedFlags and 0x1c00) or (0xe000 and shiftedFlags) or
                    (0x70000 and shiftedFlags) or (0x380000 and shiftedFlags) or (0x1c00000 and shiftedFlags) or
                    (0xe000000 and shiftedFlags) or (shiftedFlags and 0x70000000),
                ((changedFlags shr 27) and 0xe) or (shiftedExtra and 0x70) or (shiftedExtra and 0x380) or
                    (shiftedExtra and 0x1c00),
            )
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // Restarts with the original listener and flags rather than recomputed ones, so
                // the defaulting and repacking are done again on every recomposition.
                scope.block = RemoteImageRestart(model, modifier, listener, content, contentScale, changedFlags, changedExtra, defaultMask, 0)
            }
        }

    }
}
