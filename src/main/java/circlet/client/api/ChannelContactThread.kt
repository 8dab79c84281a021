/*
 * Contact info for a channel thread: a ref to its parent channel and an optional message id.
 */
package circlet.client.api

import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
interface ChannelContactThread : M2ChannelContactInfo {
    val parent: Ref<M2ChannelRecord>
    val messageId: String?
}
