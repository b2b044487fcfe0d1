/*
 * Runs one action chosen by the dispatcher's kind on its target, which each branch casts to the
 * type that kind expects, so a target of another type throws ClassCastException. Most branches
 * either clear a held value and ask for a refresh, or build a new helper from state reached
 * through the target and return it. Kinds with no branch fall through to the final block, which
 * asks the target for a file, checks its extension and returns a storage path for it. Callers get
 * Unit, true, or the built or read value back.
 */
package app.ui.actions

// The kinds of ActionDispatcher other than 2, 3 and 10, kept out of the build (see README): merged
// lambdas of library internals: 11 and 12 foundation's TextStringSimpleNode$applySemantics$4 and
// TextAnnotatedStringNode$applySemantics$4, 18 its InputMethodManagerImpl$imm$2, 19 ui's
// TextInputServiceAndroid$baseInputConnection$2, 6 and 7 ui-text's TextLayout lazies, the fallback
// DataStore's PreferenceDataStoreFactory$create$delegate$1. By javap of ui and foundation 1.7.6 and
// material3 1.3.1: 0 is ui's NodeCoordinator$invalidateParentLayer$1 (captures the internal
// NodeCoordinator; wrappedBy$ui_release?.invalidateLayer()); 1 ui's
// AndroidTextToolbar$textActionModeCallback$1 (captures the internal AndroidTextToolbar; sets its
// private actionMode to null through access$setActionMode$p); 9 foundation's
// CoreTextFieldKt$CoreTextField$scrollerPosition$1$1 (captures an Orientation; new internal
// TextFieldScrollerPosition(orientation, 0f)); 8 most likely the same CoreTextField's
// coreTextFieldModifier$1$1 (captures the internal LegacyTextFieldState, returns its layoutResult);
// 5 material3's DockedSearchBar$2$1 or ExposedDropdownMenuBox$5$1 (one captured Function1,
// onExpandedChange(false)); 14 material3's TextFieldDefaults$Container$1 or OutlinedTextFieldDefaults'
// (the property reference State<Color>::value); 17 material3's
// SnackbarHostKt$FadeInFadeOutWithScale$1$1$opacity$1$1 (the private FadeInFadeOutState's current,
// items.removeAll { .. } and scope?.invalidate()). 4, 13 and 16 are not yet named: 13 has the shape
// of a library getter lambda boxing a primitive (one capture, one getter, valueOf), as foundation's
// LazyLayoutPagerKt$Pager$pagerItemProvider$1$1 ({ state.pageCount }).

import android.content.Context
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import app.binding.EmailFormBindingBase
import app.bundle.TypedArrayWrapper
import app.chain.ChainFilter
import app.chain.ChainLink
import app.chain.ChainOwner
import app.chain.ChainState
import app.collections.CollectionHelpers
import app.collections.EmptyValues
import app.compose.State
import app.dispatch.ReferenceDispatcher
import app.entries.Entry
import app.flow.ResultFlow
import app.geometry.ColorValue
import app.ime.InputConnectionState
import app.input.SwipeOffset
import app.input.TextFieldState
import app.io.FileNames
import app.layout.LayoutHelper
import app.layout.TextLayout
import app.maps.MapContentHelper
import app.node.ValueHolder
import app.paint.PaintHolder
import app.paths.PathDefaults
import app.quest.DescriptionLambda
import app.registry.EntryRegistry
import app.results.ResultSlot
import app.state.TextMeasureState
import app.storage.StoragePaths
import app.surface.ContentSource
import app.surface.SurfaceDefaults
import app.swipe.SwipeController
import app.textnode.PlainTextNode
import app.textnode.StyledTextNode
import app.views.CommonBindingAdapters
import app.wordbreak.WordBoundary
import cz.ixderen.argame.ui.content.end.ResultsEmailSheet
import cz.ixderen.argame.ui.content.survey.SurveyActivity
import java.io.File

