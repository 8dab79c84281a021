package circlet.client.api

/**
 * The file's name: the last part of its path ("src/Main.kt" gives "Main.kt").
 */
fun GitFile.name(): String = path.trimEnd('/').substringAfterLast('/')

/**
 * The folder the file is in, without a trailing slash ("src/Main.kt" gives "src"); empty for a
 * file at the root.
 */
fun GitFile.parentPath(): String = path.trimEnd('/').substringBeforeLast('/', "")
