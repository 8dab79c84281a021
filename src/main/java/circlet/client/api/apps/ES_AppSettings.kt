/*
 * Serializable OAuth and endpoint settings for an application: which grant flows are enabled,
 * their redirect URIs, the endpoint and its auth, plus an external issue tracker domain. Every
 * field is nullable, and each set of redirect URIs is held in a single String.
 */
package circlet.client.api.apps

import circlet.client.api.CommonIssueFlags
import circlet.client.api.EndpointAuthDTO
import circlet.client.api.EndpointDTO
import circlet.platform.api.serialization.ApiSerializable

import platform.common.ApiFlagAnnotation

@ApiSerializable
class ES_AppSettings(
    val clientCredentialsFlowEnabled : Boolean?,
    val codeFlowEnabled : Boolean?,
    val codeFlowRedirectURIs : String?,
    val pkceRequired : Boolean?,
    @property:ApiFlagAnnotation(cls = Applications.Flags.AuthCodeWithoutSecret::class)
    val publicClientsAllowed: Boolean?,
    val implicitFlowEnabled: Boolean?,
    val implicitFlowRedirectURIs: String?,
    val endpoint : EndpointDTO?,
    val endpointAuth : EndpointAuthDTO?,
    @property:ApiFlagAnnotation(cls = CommonIssueFlags.ExternalIssues::class)
    val externalIssueTrackerDomain : String?
)
