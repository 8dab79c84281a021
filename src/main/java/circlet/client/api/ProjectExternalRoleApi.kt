/*
 * Field-less serializable project role type, available only behind the NewMembersNew flag.
 */
package circlet.client.api

import circlet.platform.api.serialization.ApiSerializable
import platform.common.ApiFlagAnnotation

@ApiSerializable
@ApiFlagAnnotation(ProjectTeam.Flags.NewMembersNew::class)
class ProjectExternalRoleApi : ProjectRoleApi
