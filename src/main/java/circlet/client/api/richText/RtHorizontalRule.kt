/*
 * Serializable block with no data, visited through visitHorizontalRule.
 */
package circlet.client.api.richText

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
class RtHorizontalRule : RtBlockNode
