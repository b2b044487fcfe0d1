package files

import java.io.File

/** File helpers of the creation screens. */
object FileUtils {
    /** Deletes what [dir] holds (a creation folder's picked and cropped photos), keeping the folder. */
    fun clearCache(dir: File) {
        dir.listFiles()?.forEach { it.deleteRecursively() }
    }
}
