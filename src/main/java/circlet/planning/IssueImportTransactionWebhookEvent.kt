/*
 * Webhook payload for issue import transaction events: event metadata plus a reference to the
 * import transaction record, marked with an obsolete API flag.
 */
package circlet.planning

import circlet.client.api.ImportTransactionRecord
import circlet.client.api.KMetaMod
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable
import circlet.platform.api.subscriptions.WebhookEvent
import platform.common.ApiFlagAnnotation
import platform.common.CommonFlags

@ApiSerializable
@ApiFlagAnnotation(CommonFlags.obsolete_v2023_1::class)
class IssueImportTransactionWebhookEvent(
    val meta: KMetaMod,
    val importTransaction: Ref<ImportTransactionRecord>
) : WebhookEvent
