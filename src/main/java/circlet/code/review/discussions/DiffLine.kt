/*
 * Pairs a diff line number with its code line, which may be absent.
 */
package circlet.code.review.discussions

import circlet.client.api.CodeLine
import circlet.client.api.code.DiffLineNumber

data class DiffLine(val number: DiffLineNumber, val line: CodeLine?)
