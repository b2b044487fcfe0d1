package app.photo.edit

import java.io.File

/** A photo of the upload queue: its file in the creation folder, and whether its crop is saved. */
class PhotoEditItem(val file: File?, var isEdited: Boolean = false)
