/*
 * Each object here is a singleton RightImpl whose type, code and title are passed by position and
 * whose other settings are named. The two project rights need the DEV_ENVIRONMENTS project
 * feature. None of the three passes isDefaultsPropagable, so each propagates its defaults as
 * Versioned("1").
 */
package circlet.common.permissions

import circlet.platform.api.permissions.UniqueRightCode

// Dev environment rights and the permanent tokens that dev environments are created with.

object CreateDevEnvironments : RightImpl(
    RightType.Project,
    UniqueRightCode("Rd.Workspaces.Create"),
    "Create dev environments",
    group = RightGroup.DevEnvironments,
    flags = setOf(RightFlags.Member, RightFlags.App),
    dependencies = listOf(ViewProject),
    projectFeature = ProjectFeature.DEV_ENVIRONMENTS
), ProjectRight

/**
 * Depends on CreateDevEnvironments, so its dependency chain reaches ViewProject in two steps.
 */
object ManageWarmupTriggering : RightImpl(
    RightType.Project,
    UniqueRightCode("Rd.Warmup.ManageTriggering"),
    "Manage warm-up triggering",
    group = RightGroup.DevEnvironments,
    flags = setOf(RightFlags.Member, RightFlags.App),
    dependencies = listOf(CreateDevEnvironments),
    projectFeature = ProjectFeature.DEV_ENVIRONMENTS
), ProjectRight

/**
 * A profile right open to all four principal kinds, Guest included, as a SharableGuestRight may
 * be; it names no project feature.
 */
object CreatePermanentTokens : RightImpl(
    RightType.Profile,
    UniqueRightCode("Profile.PermanentTokens.Create"),
    "Create permanent tokens",
    group = RightGroup.MemberPermanentTokens,
    flags = setOf(RightFlags.Member, RightFlags.Collaborator, RightFlags.Guest, RightFlags.App),
    dependencies = listOf(EditPermanentTokens)
), SharableGuestRight
