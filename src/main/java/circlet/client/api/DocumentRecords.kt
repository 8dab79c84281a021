package circlet.client.api

import circlet.platform.api.ARecord
import circlet.platform.api.Arena
import circlet.platform.api.ExtRecord
import circlet.platform.api.KDateTime
import circlet.platform.api.Ref
import circlet.platform.api.Unfurl
import circlet.platform.api.serialization.ApiSerializable
import platform.common.ApiFlag
import platform.common.ApiFlags
import platform.common.SpaceOnPremiseVersions

/**
 * A document: its header, where it lives and which of its rights the current user holds.
 */
@ApiSerializable
data class Document(
    override val id: String,
    override val title: String,
    val alias: String,
    override val createdBy: CPrincipal?,
    override val modified: KDateTime,
    override val created: KDateTime?,
    override val modifiedBy: CPrincipal?,
    override val shared: Boolean,
    override val publicationDetails: PublicationDetails?,
    @Deprecated(message = "in favour of publicationDetails")
    override val publicationDetails2: PublicationDetails?,
    override val deleted: Boolean?,
    override val archivedBy: CPrincipal?,
    override val archivedAt: KDateTime?,
    override val containerInfo: DocumentContainerInfo?,
    override val folderRef: Ref<DocumentFolder>?,
    @Deprecated(message = "in favour of bodyInfo")
    override val bodyType: DocumentBodyType?,
    override val bodyInfo: DocumentBodyInfo?,
    val grantedRights: List<String>,
    override val archived: Boolean,
    override val arenaId: String
) : ARecord, DraftHeaderInfo

/**
 * The arena of documents.
 */
object DocumentArena : Arena<Document> {
    override val prefix: String = "docs"

    override val single: Boolean
        get() = true
}

/**
 * A folder of documents; folders form a tree through [parent].
 */
@ApiSerializable
data class DocumentFolder(
    override val id: String,
    val name: String,
    val alias: String,
    val parent: Ref<DocumentFolder>?,
    val containerInfo: DocumentContainerInfo?,
    val grantedRights: List<String>,
    override val archived: Boolean,
    override val arenaId: String,
    val cover: Ref<Document>? = null
) : ARecord

/**
 * The sub-folders and documents of a folder, kept beside the folder record.
 */
@ApiSerializable
data class DocumentFolderItems(
    override val id: String,
    val folders: List<Ref<DocumentFolder>>,
    val documents: List<Ref<Document>>,
    override val arenaId: String = constructArenaId(id)
) : ExtRecord<DocumentFolder> {
    companion object {
        /**
         * For example, folder "f1" gives "doc-folder-items-f1". This is also the default arenaId,
         * so each folder's items get an arena of their own.
         */
        fun constructArenaId(folderId: String): String = "doc-folder-items-$folderId"
    }
}

/**
 * The documents and folders the current user starred.
 */
@ApiSerializable
data class DocumentsStars(
    val documents: List<Ref<Document>>,
    val folders: List<Ref<DocumentFolder>>
)

/**
 * The kinds of document bodies.
 */
enum class DocumentBodyType {
    TEXT,
    CHECKLIST,
    FILE
}

/**
 * The body of a document of one of the [DocumentBodyType]s.
 */
@ApiSerializable
interface DocumentBodyInfo {
    fun bodyType(): DocumentBodyType
    fun bodyId(): String
}

/**
 * The content of a new document body of type [T].
 */
@ApiSerializable
interface DocumentBodyCreateIn<T : DocumentBodyInfo> {
    /**
     * Carried as a value because T is erased at runtime and cannot be read from the object.
     */
    val bodyType: DocumentBodyType
}

/**
 * A change of a document body of type [T].
 */
@ApiSerializable
interface DocumentBodyUpdateIn<T : DocumentBodyInfo> {
    /**
     * Carried as a value because T is erased at runtime and cannot be read from the object.
     */
    val bodyType: DocumentBodyType
}

/**
 * A text document's content type and the attachments of its text.
 */
@ApiSerializable
data class TextDocument(
    val id: String,
    val type: DraftDocumentType,
    val attachments: List<AttachmentInfo>?
)

/**
 * The unfurls among the attachments of a text.
 */
fun unfurls(attachments: List<AttachmentInfo>?): List<Unfurl> =
    attachments.orEmpty().mapNotNull { (it.details as? UnfurlAttachment)?.unfurl }

/**
 * The kinds of containers documents live in.
 */
enum class DocumentContainerType {
    /**
     * Order matters: DocumentContainerInfo.type maps containerType by ordinal, so Personal is 0
     * and ProjectBook is 1. Reordering or inserting entries changes what stored numbers mean.
     */
    Personal,
    ProjectBook
}

/**
 * Where a document or folder lives, and the rights the current user holds there.
 */
@ApiSerializable
interface DocumentContainerInfo {
    /**
     * Holds the ordinal of a DocumentContainerType. A null, negative or too large value gives a
     * null type through getOrNull instead of failing.
     */
    val containerType: Int?
    val grantedRights: List<String>?

    /**
     * The kind of the container, from the ordinal in [containerType]; null when unknown.
     */
    val type: DocumentContainerType?
        get() = containerType?.let { DocumentContainerType.entries.getOrNull(it) }
}

