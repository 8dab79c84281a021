/*
 * Declares a global right to view marketplace applications; it implements ApplicationRight instead
 * of GlobalRight and is flagged for members and apps.
 */
package circlet.common.permissions

import circlet.platform.api.permissions.UniqueRightCode

object ViewMarketplaceApplications : RightImpl(RightType.Global, UniqueRightCode("Applications.Market.ViewMarketApps"),
        "View marketplace applications",
        group = RightGroup.Application,
        flags = setOf(RightFlags.Member, RightFlags.App),
        profileFeature = null), ApplicationRight
