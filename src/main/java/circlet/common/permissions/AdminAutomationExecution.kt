/*
 * Declares the project right titled "Manage automation jobs", with no doc comment of its own.
 */
package circlet.common.permissions

import circlet.common.permissions.RightFlags.*
import circlet.common.permissions.RightGroup.*
import circlet.platform.api.permissions.UniqueRightCode

/**
 * Lists StartAutomationExecution and StopAutomationExecution as requirements and ties the right to
 * both JOBS and AUTOMATION.
 */
object AdminAutomationExecution : RightImpl(
    RightType.Project,
    UniqueRightCode("Automation.Execution.Admin"),
    title = "Manage automation jobs",
    group = Automation,
    defaults = setOf(Member, App),
    allowedInherently = true,
    requirements = listOf(StartAutomationExecution, StopAutomationExecution),
    requiredProjectFeature = ProjectFeature.JOBS,
    optionalFeature = OptionalFeature.AUTOMATION
), ProjectRight
