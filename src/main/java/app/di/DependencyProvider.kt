/*
 * Builds the application's shared objects on demand. get() switches on the index fixed at
 * construction, 0 through 31, constructs one new object and returns it; any other index throws
 * AssertionError carrying that index. Constructor arguments come from the application context or
 * from the container's numbered provider slots, each cast to the type the constructor needs.
 * Several repositories then receive preferencesRepo, settingsStorage and apisContainer in an apply
 * block. Whether a slot returns a shared or a fresh object is decided by the container.
 */
package app.di

import app.cache.AuthRepo
import app.cache.CacheAdminRepo
import app.cache.DataRepository
import app.cache.GroupsRepository
import app.cache.PhotoUploadRepo
import app.cache.ProfileCacheRepository
import app.cache.RegistrationStore
import app.home5.HomeFilterPagingSourceFactory
import app.home2.HomePlacesFlowSource
import app.home3.HomeFeedFactory
import app.location.AuthPreferences
import app.location.ContentStates
import app.location.LocationTracker
import app.location.RefreshRequests
import app.location.ThemeSettings
import app.repo.ApiContainer
import app.repo.RepositoryHolder
import app.feed.item.FeedItemSource
import app.ui.game.GameListSourceFactory
import cz.ixderen.argame.data.DeveloperConfigRepo
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.Provider
import cz.ixderen.argame.data.LocalGameDataRepo
import cz.ixderen.arthur.data.cache.CacheRepo
import network.CommentsApi
import network.CoreApi
import network.CreationApiProvider
import network.GroupsApi
import network.LeaderboardApi
import network.LongTimeoutApi
import network.ProfileApi
import network.ReportingApi
import network.SettingsApi
import network.UnauthenticatedApi
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * One instance serves one index for its whole life. The container supplies both the context and
 * the providerSlot fields that the branches read.
 */
