package app.io.files

import java.io.File
import java.util.ArrayDeque

/**
 * Walks a [FileTreeSequence] from its start. Each directory met gets a walker of the sequence's
 * direction, kept on a stack until it has returned all it holds. A start that is a plain file
 * gives that file alone, and a missing start gives nothing.
 */
class FileTreeIterator(private val sequence: FileTreeSequence) : AbstractIterator<File>() {
    private val walkers = ArrayDeque<FileWalkerBase>()

    init {
        val start = sequence.start as File
        when {
            start.isDirectory -> walkers.push(walkerOf(start))
            start.exists() -> walkers.push(object : FileWalkerBase(start) {
                private var visited = false
                override fun next(): File? = if (visited) null else root.also { visited = true }
            })
            else -> done()
        }
    }

    override fun computeNext() {
        val file = nextFile()
        if (file != null) setNext(file) else done()
    }

    private tailrec fun nextFile(): File? {
        val walker = walkers.peek() ?: return null
        val file = walker.next()
        if (file == null) {
            walkers.pop()
            return nextFile()
        }
        // A directory other than the walker's own root is walked by a walker of its own.
        if (file == walker.root || !file.isDirectory) return file
        walkers.push(walkerOf(file))
        return nextFile()
    }

    private fun walkerOf(directory: File): FileWalkerBase =
        if (sequence.order == FileWalkDirection.TOP_DOWN) TopDownFileWalker(this, directory)
        else BottomUpFileWalker(this, directory)
}
