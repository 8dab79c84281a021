/*
 * Declares the global right "Organization.ViewOrganizationInfo" in the organization group,
 * available to all four flags used here: members, guests, collaborators and apps.
 */
package circlet.common.permissions

import circlet.platform.api.permissions.UniqueRightCode

object ViewOrganizationInfo : RightImpl(
    RightType.Global,
    UniqueRightCode("Organization.ViewOrganizationInfo"),
    "View organization info",
    availableTo = setOf(RightFlags.Member, RightFlags.Guest, RightFlags.Collaborator, RightFlags.App),
    group = RightGroup.Organization,
    requiredProjectFeature = null
), GlobalRight
