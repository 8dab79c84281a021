/*
 * The regex matches "New folder" alone or with a number, e.g. "New folder 12".
 */
package circlet.client.api

object FolderNameConstants {
    const val defaultNamePrefix = "New folder"
    val defaultNameRegex = Regex("^$defaultNamePrefix( \\d+)?$")
}
