/*
 * Calls getPage on the authApi service when caseIndex is 0 and refreshPage for any other index,
 * passing query in both cases.
 */
package app.cache

class PageFetcher(
    private val service: AuthRepo,
    private val query: String,
    private val caseIndex: Int,
) {

    suspend fun fetch(): Any? {
        return when (caseIndex) {
            0 -> service.authApi.getService().getPage(query)
            else -> service.authApi.getService().refreshPage(query)
        }
    }
}
