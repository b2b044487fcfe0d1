package app.ui2

import android.app.Application
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import app.home4.UserCacheProvider
import app.navigation.AppViewModel
import app.navigation.CollectFlowSuspendLambda
import app.navigation.NavArgumentConfigurator
import app.repo.RepositoryHolder
import app.ui.compose.ApiRequestCoroutine
import cz.ixderen.arthur.data.cache.CacheConfig
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.local.Location
import kotlinx.coroutines.launch
import network.ProfileApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import androidx.paging.PagingSource
import retrofit2.Response
import java.io.File

abstract class CachedViewModel : AppViewModel {

    // categories, or the user places
    val categoryType: Any
    val categoryFlow: MutableStateFlow<Data<*>>

    // selection holder of the creation type
    var categoryInfo: Any? = null

    // result flows
    val searchResults: Flow<Any?>
    val searchStatus: Flow<Any?>

    /**
     * With this constructor, categoryType is a String, which refreshCategories and
     * clearCreationCache cast to.
     */
    constructor(application: Application, repoContainer: RepositoryHolder, type: String) : super(
        application,
        repoContainer
    ) {

        this.categoryType = type

        // The key "category_$type" is the same one refreshCategories removes from the cache.
        this.categoryFlow = cachedFlow(
            "category_$type",
            { repoContainer.coreRepo.getCategory(type) },
            needAuth = false
        )

        val holder: Any? = repoContainer.selectionHolderRepo.getState(type)

        // Construction throws IllegalStateException when the repository has no selection holder
        // for the type.
        this.categoryInfo = holder ?: error("Type $type not supported for creation")

        this.searchResults = emptyDataLiveData()

        this.searchStatus = emptyDataLiveData()
    }

    /**
     * With this constructor, categoryType is a ProfileApi, and categoryInfo stays null.
     */
    constructor(
        application: Application,
        repoContainer: RepositoryHolder,
        profileApi: ProfileApi
    ) : super(
        application,
        repoContainer
    ) {

        this.categoryType = profileApi

        this.categoryFlow = cachedPlacesByUser()

        this.searchResults = apiResultFlow()

        this.searchStatus = apiStatusFlow()
    }

    open fun getSourceType(): Int = -1

    /** Refresh of categories */
    open fun refreshCategories() {
        // Only valid for instances built with the type constructor.
        val categoryTypeString = categoryType as String

        // Drops the entry stored under categoryFlow's key before a new categories flow is
        // dispatched into it.
        repoContainer.cacheRepo.removeData("category_$categoryTypeString")

        val flow: Flow<Data<*>> = repoContainer.coreRepo.getCategory(categoryTypeString)

        categoryFlow.bindSource(flow)
    }

    open fun clearCreationCache() {
        // delete the saved creation data
        val cacheFile =
            File(
                appContext.cacheDir,
                (categoryType as String) + "_creation"
            )

        // deleteRecursively removes either a single file or a directory tree.
        if (cacheFile.exists()) {
            cacheFile.deleteRecursively()
        }

        // clear result items
        val categoryTypeString = categoryType as String

        repoContainer.selectionHolderRepo.clearState(categoryTypeString)
    }

    open fun uploadPhotos(photos: List<Any>, userId: Int?) {
        val location = locationDataFlow.value as Location?
        val f: Flow<Data<*>> = repoContainer.creationRepo.buildImageUpload(photos as List<File>, location, userId)
        (searchResults as MutableStateFlow<Data<*>>).bindSource(f)
    }

    /** user places */
    private fun cachedPlacesByUser(): MutableStateFlow<Data<*>> {
        return cachedFlow(
            "user_places_",
            UserCacheProvider(
                this,
                0
            ) as () -> Flow<Data<*>>,
            false
        )
    }

    private fun apiResultFlow(): Flow<Any?> {
        // Pages of 20, with the first load also 20, prefetching when 5 items remain; paging starts
        // at key 1.
        return Pager(
            PagingConfig(
                pageSize = 20,
                prefetchDistance = 5,
                initialLoadSize = 20
            ),
            1,
            UserCacheProvider(
                this,
                2
            ) as () -> PagingSource<Int, Any>
        ).flow
    }

    private fun apiStatusFlow(): Flow<Any?> {
        return Pager(
            PagingConfig(
                pageSize = 20,
                prefetchDistance = 5,
                initialLoadSize = 20
            ),
            1,
            UserCacheProvider(
                this,
                1
            ) as () -> PagingSource<Int, Any>
        ).flow
    }

    /** address search */
    open fun searchAddress(
        location: Location,
        callback: (Any?) -> Unit
    ) {
        val coreRepo = repoContainer.coreRepo

        // Each coordinate pair gets its own cache entry, e.g. "searching_address_for_50.1_14.4".
        val key = "searching_address_for_${location.latitude}_${location.longitude}"

        val runtime: CacheConfig = CacheConfig.Runtime

        val act =
            ApiRequestCoroutine(
                coreRepo,
                location,
                5
            )

        val sourceFlow = coreRepo.cachedFlow(key, runtime, act as suspend () -> Response<Any?>)

        // Runs in viewModelScope, so the collection is cancelled when the ViewModel is cleared.
        viewModelScope.launch(
            block = CollectFlowSuspendLambda(
                sourceFlow,
                searchStatus as MutableSharedFlow<Any?>,
                callback,
                NavArgumentConfigurator.ARG_BUILDER_0
            )
        )
    }
}
