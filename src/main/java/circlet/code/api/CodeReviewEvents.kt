package circlet.code.api

import circlet.client.api.TD_MemberProfile
import circlet.client.api.KMetaMod
import circlet.platform.api.KMod
import circlet.platform.api.Ref
import circlet.platform.api.annotations.EventSubjectAnnotation
import circlet.platform.api.serialization.ApiSerializable
import circlet.platform.api.subscriptions.EventSubject
import circlet.platform.api.subscriptions.WebhookEvent

/** The subject of the subscriptions to code review events. */
@EventSubjectAnnotation(
    code = "CodeReview",
    name = "Code review",
    description = "Code review"
)
/**
 * Passes the same code as its annotation.
 */
object CodeReviewSubject : EventSubject("CodeReview")

/** Webhook payload of a created (or otherwise whole) review. */
@ApiSerializable
class CodeReviewWebhookEvent(val meta: KMetaMod?, val review: Ref<CodeReviewRecord>) : WebhookEvent

/** Webhook payload of a changed review: its title, state and branch as they changed. */
@ApiSerializable
class CodeReviewUpdatedWebhookEvent(
    val meta: KMetaMod?,
    val review: Ref<CodeReviewRecord>,
    val title: KMod<String>?,
    val state: KMod<CodeReviewState>?,
    val createdBy: Ref<TD_MemberProfile>?,
) : WebhookEvent
