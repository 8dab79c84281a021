package circlet.permissions.appAuth

/**
 * Snapshot of what the current user may do with an app's rights in one context.
 */
class AppPermissionsAllowedOps(
    val canApproveAllRights: Boolean,
    val canApproveSomeRights: Boolean,
    /**
     * Rights that could be approved by the current user.
     */
    val approvableRights: List<String>,

    /**
     * Rights that could be rejected by the current user.
     */
    val rejectableRights: List<String>,

    /**
     * All approvable rights in context
     */
    val allApprovableRightsInContext: List<String>,
    val canRequestRights: Boolean,
    val canDeleteRights: Boolean,
)
