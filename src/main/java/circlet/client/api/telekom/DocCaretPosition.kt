/*
 * Pairs a line with a shift to mark a caret location inside a shared document.
 */
package circlet.client.api.telekom

data class DocCaretPosition(
    val line: Int,
    val shift: Int
)
