/*
 * A stateless singleton mark for strike-through text, serializable for the API.
 */
package circlet.client.api.richText

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
object RtStrikeThroughMark : RtDocumentMark