class DependencyProvider(val container: ApplicationComponent, val index: Int) : Provider<Any> {
/**
 * Slot numbers are not this class's indices: the cast, not the number, says what a slot must hold.
 * For example, index 3 reads providerSlot5 as CacheRepo while index 5 here builds RefreshRequests.
 * Index 3 also reads providerSlot3 as RefreshRequests while itself building RepositoryHolder. A
 * slot holding another type fails with ClassCastException at that cast.
 */
override fun get(): Any {
return when (index) {
// The context is checked for null as it is provided.
0 -> AuthPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(container.context))
// This API and those at indices 8 to 11 and 13 to 16 are each built around the AuthPreferences
// read from slot 0.
1 -> UnauthenticatedApi(container.providerSlot0.get() as AuthPreferences)
2 -> {
ThemeSettings.Companion
ThemeSettings(ApplicationContextModule_ProvideContextFactory.provideContext(container.context))
}
// All eleven arguments are resolved left to right before the holder is constructed, so every slot
// listed is read on each get() for this index.
3 -> RepositoryHolder(
container.providerSlot4.get() as LocationTracker,
container.providerSlot0.get() as AuthPreferences,
container.providerSlot2.get() as ThemeSettings,
container.providerSlot5.get() as CacheRepo,
container.providerSlot15.get() as DataRepository,
container.providerSlot16.get() as AuthRepo,
container.providerSlot17.get() as ProfileCacheRepository,
container.providerSlot18.get() as PhotoUploadRepo,
container.providerSlot19.get() as ContentStates,
container.providerSlot20.get() as GroupsRepository,
container.providerSlot3.get() as RefreshRequests
)
4 -> LocationTracker(ApplicationContextModule_ProvideContextFactory.provideContext(container.context), container.providerSlot3.get() as RefreshRequests)
// Each call gives the new RefreshRequests its own six flows, all starting at false. They are
// assigned only after the constructor returns, so the constructor itself cannot see them.
5 -> RefreshRequests().apply {
placeRefresh = MutableStateFlow(false)
eventActionRefresh = MutableStateFlow(false)
postRefresh = MutableStateFlow(false)
trackRefresh = MutableStateFlow(false)
gameRefresh = MutableStateFlow(false)
otherRefresh = MutableStateFlow(false)
}
// This is the imported cz.ixderen.arthur CacheRepo, not the cz.ixderen.argame class built at index
// 25.
6 -> CacheRepo(ApplicationContextModule_ProvideContextFactory.provideContext(container.context))
// SettingsApi is constructed inline rather than taken from a slot, so each DataRepository gets its
// own instance. ApiContainer at index 12 likewise builds one of its own.
7 -> DataRepository(
container.providerSlot5.get() as CacheRepo,
ApplicationContextModule_ProvideContextFactory.provideContext(container.context),
container.providerSlot6.get() as CoreApi,
SettingsApi(container.providerSlot0.get() as AuthPreferences),
container.providerSlot7.get() as ReportingApi,
container.providerSlot8.get() as LeaderboardApi,
container.providerSlot9.get() as ProfileApi,
container.providerSlot4.get() as LocationTracker
).apply {
// These three properties are set only after construction, so nothing in the constructor can rely
// on them. The same three assignments follow AuthRepo, ProfileCacheRepository, PhotoUploadRepo,
// GroupsRepository and CacheAdminRepo.
preferencesRepo = container.providerSlot0.get() as AuthPreferences
settingsStorage = container.providerSlot2.get() as ThemeSettings
apisContainer = container.providerSlot14.get() as ApiContainer
}
8 -> CoreApi(container.providerSlot0.get() as AuthPreferences)
9 -> ReportingApi(container.providerSlot0.get() as AuthPreferences)
10 -> LeaderboardApi(container.providerSlot0.get() as AuthPreferences)
11 -> ProfileApi(container.providerSlot0.get() as AuthPreferences)
// Arguments are positional; the same slot-10 object fills both the third and the sixth parameter.
12 -> ApiContainer(
container.providerSlot6.get() as CoreApi,
container.providerSlot1.get() as UnauthenticatedApi,
container.providerSlot10.get() as CreationApiProvider,
SettingsApi(container.providerSlot0.get() as AuthPreferences),
container.providerSlot9.get() as ProfileApi,
container.providerSlot10.get() as CreationApiProvider,
container.providerSlot11.get() as LongTimeoutApi,
container.providerSlot12.get() as GroupsApi,
container.providerSlot7.get() as ReportingApi,
container.providerSlot8.get() as LeaderboardApi,
container.providerSlot13.get() as CommentsApi
)
13 -> CreationApiProvider(container.providerSlot0.get() as AuthPreferences)
14 -> LongTimeoutApi(container.providerSlot0.get() as AuthPreferences)
15 -> GroupsApi(container.providerSlot0.get() as AuthPreferences)
16 -> CommentsApi(container.providerSlot0.get() as AuthPreferences)
// AuthRepo takes the UnauthenticatedApi from slot 1 instead of the CoreApi that other repositories
// receive.
17 -> AuthRepo(
ApplicationContextModule_ProvideContextFactory.provideContext(container.context),
container.providerSlot5.get() as CacheRepo,
container.providerSlot1.get() as UnauthenticatedApi
).apply {
preferencesRepo = container.providerSlot0.get() as AuthPreferences
settingsStorage = container.providerSlot2.get() as ThemeSettings
apisContainer = container.providerSlot14.get() as ApiContainer
}
18 -> ProfileCacheRepository(
container.providerSlot5.get() as CacheRepo,
ApplicationContextModule_ProvideContextFactory.provideContext(container.context),
container.providerSlot9.get() as ProfileApi
).apply {
preferencesRepo = container.providerSlot0.get() as AuthPreferences
settingsStorage = container.providerSlot2.get() as ThemeSettings
apisContainer = container.providerSlot14.get() as ApiContainer
}
19 -> PhotoUploadRepo(
container.providerSlot5.get() as CacheRepo,
ApplicationContextModule_ProvideContextFactory.provideContext(container.context),
container.providerSlot10.get() as CreationApiProvider,
container.providerSlot13.get() as CommentsApi,
container.providerSlot6.get() as CoreApi
).apply {
preferencesRepo = container.providerSlot0.get() as AuthPreferences
settingsStorage = container.providerSlot2.get() as ThemeSettings
apisContainer = container.providerSlot14.get() as ApiContainer
}
// ContentStates needs no dependencies.
20 -> ContentStates()
21 -> GroupsRepository(
container.providerSlot5.get() as CacheRepo,
ApplicationContextModule_ProvideContextFactory.provideContext(container.context),
container.providerSlot12.get() as GroupsApi
).apply {
preferencesRepo = container.providerSlot0.get() as AuthPreferences
settingsStorage = container.providerSlot2.get() as ThemeSettings
apisContainer = container.providerSlot14.get() as ApiContainer
}
// HomeFilterPagingSourceFactory, GameListSourceFactory and HomeFeedFactory receive the same five
// arguments in the same order. HomePlacesFlowSource drops the DataRepository, and FeedItemSource
// puts AuthPreferences in its place.
22 -> HomeFilterPagingSourceFactory(
container.providerSlot5.get() as CacheRepo,
container.providerSlot4.get() as LocationTracker,
container.providerSlot6.get() as CoreApi,
container.providerSlot15.get() as DataRepository,
ApplicationContextModule_ProvideContextFactory.provideContext(container.context)
)
// Indices 23 and 24 need only the application context.
23 -> DeveloperConfigRepo(ApplicationContextModule_ProvideContextFactory.provideContext(container.context))
24 -> LocalGameDataRepo(ApplicationContextModule_ProvideContextFactory.provideContext(container.context))
// Written fully qualified so that it is not the imported CacheRepo type; it takes no arguments.
25 -> cz.ixderen.argame.data.cache.CacheRepo()
26 -> CacheAdminRepo(
container.providerSlot5.get() as CacheRepo,
ApplicationContextModule_ProvideContextFactory.provideContext(container.context),
container.providerSlot11.get() as LongTimeoutApi
).apply {
preferencesRepo = container.providerSlot0.get() as AuthPreferences
settingsStorage = container.providerSlot2.get() as ThemeSettings
apisContainer = container.providerSlot14.get() as ApiContainer
}
27 -> GameListSourceFactory(
container.providerSlot5.get() as CacheRepo,
container.providerSlot4.get() as LocationTracker,
container.providerSlot6.get() as CoreApi,
container.providerSlot15.get() as DataRepository,
ApplicationContextModule_ProvideContextFactory.provideContext(container.context)
)
28 -> HomePlacesFlowSource(
container.providerSlot5.get() as CacheRepo,
container.providerSlot4.get() as LocationTracker,
container.providerSlot6.get() as CoreApi,
ApplicationContextModule_ProvideContextFactory.provideContext(container.context)
)
29 -> FeedItemSource(
container.providerSlot5.get() as CacheRepo,
container.providerSlot4.get() as LocationTracker,
container.providerSlot6.get() as CoreApi,
container.providerSlot0.get() as AuthPreferences,
ApplicationContextModule_ProvideContextFactory.provideContext(container.context)
)
30 -> {
RegistrationStore.Companion
RegistrationStore(ApplicationContextModule_ProvideContextFactory.provideContext(container.context))
}
31 -> HomeFeedFactory(
container.providerSlot5.get() as CacheRepo,
container.providerSlot4.get() as LocationTracker,
container.providerSlot6.get() as CoreApi,
container.providerSlot15.get() as DataRepository,
ApplicationContextModule_ProvideContextFactory.provideContext(container.context)
)
else -> throw AssertionError(index)
}
}
}
