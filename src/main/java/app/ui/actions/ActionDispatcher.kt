/*
 * Runs one fixed UI step on a stored target when invoked as a no-argument function, choosing the
 * step by the integer kind. Kind 2 resets an email results sheet, kind 3 returns the target
 * itself, and kind 10 finishes a survey activity.
 */
package app.ui.actions

import app.binding.EmailFormBindingBase
import app.binding.common.CommonBindingAdapters
import cz.ixderen.argame.ui.content.end.ResultsEmailSheet
import cz.ixderen.argame.ui.content.survey.SurveyActivity

// Each kind selects one action on the target. The other kinds, merged lambdas of library
// internals, stand in ActionDispatcherLibrary.kt (see README).
class ActionDispatcher(
            public val target: Any,
            val kind: Int
        ) : Function0<Any?> {
    override fun invoke(): Any? {
        when (this.kind) {
            2 -> {
                // For kind 2 the target must be a ResultsEmailSheet, or this cast throws
                // ClassCastException.
                val sheet = this.target as ResultsEmailSheet
                sheet.setLoading(false)
                val views = sheet.getViews() as EmailFormBindingBase
                val error = views.errorText
                CommonBindingAdapters.setVisible(error, false)
                sheet.clearFocusAndHideKeyboard()
                sheet.setExpanded(false)
                return Unit
            }

            3 -> {
                // Kind 3 returns the target rather than Unit, so the caller gets the object back.
                return this.target
            }

            10 -> {
                val activity = this.target as SurveyActivity
                activity.finish()
                return Unit
            }
        }
        // Every kind other than 2, 3 and 10 ends here, so kind 5, for example, throws "No action
        // of kind 5".
        throw IllegalArgumentException("No action of kind $kind")
    }
}
