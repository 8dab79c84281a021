/*
 * Declares the client contract for documents and folders as one interface of suspend functions
 * that extends Api. Lookups and mutations mostly return a nullable Ref to a Document or
 * DocumentFolder rather than a full object, and several lookups carry AdditionalRefsAllowed.
 * Editor and team access is exposed twice: a granular set of own-access reads and update calls,
 * and an older set of per-editor and per-team calls that are marked deprecated in its favour. Some
 * methods are tied through ApiFlagAnnotation to numbered flags held in the nested Flags object or
 * in DocumentApiCommonFlags.
 */
package circlet.client.api

import circlet.platform.api.AdditionalRefsAllowed
import circlet.platform.api.Api
import circlet.platform.api.KOption
import circlet.platform.api.Ref
import circlet.platform.api.annotations.HttpApiName

import platform.common.ApiFlag
import platform.common.ApiFlagAnnotation
import platform.common.ApiFlags
import platform.common.SpaceOnPremiseVersions

import runtime.batch.Batch
import runtime.batch.BatchInfo
import runtime.x.ColumnSortOrder

/**
 * Only declarations live here, so the behaviour of each call, including when a nullable result is
 * null, comes from whatever implements this interface.
 */
interface Documents : Api {
    /**
     * Single-document lookups come in two forms: a bare reference, and, under the
     * InitialGrantedRights flag, a wrapper that also carries the caller's effective rights. Folder
     * lookup by alias follows the same pair further down.
     */
    @AdditionalRefsAllowed
    suspend fun document(id: String): Ref<Document>?

    @AdditionalRefsAllowed
    @ApiFlagAnnotation(Flags.InitialGrantedRights::class)
    suspend fun documentWithEffectiveRights(id: String): DocumentWithEffectiveRights?

    @AdditionalRefsAllowed
    suspend fun getDocumentByAlias(containerInfoIn: DocumentContainerInfoIn, alias: String): Ref<Document>?
    suspend fun createDocument2(
            title: String? = null,
            folderTid: String? = null,
            bodyIn: DocumentBodyCreateIn<out DocumentBodyInfo>,
            publicationDetailsIn: PublicationDetailsIn<out PublicationDetails>? = null,
            published: Boolean = false
    ): Ref<Document>?
    suspend fun update(
            id: String,
            title: String? = null,
            updateIn: DocumentBodyUpdateIn<out DocumentBodyInfo>? = null,
            publicationDetailsIn: KOption<out PublicationDetailsIn<out PublicationDetails>> = KOption.none
    ): Ref<Document>?
    @Deprecated("In favour of getFolder")
    suspend fun rootFolder(containerId: String, containerType: String): Ref<DocumentFolder>?
    suspend fun copyDocument(id: String, title: String, folderTid: String? = null): Ref<Document>?
    suspend fun moveDocument2(id: String, folderTid: String?, title: String? = null): Ref<Document>?
    suspend fun starred(containerInfo: DocumentContainerInfoIn? = null): DocumentsStars?

    @AdditionalRefsAllowed
    suspend fun findDocumentByBody(bodyId: String, bodyType: String): Ref<Document>?
    suspend fun archiveDocument(documentTid: String)
    /**
     * Sits beside archiveDocument, and both take a document tid and return Unit, so the caller
     * gets no reference back to the affected document. This one is annotated with flag number 1 in
     * Flags.
     */
    @ApiFlagAnnotation(Flags.DeleteDocumentsForever::class)
    suspend fun deleteDocumentForever(documentTid: String)
    /**
     * A cover links a folder to a document, so replacing one needs both tids, while
     * removeFolderCover below needs only the folder tid.
     */
    suspend fun replaceFolderCover(folderTid: String, documentTid: String)
    suspend fun removeFolderCover(folderTid: String)
    /**
     * The result is a Ref<Document>, so a folder description is itself a document. The call is
     * annotated with flag 14 in Flags.
     */
    @ApiFlagAnnotation(Flags.GetOrCreateFolderDescription::class)
    suspend fun getOrCreateFolderDescription(folderTid: String): Ref<Document>?

