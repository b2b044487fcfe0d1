/*
 * Two suspending Retrofit calls: one lists bug types, one posts a report; wrapping each in
 * Response lets callers read non-2xx statuses instead of catching them.
 */
package network

import cz.ixderen.arthur.data.model.ReportType
import cz.ixderen.arthur.data.model.request.BugReportRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * The backend's bug report service, served through [ReportingApi].
 */
interface BugReportService {
    @GET("bug_types")
    suspend fun getBugTypes(): Response<List<ReportType>>

    @POST("bug_reports")
    suspend fun sendBugReport(@Body request: BugReportRequest): Response<Unit>
}
