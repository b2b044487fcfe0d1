package app.io.files

import java.io.File

/**
 * Returns the children of [root] first and [root] itself after them.
 */
class TopDownFileWalker(private val walker: FileTreeIterator, rootDir: File) : FileWalkerBase(rootDir) {
    private var rootVisited: Boolean = false
    private var children: Array<out File>? = null
    private var childIndex: Int = 0

    // Set once listing the root failed, so the listing is not retried.
    private var childrenListed: Boolean = false

    override fun next(): File? {
        // The root is listed lazily on the first call. A null listing is never retried, and
        // neither is a non-null one.
        if (!childrenListed && this.children == null) {
            val allFiles = root.listFiles()
            this.children = allFiles

            val emptyOrUnreadable = allFiles == null
            if (emptyOrUnreadable) {
                this.childrenListed = true
            }
        }

        val subFiles = this.children
        // With a null or fully consumed listing, the walk moves on to the root.
        val hasMoreKids = subFiles != null && this.childIndex < subFiles.size

        if (hasMoreKids) {
            val nextKid = subFiles!![childIndex++]
            return nextKid
        } else if (!this.rootVisited) {
            this.rootVisited = true
            return this.root
        }

        // After the root has been returned, every call yields null.
        return null
    }
}
