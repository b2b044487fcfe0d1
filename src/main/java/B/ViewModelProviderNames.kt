package B

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlin.reflect.KClass

// Maps the compiled build's shrunk name of lifecycle's ViewModelProvider (B.d_2) onto it; g0 is its
// get of a view model class.

typealias d_2 = ViewModelProvider

@Suppress("UNCHECKED_CAST")
fun ViewModelProvider.g0(modelClass: KClass<*>): ViewModel = get(modelClass as KClass<ViewModel>)
