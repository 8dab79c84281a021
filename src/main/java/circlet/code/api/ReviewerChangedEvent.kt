/*
 * Feed event that holds a reference to a member profile and says whether that member joined or
 * left as a reviewer.
 */
package circlet.code.api

import circlet.client.api.TD_MemberProfile
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
@Deprecated("Replaced with message constructor, kept for backward compatibility")
public data class ReviewerChangedEvent(
    val uid : Ref<TD_MemberProfile>,
    val changeType : ReviewerChangedType,
) : FeedEvent
