/*
 * Issue channel type, identified by the prefix "issue".
 */
package circlet.planning

import circlet.client.api.ChannelType
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
class IssueChannelType : ChannelType {
    override fun prefix(): String = "issue"
}
