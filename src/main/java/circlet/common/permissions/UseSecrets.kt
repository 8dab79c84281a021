/*
 * Registers a project-level right for using secrets as a singleton, marked both deprecated and
 * obsolete.
 */
package circlet.common.permissions

import circlet.platform.api.permissions.UniqueRightCode

/**
 * Besides the deprecation warning, it implements ObsoleteRight and lists ViewProject and
 * ViewSecretKeys as its dependencies.
 */
@Deprecated("This permissions is misleading - everyone who can push to the repository effectively can use secrets")
object UseSecrets : RightImpl(
    RightType.Project,
    UniqueRightCode("Project.Secrets.Use"),
    "(obsolete) Use project secrets",
    scope = RightGroup.ProjectSecrets,
    requiredFor = setOf(RightFlags.Member, RightFlags.App),
    dependsOn = listOf(ViewProject, ViewSecretKeys),
    feature = ProjectFeature.SECRETS,
), ProjectRight, ObsoleteRight
