// Second copies of library code (javap; see README): AbstractResolvableFuture$AtomicHelper, DragAndDropNodeKt.contains, ConfigurationKt.createDefaultExecutor, DataMigrationInitializer.runMigrations, CallbackToFutureAdapter.getFuture, rememberLauncherForActivityResult, rememberSaveableStateHolder.
package app.common.util

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import app.compose.ComposeRuntime
import app.compose.Composer
import app.compose.ComposerEmpty
import app.compose.DisposableEffectHolder
import app.concurrent.Completer
import app.concurrent.FutureResolver
import app.concurrent.ResolvableFuture
import app.concurrent.SafeFuture
import app.context.ContextElement
import app.context.ContextFolds
import app.context.ContextKey
import app.context.EmptyExecutionContext
import app.context.ExecutionContext
import app.contract.ActivityContract
import app.datastore.DataUpdater
import app.datastore.MigrationLambda
import app.errors.Errors
import app.functional.ModifierNode
import app.future.FutureBase
import app.future.Listener
import app.future.Waiter
import app.geometry.Offsets
import app.input.PointerNode
import app.material.LauncherRegistration
import app.measure.LayoutFunctions
import app.functional.NodeCoordinator
import app.node.NodeUtils
import app.platform.AndroidVersion
import app.platform.locals.AndroidLocals
import app.registry.RegistryOwner
import app.result.LauncherHolder
import app.result.LauncherKeys
import app.result.LocalRegistryOwner
import app.result.ManagedLauncher
import app.saveable.Saveables
import app.stateholder.HolderInit
import app.stateholder.RegistryLocal
import app.stateholder.SaveableRegistry
import app.stateholder.StateHolder
import app.util3.ThrowableSuppressionKt
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.math.max
import kotlin.math.min
import app.compose.ComposeRuntime
import app.compose.ComposerEmpty
import app.compose.MutableIntState
import app.compose.NodeUpdater
import app.compose.ScopedCoroutineHolder
import app.compose.lambda.ComposableLambdas
import app.flow.DataFlow
import app.functional.AlignmentCompanion
import app.hosted.HostedSystemBarsEffect
import app.layout.Arrangements
import app.layout.BoxPolicies
import app.layout.ColumnPolicies
import app.layout.InnerPadding
import app.layoututil.LayoutHelpers
import app.main.MainViewModel
import app.material.AppScaffold
import app.measure.LayoutFunctions
import app.node.NodeCallbacks
import app.pager.PagerStates
import app.paging.PagingCollectors
import app.saveable.Saveables
import app.shared.AppLocals
import app.shared.TopBarContent
import app.theme.ThemeUtils
import app.transition.Transitions
import app.ui.parts.GroupEnds

/**
 * Declares the atomic steps a future needs on its listener list, its result value and its waiter
 * stack; the companion holds static helpers on other runtime types that share no state with these
 * members.
 */
abstract class AppUtilsLibrary {

    /**
     * Swaps the future's listener field from expect to update in one atomic step, and returns
     * whether the swap took place, which is false when another thread changed the field first.
     */
    abstract fun compareAndSetListeners(future: FutureBase, expect: Listener?, update: Listener?): Boolean

    /**
     * Same contract for the future's value field: it returns false, and changes nothing, if the
     * field no longer holds expect.
     */
    abstract fun compareAndSetValue(future: FutureBase, expect: Any?, update: Any?): Boolean

    /**
     * Same contract for the head of the future's waiter stack.
     */
    abstract fun compareAndSetWaiters(future: FutureBase, expect: Waiter?, update: Waiter?): Boolean

    /**
     * Plain write of a waiter's next link, with no compare step.
     */
    abstract fun setNextWaiter(waiter: Waiter, next: Waiter?)

    /**
     * Plain write of the thread a waiter records; passing null clears it.
     */
    abstract fun setWaiterThread(waiter: Waiter, thread: Thread?)

