/*
 * Each right here gets its type, code and title by position. The global ones are open to members
 * alone or to members and apps. The two absence rights are profile rights that matter only while
 * the CALENDARS optional feature is on. None of them passes isDefaultsPropagable, so all propagate
 * defaults as Versioned("1").
 */
package circlet.common.permissions

import circlet.platform.api.permissions.UniqueRightCode

// Organization-wide rights of administration, teams, applications, absences and billing.

object Superadmin : RightImpl(
    RightType.Global,
    UniqueRightCode("Superadmin"),
    "Administer organization",
    group = RightGroup.Organization,
    flags = setOf(RightFlags.Member)
), GlobalRight

/**
 * Open to members only; no App flag is set, so applications themselves cannot hold it.
 */
object DelegateGlobalPermissions : RightImpl(
    RightType.Global,
    UniqueRightCode("Permissions.DelegateGlobal"),
    "Grant own global permissions to applications",
    group = RightGroup.Permissions,
    flags = setOf(RightFlags.Member)
), GlobalRight

/**
 * A billing right filed under the Organization group beside Superadmin, built on
 * ViewOrganizationInfo.
 */
object UpdateOverdrafts : RightImpl(
    RightType.Global,
    UniqueRightCode("Billing.UpdateOverdrafts"),
    "Update billing overdrafts",
    group = RightGroup.Organization,
    flags = setOf(RightFlags.Member),
    dependencies = listOf(ViewOrganizationInfo)
), GlobalRight

/**
 * Its type stays Global while the TeamRight marker makes it a right checked in a team.
 */
object EditTeam : RightImpl(
    RightType.Global,
    UniqueRightCode("Team.Edit"),
    "Update teams",
    group = RightGroup.Teams,
    flags = setOf(RightFlags.Member, RightFlags.App),
    dependencies = listOf(ViewTeams)
), TeamRight

/**
 * Its type is Global, but the ApplicationRight marker makes it a right checked on an application.
 */
object EditApplications : RightImpl(
    RightType.Global,
    UniqueRightCode("Applications.Edit"),
    "Update applications",
    group = RightGroup.Application,
    flags = setOf(RightFlags.Member, RightFlags.App),
    dependencies = listOf(ViewApplications)
), ApplicationRight

/**
 * As a SharableProfileRight, team admins, leads and managers may hold it over other members; it
 * depends on ViewAbsences.
 */
object EditAbsences : RightImpl(
    RightType.Profile,
    UniqueRightCode("Profile.Absences.Edit"),
    "Manage absences",
    group = RightGroup.MemberAbsences,
    flags = setOf(RightFlags.Member, RightFlags.App),
    dependencies = listOf(ViewAbsences),
    optionalFeature = OptionalFeature.CALENDARS
), SharableProfileRight

/**
 * Same group, flags and feature as EditAbsences, but built on ViewAbsenceApproval instead of
 * ViewAbsences.
 */
object ApproveAbsences : RightImpl(
    RightType.Profile,
    UniqueRightCode("Profile.Absences.Approve"),
    "Approve absences",
    group = RightGroup.MemberAbsences,
    flags = setOf(RightFlags.Member, RightFlags.App),
    dependencies = listOf(ViewAbsenceApproval),
    optionalFeature = OptionalFeature.CALENDARS
), SharableProfileRight
