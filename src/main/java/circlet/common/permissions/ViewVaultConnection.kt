/*
 * Defines the project-level Project.VaultConnection.View right for members and apps.
 */
package circlet.common.permissions

import circlet.platform.api.permissions.UniqueRightCode

/**
 * Title and description are the same string, ViewProject is named as a dependent right, and
 * projectFeature is null.
 */
object ViewVaultConnection : RightImpl(
    RightType.Project,
    UniqueRightCode("Project.VaultConnection.View"),
    "View Vault connections",
    "View Vault connections",
    RightGroup.VaultConnection,
    setOf(RightFlags.Member, RightFlags.App),
    dependentRights = listOf(ViewProject),
    projectFeature = null,
), ProjectRight
