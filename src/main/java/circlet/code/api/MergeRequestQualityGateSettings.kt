/*
 * Holds a merge request quality gate's configuration: its rules, the referenced member profiles
 * and apps, role lists and a safeMerge flag.
 */
package circlet.code.api

import circlet.client.api.DTO_Role
import circlet.client.api.RoleDTO
import circlet.client.api.TD_MemberProfile
import circlet.client.api.apps.ES_App
import circlet.platform.api.Ref

import platform.common.ApiFlagAnnotation
import platform.common.CommonFlags

/**
 * Roles are held twice: the deprecated roles list of DTO_Role, and the nullable roles2 list of
 * RoleDTO, which is marked obsolete through ApiFlagAnnotation.
 */
class MergeRequestQualityGateSettings(
    val rules: List<MergeRequestQualityGateSettingsRule>,
    val users: List<Ref<TD_MemberProfile>>,
    val applications: List<Ref<ES_App>>,
    @Deprecated("use role2 field")
    val roles: List<DTO_Role>,
    @ApiFlagAnnotation(
        cls = CommonFlags.obsolete_v2023_1::class,
    )
    val roles2: List<RoleDTO>?,
    val safeMerge: Boolean,
)
