package cz.ixderen.arthur.data.model.constants

/**
 * Marks a value that holds who may add photos to a place (write_access; 0 marks it read-only).
 */
@Retention(AnnotationRetention.SOURCE)
annotation class PhotoWriteAccess
