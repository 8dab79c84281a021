package circlet.client.api.richText

import circlet.platform.api.serialization.ApiSerializable

/**
 * A node that takes whole lines of a document: paragraphs, headings, lists, quotes, code, tables, rules, unfurls.
 */
@ApiSerializable
sealed interface RtBlockNode : RtDocumentNode

/**
 * A block node made of other nodes.
 */
sealed interface RtBlockNodeWithChildren : RtBlockNode, RtNodeWithChildren

/**
 * A link shown as a preview of its own, on lines of its own.
 */
@ApiSerializable
class RtBlockUnfurl(
    val href: String,
    val title: String
) : RtBlockNode
