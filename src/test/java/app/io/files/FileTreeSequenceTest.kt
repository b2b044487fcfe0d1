/*
 * Builds a small temporary tree (a root holding one file and a subdirectory with one file) and
 * checks the order that FileTreeSequence and the two walkers give. tree() must run first in each
 * test because it fills the lateinit fields. drain pulls from a walker until next returns null,
 * and one FileTreeIterator serves both walkers in a test.
 */
package app.io.files

import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

/** The order in which a file tree is walked: a directory against its own contents. */
class FileTreeSequenceTest {
    @get:Rule
    val temp = TemporaryFolder()

    private lateinit var root: File
    private lateinit var sub: File
    private lateinit var inner: File
    private lateinit var top: File

    private fun tree() {
        root = temp.newFolder("root")
        top = File(root, "a.txt").apply { writeText("a") }
        sub = File(root, "sub").apply { mkdir() }
        inner = File(sub, "b.txt").apply { writeText("b") }
    }

    /**
     * generateSequence stops at the first null, so the list ends where next first returns null.
     */
    private fun FileWalkerBase.drain() = generateSequence { next() }.toList()

    @Test
    fun sequenceGivesEachDirectoryBeforeItsContents() {
        tree()
        val files = FileTreeSequence(root).toList()
        // The set and size checks together require each node exactly once. Only the root's first
        // place and sub before inner are fixed, so siblings may come in either order.
        assertEquals(setOf(root, top, sub, inner), files.toSet())
        assertEquals(4, files.size)
        assertEquals(root, files.first())
        assertTrue(files.indexOf(sub) < files.indexOf(inner))

        // A plain file yields just itself, and a path that does not exist yields nothing.
        assertEquals(listOf(top), FileTreeSequence(top).toList())
        assertEquals(emptyList<File>(), FileTreeSequence(File(root, "missing")).toList())
    }

    @Test
    fun walkersPlaceTheRootBeforeOrAfterItsChildren() {
        tree()
        val iterator = FileTreeIterator(FileTreeSequence(root))
        // BottomUpFileWalker puts the root first and gives only its direct children after it, so
        // inner does not appear.
        val rootFirst = BottomUpFileWalker(iterator, root).drain()
        assertEquals(root, rootFirst.first())
        assertEquals(setOf(top, sub), rootFirst.drop(1).toSet())

        val childrenFirst = TopDownFileWalker(iterator, root)
        val walked = childrenFirst.drain()
        assertEquals(setOf(top, sub), walked.dropLast(1).toSet())
        assertEquals(root, walked.last())
        // Once drained, the walker keeps returning null on further calls.
        assertNull(childrenFirst.next())

        // An empty directory gives only itself either way.
        val empty = temp.newFolder("empty")
        assertEquals(listOf(empty), BottomUpFileWalker(iterator, empty).drain())
        assertEquals(listOf(empty), TopDownFileWalker(iterator, empty).drain())
    }

    @Test
    fun generatorSequenceFollowsItsNextFunction() {
        tree()
        // Starting at inner, each step goes to the parent until the temporary folder's root. There
        // takeIf yields null and the sequence ends after inner, sub and root.
        val up = FileTreeSequence({ inner }, { it.parentFile.takeIf { parent -> parent != temp.root } })
        assertEquals(listOf(inner, sub, root), up.toList())
    }
}
