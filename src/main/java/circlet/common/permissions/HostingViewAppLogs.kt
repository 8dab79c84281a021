/*
 * Defines the project right for viewing application logs, set up the same way as the publish
 * right: the internal Hosting flag and a Versioned("2") value.
 */
package circlet.common.permissions

import circlet.platform.api.permissions.UniqueRightCode
import runtime.featureFlags.FeatureFlag

object HostingViewAppLogs : RightImpl(
    type = RightType.Project,
    code = UniqueRightCode("Project.Hosting.ViewAppLogs"),
    title = "View application logs",
    description = "Allow to view application logs",
    group = RightGroup.Hosting,
    profiles = setOf(RightFlags.Member, RightFlags.App),
    restriction = true,
    implying = listOf(ViewProject),
    feature = ProjectFeature.HOSTING,
), ProjectRight {
    override val featureFlag: FeatureFlag get() = InternalFeatureFlag.Hosting
    /**
     * This getter has no backing field, so every access builds a fresh Versioned("2") instance.
     */
    override val defaultsPropagation: RightPropagation.Versioned get() = RightPropagation.Versioned("2")
}
