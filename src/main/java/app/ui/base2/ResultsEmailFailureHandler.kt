/*
 * Shows a failure's exception message on the results email sheet, or an empty one without an
 * exception.
 */
package app.ui.base2

import cz.ixderen.argame.data.Data
import cz.ixderen.argame.ui.content.end.ResultsEmailSheet

class ResultsEmailFailureHandler(private val sheet: ResultsEmailSheet) : (Data.Failure<*>) -> Unit {
    override fun invoke(failure: Data.Failure<*>) {
        sheet.showError(failure.exception?.message ?: "")
    }
}
