/*
 * Bundles references to a project and to its members, repos and tags records, with optional
 * collaborator and guest records. Its DTO_Rights permissions are held directly rather than through
 * a Ref.
 */
package circlet.client.api

import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class PR_ProjectComplete(
    val project: Ref<PR_Project>,
    val members: Ref<ProjectMembersRecord>,
    val collaborators: Ref<ProjectCollaboratorsRecord>? = null,
    val guests: Ref<ProjectGuestRecord>? = null,
    val repos: Ref<ProjectReposRecord>,
    val tags: Ref<ProjectTagsRecord>,
    val permissions: DTO_Rights,
)
