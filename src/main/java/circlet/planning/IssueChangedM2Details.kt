/*
 * Marks issue-change message details, with canSkipSender defaulting to true.
 */
package circlet.planning

import circlet.client.api.M2ItemContentDetails
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
interface IssueChangedM2Details : M2ItemContentDetails {
    override fun canSkipSender(): Boolean = true
}
