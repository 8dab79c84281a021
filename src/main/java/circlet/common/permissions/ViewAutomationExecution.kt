/*
 * Pro-only project right for viewing automation jobs that depends on ViewProject and sets both a
 * project feature, JOBS, and an optional feature, AUTOMATION.
 */
package circlet.common.permissions

import circlet.platform.api.permissions.UniqueRightCode

object ViewAutomationExecution : RightImpl(
    RightType.Project,
    UniqueRightCode("Automation.Execution.View"),
    "View automation jobs",
    scope = RightGroup.Automation,
    requiredFor = setOf(RightFlags.Member, RightFlags.Collaborator, RightFlags.App),
    requiresPro = true,
    dependsOn = listOf(ViewProject),
    feature = ProjectFeature.JOBS,
    optionalFeature = OptionalFeature.AUTOMATION
), ProjectRight
