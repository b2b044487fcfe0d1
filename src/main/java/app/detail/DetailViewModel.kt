package app.detail

/**
 * The name the event's body (DetailScreenContent) and the gallery routes (main/gallery,
 * main/gallery/detail) give the view model that loads one object of the map with its gallery:
 * EventActionViewModel.
 */
typealias DetailViewModel = EventActionViewModel
