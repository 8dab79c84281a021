/*
 * Serializable pairing of a folder sharing access type with a permissions recipient, plus whether
 * the container is reachable.
 */
package circlet.client.api

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
class FolderAccessRecipient(
    override val access: FolderSharingAccessType?,
    override val recipient: PermissionsRecipient?,
    override val isContainerAccessible: Boolean
) : AccessRecipient<FolderSharingAccessType>
