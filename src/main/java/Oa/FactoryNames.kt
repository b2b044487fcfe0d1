package Oa

// Maps the compiled build's shrunk name of lifecycle's ViewModelProvider.Factory (Oa.g_2) onto it.

typealias g_2 = androidx.lifecycle.ViewModelProvider.Factory
