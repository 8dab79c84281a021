/*
 * Declares a global right to view locations for members and apps, gated by the same
 * ADVANCED_TEAM_DIRECTORY optional feature as ViewLanguages.
 */
package circlet.common.permissions

import circlet.platform.api.permissions.UniqueRightCode

object ViewLocations : RightImpl(RightType.Global, UniqueRightCode("Locations.View"),
        "View locations",
        group = RightGroup.Locations, flags = setOf(RightFlags.Member, RightFlags.App),
        profileFeature = null,
        optionalFeature = OptionalFeature.ADVANCED_TEAM_DIRECTORY), GlobalRight
