/*
 * Payload for participant webhook events: the review, whether it is a merge request, the affected
 * member, and optional changes to reviewer state and turn.
 */
package circlet.code.api

import circlet.client.api.KMetaMod
import circlet.client.api.TD_MemberProfile
import circlet.platform.api.KMod
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable
import circlet.platform.api.subscriptions.WebhookEvent
import platform.common.ApiFlagAnnotation
import platform.common.CommonFlags

@ApiSerializable
@ApiFlagAnnotation(CommonFlags.obsolete_v2023_2::class)
class CodeReviewParticipantWebhookEvent(
    val meta: KMetaMod?,
    review: Ref<CodeReviewRecord>,
    val isMergeRequest: Boolean,
    val participant: Ref<TD_MemberProfile>,
    val reviewerState: KMod<ReviewerState?>?,
    val theirTurn: KMod<Boolean?>?
) : WebhookEvent {
    /**
     * Assigned once from the constructor parameter; it is read-only.
     */
    val review = review
}
