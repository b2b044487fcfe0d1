/*
 * Provides a sequence of files in one of two modes chosen by the constructor: a walk from a start
 * file, iterated by FileTreeIterator, or a generator built from two functions.
 */
package app.io.files

import java.io.File

class FileTreeSequence : Sequence<File> {

    internal val start: Any?
    private val mode: Int
    internal val order: Any?

    // File walk starting at [start]
    constructor(start: File) {
        this.start = start
        this.mode = 0
        this.order = FileWalkDirection.BOTTOM_UP
    }

    // Generator from an initial-value function and a next-value function
    constructor(initialValue: () -> File?, getNextValue: (File) -> File?) {
        this.start = initialValue
        this.mode = 1
        this.order = getNextValue
    }

    override fun iterator(): Iterator<File> {
        // Mode 0 hands the whole sequence to FileTreeIterator; other modes cast start and order
        // back to the second constructor's functions.
        val iteratorInstance: Iterator<File> = when (mode) {
            0 -> FileTreeIterator(this)
            else -> @Suppress("UNCHECKED_CAST") generateSequence(start as () -> File?, order as (File) -> File?).iterator()
        }
        return iteratorInstance
    }
}
