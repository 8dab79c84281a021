/*
 * Webhook payload shared by the warm-up event types: the meta value plus a reference to the
 * warm-up execution concerned.
 */
package circlet.rd.api.subscriptions

import circlet.client.api.KMetaMod
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable
import circlet.platform.api.subscriptions.WebhookEvent
import circlet.rd.api.warmup.Rd_WarmupExec

@ApiSerializable
class RdWarmupEvent(
    val meta: KMetaMod,
    val warmupExecution: Ref<Rd_WarmupExec>
) : WebhookEvent
