/*
 * Base for walkers over root; subclasses yield one file per next call.
 */
package app.io.files

import java.io.File

abstract class FileWalkerBase(val root: File) {
    abstract fun next(): File?
}
