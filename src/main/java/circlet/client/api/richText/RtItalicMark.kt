/*
 * The italic mark is an object, so one stateless instance serves every use.
 */
package circlet.client.api.richText

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
object RtItalicMark : RtDocumentMark
