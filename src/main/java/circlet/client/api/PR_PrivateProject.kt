/*
 * Describes a project by key and name, with an access-allowed flag and references to its admin
 * profiles.
 */
package circlet.client.api

import circlet.platform.api.Ref

data class PR_PrivateProject(
    val key: ProjectKey,
    val name: String,
    val accessAllowed: Boolean,
    val admins: List<Ref<TD_MemberProfile>>,
)
