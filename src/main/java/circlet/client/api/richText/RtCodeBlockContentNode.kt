/*
 * Marks the inline node types allowed as children of an RtCode block.
 */
package circlet.client.api.richText

public interface RtCodeBlockContentNode : RtInlineNode
