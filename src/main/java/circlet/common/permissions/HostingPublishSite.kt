/*
 * Declares a singleton project right for publishing sites or applications, configured wholly
 * through RightImpl constructor arguments and bound to the internal Hosting flag by two overridden
 * properties.
 */
package circlet.common.permissions

import circlet.platform.api.permissions.UniqueRightCode
import runtime.featureFlags.FeatureFlag

object HostingPublishSite : RightImpl(
    type = RightType.Project,
    code = UniqueRightCode("Project.Hosting.Publish"),
    title = "Publish sites or applications",
    description = "Allow publish static web sites or applications",
    group = RightGroup.Hosting,
    profiles = setOf(RightFlags.Member, RightFlags.App),
    restriction = true,
    implying = listOf(ViewProject),
    feature = ProjectFeature.HOSTING,
), ProjectRight {
    override val featureFlag: FeatureFlag get() = InternalFeatureFlag.Hosting
    /**
     * Because this is a getter, each read constructs a new Versioned("2") rather than returning a
     * stored one.
     */
    override val defaultsPropagation: RightPropagation.Versioned get() = RightPropagation.Versioned("2")
}
