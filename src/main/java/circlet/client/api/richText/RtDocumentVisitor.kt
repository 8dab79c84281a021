/*
 * Walks a rich-text document depth-first and hands each node to an overridable hook. Container
 * hooks recurse into their children by default, and leaf hooks do nothing, so a subclass overrides
 * only the hooks it needs. Inline runs go through visitInlineNodes, which keeps a stack of open
 * marks and fires onMarkStart and onMarkEnd so that marks shared by neighbouring nodes stay open.
 * Unknown node types are logged and skipped, not thrown.
 */
package circlet.client.api.richText

import libraries.klogging.KLogging

open class RtDocumentVisitor {
    open fun visitDocument(document: RtDocument) {
        document.children.forEach(::visitBlockNode)
    }

    /**
     * Not open: subclasses change behaviour through the per-type hooks, and this dispatcher stays
     * fixed.
     */
    fun visitBlockNode(blockNode: RtBlockNode) {
        when (blockNode) {
            is RtHeading -> visitHeading(blockNode)
            is RtParagraph -> visitParagraph(blockNode)
            is RtBulletList -> visitBulletList(blockNode)
            is RtOrderedList -> visitOrderedList(blockNode)
            is RtBlockquote -> visitBlockquote(blockNode)
            is RtCode -> visitCodeBlock(blockNode)
            is RtHorizontalRule -> visitHorizontalRule()
            is RtTable -> visitTable(blockNode)
            is RtBlockUnfurl -> visitBlockUnfurl(blockNode)
            else -> {
                logger.error("Unsupported block node '${blockNode::class.simpleName}'")
            }
        }
    }

    open fun visitHeading(heading: RtHeading) {
        visitInlineNodes(heading.children)
    }

    open fun visitParagraph(paragraph: RtParagraph) {
        visitInlineNodes(paragraph.children)
    }

    open fun visitBulletList(list: RtBulletList) {
        list.children.forEach(::visitListItem)
    }

    open fun visitOrderedList(list: RtOrderedList) {
        list.children.forEach(::visitListItem)
    }

    open fun visitListItem(listItem: RtListItem) {
        listItem.children.forEach(::visitBlockNode)
    }

    open fun visitBlockquote(blockquote: RtBlockquote) {
        blockquote.children.forEach(::visitBlockNode)
    }

    open fun visitCodeBlock(code: RtCode) {
        visitInlineNodes(code.children)
    }

    open fun visitText(text: String) {
    }

    open fun visitHorizontalRule() {
    }

    open fun visitBreak() {
    }

    open fun visitEmoji(emoji: RtEmoji) {
    }

    open fun visitImage(image: RtImage) {
    }

    open fun visitMention(mention: RtMention) {
    }

    open fun visitInlineUnfurl(unfurl: RtUnfurl) {
    }

    open fun visitBlockUnfurl(unfurl: RtBlockUnfurl) {
    }

    /**
     * Each row's contents are split by type: headers go to visitTh and cells to visitTd. Both
     * hooks recurse into block children by default.
     */
    open fun visitTable(table: RtTable) {
        table.children.forEach {
            for (content in it.children) {
                when (content) {
                    is RtTableHeader -> visitTh(content)
                    is RtTableCell -> visitTd(content)
                    else -> logger.error("Unsupported table row children $content")
                }
            }
        }
    }

    open fun visitTh(content: RtTableRowContent) {
        content.children.forEach(::visitBlockNode)
    }

    open fun visitTd(content: RtTableRowContent) {
        content.children.forEach(::visitBlockNode)
    }

    open fun onMarkStart(mark: RtDocumentMark) {
    }

    open fun onMarkEnd(mark: RtDocumentMark) {
    }

    /**
     * Example: node A has [bold, link] and node B has [italic, link]. A opens link, then bold. For
     * B, index 0 keeps link, bold mismatches at index 1 and is closed, then italic is opened. Link
     * stays open across both nodes.
     */
    fun visitInlineNodes(children: List<RtInlineNode>) {
        val openedMarks = mutableListOf<RtDocumentMark>()
        children.forEach { inlineNode ->
            withMarks(getSortedMarks(inlineNode), openedMarks) {
                when (inlineNode) {
                    is RtText -> visitText(inlineNode.value)
                    is RtBreak -> visitBreak()
                    is RtEmoji -> visitEmoji(inlineNode)
                    is RtImage -> visitImage(inlineNode)
                    is RtMention -> visitMention(inlineNode)
                    is RtUnfurl -> visitInlineUnfurl(inlineNode)
                    else -> logger.error("Unsupported inline node '${inlineNode::class.simpleName}'")
                }
            }
        }
        // Closes whatever is still open after the last node, so every onMarkStart gets a matching
        // onMarkEnd within this run.
        closeMarksDownTo(openedMarks, 0, ::onMarkEnd)
    }

    // Closes marks that no longer apply, opens the missing ones, then runs [block].
    private fun withMarks(
        requiredMarks: List<RtDocumentMark>,
        openedMarks: MutableList<RtDocumentMark>,
        block: () -> Unit
    ) {
        // Trims the stack to the required depth first, so a node with fewer marks closes the extra
        // ones.
        closeMarksDownTo(openedMarks, requiredMarks.size, ::onMarkEnd)
        for ((index, currentMark) in requiredMarks.withIndex()) {
            val openedMark = openedMarks.getOrNull(index)
            when {
                openedMark == currentMark -> continue
                // Popping down to the mismatched index also closes every mark opened above it,
                // which keeps starts and ends properly nested.
                openedMark != currentMark -> closeMarksDownTo(openedMarks, index, ::onMarkEnd)
            }
            openedMarks.add(currentMark)
            onMarkStart(currentMark)
        }
        block()
    }

    /**
     * Sorting into one fixed order lets equal mark sets line up index by index. A node without
     * marks yields an empty list, which closes all open marks.
     */
    private fun getSortedMarks(node: RtInlineNode): List<RtDocumentMark> = when (node) {
        is RtInlineNodeWithMarks -> node.marks.sortRichTextMarks()
        else -> emptyList()
    }

    private fun closeMarksDownTo(
        list: MutableList<RtDocumentMark>,
        index: Int,
        onClose: (value: RtDocumentMark) -> Unit
    ) {
        // Pops from the top, so marks close innermost first.
        while (list.size > index) {
            val removedMark = list.removeLast()
            onClose(removedMark)
        }
    }

    companion object : KLogging()
}
