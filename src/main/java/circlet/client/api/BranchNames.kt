package circlet.client.api

/**
 * A branch as shown to users: its head without the "refs/heads/" prefix, e.g. "refs/heads/main" shows as "main".
 */
fun String.toBranchDisplayName(): String = removePrefix("refs/heads/")

/**
 * Plain-function form of the extension, with its own JVM name for Java callers.
 */
@JvmName("branchDisplayNameOf")
fun toBranchDisplayName(head: String): String = head.toBranchDisplayName()
