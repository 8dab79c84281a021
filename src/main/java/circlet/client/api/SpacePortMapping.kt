/*
 * Pairs a project key with the base URL used to build its locations.
 */
package circlet.client.api

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
@ApiClass(name = "SpacePortMapping")
data class SpacePortMapping(
    val projectKey: ProjectKey,
    val spacePortUrl: String
)
