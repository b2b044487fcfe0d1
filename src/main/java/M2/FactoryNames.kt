package M2

import androidx.lifecycle.ViewModelProvider

// Maps the compiled build's shrunk name of lifecycle's default view model factory (M2.b.a, the
// internal DefaultViewModelProviderFactory, which makes a view model through its no-argument
// constructor) onto the public factory that does the same, NewInstanceFactory.

object b {
    val a: ViewModelProvider.Factory get() = ViewModelProvider.NewInstanceFactory.instance
}
