/*
 * Webhook payload for the commits-updated review event, serializable for the API and marked with
 * the obsolete flag.
 */
package circlet.code.api

import circlet.client.api.KMetaMod
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable
import circlet.platform.api.subscriptions.WebhookEvent
import platform.common.ApiFlagAnnotation
import platform.common.CommonFlags

@ApiSerializable
@ApiFlagAnnotation(CommonFlags.obsolete_v2023_2::class)
class CodeReviewCommitsUpdatedWebhookEvent(val meta: KMetaMod?, val review: Ref<CodeReviewRecord>) : WebhookEvent
