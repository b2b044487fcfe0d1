/*
 * Checks CacheRepo's expiry and replacement rules on a repo built with the test app context.
 * Entries are put with a CacheConfig: a Time entry is read back only before its timestamp, NoCache
 * is not kept, and a put without config stays readable until it is replaced or removed.
 */
package cz.ixderen.arthur.data.cache

import androidx.test.core.app.ApplicationProvider
import cz.ixderen.arthur.data.model.local.Data
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CacheRepoTest {
    private val repo = CacheRepo(ApplicationProvider.getApplicationContext())

    @Test
    fun timedEntryIsKeptUntilItsExpiry() {
        // One entry expires a minute ahead, the other already passed a millisecond ago.
        repo.putData(Data("fresh"), "a", CacheConfig.Time(System.currentTimeMillis() + 60_000))
        repo.putData(Data("old"), "b", CacheConfig.Time(System.currentTimeMillis() - 1))
        assertEquals("fresh", repo.getData<String>("a")!!.value)
        assertNull(repo.getData<String>("b"))
        // An expired entry is dropped when read.
        assertFalse(repo.dataCache.containsKey("b"))
    }

    @Test
    fun noCacheIsNeverStoredAndALaterPutReplaces() {
        repo.putData(Data("x"), "a", CacheConfig.NoCache)
        assertNull(repo.getData<String>("a"))
        // With no config given, the entry stays readable for the reads below; the second put to
        // the same key wins.
        repo.putData(Data("one"), "b")
        repo.putData(Data("two"), "b")
        assertEquals("two", repo.getData<String>("b")!!.value)
        repo.removeData("b")
        assertNull(repo.getData<String>("b"))
    }
}
