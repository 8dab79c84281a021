/*
 * Pairs an optional file name with its discussion counter; equality and hashing use both fields.
 */
package circlet.code.api

data class FileWithCount(
        val name: String?,
        val count: DiscussionCounter
)
