/*
 * Supplies Hilt's view-model factory with a map from class names to providers, plus an empty
 * assisted map. Construction creates 68 FeatureFactory providers in declaration order. Each one
 * gets the shared application container, this component and its own index from 0 to 67.
 * getHiltViewModelMap then pairs every one of them with exactly one class name. When Hilt asks for
 * a view model of some class, LazyClassKeyMap matches the class by its name and calls the paired
 * provider. gameApiRepo stands apart from the map and assembles a GameApiRepo directly from
 * objects held in the container's provider slots.
 */
package app.di

import androidx.lifecycle.ViewModel
import com.google.common.collect.ImmutableMap
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.LazyClassKeyMap
import javax.inject.Provider
import cz.ixderen.argame.data.LocalGameDataRepo
import cz.ixderen.argame.data.api.GameApi
import cz.ixderen.argame.data.api.GameApiRepo
import cz.ixderen.argame.data.api.SurveyApi
import cz.ixderen.argame.data.api.UtilsApi
import cz.ixderen.argame.data.cache.CacheRepo

/**
 * Implementing HiltViewModelFactory.ViewModelFactoriesEntryPoint is what lets Hilt's factory read
 * the two maps below. container is kept as a property because both the factories and gameApiRepo
 * read from it.
 */
class AppComponent(val container: ApplicationComponent, serviceComponent: ServiceComponent) : ViewModelComponent, GeneratedComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {
/**
 * A field's name says nothing about what it serves; the map below decides that. For example,
 * preferencesRepo, index 0, is the provider registered for "app.settings.SettingsViewModel". The
 * index is the only argument that differs between these fields, so renaming a field is harmless.
 * Changing its index or the name it is paired with changes what Hilt receives for that class.
 */
val preferencesRepo = FeatureFactory(container, this, 0)
val settingsStore = FeatureFactory(container, this, 1)
val cacheStore = FeatureFactory(container, this, 2)
val dataSourceCompositor = FeatureFactory(container, this, 3)
val localPrefsEngine = FeatureFactory(container, this, 4)
val dataSourceProvider = FeatureFactory(container, this, 5)
val cacheRepo = FeatureFactory(container, this, 6)
val dataSourceLink = FeatureFactory(container, this, 7)
val settingsGateway = FeatureFactory(container, this, 8)
val watcherStore = FeatureFactory(container, this, 9)
val userSettingsStore = FeatureFactory(container, this, 10)
val userStore = FeatureFactory(container, this, 11)
val notificationStore = FeatureFactory(container, this, 12)
val tracker = FeatureFactory(container, this, 13)
val configStore = FeatureFactory(container, this, 14)
val uploadStore = FeatureFactory(container, this, 15)
val pointsBridge = FeatureFactory(container, this, 16)
val gameDataLink = FeatureFactory(container, this, 17)
/**
 * Not every key names a view model: index 18 is paired with
 * "app.bootstrap.DeveloperConfigInitializer" and index 12 with
 * "app.ui.base.DeveloperOptionsPresenter". The keys are plain strings and are not checked against
 * any class when the map is built.
 */
val offlineStore = FeatureFactory(container, this, 18)
val syncBridge = FeatureFactory(container, this, 19)
val clockStore = FeatureFactory(container, this, 20)
val surveyStore = FeatureFactory(container, this, 21)
val httpClientProvider = FeatureFactory(container, this, 22)
val developerConfigRepo = FeatureFactory(container, this, 23)
/**
 * The same holds here: localGameDataRepo, index 24, is registered for
 * "app.ui.base2.GameEndedViewModel". The LocalGameDataRepo that gameApiRepo uses comes instead
 * from the container's providerSlot24.
 */
val localGameDataRepo = FeatureFactory(container, this, 24)
val cacheRepoContext = FeatureFactory(container, this, 25)
val cacheDao = FeatureFactory(container, this, 26)
val logStore = FeatureFactory(container, this, 27)
val sessionStore = FeatureFactory(container, this, 28)
val eventStore = FeatureFactory(container, this, 29)
val pointsProvider = FeatureFactory(container, this, 30)
val kPrefs = FeatureFactory(container, this, 31)
/**
 * From index 32 on, fields carry their index in the name; provider32 is paired with
 * "app.feed.FollowUsersFeature".
 */
val provider32 = FeatureFactory(container, this, 32)
val provider33 = FeatureFactory(container, this, 33)
val provider34 = FeatureFactory(container, this, 34)
val provider35 = FeatureFactory(container, this, 35)
val provider36 = FeatureFactory(container, this, 36)
val provider37 = FeatureFactory(container, this, 37)
val provider38 = FeatureFactory(container, this, 38)
val provider39 = FeatureFactory(container, this, 39)
val provider40 = FeatureFactory(container, this, 40)
val provider41 = FeatureFactory(container, this, 41)
val provider42 = FeatureFactory(container, this, 42)
val provider43 = FeatureFactory(container, this, 43)
val provider44 = FeatureFactory(container, this, 44)
val provider45 = FeatureFactory(container, this, 45)
val provider46 = FeatureFactory(container, this, 46)
val provider47 = FeatureFactory(container, this, 47)
val provider48 = FeatureFactory(container, this, 48)
val provider49 = FeatureFactory(container, this, 49)
val provider50 = FeatureFactory(container, this, 50)
val provider51 = FeatureFactory(container, this, 51)
val provider52 = FeatureFactory(container, this, 52)
val provider53 = FeatureFactory(container, this, 53)
val provider54 = FeatureFactory(container, this, 54)
val provider55 = FeatureFactory(container, this, 55)
val provider56 = FeatureFactory(container, this, 56)
val provider57 = FeatureFactory(container, this, 57)
val provider58 = FeatureFactory(container, this, 58)
val provider59 = FeatureFactory(container, this, 59)
val provider60 = FeatureFactory(container, this, 60)
val provider61 = FeatureFactory(container, this, 61)
val provider62 = FeatureFactory(container, this, 62)
val provider63 = FeatureFactory(container, this, 63)
val provider64 = FeatureFactory(container, this, 64)
val provider65 = FeatureFactory(container, this, 65)
val provider66 = FeatureFactory(container, this, 66)
/**
 * Index 67 is the last. Registering another class takes a new field here with the next index and a
 * matching put below. Guava's ImmutableMap builder throws on build if two puts share a key, so
 * each class name may appear only once.
 */
val provider67 = FeatureFactory(container, this, 67)

/**
 * Builds a new GameApiRepo on every call, outside the Hilt map. The context comes from the
 * container's context and the cache object from providerSlot25. providerSlot24 is read four times:
 * for GameApi, UtilsApi, SurveyApi and the last argument. Each cast throws ClassCastException if
 * its slot yields another type.
 */
fun gameApiRepo(): GameApiRepo = GameApiRepo(
container.providerSlot25.get() as CacheRepo,
ApplicationContextModule_ProvideContextFactory.provideContext(container.context),
GameApi(container.providerSlot24.get() as LocalGameDataRepo),
UtilsApi(container.providerSlot24.get() as LocalGameDataRepo),
SurveyApi(container.providerSlot24.get() as LocalGameDataRepo),
container.providerSlot24.get() as LocalGameDataRepo
)

/**
 * The view models Hilt's factory builds, by class name: each key is SubComponent's key of the same
 * index, handed the FeatureFactory of that index.
 */
@Suppress("UNCHECKED_CAST")
override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> = LazyClassKeyMap.of(
ImmutableMap.builder<String, Provider<*>>()
    .put("app.settings.SettingsViewModel", preferencesRepo)
    .put("app.action.ActionViewModel", settingsStore)
    .put("app.detail.EventActionViewModel", cacheStore)
    .put("app.home.filter.EventActionFilterViewModel", dataSourceCompositor)
    .put("app.game.loading.GameLoadViewModel", localPrefsEngine)
    .put("app.ar.ArViewModel", dataSourceProvider)
    .put("app.debug.HomeViewModel", cacheRepo)
    .put("app.screens.CommentsViewModel", dataSourceLink)
    .put("app.game.ui.CreateGroupViewModel", settingsGateway)
    .put("ea.l", watcherStore)
    .put("app.devconfig.DeveloperConfigViewModel", userSettingsStore)
    .put("app.quest.DescriptionViewModel", userStore)
    .put("app.ui.base.DeveloperOptionsPresenter", notificationStore)
    .put("app.debug.DetailViewModel", tracker)
    .put("app.game.ui.GroupViewModel", configStore)
    .put("w9.c", uploadStore)
    .put("app.navigation.NavigationViewModel", pointsBridge)
    .put("app.place.PlaceViewModel", gameDataLink)
    .put("app.bootstrap.DeveloperConfigInitializer", offlineStore)
    .put("app.followrequest.FollowRequestsViewModel", syncBridge)
    .put("app.profiles.follow.ProfilesToFollowViewModel", clockStore)
    .put("app.feed.main.FeedMainViewModel", surveyStore)
    .put("Aa.b", httpClientProvider)
    .put("S9.n", developerConfigRepo)
    .put("app.ui.base2.GameEndedViewModel", localGameDataRepo)
    .put("app.game2.GameMapViewModel", cacheRepoContext)
    .put("app.game.launch.GameDetailViewModel", cacheDao)
    .put("app.ui.game.GameListViewModel", logStore)
    .put("app.groupgame.ui.GroupGamesViewModel", sessionStore)
    .put("U9.A", eventStore)
    .put("app.game.ui.GroupsViewModel", pointsProvider)
    .put("app.home.HomeViewModel", kPrefs)
    .put("app.feed.FollowUsersFeature", provider32)
    .put("ua.l", provider33)
    .put("app.login.LoginViewModel", provider34)
    .put("app.quest.DescriptionViewModel2", provider35)
    .put("app.maplayer.MapLayerViewModel", provider36)
    .put("app.map4.MapViewModel", provider37)
    .put("ra.e", provider38)
    .put("wa.g", provider39)
    .put("app.map2.MapViewModel", provider40)
    .put("cz.ixderen.argame.ui.content.question.onebutton.OneButtonViewModel", provider41)
    .put("app.settings.nav.ProfileViewModel", provider42)
    .put("app.photo.edit.SaveResultListener", provider43)
    .put("app.photo.edit.GalleryViewModel", provider44)
    .put("app.map3.SearchViewModel", provider45)
    .put("app.place.PlaceViewModel2", provider46)
    .put("app.place.ui.PlaceDetailViewModel", provider47)
    .put("app.feed.HomeTabViewModel", provider48)
    .put("app.post.PostDetailViewModel", provider49)
    .put("app.feed.item.PostsViewModel", provider50)
    .put("ra.i", provider51)
    .put("profile.avatar.ProfileViewModel", provider52)
    .put("cz.ixderen.argame.ui.content.question.radiobuttons.RadioButtonsViewModel", provider53)
    .put("app.login.SignInViewModel", provider54)
    .put("bugreport.ListViewModel", provider55)
    .put("app.search.SearchViewModel", provider56)
    .put("app.home.items.HomeViewModelFactory", provider57)
    .put("ui.places.PlaceViewModelFactory", provider58)
    .put("app.hosted.HostedViewModel", provider59)
    .put("Ga.b", provider60)
    .put("app.ui2.SettingsScreenViewModel", provider61)
    .put("app.survey.SurveyViewModel", provider62)
    .put("app.screen.ScreenDataViewModel", provider63)
    .put("app.chart.TrackViewModel", provider64)
    .put("app.home3.TrackRowClickListener", provider65)
    .put("cz.ixderen.argame.ui.content.question.twobuttons.TwoButtonsViewModel", provider66)
    .put("app.game.panels.GameHost", provider67)
    .build() as Map<String, Provider<ViewModel>>
)

/** No view model takes assisted arguments. */
override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()
}
