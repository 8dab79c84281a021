package circlet.client.api.packages

import circlet.client.api.PermissionsRecipient
import circlet.client.api.PermissionsRecipientIdentifier
import circlet.platform.api.serialization.ApiSerializable

/**
 * Who may use a repository: its own grants, the grants it inherits, and whether it is restricted
 * to them.
 */
@ApiSerializable
data class PackagesAccess(
    val permissions: List<PackagesAccessRecipient>?,
    val inherited: List<PackagesAccessRecipient>?,
    val restricted: Boolean
)

/**
 * Every field but isContainerAccessible may be null.
 */
@ApiSerializable
data class PackagesAccessRecipient(
    val access: PackagesSharingAccessType?,
    val recipient: PermissionsRecipient?,
    val isContainerAccessible: Boolean
)

/**
 * The input form: access and recipient are required, and the recipient is named by identifier.
 */
@ApiSerializable
data class PackagesAccessRecipientIdentifier(
    val access: PackagesSharingAccessType,
    val recipient: PermissionsRecipientIdentifier
)

/**
 * The level of access granted on a repository.
 */
@ApiSerializable
sealed class PackagesSharingAccessType {
    /**
     * Each level is an object, so there is one instance per level.
     */
    @ApiSerializable
    object Manager : PackagesSharingAccessType()

    @ApiSerializable
    object Viewer : PackagesSharingAccessType()

    @ApiSerializable
    object Writer : PackagesSharingAccessType()
}

/**
 * A change of a repository's access: grants to add, recipients to remove, and the new restricted
 * state (null keeps it).
 */
@ApiSerializable
data class UpdatePackageRepositoryAccessIn(
    val addAccessTo: List<PackagesAccessRecipientIdentifier>?,
    val removeAccessFrom: List<PermissionsRecipientIdentifier>?,
    val restricted: Boolean?
)
