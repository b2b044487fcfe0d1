package cz.ixderen.argame

import android.app.Activity
import android.app.Application
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.epsilon.EpsilonEntryPoint
import app.game.GameViewModel
import app.player.GamePlayer
import cz.ixderen.argame.data.Data
import cz.ixderen.argame.data.DeveloperConfigRepo
import cz.ixderen.argame.data.LocalGameDataRepo
import cz.ixderen.argame.data.api.GameApi
import cz.ixderen.argame.data.api.GameApiRepo
import cz.ixderen.argame.data.api.SurveyApi
import cz.ixderen.argame.data.api.UtilsApi
import cz.ixderen.argame.data.cache.CacheRepo
import cz.ixderen.argame.data.model.response.GameConfigurationData
import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import java.lang.reflect.Method
import javax.inject.Provider
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.robolectric.TestLifecycleApplication
import org.robolectric.shadows.ShadowLooper
import stubs.gameserver.GameServer

/**
 * The application the game screen tests run under: a Hilt application whose components hand the
 * game screens their view models, each built as the app's DI builds them (the application and the
 * developer config repository, then the game repositories). Like the shared TestApplication it
 * idles the main looper after each test.
 */
class GameTestApplication : Application(), GeneratedComponentManager<Any>, TestLifecycleApplication {

    private val components by lazy { GameComponents(this) }

    override fun generatedComponent(): Any = components

    override fun beforeTest(method: Method) {}

    override fun prepareTest(test: Any) {}

    override fun afterTest(method: Method) {
        ShadowLooper.idleMainLooper()
        // The narration player is process-wide; the next test's application builds its own.
        GamePlayer.player = null
        GamePlayer.sessionHolder = null
        GamePlayer.audioManager = null
    }
}

/** Every component the game screens ask Hilt for, in one object. */
class GameComponents(private val app: Application) :
    GeneratedComponent, ActivityRetainedComponent, ActivityComponent, ViewModelComponent, FragmentComponent,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
    ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint,
    DefaultViewModelFactories.ActivityEntryPoint, DefaultViewModelFactories.FragmentEntryPoint,
    HiltViewModelFactory.ViewModelFactoriesEntryPoint, EpsilonEntryPoint {

    private val developerConfigRepo by lazy { DeveloperConfigRepo(app) }
    private val localGameDataRepo by lazy { LocalGameDataRepo(app) }
    private val gameApiRepo by lazy {
        val local = localGameDataRepo
        GameApiRepo(CacheRepo(), app, GameApi(local), UtilsApi(local), SurveyApi(local), local)
    }

    /** The game's view models: every GameViewModel is built by Hilt. */
    private val viewModelKeys = object : AbstractMap<Class<*>, Boolean>() {
        override val entries: Set<Map.Entry<Class<*>, Boolean>> get() = emptySet()
        override fun containsKey(key: Class<*>) = GameViewModel::class.java.isAssignableFrom(key)
        override fun get(key: Class<*>) = if (containsKey(key)) true else null
    }

    private val viewModels = object : AbstractMap<Class<*>, Provider<ViewModel>>() {
        override val entries: Set<Map.Entry<Class<*>, Provider<ViewModel>>> get() = emptySet()
        override fun get(key: Class<*>): Provider<ViewModel> = Provider {
            (key.getConstructor(Application::class.java, DeveloperConfigRepo::class.java)
                .newInstance(app, developerConfigRepo) as GameViewModel).apply {
                localGameDataRepo = this@GameComponents.localGameDataRepo
                gameApiRepo = this@GameComponents.gameApiRepo
            }
        }
    }

    private val retainedLifecycle = RetainedLifecycleImpl()

    override fun retainedComponentBuilder() = object : ActivityRetainedComponentBuilder {
        override fun savedStateHandleHolder(holder: SavedStateHandleHolder) = this
        override fun build() = this@GameComponents
    }

    override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle = retainedLifecycle

    override fun activityComponentBuilder() = object : ActivityComponentBuilder {
        override fun activity(activity: Activity) = this
        override fun build() = this@GameComponents
    }

    override fun fragmentComponentBuilder() = object : FragmentComponentBuilder {
        override fun fragment(fragment: Fragment) = this
        override fun build() = this@GameComponents
    }

    override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()

    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(viewModelKeys, object : ViewModelComponentBuilder {
            override fun savedStateHandle(handle: SavedStateHandle) = this
            override fun viewModelLifecycle(lifecycle: ViewModelLifecycle) = this
            override fun build() = this@GameComponents
        })

    override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> = viewModels

    override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()
}

/** The sample game as the game server stand-in serves it. */
fun sampleGame(repo: GameApiRepo): GameConfigurationData =
    runBlocking { (repo.loadGameData(GameServer.SAMPLE_GAME_ID).last() as Data.Success).data as GameConfigurationData }