    /**
     * The members of the AppUtils facade that are merged copies of library internals, which no
     * public API reaches and nothing in the app calls; left out of the build (see README):
     * concurrent-futures' AbstractResolvableFuture atomic helper and CallbackToFutureAdapter,
     * ui's pointer hit test on LayoutNode, WorkManager's default executor, DataStore's migration
     * runner, activity-compose's rememberLauncherForActivityResult and saveable's
     * rememberSaveableStateHolder. Kotlin's addSuppressed and CoroutineContext.Element defaults
     * and ui's resources() are built in AppUtils.kt, on the public API.
     */
    companion object {
        @JvmStatic
        fun isPointerInBounds(node: PointerNode, position: Long): Boolean {
            var isInBounds = false

            // A detached node counts as outside without its layout being read, because
            // requireLayoutNode and the coordinator are reached only on attached nodes.
            val attached = (node as ModifierNode).node.isAttached
            if (attached) {
                val coordinator = NodeUtils.requireLayoutNode(node).nodes.outerCoordinator as NodeCoordinator
                if (coordinator.tail.isAttached) {
                    // measuredSize packs the width into the high 32 bits and the height into the
                    // low 32 bits, which the bottom and right edges below unpack.
                    val size = coordinator.measuredSize
                    val positionInRoot = LayoutFunctions.positionInRoot(coordinator)

                    val left = Offsets.x(positionInRoot)
                    val top = Offsets.y(positionInRoot)
                    val bottom = (size and 0xffffffffL).toInt() + top
                    val pointerX = Offsets.x(position)

                    // Both edges are inclusive. Example: width 100, height 50 and a root position
                    // of (10, 20) accept x from 10 to 110 and y from 20 to 70, so a pointer at
                    // (110, 70) is inside.
                    if (left <= pointerX && pointerX <= (size shr 32).toInt() + left) {
                        val pointerY = Offsets.y(position)
                        if (top <= pointerY && pointerY <= bottom) {
                            isInBounds = true
                        }
                    }
                }
            }
            return isInBounds
        }

        @JvmStatic
        fun newBoundedThreadPool(factoryOption: Boolean): ExecutorService {
            val ThreadFactory = app.work.DefaultThreadFactory(factoryOption)
            // The pool size is the processor count minus one, kept between 2 and 4. With 8
            // processors, min(7, 4) gives 4 threads. With 2 processors, min(1, 4) is 1 and max
            // lifts it to 2. A single processor also gives 2.
            val newFixedThreadPool = Executors.newFixedThreadPool(
                Math.max(2, Math.min(Runtime.getRuntime().availableProcessors() - 1, 4)), ThreadFactory
            )
            return newFixedThreadPool
        }

        // Runs the migrations, then every collected clean-up; clean-up failures are thrown together at the end
        @JvmStatic
        suspend fun forEachSuspend(migrations: List<*>, api: DataUpdater) {
            val cleanUps = ArrayList<suspend () -> Any?>()
            // The empty cleanUps list goes into MigrationLambda, so the loop below runs whatever
            // clean-ups were added during updateData. If updateData throws, no clean-up runs.
            api.updateData(MigrationLambda(migrations, cleanUps, null))
            var failure: Throwable? = null
            for (cleanUp in cleanUps) {
                try {
                    cleanUp()
                } catch (exception: Throwable) {
                    // The loop goes on after a failure so every clean-up gets its turn. The first
                    // throwable is the one rethrown, and each later one is attached to it as
                    // suppressed.
                    val firstFailure = failure
                    if (firstFailure == null) {
                        failure = exception
                    } else {
                        addSuppressedSafe(firstFailure, exception)
                    }
                }
            }
            if (failure != null) {
                throw failure
            }
        }

        @JvmStatic
        fun futureFromResolver(resolver: FutureResolver): SafeFuture {
            // The completer is fully wired before the resolver sees it: it gets its cancellation
            // future, then the returned future, then the resolver's class as the default tag.
            val completer = Completer()
            completer.cancellationFuture = ResolvableFuture()
            val future = SafeFuture(completer)
            completer.future = future
            completer.tag = resolver.javaClass
            try {
                // A non-null return from the resolver replaces the class as the tag, and null
                // keeps the class.
                val tag = resolver.attachCompleter(completer)
                if (tag != null) {
                    completer.tag = tag
                }
            } catch (exception: Exception) {
                // An Exception from the resolver fails the returned future, so the caller gets a
                // failed future instead of the throw. Throwables that are not Exceptions are not
                // caught here.
                future.delegate.setException(exception)
            }
            return future
        }

        @JvmStatic
        fun rememberResultLauncher(
            contract: ActivityContract,
            onResult: (Any?) -> Unit,
            composer: Composer
        ): ManagedLauncher {
            composer.startReplaceableGroup(-1408504823)
            ComposeRuntime.rememberUpdatedState(contract, composer)
            val currentOnResult = ComposeRuntime.rememberUpdatedState(onResult, composer)
            val key = Saveables.rememberSaveable(
                arrayOfNulls<Any>(0), null, null, LauncherKeys.keyFactory, composer, 6
            ) as String?
            val ownerLocal = LocalRegistryOwner.local
            composer.startReplaceableGroup(1418020823)
            // Takes the owner from the composition local first, and walks the context only when
            // that gives null.
            var registryOwner = composer.consume(ownerLocal) as RegistryOwner?
            if (registryOwner == null) {
                var context = composer.consume(AndroidLocals.localContext) as Context?
                // Walk the ContextWrapper chain up to the first registry owner
                while (true) {
                    // Unwraps ContextWrappers until one is itself an owner. Reaching a context
                    // that is not a wrapper ends the walk with null, which leads to the exception
                    // below.
                    if (context is ContextWrapper) {
                        if (context !is RegistryOwner) {
                            context = context.baseContext
                            continue
                        }
                    } else {
                        context = null
                    }
                    registryOwner = context as RegistryOwner?
                    break
                }
            }
            // Closes the owner lookup group opened above. Every startReplaceableGroup in this
            // method has a matching endGroup in nesting order.
            composer.endGroup(false)
            if (registryOwner == null) {
                throw IllegalStateException("No ActivityResultRegistryOwner was provided via LocalActivityResultRegistryOwner")
            }
            val registry = registryOwner.registry

            composer.startReplaceableGroup(-1672765924)
            var holder = composer.rememberedValue()
            val empty = ComposerEmpty.empty
            // The holder is created on the first composition only and reused after that, so the
            // launcher and each registration share one holder.
            if (holder === empty) {
                holder = LauncherHolder()
                composer.updateRememberedValue(holder)
            }
            val launcherHolder = holder as LauncherHolder
            var launcher = com.mapbox.maps.extension.style.layers.a_2.k(composer, false, -1672765850)
            // When the slot read just above yields the empty marker, a new ManagedLauncher is
            // built around the shared holder and remembered.
            if (launcher === empty) {
                launcher = ManagedLauncher(launcherHolder)
                composer.updateRememberedValue(launcher)
            }
            val managedLauncher = launcher as ManagedLauncher
            composer.endGroup(false)

            composer.startReplaceableGroup(-1672765582)
            // The non-short-circuit or calls changed on every value in each composition, so the
            // composer reads the same slots in the same order every time.
            val invalid = composer.changed(launcherHolder) or composer.changed(registry) or
                    composer.changed(key) or composer.changed(contract) or composer.changed(currentOnResult)
            var registration = composer.rememberedValue()
            // The registration is rebuilt on the first composition, or when the holder, registry,
            // key, contract or updated callback state changes.
            if (invalid || registration === empty) {
                val newRegistration = LauncherRegistration(launcherHolder, registry, key, contract, currentOnResult, 5)
                composer.updateRememberedValue(newRegistration)
                registration = newRegistration
            }
            @Suppress("UNCHECKED_CAST")
            val registerEffect = registration as (Any?) -> Any?
            composer.endGroup(false)

            composer.startReplaceableGroup(-1239538271)
            composer.startReplaceableGroup(1618982084)
            // The effect holder is renewed when the registry, the key or the contract changes; a
            // change of callback alone does not renew it.
            val registryChanged = composer.changed(registry)
            val keyChanged = composer.changed(key) or registryChanged
            val effectInvalid = composer.changed(contract) or keyChanged
            val disposable = composer.rememberedValue()
            if (effectInvalid || disposable === empty) {
                composer.updateRememberedValue(DisposableEffectHolder(registerEffect))
            }
            composer.endGroup(false)
            composer.endGroup(false)
            composer.endGroup(false)
            return managedLauncher
        }

        @JvmStatic
        fun rememberStateHolder(composer: Composer): StateHolder {
            composer.startReplaceableGroup(15454635)
            // The holder is restored through StateHolder.saver when a saved one exists, and built
            // by HolderInit.factory otherwise.
            val holder = Saveables.rememberSaveable(
                arrayOfNulls<Any>(0), StateHolder.saver, null, HolderInit.factory, composer, 4
            ) as StateHolder
            // The parent registry is set again on every composition, so the holder always points
            // at the registry currently provided by RegistryLocal.
            holder.parentRegistry = composer.consume(RegistryLocal.local) as SaveableRegistry?
            composer.endGroup(false)
            return holder
        }

    }
}
