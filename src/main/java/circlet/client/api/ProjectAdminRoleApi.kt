/*
 * ProjectRoleApi for the admin role that carries no data and is tagged with the NewMembersNew
 * flag.
 */
package circlet.client.api

import circlet.platform.api.serialization.ApiSerializable

import platform.common.ApiFlagAnnotation

@ApiSerializable
@ApiFlagAnnotation(ProjectTeam.Flags.NewMembersNew::class)
class ProjectAdminRoleApi : ProjectRoleApi
