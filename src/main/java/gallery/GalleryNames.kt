package gallery

import app.event.EventViewModel

/* Maps the made-up name that the gallery's compiled lambdas give the gallery pager's view model onto it. */
typealias AbstractBinding = EventViewModel
