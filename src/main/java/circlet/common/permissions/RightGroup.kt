/*
 * Each group is a singleton object whose only state is the title the catalogue shows. A right
 * refers to one through the group argument of RightImpl or one of its other names, such as scope
 * or rightGroup. Nested groups are reached as RightGroup.X, while the top-level ones are
 * referenced bare, as the issue and board rights do. Because the class is open, any file can add a
 * group with its own title.
 */
package circlet.common.permissions

/**
 * A titled group the catalogue shows its rights under. The shared groups are nested here; a few
 * areas declare their own groups beside their rights.
 */
open class RightGroup(val title: String) {
    /**
     * The nested groups are kept in case-sensitive alphabetical order of object name, so a new one
     * has a clear place.
     */
    object AbsenceTypes : RightGroup("Absence types")
    object Application : RightGroup("Applications")
    object Articles : RightGroup("Articles")
    object ArticlesComments : RightGroup("Article comments")
    object AuthenticationModules : RightGroup("Authentication modules")
    object Automation : RightGroup("Automation")
    object Books : RightGroup("Books")
    object Channels : RightGroup("Channels")
    object Chat : RightGroup("Chat")
    object CodeReview : RightGroup("Code reviews")
    object CodeReviewComments : RightGroup("Code review comments")
    /**
     * Holds CreateDevEnvironments and ManageWarmupTriggering.
     */
    object DevEnvironments : RightGroup("Dev environments")
    object DirectMessages : RightGroup("Direct messages")
    /**
     * Holds both the document rights and the folder rights, such as CreateDocuments.
     */
    object Documents : RightGroup("Documents")
    object FeatureFlags : RightGroup("Feature flags")
    object GlobalCustomFields : RightGroup("Custom fields")
    object GlobalDeploymentsRights : RightGroup("Deployments")
    object Hosting : RightGroup("Hosting")
    object Internal : RightGroup("Internal")
    object Locations : RightGroup("Locations")
    object Loggers : RightGroup("Loggers")
    /**
     * Holds EditAbsences and ApproveAbsences, both profile rights.
     */
    object MemberAbsences : RightGroup("Member absences")
    object MemberConsents : RightGroup("Member application consents")
    object MemberCustomFields : RightGroup("Member custom fields")
    object MemberLanguages : RightGroup("Member languages")
    object MemberLocations : RightGroup("Member locations")
    object MemberNotificationSettings : RightGroup("Member notification settings")
    /**
     * CreatePermanentTokens sits here, although it is declared beside the dev environment rights.
     */
    object MemberPermanentTokens : RightGroup("Member permanent tokens")
    object MemberTeams : RightGroup("Member teams")
    object MemberWorkingDays : RightGroup("Member working days")
    object Members : RightGroup("Members")
    object OnboardingHints : RightGroup("Onboarding hints")
    object Organization : RightGroup("Organization")
    /**
     * Shared by the package repository rights, CreateRepository included, even though that one is
     * a ProjectRight.
     */
    object PackageRepositories : RightGroup("Package repositories")
    object Permissions : RightGroup("Permissions")
    object Positions : RightGroup("Positions")
    object PrivateProjects : RightGroup("Private projects")
    object Project : RightGroup("Project")
    object ProjectParameters : RightGroup("Project parameters")
    object ProjectResponsibilities : RightGroup("Project responsibilities")
    /**
     * Holds the three project secret rights.
     */
    object ProjectSecrets : RightGroup("Project secrets")
    object Teams : RightGroup("Teams")
    object VaultConnection : RightGroup("Vault connections")
    object VcsRepositories : RightGroup("Git repositories")
}

/**
 * Top-level groups are used without the RightGroup prefix; their titles may differ from the object
 * name, as ProjectBoards shows "Boards".
 */
object AttachmentsGroup : RightGroup("Attachments")

object EmojisGroup : RightGroup("Emojis")

object IssueComments : RightGroup("Issue comments")

object ProjectBoards : RightGroup("Boards")

object ProjectIssues : RightGroup("Issues")

object TimeTrackingRightGroup : RightGroup("Time tracking")

object TodoRights : RightGroup("To-Do")

object ProjectDeploymentsRights : RightGroup("Project deployments")
