/*
 * A two-argument lambda that does unrelated jobs, chosen by kind and acting on the object it
 * captured. Kinds 1, 7 and 23 draw composable content. Kinds 5, 6 and 17 pass snapshot change sets
 * to a registry or an observer. Kind 14 saves a state's value, and kind 19 folds one modifier
 * element into a chain. Kind 21 updates search bar hints, kind 22 tests an exit transition, and
 * 27, 28 and the else branch turn packed constraints into alignment offsets. Each kind casts
 * captured, p1 and p2 to the types it expects, so a kind paired with the wrong objects throws
 * ClassCastException.
 */
package app.dispatch

import app.animation.LazyAnimationState
import app.cache2.Invalid
import app.cache2.PasswordState
import app.collection.IdentitySet
import app.collections.CollectionUtils
import app.collections.ListUtils
import app.compose.Composer
import app.compose.ComposerEmpty
import app.compose.ComposerUtils
import app.compose.MutableState
import app.compose.MutationPolicy
import app.compose.RunningState
import app.compose.SkippableUpdater
import app.compose.StateHolderSet
import app.coroutine.AwaitingContinuation
import app.coroutine.ResumableContinuation
import app.debug.BodyContent
import app.debug.DebugLambda
import app.functional.ActionElement
import app.functional.AlignmentCompanion
import app.functional.BoxAlignment
import app.functional.Element
import app.functional.HorizontalAlignment
import app.functional.Modifier
import app.functional.ModifierCompanion
import app.functional.VerticalAlignment
import app.items.ItemProvider
import app.lambda.ComposableLambdaFactory
import app.layout.box.BoxLayout
import app.layout.node.LayoutNodeFactory
import app.map.helpers.LayoutUtils
import app.map.RouteNavigator
import app.observe.Observable
import app.overlay.DismissContent
import app.overlay.OverlayContent
import app.paging.HintPosition
import app.paging.HintRules
import app.paging.HintText
import app.paging.SearchBarHint
import app.profile.screen.RegistrationVisibilityContent
import app.profile.screen.VisibilitySingletons
import app.resources.ResourceLoader
import app.saveable.SaverHolder
import app.saveable.SaverScope
import app.scaffold.ScaffoldSingletons
import app.schedule.ScheduleLambda
import app.search.OffsetCallback
import app.search.ScreenLambda
import app.snapshot.ChangeObserver
import app.snapshot.Scoped
import app.snapshot.SnapshotState
import app.strings.StringResources
import app.tabs.CategoryTabs
import app.theme.appColors
import app.transition.ExitSpec
import app.ui.callbacks2.ScrollDirection
import app.ui.callbacks2.ScrollStateCaller
import app.ui.actions.ComposeUiNode
import app.ui.compose.ActionLambda
import app.ui.compose.ButtonComposable
import app.ui.compose.ComposableLambdaHolder
import app.ui.compose.ContentContainer
import app.ui.compose.IconComposable
import app.ui.compose.MaterialScaffold
import app.ui.compose.ScaffoldContent
import app.ui.compose.SheetContentHost
import app.ui.compose.TextHelper
import app.ui.compose.VisualsHolder
import app.unit.Direction
import app.unit.IntSizeValue
import app.unit.PackedSize
import cz.ixderen.arthur.data.model.Category
import cz.ixderen.arthur.data.model.local.Data

/**
 * UiActionLambda's kinds but 0, 2-4, 8-13, 15, 16, 18, 20 and 24-26, left out of the build (see
 * README): merged lambdas of library internals (the runtime's and foundation's collections,
 * continuations and lazy layout animations, ui's alignment and node setters, animation-core's
 * InfiniteTransition restart).
 */
