package circlet.client.api

import circlet.platform.api.serialization.ApiSerializable

/**
 * Who did something: a name, and details that tell which kind of principal it is (e.g. a member or an application).
 */
@ApiSerializable
data class CPrincipal(
    val name: String,
    val details: CPrincipalDetails?
)
