/*
 * Payload sent to an application when an action on an unfurl is triggered, carrying the action id
 * and value, the link, its context, and the client and user ids.
 */
package circlet.client.api.apps

import circlet.platform.api.annotations.HttpApiDeprecated
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
public class UnfurlActionPayload(
    public val actionId: String,
    public val actionValue: String,
    public val link: String,
    public val context: ApplicationUnfurlContext,
    public val clientId: String,
    public val userId: String,
    @HttpApiDeprecated(
        "Verification token is only sent for old applications that have the Verification Token authentication set up. New applications cannot use this authentication.",
        "2022-11-16",
        forRemoval = true
    )
    public val verificationToken: String?,
) : ApplicationPayload {
}