class UiActionLambda(
    val captured: Any?,
    val kind: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * Kinds with no result return Unit. Kind 14 returns a new state or null, kind 22 a Boolean,
     * and the alignment kinds an IntSizeValue.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            1 -> {
                val composer = p1 as Composer
                // The body runs unless the changed bits masked with 0xB equal 2 while the composer
                // is skipping. The same check guards kind 7.
                if (((p2 as Number).toInt() and 0xB) != 2 || !composer.getSkipping()) {
                    val paddedModifier = androidx.compose.foundation.layout.a_2.i(
                        ModifierCompanion,
                        ButtonComposable.horizontalPadding
                    )
                    val sheetCtx = captured as SheetContentHost
                    val selectedIndex = (sheetCtx.contentState.value as ContentContainer).index
                    composer.startReplaceableGroup(1157296644)
                    val changed = composer.changed(sheetCtx)
                    var existing = composer.rememberedValue()
                    // The click callback is remembered under sheetCtx. A new CallbackLambda is
                    // only built when sheetCtx changed or nothing was remembered yet, which keeps
                    // the Button's argument stable across recompositions.
                    if (changed || existing === ComposerEmpty) {
                        existing = CallbackLambda(sheetCtx, 2)
                        composer.updateRememberedValue(existing)
                    }
                    composer.endReplaceableGroup(false)
                    // The button shows the index of the sheet's current ContentContainer. A
                    // contentState value of any other type throws ClassCastException.
                    ButtonComposable.Button(paddedModifier, selectedIndex, existing as Function1<*, *>, composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }


            // Kind 5 records a change set in the registry and wakes a waiting continuation if the
            // registry produces one.
            5 -> {
                val changedSet = p1 as Set<*>
                val registry = captured as StateHolderSet
                var pending: AwaitingContinuation? = null
                synchronized(registry.lock) {
                    // Changes are only recorded while runState compares at or above Idle. Below it
                    // the set is dropped and nothing is resumed.
                    if ((registry.runState.value as RunningState).compareTo(RunningState.Idle) >= 0) {
                        // An IdentitySet is read through its values array up to size, without an
                        // iterator. Both branches keep the same items: every non-Scoped value, and
                        // Scoped values only when they have flag 1.
                        if (changedSet is IdentitySet<*>) {
                            val values = changedSet.values
                            val size = changedSet.size
                            for (i in 0 until size) {
                                val value = values[i]
                                if (value !is Scoped || value.hasFlag(1)) {
                                    registry.changes.add(value)
                                }
                            }
                        } else {
                            for (value in changedSet) {
                                if (value is Scoped && !value.hasFlag(1)) continue
                                registry.changes.add(value)
                            }
                        }
                        // deriveContinuation runs inside the lock, after the changes are added, so
                        // the continuation it returns sees them.
                        pending = registry.deriveContinuation()
                    } else {
                        pending = null
                    }
                }
                // The continuation is resumed after the synchronized block, so the lock is not
                // held while the resumed code runs.
                if (pending != null) {
                    (pending as ResumableContinuation).resume(Unit)
                }
                return Unit
            }

            // Kind 6 notifies the captured Observable once with the whole set, as soon as one item
            // is non-Scoped or has flag 4. The break stops a second notification, and an empty set
            // notifies nothing.
            6 -> {
                val invalidated = p1 as Set<*>
                for (item in invalidated) {
                    if (item !is Scoped || item.hasFlag(4)) {
                        (captured as Observable).notifyChanged(invalidated)
                        break
                    }
                }
                return Unit
            }

            7 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xB) != 2 || !composer.getSkipping()) {
                    val content = captured as ComposableLambdaHolder
                    val scaffoldContent = ScaffoldSingletons.content
                    MaterialScaffold.Host(content, null, scaffoldContent, composer, 390)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Kind 14 saves a state for rememberSaveable. Only snapshot-backed states are
            // accepted, because the new state has to reuse the old one's mutation policy.
            14 -> {
                val scope = p1 as SaverScope
                val snapshotState = p2 as MutableState<*>
                if (snapshotState !is SnapshotState<*>) {
                    throw IllegalArgumentException(
                        "If you use a custom MutableState implementation you have to write a custom Saver and pass it as a saver param to rememberSaveable()"
                    )
                }
                val holder = captured as SaverHolder
                val savedValue = holder.save(scope, snapshotState.value)
                // When the holder saves nothing, null is returned and no state is kept. Otherwise
                // the saved value is wrapped in a fresh state under the same policy.
                if (savedValue != null) {
                    val policy = snapshotState.policy as MutationPolicy<Any?>
                    val retainedState = ComposerUtils.mutableStateOf(savedValue, policy)
                    return retainedState
                }
                return null
            }

            // Kind 17 merges a change set into the observer's pending changes without a lock,
            // through compare-and-set.
            17 -> {
                val changedSet = p1 as Set<*>
                // When another writer replaced the pending value first, the outer loop starts
                // again and rebuilds merged from the fresh value.
                while (true) {
                    val observer = captured as ChangeObserver
                    val pendingChanges = observer.pendingChanges
                    val oldNotifications = pendingChanges.get()
                    // The pending value grows in steps. With nothing pending it is the set itself,
                    // B. When B is followed by C it becomes the list [B, C], and a third set D
                    // gives [B, C, D].
                    val merged: Collection<*> = when (oldNotifications) {
                        null -> changedSet
                        is Set<*> -> ListUtils.of(arrayOf<Set<*>>(oldNotifications, changedSet))
                        is List<*> -> CollectionUtils.plus(oldNotifications, ListFactory.singletonList(changedSet))
                        else -> {
                            ComposerUtils.runtimeError("Unexpected notification")
                            throw KotlinNothingValueException()
                        }
                    }

                    // Retry the swap while nobody else has replaced the pending changes.
                    do {
                        if (pendingChanges.compareAndSet(oldNotifications, merged)) {
                            // A ScheduleLambda is handed to onChanged only after a successful
                            // swap, and only when shouldSchedule agrees. Merges that don't need
                            // scheduling just extend the pending value.
                            if (ChangeObserver.shouldSchedule(observer)) {
                                val task = ScheduleLambda(observer, 23)
                                (observer.onChanged as (Any?) -> Any?).invoke(task)
                            }
                            return Unit
                        }
                    } while (pendingChanges.get() === oldNotifications)
                }
            }

            // Kind 19 is one step of folding elements into a modifier chain: it appends p2 to the
            // accumulated modifier p1.
            19 -> {
                val base = p1 as Modifier
                var composedElement: Modifier = p2 as Element
                // Composed elements are expanded with the captured composer and then materialized
                // before being appended. Any other element is appended as it stands.
                if (composedElement is ActionElement<*>) {
                    val compose = composedElement.factory as (Any?, Any?, Any?) -> Any?
                    val composer = captured as Composer
                    val finalModifier = compose(ModifierCompanion, composer, 0) as Modifier
                    composedElement = CategoryTabs.materialize(composer, finalModifier)
                }
                return base.plus(composedElement)
            }

            // Kind 21 offers the captured hint text to two hints. The first is tested as a prepend
            // and the second as an append, each on its own, so either, both or neither may take
            // it.
            21 -> {
                val hint1 = p1 as SearchBarHint
                val hint2 = p2 as SearchBarHint
                val hint1Text = hint1.latest
                val pos = HintPosition.PREPEND

                val hintText = captured as HintText
                // A hint's latest is only replaced, and the change published, when HintRules
                // accepts the new text against the current one.
                if (HintRules.shouldReplace(hintText, hint1Text, pos)) {
                    hint1.latest = hintText
                    hint1.updates.publish(hintText)
                }
                if (HintRules.shouldReplace(hintText, hint2.latest, HintPosition.APPEND)) {
                    hint2.latest = hintText
                    hint2.updates.publish(hintText)
                }
                return Unit
            }

            22 -> {
                val source = p1 as ScrollDirection
                val destination = p2 as ScrollDirection
                // Only a move from PostExit to PostExit counts, and then only while the exit
                // spec's data is not holding. Every other pair returns false.
                if (source == ScrollDirection.PostExit && destination == ScrollDirection.PostExit) {
                    if (!(captured as ExitSpec).data.hold) {
                        return true
                    }
                }
                return false
            }

            23 -> {
                val composer = p1 as Composer
                // The captured state's render gets flags from updateChangedFlags(9) rather than
                // the incoming p2, which this kind ignores.
                val changed = ComposerUtils.updateChangedFlags(9)
                (captured as LazyAnimationState).render(changed, composer)
                return Unit
            }

            27 -> {
                val constraints = (p1 as PackedSize).packedValue
                // The height is the low 32 bits of the packed constraints. For 0x0000012C000000C8
                // that is 200, so the alignment places a zero-height item within 200 and the x
                // offset stays 0.
                val height = (constraints and 0xFFFFFFFFL).toInt()
                val alignment = captured as VerticalAlignment
                val packedCombined = LayoutUtils.pack(0, alignment.align(0, height))
                return IntSizeValue(packedCombined)
            }

            28 -> {
                val constraints = (p1 as PackedSize).packedValue
                val direction = p2 as Direction
                val alignment = captured as BoxAlignment
                // Box alignment takes the packed constraints and the layout direction whole and
                // returns a packed offset directly, with a zero size for the item.
                val packedCombined = alignment.align(0L, constraints, direction)
                return IntSizeValue(packedCombined)
            }

            else -> {
                val constraints = (p1 as PackedSize).packedValue
                val direction = p2 as Direction
                val alignment = captured as HorizontalAlignment
                // The else branch takes the width from the high 32 bits instead. For
                // 0x0000012C000000C8 that is 300, so x is aligned within 300 for the given
                // direction and y is 0.
                val packedCombined = LayoutUtils.pack(
                    alignment.align(0, (constraints shr 32).toInt(), direction),
                    0
                )
                return IntSizeValue(packedCombined)
            }
        }
    }
}
