/*
 * A sealed marker for inline document nodes, so implementations must share this module and
 * package.
 */
package circlet.client.api.richText

sealed interface RtInlineNode : RtDocumentNode
