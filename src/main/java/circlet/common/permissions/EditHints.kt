/*
 * Declares an organization-wide right to manage onboarding hints, on by default for members and
 * apps, with no project feature.
 */
package circlet.common.permissions

import circlet.platform.api.permissions.UniqueRightCode

object EditHints : RightImpl(
    type = RightType.Global,
    code = UniqueRightCode("Hints.Edit"),
    name = "Manage onboarding hints",
    group = RightGroup.OnboardingHints,
    enabledFor = setOf(RightFlags.Member, RightFlags.App),
    defaultValue = true,
    feature = null
), GlobalRight
