/*
 * Runs one of several one-argument callbacks, chosen by kind: toggling a sheet and launching a
 * job, tying an observer to a lifecycle, answering a camera request, submitting a form, following
 * a size change, filling a lazy list and scrolling a list. Each constructor stores four captured
 * values in first to fourth, and the order it uses must match the casts in the branch for its
 * kind. The fields never change after construction; the branches act through the shared state
 * holders, view models and scopes stored in them.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.ui.compose

import androidx.core.content.FileProvider
import ui.photoedit.VisibilityState
import app.result.ActivityResultHolder
import app.navigation.AppViewModel
import app.cache2.PasswordState
import app.cache2.ValidatorGroup as PasswordValidator
import java.io.File
import kotlin.jvm.internal.Lambda
import app.feed.PagingItems
import app.feed.snapshotState
import app.navigation2.NavController
import app.thread.CoroutineScopeHolder
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.a
import ui.photoedit.DisposableEffectHandler
import app.effects.LifecycleDisposer
import app.profiles.follow.ProfilesToFollowViewModel
import app.lists.LazyListScope
import app.pagingdata.PagerLayoutInfo
import app.pagingdata.itemCount
import app.profiles.MapropertiesForegroundColorCount
import app.lazydsl.LazyListDsl
import app.composables.ComposableContent
import app.home.ui.PagingItemLambda
import app.compose.AnimatableFloat
import app.compose.AnimatedIntState
import app.compose.update
import app.units.*
import app.units.packedSizeOf as PackedSize
import app.effects.DensityUtils
import app.pin.MapInsets as MapConfig
import app.lists.LazyColumnState
import app.coroutines.CoroutineLauncher
import app.dispatch.ReferenceDispatcher
import app.home.ListState
import app.scrolling.ScrollToItemJob
import runtime.MutableStateHolder as MutableState

/**
 * Several one-argument lambdas merged into one class; [kind] selects the body.
 */
class MultiStepLambda : Lambda<Any?>, Function1<Any?, Any?> {
    /**
     * Selects the body in invoke. What first to fourth hold depends on kind, so each branch casts
     * them to its own types.
     */
    @JvmField
    val kind: Int

    /**
     * A slot's type depends on kind, so a wrong kind leads to a failed cast in invoke rather than
     * a compile error.
     */
    @JvmField
    val first: Any?
    @JvmField
    val second: Any?
    @JvmField
    val third: Any?
    @JvmField
    val fourth: Any?

    constructor(
        topBar: PagingItems,
        bottomBar: NavController,
        scope: CoroutineScopeHolder,
        vm: ProfilesToFollowViewModel,
    ) : super(1) {
        // Matches branch 7: scope in first, navigation in second, view model in third, paging
        // items in fourth.
        kind = 7
        first = scope
        second = bottomBar
        third = vm
        fourth = topBar
    }

    constructor(density: Density, a: AnimatableFloat, b: AnimatableFloat, c: MutableState) : super(1) {
        // Matches branch 6: density, the x and y animatables, then the size state.
        kind = 6
        first = density
        second = a
        third = b
        fourth = c
    }

    /**
     * The caller picks kind; progress lands in fourth, not second.
     */
    constructor(density: Any?, progress: Any?, dismissed: Any?, expanded: Any?, kind: Int) : super(1) {
        this.kind = kind
        first = density
        second = dismissed
        third = expanded
        fourth = progress
    }

    /**
     * seed lands in fourth, build, diff and generation in first to third.
     */
    constructor(seed: Any?, build: Any?, diff: Any?, generation: Any?, kind: Int, ignored: Boolean) : super(1) {
        this.kind = kind
        first = build
        second = diff
        third = generation
        fourth = seed
    }

