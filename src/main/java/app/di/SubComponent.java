/*
 * Activity-level component that supplies Hilt's view-model factory inputs: a fixed map of
 * view-model class names and a builder for view-model components, which
 * getHiltInternalFactoryFactory combines. Activities use it directly and fragments reach it
 * through ScopedComponent. It holds the application component and the activity-retained component
 * (the class named ServiceComponent here), hands both to every view-model builder and itself to
 * every fragment builder. Nothing is cached, so every call builds a new key map and new builders.
 */
package app.di;

import app.alpha.AlphaEntryPoint;
import app.beta.BetaEntryPoint;
import app.delta.DeltaEntryPoint;
import app.delta.DeltaSecondaryEntryPoint;
import app.eta.EtaEntryPoint;
import app.game2.PostDetailFields;
import app.gamma.GammaEntryPoint;
import app.iota.IotaEntryPoint;
import app.kappa.KappaEntryPoint;
import app.lambda.LambdaEntryPoint;
import app.mu.MuEntryPoint;
import app.nu.NuEntryPoint;
import app.theta.ThetaEntryPoint;
import app.xi.XiEntryPoint;
import app.zeta.ZetaEntryPoint;

import com.google.common.collect.ImmutableMap;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.LazyClassKeyMap;
import java.util.Map;

