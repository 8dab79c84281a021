/*
 * Defines the closed set of predefined roles for the single-document permission context, built the
 * same way as the document folder roles: one private constructor and four singleton objects. All
 * four have explicit membership, no old code or old category, and immutable rights, and each
 * accepts exactly the rights that are DocumentRight instances.
 */
package circlet.common.permissions

sealed class PredefinedDocumentRoleDescriptor private constructor(
    override val code: RoleCode,
    override val title: String,
    override val description: String,
    override val membershipType: PermissionRoleMembershipType,
    override val oldCode: String?,
    override val oldCategory: String?
) : PredefinedRoleDescriptor() {

    override val immutableRights: Boolean = true
    override val contextType = PermissionContextType.DOCUMENT

    /**
     * A DocumentFolderRight is rejected here unless its type also implements DocumentRight, since
     * the check is by type only.
     */
    override fun acceptsRight(right: Right): Boolean = right is DocumentRight

    object DocumentViewer : PredefinedDocumentRoleDescriptor(
        RoleCode("Document.Viewer"),
        "Document Viewer",
        "This role defines which permissions are available to document viewer",
        PermissionRoleMembershipType.EXPLICIT,
        null,
        null
    )

    object DocumentEditor : PredefinedDocumentRoleDescriptor(
        RoleCode("Document.Editor"),
        "Document Editor",
        "This role defines which permissions are available to document editor",
        PermissionRoleMembershipType.EXPLICIT,
        null,
        null
    )

    /**
     * Deprecation only flags references in source; the object stays a member of the sealed set.
     */
    @Deprecated("In favour of role Document.Editor")
    object DocumentEditorExt : PredefinedDocumentRoleDescriptor(
        RoleCode("Document.EditorExt"),
        "Document Editor (with ArchiveDocuments)",
        "This role defines which permissions are available to document editor that is able to archive documents",
        PermissionRoleMembershipType.EXPLICIT,
        null,
        null
    )

    /**
     * Although the object is named Manager, it is registered under the code Document.Owner, so
     * code-based lookups must use Owner.
     */
    object DocumentManager : PredefinedDocumentRoleDescriptor(
        RoleCode("Document.Owner"),
        "Document Manager",
        "This role defines which permissions are available to document manager",
        PermissionRoleMembershipType.EXPLICIT,
        null,
        null
    )
}
