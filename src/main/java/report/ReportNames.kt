package report

import androidx.compose.runtime.Composer
import cz.ixderen.arthur.data.model.ReportType
import cz.ixderen.arthur.data.model.request.BugReportRequest
import reportsheet.ReportSheet

/* Maps the compiled build's made-up name of the report sheet's content (report.ShowReport) onto ReportSheet.show. */

/** ReportSheet.show: the report [type], its dismissal, the view model's report function, its sending state and the reported object's id. */
@Suppress("UNCHECKED_CAST")
fun ShowReport(type: ReportType?, onDismiss: hb.a_2?, report: A0.l_2?, data: cz.ixderen.arthur.data.model.local.Data<*>?, objectId: Int, composer: Composer, changed: Int) =
    ReportSheet.show(type!!, { onDismiss!!() }, report as (BugReportRequest) -> Unit, data!!, objectId, composer, changed)
