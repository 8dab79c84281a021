/*
 * Principal details that identify the principal by a plain name and email rather than a profile
 * reference.
 */
package circlet.client.api

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class CUserWithEmailPrincipalDetails(
    val name: String,
    val email: String
) : CPrincipalDetails
