package circlet.client.api

/**
 * The path a change shows under: the new file's path, or the old one's for a deleted file.
 */
fun GitCommitChange.getVisiblePath(): String = new?.path ?: old?.path ?: path.orEmpty()

/**
 * The JVM name keeps this from clashing with the extension above, which compiles to the same
 * signature.
 */
@JvmName("visiblePathOf")
fun getVisiblePath(change: GitCommitChange): String = change.getVisiblePath()
