/*
 * Wraps a webhook event delivered to an application, along with the client and webhook ids.
 */
package circlet.client.api.apps

import circlet.platform.api.annotations.HttpApiDeprecated
import circlet.platform.api.serialization.ApiSerializable
import circlet.platform.api.subscriptions.WebhookEvent

@ApiSerializable
public class WebhookRequestPayload(
    @HttpApiDeprecated(
        "Verification token is only sent for old applications that have the Verification Token authentication set up. New applications cannot use this authentication.",
        "2022-11-16",
        forRemoval = true
    )
    public val verificationToken: String?,
    public val clientId: String,
    public val webhookId: String,
    public val payload: WebhookEvent,
) : ApplicationPayload {
    /**
     * Not set by the constructor and starts as null; the private setter means only this class can
     * assign it.
     */
    public var userId: String? = null
        private set
}
