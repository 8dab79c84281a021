/*
 * A single empty decorator collection object for the global webhooks service API.
 */
package circlet.client.api.impl

import circlet.platform.client.ApiDecoratorCollection

object GlobalWebhooksServiceApiDecorators : ApiDecoratorCollection()
