package gallery

import app.event.EventViewModel

/* Maps the made-up name that the gallery's compiled lambdas give the gallery pager's view model onto it. */
typealias AbstractBinding = EventViewModel

/** The events of an object's load (its one-item list), as GalleryContentLambda reads them. */
fun cz.ixderen.arthur.data.model.oldv2app.ObjectEventPagingV2Response.getEvents(): List<cz.ixderen.arthur.data.model.oldv2app.ObjectEventV2>? = events

/** A photo's preview (the photo-edit screen's PhotoPreview): image is its bitmap, galleryItem its uploaded photo. */
typealias PreviewItem = app.photo.edit.PhotoPreview

val app.photo.edit.PhotoPreview.image get() = imageBitmap
val app.photo.edit.PhotoPreview.galleryItem get() = photo
