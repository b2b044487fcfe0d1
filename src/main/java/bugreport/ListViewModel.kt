package bugreport

import android.app.Application
import app.dispatch.ReferenceDispatcher
import app.dispatch.request
import app.navigation.AppViewModel
import app.repo.RepositoryHolder
import cz.ixderen.arthur.data.cache.CacheConfig
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.request.BugReportRequest
import kotlinx.coroutines.flow.MutableStateFlow
import network.BugReportService

/**
 * The bug report's view model (route bug-report?objectId=; FeatureFactory's 55): the report types
 * the backend offers, and the sending of a report. Both run as the compiled bound references do
 * (ReferenceDispatcher's kinds 4 and 11).
 */
class ListViewModel(application: Application, repoContainer: RepositoryHolder) :
    AppViewModel(application, repoContainer) {

    val bugTypes: MutableStateFlow<Data<*>> = emptyDataLiveData()

    val bugReportState: MutableStateFlow<Data<*>> = emptyDataLiveData()

    fun loadBugTypes() {
        val coreRepo = repoContainer.coreRepo
        val call = ReferenceDispatcher(
            1, coreRepo.reportingApi.getService(), BugReportService::class.java, "getBugTypes",
            "getBugTypes(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 4,
        )
        bugTypes.bindSource(coreRepo.request("reports_list", CacheConfig.Runtime, call))
    }

    fun report(request: BugReportRequest) {
        ReferenceDispatcher(
            1, this, ListViewModel::class.java, "report",
            "report(Lcz/ixderen/arthur/data/model/request/BugReportRequest;)V", 0, 11,
        )(request)
    }
}
