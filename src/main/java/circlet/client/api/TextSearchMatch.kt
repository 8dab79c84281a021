/*
 * Locates a text match by line index and by start and end offsets within that line.
 */
package circlet.client.api

data class TextSearchMatch(
    val line: Int,
    val startLineOffset: Int,
    val endLineOffset: Int
)
