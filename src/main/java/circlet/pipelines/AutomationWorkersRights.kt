package circlet.pipelines

import circlet.common.permissions.GlobalRight
import circlet.common.permissions.OptionalFeature
import circlet.common.permissions.RightGroup
import circlet.common.permissions.RightImpl
import circlet.common.permissions.RightType
import circlet.platform.api.permissions.UniqueRightCode

/** The organization right to see the automation workers and compute pools. */
object ViewAutomationWorkers : RightImpl(
    RightType.Global,
    UniqueRightCode("Automation.Workers.View"),
    title = "View automation workers",
    group = RightGroup.Automation,
    optionalFeature = OptionalFeature.AUTOMATION
), GlobalRight

/** The organization right to manage the automation workers and compute pools. */
object AdminAutomationWorkers : RightImpl(
    RightType.Global,
    UniqueRightCode("Automation.Workers.Admin"),
    title = "Manage automation workers",
    group = RightGroup.Automation,
    dependencies = listOf(ViewAutomationWorkers),
    optionalFeature = OptionalFeature.AUTOMATION
), GlobalRight
