/*
 * Shows an error result's message on the results email sheet when the error callback fires.
 */
package app.ui.base2

import cz.ixderen.argame.data.Data
import cz.ixderen.argame.ui.content.end.ResultsEmailSheet

class ResultsEmailErrorHandler(private val sheet: ResultsEmailSheet) : (Data.Error<*>) -> Unit {
    override fun invoke(it: Data.Error<*>) {
        sheet.showError(it.message)
    }
}
