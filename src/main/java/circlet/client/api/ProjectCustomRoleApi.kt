/*
 * ProjectRoleApi that names a custom role by its role string and is tagged with the NewMembersNew
 * flag.
 */
package circlet.client.api

import circlet.platform.api.serialization.ApiSerializable

import platform.common.ApiFlagAnnotation

@ApiSerializable
@ApiFlagAnnotation(ProjectTeam.Flags.NewMembersNew::class)
class ProjectCustomRoleApi(val role: String) : ProjectRoleApi
