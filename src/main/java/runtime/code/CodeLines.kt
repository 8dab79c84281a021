package runtime.code

/** A line of text. */
interface TextLine {
    val text: String
}

interface TextLinesProvider {
    val lines: List<TextLine>
}

/** How a line of an inline diff differs: added on the new side or deleted from the old one. */
enum class InlineDiffLineType { ADDED, DELETED }

/**
 * A line of an inline diff: [type] is null for an unchanged line; [oldLineNum] / [newLineNum] are its numbers
 * on the old and new sides, null on the side it is missing from.
 */
data class InlineDiffLine(
    val text: String,
    val type: InlineDiffLineType?,
    val oldLineNum: Int?,
    val newLineNum: Int?,
)

interface DiffLinesProvider {
    /**
     * In display order. An unchanged line carries both numbers, an added line only newLineNum, and
     * a deleted line only oldLineNum.
     */
    val lines: List<InlineDiffLine>
}

/** A marker of [type] over the characters [start] until [end] of a line. */
data class LineMarker(val start: Int, val end: Int, val type: MarkerType)

/** The markers laid over one code line. */
class CodeLineMarkers(val markers: List<LineMarker>)

/** Where a code symbol is defined: a file of a repository, and the line and column there (0-based). */
data class SymbolDefinitionLocation(val repository: String, val path: String, val line: Int, val column: Int)
