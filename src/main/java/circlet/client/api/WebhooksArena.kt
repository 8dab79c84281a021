/*
 * Defines the arena for webhook records, named by its prefix and marked single.
 */
package circlet.client.api

import circlet.platform.api.Arena

object WebhooksArena : Arena<WebhookRecord> {
    override val prefix: String = "AppWebhooks"
    override val single: Boolean = true
}
