package vb

// Maps the compiled build's shrunk names of package vb (kotlinx.coroutines.flow) onto it: h_2 is a
// Flow, as app.resultutil.AppScreens.appNavHost holds a pager's pages.

typealias h_2 = kotlinx.coroutines.flow.Flow<*>
