/*
 * One-argument callbacks for the filters screen and its text fields. Kind 0 turns chosen filters
 * into a SaveFiltersCoroutine launched in a bound scope. Kind 8 mirrors a text field's value into
 * two states and reports changes to the text. Any other kind applies a list of edits and forwards
 * the result to a session and a handler.
 */
package app.home

import androidx.navigation.NavHostController
import composition.MutableValue
import cz.ixderen.arthur.data.model.local.HomeFilters
import composition.getValue
import composition.setValue
import editing.EditApplier
import editing.apply
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import tasks.TaskLauncher
import taskscopes.BoundScope
import textfield.ValueChangeHandler
import textinput.FieldSession
import textinput.FieldValue
import textinput.annotated
import textinput.update

/**
 * One-argument callback shared by several uses. Kind decides how target, source and holder are
 * cast, so each constructor must store them in the slots its kind expects. A mismatched pairing
 * fails with ClassCastException only when invoke runs.
 * Kinds 1 to 7 and 9 stand in ScreenCallbacksLibrary.kt (see build-excludes.txt).
 */
class ScreenCallbacks : Lambda<Any?>, (Any?) -> Any? {
    val kind: Int
    val target: Any?
    val source: Any?
    val holder: Any?

    constructor(target: Any?, source: Any?, holder: Any?, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
        this.source = source
        this.holder = holder
    }

    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val homefilters = arg as HomeFilters
                val savefilterscoroutine =
                    SaveFiltersCoroutine(
                        (source as HomeViewModel),
                        homefilters,
                        (holder as NavHostController),
                        null,
                    )
                // Target is the scope, source the view model and holder the navigation controller.
                // Saving and popping the screen therefore happen after this callback has returned.
                val scope = target as BoundScope
                TaskLauncher.launch(scope, null, 0, savefilterscoroutine, 3)
                return Unit
            }
            8 -> {
                val value =
                    (arg as FieldValue)
                val valueState =
                    (source as MutableValue)
                valueState.setValue(value)
                val textState =
                    (holder as MutableValue)
                // Compared before the text state is overwritten below, since afterwards the two
                // would always match. With stored text "ab", a value whose text is "ab" (only the
                // selection moved) updates both states without calling target, while "abc" also
                // calls target with "abc".
                val unchanged = (textState.getValue() as String?) == value.annotated.text
                val annotated =
                    value.annotated
                textState.setValue(annotated.text)
                if (!unchanged) {
                    (target as (Any?) -> Any?).invoke(annotated.text)
                }
                return Unit
            }
            else -> {
                val edits =
                    arg as List<*>
                val sessionRef =
                    (holder as Ref.ObjectRef<*>)
                val applier =
                    (target as EditApplier)
                val session =
                    sessionRef.element as FieldSession?
                val newValue =
                    applier.apply(edits)
                // The session reference can hold null, and then only the handler receives the new
                // value.
                if (session != null) {
                    session.update(null, newValue)
                }
                val handler =
                    source as ValueChangeHandler
                handler.invoke(newValue)
                return Unit
            }
        }
    }
}
