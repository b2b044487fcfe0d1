package app.paging.ui

// Maps the compiled build's made-up name of paging-compose's paged list (package app.paging.ui) onto it.

typealias PagingItems = androidx.paging.compose.LazyPagingItems<*>
