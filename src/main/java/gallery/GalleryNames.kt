package gallery

import app.event.EventViewModel

/* Maps the made-up name that the gallery's compiled lambdas give the gallery pager's view model onto it. */
typealias AbstractBinding = EventViewModel

/** A photo's preview (the photo-edit screen's PhotoPreview): image is its bitmap, galleryItem its uploaded photo. */
typealias PreviewItem = app.photo.edit.PhotoPreview

val app.photo.edit.PhotoPreview.image get() = imageBitmap
val app.photo.edit.PhotoPreview.galleryItem get() = photo
