/*
 * Holds the code shown with a discussion, as either plain code lines or inline diff lines.
 */
package circlet.code.api

import circlet.client.api.CodeLine
import circlet.client.api.CodeLinesProvider

import platform.db.annotations.DbSerializable

import runtime.code.InlineDiffLine

sealed class CodeDiscussionSnippet {
    @DbSerializable
    class PlainSnippet(override val lines: List<CodeLine>) : CodeDiscussionSnippet(), CodeLinesProvider
    /**
     * Unlike PlainSnippet, this variant is not a CodeLinesProvider.
     */
    @DbSerializable
    class InlineDiffSnippet(val lines: List<InlineDiffLine>) : CodeDiscussionSnippet()
}
