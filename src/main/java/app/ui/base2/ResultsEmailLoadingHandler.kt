/*
 * Switches the results email sheet into its loading state for every loading result passed in.
 */
package app.ui.base2

import cz.ixderen.argame.data.Data
import cz.ixderen.argame.ui.content.end.ResultsEmailSheet

class ResultsEmailLoadingHandler(private val sheet: ResultsEmailSheet) : (Data.Loading<*>) -> Unit {
    override fun invoke(it: Data.Loading<*>) {
        sheet.setLoading(true)
    }
}
