package circlet.code

import circlet.platform.api.AttachmentUnfurlDetails
import runtime.routing.Location

/**
 * Where a line, or a range of lines from [TLine] to an optional end, of a file can be shown, and
 * the code snippet at that place.
 */
interface LineLocator<TLine> {
    /**
     * A null endLineNumber means the single line.
     */
    fun getLocation(lineNumber: TLine, endLineNumber: TLine?): Location

    /**
     * Null when there is no snippet.
     */
    suspend fun getCodeSnippet(lineNumber: TLine, endLineNumber: TLine?): AttachmentUnfurlDetails?
}
