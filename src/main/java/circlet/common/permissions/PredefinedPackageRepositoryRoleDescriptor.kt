/*
 * Defines the closed set of predefined roles for the package repository permission context:
 * viewer, writer and manager singletons built through one private constructor. All three have
 * explicit membership, no old code or old category, and immutable rights, and each accepts only
 * PackageRepositoryRight instances.
 */
package circlet.common.permissions

sealed class PredefinedPackageRepositoryRoleDescriptor private constructor(
    override val code: RoleCode,
    override val title: String,
    override val description: String,
    override val membershipType: PermissionRoleMembershipType,
    override val oldCode: String?,
    override val oldCategory: String?
) : PredefinedRoleDescriptor() {

    override val immutableRights: Boolean = true
    override val contextType = PermissionContextType.PACKAGE_REPOSITORY

    /**
     * All three roles share this filter, so the right's type alone decides acceptance, not the
     * role.
     */
    override fun acceptsRight(right: Right): Boolean = right is PackageRepositoryRight

    object PackageRepositoryViewer : PredefinedPackageRepositoryRoleDescriptor(
        RoleCode("PackageRepository.Viewer"),
        "Package Repository Viewer",
        "This role defines which permissions are available to package repository viewer",
        PermissionRoleMembershipType.EXPLICIT,
        null,
        null
    )

    /**
     * The object name and code say Writer, while the displayed title reads Editor.
     */
    object PackageRepositoryWriter : PredefinedPackageRepositoryRoleDescriptor(
        RoleCode("PackageRepository.Writer"),
        "Package Repository Editor",
        "This role defines which permissions are available to package repository editor",
        PermissionRoleMembershipType.EXPLICIT,
        null,
        null
    )

    object PackageRepositoryManager : PredefinedPackageRepositoryRoleDescriptor(
        RoleCode("PackageRepository.Manager"),
        "Package Repository Manager",
        "This role defines which permissions are available to package repository manager",
        PermissionRoleMembershipType.EXPLICIT,
        null,
        null
    )
}
