/*
 * Serializable application payload for an external-issue creation request, tagged with the
 * CommonIssueFlags.ExternalIssues flag annotation; most text fields may be null, while spaceUserId
 * and clientId are required.
 */
package circlet.client.api.apps

import circlet.client.api.CommonIssueFlags
import circlet.platform.api.annotations.HttpApiDeprecated
import circlet.platform.api.serialization.ApiSerializable

import platform.common.ApiFlagAnnotation

@ApiSerializable
@ApiFlagAnnotation(cls = CommonIssueFlags.ExternalIssues::class)
class CreateExternalIssueRequestPayload(
    val requestId: String?,
    val spaceUserId: String,
    val summary: String?,
    val description: String?,
    val issuePrefix: String?,
    val clientId: String,
    @Suppress("DEPRECATION")
    @param:HttpApiDeprecated(
        since = "2022-11-16",
        message = "Verification token is only sent for old applications that have the Verification Token authentication set up. New applications cannot use this authentication.",
        forRemoval = true
    )
    val verificationToken: String?,
) : ApplicationPayload {
    /**
     * Not a constructor parameter: it starts as null, and only code inside this class may assign
     * it.
     */
    var userId: String? = null
        private set
}
