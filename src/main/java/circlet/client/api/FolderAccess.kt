/*
 * Holds a folder's explicit and inherited recipient lists, both optional, and whether access is
 * restricted.
 */
package circlet.client.api

import platform.common.ApiFlagAnnotation

class FolderAccess(
    val permissions: List<FolderAccessRecipient>? = null,
    @property:ApiFlagAnnotation(Documents.Flags.InheritedPermissions::class)
    val inherited: List<FolderAccessRecipient>? = null,
    val restricted: Boolean
)
