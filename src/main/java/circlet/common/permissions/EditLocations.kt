/*
 * Declares an organization-wide right to update locations for members and apps, with ViewLocations
 * as its implication and ADVANCED_TEAM_DIRECTORY as its optional feature.
 */
package circlet.common.permissions

import circlet.platform.api.permissions.UniqueRightCode

object EditLocations : RightImpl(
    type = RightType.Global,
    code = UniqueRightCode("Locations.Edit"),
    name = "Update locations",
    group = RightGroup.Locations,
    enabledFor = setOf(RightFlags.Member, RightFlags.App),
    defaultValue = true,
    implicationSet = listOf(ViewLocations),
    feature = null,
    optionalFeature = OptionalFeature.ADVANCED_TEAM_DIRECTORY
), GlobalRight
