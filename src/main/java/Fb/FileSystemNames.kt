package Fb

import okio.FileMetadata
import okio.FileSystem
import okio.Path

/* Maps the compiled build's shrunk names of okio (package Fb) onto it: FileSystem, Path and the members called. */
typealias s_2 = FileSystem

typealias D_2 = Path

/** FileSystem.list. */
fun FileSystem.f(dir: Path) = list(dir)

/** FileSystem.metadata. */
fun FileSystem.g(path: Path) = metadata(path)

/** FileSystem.delete. */
fun FileSystem.c(path: Path) = delete(path)

/** FileMetadata.isDirectory. */
val FileMetadata.c get() = isDirectory
