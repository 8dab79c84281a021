/*
 * Limits which inline nodes a heading accepts; RtEmoji is one of them.
 */
package circlet.client.api.richText

interface RtHeadingContentNode : RtInlineNode
