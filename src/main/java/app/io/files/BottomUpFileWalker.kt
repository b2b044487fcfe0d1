/*
 * Walks one directory level: the first next call yields root, and later calls list root once and
 * yield its entries in listing order, then null.
 */
package app.io.files

import java.io.File

/**
 * Returns [root] first and its children after it.
 */
class BottomUpFileWalker(private val walker: FileTreeIterator, rootDir: File) : FileWalkerBase(rootDir) {
    private var rootVisited: Boolean = false
    private var children: Array<out File>? = null
    private var childIndex: Int = 0

    override fun next(): File? {
        if (!rootVisited) {
            this.rootVisited = true
            return this.root
        } else if (this.children != null && this.childIndex >= this.children!!.size) {
            return null
        } else if (this.children == null) {
            val rootFiles = this.root.listFiles()
            this.children = rootFiles

            val rootFiles2 = this.children
            // An empty listing ends the walk right after root; a null listing leaves children
            // null, so the next call lists again.
            val skipListing = rootFiles2 == null || rootFiles2.isEmpty()
            if (skipListing) {
                return null
            }
        }
        val files = this.children!!
        return files[childIndex++]
    }
}