internal fun ActionDispatcher.libraryAction(): Any? {
        // Every listed kind returns from inside the when, so only kinds 2, 3 and 10, and any kind
        // outside 0 to 19, reach the file block below.
        when (this.kind) {
            0 -> {
                val state = this.target as EditorState
                // With no parent, ?. skips the call and the branch still returns Unit.
                state.parent?.invalidateLayer()
                return Unit
            }

            1 -> {
                val holder = this.target as ValueHolder
                // Clears the holder's value; this branch notifies nothing else.
                holder.value = null
                return Unit
            }

            4 -> {
                // A new registry is made on each call, pairing the target entry with the shared
                // empty-values instance.
                val policy = EmptyValues.INSTANCE
                val baseImpl = this.target as Entry
                return EntryRegistry(baseImpl, policy)
            }

            5 -> {
                val dispatcher = this.target as ReferenceDispatcher
                // Passes false to the dispatcher and discards whatever it returns.
                dispatcher.invoke(false)
                return Unit
            }

            6 -> {
                // Both the paint holder and the layout holder must have the expected types. The
                // result pairs the text paint's locale with the laid-out text.
                val bubbleHolder = this.target as TextMeasureState
                val bubbleStateHolder = bubbleHolder.paintHolder as PaintHolder
                val bubbleState = bubbleStateHolder.textPaint
                val locale = bubbleState.textLocale
                val dateHolder = bubbleHolder.layoutHolder as TextLayout
                val dateState = dateHolder.layout
                val result = dateState.text
                return WordBoundary(locale, result)
            }

            7 -> {
                // Each call wraps the target's current layout in a new helper.
                val innerStateHolder = this.target as TextLayout
                val innerState = innerStateHolder.layout
                return LayoutHelper(innerState)
            }

            8 -> {
                val state = this.target as TextFieldState
                return state.currentValue()
            }

            9 -> {
                // The new offset over the controller starts at zero.
                val scope = this.target as SwipeController
                return SwipeOffset(scope, 0.0f)
            }

            11 -> {
                // Clears the substitution, then invalidates semantics, measurement and draw in
                // that order and returns true; kind 12 does the same for a styled node.
                val holder = this.target as PlainTextNode
                holder.textSubstitution.value = null
                NodeHelpers.invalidateSemantics(holder)
                NodeHelpers.invalidateMeasurement(holder)
                NodeHelpers.invalidateDraw(holder)
                return true
            }

            12 -> {
                val holder = this.target as StyledTextNode
                holder.textSubstitution.value = null
                NodeHelpers.invalidateSemantics(holder)
                NodeHelpers.invalidateMeasurement(holder)
                NodeHelpers.invalidateDraw(holder)
                return true
            }

            13 -> {
                val base = this.target as ContentSource
                // Passes the content the source gives straight to the wrapper.
                return MapContentHelper.wrap(base.content())
            }

            14 -> {
                val color = SurfaceDefaults.DEFAULT
                // Reads the state's current colour and returns a new ColorValue with the same
                // packed value.
                val stateColor = this.target as State<ColorValue>
                val value = stateColor.value
                val actualColor = value.packedValue
                return ColorValue(actualColor)
            }

            15 -> {
                // Gives an all-null slot array as long as the input; for example, 3 flows give
                // [null, null, null].
                val array = this.target as Array<ResultFlow>
                return arrayOfNulls<ResultSlot>(array.size)
            }

            16 -> {
                val holder = this.target as ChainOwner
                // Appends the empty link to the owner's current chain.
                return ChainOwner.currentOf(holder).then(ChainLink.EMPTY)
            }

            17 -> {
                val info = this.target as ChainState
                val rect = info.key
                // Only when a key is present are the matching entries removed and the listener, if
                // any, told; with no key nothing changes and Unit is still returned.
                if (rect != null) {
                    val size = ChainFilter(1, 4)
                    CollectionHelpers.removeMatching(info.entries, size)
                    info.listener?.onChanged()
                }
                return Unit
            }

            18 -> {
                // The wrapper's owner must be a View. The service looked up from its context is
                // cast to InputMethodManager, so a null lookup fails the cast.
                val view = (this.target as TypedArrayWrapper).owner as View
                val service = Context.INPUT_METHOD_SERVICE
                val context = view.context
                val manager = context.getSystemService(service)
                return manager as InputMethodManager
            }

            19 -> {
                val state = this.target as InputConnectionState
                val view = state.view
                // Passing false makes a connection that is not a full editor.
                return BaseInputConnection(view, false)
            }
        }
        // The fallback's target must be a lambda that returns a File.
        val lambda = this.target as DescriptionLambda
        val file = lambda.invoke() as File
        val ext = FileNames.extensionOf(file)
        // For example, "settings.preferences_pb" passes, while "settings.txt" throws
        // IllegalStateException through error, naming the file.
        if (ext != "preferences_pb") {
            error("File extension for file: $file does not match required extension for Preferences file: preferences_pb")
        }
        val filesObj = PathDefaults.SEPARATOR
        val absoluteFile = file.absoluteFile
        // The path is built from the absolute file, so a relative file is resolved against the
        // process's working directory.
        return StoragePaths.fromFile(absoluteFile)
}
