/*
 * Singleton ProjectRoleIn for the administrator role, written as the constant "admin" when used as
 * an HTTP URL parameter.
 */
package circlet.client.api

import circlet.platform.api.annotations.HttpApiUrlParam
import circlet.platform.api.serialization.ApiSerializable

import platform.common.ApiFlagAnnotation

@ApiSerializable
@ApiFlagAnnotation(ProjectTeam.Flags.NewMembersNew::class)
@HttpApiUrlParam.Const("admin")
object ProjectAdministratorRoleIn : ProjectRoleIn
