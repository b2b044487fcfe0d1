package app.repo

// Maps the name under which a draft photo's removal (app.search.MultiLambda id 27) reaches the
// repositories' drafts: selectionHolderRepo.

val RepositoryHolder.draftPhotos: app.location.ContentStates get() = selectionHolderRepo