    suspend fun createFolder2(name: String, parentId: String?): Ref<DocumentFolder>?
    suspend fun renameFolder2(@HttpApiName("id") folderId: String, name: String)
    /**
     * HttpApiName publishes this parameter under the HTTP name id while the Kotlin name stays
     * folderId. The access methods below use the same mapping for documentId and folderTid.
     */
    suspend fun removeFolder2(@HttpApiName("id") folderId: String)
    /**
     * Unlike createFolder2, whose parentId is nullable, a move always needs a non-null parent
     * folder id.
     */
    suspend fun moveFolder2(@HttpApiName("id") folderId: String, parentFolderId: String): Ref<DocumentFolder>?
    @AdditionalRefsAllowed
    suspend fun folderByAlias2(alias: String): Ref<DocumentFolder>?
    @AdditionalRefsAllowed
    @ApiFlagAnnotation(Flags.InitialGrantedRights::class)
    suspend fun folderByAliasWithEffectiveRights(alias: String): FolderWithEffectiveRights?

    suspend fun restoreDocument(id: String): Ref<Document>?

    @Deprecated("Not used anymore")
    suspend fun userLeft2(id: String)

    // new API for document&folder permissions
    @ApiFlagAnnotation(DocumentApiCommonFlags.GranularPermissions::class)
    suspend fun documentOwnAccess(@HttpApiName("id") documentId: String): DocumentAccess?

    @ApiFlagAnnotation(DocumentApiCommonFlags.GranularPermissions::class)
    suspend fun folderOwnAccess(@HttpApiName("id") folderTid: String): FolderAccess?

    @ApiFlagAnnotation(DocumentApiCommonFlags.GranularPermissions::class)
    suspend fun updateDocumentAccess(@HttpApiName("id") documentId: String, accessChange: UpdateDocumentAccessIn, silent: Boolean = false)

    /**
     * Here silent is a non-null Boolean defaulting to false, while most of the deprecated calls
     * below take Boolean? defaulting to null, so callers moving to this API must pass a plain
     * Boolean.
     */
    @ApiFlagAnnotation(DocumentApiCommonFlags.GranularPermissions::class)
    suspend fun updateFolderAccess(@HttpApiName("id") folderTid: String, accessChange: UpdateFolderAccessIn, silent: Boolean = false)

    // old API for document&folder permissions
    @Deprecated("In favour of updateDocumentAccess")
    suspend fun updateEditorsAndTeams(@HttpApiName("id") documentId: String, addEditorIds: List<String>? = null, addTeamIds: List<String>? = null, removeEditorIds: List<String>? = null, removeTeamIds: List<String>? = null, silent: Boolean? = null)

    /**
     * These two deprecated readers return editors and editor teams as separate lists, while
     * documentOwnAccess returns a single DocumentAccess.
     */
    @Deprecated("In favour of documentOwnAccess")
    suspend fun editors2(@HttpApiName("id") documentId: String): List<Ref<TD_MemberProfile>>?

    @Deprecated("In favour of documentOwnAccess")
    suspend fun editorsTeams2(@HttpApiName("id") documentId: String): List<Ref<TD_Team>>?

    @Deprecated("in favour of updateDocumentAccess")
    suspend fun addEditor2(@HttpApiName("id") documentId: String, editorId: String, silent: Boolean? = null)

    /**
     * Among the folder calls this one and addFolderEditorsTeam take a non-null silent defaulting
     * to false, while removeFolderEditor and removeFolderEditorsTeam2 take a nullable one.
     */
    @Deprecated("in favour of updateFolderAccess")
    suspend fun addFolderEditor(@HttpApiName("id") folderId: String, editorId: String, silent: Boolean = false)

    /**
     * Each add call in this old API has a matching remove call with the same parameter shape,
     * editor or team id plus an optional silent flag.
     */
    @Deprecated("In favour of updateDocumentAccess")
    suspend fun removeEditor2(@HttpApiName("id") documentId: String, editorId: String, silent: Boolean? = null)

    @Deprecated("In favour of updateFolderAccess")
    suspend fun removeFolderEditor(@HttpApiName("id") folderId: String, editorId: String, silent: Boolean? = null)

    @Deprecated("In favour of updateDocumentAccess")
    suspend fun addEditorsTeam2(@HttpApiName("id") documentId: String, teamId: String, silent: Boolean? = null)

    @Deprecated("In favour of updateDocumentAccess")
    suspend fun addFolderEditorsTeam(@HttpApiName("id") folderId: String, teamId: String, silent: Boolean = false)

