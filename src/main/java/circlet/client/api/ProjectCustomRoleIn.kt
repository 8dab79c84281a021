/*
 * Project role input naming a custom role, sent as a variable HTTP URL parameter behind the
 * NewMembersNew flag.
 */
package circlet.client.api

import circlet.platform.api.annotations.HttpApiUrlParam
import circlet.platform.api.serialization.ApiSerializable
import platform.common.ApiFlagAnnotation

@ApiSerializable
@ApiFlagAnnotation(ProjectTeam.Flags.NewMembersNew::class)
@HttpApiUrlParam.Var
class ProjectCustomRoleIn(val role: String) : ProjectRoleIn