    /** Kind 0, a sheet toggled from a list's item, kind 2, a lifecycle observer added while an effect lasts, kind 3, the camera's permission answer, kind 4, a two-field form's submit, and kind 7, the follow suggestions' list (each suggestion's card, then the loading and error items), kind 6, two offsets kept inside a new size, and kind 9, a list scrolled to an item; the other kinds stand in MultiStepLambdaLibrary.kt (see build-excludes.txt). */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val index = (value as Number).toInt()
                val sheetVisible = fourth as MutableState
                // The visibility flips at once, before the launched job runs.
                sheetVisible.value = !(sheetVisible.value as Boolean)
                val sheetContent = second as SheetContent
                val listState = third as LazyColumnState
                val job = SheetToggleJob(sheetContent, listState, index, null)
                // The job receives the clicked index and runs in the captured scope.
                CoroutineLauncher.launch(first as CoroutineScopeHolder, null, 0, job, 3)
            }

            2 -> {
                val threadHolder = first as CoroutineScopeHolder
                val launch = third as Function1<Any?, Any?>
                val resume = second as Function1<Any?, Any?>

                val observer = DisposableEffectHandler(threadHolder, resume, launch)
                val activity = fourth as LifecycleOwner
                // The observer is registered on the owner's lifecycle through its a method.
                activity.lifecycle.a(observer)
                // The disposer is the branch's result and holds the same owner and observer.
                return LifecycleDisposer(activity, 0, observer)
            }

            3 -> {
                val success = value as Boolean
                val visibility = first as VisibilityState

                // Both flags are set before the result is checked, so the request counts as
                // handled even when success is false.
                visibility.requestedState.value = false
                visibility.handledState.value = true
                if (success) {
                    val viewModel = second as AppViewModel
                    val outputDirectory = viewModel.getTypeCacheDir(third as String)
                    // The name uses whole seconds; currentTimeMillis 1234567 gives
                    // "image_from_camera_1234.png".
                    val fileName = "image_from_camera_" + System.currentTimeMillis() / 1000L + ".png"
                    val file = File(outputDirectory, fileName)
                    file.createNewFile()
                    // The authority is the package name plus ".provider", and FileProvider only
                    // resolves it if a provider with that authority is declared.
                    val uri = FileProvider.getUriForFile(viewModel.appContext, viewModel.appContext.packageName + ".provider", file)
                    (fourth as ActivityResultHolder).launch(uri)
                }
            }

            4 -> {
                val valid = first as PasswordValidator
                // Only when every validator passes does the callback get both texts, first state
                // then second; otherwise enableAll runs and the callback is not called.
                if (valid.allValid()) {
                    val callback = fourth as Function2<Any?, Any?, Any?>
                    val firstState = second as PasswordState
                    val secondState = third as PasswordState
                    callback.invoke(firstState.text.value, secondState.text.value)
                } else {
                    valid.enableAll()
                }
            }

            6 -> {
                val targetSize = (value as PackedSize).packed

                val extraColorCount = MapConfig.horizontalInset
                // The packed size holds the width in the high 32 bits and the height in the low 32 bits.
                val newWidth = (targetSize shr 32).toInt()
                // Example: a packed value with 100 in the high word and 50 in the low word gives
                // width 100 and height 50.
                val newHeight = (targetSize and 0xffffffffL).toInt()

                val density = first as Density
                // The horizontal inset goes through DensityUtils, the vertical one through
                // density.toPx; width 100 and an inset of 16 px give an x target of 84.
                val xOffset = newWidth - DensityUtils.insetToPx(density, extraColorCount)
                (second as AnimatableFloat).update(xOffset)

                val yOffset = newHeight - density.toPx(MapConfig.verticalInset)
                (third as AnimatableFloat).update(yOffset)

                val animatedIntSize = fourth as MutableState
                // The new size is stored only after both offsets are updated.
                animatedIntSize.value = PackedSize(targetSize)

                return Unit
            }

            7 -> {
                val scope = value as LazyListScope
                val mapConfig = fourth as PagingItems

                val horizontalPagerState = mapConfig.snapshotState.value as PagerLayoutInfo
                // The count is read from the snapshot when the list is built, so the list is
                // rebuilt when that snapshot changes.
                val pagerCount = horizontalPagerState.itemCount()

                val repository = third as ProfilesToFollowViewModel
                val threadScopeHolder = first as CoroutineScopeHolder
                val navController = second as NavController
                val mapForegroundColorCount =
                    MapropertiesForegroundColorCount(mapConfig, navController, threadScopeHolder, repository)
                // Items appear in call order: one card per counted entry first, then the mode 1
                // item, then the mode 3 item.
                LazyListDsl.items(
                    scope, pagerCount, null, ComposableContent(mapForegroundColorCount, true, 1573903848), 6
                )

                val iconCountItem = PagingItemLambda(mapConfig, 1)
                LazyListDsl.item(scope, ComposableContent(iconCountItem, true, 1180054033))

                val foregroundColorCount = PagingItemLambda(mapConfig, 3)
                LazyListDsl.item(scope, ComposableContent(foregroundColorCount, true, -822569286))
            }

            9 -> {
                val mapEntry = (value as Number).toInt()

                val itemColorInfo = fourth as ReferenceDispatcher
                val lifecycle = second as ListState
                val mapView = third as AnimatedIntState
                val entryCount = ScrollToItemJob(mapEntry, itemColorInfo, lifecycle, mapView, null)

                // The scroll job gets the index and runs in the captured scope.
                CoroutineLauncher.launch(first as CoroutineScopeHolder, null, 0, entryCount, 3)
            }
        }
        // Branches without their own return, and any kind not handled here, end with Unit.
        return Unit
    }
}
