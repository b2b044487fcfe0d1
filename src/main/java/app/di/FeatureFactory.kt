/*
 * Builds one of 68 objects on demand. The index fixed at construction picks which type get()
 * builds. Every branch gets the Application from the component's context and passes it, together
 * with values read from numbered provider slots on the component, to a constructor. It then sets
 * late properties inside apply from the scope. Two wiring shapes repeat: 53 branches take a
 * RepositoryHolder from slot 21 and then get an ApiContainer, and 15 take a DeveloperConfigRepo
 * from slot 23 and then get a LocalGameDataRepo and a gameApiRepo. Every call to get() runs a
 * constructor, so a caller that wants one shared instance must keep the first result itself.
 */
package app.di

import app.ui2.SettingsScreenViewModel
import app.action.detail.ActionDetailViewModel
import app.dashboard.DashboardViewModel
import app.form.FormSubmitViewModel
import app.groupgame.ui.SurveyViewModel
import app.home4.SplashViewModel
import app.listing.ListingViewModel
import app.search2.SearchFilterViewModel
import app.ui2.UiViewModel
import app.ar.ArViewModel
import app.ui.navigation.NavigationMenuViewModel
import app.list.ListViewModel
import app.action.ActionViewModel
import app.bootstrap.DeveloperConfigInitializer
import app.cache.CacheAdminRepo
import app.cache.RegistrationStore
import app.chart.TrackViewModel
import app.detail.EventActionViewModel
import app.devconfig.DeveloperConfigViewModel
import app.feed.FollowUsersFeature
import app.feed.item.FeedItemSource as PostsTabRepo
import app.feed.item.PostsViewModel
import app.followrequest.FollowRequestsViewModel
import cz.ixderen.argame.ui.content.question.twobuttons.TwoButtonsViewModel as GameCardViewModel
import app.game.launch.GameDetailViewModel
import app.game.loading.GameLoadViewModel
import app.game.panels.GameHost
import app.game.ui.CreateGroupViewModel
import app.game.ui.GroupViewModel
import app.game.ui.GroupsViewModel
import app.game2.GameMapViewModel
import app.groupgame.ui.GroupGamesViewModel
import app.debug.DetailViewModel
import app.debug.HomeViewModel
import app.home5.HomeFilterPagingSourceFactory
import app.home.filter.EventActionFilterViewModel
import app.home3.TrackRowClickListener
import app.ui.game.GameListViewModel
import app.home.items.HomeViewModelFactory
import app.home2.HomePlacesFlowSource
import app.feed.HomeTabViewModel as PlacesViewModel
import app.home3.HomeFeedFactory
import app.feed.HomeTabViewModel
import dagger.internal.Provider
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
import app.feed.main.FeedMainViewModel
import app.quest.DescriptionViewModel
import app.quest.DescriptionViewModel2
import app.repo.ApiContainer
import app.repo.RepositoryHolder
import app.screens.CommentsViewModel
import app.screen.ScreenDataViewModel
import app.search.SearchViewModel
import app.settings.nav.ProfileViewModel
import app.settings.SettingsViewModel
import app.ui.base.DeveloperOptionsPresenter
import app.ui.base2.GameEndedViewModel
import cz.ixderen.argame.ui.content.question.onebutton.OneButtonViewModel
import app.ui.game.GameListSourceFactory
import ui.places.PlaceViewModelFactory
import app.hosted.HostedViewModel
import cz.ixderen.argame.ui.content.question.radiobuttons.RadioButtonsViewModel
import helpers.ComposeHelpers
import cz.ixderen.argame.data.DeveloperConfigRepo
import cz.ixderen.argame.data.LocalGameDataRepo
import network.CommentsApi
import network.CoreApi
import network.ProfileApi
import network.UnauthenticatedApi

/**
 * Holds three things: the component that owns the provider slots, the scope whose container and
 * gameApiRepo() supply the late-set properties, and the index that chooses the branch in get().
 * None of them is reassigned, so a given FeatureFactory always builds the same type. The
 * constructor does not check the index. An index outside 0..67 is accepted here and only fails
 * later, when get() reaches the else branch and throws AssertionError. The numbers are the only
 * link between an index and a type, so renumbering a branch changes what an existing index yields.
 */
