/*
 * Defines the fixed set of predefined roles for the document folder permission context. Each role
 * is a singleton object built through one private constructor, so no other instances can exist.
 * Every role here has explicit membership, a null old code and old category, immutable rights, and
 * accepts only DocumentFolderRight values. The objects differ only in code, title and description.
 */
package circlet.common.permissions

sealed class PredefinedDocumentFolderRoleDescriptor private constructor(
    override val code: RoleCode,
    override val title: String,
    override val description: String,
    override val membershipType: PermissionRoleMembershipType,
    override val oldCode: String?,
    override val oldCategory: String?
) : PredefinedRoleDescriptor() {

    override val immutableRights: Boolean = true
    override val contextType = PermissionContextType.DOCUMENT_FOLDER

    /**
     * The check is by type only: every role in this class accepts any DocumentFolderRight, so this
     * filter does not decide which rights a given role actually holds.
     */
    override fun acceptsRight(right: Right): Boolean = right is DocumentFolderRight

    object DocumentFolderViewer : PredefinedDocumentFolderRoleDescriptor(
        RoleCode("DocumentFolder.Viewer"),
        "Document Folder Viewer",
        "This role defines which permissions are available to document folder viewer",
        PermissionRoleMembershipType.EXPLICIT,
        null,
        null
    )

    object DocumentFolderEditor : PredefinedDocumentFolderRoleDescriptor(
        RoleCode("DocumentFolder.Editor"),
        "Document Folder Editor",
        "This role defines which permissions are available to document folder editor",
        PermissionRoleMembershipType.EXPLICIT,
        null,
        null
    )

    /**
     * Deprecation only flags references in source; the object remains a member of the sealed set.
     */
    @Deprecated("In favour of DocumentFolder.Editor")
    object DocumentFolderEditorExt : PredefinedDocumentFolderRoleDescriptor(
        RoleCode("DocumentFolder.EditorExt"),
        "Document Folder Editor (with ArchiveDocuments)",
        "This role defines which permissions are available to document folder editor that is able to archive documents and subfolders",
        PermissionRoleMembershipType.EXPLICIT,
        null,
        null
    )

    /**
     * The stored code is DocumentFolder.Owner rather than a Manager code, so anything matching by
     * code string must use Owner.
     */
    object DocumentFolderManager : PredefinedDocumentFolderRoleDescriptor(
        RoleCode("DocumentFolder.Owner"),
        "Document Folder Manager",
        "This role defines which permissions are available to document folder manager",
        PermissionRoleMembershipType.EXPLICIT,
        null,
        null
    )
}
