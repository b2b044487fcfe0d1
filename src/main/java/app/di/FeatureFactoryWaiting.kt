package app.di

import app.action.ActionViewModel
import app.action.detail.ActionDetailViewModel
import app.action.feed.ActionFeedViewModel
import app.ar.ArViewModel
import app.bootstrap.DeveloperConfigInitializer
import app.cache.CacheAdminRepo
import app.cache.RegistrationStore
import app.chart.TrackViewModel
import app.dashboard.DashboardViewModel
import app.detail.EventActionViewModel
import app.devconfig.DeveloperConfigViewModel
import app.feed.FollowUsersFeature
import app.feed.item.PostsTabRepo
import app.feed.item.PostsViewModel
import app.feed.main.FeedMainViewModel
import app.followrequest.FollowRequestsViewModel
import app.form.FormSubmitViewModel
import app.game.card.GameCardViewModel
import app.game.launch.GameDetailViewModel
import app.game.loading.GameLoadViewModel
import app.game.panels.GameHost
import app.game.ui.CreateGroupViewModel
import app.game.ui.GroupViewModel
import app.game.ui.GroupsViewModel
import app.game2.GameMapViewModel
import app.groupgame.ui.GroupGamesViewModel
import app.survey.SurveyViewModel
import app.debug.DetailViewModel
import app.home.HomeViewModel
import app.home.filter.EventActionFilterViewModel
import app.home5.HomeFilterPagingSourceFactory
import app.home.items.HomeViewModelFactory
import app.home2.HomePlacesFlowSource
import app.home2.PlacesViewModel
import app.home3.HomeFeedFactory
import app.home3.TrackRowClickListener
import app.home4.SplashViewModel
import app.feed.HomeTabViewModel
import dagger.internal.Provider
import app.list.ListViewModel
import app.listing.ListingViewModel
import app.login.LoginViewModel
import app.login.SignInViewModel
import app.map4.MapViewModel
import app.navigation.AppViewModel
import app.navigation.NavigationViewModel
import app.photo.edit.GalleryViewModel
import app.photo.edit.SaveResultListener
import app.place.PlaceViewModel
import app.place.PlaceViewModel2
import app.place.ui.PlaceDetailViewModel
import app.post.PostDetailViewModel
import dagger.internal.Preconditions
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import app.profiles.follow.ProfilesToFollowViewModel
import app.quest.DescriptionViewModel
import app.quest.DescriptionViewModel2
import app.repo.ApiContainer
import app.repo.RepositoryHolder
import app.screen.ScreenDataViewModel
import app.screens.CommentsViewModel
import app.search.SearchViewModel
import app.search2.SearchFilterViewModel
import app.settings.nav.ProfileViewModel
import app.settings.SettingsViewModel
import app.ui.base.DeveloperOptionsPresenter
import app.ui.base2.GameEndedViewModel
import cz.ixderen.argame.ui.content.question.onebutton.OneButtonViewModel
import app.ui.game.GameListSourceFactory
import app.ui.game.GameListViewModel
import app.ui.navigation.NavigationMenuViewModel
import cz.ixderen.argame.ui.content.question.radiobuttons.RadioButtonsViewModel
import app.ui2.UiViewModel
import helpers.ComposeHelpers
import cz.ixderen.argame.data.DeveloperConfigRepo
import cz.ixderen.argame.data.LocalGameDataRepo
import network.CommentsApi
import network.CoreApi
import network.ProfileApi
import network.UnauthenticatedApi
import ui.places.PlaceViewModelFactory

/**
 * The cases of [FeatureFactory.get] whose view models or repositories are not built yet, moved here
 * until they are (see build-excludes.txt); each returns what FeatureFactory's case of that index
 * returned.
 */