class FeatureFactory(
    val component: ApplicationComponent,
    val scope: AppComponent,
    val index: Int
) : Provider<Any> {
    /**
     * Dispatches on index through one when expression. Kotlin evaluates constructor arguments left
     * to right, so in each branch the Application is resolved and null-checked before any slot is
     * read. The apply block runs only after the constructor and any init blocks have finished.
     * Code that runs during construction therefore still sees the initial values of apisContainer,
     * localGameDataRepo and gameApiRepo. The result is typed Any, so the caller must cast it to
     * the type its index maps to.
     */
    override fun get(): Any {
        // Example: index 3 yields an EventActionFilterViewModel built with the tag "event_action"
        // and slot 22's HomeFilterPagingSourceFactory. Index 68 or -1 matches no branch and ends
        // in AssertionError(index).
        return when (index) {
            // findApplication receives the context from ApplicationContextModule's provider.
            // Dagger's checkNotNullFromProvides throws if the result is null, so a missing
            // Application stops the branch before slot 21 is read. The cast of slot 21's value is
            // checked only at run time: a slot holding another type throws ClassCastException
            // here, and no object is built.
            0 -> SettingsViewModel(ComposeHelpers.findApplication(ApplicationContextModule_ProvideContextFactory.provideContext(component.context)).also { Preconditions.checkNotNullFromProvides(it) }, component.providerSlot21.get() as RepositoryHolder).apply {
                // The ApiContainer is not a constructor argument. It comes from the scope's
                // container rather than from a component slot, and every RepositoryHolder branch
                // repeats this same assignment after construction.
                apisContainer = scope.container.apiContainerProvider.get() as ApiContainer
            }
            // Same shape as branch 0: the Application and slot 21, then the ApiContainer from the
            // scope.
            1 -> ActionViewModel(ComposeHelpers.findApplication(ApplicationContextModule_ProvideContextFactory.provideContext(component.context)).also { Preconditions.checkNotNullFromProvides(it) }, component.providerSlot21.get() as RepositoryHolder).apply {
                apisContainer = scope.container.apiContainerProvider.get() as ApiContainer
            }
            // Branches 2 and 3 pass the same literal tag "event_action" as the third argument.
            // Changing it in one branch and not the other makes the two objects disagree on that
            // value.
            2 -> EventActionViewModel(ComposeHelpers.findApplication(ApplicationContextModule_ProvideContextFactory.provideContext(component.context)).also { Preconditions.checkNotNullFromProvides(it) }, component.providerSlot21.get() as RepositoryHolder, "event_action").apply {
                apisContainer = scope.container.apiContainerProvider.get() as ApiContainer
            }
            // Adds a fourth argument, a HomeFilterPagingSourceFactory read from slot 22. Slot 22
            // is read only after slot 21, as the argument order dictates.
            3 -> EventActionFilterViewModel(ComposeHelpers.findApplication(ApplicationContextModule_ProvideContextFactory.provideContext(component.context)).also { Preconditions.checkNotNullFromProvides(it) }, component.providerSlot21.get() as RepositoryHolder, "event_action", component.providerSlot22.get() as HomeFilterPagingSourceFactory).apply {
                apisContainer = scope.container.apiContainerProvider.get() as ApiContainer
            }
            // First branch of the DeveloperConfigRepo shape. Slot 23 supplies the config repo, and
            // the apply block sets two game properties instead of apisContainer.
            4 -> GameLoadViewModel(ComposeHelpers.findApplication(ApplicationContextModule_ProvideContextFactory.provideContext(component.context)).also { Preconditions.checkNotNullFromProvides(it) }, component.providerSlot23.get() as DeveloperConfigRepo).apply {
                // localGameDataRepo comes from a provider on the scope's container, while
                // gameApiRepo comes from a method on scope itself. The two game dependencies are
                // therefore resolved by different routes, and localGameDataRepo is always assigned
                // first.
                localGameDataRepo = scope.container.localGameDataRepoProvider.get() as LocalGameDataRepo
                gameApiRepo = scope.gameApiRepo()
            }
            // RepositoryHolder shape with no extra argument.
            5 -> ArViewModel(ComposeHelpers.findApplication(ApplicationContextModule_ProvideContextFactory.provideContext(component.context)).also { Preconditions.checkNotNullFromProvides(it) }, component.providerSlot21.get() as RepositoryHolder).apply {
                apisContainer = scope.container.apiContainerProvider.get() as ApiContainer
            }
            // Builds app.debug.HomeViewModel, the imported one. Index 31 builds
            // app.home.HomeViewModel, named in full to tell the two apart. This one also takes a
            // CacheAdminRepo from slot 26.
            6 -> HomeViewModel(ComposeHelpers.findApplication(ApplicationContextModule_ProvideContextFactory.provideContext(component.context)).also { Preconditions.checkNotNullFromProvides(it) }, component.providerSlot21.get() as RepositoryHolder, component.providerSlot26.get() as CacheAdminRepo).apply {
                apisContainer = scope.container.apiContainerProvider.get() as ApiContainer
            }
            // Takes CommentsApi from slot 13 as a third argument. No other branch reads slot 13.
            7 -> CommentsViewModel(ComposeHelpers.findApplication(ApplicationContextModule_ProvideContextFactory.provideContext(component.context)).also { Preconditions.checkNotNullFromProvides(it) }, component.providerSlot21.get() as RepositoryHolder, component.providerSlot13.get() as CommentsApi).apply {
                apisContainer = scope.container.apiContainerProvider.get() as ApiContainer
            }
            // RepositoryHolder shape with no extra argument.
            8 -> CreateGroupViewModel(ComposeHelpers.findApplication(ApplicationContextModule_ProvideContextFactory.provideContext(component.context)).also { Preconditions.checkNotNullFromProvides(it) }, component.providerSlot21.get() as RepositoryHolder).apply {
                apisContainer = scope.container.apiContainerProvider.get() as ApiContainer
            }
            9 -> UiViewModel(ComposeHelpers.findApplication(ApplicationContextModule_ProvideContextFactory.provideContext(component.context)).also { Preconditions.checkNotNullFromProvides(it) }, component.providerSlot21.get() as RepositoryHolder).apply {
                apisContainer = scope.container.apiContainerProvider.get() as ApiContainer
            }
            // DeveloperConfigRepo shape, wired the same way as branch 4.
            10 -> DeveloperConfigViewModel(ComposeHelpers.findApplication(ApplicationContextModule_ProvideContextFactory.provideContext(component.context)).also { Preconditions.checkNotNullFromProvides(it) }, component.providerSlot23.get() as DeveloperConfigRepo).apply {
                localGameDataRepo = scope.container.localGameDataRepoProvider.get() as LocalGameDataRepo
                gameApiRepo = scope.gameApiRepo()
            }
            // DeveloperConfigRepo shape. Index 35 builds DescriptionViewModel2 with identical
            // wiring.
            11 -> DescriptionViewModel(ComposeHelpers.findApplication(ApplicationContextModule_ProvideContextFactory.provideContext(component.context)).also { Preconditions.checkNotNullFromProvides(it) }, component.providerSlot23.get() as DeveloperConfigRepo).apply {
                localGameDataRepo = scope.container.localGameDataRepoProvider.get() as LocalGameDataRepo
                gameApiRepo = scope.gameApiRepo()
            }
            // DeveloperOptionsPresenter is built through the same DeveloperConfigRepo shape as the
            // view-model branches.
            12 -> DeveloperOptionsPresenter(ComposeHelpers.findApplication(ApplicationContextModule_ProvideContextFactory.provideContext(component.context)).also { Preconditions.checkNotNullFromProvides(it) }, component.providerSlot23.get() as DeveloperConfigRepo).apply {
                localGameDataRepo = scope.container.localGameDataRepoProvider.get() as LocalGameDataRepo
                gameApiRepo = scope.gameApiRepo()
            }
            13 -> DetailViewModel(ComposeHelpers.findApplication(ApplicationContextModule_ProvideContextFactory.provideContext(component.context)).also { Preconditions.checkNotNullFromProvides(it) }, component.providerSlot21.get() as RepositoryHolder).apply {
                apisContainer = scope.container.apiContainerProvider.get() as ApiContainer
            }
            14 -> GroupViewModel(ComposeHelpers.findApplication(ApplicationContextModule_ProvideContextFactory.provideContext(component.context)).also { Preconditions.checkNotNullFromProvides(it) }, component.providerSlot21.get() as RepositoryHolder).apply {
                apisContainer = scope.container.apiContainerProvider.get() as ApiContainer
            }
            // DeveloperConfigRepo shape. Its game properties are set after construction, like
            // every branch of this shape.
            15 -> FormSubmitViewModel(ComposeHelpers.findApplication(ApplicationContextModule_ProvideContextFactory.provideContext(component.context)).also { Preconditions.checkNotNullFromProvides(it) }, component.providerSlot23.get() as DeveloperConfigRepo).apply {
                localGameDataRepo = scope.container.localGameDataRepoProvider.get() as LocalGameDataRepo
                gameApiRepo = scope.gameApiRepo()
            }
            // RepositoryHolder shape with no extra argument.
            16 -> NavigationViewModel(ComposeHelpers.findApplication(ApplicationContextModule_ProvideContextFactory.provideContext(component.context)).also { Preconditions.checkNotNullFromProvides(it) }, component.providerSlot21.get() as RepositoryHolder).apply {
                apisContainer = scope.container.apiContainerProvider.get() as ApiContainer
            }
            // Wired the same way as branch 1. Only the label on scope inside apply differs.
            17 -> PlaceViewModel(ComposeHelpers.findApplication(ApplicationContextModule_ProvideContextFactory.provideContext(component.context)).also { Preconditions.checkNotNullFromProvides(it) }, component.providerSlot21.get() as RepositoryHolder).apply {
                // The view model has a scope of its own (its places); the factory's is meant.
                apisContainer = this@FeatureFactory.scope.container.apiContainerProvider.get() as ApiContainer
            }
            // DeveloperConfigInitializer is built through the same DeveloperConfigRepo shape as
            // the view-model branches. Each call to get() with this index constructs a new one.
            18 -> DeveloperConfigInitializer(ComposeHelpers.findApplication(ApplicationContextModule_ProvideContextFactory.provideContext(component.context)).also { Preconditions.checkNotNullFromProvides(it) }, component.providerSlot23.get() as DeveloperConfigRepo).apply {
                localGameDataRepo = scope.container.localGameDataRepoProvider.get() as LocalGameDataRepo
                gameApiRepo = scope.gameApiRepo()
            }
            // RepositoryHolder shape with no extra argument.
            19 -> FollowRequestsViewModel(ComposeHelpers.findApplication(ApplicationContextModule_ProvideContextFactory.provideContext(component.context)).also { Preconditions.checkNotNullFromProvides(it) }, component.providerSlot21.get() as RepositoryHolder).apply {
                apisContainer = scope.container.apiContainerProvider.get() as ApiContainer
            }
            // Takes ProfileApi from slot 9. Branches 20, 39, 42 and 59 are the only ones that read
            // slot 9, each as a third constructor argument.
            20 -> ProfilesToFollowViewModel(ComposeHelpers.findApplication(ApplicationContextModule_ProvideContextFactory.provideContext(component.context)).also { Preconditions.checkNotNullFromProvides(it) }, component.providerSlot21.get() as RepositoryHolder, component.providerSlot9.get() as ProfileApi).apply {
                apisContainer = scope.container.apiContainerProvider.get() as ApiContainer
            }
            // The follower lists' states start empty (ProfileListViewModel.state).
            21 -> FeedMainViewModel(ComposeHelpers.findApplication(ApplicationContextModule_ProvideContextFactory.provideContext(component.context)).also { Preconditions.checkNotNullFromProvides(it) }, component.providerSlot21.get() as RepositoryHolder).apply {
                // Same ApiContainer assignment as every RepositoryHolder branch.
                apisContainer = scope.container.apiContainerProvider.get() as ApiContainer
            }
            // FollowingsCache is not imported, so it is named in full. It is built with the same
            // two arguments as the other RepositoryHolder branches.
            22 -> app.followings.FollowingsCache(ComposeHelpers.findApplication(ApplicationContextModule_ProvideContextFactory.provideContext(component.context)).also { Preconditions.checkNotNullFromProvides(it) }, component.providerSlot21.get() as RepositoryHolder).apply {
                apisContainer = scope.container.apiContainerProvider.get() as ApiContainer
            }
            23 -> ListingViewModel(ComposeHelpers.findApplication(ApplicationContextModule_ProvideContextFactory.provideContext(component.context)).also { Preconditions.checkNotNullFromProvides(it) }, component.providerSlot21.get() as RepositoryHolder).apply {
                apisContainer = scope.container.apiContainerProvider.get() as ApiContainer
            }
            // DeveloperConfigRepo shape.
            24 -> GameEndedViewModel(ComposeHelpers.findApplication(ApplicationContextModule_ProvideContextFactory.provideContext(component.context)).also { Preconditions.checkNotNullFromProvides(it) }, component.providerSlot23.get() as DeveloperConfigRepo).apply {
                localGameDataRepo = scope.container.localGameDataRepoProvider.get() as LocalGameDataRepo
                gameApiRepo = scope.gameApiRepo()
            }
            // DeveloperConfigRepo shape. scope.gameApiRepo() is called afresh on each get(), like
            // every branch of this shape.
            25 -> GameMapViewModel(ComposeHelpers.findApplication(ApplicationContextModule_ProvideContextFactory.provideContext(component.context)).also { Preconditions.checkNotNullFromProvides(it) }, component.providerSlot23.get() as DeveloperConfigRepo).apply {
                localGameDataRepo = scope.container.localGameDataRepoProvider.get() as LocalGameDataRepo
                gameApiRepo = scope.gameApiRepo()
            }
            // RepositoryHolder shape with no extra argument.
            26 -> GameDetailViewModel(ComposeHelpers.findApplication(ApplicationContextModule_ProvideContextFactory.provideContext(component.context)).also { Preconditions.checkNotNullFromProvides(it) }, component.providerSlot21.get() as RepositoryHolder).apply {
                apisContainer = scope.container.apiContainerProvider.get() as ApiContainer
            }
            // Passes the tag "game" and a GameListSourceFactory from slot 27. Slot 27 is read by
            // this branch only.
            27 -> GameListViewModel(ComposeHelpers.findApplication(ApplicationContextModule_ProvideContextFactory.provideContext(component.context)).also { Preconditions.checkNotNullFromProvides(it) }, component.providerSlot21.get() as RepositoryHolder, "game", component.providerSlot27.get() as GameListSourceFactory).apply {
                apisContainer = scope.container.apiContainerProvider.get() as ApiContainer
            }
            28 -> GroupGamesViewModel(ComposeHelpers.findApplication(ApplicationContextModule_ProvideContextFactory.provideContext(component.context)).also { Preconditions.checkNotNullFromProvides(it) }, component.providerSlot21.get() as RepositoryHolder).apply {
                apisContainer = scope.container.apiContainerProvider.get() as ApiContainer
            }
            // SurveyViewModel here is app.groupgame.ui's. Index 62 builds
            // app.survey.SurveyViewModel, which uses the DeveloperConfigRepo shape instead.
            29 -> SurveyViewModel(ComposeHelpers.findApplication(ApplicationContextModule_ProvideContextFactory.provideContext(component.context)).also { Preconditions.checkNotNullFromProvides(it) }, component.providerSlot21.get() as RepositoryHolder).apply {
                apisContainer = scope.container.apiContainerProvider.get() as ApiContainer
            }
            30 -> GroupsViewModel(ComposeHelpers.findApplication(ApplicationContextModule_ProvideContextFactory.provideContext(component.context)).also { Preconditions.checkNotNullFromProvides(it) }, component.providerSlot21.get() as RepositoryHolder).apply {
                apisContainer = scope.container.apiContainerProvider.get() as ApiContainer
            }
            // app.home.HomeViewModel, named in full because the imported HomeViewModel is
            // app.debug's, built at index 6.
            31 -> app.home.HomeViewModel(ComposeHelpers.findApplication(ApplicationContextModule_ProvideContextFactory.provideContext(component.context)).also { Preconditions.checkNotNullFromProvides(it) }, component.providerSlot21.get() as RepositoryHolder).apply {
                apisContainer = scope.container.apiContainerProvider.get() as ApiContainer
            }
            32 -> FollowUsersFeature(ComposeHelpers.findApplication(ApplicationContextModule_ProvideContextFactory.provideContext(component.context)).also { Preconditions.checkNotNullFromProvides(it) }, component.providerSlot21.get() as RepositoryHolder).apply {
                apisContainer = scope.container.apiContainerProvider.get() as ApiContainer
            }
            33 -> DashboardViewModel(ComposeHelpers.findApplication(ApplicationContextModule_ProvideContextFactory.provideContext(component.context)).also { Preconditions.checkNotNullFromProvides(it) }, component.providerSlot21.get() as RepositoryHolder).apply {
                apisContainer = scope.container.apiContainerProvider.get() as ApiContainer
            }
            // Login (34) and sign-in (54) are the only branches that read UnauthenticatedApi from
            // slot 1.
            34 -> LoginViewModel(ComposeHelpers.findApplication(ApplicationContextModule_ProvideContextFactory.provideContext(component.context)).also { Preconditions.checkNotNullFromProvides(it) }, component.providerSlot21.get() as RepositoryHolder, component.providerSlot1.get() as UnauthenticatedApi).apply {
                apisContainer = scope.container.apiContainerProvider.get() as ApiContainer
            }
            35 -> DescriptionViewModel2(ComposeHelpers.findApplication(ApplicationContextModule_ProvideContextFactory.provideContext(component.context)).also { Preconditions.checkNotNullFromProvides(it) }, component.providerSlot23.get() as DeveloperConfigRepo).apply {
                localGameDataRepo = scope.container.localGameDataRepoProvider.get() as LocalGameDataRepo
                gameApiRepo = scope.gameApiRepo()
            }
            // RepositoryHolder shape with no extra argument.
            36 -> NavigationMenuViewModel(ComposeHelpers.findApplication(ApplicationContextModule_ProvideContextFactory.provideContext(component.context)).also { Preconditions.checkNotNullFromProvides(it) }, component.providerSlot21.get() as RepositoryHolder).apply {
                apisContainer = scope.container.apiContainerProvider.get() as ApiContainer
            }
            // The imported MapViewModel is app.map4's. Index 40 builds app.map2's under its full
            // name.
            37 -> MapViewModel(ComposeHelpers.findApplication(ApplicationContextModule_ProvideContextFactory.provideContext(component.context)).also { Preconditions.checkNotNullFromProvides(it) }, component.providerSlot21.get() as RepositoryHolder).apply {
                apisContainer = scope.container.apiContainerProvider.get() as ApiContainer
            }
            38 -> SearchFilterViewModel(ComposeHelpers.findApplication(ApplicationContextModule_ProvideContextFactory.provideContext(component.context)).also { Preconditions.checkNotNullFromProvides(it) }, component.providerSlot21.get() as RepositoryHolder).apply {
                apisContainer = scope.container.apiContainerProvider.get() as ApiContainer
            }
            // Takes ProfileApi from slot 9, like branches 20, 42 and 59.
            39 -> SplashViewModel(ComposeHelpers.findApplication(ApplicationContextModule_ProvideContextFactory.provideContext(component.context)).also { Preconditions.checkNotNullFromProvides(it) }, component.providerSlot21.get() as RepositoryHolder, component.providerSlot9.get() as ProfileApi).apply {
                apisContainer = scope.container.apiContainerProvider.get() as ApiContainer
            }
            // app.map2.MapViewModel, named in full to avoid a clash with the imported app.map4 one
            // at index 37.
            40 -> app.map2.MapViewModel(ComposeHelpers.findApplication(ApplicationContextModule_ProvideContextFactory.provideContext(component.context)).also { Preconditions.checkNotNullFromProvides(it) }, component.providerSlot21.get() as RepositoryHolder).apply {
                // scope carries the same this@FeatureFactory label as branch 17. Without it, an
                // unqualified scope inside apply would bind to the receiver's own member if that
                // type declares one.
                apisContainer = this@FeatureFactory.scope.container.apiContainerProvider.get() as ApiContainer
            }
            // One of three question types built here with the DeveloperConfigRepo shape: OneButton
            // at 41, RadioButtons at 53, and TwoButtons, under the alias GameCardViewModel, at 66.
            41 -> OneButtonViewModel(ComposeHelpers.findApplication(ApplicationContextModule_ProvideContextFactory.provideContext(component.context)).also { Preconditions.checkNotNullFromProvides(it) }, component.providerSlot23.get() as DeveloperConfigRepo).apply {
                localGameDataRepo = scope.container.localGameDataRepoProvider.get() as LocalGameDataRepo
                gameApiRepo = scope.gameApiRepo()
            }
            // app.settings.nav.ProfileViewModel, the imported one. It takes ProfileApi from slot
            // 9. Index 52 builds profile.avatar.ProfileViewModel, which gets no ProfileApi.
            42 -> ProfileViewModel(ComposeHelpers.findApplication(ApplicationContextModule_ProvideContextFactory.provideContext(component.context)).also { Preconditions.checkNotNullFromProvides(it) }, component.providerSlot21.get() as RepositoryHolder, component.providerSlot9.get() as ProfileApi).apply {
                apisContainer = scope.container.apiContainerProvider.get() as ApiContainer
            }
            // SaveResultListener is built through the RepositoryHolder shape like the view models.
            43 -> SaveResultListener(ComposeHelpers.findApplication(ApplicationContextModule_ProvideContextFactory.provideContext(component.context)).also { Preconditions.checkNotNullFromProvides(it) }, component.providerSlot21.get() as RepositoryHolder).apply {
                apisContainer = scope.container.apiContainerProvider.get() as ApiContainer
            }
            44 -> GalleryViewModel(ComposeHelpers.findApplication(ApplicationContextModule_ProvideContextFactory.provideContext(component.context)).also { Preconditions.checkNotNullFromProvides(it) }, component.providerSlot21.get() as RepositoryHolder).apply {
                apisContainer = scope.container.apiContainerProvider.get() as ApiContainer
            }
            // Three SearchViewModel types are built here: app.map3's at 45, app.search2's at 51,
            // and the imported app.search one at 56.
            45 -> app.map3.SearchViewModel(ComposeHelpers.findApplication(ApplicationContextModule_ProvideContextFactory.provideContext(component.context)).also { Preconditions.checkNotNullFromProvides(it) }, component.providerSlot21.get() as RepositoryHolder).apply {
                apisContainer = scope.container.apiContainerProvider.get() as ApiContainer
            }
            46 -> PlaceViewModel2(ComposeHelpers.findApplication(ApplicationContextModule_ProvideContextFactory.provideContext(component.context)).also { Preconditions.checkNotNullFromProvides(it) }, component.providerSlot21.get() as RepositoryHolder).apply {
                apisContainer = scope.container.apiContainerProvider.get() as ApiContainer
            }
            47 -> PlaceDetailViewModel(ComposeHelpers.findApplication(ApplicationContextModule_ProvideContextFactory.provideContext(component.context)).also { Preconditions.checkNotNullFromProvides(it) }, component.providerSlot21.get() as RepositoryHolder).apply {
                apisContainer = scope.container.apiContainerProvider.get() as ApiContainer
            }
            // The only branch written as a block with local vals. Its reads still follow argument
            // order: the Application, then slot 21, then slot 6, then slot 28.
            48 -> {
                val application = ComposeHelpers.findApplication(ApplicationContextModule_ProvideContextFactory.provideContext(component.context)).also { Preconditions.checkNotNullFromProvides(it) }
                val repositoryHolder = component.providerSlot21.get() as RepositoryHolder
                // The core API is resolved here but not handed to the view model.
                component.providerSlot6.get() as CoreApi
                // PlacesViewModel is an import alias for app.feed.HomeTabViewModel, so this builds
                // a HomeTabViewModel with the tag "place" and a HomePlacesFlowSource from slot 28.
                // The slot-6 value is cast before this call, so a value other than CoreApi there
                // makes this branch throw even though the value is not used.
                PlacesViewModel(application, repositoryHolder, "place", component.providerSlot28.get() as HomePlacesFlowSource).apply {
                    apisContainer = scope.container.apiContainerProvider.get() as ApiContainer
                }
            }
            49 -> PostDetailViewModel(ComposeHelpers.findApplication(ApplicationContextModule_ProvideContextFactory.provideContext(component.context)).also { Preconditions.checkNotNullFromProvides(it) }, component.providerSlot21.get() as RepositoryHolder).apply {
                apisContainer = scope.container.apiContainerProvider.get() as ApiContainer
            }
            // PostsTabRepo is an import alias for app.feed.item.FeedItemSource, read from slot 29
            // and passed with the tag "post".
            50 -> PostsViewModel(ComposeHelpers.findApplication(ApplicationContextModule_ProvideContextFactory.provideContext(component.context)).also { Preconditions.checkNotNullFromProvides(it) }, component.providerSlot21.get() as RepositoryHolder, "post", component.providerSlot29.get() as PostsTabRepo).apply {
                apisContainer = scope.container.apiContainerProvider.get() as ApiContainer
            }
            // app.search2.SearchViewModel, named in full. Its package also supplies the imported
            // SearchFilterViewModel built at 38.
            51 -> app.search2.SearchViewModel(ComposeHelpers.findApplication(ApplicationContextModule_ProvideContextFactory.provideContext(component.context)).also { Preconditions.checkNotNullFromProvides(it) }, component.providerSlot21.get() as RepositoryHolder).apply {
                apisContainer = scope.container.apiContainerProvider.get() as ApiContainer
            }
            // profile.avatar.ProfileViewModel takes only the shared two arguments, unlike the
            // app.settings.nav one at 42.
            52 -> profile.avatar.ProfileViewModel(ComposeHelpers.findApplication(ApplicationContextModule_ProvideContextFactory.provideContext(component.context)).also { Preconditions.checkNotNullFromProvides(it) }, component.providerSlot21.get() as RepositoryHolder).apply {
                apisContainer = scope.container.apiContainerProvider.get() as ApiContainer
            }
            // DeveloperConfigRepo shape, like the other question types at 41 and 66.
            53 -> RadioButtonsViewModel(ComposeHelpers.findApplication(ApplicationContextModule_ProvideContextFactory.provideContext(component.context)).also { Preconditions.checkNotNullFromProvides(it) }, component.providerSlot23.get() as DeveloperConfigRepo).apply {
                localGameDataRepo = scope.container.localGameDataRepoProvider.get() as LocalGameDataRepo
                gameApiRepo = scope.gameApiRepo()
            }
            // The only four-argument branch with two extra slots: a RegistrationStore from slot
            // 30, then UnauthenticatedApi from slot 1. The casts follow that order, so swapping
            // the arguments would fail at run time rather than build a misconfigured object.
            54 -> SignInViewModel(ComposeHelpers.findApplication(ApplicationContextModule_ProvideContextFactory.provideContext(component.context)).also { Preconditions.checkNotNullFromProvides(it) }, component.providerSlot21.get() as RepositoryHolder, component.providerSlot30.get() as RegistrationStore, component.providerSlot1.get() as UnauthenticatedApi).apply {
                apisContainer = scope.container.apiContainerProvider.get() as ApiContainer
            }
            // RepositoryHolder shape with no extra argument.
            55 -> ListViewModel(ComposeHelpers.findApplication(ApplicationContextModule_ProvideContextFactory.provideContext(component.context)).also { Preconditions.checkNotNullFromProvides(it) }, component.providerSlot21.get() as RepositoryHolder).apply {
                apisContainer = scope.container.apiContainerProvider.get() as ApiContainer
            }
            // The imported SearchViewModel, from app.search.
            56 -> SearchViewModel(ComposeHelpers.findApplication(ApplicationContextModule_ProvideContextFactory.provideContext(component.context)).also { Preconditions.checkNotNullFromProvides(it) }, component.providerSlot21.get() as RepositoryHolder).apply {
                apisContainer = scope.container.apiContainerProvider.get() as ApiContainer
            }
            // HomeViewModelFactory, PlaceViewModelFactory (58) and ActionDetailViewModel (60) take
            // CoreApi from slot 6 as a third argument. They are built and wired exactly like view
            // models.
            57 -> HomeViewModelFactory(ComposeHelpers.findApplication(ApplicationContextModule_ProvideContextFactory.provideContext(component.context)).also { Preconditions.checkNotNullFromProvides(it) }, component.providerSlot21.get() as RepositoryHolder, component.providerSlot6.get() as CoreApi).apply {
                apisContainer = scope.container.apiContainerProvider.get() as ApiContainer
            }
            58 -> PlaceViewModelFactory(ComposeHelpers.findApplication(ApplicationContextModule_ProvideContextFactory.provideContext(component.context)).also { Preconditions.checkNotNullFromProvides(it) }, component.providerSlot21.get() as RepositoryHolder, component.providerSlot6.get() as CoreApi).apply {
                apisContainer = scope.container.apiContainerProvider.get() as ApiContainer
            }
            // Takes ProfileApi from slot 9, the fourth and last branch to read it.
            59 -> HostedViewModel(ComposeHelpers.findApplication(ApplicationContextModule_ProvideContextFactory.provideContext(component.context)).also { Preconditions.checkNotNullFromProvides(it) }, component.providerSlot21.get() as RepositoryHolder, component.providerSlot9.get() as ProfileApi).apply {
                apisContainer = scope.container.apiContainerProvider.get() as ApiContainer
            }
            60 -> ActionDetailViewModel(ComposeHelpers.findApplication(ApplicationContextModule_ProvideContextFactory.provideContext(component.context)).also { Preconditions.checkNotNullFromProvides(it) }, component.providerSlot21.get() as RepositoryHolder, component.providerSlot6.get() as CoreApi).apply {
                apisContainer = scope.container.apiContainerProvider.get() as ApiContainer
            }
            // RepositoryHolder shape with no extra argument.
            61 -> SettingsScreenViewModel(ComposeHelpers.findApplication(ApplicationContextModule_ProvideContextFactory.provideContext(component.context)).also { Preconditions.checkNotNullFromProvides(it) }, component.providerSlot21.get() as RepositoryHolder).apply {
                apisContainer = scope.container.apiContainerProvider.get() as ApiContainer
            }
            // app.survey.SurveyViewModel uses the DeveloperConfigRepo shape, unlike the
            // app.groupgame.ui one at index 29.
            62 -> app.survey.SurveyViewModel(ComposeHelpers.findApplication(ApplicationContextModule_ProvideContextFactory.provideContext(component.context)).also { Preconditions.checkNotNullFromProvides(it) }, component.providerSlot23.get() as DeveloperConfigRepo).apply {
                localGameDataRepo = scope.container.localGameDataRepoProvider.get() as LocalGameDataRepo
                gameApiRepo = scope.gameApiRepo()
            }
            // DeveloperConfigRepo shape.
            63 -> ScreenDataViewModel(ComposeHelpers.findApplication(ApplicationContextModule_ProvideContextFactory.provideContext(component.context)).also { Preconditions.checkNotNullFromProvides(it) }, component.providerSlot23.get() as DeveloperConfigRepo).apply {
                localGameDataRepo = scope.container.localGameDataRepoProvider.get() as LocalGameDataRepo
                gameApiRepo = scope.gameApiRepo()
            }
            // RepositoryHolder shape with no extra argument.
            64 -> TrackViewModel(ComposeHelpers.findApplication(ApplicationContextModule_ProvideContextFactory.provideContext(component.context)).also { Preconditions.checkNotNullFromProvides(it) }, component.providerSlot21.get() as RepositoryHolder).apply {
                apisContainer = scope.container.apiContainerProvider.get() as ApiContainer
            }
            // Passes the tag "track" and a HomeFeedFactory from slot 31. This is the fourth of the
            // tagged branches, after 2/3, 27, 48, 50.
            65 -> TrackRowClickListener(ComposeHelpers.findApplication(ApplicationContextModule_ProvideContextFactory.provideContext(component.context)).also { Preconditions.checkNotNullFromProvides(it) }, component.providerSlot21.get() as RepositoryHolder, "track", component.providerSlot31.get() as HomeFeedFactory).apply {
                apisContainer = scope.container.apiContainerProvider.get() as ApiContainer
            }
            // GameCardViewModel is an import alias for the two-buttons question type. The name
            // seen here differs from the class's own name.
            66 -> GameCardViewModel(ComposeHelpers.findApplication(ApplicationContextModule_ProvideContextFactory.provideContext(component.context)).also { Preconditions.checkNotNullFromProvides(it) }, component.providerSlot23.get() as DeveloperConfigRepo).apply {
                localGameDataRepo = scope.container.localGameDataRepoProvider.get() as LocalGameDataRepo
                gameApiRepo = scope.gameApiRepo()
            }
            // Highest index. Any larger index falls to the else branch, which throws
            // AssertionError carrying the index, so a new type needs its own branch numbered 68.
            67 -> GameHost(ComposeHelpers.findApplication(ApplicationContextModule_ProvideContextFactory.provideContext(component.context)).also { Preconditions.checkNotNullFromProvides(it) }, component.providerSlot23.get() as DeveloperConfigRepo).apply {
                localGameDataRepo = scope.container.localGameDataRepoProvider.get() as LocalGameDataRepo
                gameApiRepo = scope.gameApiRepo()
            }
            else -> throw AssertionError(index)
        }
    }
}
