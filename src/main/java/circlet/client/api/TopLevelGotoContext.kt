/*
 * Serializable go-to context whose only data is the tag it overrides.
 */
package circlet.client.api

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class TopLevelGotoContext(override val tag: String) : GotoContext
