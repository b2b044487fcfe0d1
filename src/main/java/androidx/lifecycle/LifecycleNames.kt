package androidx.lifecycle

import androidx.lifecycle.viewmodel.CreationExtras

// Maps the compiled build's shrunk names of package androidx.lifecycle onto lifecycle's public API:
// the view model, its store's owner (g: its store) and an owner's defaults (d: its factory, e: its
// creation extras).

typealias c0_2 = ViewModel
typealias h0_2 = ViewModelStoreOwner
typealias j_2 = HasDefaultViewModelProviderFactory

fun ViewModelStoreOwner.g(): ViewModelStore = viewModelStore
fun HasDefaultViewModelProviderFactory.d(): ViewModelProvider.Factory = defaultViewModelProviderFactory
fun HasDefaultViewModelProviderFactory.e(): CreationExtras = defaultViewModelCreationExtras

/** A view model's scope (viewModelScope), as a draft photo's removal (app.search.MultiLambda id 27) launches in it. */
object X_2 {
    fun j(viewModel: ViewModel) = viewModel.viewModelScope
}

// ---- app.search.ComposableContentLambda's tag 2 (and MultiLambda's id 5): a lifecycle, which its observer is added to.
typealias p_2 = Lifecycle

// ---- app.search.MultiLambda's id 5: an observer added to a lifecycle.
fun Lifecycle.a(observer: LifecycleObserver) = addObserver(observer)
