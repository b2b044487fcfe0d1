package app.detail.data

// Maps the made-up name under which a restart lambda (app.search.ScreenLambda kind 3) reaches the
// view model of an object's detail: app.detail's DetailViewModel (EventActionViewModel).

typealias DetailViewModel = app.detail.DetailViewModel
