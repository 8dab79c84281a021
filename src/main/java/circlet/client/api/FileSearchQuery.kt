/*
 * Holds a file search pattern and its match options.
 */
package circlet.client.api

data class FileSearchQuery(
    val pattern: String,
    val matchCase: Boolean,
    val matchWords: Boolean,
    val matchRegex: Boolean,
    val changedLinesOnly: Boolean?,
)