public final class SubComponent implements
        AlphaEntryPoint,
        BetaEntryPoint,
        GammaEntryPoint,
        DeltaEntryPoint,
        DeltaSecondaryEntryPoint,
        ZetaEntryPoint,
        EtaEntryPoint,
        ThetaEntryPoint,
        PostDetailFields,
        IotaEntryPoint,
        KappaEntryPoint,
        LambdaEntryPoint,
        MuEntryPoint,
        NuEntryPoint,
        XiEntryPoint,
        ActivityComponent,
        DefaultViewModelFactories.ActivityEntryPoint,
        HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        GeneratedComponent {

    /**
     * Shared application component; forwarded to each ViewModelBuilder alongside serviceComponent.
     */
    public final ApplicationComponent parent;

    /**
     * The activity-retained component passed in at construction; each ViewModelBuilder also
     * receives it.
     */
    public final ServiceComponent serviceComponent;

    /**
     * Equals this once the field initializers run; fragmentComponentBuilder passes it on.
     */
    public final SubComponent self = this;

    public SubComponent(final ApplicationComponent parent, final ServiceComponent serviceComponent) {
        this.parent = parent;
        this.serviceComponent = serviceComponent;
    }

    // Map of class-name lookup keys, each flagged true.
    @Override
    public final Map<Class<?>, Boolean> getViewModelKeys() {
        // 68 equals the number of keys added below; keep it in step with the list when
        // adding or removing a key.
        ImmutableMap.Builder<String, Boolean> builder = ImmutableMap.builderWithExpectedSize(68);
        // All 68 values are this same Boolean.TRUE, so entries differ only in their keys.
        Boolean trueValue = Boolean.TRUE;
        // All 68 keys are distinct and case-sensitive. Key i names the view model that FeatureFactory
        // builds at index i (AppComponent's map has the same keys); the keys of view models not yet
        // built keep the compiled build's names.
        builder.put("app.settings.SettingsViewModel", trueValue);
        // The built map keeps this insertion order, but lookups go by name, so reordering entries
        // changes nothing.
        builder.put("app.action.ActionViewModel", trueValue);
        builder.put("app.detail.EventActionViewModel", trueValue);
        builder.put("app.home.filter.EventActionFilterViewModel", trueValue);
        builder.put("app.game.loading.GameLoadViewModel", trueValue);
        builder.put("app.ar.ArViewModel", trueValue);
        builder.put("app.debug.HomeViewModel", trueValue);
        builder.put("app.screens.CommentsViewModel", trueValue);
        builder.put("app.game.ui.CreateGroupViewModel", trueValue);
        builder.put("ea.l", trueValue);
        builder.put("app.devconfig.DeveloperConfigViewModel", trueValue);
        builder.put("app.quest.DescriptionViewModel", trueValue);
        builder.put("app.ui.base.DeveloperOptionsPresenter", trueValue);
        builder.put("app.debug.DetailViewModel", trueValue);
        builder.put("app.game.ui.GroupViewModel", trueValue);
        builder.put("w9.c", trueValue);
        builder.put("app.navigation.NavigationViewModel", trueValue);
        builder.put("app.place.PlaceViewModel", trueValue);
        builder.put("app.bootstrap.DeveloperConfigInitializer", trueValue);
        builder.put("app.followrequest.FollowRequestsViewModel", trueValue);
        builder.put("app.profiles.follow.ProfilesToFollowViewModel", trueValue);
        builder.put("app.feed.main.FeedMainViewModel", trueValue);
        // Lookups compare Class.getName() with these strings, so this entry matches class b in
        // package Aa, whose name is exactly "Aa.b"; moving or renaming that class breaks the match
        // until the string changes.
        builder.put("Aa.b", trueValue);
        builder.put("S9.n", trueValue);
        builder.put("app.ui.base2.GameEndedViewModel", trueValue);
        builder.put("app.game2.GameMapViewModel", trueValue);
        builder.put("app.game.launch.GameDetailViewModel", trueValue);
        builder.put("app.ui.game.GameListViewModel", trueValue);
        builder.put("app.groupgame.ui.GroupGamesViewModel", trueValue);
        builder.put("U9.A", trueValue);
        builder.put("app.game.ui.GroupsViewModel", trueValue);
        builder.put("app.home.HomeViewModel", trueValue);
        builder.put("app.feed.FollowUsersFeature", trueValue);
        builder.put("ua.l", trueValue);
        builder.put("app.login.LoginViewModel", trueValue);
        builder.put("app.quest.DescriptionViewModel2", trueValue);
        builder.put("app.maplayer.MapLayerViewModel", trueValue);
        builder.put("app.map4.MapViewModel", trueValue);
        builder.put("ra.e", trueValue);
        builder.put("wa.g", trueValue);
        // This and app.map4.MapViewModel share a simple name but stay separate keys, since
        // matching uses the full package-qualified name.
        builder.put("app.map2.MapViewModel", trueValue);
        builder.put("cz.ixderen.argame.ui.content.question.onebutton.OneButtonViewModel", trueValue);
        builder.put("app.settings.nav.ProfileViewModel", trueValue);
        builder.put("app.photo.edit.SaveResultListener", trueValue);
        builder.put("app.photo.edit.GalleryViewModel", trueValue);
        builder.put("app.map3.SearchViewModel", trueValue);
        builder.put("app.place.PlaceViewModel2", trueValue);
        builder.put("app.place.ui.PlaceDetailViewModel", trueValue);
        builder.put("app.feed.HomeTabViewModel", trueValue);
        builder.put("app.post.PostDetailViewModel", trueValue);
        builder.put("app.feed.item.PostsViewModel", trueValue);
        builder.put("ra.i", trueValue);
        builder.put("profile.avatar.ProfileViewModel", trueValue);
        builder.put("cz.ixderen.argame.ui.content.question.radiobuttons.RadioButtonsViewModel", trueValue);
        builder.put("app.login.SignInViewModel", trueValue);
        builder.put("bugreport.ListViewModel", trueValue);
        builder.put("app.search.SearchViewModel", trueValue);
        builder.put("app.home.items.HomeViewModelFactory", trueValue);
        builder.put("ui.places.PlaceViewModelFactory", trueValue);
        builder.put("app.hosted.HostedViewModel", trueValue);
        builder.put("Ga.b", trueValue);
        builder.put("app.ui2.SettingsScreenViewModel", trueValue);
        builder.put("app.survey.SurveyViewModel", trueValue);
        builder.put("app.screen.ScreenDataViewModel", trueValue);
        builder.put("app.chart.TrackViewModel", trueValue);
        builder.put("app.home3.TrackRowClickListener", trueValue);
        builder.put("cz.ixderen.argame.ui.content.question.twobuttons.TwoButtonsViewModel", trueValue);
        builder.put("app.game.panels.GameHost", trueValue);
        // Guava's build() throws IllegalArgumentException when a key was put twice, so a
        // duplicated name fails on each call instead of overwriting the earlier entry.
        ImmutableMap<String, Boolean> keys = builder.build();
        // LazyClassKeyMap keeps the string keys and answers a Class lookup by that class's
        // getName(), so names must be binary names, with $ for nested classes, and building the
        // map loads none of the listed classes.
        return LazyClassKeyMap.of(keys);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Each call builds a new key map and ViewModelBuilder and hands them to Hilt's generated
        // factory; ScopedComponent forwards fragment requests here, so a fragment and its activity
        // use the same key set.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(),
                getViewModelComponentBuilder());
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
        // Each builder carries the application component and this activity's retained component.
        return new ComponentBuilders.ViewModelBuilder(parent, serviceComponent);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        // A new fragment builder per call, given this activity component.
        return new ComponentBuilders.FragmentBuilder(self);
    }

}
