/*
 * Marker block-node interface with no members; RtHeading implements it.
 */
package circlet.client.api.richText

interface RtFirstListItemContentNode : RtBlockNode