/**
 * The personal documents of a member.
 */
@ApiSerializable
class PersonalDocumentContainerInfo(
    val owner: Ref<TD_MemberProfile>,
    override val containerType: Int? = DocumentContainerType.Personal.ordinal,
    override val grantedRights: List<String>? = emptyList()
) : DocumentContainerInfo

/**
 * Names a container in a call.
 */
@ApiSerializable
interface DocumentContainerInfoIn {
    fun containerType(): DocumentContainerType
}

/**
 * How a document is published.
 */
@ApiSerializable
interface PublicationDetails

/**
 * How to publish a document, giving the [PublicationDetails] of type [T].
 */
@ApiSerializable
interface PublicationDetailsIn<T : PublicationDetails>

/**
 * The scope document statistics are counted in.
 */
@ApiSerializable
sealed class StatsScopeIdentifier {
    /**
     * An object, as the personal scope needs no id; a project scope carries the project's id.
     */
    @ApiSerializable
    object Personal : StatsScopeIdentifier()

    @ApiSerializable
    data class Project(val projectId: String) : StatsScopeIdentifier()
}

/**
 * Flags shared by the document services.
 */
object DocumentApiCommonFlags : ApiFlags("documentsCommon") {
    /**
     * Shared by the document services under "documentsCommon", so they need not each define it.
     */
    object GranularPermissions : ApiFlag(1, DocumentApiCommonFlags, SpaceOnPremiseVersions.obsolete_v2023_3)
}

/**
 * Who may access a document, directly and through its folders.
 */
class DocumentAccess(
    val permissions: List<DocumentAccessRecipient>? = null,
    val inherited: List<DocumentAccessRecipient>? = null,
    val restricted: Boolean
)

/**
 * A recipient's access to a document.
 */
@ApiSerializable
class DocumentAccessRecipient(
    override val access: DocumentSharingAccessType?,
    override val recipient: PermissionsRecipient?,
    override val isContainerAccessible: Boolean
) : AccessRecipient<DocumentSharingAccessType>

/**
 * A recipient's access to a document, naming the recipient by id.
 */
@ApiSerializable
class DocumentAccessRecipientIdentifier(
    override val access: DocumentSharingAccessType?,
    override val recipient: PermissionsRecipientIdentifier?
) : AccessRecipientIdentifier<DocumentSharingAccessType>

/**
 * A change of who may access a document.
 */
@ApiSerializable
class UpdateDocumentAccessIn(
    val addAccessTo: List<DocumentAccessRecipientIdentifier>? = null,
    val removeAccessFrom: List<PermissionsRecipientIdentifier>? = null,
    val restricted: Boolean? = null
)

/**
 * A change of who may access a folder.
 */
@ApiSerializable
class UpdateFolderAccessIn(
    val addAccessTo: List<FolderAccessRecipientIdentifier>? = null,
    val removeAccessFrom: List<PermissionsRecipientIdentifier>? = null,
    val restricted: Boolean? = null
)

/**
 * Who is granted an access: a member, a team or the holders of a project role.
 */
@ApiSerializable
sealed class PermissionsRecipient {
    /**
     * Refs to the recipient. PermissionsRecipientIdentifier names the same kinds by plain ids.
     */
    @ApiSerializable
    data class Profile(val profile: Ref<TD_MemberProfile>) : PermissionsRecipient()

    @ApiSerializable
    data class Team(val team: Ref<TD_Team>) : PermissionsRecipient()

    /**
     * A role is named by its project and role id together; the name travels along with them.
     */
    @ApiSerializable
    data class ProjectRole(val project: Ref<PR_Project>, val roleId: String, val name: String) : PermissionsRecipient()
}

/**
 * A [PermissionsRecipient] named by ids.
 */
@ApiSerializable
sealed class PermissionsRecipientIdentifier {
    /**
     * Mirrors PermissionsRecipient case by case, with ids in place of refs.
     */
    @ApiSerializable
    data class Profile(val profileId: String) : PermissionsRecipientIdentifier()

    @ApiSerializable
    data class Team(val teamId: String) : PermissionsRecipientIdentifier()

    @ApiSerializable
    data class ProjectRole(val projectId: String, val roleId: String, val name: String) : PermissionsRecipientIdentifier()
}

/**
 * A change of a document, as shown in its history.
 */
@ApiSerializable
interface DocumentChangeDetails {
    val authors: List<CPrincipal>
    val changeType: DocumentChangeType
    val sourceDocumentId: String?
    val sourceDate: circlet.platform.api.KotlinXDateTime?
}

/**
 * The kind of a document change; changes of a kind that [canBeGrouped] may be shown as one.
 */
interface DocumentChangeType {
    val canBeGrouped: Boolean
}

/**
 * The kind of a change of a document's content.
 */
interface DocumentContentChangeType : DocumentChangeType

/**
 * Names the knowledge book of a project as a document container in a call.
 */
@ApiSerializable
class ProjectBookContainerInfoIn(
    val projectId: String,
    val bookId: String?
) : DocumentContainerInfoIn {
    /**
     * Always ProjectBook, whatever the ids; bookId may be null.
     */
    override fun containerType() = DocumentContainerType.ProjectBook
}
