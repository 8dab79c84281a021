/*
 * Deprecated full-text search entity filter holding an optional reference to a chat contact
 * record.
 */
package circlet.client.api

import circlet.client.api.chat.ChatContactRecord
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable

@Deprecated("Should be deleted")
@ApiSerializable
class ChannelFilter(
    override val ref: Ref<ChatContactRecord>?
) : FTSQueryEntityFilter<ChatContactRecord>
