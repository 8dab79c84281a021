/*
 * Serializable application payload for a custom action that a user runs for a client, with an
 * optional action value, tagged with the CustomApplicationPayload flag annotation; the nullable
 * verificationToken parameter is marked deprecated for removal.
 */
package circlet.client.api.apps

import circlet.platform.api.annotations.HttpApiDeprecated
import circlet.platform.api.serialization.ApiSerializable

import platform.common.ApiFlagAnnotation

@ApiSerializable
@ApiFlagAnnotation(Applications.Flags.CustomApplicationPayload::class)
class CustomActionPayload (
    val actionId: String,
    val clientId : String,
    val userId : String,
    val actionValue : String?,
    @Suppress("DEPRECATION")
    @param:HttpApiDeprecated(
        since = "2022-11-16",
        message = "Verification token is only sent for old applications that have the Verification Token authentication set up. New applications cannot use this authentication.",
        forRemoval = true
    )
    val verificationToken: String?,
) : ApplicationPayload
