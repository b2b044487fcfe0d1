// Second copies of hilt-android 2.56.2's package-private HiltViewModelFactory$2 and ActivityRetainedComponentManager$1 (javap); left out of the build (see README).
package app.hilt.viewmodel

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import app.di.AppComponent
import app.di.AppViewModelComponent
import app.di.ServiceComponent
import app.hilt.viewmodel.Component
import app.hilt.RetainedComponentViewModel
import app.hilt.lifecycle.ExtrasHolder
import app.util.TaggedPair
import com.google.common.collect.ImmutableMap
import dagger.hilt.EntryPoints
import dagger.hilt.android.EntryPointAccessors
import java.io.Closeable
import javax.inject.Provider

/**
 * Builds ViewModels in one of two modes chosen by type. With 0, source is treated as a TaggedPair
 * of app and service components and the class is resolved through a provider map keyed by class
 * name. With any other value, source is treated as a ComponentActivity and a
 * RetainedComponentViewModel is returned whatever modelClass is.
 */
class HiltViewModelFactory(
    private val source: Any,
    private val type: Int) : ViewModelProvider.Factory {

     private fun <T : ViewModel> createViewModel(
        modelClass: Class<T>, extras: CreationExtras): T
            {
      if (type == 0) {
          // A fresh lifecycle for each call, referenced only by the Closeable attached at the end.
          val lifecycle = ViewModelLifecycle()
          val builder = source as TaggedPair
          extras.createSavedStateHandle()
          // A new AppViewModelComponent is made on every call from the pair's two members; the
          // casts throw ClassCastException if first is not an AppComponent or second is not a
          // ServiceComponent.
          val component = AppViewModelComponent(builder.first as AppComponent, builder.second as ServiceComponent)
          val providers = EntryPoints.get(component, ViewModelMapEntryPoint::class.java) as AppViewModelComponent
          // ViewModel providers keyed by ViewModel class name
          val viewModelMap = ImmutableMap.builderWithExpectedSize<String, Provider<*>>(68)
              .put("sa.c", providers.sacProvider)
              .put("fa.C", providers.faCProvider)
              .put("R9.k", providers.R9kProvider)
              .put("ka.e", providers.kaeProvider)
              .put("o9.m", providers.o9mProvider)
              .put("M9.x", providers.M9xProvider)
              .put("Z9.d", providers.Z9dProvider)
              .put("P9.i", providers.P9iProvider)
              .put("ba.i", providers.baiProvider)
              .put("ea.l", providers.ealProvider)
              .put("j9.c", providers.j9cProvider)
              .put("k9.e", providers.k9eProvider)
              .put("m9.b", providers.m9bProvider)
              .put("Z9.i", providers.Z9iProvider)
              .put("ba.y", providers.bayProvider)
              .put("w9.c", providers.w9cProvider)
              .put("F9.m", providers.F9mProvider)
              .put("ha.c", providers.hacProvider)
              .put("h9.f", providers.h9fProvider)
              .put("ta.l", providers.talProvider)
              .put("aa.h", providers.aahProvider)
              .put("za.a", providers.zaaProvider)
              .put("Aa.b", providers.AabProvider)
              .put("S9.n", providers.S9nProvider)
              .put("n9.m", providers.n9mProvider)
              .put("p9.z", providers.p9zProvider)
              .put("T9.v", providers.T9vProvider)
              .put("ma.g", providers.magProvider)
              .put("U9.k", providers.U9kProvider)
              .put("U9.A", providers.U9AProvider)
              .put("ba.F", providers.baFProvider)
              .put("la.h", providers.lahProvider)
              .put("ja.C", providers.jaCProvider)
              .put("ua.l", providers.ualProvider)
              .put("N9.z", providers.N9zProvider)
              .put("k9.l", providers.k9lProvider)
              .put("da.j", providers.dajProvider)
              .put("qa.k", providers.qakProvider)
              .put("ra.e", providers.raeProvider)
              .put("wa.g", providers.wagProvider)
              .put("V9.f", providers.V9fProvider)
              .put("r9.d", providers.r9dProvider)
              .put("Ha.g", providers.HagProvider)
              .put("ga.q", providers.gaqProvider)
              .put("ga.x", providers.gaxProvider)
              .put("ca.l", providers.calProvider)
              .put("ha.v", providers.havProvider)
              .put("W9.s", providers.W9sProvider)
              .put("na.o", providers.naoProvider)
              .put("ia.v", providers.iavProvider)
              .put("oa.w", providers.oawProvider)
              .put("ra.i", providers.raiProvider)
              .put("xa.f", providers.xafProvider)
              .put("s9.d", providers.s9dProvider)
              .put("N9.K", providers.N9KProvider)
              .put("X9.e", providers.X9eProvider)
              .put("Ba.F", providers.BaFProvider)
              .put("Da.e", providers.DaeProvider)
              .put("Ea.e", providers.EaeProvider)
              .put("Fa.f", providers.FafProvider)
              .put("Ga.b", providers.GabProvider)
              .put("va.e", providers.vaeProvider)
              .put("v9.o", providers.v9oProvider)
              .put("t9.c", providers.t9cProvider)
              .put("Y9.t", providers.Y9tProvider)
              .put("pa.l", providers.palProvider)
              .put("u9.c", providers.u9cProvider)
              .put("i9.h", providers.i9hProvider)
              .build()
          // The lookup uses Class.name, the fully qualified binary name, so a class is found only
          // if its name matches a key exactly; an unlisted class gives null here.
          val provider = viewModelMap[modelClass.name]
          // Null when the caller put no callback under CREATION_CALLBACK_KEY.
          val creationCallback = extras[DelegatingViewModelFactory.CREATION_CALLBACK_KEY]
          EntryPoints.get(component, ViewModelMapEntryPoint::class.java)
          // No assisted ViewModel factories are registered
          val assistedFactory: Any? = ImmutableMap.of<Class<*>, Any>()[modelClass]
          val viewModel: ViewModel
          // Without an assisted factory, a callback is rejected and the class must be a key of
          // viewModelMap: a class whose name equals one of the keys gets that provider's result,
          // and any other name throws IllegalStateException.
          if (assistedFactory == null) {
              if (creationCallback != null) {
                  throw IllegalStateException("Found creation callback but class " + modelClass.name
                          + " does not have an assisted factory specified in @HiltViewModel.")
              }
              if (provider == null) {
                  throw IllegalStateException("Expected the @HiltViewModel-annotated class "
                          + modelClass.name
                          + " to be available in the multi-binding of @HiltViewModelMap but none was found.")
              }
              // The provider result is cast to ViewModel here and to T without a check below, so
              // the caller relies on each map key naming the class its provider returns.
              viewModel = provider.get() as ViewModel
          } else {
              // With an assisted factory, the class must be absent from the provider map and a
              // callback must have been supplied; the callback receives the factory and returns
              // the ViewModel.
              if (provider != null) {
                  throw AssertionError("Found the @HiltViewModel-annotated class " + modelClass.name
                          + " in both the multi-bindings of @HiltViewModelMap and @HiltViewModelAssistedMap.")
              }
              if (creationCallback == null) {
                  throw IllegalStateException("Found @HiltViewModel-annotated class " + modelClass.name
                          + " using @AssistedInject but no creation callback was provided in CreationExtras.")
              }
              viewModel = creationCallback.invoke(assistedFactory)
          }
          // A ViewModel closes its added closeables when it is cleared, so this is how the
          // per-call lifecycle learns that the ViewModel has ended.
          val closeable = Closeable { lifecycle.dispatchOnCleared() }
          viewModel.addCloseable(closeable)
          @Suppress("UNCHECKED_CAST")
          return viewModel as T
      } else {

          // The extras are kept in an ExtrasHolder and handed to the retained ViewModel together
          // with a ServiceComponent built from the component reached through the activity.
          val holder = ExtrasHolder(22)
          holder.extras = extras
          val context: Context = source as ComponentActivity
          // fromApplication resolves the entry point from the activity's application, so the
          // component is application-wide rather than tied to this activity; the cast to
          // AppComponent throws if another type comes back.
          val component = EntryPointAccessors.fromApplication(
              context,
              Component::class.java)
          val builder = ServiceComponent((component as AppComponent).serviceProvider)
          @Suppress("UNCHECKED_CAST")
          return RetainedComponentViewModel(builder, holder) as T
      }
    }

    /**
     * The public entry point; all the work, including which mode runs, happens in createViewModel.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        return createViewModel(modelClass, extras)
    }

}
