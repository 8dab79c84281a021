/*
 * Gives a cursor location on shared content as two Double coordinates, x and y.
 */
package circlet.client.api.telekom

data class DocCursorPosition(
    val x: Double,
    val y: Double
)
