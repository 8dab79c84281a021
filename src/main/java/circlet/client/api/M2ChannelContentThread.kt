/*
 * Serializable channel content info that points at one item record as a thread and at the channel
 * record it belongs to.
 */
package circlet.client.api

import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class M2ChannelContentThread(val record: Ref<ChannelItemRecord>,
                                  val parent: Ref<M2ChannelRecord>) : M2ChannelContentInfo
