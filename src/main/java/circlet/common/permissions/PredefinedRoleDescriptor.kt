package circlet.common.permissions

/** The code a predefined role is stored and matched under. */
data class RoleCode(val code: String)

/** Where the rights of a role apply. */
enum class PermissionContextType {
    GLOBAL,
    PROJECT,
    DOCUMENT,
    DOCUMENT_FOLDER,
    PACKAGE_REPOSITORY
}

/** Whether the holders of a role are granted it by name or hold it by their position. */
enum class PermissionRoleMembershipType {
    EXPLICIT,
    IMPLICIT
}

/** Whether a role comes with the product or was created in the organization. */
enum class PermissionRoleType {
    PREDEFINED,
    CUSTOM
}

/**
 * A role every organization has. [acceptsRight] tells which rights of the catalogue the role may
 * hold; [immutableRights] roles keep their rights fixed.
 */
abstract class PredefinedRoleDescriptor {
    /**
     * Stored roles are matched by this code, so changing it changes which stored roles this
     * descriptor matches.
     */
    abstract val code: RoleCode
    abstract val title: String
    abstract val description: String
    abstract val membershipType: PermissionRoleMembershipType
    abstract val oldCode: String?
    abstract val oldCategory: String?
    abstract val immutableRights: Boolean
    abstract val contextType: PermissionContextType

    /**
     * Decides which catalogue rights the role may take, separately from whether it may change them
     * later.
     */
    abstract fun acceptsRight(right: Right): Boolean
}
