/*
 * Models a project team role as a closed set of three serializable singletons, so a when over it
 * can be exhaustive.
 */
package circlet.client.api

import circlet.platform.api.annotations.HttpApiDeprecated
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
sealed class ProjectTeamRole {
    @ApiSerializable
    object Admin : ProjectTeamRole()

    @ApiSerializable
    object Member : ProjectTeamRole()

    /**
     * Still serializable, but flagged in the HTTP API for removal.
     */
    @ApiSerializable
    @HttpApiDeprecated("Project collaborators are no longer supported", since = "2023-07-01", forRemoval = true)
    object Collaborator : ProjectTeamRole()
}
