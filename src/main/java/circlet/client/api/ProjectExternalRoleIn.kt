/*
 * Singleton role input that appears in HTTP URLs as the fixed value "external", behind the
 * NewMembersNew flag.
 */
package circlet.client.api

import circlet.platform.api.annotations.HttpApiUrlParam
import circlet.platform.api.serialization.ApiSerializable
import platform.common.ApiFlagAnnotation

@ApiSerializable
@ApiFlagAnnotation(ProjectTeam.Flags.NewMembersNew::class)
@HttpApiUrlParam.Const("external")
object ProjectExternalRoleIn : ProjectRoleIn
