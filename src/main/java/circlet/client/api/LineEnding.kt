/*
 * Enumerates the three line-ending styles: CR, LF and the CRLF pair.
 */
package circlet.client.api

enum class LineEnding {
    CR,
    LF,
    CRLF,
}
