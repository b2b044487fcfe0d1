package cz.ixderen.arthur.ui

import android.app.Activity
import android.app.Application
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.di.AppModule
import app.di.ApplicationComponent
import app.navigation.AppViewModel
import app.repo.ApiContainer
import app.repo.RepositoryHolder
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
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import java.lang.reflect.Method
import javax.inject.Provider
import org.robolectric.TestLifecycleApplication
import org.robolectric.shadows.ShadowLooper

/**
 * The application the main screen's tests run under: the app's own ApplicationComponent (its
 * repositories and API clients), with Hilt components that hand the screens their view models
 * built as FeatureFactory builds them (the application and the repositories, then the API
 * container). The app's own view-model map (SubComponent's keys, AppComponent) doesn't reach the
 * app's view-model classes yet.
 */
class ShellTestApplication : Application(), GeneratedComponentManager<Any>, TestLifecycleApplication {
    val appComponent by lazy { ApplicationComponent(ApplicationContextModule(this), AppModule()) }
    private val components by lazy { ShellComponents(this) }

    override fun generatedComponent(): Any = components

    override fun beforeTest(method: Method) {}

    override fun prepareTest(test: Any) {}

    override fun afterTest(method: Method) = ShadowLooper.idleMainLooper()
}

/** Every component the main screen asks Hilt for, in one object. */
class ShellComponents(private val app: ShellTestApplication) :
    GeneratedComponent, ActivityRetainedComponent, ActivityComponent, ViewModelComponent, FragmentComponent,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
    ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint,
    DefaultViewModelFactories.ActivityEntryPoint, DefaultViewModelFactories.FragmentEntryPoint,
    HiltViewModelFactory.ViewModelFactoriesEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint {

    private fun built(key: Class<*>) = AppViewModel::class.java.isAssignableFrom(key) &&
        key.constructors.any { it.parameterTypes.contentEquals(arrayOf(Application::class.java, RepositoryHolder::class.java)) }

    private val viewModelKeys = object : AbstractMap<Class<*>, Boolean>() {
        override val entries: Set<Map.Entry<Class<*>, Boolean>> get() = emptySet()
        override fun containsKey(key: Class<*>) = built(key)
        override fun get(key: Class<*>) = if (built(key)) true else null
    }

    private val viewModels = object : AbstractMap<Class<*>, Provider<ViewModel>>() {
        override val entries: Set<Map.Entry<Class<*>, Provider<ViewModel>>> get() = emptySet()
        override fun get(key: Class<*>): Provider<ViewModel> = Provider {
            (key.getConstructor(Application::class.java, RepositoryHolder::class.java)
                .newInstance(app, app.appComponent.providerSlot21.get()) as AppViewModel).apply {
                apisContainer = app.appComponent.apiContainerProvider.get() as ApiContainer
            }
        }
    }

    private val retainedLifecycle = RetainedLifecycleImpl()

    override fun retainedComponentBuilder() = object : ActivityRetainedComponentBuilder {
        override fun savedStateHandleHolder(holder: SavedStateHandleHolder) = this
        override fun build() = this@ShellComponents
    }

    override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle = retainedLifecycle

    override fun activityComponentBuilder() = object : ActivityComponentBuilder {
        override fun activity(activity: Activity) = this
        override fun build() = this@ShellComponents
    }

    override fun fragmentComponentBuilder() = object : FragmentComponentBuilder {
        override fun fragment(fragment: Fragment) = this
        override fun build() = this@ShellComponents
    }

    override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()

    override fun getViewModelKeys(): Map<Class<*>, Boolean> = viewModelKeys

    override fun getViewModelComponentBuilder() = object : ViewModelComponentBuilder {
        override fun savedStateHandle(handle: SavedStateHandle) = this
        override fun viewModelLifecycle(lifecycle: ViewModelLifecycle) = this
        override fun build() = this@ShellComponents
    }

    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(viewModelKeys, viewModelComponentBuilder)

    override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> = viewModels

    override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()
}