    @Deprecated("In favour of updateDocumentAccess")
    suspend fun removeEditorsTeam2(@HttpApiName("id") documentId: String, teamId: String, silent: Boolean? = null)

    @Deprecated("In favour of updateDocumentAccess")
    suspend fun removeFolderEditorsTeam2(@HttpApiName("id") folderId: String, teamId: String, silent: Boolean? = null)

    suspend fun recordReadAndGetUserMeta(id: String): DocumentUserMeta?

    suspend fun changeDocumentMode(id: String, mode: DocumentMode)

    /**
     * Because statsToCount has a default and comes before the required scope, a caller who omits
     * it must pass scope by name, for example stats(scope = s).
     */
    suspend fun stats(statsToCount: List<String>? = null, scope: StatsScopeIdentifier): DocumentsStats?

    suspend fun resolveDocument(link: String): Ref<Document>?

    @ApiFlagAnnotation(Flags.FormatMigrationMode::class)
    @Deprecated("Unused")
    suspend fun formatMigrationEnabled(): Boolean
    /**
     * Results come back as a Batch of references paged by BatchInfo. query, bodyType, sortBy and
     * order all default to null, so a call can give only the container and the batch info.
     */
    @ApiFlagAnnotation(Flags.ProjectContainerInfoIn::class)
    @AdditionalRefsAllowed
    suspend fun filterDocuments(containerInfoIn: DocumentContainerInfoIn, batchInfo: BatchInfo, query: String? = null, bodyType: String? = null, sortBy: String? = null, order: ColumnSortOrder? = null): Batch<Ref<Document>>?

    object Flags : ApiFlags("documents") {
        // Every flag passes Flags as its group, a distinct number and a SpaceOnPremiseVersions
        // value. The numbers run from 1 to 17 without gaps, flags 1–3 share one version value, 4–8
        // another, and 9–17 a third.
        object DeleteDocumentsForever: ApiFlag(1, Flags, SpaceOnPremiseVersions.obsolete_v2023_1)
        object SearchFolderItems: ApiFlag(2, Flags, SpaceOnPremiseVersions.obsolete_v2023_1)
        object PreviewFolders: ApiFlag(3, Flags, SpaceOnPremiseVersions.obsolete_v2023_1)
        object MentionsInTextDocuments: ApiFlag(4, Flags, SpaceOnPremiseVersions.obsolete_v2023_2)
        // Referenced by the deprecated formatMigrationEnabled above.
        object FormatMigrationMode: ApiFlag(5, Flags, SpaceOnPremiseVersions.obsolete_v2023_2)
        object GetProjectPins: ApiFlag(6, Flags, SpaceOnPremiseVersions.obsolete_v2023_2)
        object RichTextDocuments: ApiFlag(7, Flags, SpaceOnPremiseVersions.obsolete_v2023_2)
        object SearchIncludeBody: ApiFlag(8, Flags, SpaceOnPremiseVersions.obsolete_v2023_2)
        // Referenced by both documentWithEffectiveRights and folderByAliasWithEffectiveRights.
        object InitialGrantedRights: ApiFlag(9, Flags, SpaceOnPremiseVersions.obsolete_v2023_3)
        object SearchFoldersOnly: ApiFlag(10, Flags, SpaceOnPremiseVersions.obsolete_v2023_3)
        object RtContentCompatData: ApiFlag(11, Flags, SpaceOnPremiseVersions.obsolete_v2023_3)
        object AttachmentsTracking: ApiFlag(12, Flags, SpaceOnPremiseVersions.obsolete_v2023_3)
        object BlockUnfurlView: ApiFlag(13, Flags, SpaceOnPremiseVersions.obsolete_v2023_3)
        object GetOrCreateFolderDescription: ApiFlag(14, Flags, SpaceOnPremiseVersions.obsolete_v2023_3)
        object InheritedPermissions: ApiFlag(15, Flags, SpaceOnPremiseVersions.obsolete_v2023_3)
        object FilterByFolderPermissions: ApiFlag(16, Flags, SpaceOnPremiseVersions.obsolete_v2023_3)
        // Referenced by filterDocuments.
        object ProjectContainerInfoIn: ApiFlag(17, Flags, SpaceOnPremiseVersions.obsolete_v2023_3)
    }
}
