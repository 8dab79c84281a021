/*
 * A sealed parent for nodes that hold an ordered list of child nodes.
 */
package circlet.client.api.richText

sealed interface RtNodeWithChildren : RtDocumentNode {
    val children: List<RtDocumentNode>
}
