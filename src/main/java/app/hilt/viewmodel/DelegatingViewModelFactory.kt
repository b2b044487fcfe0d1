// Left out of the build: a second copy of hilt-android's HiltViewModelFactory (javap of hilt-android 2.56.2; see README).
package app.hilt.viewmodel

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.di.AppActivityComponent
import app.hilt.keys.ViewModelKeyMap
import app.util.TaggedPair
import dagger.hilt.EntryPoints

/**
 * Chooses a factory for each request: classes that are keys of hiltMap go to a
 * HiltViewModelFactory built in type 0 mode from componentBuilder, and all others go to
 * fallbackFactory with the same extras.
 */
class DelegatingViewModelFactory(
    private val hiltMap: ViewModelKeyMap,
    private val fallbackFactory: ViewModelProvider.Factory,
    componentBuilder: TaggedPair
) : ViewModelProvider.Factory {

    private val assistedFactory = HiltViewModelFactory(componentBuilder, 0)

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        return if (hiltMap.containsKey(modelClass)) {
            assistedFactory.create(modelClass, extras)
        } else {
            fallbackFactory.create(modelClass, extras)
        }
    }

    companion object {
        @JvmStatic
        fun create(activity: ComponentActivity, fallbackFactory: ViewModelProvider.Factory): DelegatingViewModelFactory {
            val entryPoint = EntryPoints.get(
                activity,
                ActivityEntryPoint::class.java
            ) as AppActivityComponent
            // The TaggedPair carries appComponent first and serviceComponent second, the order in
            // which HiltViewModelFactory's type 0 path casts them.
            return DelegatingViewModelFactory(
                entryPoint.hiltMap(),
                fallbackFactory,
                TaggedPair(entryPoint.appComponent, 1, entryPoint.serviceComponent)
            )
        }

        /**
         * CreationExtras key for a callback that turns an assisted factory into a ViewModel;
         * HiltViewModelFactory reads it on every type 0 request.
         */
        @JvmField
        val CREATION_CALLBACK_KEY: CreationExtras.Key<(Any) -> ViewModel> = object : CreationExtras.Key<(Any) -> ViewModel> {}
    }
}