fun FeatureFactory.waitingFeature(): Any {
    return when (index) {
            9 -> UiViewModel(ComposeHelpers.findApplication(ApplicationContextModule_ProvideContextFactory.provideContext(component.context)).also { Preconditions.checkNotNullFromProvides(it) }, component.providerSlot21.get() as RepositoryHolder).apply {
                apisContainer = scope.container.apiContainerProvider.get() as ApiContainer
            }
            15 -> FormSubmitViewModel(ComposeHelpers.findApplication(ApplicationContextModule_ProvideContextFactory.provideContext(component.context)).also { Preconditions.checkNotNullFromProvides(it) }, component.providerSlot23.get() as DeveloperConfigRepo).apply {
                localGameDataRepo = scope.container.localGameDataRepoProvider.get() as LocalGameDataRepo
                gameApiRepo = scope.gameApiRepo()
            }
            21 -> FeedMainViewModel(ComposeHelpers.findApplication(ApplicationContextModule_ProvideContextFactory.provideContext(component.context)).also { Preconditions.checkNotNullFromProvides(it) }, component.providerSlot21.get() as RepositoryHolder).apply {
                // defaultData is computed before apisContainer is assigned. loadDefaultData
                // therefore receives an instance whose apisContainer this factory has not yet set.
                // Swapping these two lines changes what loadDefaultData can see.
                defaultData = AppViewModel.loadDefaultData(this@apply)
                apisContainer = scope.container.apiContainerProvider.get() as ApiContainer
            }
            // This branch and 21 are the only ones that set defaultData. Both use the same
            // two-step order of defaultData first, then apisContainer.
            23 -> ListingViewModel(ComposeHelpers.findApplication(ApplicationContextModule_ProvideContextFactory.provideContext(component.context)).also { Preconditions.checkNotNullFromProvides(it) }, component.providerSlot21.get() as RepositoryHolder).apply {
                apisContainer = scope.container.apiContainerProvider.get() as ApiContainer
            }
            29 -> SurveyViewModel(ComposeHelpers.findApplication(ApplicationContextModule_ProvideContextFactory.provideContext(component.context)).also { Preconditions.checkNotNullFromProvides(it) }, component.providerSlot21.get() as RepositoryHolder).apply {
                apisContainer = scope.container.apiContainerProvider.get() as ApiContainer
            }
            33 -> DashboardViewModel(ComposeHelpers.findApplication(ApplicationContextModule_ProvideContextFactory.provideContext(component.context)).also { Preconditions.checkNotNullFromProvides(it) }, component.providerSlot21.get() as RepositoryHolder).apply {
                apisContainer = scope.container.apiContainerProvider.get() as ApiContainer
            }
            38 -> SearchFilterViewModel(ComposeHelpers.findApplication(ApplicationContextModule_ProvideContextFactory.provideContext(component.context)).also { Preconditions.checkNotNullFromProvides(it) }, component.providerSlot21.get() as RepositoryHolder).apply {
                apisContainer = scope.container.apiContainerProvider.get() as ApiContainer
            }
            39 -> SplashViewModel(ComposeHelpers.findApplication(ApplicationContextModule_ProvideContextFactory.provideContext(component.context)).also { Preconditions.checkNotNullFromProvides(it) }, component.providerSlot21.get() as RepositoryHolder, component.providerSlot9.get() as ProfileApi).apply {
                apisContainer = scope.container.apiContainerProvider.get() as ApiContainer
            }
            // This is app.search2.SearchViewModel. It is not the imported app.search one used in
            // branch 56 or the app.map3 one in branch 45.
            51 -> app.search2.SearchViewModel(ComposeHelpers.findApplication(ApplicationContextModule_ProvideContextFactory.provideContext(component.context)).also { Preconditions.checkNotNullFromProvides(it) }, component.providerSlot21.get() as RepositoryHolder).apply {
                apisContainer = scope.container.apiContainerProvider.get() as ApiContainer
            }
            60 -> ActionDetailViewModel(ComposeHelpers.findApplication(ApplicationContextModule_ProvideContextFactory.provideContext(component.context)).also { Preconditions.checkNotNullFromProvides(it) }, component.providerSlot21.get() as RepositoryHolder, component.providerSlot6.get() as CoreApi).apply {
                apisContainer = scope.container.apiContainerProvider.get() as ApiContainer
            }
        else -> throw AssertionError(index)
    }
}
