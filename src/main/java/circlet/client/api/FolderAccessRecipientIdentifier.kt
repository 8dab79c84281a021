/*
 * Like FolderAccessRecipient, but names the recipient by identifier and has no
 * container-accessible flag.
 */
package circlet.client.api

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
class FolderAccessRecipientIdentifier(
    override val access: FolderSharingAccessType?,
    override val recipient: PermissionsRecipientIdentifier?
) : AccessRecipientIdentifier<FolderSharingAccessType>
