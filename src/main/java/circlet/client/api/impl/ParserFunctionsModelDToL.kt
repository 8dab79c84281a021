/*
 * Converts the API model types to and from a JSON tree. Each jsonify_ function writes one value's
 * fields into a JsonBuilderContext, and each parse_ function rebuilds a value from a JsonElement
 * under a CallContext whose registry resolves refs and open polymorphic types. Writers and readers
 * must agree on key names, so a key renamed in one must be renamed in its partner. Nested values
 * recurse into the function for the nested type: writers leave out null optional fields, readers
 * turn a missing key into null through ?.let, and a missing required key makes !! throw
 * NullPointerException. With @JvmMultifileClass, every file carrying the same JvmName compiles
 * into the single facade class ParserFunctionsKt.
 */
@file:JvmName("ParserFunctionsKt")
@file:JvmMultifileClass

package circlet.client.api.impl

import circlet.client.api.DTO_Right
import circlet.client.api.DTO_Rights
import circlet.client.api.DTO_Role
import circlet.client.api.DTO_ServiceRights
import circlet.client.api.DTO_WebNotificationEvent
import circlet.client.api.DateTimeViewParams
import circlet.client.api.DbDumpDTO
import circlet.client.api.DbDumpProgressDTO
import circlet.client.api.DeleteMessage
import circlet.client.api.DeletedAttachment
import circlet.client.api.DescriptionDiff
import circlet.client.api.Document
import circlet.client.api.DocumentAccess
import circlet.client.api.DocumentAccessRecipient
import circlet.client.api.DocumentAccessRecipientIdentifier
import circlet.client.api.DocumentBodyCreateIn
import circlet.client.api.DocumentBodyInfo
import circlet.client.api.DocumentBodyType
import circlet.client.api.DocumentBodyUpdateIn
import circlet.client.api.DocumentContainerInfo
import circlet.client.api.DocumentContainerInfoIn
import circlet.client.api.DocumentFolder
import circlet.client.api.DocumentFolderItems
import circlet.client.api.DocumentFolderPermissionContext
import circlet.client.api.DocumentFolderPermissionContextIdentifier
import circlet.client.api.DocumentHistoryUnfurlDetails
import circlet.client.api.DocumentHttpBody
import circlet.client.api.DocumentMetaChangeDetails
import circlet.client.api.DocumentMetaChangeType
import circlet.client.api.DocumentMode
import circlet.client.api.DocumentPermissionContext
import circlet.client.api.DocumentPermissionContextIdentifier
import circlet.client.api.DocumentSharingAccessType
import circlet.client.api.DocumentUserMeta
import circlet.client.api.DocumentWithBody
import circlet.client.api.DocumentWithEffectiveRights
import circlet.client.api.DocumentsStars
import circlet.client.api.DocumentsStats
import circlet.client.api.DraftDocumentType
import circlet.client.api.ES_OAuthInternalApp
import circlet.client.api.ES_OAuthUserApp
import circlet.client.api.ES_RefreshToken
import circlet.client.api.EditMessage
import circlet.client.api.EmailProtocolEncryption
import circlet.client.api.EmojiCategoryCountDTO
import circlet.client.api.EmojiReactionRecord
import circlet.client.api.EndpointAuthDTO
import circlet.client.api.EndpointDTO
import circlet.client.api.EntityHit
import circlet.client.api.EntityHitDetails
import circlet.client.api.EntityMention
import circlet.client.api.EntityType
import circlet.client.api.ExactEntityFilterBuilder
import circlet.client.api.ExportToSlackJob
import circlet.client.api.ExternalCalendarStateRecord
import circlet.client.api.ExternalIssueId
import circlet.client.api.FTSQueryFilter
import circlet.client.api.FTSQueryFilterBuilder
import circlet.client.api.FTS_Profile
import circlet.client.api.FetchSubtreeResult
import circlet.client.api.FileAttachment
import circlet.client.api.FileBOM
import circlet.client.api.FileContent
import circlet.client.api.FolderAccess
import circlet.client.api.FolderAccessRecipient
import circlet.client.api.FolderAccessRecipientIdentifier
import circlet.client.api.FolderSharingAccessType
import circlet.client.api.FolderWithEffectiveRights
import circlet.client.api.FrequentlyUsedEmojisRecord
import circlet.client.api.GenericIssueId
import circlet.client.api.GetMessagesResponse
import circlet.client.api.GitCommitChangeType
import circlet.client.api.GitDiffSize
import circlet.client.api.GitEntryType
import circlet.client.api.GitFileType
import circlet.client.api.GitMergeBranchResult
import circlet.client.api.GitMergeResult
import circlet.client.api.GitMergeStatus
import circlet.client.api.GitMergedFile
import circlet.client.api.GitRebaseResult
import circlet.client.api.GitRepositorySettings
import circlet.client.api.GlobalPermissionContext
import circlet.client.api.GlobalPermissionContextIdentifier
import circlet.client.api.GlobalRights
import circlet.client.api.GoToChannelData
import circlet.client.api.GoToChannelDataMatch
import circlet.client.api.GoToChannelsQuerySettings
import circlet.client.api.GoToEverythingChannelData
import circlet.client.api.GoToEverythingChannelReaderData
import circlet.client.api.GoToEverythingItem
import circlet.client.api.GoToEverythingItemDetails
import circlet.client.api.GoToEverythingItemProjectData
import circlet.client.api.GoToEverythingProfileData
import circlet.client.api.GoToEverythingTeamData
import circlet.client.api.GlobalNotificationSettings
import circlet.client.api.GoToLocationData
import circlet.client.api.GoToProfileData
import circlet.client.api.GoToProfileEmailData
import circlet.client.api.GoToTag
import circlet.client.api.GoToTagSectioned
import circlet.client.api.GotoBatchWithTag
import circlet.client.api.GotoContext
import circlet.client.api.GotoType
import circlet.client.api.GrazieCompletionProfile
import circlet.client.api.GrazieCorrection
import circlet.client.api.GrazieCorrectionFeedback
import circlet.client.api.GrazieCorrectionType
import circlet.client.api.GrazieIntegrationSettings
import circlet.client.api.GrazieLang
import circlet.client.api.GrazieProblem
import circlet.client.api.GrazieProblemCategory
import circlet.client.api.GrazieProblemFix
import circlet.client.api.GrazieProblemFixPart
import circlet.client.api.GrazieProblemHighlighting
import circlet.client.api.GrazieProblemInfo
import circlet.client.api.GrazieSentenceWithCompletions
import circlet.client.api.GrazieTranslation
import circlet.client.api.HolidaysEvent
import circlet.client.api.ImageAttachment
import circlet.client.api.InaccessibleContainerInfo
import circlet.client.api.InlineDiff
import circlet.client.api.IntSettingDTO
import circlet.client.api.IssueBranch
import circlet.client.api.IssueCodeChangesMCExtension
import circlet.client.api.IssueIdentifier
import circlet.client.api.IssueStatus
import circlet.client.api.IssueViewIn
import circlet.client.api.KMetaMod
import circlet.client.api.LineEnding
import circlet.client.api.LineEndingDiff
import circlet.client.api.LocationHitDetails
import circlet.client.api.SpaceIssueId
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import circlet.platform.api.aDateTime
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import circlet.platform.api.serialization.mapCatchWarning
import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import runtime.batch.Batch
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.JsonValueBuilderContext
import runtime.json.asArray
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.boolValue
import runtime.json.doubleValue
import runtime.json.get
import runtime.json.intValue
import runtime.json.longValue
import runtime.json.stringValue

// Functions that convert JSON into and out of the API model types:
// objects are read by field name, enums by constant name, refs through the registry and
// polymorphic types by their "className".
private val log: KLogger = KLoggers.logger()

/**
 * Writes the four fields with no null checks, so the object always has every key; parse_DTO_Right
 * reads all four with !!, so output from this function can be read back by it.
 */
internal fun jsonify_DTO_Right(value: DTO_Right, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // typeCode and code are separate keys; parse_DTO_Right reads both as strings.
    __builder.putValue("typeCode") { this.value(value.typeCode) }
    __builder.putValue("code") { this.value(value.code) }
    __builder.putValue("title") { this.value(value.title) }
    // granted is read back with boolValue, so it must stay a Boolean for the pair to round-trip.
    __builder.putValue("granted") { this.value(value.granted) }
}

/**
 * The rights list is always written, even when empty, because parse_DTO_Rights reads "rights" with
 * !! and would throw if the key were missing.
 */
internal fun jsonify_DTO_Rights(value: DTO_Rights, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // Each right becomes a nested object written by jsonify_DTO_Right, so the array holds objects,
    // not strings; list order is kept.
    __builder.putValue("rights") { this.array { value.rights.forEach { __it -> pushValue { this.value { jsonify_DTO_Right(__it, this, __registry) } } } } }
}

/**
 * The id is always written; the event is written only when present.
 */
internal fun jsonify_DTO_WebNotificationEvent(value: DTO_WebNotificationEvent, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("id") { this.value(value.id) }
    // A null event leaves the "event" key out entirely, and parse_DTO_WebNotificationEvent turns
    // that missing key back into null.
    value.event?.let { __v -> __builder.putValue("event") { this.value { jsonify_WebNotificationEvent(__v, this, __registry) } } }
}

/**
 * All three fields are optional, so a value with every field null serializes to an empty object
 * and parses back to the same all-null value.
 */
internal fun jsonify_DateTimeViewParams(value: DateTimeViewParams, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // format and style are enums written by constant name; the reader passes them to
    // parse_UnfurlDateTimeFormat and parse_UnfurlDateTimeStyle.
    value.format?.let { __v -> __builder.putValue("format") { this.value(__v.name) } }
    value.style?.let { __v -> __builder.putValue("style") { this.value(__v.name) } }
    // template is free text written as it is; the reader takes it with stringValue.
    value.template?.let { __v -> __builder.putValue("template") { this.value(__v) } }
}

/**
 * Writes the dump's name and its creation time, flattened to epoch milliseconds.
 */
internal fun jsonify_DbDumpDTO(value: DbDumpDTO, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("name") { this.value(value.name) }
    // Only the epochMillis number is written; parse_DbDumpDTO wraps it in aDateTime again, so
    // sub-millisecond detail cannot survive the trip.
    __builder.putValue("createdAt") { this.value(value.createdAt.epochMillis) }
}

/**
 * Both fields are required by parse_DbDumpProgressDTO, which reads percents with intValue.
 */
internal fun jsonify_DbDumpProgressDTO(value: DbDumpProgressDTO, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("done") { this.value(value.done) }
    __builder.putValue("percents") { this.value(value.percents) }
}

/**
 * Writes only the id of the message; parse_DeleteMessage reads it back as a string.
 */
internal fun jsonify_DeleteMessage(value: DeleteMessage, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("id") { this.value(value.id) }
}

/**
 * A single required key, read back by parse_DeletedAttachment with stringValue.
 */
internal fun jsonify_DeletedAttachment(value: DeletedAttachment, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("deletedIdentity") { this.value(value.deletedIdentity) }
}

/**
 * description and baseDescription are both required strings; the reader throws if either is
 * absent.
 */
internal fun jsonify_DescriptionDiff(value: DescriptionDiff, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("description") { this.value(value.description) }
    __builder.putValue("baseDescription") { this.value(value.baseDescription) }
    // The timestamp goes out as epoch milliseconds and comes back through aDateTime in
    // parse_DescriptionDiff.
    __builder.putValue("timestamp") { this.value(value.timestamp.epochMillis) }
    // modifiedBy is required here and written as a nested principal object by jsonify_CPrincipal,
    // unlike the optional modifiedBy of Document.
    __builder.putValue("modifiedBy") { this.value { jsonify_CPrincipal(value.modifiedBy, this, __registry) } }
}

/**
 * Writes the required keys id, title, alias, modified, shared, grantedRights, archived and arenaId
 * every time, and each optional key only when its value is non-null, so the set of keys varies
 * from document to document. Timestamps here go through jsonify_KDateTime as nested objects rather
 * than epoch numbers, folderRef is reduced to its selector, and bodyType is an enum name.
 */
internal fun jsonify_Document(value: Document, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("id") { this.value(value.id) }
    __builder.putValue("title") { this.value(value.title) }
    __builder.putValue("alias") { this.value(value.alias) }
    // createdBy is optional; a null creator means no "createdBy" key, which parse_Document reads
    // back as null.
    value.createdBy?.let { __v -> __builder.putValue("createdBy") { this.value { jsonify_CPrincipal(__v, this, __registry) } } }
    // modified is required: parse_Document reads it with !!, so it is written whether or not
    // created is present.
    __builder.putValue("modified") { this.value { jsonify_KDateTime(value.modified, this, __registry) } }
    value.created?.let { __v -> __builder.putValue("created") { this.value { jsonify_KDateTime(__v, this, __registry) } } }
    value.modifiedBy?.let { __v -> __builder.putValue("modifiedBy") { this.value { jsonify_CPrincipal(__v, this, __registry) } } }
    __builder.putValue("shared") { this.value(value.shared) }
    // publicationDetails and publicationDetails2 use the same writer but separate keys, and each
    // is left out on its own when null.
    value.publicationDetails?.let { __v -> __builder.putValue("publicationDetails") { this.value { jsonify_PublicationDetails(__v, this, __registry) } } }
    value.publicationDetails2?.let { __v -> __builder.putValue("publicationDetails2") { this.value { jsonify_PublicationDetails(__v, this, __registry) } } }
    // deleted is a nullable Boolean: null leaves the key out, which parses back as null, not as
    // false.
    value.deleted?.let { __v -> __builder.putValue("deleted") { this.value(__v) } }
    value.archivedBy?.let { __v -> __builder.putValue("archivedBy") { this.value { jsonify_CPrincipal(__v, this, __registry) } } }
    value.archivedAt?.let { __v -> __builder.putValue("archivedAt") { this.value { jsonify_KDateTime(__v, this, __registry) } } }
    // containerInfo is polymorphic, so jsonify_DocumentContainerInfo writes its className before
    // the registry writes its fields.
    value.containerInfo?.let { __v -> __builder.putValue("containerInfo") { this.value { jsonify_DocumentContainerInfo(__v, this, __registry) } } }
    // Only the folder's selector is written, not the folder; parse_Document rebuilds a Ref from it
    // through parse_Ref_DocumentFolder.
    value.folderRef?.let { __v -> __builder.putValue("folderRef") { this.value(__v.selector()) } }
    // bodyType is written by constant name; parse_DocumentBodyType maps it back with valueOf.
    value.bodyType?.let { __v -> __builder.putValue("bodyType") { this.value(__v.name) } }
    value.bodyInfo?.let { __v -> __builder.putValue("bodyInfo") { this.value { jsonify_DocumentBodyInfo(__v, this, __registry) } } }
    // Each granted right is pushed as a plain array item in list order; the reader takes every
    // item with stringValue.
    __builder.putValue("grantedRights") { this.array { value.grantedRights.forEach { __it -> pushValue { this.value(__it) } } } }
    __builder.putValue("archived") { this.value(value.archived) }
    // arenaId is required on read, so it is always written.
    __builder.putValue("arenaId") { this.value(value.arenaId) }
}

/**
 * access and recipient are optional and left out when null; isContainerAccessible is always
 * written because parse_DocumentAccessRecipient reads it with !!.
 */
internal fun jsonify_DocumentAccessRecipient(value: DocumentAccessRecipient, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // access becomes an object holding only its className, written by
    // jsonify_DocumentSharingAccessType.
    value.access?.let { __v -> __builder.putValue("access") { this.value { jsonify_DocumentSharingAccessType(__v, this, __registry) } } }
    value.recipient?.let { __v -> __builder.putValue("recipient") { this.value { jsonify_PermissionsRecipient(__v, this, __registry) } } }
    __builder.putValue("isContainerAccessible") { this.value(value.isContainerAccessible) }
}

/**
 * Same shape as jsonify_DocumentAccessRecipient but without isContainerAccessible, and the
 * recipient goes through the Identifier writer.
 */
internal fun jsonify_DocumentAccessRecipientIdentifier(value: DocumentAccessRecipientIdentifier, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    value.access?.let { __v -> __builder.putValue("access") { this.value { jsonify_DocumentSharingAccessType(__v, this, __registry) } } }
    value.recipient?.let { __v -> __builder.putValue("recipient") { this.value { jsonify_PermissionsRecipientIdentifier(__v, this, __registry) } } }
}

/**
 * Writes className from the runtime class, then lets the registry write the remaining fields for
 * that class. KClass.simpleName is null for an anonymous class, so !! throws for such a value.
 */
internal fun jsonify_DocumentBodyCreateIn_DocumentBodyInfo(value: DocumentBodyCreateIn<out DocumentBodyInfo>, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // Only the simple name is written, with no package: a class named Foo in any package is
    // written as "Foo".
    __builder.put("className", value::class.simpleName!!)
    // The KClass passed is the runtime class, not the declared type, so the registry serializes
    // the concrete subclass's fields.
    __registry.serialize(value, value::class, __builder)
}

/**
 * Polymorphic writer: className first, then the concrete class's fields from the registry;
 * parse_DocumentBodyInfo reads the object back through registry.deserialize.
 */
internal fun jsonify_DocumentBodyInfo(value: DocumentBodyInfo, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("className", value::class.simpleName!!)
    __registry.serialize(value, value::class, __builder)
}

/**
 * Same className-then-registry pattern as jsonify_DocumentBodyCreateIn_DocumentBodyInfo, applied
 * to the update input.
 */
internal fun jsonify_DocumentBodyUpdateIn_DocumentBodyInfo(value: DocumentBodyUpdateIn<out DocumentBodyInfo>, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("className", value::class.simpleName!!)
    __registry.serialize(value, value::class, __builder)
}

/**
 * Writes the container info polymorphically, as used by both jsonify_Document and
 * jsonify_DocumentFolder; its reader is parse_DocumentContainerInfo.
 */
internal fun jsonify_DocumentContainerInfo(value: DocumentContainerInfo, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("className", value::class.simpleName!!)
    __registry.serialize(value, value::class, __builder)
}

/**
 * Writes the container input polymorphically; the registry supplies every field apart from
 * className.
 */
internal fun jsonify_DocumentContainerInfoIn(value: DocumentContainerInfoIn, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("className", value::class.simpleName!!)
    __registry.serialize(value, value::class, __builder)
}

/**
 * parent and cover are refs written as selectors and left out when null, so a top-level folder has
 * no "parent" key and parse_DocumentFolder reads its parent as null.
 */
internal fun jsonify_DocumentFolder(value: DocumentFolder, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("id") { this.value(value.id) }
    __builder.putValue("name") { this.value(value.name) }
    __builder.putValue("alias") { this.value(value.alias) }
    // The parent folder is stored by selector only; the reader rebuilds it with
    // parse_Ref_DocumentFolder.
    value.parent?.let { __v -> __builder.putValue("parent") { this.value(__v.selector()) } }
    value.containerInfo?.let { __v -> __builder.putValue("containerInfo") { this.value { jsonify_DocumentContainerInfo(__v, this, __registry) } } }
    // grantedRights is always written, as an empty array when there are none, because the reader
    // requires the key.
    __builder.putValue("grantedRights") { this.array { value.grantedRights.forEach { __it -> pushValue { this.value(__it) } } } }
    __builder.putValue("archived") { this.value(value.archived) }
    __builder.putValue("arenaId") { this.value(value.arenaId) }
    // cover points to a document, not a folder: the reader uses parse_Ref_Document for it.
    value.cover?.let { __v -> __builder.putValue("cover") { this.value(__v.selector()) } }
}

/**
 * folders and documents are both lists of refs flattened to selectors; the reader maps them with
 * parse_Ref_DocumentFolder and parse_Ref_Document respectively, so the two keys must not be
 * swapped.
 */
internal fun jsonify_DocumentFolderItems(value: DocumentFolderItems, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("id") { this.value(value.id) }
    __builder.putValue("folders") { this.array { value.folders.forEach { __it -> pushValue { this.value(__it.selector()) } } } }
    __builder.putValue("documents") { this.array { value.documents.forEach { __it -> pushValue { this.value(__it.selector()) } } } }
    __builder.putValue("arenaId") { this.value(value.arenaId) }
}

/**
 * Writes the folder ref's selector under "folder"; parse_DocumentFolderPermissionContext turns it
 * back into a Ref.
 */
internal fun jsonify_DocumentFolderPermissionContext(value: DocumentFolderPermissionContext, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("folder") { this.value(value.folder.selector()) }
}

/**
 * Uses the same "folder" key as jsonify_DocumentFolderPermissionContext, but writes the value
 * directly, and the reader takes it with stringValue instead of building a Ref.
 */
internal fun jsonify_DocumentFolderPermissionContextIdentifier(value: DocumentFolderPermissionContextIdentifier, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("folder") { this.value(value.folder) }
}

/**
 * document and title are required; the three timestamps are optional and go out as epoch
 * milliseconds.
 */
internal fun jsonify_DocumentHistoryUnfurlDetails(value: DocumentHistoryUnfurlDetails, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("document") { this.value(value.document) }
    __builder.putValue("title") { this.value(value.title) }
    // Each timestamp is left out on its own when null; parse_DocumentHistoryUnfurlDetails wraps
    // each present number in aDateTime.
    value.version2?.let { __v -> __builder.putValue("version2") { this.value(__v.epochMillis) } }
    value.base2?.let { __v -> __builder.putValue("base2") { this.value(__v.epochMillis) } }
    value.preview2?.let { __v -> __builder.putValue("preview2") { this.value(__v.epochMillis) } }
}

/**
 * Polymorphic writer for the HTTP body used by jsonify_DocumentWithBody; the registry writes the
 * concrete class's fields after className.
 */
internal fun jsonify_DocumentHttpBody(value: DocumentHttpBody, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("className", value::class.simpleName!!)
    __registry.serialize(value, value::class, __builder)
}

/**
 * authors is always an array of nested principal objects; changeType is an enum name;
 * sourceDocumentId, sourceDate and publicationDetails are left out when null.
 */
internal fun jsonify_DocumentMetaChangeDetails(value: DocumentMetaChangeDetails, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("authors") { this.array { value.authors.forEach { __it -> pushValue { this.value { jsonify_CPrincipal(__it, this, __registry) } } } } }
    // changeType is required and goes out by constant name; parse_DocumentMetaChangeType maps it
    // back with valueOf.
    __builder.putValue("changeType") { this.value(value.changeType.name) }
    value.sourceDocumentId?.let { __v -> __builder.putValue("sourceDocumentId") { this.value(__v) } }
    // sourceDate is flattened to epoch milliseconds, like the other plain dates in this file.
    value.sourceDate?.let { __v -> __builder.putValue("sourceDate") { this.value(__v.epochMillis) } }
    __builder.putValue("title") { this.value(value.title) }
    // published and deleted are non-optional here, unlike deleted on Document, so the reader
    // requires both.
    __builder.putValue("published") { this.value(value.published) }
    __builder.putValue("deleted") { this.value(value.deleted) }
    value.publicationDetails?.let { __v -> __builder.putValue("publicationDetails") { this.value { jsonify_PublicationDetails(__v, this, __registry) } } }
}

/**
 * Takes a JsonValueBuilderContext because an enum becomes a bare string, not an object;
 * parse_DocumentMode reads it back with valueOf, which throws IllegalArgumentException for a name
 * that is not a constant.
 */
internal fun jsonify_DocumentMode(value: DocumentMode, __builder: JsonValueBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.value(value.name)
}

/**
 * Writes the document ref's selector; the reader rebuilds it through parse_Ref_Document.
 */
internal fun jsonify_DocumentPermissionContext(value: DocumentPermissionContext, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("document") { this.value(value.document.selector()) }
}

/**
 * Writes the document value directly under the same "document" key;
 * parse_DocumentPermissionContextIdentifier reads it as a string.
 */
internal fun jsonify_DocumentPermissionContextIdentifier(value: DocumentPermissionContextIdentifier, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("document") { this.value(value.document) }
}

/**
 * The three listed variants carry no fields, so the whole object is just its className.
 */
internal fun jsonify_DocumentSharingAccessType(value: DocumentSharingAccessType, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // The runtime class name tells the reader which variant it is
    __builder.put("className", value::class.simpleName!!)
    // Each variant has its own branch; a new variant needs a branch here for any fields it carries
    // and a name in parse_DocumentSharingAccessType, which otherwise fails with "is not
    // recognized".
    when (value) {
        is DocumentSharingAccessType.Viewer -> Unit
        is DocumentSharingAccessType.Editor -> Unit
        is DocumentSharingAccessType.Manager -> Unit
    }
}

/**
 * Both keys are required by parse_DocumentUserMeta; mode goes out as its constant name.
 */
internal fun jsonify_DocumentUserMeta(value: DocumentUserMeta, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("id") { this.value(value.id) }
    __builder.putValue("mode") { this.value(value.mode.name) }
}

/**
 * documentBody is required and body optional; both are polymorphic, so each nested object carries
 * its own className for the registry.
 */
internal fun jsonify_DocumentWithBody(value: DocumentWithBody, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("id") { this.value(value.id) }
    __builder.putValue("archived") { this.value(value.archived) }
    // documentBody is written even when body is null, because parse_DocumentWithBody reads it with
    // !!.
    __builder.putValue("documentBody") { this.value { jsonify_DocumentBodyInfo(value.documentBody, this, __registry) } }
    value.body?.let { __v -> __builder.putValue("body") { this.value { jsonify_DocumentHttpBody(__v, this, __registry) } } }
    __builder.putValue("arenaId") { this.value(value.arenaId) }
}

/**
 * The document is stored as a selector and its effective rights as plain strings in list order.
 */
internal fun jsonify_DocumentWithEffectiveRights(value: DocumentWithEffectiveRights, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("document") { this.value(value.document.selector()) }
    __builder.putValue("effectiveRights") { this.array { value.effectiveRights.forEach { __it -> pushValue { this.value(__it) } } } }
}

/**
 * The documents array comes before the folders array in the output, but readers look keys up by
 * name, so the order does not matter to parse_DocumentsStars.
 */
internal fun jsonify_DocumentsStars(value: DocumentsStars, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("documents") { this.array { value.documents.forEach { __it -> pushValue { this.value(__it.selector()) } } } }
    __builder.putValue("folders") { this.array { value.folders.forEach { __it -> pushValue { this.value(__it.selector()) } } } }
}

/**
 * stats is optional: null leaves the key out, while an empty list writes an empty array, and the
 * reader keeps the two cases apart.
 */
internal fun jsonify_DocumentsStats(value: DocumentsStats, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // Each pair goes through jsonify_Pair_String_Long; parse_DocumentsStats reads it back with
    // parse_Pair_String_Long.
    value.stats?.let { __v -> __builder.putValue("stats") { this.array { __v.forEach { __it -> pushValue { this.value { jsonify_Pair_String_Long(__it, this, __registry) } } } } } }
}

/**
 * Both keys are required by parse_ES_OAuthInternalApp.
 */
internal fun jsonify_ES_OAuthInternalApp(value: ES_OAuthInternalApp, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("name") { this.value(value.name) }
    __builder.putValue("clientId") { this.value(value.clientId) }
}

/**
 * The app is written as a ref selector; parse_ES_OAuthUserApp rebuilds it with parse_Ref_ES_App.
 */
internal fun jsonify_ES_OAuthUserApp(value: ES_OAuthUserApp, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("app") { this.value(value.app.selector()) }
}

/**
 * scope is a required nested object written by jsonify_XScopeApi; lastAccess is left out when
 * null.
 */
internal fun jsonify_ES_RefreshToken(value: ES_RefreshToken, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("id") { this.value(value.id) }
    __builder.putValue("scope") { this.value { jsonify_XScopeApi(value.scope, this, __registry) } }
    value.lastAccess?.let { __v -> __builder.putValue("lastAccess") { this.value { jsonify_AccessRecord(__v, this, __registry) } } }
}

/**
 * text and id are always written; attachments, pending and mentions only when non-null. An empty
 * attachments list still writes an empty array, which the reader keeps as an empty list rather
 * than null.
 */
internal fun jsonify_EditMessage(value: EditMessage, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("text") { this.value(value.text) }
    __builder.putValue("id") { this.value(value.id) }
    // Attachments are nested objects written by jsonify_Attachment, one per list item, in order.
    value.attachments?.let { __v -> __builder.putValue("attachments") { this.array { __v.forEach { __it -> pushValue { this.value { jsonify_Attachment(__it, this, __registry) } } } } } }
    value.pending?.let { __v -> __builder.putValue("pending") { this.value(__v) } }
    // Mentions go through jsonify_EntityMention, which writes position, length and link for each.
    value.mentions?.let { __v -> __builder.putValue("mentions") { this.array { __v.forEach { __it -> pushValue { this.value { jsonify_EntityMention(__it, this, __registry) } } } } } }
}

/**
 * Both keys are required by parse_EmojiCategoryCountDTO, which reads count with intValue.
 */
internal fun jsonify_EmojiCategoryCountDTO(value: EmojiCategoryCountDTO, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("category") { this.value(value.category) }
    __builder.putValue("count") { this.value(value.count) }
}

/**
 * All fields except temporaryId are written every time; the reader reads count with intValue and
 * order with longValue.
 */
internal fun jsonify_EmojiReactionRecord(value: EmojiReactionRecord, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("id") { this.value(value.id) }
    __builder.putValue("arenaId") { this.value(value.arenaId) }
    __builder.putValue("itemId") { this.value(value.itemId) }
    __builder.putValue("emoji") { this.value(value.emoji) }
    __builder.putValue("count") { this.value(value.count) }
    __builder.putValue("meReacted") { this.value(value.meReacted) }
    __builder.putValue("order") { this.value(value.order) }
    // temporaryId is the only optional field and is left out when null.
    value.temporaryId?.let { __v -> __builder.putValue("temporaryId") { this.value(__v) } }
}

/**
 * Writes className, then whichever field the variant carries: None adds nothing, SharedSecret adds
 * "secret", Bearer adds "token". A Bearer value therefore becomes an object with the two keys
 * className and token, which parse_EndpointAuthDTO matches on "Bearer".
 */
internal fun jsonify_EndpointAuthDTO(value: EndpointAuthDTO, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // The runtime class name tells the reader which variant it is
    __builder.put("className", value::class.simpleName!!)
    when (value) {
        is EndpointAuthDTO.None -> Unit
        is EndpointAuthDTO.SharedSecret -> {
                // Uses the key that parse_EndpointAuthDTO reads in its SharedSecret branch.
                __builder.putValue("secret") { this.value(value.secret) }
        }
        is EndpointAuthDTO.Bearer -> {
                // Uses the key that parse_EndpointAuthDTO reads in its Bearer branch.
                __builder.putValue("token") { this.value(value.token) }
        }
    }
}

/**
 * url and sslVerification are both required on read; sslVerification is read with boolValue.
 */
internal fun jsonify_EndpointDTO(value: EndpointDTO, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("url") { this.value(value.url) }
    __builder.putValue("sslVerification") { this.value(value.sslVerification) }
}

/**
 * position and length are read back as ints; all three keys are required by parse_EntityMention.
 */
internal fun jsonify_EntityMention(value: EntityMention, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("position") { this.value(value.position) }
    __builder.putValue("length") { this.value(value.length) }
    __builder.putValue("link") { this.value(value.link) }
}

/**
 * A single required key, read back by parse_ExactEntityFilterBuilder with stringValue.
 */
internal fun jsonify_ExactEntityFilterBuilder(value: ExactEntityFilterBuilder, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("entityKey") { this.value(value.entityKey) }
}

/**
 * channels are plain strings, launchedBy is a ref selector, and both dates are epoch milliseconds;
 * finishedAt and zipLink are left out while null.
 */
internal fun jsonify_ExportToSlackJob(value: ExportToSlackJob, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("id") { this.value(value.id) }
    __builder.putValue("channels") { this.array { value.channels.forEach { __it -> pushValue { this.value(__it) } } } }
    // launchedBy is rebuilt by the reader through parse_Ref_TD_MemberProfile.
    __builder.putValue("launchedBy") { this.value(value.launchedBy.selector()) }
    __builder.putValue("launchedAt") { this.value(value.launchedAt.epochMillis) }
    // A job with no finish time has no "finishedAt" key, and the reader leaves finishedAt null.
    value.finishedAt?.let { __v -> __builder.putValue("finishedAt") { this.value(__v.epochMillis) } }
    value.zipLink?.let { __v -> __builder.putValue("zipLink") { this.value(__v) } }
}

/**
 * id and arenaId are required; warning is left out when null.
 */
internal fun jsonify_ExternalCalendarStateRecord(value: ExternalCalendarStateRecord, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("id") { this.value(value.id) }
    value.warning?.let { __v -> __builder.putValue("warning") { this.value(__v) } }
    __builder.putValue("arenaId") { this.value(value.arenaId) }
}

/**
 * Both keys are required by parse_ExternalIssueId.
 */
internal fun jsonify_ExternalIssueId(value: ExternalIssueId, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("id") { this.value(value.id) }
    __builder.putValue("externalTrackerProjectId") { this.value(value.externalTrackerProjectId) }
}

/**
 * Writes only the id; parse_SpaceIssueId reads it back as a string.
 */
internal fun jsonify_SpaceIssueId(value: SpaceIssueId, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("id") { this.value(value.id) }
}

/**
 * Polymorphic writer for one filter; jsonify_List_FTSQueryFilter calls it for each list item.
 */
internal fun jsonify_FTSQueryFilter(value: FTSQueryFilter, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("className", value::class.simpleName!!)
    __registry.serialize(value, value::class, __builder)
}

/**
 * Writes the builder polymorphically: className from the runtime class, fields from the registry.
 */
internal fun jsonify_FTSQueryFilterBuilder(value: FTSQueryFilterBuilder, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("className", value::class.simpleName!!)
    __registry.serialize(value, value::class, __builder)
}

/**
 * sizeBytes is read back with longValue, so sizes beyond the Int range still round-trip.
 */
internal fun jsonify_FileAttachment(value: FileAttachment, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("id") { this.value(value.id) }
    __builder.putValue("sizeBytes") { this.value(value.sizeBytes) }
    __builder.putValue("filename") { this.value(value.filename) }
}

/**
 * Writes only the BOM's name; parse_FileBOM requires it.
 */
internal fun jsonify_FileBOM(value: FileBOM, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("name") { this.value(value.name) }
}

/**
 * type is required and lineEnding optional, both enum names; lines is required, while widgets,
 * folds and scopes are optional arrays, each with its own element writer.
 */
internal fun jsonify_FileContent(value: FileContent, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("type") { this.value(value.type.name) }
    value.lineEnding?.let { __v -> __builder.putValue("lineEnding") { this.value(__v.name) } }
    value.bom?.let { __v -> __builder.putValue("bom") { this.value { jsonify_FileBOM(__v, this, __registry) } } }
    // lines is always written, as an empty array when there are none, because parse_FileContent
    // reads it with !!.
    __builder.putValue("lines") { this.array { value.lines.forEach { __it -> pushValue { this.value { jsonify_CodeLine(__it, this, __registry) } } } } }
    // widgets, folds and scopes are each left out on their own when null.
    value.widgets?.let { __v -> __builder.putValue("widgets") { this.array { __v.forEach { __it -> pushValue { this.value { jsonify_CodeMDWidget(__it, this, __registry) } } } } } }
    value.folds?.let { __v -> __builder.putValue("folds") { this.array { __v.forEach { __it -> pushValue { this.value { jsonify_CodeFold(__it, this, __registry) } } } } } }
    value.scopes?.let { __v -> __builder.putValue("scopes") { this.array { __v.forEach { __it -> pushValue { this.value { jsonify_CodeScopeRange(__it, this, __registry) } } } } } }
}

/**
 * Same shape as jsonify_DocumentAccessRecipient, but access goes through the folder variant
 * writer.
 */
internal fun jsonify_FolderAccessRecipient(value: FolderAccessRecipient, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    value.access?.let { __v -> __builder.putValue("access") { this.value { jsonify_FolderSharingAccessType(__v, this, __registry) } } }
    value.recipient?.let { __v -> __builder.putValue("recipient") { this.value { jsonify_PermissionsRecipient(__v, this, __registry) } } }
    __builder.putValue("isContainerAccessible") { this.value(value.isContainerAccessible) }
}

/**
 * Same shape as jsonify_DocumentAccessRecipientIdentifier, using the folder access type.
 */
internal fun jsonify_FolderAccessRecipientIdentifier(value: FolderAccessRecipientIdentifier, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    value.access?.let { __v -> __builder.putValue("access") { this.value { jsonify_FolderSharingAccessType(__v, this, __registry) } } }
    value.recipient?.let { __v -> __builder.putValue("recipient") { this.value { jsonify_PermissionsRecipientIdentifier(__v, this, __registry) } } }
}

/**
 * The folder access variants carry no fields, so the output holds only className, which
 * parse_FolderSharingAccessType maps back to a value.
 */
internal fun jsonify_FolderSharingAccessType(value: FolderSharingAccessType, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // The runtime class name tells the reader which variant it is
    __builder.put("className", value::class.simpleName!!)
    // Each variant has its own branch; a new variant needs its fields written here and its name
    // added to parse_FolderSharingAccessType.
    when (value) {
        is FolderSharingAccessType.Viewer -> Unit
        is FolderSharingAccessType.Editor -> Unit
        is FolderSharingAccessType.Manager -> Unit
    }
}

/**
 * The folder is stored as a selector and its effective rights as plain strings in list order.
 */
internal fun jsonify_FolderWithEffectiveRights(value: FolderWithEffectiveRights, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("folder") { this.value(value.folder.selector()) }
    __builder.putValue("effectiveRights") { this.array { value.effectiveRights.forEach { __it -> pushValue { this.value(__it) } } } }
}

/**
 * emojis keeps list order; both keys are required by parse_FrequentlyUsedEmojisRecord.
 */
internal fun jsonify_FrequentlyUsedEmojisRecord(value: FrequentlyUsedEmojisRecord, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("emojis") { this.array { value.emojis.forEach { __it -> pushValue { this.value(__it) } } } }
    __builder.putValue("arenaId") { this.value(value.arenaId) }
}

/**
 * Polymorphic writer for an issue id; the registry supplies the fields of the concrete class.
 */
internal fun jsonify_GenericIssueId(value: GenericIssueId, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("className", value::class.simpleName!!)
    __registry.serialize(value, value::class, __builder)
}

/**
 * messages are ref selectors; nextStartFromDate goes out as epoch milliseconds and is left out
 * when null.
 */
internal fun jsonify_GetMessagesResponse(value: GetMessagesResponse, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("messages") { this.array { value.messages.forEach { __it -> pushValue { this.value(__it.selector()) } } } }
    value.nextStartFromDate?.let { __v -> __builder.putValue("nextStartFromDate") { this.value(__v.epochMillis) } }
    // orgLimitReached is always written because parse_GetMessagesResponse reads it with !!.
    __builder.putValue("orgLimitReached") { this.value(value.orgLimitReached) }
}

/**
 * Writes no keys, so the output is an empty object; parse_GlobalPermissionContext ignores its
 * input and returns GlobalPermissionContext itself.
 */
internal fun jsonify_GlobalPermissionContext(value: GlobalPermissionContext, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
}

/**
 * Writes nothing, like jsonify_GlobalPermissionContext; the reader returns
 * GlobalPermissionContextIdentifier without looking at the JSON.
 */
internal fun jsonify_GlobalPermissionContextIdentifier(value: GlobalPermissionContextIdentifier, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
}

/**
 * Writes the rights as plain values in list order; the list is always written, even when empty.
 */
internal fun jsonify_GlobalRights(value: GlobalRights, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("rights") { this.array { value.rights.forEach { __it -> pushValue { this.value(__it) } } } }
}

/**
 * ref is required and bridgeRef optional; both are refs written as selectors.
 */
internal fun jsonify_GoToChannelData(value: GoToChannelData, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("ref") { this.value(value.ref.selector()) }
    value.bridgeRef?.let { __v -> __builder.putValue("bridgeRef") { this.value(__v.selector()) } }
}

/**
 * The channel is stored as a selector; matchInParticipants is required on read.
 */
internal fun jsonify_GoToChannelDataMatch(value: GoToChannelDataMatch, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("channel") { this.value(value.channel.selector()) }
    __builder.putValue("matchInParticipants") { this.value(value.matchInParticipants) }
}

/**
 * Both flags are always written.
 */
internal fun jsonify_GoToChannelsQuerySettings(value: GoToChannelsQuerySettings, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("includeArchived") { this.value(value.includeArchived) }
    __builder.putValue("includeConversations") { this.value(value.includeConversations) }
}

/**
 * Writes a single ref selector under "channel".
 */
internal fun jsonify_GoToEverythingChannelData(value: GoToEverythingChannelData, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("channel") { this.value(value.channel.selector()) }
}

/**
 * match is always written here, but parse_GoToEverythingChannelReaderData falls back to 0 when it
 * is missing.
 */
internal fun jsonify_GoToEverythingChannelReaderData(value: GoToEverythingChannelReaderData, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("channel") { this.value(value.channel.selector()) }
    __builder.putValue("unread") { this.value(value.unread) }
    __builder.putValue("match") { this.value(value.match) }
}

/**
 * projectRef is written as its selector and key, name and starred as plain values; the reader
 * requires all four keys.
 */
internal fun jsonify_GoToEverythingItemProjectData(value: GoToEverythingItemProjectData, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("projectRef") { this.value(value.projectRef.selector()) }
    __builder.putValue("key") { this.value(value.key) }
    __builder.putValue("name") { this.value(value.name) }
    __builder.putValue("starred") { this.value(value.starred) }
}

/**
 * profile as a selector, starred as a plain value; both required on read.
 */
internal fun jsonify_GoToEverythingProfileData(value: GoToEverythingProfileData, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("profile") { this.value(value.profile.selector()) }
    __builder.putValue("starred") { this.value(value.starred) }
}

/**
 * match is always written while membersCount is left out when null; the reader defaults a missing
 * match to 0 and a missing membersCount to null.
 */
internal fun jsonify_GoToEverythingTeamData(value: GoToEverythingTeamData, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("team") { this.value(value.team.selector()) }
    __builder.putValue("starred") { this.value(value.starred) }
    __builder.putValue("match") { this.value(value.match) }
    value.membersCount?.let { __v -> __builder.putValue("membersCount") { this.value(__v) } }
}

/**
 * location is stored as a selector and rebuilt by the reader through parse_Ref_TD_Location.
 */
internal fun jsonify_GoToLocationData(value: GoToLocationData, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("location") { this.value(value.location.selector()) }
    __builder.putValue("starred") { this.value(value.starred) }
}

/**
 * profile and membership are required ref selectors and location an optional one;
 * maxMatchedLanguageName is a nested object, left out when null.
 */
internal fun jsonify_GoToProfileData(value: GoToProfileData, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("profile") { this.value(value.profile.selector()) }
    // The language goes through jsonify_TD_ProfileLanguage and is read back by
    // parse_TD_ProfileLanguage.
    value.maxMatchedLanguageName?.let { __v -> __builder.putValue("maxMatchedLanguageName") { this.value { jsonify_TD_ProfileLanguage(__v, this, __registry) } } }
    __builder.putValue("maxMatchedUsername") { this.value(value.maxMatchedUsername) }
    __builder.putValue("starred") { this.value(value.starred) }
    value.location?.let { __v -> __builder.putValue("location") { this.value(__v.selector()) } }
    // membership is always written because parse_GoToProfileData reads it with !!.
    __builder.putValue("membership") { this.value(value.membership.selector()) }
}

/**
 * Same ref layout as jsonify_GoToProfileData plus the matched email string; no language field.
 */
internal fun jsonify_GoToProfileEmailData(value: GoToProfileEmailData, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("email") { this.value(value.email) }
    __builder.putValue("profile") { this.value(value.profile.selector()) }
    __builder.putValue("starred") { this.value(value.starred) }
    value.location?.let { __v -> __builder.putValue("location") { this.value(__v.selector()) } }
    __builder.putValue("membership") { this.value(value.membership.selector()) }
}

/**
 * Polymorphic writer for the goto context: className from the runtime class, other fields from the
 * registry.
 */
internal fun jsonify_GotoContext(value: GotoContext, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("className", value::class.simpleName!!)
    __registry.serialize(value, value::class, __builder)
}

/**
 * sentence is a string and problems an array of nested objects written by jsonify_GrazieProblem.
 */
internal fun jsonify_GrazieCorrection(value: GrazieCorrection, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("sentence") { this.value(value.sentence) }
    __builder.putValue("problems") { this.array { value.problems.forEach { __it -> pushValue { this.value { jsonify_GrazieProblem(__it, this, __registry) } } } } }
}

/**
 * Both ranges are required nested objects written by jsonify_TextRange; replacements are plain
 * strings in order, and service is an enum name.
 */
internal fun jsonify_GrazieCorrectionFeedback(value: GrazieCorrectionFeedback, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("language") { this.value(value.language) }
    __builder.putValue("sentence") { this.value(value.sentence) }
    __builder.putValue("errorRange") { this.value { jsonify_TextRange(value.errorRange, this, __registry) } }
    __builder.putValue("underlineRange") { this.value { jsonify_TextRange(value.underlineRange, this, __registry) } }
    __builder.putValue("message") { this.value(value.message) }
    __builder.putValue("replacements") { this.array { value.replacements.forEach { __it -> pushValue { this.value(__it) } } } }
    // service is read back by parse_GrazieCorrectionType through valueOf.
    __builder.putValue("service") { this.value(value.service.name) }
}

/**
 * completionProfile is an enum name; the two flags are always written.
 */
internal fun jsonify_GrazieIntegrationSettings(value: GrazieIntegrationSettings, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("completionProfile") { this.value(value.completionProfile.name) }
    __builder.putValue("gecEnabled") { this.value(value.gecEnabled) }
    __builder.putValue("gecVisible") { this.value(value.gecVisible) }
}

/**
 * Writes a language's code and name; jsonify_GrazieTranslation uses it for both fromLang and
 * toLang.
 */
internal fun jsonify_GrazieLang(value: GrazieLang, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("code") { this.value(value.code) }
    __builder.putValue("name") { this.value(value.name) }
}

/**
 * info and highlighting are required nested objects; fixes is always written, as an empty array
 * when there are none.
 */
internal fun jsonify_GrazieProblem(value: GrazieProblem, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("info") { this.value { jsonify_GrazieProblemInfo(value.info, this, __registry) } }
    __builder.putValue("message") { this.value(value.message) }
    __builder.putValue("highlighting") { this.value { jsonify_GrazieProblemHighlighting(value.highlighting, this, __registry) } }
    __builder.putValue("fixes") { this.array { value.fixes.forEach { __it -> pushValue { this.value { jsonify_GrazieProblemFix(__it, this, __registry) } } } } }
}

/**
 * parts is always written; batchId is left out when null.
 */
internal fun jsonify_GrazieProblemFix(value: GrazieProblemFix, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("parts") { this.array { value.parts.forEach { __it -> pushValue { this.value { jsonify_GrazieProblemFixPart(__it, this, __registry) } } } } }
    value.batchId?.let { __v -> __builder.putValue("batchId") { this.value(__v) } }
}

/**
 * Skip writes only className, Context adds text, and Change adds a nested range followed by text.
 * A Change with text "a" becomes an object with className "Change", a range object and text "a",
 * which parse_GrazieProblemFixPart matches on "Change".
 */
internal fun jsonify_GrazieProblemFixPart(value: GrazieProblemFixPart, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // The runtime class name tells the reader which variant it is
    __builder.put("className", value::class.simpleName!!)
    when (value) {
        is GrazieProblemFixPart.Skip -> Unit
        is GrazieProblemFixPart.Context -> {
                __builder.putValue("text") { this.value(value.text) }
        }
        is GrazieProblemFixPart.Change -> {
                // The range is nested through jsonify_TextRange and read back by parse_TextRange.
                __builder.putValue("range") { this.value { jsonify_TextRange(value.range, this, __registry) } }
                __builder.putValue("text") { this.value(value.text) }
        }
    }
}

/**
 * Both range lists are always written, so a problem with no highlighting still has two empty
 * arrays, which the reader requires.
 */
internal fun jsonify_GrazieProblemHighlighting(value: GrazieProblemHighlighting, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("always") { this.array { value.always.forEach { __it -> pushValue { this.value { jsonify_TextRange(__it, this, __registry) } } } } }
    __builder.putValue("onHover") { this.array { value.onHover.forEach { __it -> pushValue { this.value { jsonify_TextRange(__it, this, __registry) } } } } }
}

/**
 * category and service are enum names; all four keys are required by parse_GrazieProblemInfo.
 */
internal fun jsonify_GrazieProblemInfo(value: GrazieProblemInfo, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("id") { this.value(value.id) }
    __builder.putValue("displayName") { this.value(value.displayName) }
    __builder.putValue("category") { this.value(value.category.name) }
    __builder.putValue("service") { this.value(value.service.name) }
}

/**
 * completions keeps its order; all three keys are required on read.
 */
internal fun jsonify_GrazieSentenceWithCompletions(value: GrazieSentenceWithCompletions, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("context") { this.value(value.context) }
    __builder.putValue("prefix") { this.value(value.prefix) }
    __builder.putValue("completions") { this.array { value.completions.forEach { __it -> pushValue { this.value(__it) } } } }
}

/**
 * fromLang and toLang are nested language objects, each read back by parse_GrazieLang.
 */
internal fun jsonify_GrazieTranslation(value: GrazieTranslation, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("text") { this.value(value.text) }
    __builder.putValue("translation") { this.value(value.translation) }
    __builder.putValue("fromLang") { this.value { jsonify_GrazieLang(value.fromLang, this, __registry) } }
    __builder.putValue("toLang") { this.value { jsonify_GrazieLang(value.toLang, this, __registry) } }
}

/**
 * The profile and each holiday are written as ref selectors; an empty holidays list still writes
 * an empty array.
 */
internal fun jsonify_HolidaysEvent(value: HolidaysEvent, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("profile") { this.value(value.profile.selector()) }
    __builder.putValue("holidays") { this.array { value.holidays.forEach { __it -> pushValue { this.value(__it.selector()) } } } }
}

/**
 * Only id is required; name, width and height are each left out when null, and the reader reads
 * width and height as ints.
 */
internal fun jsonify_ImageAttachment(value: ImageAttachment, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("id") { this.value(value.id) }
    value.name?.let { __v -> __builder.putValue("name") { this.value(__v) } }
    value.width?.let { __v -> __builder.putValue("width") { this.value(__v) } }
    value.height?.let { __v -> __builder.putValue("height") { this.value(__v) } }
}

/**
 * Both fields are optional, so a value with neither set serializes to an empty object.
 */
internal fun jsonify_InaccessibleContainerInfo(value: InaccessibleContainerInfo, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    value.containerType?.let { __v -> __builder.putValue("containerType") { this.value(__v) } }
    value.grantedRights?.let { __v -> __builder.putValue("grantedRights") { this.array { __v.forEach { __it -> pushValue { this.value(__it) } } } } }
}

/**
 * type is an enum name and lines is always written; lineEndingDiff, bomDiff and scopes are left
 * out when null.
 */
internal fun jsonify_InlineDiff(value: InlineDiff, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("type") { this.value(value.type.name) }
    __builder.putValue("lines") { this.array { value.lines.forEach { __it -> pushValue { this.value { jsonify_InlineDiffLine(__it, this, __registry) } } } } }
    __builder.putValue("hasFilteredFragments") { this.value(value.hasFilteredFragments) }
    value.lineEndingDiff?.let { __v -> __builder.putValue("lineEndingDiff") { this.value { jsonify_LineEndingDiff(__v, this, __registry) } } }
    // bomDiff goes through jsonify_BOMDiff and is read back by parse_BOMDiff.
    value.bomDiff?.let { __v -> __builder.putValue("bomDiff") { this.value { jsonify_BOMDiff(__v, this, __registry) } } }
    value.scopes?.let { __v -> __builder.putValue("scopes") { this.array { __v.forEach { __it -> pushValue { this.value { jsonify_CodeScopeRange(__it, this, __registry) } } } } } }
}

/**
 * Writes the setting's int under "value"; parse_IntSettingDTO reads it with intValue.
 */
internal fun jsonify_IntSettingDTO(value: IntSettingDTO, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("value") { this.value(value.value) }
}

/**
 * head and repositoryId are both required on read.
 */
internal fun jsonify_IssueBranch(value: IssueBranch, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("head") { this.value(value.head) }
    __builder.putValue("repositoryId") { this.value(value.repositoryId) }
}

/**
 * Writes no keys; parse_IssueCodeChangesMCExtension ignores its input and returns
 * IssueCodeChangesMCExtension itself.
 */
internal fun jsonify_IssueCodeChangesMCExtension(value: IssueCodeChangesMCExtension, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
}

/**
 * Each variant adds its own keys after className: Id adds "id", Key adds "key", and ExternalId
 * adds a nested project plus "externalId". parse_IssueIdentifier reads the same keys for each
 * name.
 */
internal fun jsonify_IssueIdentifier(value: IssueIdentifier, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // The runtime class name tells the reader which variant it is
    __builder.put("className", value::class.simpleName!!)
    when (value) {
        is IssueIdentifier.Id -> {
                __builder.putValue("id") { this.value(value.id) }
        }
        is IssueIdentifier.Key -> {
                __builder.putValue("key") { this.value(value.key) }
        }
        is IssueIdentifier.ExternalId -> {
                // The project is a nested object written by jsonify_ProjectIdentifier, not a
                // selector.
                __builder.putValue("project") { this.value { jsonify_ProjectIdentifier(value.project, this, __registry) } }
                __builder.putValue("externalId") { this.value(value.externalId) }
        }
    }
}

/**
 * Every field is written with no null check, and parse_IssueStatus reads each one with !!.
 */
internal fun jsonify_IssueStatus(value: IssueStatus, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("id") { this.value(value.id) }
    __builder.putValue("archived") { this.value(value.archived) }
    __builder.putValue("name") { this.value(value.name) }
    __builder.putValue("resolved") { this.value(value.resolved) }
    __builder.putValue("color") { this.value(value.color) }
    __builder.putValue("arenaId") { this.value(value.arenaId) }
}

/**
 * searchExpression is a required nested object; projectIdentifier is left out when null.
 */
internal fun jsonify_IssueViewIn(value: IssueViewIn, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("name") { this.value(value.name) }
    __builder.putValue("searchExpression") { this.value { jsonify_IssueSearchExpression(value.searchExpression, this, __registry) } }
    value.projectIdentifier?.let { __v -> __builder.putValue("projectIdentifier") { this.value { jsonify_ProjectIdentifier(__v, this, __registry) } } }
}

/**
 * The principal is nested, the timestamp flattened to epoch milliseconds, and method a plain
 * string.
 */
internal fun jsonify_KMetaMod(value: KMetaMod, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("principal") { this.value { jsonify_CPrincipal(value.principal, this, __registry) } }
    __builder.putValue("timestamp") { this.value(value.timestamp.epochMillis) }
    __builder.putValue("method") { this.value(value.method) }
}

/**
 * old and new are enum names, each read back by parse_LineEnding.
 */
internal fun jsonify_LineEndingDiff(value: LineEndingDiff, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("old") { this.value(value.old.name) }
    __builder.putValue("new") { this.value(value.new.name) }
}

/**
 * Writes a bare array, not an object, so it takes a JsonValueBuilderContext; each filter carries
 * its own className.
 */
internal fun jsonify_List_FTSQueryFilter(value: List<FTSQueryFilter>, __builder: JsonValueBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.array { value.forEach { __it -> pushValue { this.value { jsonify_FTSQueryFilter(__it, this, __registry) } } } }
}

/**
 * Writes a bare array of enum constant names in list order.
 */
internal fun jsonify_List_GotoType(value: List<GotoType>, __builder: JsonValueBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.array { value.forEach { __it -> pushValue { this.value(__it.name) } } }
}

/**
 * Writes one ref selector under "ref"; parse_LocationHitDetails rebuilds it through
 * parse_Ref_TD_Location.
 */
internal fun jsonify_LocationHitDetails(value: LocationHitDetails, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("ref") { this.value(value.ref.selector()) }
}

/**
 * Maps each array element through parse_DTO_Role using mapCatchWarning with the file's logger,
 * then copies the resulting list into a typed array.
 */
internal suspend fun parse_Array_DTO_Role(json: JsonElement, context: CallContext): Array<DTO_Role> =
    json.asArray().mapCatchWarning(log) { parse_DTO_Role(it, context) }.toTypedArray()

/**
 * Maps each element with parse_HolidaysEvent and returns an Array, not a List.
 */
internal suspend fun parse_Array_HolidaysEvent(json: JsonElement, context: CallContext): Array<HolidaysEvent> =
    json.asArray().mapCatchWarning(log) { parse_HolidaysEvent(it, context) }.toTypedArray()

@JvmName("parse_Array_HolidaysEvent_ext") internal suspend fun JsonElement.parse_Array_HolidaysEvent(context: CallContext): Array<HolidaysEvent> = parse_Array_HolidaysEvent(this, context)

/**
 * Reads one page: "next" is required and read as a string, "totalCount" is optional and null when
 * absent, and "data" is a required array parsed element by element. For example, an object with
 * next "40" and a two-item data array and no totalCount gives next "40", totalCount null and two
 * hits.
 */
internal suspend fun parse_Batch_EntityHit(json: JsonElement, context: CallContext): Batch<EntityHit> =
    Batch(
        next = json.asObject()["next"]!!.asValue().stringValue(),
        totalCount = json.asObject()["totalCount"]?.asValue()?.intValue(),
        data = json.asObject()["data"]!!.asArray().mapCatchWarning(log) { parse_EntityHit(it, context) },
    )

/**
 * Same page layout as parse_Batch_EntityHit; each data item goes through parse_FTS_Profile.
 */
internal suspend fun parse_Batch_FTS_Profile(json: JsonElement, context: CallContext): Batch<FTS_Profile> =
    Batch(
        next = json.asObject()["next"]!!.asValue().stringValue(),
        totalCount = json.asObject()["totalCount"]?.asValue()?.intValue(),
        data = json.asObject()["data"]!!.asArray().mapCatchWarning(log) { parse_FTS_Profile(it, context) },
    )

/**
 * Page of merged files; totalCount stays null when the server leaves it out.
 */
internal suspend fun parse_Batch_GitMergedFile(json: JsonElement, context: CallContext): Batch<GitMergedFile> =
    Batch(
        next = json.asObject()["next"]!!.asValue().stringValue(),
        totalCount = json.asObject()["totalCount"]?.asValue()?.intValue(),
        data = json.asObject()["data"]!!.asArray().mapCatchWarning(log) { parse_GitMergedFile(it, context) },
    )

/**
 * Page of channel matches; a missing "next" or "data" key throws through !!.
 */
internal suspend fun parse_Batch_GoToChannelDataMatch(json: JsonElement, context: CallContext): Batch<GoToChannelDataMatch> =
    Batch(
        next = json.asObject()["next"]!!.asValue().stringValue(),
        totalCount = json.asObject()["totalCount"]?.asValue()?.intValue(),
        data = json.asObject()["data"]!!.asArray().mapCatchWarning(log) { parse_GoToChannelDataMatch(it, context) },
    )

/**
 * Page of channel entries, each parsed by parse_GoToEverythingChannelData.
 */
internal suspend fun parse_Batch_GoToEverythingChannelData(json: JsonElement, context: CallContext): Batch<GoToEverythingChannelData> =
    Batch(
        next = json.asObject()["next"]!!.asValue().stringValue(),
        totalCount = json.asObject()["totalCount"]?.asValue()?.intValue(),
        data = json.asObject()["data"]!!.asArray().mapCatchWarning(log) { parse_GoToEverythingChannelData(it, context) },
    )

/**
 * Page of channel reader entries; each item's missing match falls back to 0 in
 * parse_GoToEverythingChannelReaderData.
 */
internal suspend fun parse_Batch_GoToEverythingChannelReaderData(json: JsonElement, context: CallContext): Batch<GoToEverythingChannelReaderData> =
    Batch(
        next = json.asObject()["next"]!!.asValue().stringValue(),
        totalCount = json.asObject()["totalCount"]?.asValue()?.intValue(),
        data = json.asObject()["data"]!!.asArray().mapCatchWarning(log) { parse_GoToEverythingChannelReaderData(it, context) },
    )

/**
 * Page of goto items; parse_GotoBatchWithTag also uses it for its nested "batch" object.
 */
internal suspend fun parse_Batch_GoToEverythingItem(json: JsonElement, context: CallContext): Batch<GoToEverythingItem> =
    Batch(
        next = json.asObject()["next"]!!.asValue().stringValue(),
        totalCount = json.asObject()["totalCount"]?.asValue()?.intValue(),
        data = json.asObject()["data"]!!.asArray().mapCatchWarning(log) { parse_GoToEverythingItem(it, context) },
    )

/**
 * Page of profile entries, each parsed by parse_GoToEverythingProfileData.
 */
internal suspend fun parse_Batch_GoToEverythingProfileData(json: JsonElement, context: CallContext): Batch<GoToEverythingProfileData> =
    Batch(
        next = json.asObject()["next"]!!.asValue().stringValue(),
        totalCount = json.asObject()["totalCount"]?.asValue()?.intValue(),
        data = json.asObject()["data"]!!.asArray().mapCatchWarning(log) { parse_GoToEverythingProfileData(it, context) },
    )

/**
 * Page of team entries; each item's match defaults to 0 and membersCount to null when absent.
 */
internal suspend fun parse_Batch_GoToEverythingTeamData(json: JsonElement, context: CallContext): Batch<GoToEverythingTeamData> =
    Batch(
        next = json.asObject()["next"]!!.asValue().stringValue(),
        totalCount = json.asObject()["totalCount"]?.asValue()?.intValue(),
        data = json.asObject()["data"]!!.asArray().mapCatchWarning(log) { parse_GoToEverythingTeamData(it, context) },
    )

/**
 * Page of profile matches, each parsed by parse_GoToProfileData.
 */
internal suspend fun parse_Batch_GoToProfileData(json: JsonElement, context: CallContext): Batch<GoToProfileData> =
    Batch(
        next = json.asObject()["next"]!!.asValue().stringValue(),
        totalCount = json.asObject()["totalCount"]?.asValue()?.intValue(),
        data = json.asObject()["data"]!!.asArray().mapCatchWarning(log) { parse_GoToProfileData(it, context) },
    )

/**
 * Page of email matches, each parsed by parse_GoToProfileEmailData.
 */
internal suspend fun parse_Batch_GoToProfileEmailData(json: JsonElement, context: CallContext): Batch<GoToProfileEmailData> =
    Batch(
        next = json.asObject()["next"]!!.asValue().stringValue(),
        totalCount = json.asObject()["totalCount"]?.asValue()?.intValue(),
        data = json.asObject()["data"]!!.asArray().mapCatchWarning(log) { parse_GoToProfileEmailData(it, context) },
    )

/**
 * Page whose data items are document refs, each resolved through parse_Ref_Document and the
 * registry.
 */
internal suspend fun parse_Batch_Ref_Document(json: JsonElement, context: CallContext): Batch<Ref<Document>> =
    Batch(
        next = json.asObject()["next"]!!.asValue().stringValue(),
        totalCount = json.asObject()["totalCount"]?.asValue()?.intValue(),
        data = json.asObject()["data"]!!.asArray().mapCatchWarning(log) { parse_Ref_Document(it, context) },
    )

/**
 * Page whose data items are folder refs, each resolved through parse_Ref_DocumentFolder.
 */
internal suspend fun parse_Batch_Ref_DocumentFolder(json: JsonElement, context: CallContext): Batch<Ref<DocumentFolder>> =
    Batch(
        next = json.asObject()["next"]!!.asValue().stringValue(),
        totalCount = json.asObject()["totalCount"]?.asValue()?.intValue(),
        data = json.asObject()["data"]!!.asArray().mapCatchWarning(log) { parse_Ref_DocumentFolder(it, context) },
    )

/**
 * Every key is required: a missing one makes !! throw NullPointerException before the object is
 * built.
 */
internal suspend fun parse_DTO_Right(json: JsonElement, context: CallContext): DTO_Right =
    DTO_Right(
            typeCode = json.asObject()["typeCode"]!!.asValue().stringValue(),
            code = json.asObject()["code"]!!.asValue().stringValue(),
            title = json.asObject()["title"]!!.asValue().stringValue(),
            granted = json.asObject()["granted"]!!.asValue().boolValue(),
        )

/**
 * The "rights" key must be present; each element is a nested object read by parse_DTO_Right.
 */
internal suspend fun parse_DTO_Rights(json: JsonElement, context: CallContext): DTO_Rights =
    DTO_Rights(
            rights = json.asObject()["rights"]!!.asArray().mapCatchWarning(log) { parse_DTO_Right(it, context) },
        )

/**
 * All three keys are required; predefined is read with boolValue.
 */
internal suspend fun parse_DTO_Role(json: JsonElement, context: CallContext): DTO_Role =
    DTO_Role(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            name = json.asObject()["name"]!!.asValue().stringValue(),
            predefined = json.asObject()["predefined"]!!.asValue().boolValue(),
        )

/**
 * service is a string and rights the same nested right objects as in parse_DTO_Rights.
 */
internal suspend fun parse_DTO_ServiceRights(json: JsonElement, context: CallContext): DTO_ServiceRights =
    DTO_ServiceRights(
            service = json.asObject()["service"]!!.asValue().stringValue(),
            rights = json.asObject()["rights"]!!.asArray().mapCatchWarning(log) { parse_DTO_Right(it, context) },
        )

/**
 * id is required; a missing event key leaves event null instead of failing.
 */
internal suspend fun parse_DTO_WebNotificationEvent(json: JsonElement, context: CallContext): DTO_WebNotificationEvent =
    DTO_WebNotificationEvent(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            event = json.asObject()["event"]?.let { parse_WebNotificationEvent(it, context) },
        )

/**
 * Each key is optional; an empty object gives a value with format, style and template all null.
 */
internal suspend fun parse_DateTimeViewParams(json: JsonElement, context: CallContext): DateTimeViewParams =
    DateTimeViewParams(
            format = json.asObject()["format"]?.let { parse_UnfurlDateTimeFormat(it, context) },
            style = json.asObject()["style"]?.let { parse_UnfurlDateTimeStyle(it, context) },
            template = json.asObject()["template"]?.let { it.asValue().stringValue() },
        )

/**
 * createdAt arrives as the epoch-millisecond number that jsonify_DbDumpDTO wrote and is wrapped in
 * aDateTime again.
 */
internal suspend fun parse_DbDumpDTO(json: JsonElement, context: CallContext): DbDumpDTO =
    DbDumpDTO(
            name = json.asObject()["name"]!!.asValue().stringValue(),
            createdAt = aDateTime(json.asObject()["createdAt"]!!.asValue().longValue()),
        )

/**
 * Both keys are required; percents is read as an Int.
 */
internal suspend fun parse_DbDumpProgressDTO(json: JsonElement, context: CallContext): DbDumpProgressDTO =
    DbDumpProgressDTO(
            done = json.asObject()["done"]!!.asValue().boolValue(),
            percents = json.asObject()["percents"]!!.asValue().intValue(),
        )

/**
 * Reads the one required id string.
 */
internal suspend fun parse_DeleteMessage(json: JsonElement, context: CallContext): DeleteMessage =
    DeleteMessage(
            id = json.asObject()["id"]!!.asValue().stringValue(),
        )

/**
 * Reads the one required deletedIdentity string.
 */
internal suspend fun parse_DeletedAttachment(json: JsonElement, context: CallContext): DeletedAttachment =
    DeletedAttachment(
            deletedIdentity = json.asObject()["deletedIdentity"]!!.asValue().stringValue(),
        )

/**
 * modifiedBy is required and parsed as a nested principal; timestamp is rebuilt from epoch
 * milliseconds.
 */
internal suspend fun parse_DescriptionDiff(json: JsonElement, context: CallContext): DescriptionDiff =
    DescriptionDiff(
            description = json.asObject()["description"]!!.asValue().stringValue(),
            baseDescription = json.asObject()["baseDescription"]!!.asValue().stringValue(),
            timestamp = aDateTime(json.asObject()["timestamp"]!!.asValue().longValue()),
            modifiedBy = parse_CPrincipal(json.asObject()["modifiedBy"]!!, context),
        )

/**
 * Reads required keys with !! and optional ones with ?.let, matching what jsonify_Document writes
 * or leaves out. modified, created and archivedAt are parsed as KDateTime objects, not epoch
 * numbers, and every grantedRights item must be a string value.
 */
internal suspend fun parse_Document(json: JsonElement, context: CallContext): Document =
    Document(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            title = json.asObject()["title"]!!.asValue().stringValue(),
            alias = json.asObject()["alias"]!!.asValue().stringValue(),
            createdBy = json.asObject()["createdBy"]?.let { parse_CPrincipal(it, context) },
            modified = parse_KDateTime(json.asObject()["modified"]!!, context),
            created = json.asObject()["created"]?.let { parse_KDateTime(it, context) },
            modifiedBy = json.asObject()["modifiedBy"]?.let { parse_CPrincipal(it, context) },
            shared = json.asObject()["shared"]!!.asValue().boolValue(),
            publicationDetails = json.asObject()["publicationDetails"]?.let { parse_PublicationDetails(it, context) },
            publicationDetails2 = json.asObject()["publicationDetails2"]?.let { parse_PublicationDetails(it, context) },
            deleted = json.asObject()["deleted"]?.let { it.asValue().boolValue() },
            archivedBy = json.asObject()["archivedBy"]?.let { parse_CPrincipal(it, context) },
            archivedAt = json.asObject()["archivedAt"]?.let { parse_KDateTime(it, context) },
            containerInfo = json.asObject()["containerInfo"]?.let { parse_DocumentContainerInfo(it, context) },
            folderRef = json.asObject()["folderRef"]?.let { parse_Ref_DocumentFolder(it, context) },
            bodyType = json.asObject()["bodyType"]?.let { parse_DocumentBodyType(it, context) },
            bodyInfo = json.asObject()["bodyInfo"]?.let { parse_DocumentBodyInfo(it, context) },
            grantedRights = json.asObject()["grantedRights"]!!.asArray().mapCatchWarning(log) { it.asValue().stringValue() },
            archived = json.asObject()["archived"]!!.asValue().boolValue(),
            arenaId = json.asObject()["arenaId"]!!.asValue().stringValue(),
        )

/**
 * permissions and inherited are optional lists of the same recipient type, while restricted is
 * required; a missing list stays null and an empty array gives an empty list, so callers can tell
 * the two apart.
 */
internal suspend fun parse_DocumentAccess(json: JsonElement, context: CallContext): DocumentAccess =
    DocumentAccess(
            permissions = json.asObject()["permissions"]?.let { it.asArray().mapCatchWarning(log) { parse_DocumentAccessRecipient(it, context) } },
            inherited = json.asObject()["inherited"]?.let { it.asArray().mapCatchWarning(log) { parse_DocumentAccessRecipient(it, context) } },
            restricted = json.asObject()["restricted"]!!.asValue().boolValue(),
        )

/**
 * access and recipient become null when absent; isContainerAccessible must be present.
 */
internal suspend fun parse_DocumentAccessRecipient(json: JsonElement, context: CallContext): DocumentAccessRecipient =
    DocumentAccessRecipient(
            access = json.asObject()["access"]?.let { parse_DocumentSharingAccessType(it, context) },
            recipient = json.asObject()["recipient"]?.let { parse_PermissionsRecipient(it, context) },
            isContainerAccessible = json.asObject()["isContainerAccessible"]!!.asValue().boolValue(),
        )

/**
 * Same as parse_DocumentAccessRecipient without isContainerAccessible, using the Identifier
 * recipient reader.
 */
internal suspend fun parse_DocumentAccessRecipientIdentifier(json: JsonElement, context: CallContext): DocumentAccessRecipientIdentifier =
    DocumentAccessRecipientIdentifier(
            access = json.asObject()["access"]?.let { parse_DocumentSharingAccessType(it, context) },
            recipient = json.asObject()["recipient"]?.let { parse_PermissionsRecipientIdentifier(it, context) },
        )

/**
 * Hands the whole object to the registry, which builds the concrete DocumentBodyInfo; the element
 * must be an object, as jsonify_DocumentBodyInfo writes it.
 */
internal suspend fun parse_DocumentBodyInfo(json: JsonElement, context: CallContext): DocumentBodyInfo =
    context.registry.deserialize<DocumentBodyInfo>(json.asObject(), context)

/**
 * The element must be a bare string; valueOf is case-sensitive and throws IllegalArgumentException
 * for a name that is not a DocumentBodyType constant.
 */
internal suspend fun parse_DocumentBodyType(json: JsonElement, context: CallContext): DocumentBodyType =
    DocumentBodyType.valueOf(json.asValue().stringValue())

/**
 * Registry-based reader for the polymorphic container info used by documents and folders.
 */
internal suspend fun parse_DocumentContainerInfo(json: JsonElement, context: CallContext): DocumentContainerInfo =
    context.registry.deserialize<DocumentContainerInfo>(json.asObject(), context)

/**
 * id, name, alias, grantedRights, archived and arenaId are required; parent, containerInfo and
 * cover are null when absent.
 */
internal suspend fun parse_DocumentFolder(json: JsonElement, context: CallContext): DocumentFolder =
    DocumentFolder(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            name = json.asObject()["name"]!!.asValue().stringValue(),
            alias = json.asObject()["alias"]!!.asValue().stringValue(),
            parent = json.asObject()["parent"]?.let { parse_Ref_DocumentFolder(it, context) },
            containerInfo = json.asObject()["containerInfo"]?.let { parse_DocumentContainerInfo(it, context) },
            grantedRights = json.asObject()["grantedRights"]!!.asArray().mapCatchWarning(log) { it.asValue().stringValue() },
            archived = json.asObject()["archived"]!!.asValue().boolValue(),
            arenaId = json.asObject()["arenaId"]!!.asValue().stringValue(),
            cover = json.asObject()["cover"]?.let { parse_Ref_Document(it, context) },
        )

/**
 * Both ref arrays are required; folders go through parse_Ref_DocumentFolder and documents through
 * parse_Ref_Document.
 */
internal suspend fun parse_DocumentFolderItems(json: JsonElement, context: CallContext): DocumentFolderItems =
    DocumentFolderItems(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            folders = json.asObject()["folders"]!!.asArray().mapCatchWarning(log) { parse_Ref_DocumentFolder(it, context) },
            documents = json.asObject()["documents"]!!.asArray().mapCatchWarning(log) { parse_Ref_Document(it, context) },
            arenaId = json.asObject()["arenaId"]!!.asValue().stringValue(),
        )

/**
 * The "folder" key must be present and is turned into a Ref through the registry.
 */
internal suspend fun parse_DocumentFolderPermissionContext(json: JsonElement, context: CallContext): DocumentFolderPermissionContext =
    DocumentFolderPermissionContext(
            folder = parse_Ref_DocumentFolder(json.asObject()["folder"]!!, context),
        )

/**
 * Reads "folder" as a plain string, unlike parse_DocumentFolderPermissionContext, which builds a
 * Ref from the same key.
 */
internal suspend fun parse_DocumentFolderPermissionContextIdentifier(json: JsonElement, context: CallContext): DocumentFolderPermissionContextIdentifier =
    DocumentFolderPermissionContextIdentifier(
            folder = json.asObject()["folder"]!!.asValue().stringValue(),
        )

/**
 * The three timestamps are optional numbers; each present one is wrapped in aDateTime and each
 * absent one stays null.
 */
internal suspend fun parse_DocumentHistoryUnfurlDetails(json: JsonElement, context: CallContext): DocumentHistoryUnfurlDetails =
    DocumentHistoryUnfurlDetails(
            document = json.asObject()["document"]!!.asValue().stringValue(),
            title = json.asObject()["title"]!!.asValue().stringValue(),
            version2 = json.asObject()["version2"]?.let { aDateTime(it.asValue().longValue()) },
            base2 = json.asObject()["base2"]?.let { aDateTime(it.asValue().longValue()) },
            preview2 = json.asObject()["preview2"]?.let { aDateTime(it.asValue().longValue()) },
        )

/**
 * Registry-based reader for the polymorphic HTTP body; parse_DocumentWithBody uses it for "body".
 */
internal suspend fun parse_DocumentHttpBody(json: JsonElement, context: CallContext): DocumentHttpBody =
    context.registry.deserialize<DocumentHttpBody>(json.asObject(), context)

/**
 * authors and changeType are required; sourceDocumentId, sourceDate and publicationDetails are
 * null when absent.
 */
internal suspend fun parse_DocumentMetaChangeDetails(json: JsonElement, context: CallContext): DocumentMetaChangeDetails =
    DocumentMetaChangeDetails(
            authors = json.asObject()["authors"]!!.asArray().mapCatchWarning(log) { parse_CPrincipal(it, context) },
            changeType = parse_DocumentMetaChangeType(json.asObject()["changeType"]!!, context),
            sourceDocumentId = json.asObject()["sourceDocumentId"]?.let { it.asValue().stringValue() },
            sourceDate = json.asObject()["sourceDate"]?.let { aDateTime(it.asValue().longValue()) },
            title = json.asObject()["title"]!!.asValue().stringValue(),
            published = json.asObject()["published"]!!.asValue().boolValue(),
            deleted = json.asObject()["deleted"]!!.asValue().boolValue(),
            publicationDetails = json.asObject()["publicationDetails"]?.let { parse_PublicationDetails(it, context) },
        )

/**
 * Enum read by constant name; an unknown name throws IllegalArgumentException from valueOf.
 */
internal suspend fun parse_DocumentMetaChangeType(json: JsonElement, context: CallContext): DocumentMetaChangeType =
    DocumentMetaChangeType.valueOf(json.asValue().stringValue())

/**
 * Enum read by the name jsonify_DocumentMode writes.
 */
internal suspend fun parse_DocumentMode(json: JsonElement, context: CallContext): DocumentMode =
    DocumentMode.valueOf(json.asValue().stringValue())

/**
 * The "document" key must be present and becomes a Ref through parse_Ref_Document.
 */
internal suspend fun parse_DocumentPermissionContext(json: JsonElement, context: CallContext): DocumentPermissionContext =
    DocumentPermissionContext(
            document = parse_Ref_Document(json.asObject()["document"]!!, context),
        )

/**
 * Reads "document" as a plain string rather than a Ref.
 */
internal suspend fun parse_DocumentPermissionContextIdentifier(json: JsonElement, context: CallContext): DocumentPermissionContextIdentifier =
    DocumentPermissionContextIdentifier(
            document = json.asObject()["document"]!!.asValue().stringValue(),
        )

/**
 * Reads className and maps it to one of three values, ignoring any other keys. A missing className
 * fails with "Class name is not found", and an unknown one such as "Owner" fails with "Class name
 * Owner is not recognized"; error throws IllegalStateException in both cases.
 */
internal suspend fun parse_DocumentSharingAccessType(json: JsonElement, context: CallContext): DocumentSharingAccessType =
    when (val className = json.asObject()["className"]?.asValue()?.stringValue() ?: error("Class name is not found")) {
        "Viewer" -> DocumentSharingAccessType.Viewer
        "Editor" -> DocumentSharingAccessType.Editor
        "Manager" -> DocumentSharingAccessType.Manager
        else -> error("Class name $className is not recognized")
    }

/**
 * mode goes through parse_DocumentMode, so an unknown mode name throws.
 */
internal suspend fun parse_DocumentUserMeta(json: JsonElement, context: CallContext): DocumentUserMeta =
    DocumentUserMeta(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            mode = parse_DocumentMode(json.asObject()["mode"]!!, context),
        )

/**
 * documentBody is required and polymorphic; body is optional and polymorphic through a different
 * reader.
 */
internal suspend fun parse_DocumentWithBody(json: JsonElement, context: CallContext): DocumentWithBody =
    DocumentWithBody(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            archived = json.asObject()["archived"]!!.asValue().boolValue(),
            documentBody = parse_DocumentBodyInfo(json.asObject()["documentBody"]!!, context),
            body = json.asObject()["body"]?.let { parse_DocumentHttpBody(it, context) },
            arenaId = json.asObject()["arenaId"]!!.asValue().stringValue(),
        )

/**
 * The document ref is required; effectiveRights items must be strings.
 */
internal suspend fun parse_DocumentWithEffectiveRights(json: JsonElement, context: CallContext): DocumentWithEffectiveRights =
    DocumentWithEffectiveRights(
            document = parse_Ref_Document(json.asObject()["document"]!!, context),
            effectiveRights = json.asObject()["effectiveRights"]!!.asArray().mapCatchWarning(log) { it.asValue().stringValue() },
        )

/**
 * Both arrays are required even when empty; documents become document refs and folders folder
 * refs.
 */
internal suspend fun parse_DocumentsStars(json: JsonElement, context: CallContext): DocumentsStars =
    DocumentsStars(
            documents = json.asObject()["documents"]!!.asArray().mapCatchWarning(log) { parse_Ref_Document(it, context) },
            folders = json.asObject()["folders"]!!.asArray().mapCatchWarning(log) { parse_Ref_DocumentFolder(it, context) },
        )

/**
 * stats is null when the key is missing and an empty list when the array is empty.
 */
internal suspend fun parse_DocumentsStats(json: JsonElement, context: CallContext): DocumentsStats =
    DocumentsStats(
            stats = json.asObject()["stats"]?.let { it.asArray().mapCatchWarning(log) { parse_Pair_String_Long(it, context) } },
        )

/**
 * Enum read by constant name with valueOf.
 */
internal suspend fun parse_DraftDocumentType(json: JsonElement, context: CallContext): DraftDocumentType =
    DraftDocumentType.valueOf(json.asValue().stringValue())

/**
 * Both keys are required strings.
 */
internal suspend fun parse_ES_OAuthInternalApp(json: JsonElement, context: CallContext): ES_OAuthInternalApp =
    ES_OAuthInternalApp(
            name = json.asObject()["name"]!!.asValue().stringValue(),
            clientId = json.asObject()["clientId"]!!.asValue().stringValue(),
        )

/**
 * The app ref is required and resolved through parse_Ref_ES_App.
 */
internal suspend fun parse_ES_OAuthUserApp(json: JsonElement, context: CallContext): ES_OAuthUserApp =
    ES_OAuthUserApp(
            app = parse_Ref_ES_App(json.asObject()["app"]!!, context),
        )

/**
 * scope is a required nested object; lastAccess is null when absent.
 */
internal suspend fun parse_ES_RefreshToken(json: JsonElement, context: CallContext): ES_RefreshToken =
    ES_RefreshToken(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            scope = parse_XScopeApi(json.asObject()["scope"]!!, context),
            lastAccess = json.asObject()["lastAccess"]?.let { parse_AccessRecord(it, context) },
        )

/**
 * text and id are required; attachments, pending and mentions are each null when their key is
 * missing.
 */
internal suspend fun parse_EditMessage(json: JsonElement, context: CallContext): EditMessage =
    EditMessage(
            text = json.asObject()["text"]!!.asValue().stringValue(),
            id = json.asObject()["id"]!!.asValue().stringValue(),
            attachments = json.asObject()["attachments"]?.let { it.asArray().mapCatchWarning(log) { parse_Attachment(it, context) } },
            pending = json.asObject()["pending"]?.let { it.asValue().boolValue() },
            mentions = json.asObject()["mentions"]?.let { it.asArray().mapCatchWarning(log) { parse_EntityMention(it, context) } },
        )

/**
 * Enum read by constant name; an unknown name throws IllegalArgumentException.
 */
internal suspend fun parse_EmailProtocolEncryption(json: JsonElement, context: CallContext): EmailProtocolEncryption =
    EmailProtocolEncryption.valueOf(json.asValue().stringValue())

/**
 * Both keys are required; count is read as an Int.
 */
internal suspend fun parse_EmojiCategoryCountDTO(json: JsonElement, context: CallContext): EmojiCategoryCountDTO =
    EmojiCategoryCountDTO(
            category = json.asObject()["category"]!!.asValue().stringValue(),
            count = json.asObject()["count"]!!.asValue().intValue(),
        )

/**
 * order is read as a Long and count as an Int; temporaryId is the only optional key.
 */
internal suspend fun parse_EmojiReactionRecord(json: JsonElement, context: CallContext): EmojiReactionRecord =
    EmojiReactionRecord(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            arenaId = json.asObject()["arenaId"]!!.asValue().stringValue(),
            itemId = json.asObject()["itemId"]!!.asValue().stringValue(),
            emoji = json.asObject()["emoji"]!!.asValue().stringValue(),
            count = json.asObject()["count"]!!.asValue().intValue(),
            meReacted = json.asObject()["meReacted"]!!.asValue().boolValue(),
            order = json.asObject()["order"]!!.asValue().longValue(),
            temporaryId = json.asObject()["temporaryId"]?.let { it.asValue().stringValue() },
        )

/**
 * Dispatches on className: "None" returns the None value with no further reads, "SharedSecret"
 * requires "secret" and "Bearer" requires "token". A missing or unknown className throws
 * IllegalStateException through error.
 */
internal suspend fun parse_EndpointAuthDTO(json: JsonElement, context: CallContext): EndpointAuthDTO =
    when (val className = json.asObject()["className"]?.asValue()?.stringValue() ?: error("Class name is not found")) {
        "None" -> EndpointAuthDTO.None
        "SharedSecret" -> EndpointAuthDTO.SharedSecret(
            secret = json.asObject()["secret"]!!.asValue().stringValue(),
        )
        "Bearer" -> EndpointAuthDTO.Bearer(
            token = json.asObject()["token"]!!.asValue().stringValue(),
        )
        else -> error("Class name $className is not recognized")
    }

/**
 * Both keys are required; sslVerification is read with boolValue.
 */
internal suspend fun parse_EndpointDTO(json: JsonElement, context: CallContext): EndpointDTO =
    EndpointDTO(
            url = json.asObject()["url"]!!.asValue().stringValue(),
            sslVerification = json.asObject()["sslVerification"]!!.asValue().boolValue(),
        )

/**
 * score is read as a Double; snippets and details are required, and details is polymorphic,
 * resolved by the registry.
 */
internal suspend fun parse_EntityHit(json: JsonElement, context: CallContext): EntityHit =
    EntityHit(
            score = json.asObject()["score"]!!.asValue().doubleValue(),
            id = json.asObject()["id"]!!.asValue().stringValue(),
            key = json.asObject()["key"]!!.asValue().stringValue(),
            title = json.asObject()["title"]!!.asValue().stringValue(),
            snippets = json.asObject()["snippets"]!!.asArray().mapCatchWarning(log) { parse_MatchSnippet(it, context) },
            details = parse_EntityHitDetails(json.asObject()["details"]!!, context),
        )

/**
 * Registry-based reader for the polymorphic hit details that parse_EntityHit uses.
 */
internal suspend fun parse_EntityHitDetails(json: JsonElement, context: CallContext): EntityHitDetails =
    context.registry.deserialize<EntityHitDetails>(json.asObject(), context)

/**
 * All three keys are required; position and length are read as ints.
 */
internal suspend fun parse_EntityMention(json: JsonElement, context: CallContext): EntityMention =
    EntityMention(
            position = json.asObject()["position"]!!.asValue().intValue(),
            length = json.asObject()["length"]!!.asValue().intValue(),
            link = json.asObject()["link"]!!.asValue().stringValue(),
        )

/**
 * Reads key and displayName, both required strings.
 */
internal suspend fun parse_EntityType(json: JsonElement, context: CallContext): EntityType =
    EntityType(
            key = json.asObject()["key"]!!.asValue().stringValue(),
            displayName = json.asObject()["displayName"]!!.asValue().stringValue(),
        )

/**
 * Reads the one required entityKey string.
 */
internal suspend fun parse_ExactEntityFilterBuilder(json: JsonElement, context: CallContext): ExactEntityFilterBuilder =
    ExactEntityFilterBuilder(
            entityKey = json.asObject()["entityKey"]!!.asValue().stringValue(),
        )

/**
 * channels are plain strings, launchedBy a member profile ref, and both dates epoch milliseconds;
 * finishedAt and zipLink stay null when absent.
 */
internal suspend fun parse_ExportToSlackJob(json: JsonElement, context: CallContext): ExportToSlackJob =
    ExportToSlackJob(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            channels = json.asObject()["channels"]!!.asArray().mapCatchWarning(log) { it.asValue().stringValue() },
            launchedBy = parse_Ref_TD_MemberProfile(json.asObject()["launchedBy"]!!, context),
            launchedAt = aDateTime(json.asObject()["launchedAt"]!!.asValue().longValue()),
            finishedAt = json.asObject()["finishedAt"]?.let { aDateTime(it.asValue().longValue()) },
            zipLink = json.asObject()["zipLink"]?.let { it.asValue().stringValue() },
        )

/**
 * warning is the only optional key.
 */
internal suspend fun parse_ExternalCalendarStateRecord(json: JsonElement, context: CallContext): ExternalCalendarStateRecord =
    ExternalCalendarStateRecord(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            warning = json.asObject()["warning"]?.let { it.asValue().stringValue() },
            arenaId = json.asObject()["arenaId"]!!.asValue().stringValue(),
        )

/**
 * Both keys are required strings.
 */
internal suspend fun parse_ExternalIssueId(json: JsonElement, context: CallContext): ExternalIssueId =
    ExternalIssueId(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            externalTrackerProjectId = json.asObject()["externalTrackerProjectId"]!!.asValue().stringValue(),
        )

/**
 * Reads the one required id string.
 */
internal suspend fun parse_SpaceIssueId(json: JsonElement, context: CallContext): SpaceIssueId =
    SpaceIssueId(
            id = json.asObject()["id"]!!.asValue().stringValue(),
        )

/**
 * Registry-based reader for one polymorphic filter.
 */
internal suspend fun parse_FTSQueryFilter(json: JsonElement, context: CallContext): FTSQueryFilter =
    context.registry.deserialize<FTSQueryFilter>(json.asObject(), context)

/**
 * Registry-based reader for a polymorphic filter builder.
 */
internal suspend fun parse_FTSQueryFilterBuilder(json: JsonElement, context: CallContext): FTSQueryFilterBuilder =
    context.registry.deserialize<FTSQueryFilterBuilder>(json.asObject(), context)

/**
 * The profile ref and the Double score are both required.
 */
internal suspend fun parse_FTS_Profile(json: JsonElement, context: CallContext): FTS_Profile =
    FTS_Profile(
            profile = parse_Ref_TD_MemberProfile(json.asObject()["profile"]!!, context),
            score = json.asObject()["score"]!!.asValue().doubleValue(),
        )

/**
 * success, message and commits are all required; commits must hold string values.
 */
internal suspend fun parse_FetchSubtreeResult(json: JsonElement, context: CallContext): FetchSubtreeResult =
    FetchSubtreeResult(
            success = json.asObject()["success"]!!.asValue().boolValue(),
            message = json.asObject()["message"]!!.asValue().stringValue(),
            commits = json.asObject()["commits"]!!.asArray().mapCatchWarning(log) { it.asValue().stringValue() },
        )

@JvmName("parse_FetchSubtreeResult_ext") internal suspend fun JsonElement.parse_FetchSubtreeResult(context: CallContext): FetchSubtreeResult = parse_FetchSubtreeResult(this, context)

/**
 * sizeBytes is read as a Long; all three keys are required.
 */
internal suspend fun parse_FileAttachment(json: JsonElement, context: CallContext): FileAttachment =
    FileAttachment(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            sizeBytes = json.asObject()["sizeBytes"]!!.asValue().longValue(),
            filename = json.asObject()["filename"]!!.asValue().stringValue(),
        )

/**
 * Reads the one required name string.
 */
internal suspend fun parse_FileBOM(json: JsonElement, context: CallContext): FileBOM =
    FileBOM(
            name = json.asObject()["name"]!!.asValue().stringValue(),
        )

/**
 * type and lines are required; lineEnding, bom, widgets, folds and scopes are null when absent.
 */
internal suspend fun parse_FileContent(json: JsonElement, context: CallContext): FileContent =
    FileContent(
            type = parse_GitFileType(json.asObject()["type"]!!, context),
            lineEnding = json.asObject()["lineEnding"]?.let { parse_LineEnding(it, context) },
            bom = json.asObject()["bom"]?.let { parse_FileBOM(it, context) },
            lines = json.asObject()["lines"]!!.asArray().mapCatchWarning(log) { parse_CodeLine(it, context) },
            widgets = json.asObject()["widgets"]?.let { it.asArray().mapCatchWarning(log) { parse_CodeMDWidget(it, context) } },
            folds = json.asObject()["folds"]?.let { it.asArray().mapCatchWarning(log) { parse_CodeFold(it, context) } },
            scopes = json.asObject()["scopes"]?.let { it.asArray().mapCatchWarning(log) { parse_CodeScopeRange(it, context) } },
        )

/**
 * Same layout as parse_DocumentAccess, using folder recipients.
 */
internal suspend fun parse_FolderAccess(json: JsonElement, context: CallContext): FolderAccess =
    FolderAccess(
            permissions = json.asObject()["permissions"]?.let { it.asArray().mapCatchWarning(log) { parse_FolderAccessRecipient(it, context) } },
            inherited = json.asObject()["inherited"]?.let { it.asArray().mapCatchWarning(log) { parse_FolderAccessRecipient(it, context) } },
            restricted = json.asObject()["restricted"]!!.asValue().boolValue(),
        )

/**
 * Same as parse_DocumentAccessRecipient but with the folder access type reader.
 */
internal suspend fun parse_FolderAccessRecipient(json: JsonElement, context: CallContext): FolderAccessRecipient =
    FolderAccessRecipient(
            access = json.asObject()["access"]?.let { parse_FolderSharingAccessType(it, context) },
            recipient = json.asObject()["recipient"]?.let { parse_PermissionsRecipient(it, context) },
            isContainerAccessible = json.asObject()["isContainerAccessible"]!!.asValue().boolValue(),
        )

/**
 * Same as parse_DocumentAccessRecipientIdentifier but with the folder access type reader.
 */
internal suspend fun parse_FolderAccessRecipientIdentifier(json: JsonElement, context: CallContext): FolderAccessRecipientIdentifier =
    FolderAccessRecipientIdentifier(
            access = json.asObject()["access"]?.let { parse_FolderSharingAccessType(it, context) },
            recipient = json.asObject()["recipient"]?.let { parse_PermissionsRecipientIdentifier(it, context) },
        )

/**
 * Maps className "Viewer", "Editor" or "Manager" to the folder access value; anything else, or no
 * className, throws IllegalStateException through error.
 */
internal suspend fun parse_FolderSharingAccessType(json: JsonElement, context: CallContext): FolderSharingAccessType =
    when (val className = json.asObject()["className"]?.asValue()?.stringValue() ?: error("Class name is not found")) {
        "Viewer" -> FolderSharingAccessType.Viewer
        "Editor" -> FolderSharingAccessType.Editor
        "Manager" -> FolderSharingAccessType.Manager
        else -> error("Class name $className is not recognized")
    }

/**
 * The folder ref is required; effectiveRights items must be strings.
 */
internal suspend fun parse_FolderWithEffectiveRights(json: JsonElement, context: CallContext): FolderWithEffectiveRights =
    FolderWithEffectiveRights(
            folder = parse_Ref_DocumentFolder(json.asObject()["folder"]!!, context),
            effectiveRights = json.asObject()["effectiveRights"]!!.asArray().mapCatchWarning(log) { it.asValue().stringValue() },
        )

/**
 * Both keys are required; every emoji item is read as a string.
 */
internal suspend fun parse_FrequentlyUsedEmojisRecord(json: JsonElement, context: CallContext): FrequentlyUsedEmojisRecord =
    FrequentlyUsedEmojisRecord(
            emojis = json.asObject()["emojis"]!!.asArray().mapCatchWarning(log) { it.asValue().stringValue() },
            arenaId = json.asObject()["arenaId"]!!.asValue().stringValue(),
        )

/**
 * Registry-based reader for a polymorphic issue id.
 */
internal suspend fun parse_GenericIssueId(json: JsonElement, context: CallContext): GenericIssueId =
    context.registry.deserialize<GenericIssueId>(json.asObject(), context)

/**
 * messages are channel item refs; nextStartFromDate is null when absent and otherwise rebuilt from
 * epoch milliseconds.
 */
internal suspend fun parse_GetMessagesResponse(json: JsonElement, context: CallContext): GetMessagesResponse =
    GetMessagesResponse(
            messages = json.asObject()["messages"]!!.asArray().mapCatchWarning(log) { parse_Ref_ChannelItemRecord(it, context) },
            nextStartFromDate = json.asObject()["nextStartFromDate"]?.let { aDateTime(it.asValue().longValue()) },
            orgLimitReached = json.asObject()["orgLimitReached"]!!.asValue().boolValue(),
        )

/**
 * The two Boolean flags are required; notificationEmail is a nested profile email and
 * desktopInactivityTimeout an Int, both null when absent.
 */
internal suspend fun parse_GlobalNotificationSettings(json: JsonElement, context: CallContext): GlobalNotificationSettings =
    GlobalNotificationSettings(
            pushNotificationEnabled = json.asObject()["pushNotificationEnabled"]!!.asValue().boolValue(),
            notificationEmail = json.asObject()["notificationEmail"]?.let { parse_TD_ProfileEmail(it, context) },
            emailNotificationsEnabled = json.asObject()["emailNotificationsEnabled"]!!.asValue().boolValue(),
            desktopInactivityTimeout = json.asObject()["desktopInactivityTimeout"]?.let { it.asValue().intValue() },
        )

/**
 * Enum read by constant name with valueOf.
 */
internal suspend fun parse_GitCommitChangeType(json: JsonElement, context: CallContext): GitCommitChangeType =
    GitCommitChangeType.valueOf(json.asValue().stringValue())

/**
 * added and deleted are both required ints.
 */
internal suspend fun parse_GitDiffSize(json: JsonElement, context: CallContext): GitDiffSize =
    GitDiffSize(
            added = json.asObject()["added"]!!.asValue().intValue(),
            deleted = json.asObject()["deleted"]!!.asValue().intValue(),
        )

/**
 * Enum read by constant name with valueOf.
 */
internal suspend fun parse_GitEntryType(json: JsonElement, context: CallContext): GitEntryType =
    GitEntryType.valueOf(json.asValue().stringValue())

/**
 * Enum read by constant name; parse_FileContent and parse_InlineDiff use it for their "type" key.
 */
internal suspend fun parse_GitFileType(json: JsonElement, context: CallContext): GitFileType =
    GitFileType.valueOf(json.asValue().stringValue())

/**
 * status and message are required; resultCommitId is null when absent.
 */
internal suspend fun parse_GitMergeBranchResult(json: JsonElement, context: CallContext): GitMergeBranchResult =
    GitMergeBranchResult(
            status = parse_GitMergeStatus(json.asObject()["status"]!!, context),
            message = json.asObject()["message"]!!.asValue().stringValue(),
            resultCommitId = json.asObject()["resultCommitId"]?.let { it.asValue().stringValue() },
        )

/**
 * Same keys and rules as parse_GitMergeBranchResult, built into a GitMergeResult.
 */
internal suspend fun parse_GitMergeResult(json: JsonElement, context: CallContext): GitMergeResult =
    GitMergeResult(
            status = parse_GitMergeStatus(json.asObject()["status"]!!, context),
            message = json.asObject()["message"]!!.asValue().stringValue(),
            resultCommitId = json.asObject()["resultCommitId"]?.let { it.asValue().stringValue() },
        )

/**
 * Enum read by constant name; shared by both merge result readers.
 */
internal suspend fun parse_GitMergeStatus(json: JsonElement, context: CallContext): GitMergeStatus =
    GitMergeStatus.valueOf(json.asValue().stringValue())

/**
 * name, entryType, changeType and conflicting are required; diffSize and the four id and name
 * strings are null when absent.
 */
internal suspend fun parse_GitMergedFile(json: JsonElement, context: CallContext): GitMergedFile =
    GitMergedFile(
            name = json.asObject()["name"]!!.asValue().stringValue(),
            entryType = parse_GitEntryType(json.asObject()["entryType"]!!, context),
            changeType = parse_GitCommitChangeType(json.asObject()["changeType"]!!, context),
            diffSize = json.asObject()["diffSize"]?.let { parse_GitDiffSize(it, context) },
            sourceId = json.asObject()["sourceId"]?.let { it.asValue().stringValue() },
            baseId = json.asObject()["baseId"]?.let { it.asValue().stringValue() },
            targetId = json.asObject()["targetId"]?.let { it.asValue().stringValue() },
            oldName = json.asObject()["oldName"]?.let { it.asValue().stringValue() },
            conflicting = json.asObject()["conflicting"]!!.asValue().boolValue(),
        )

/**
 * All three keys are required; resultCommitIds must hold string values.
 */
internal suspend fun parse_GitRebaseResult(json: JsonElement, context: CallContext): GitRebaseResult =
    GitRebaseResult(
            success = json.asObject()["success"]!!.asValue().boolValue(),
            message = json.asObject()["message"]!!.asValue().stringValue(),
            resultCommitIds = json.asObject()["resultCommitIds"]!!.asArray().mapCatchWarning(log) { it.asValue().stringValue() },
        )

/**
 * All three sections are optional, so an empty object yields settings with every section null.
 */
internal suspend fun parse_GitRepositorySettings(json: JsonElement, context: CallContext): GitRepositorySettings =
    GitRepositorySettings(
            pushRestrictions = json.asObject()["pushRestrictions"]?.let { parse_PushRestrictions(it, context) },
            safeMerge = json.asObject()["safeMerge"]?.let { parse_SafeMerge(it, context) },
            preReceiveHook = json.asObject()["preReceiveHook"]?.let { parse_PreReceiveHook(it, context) },
        )

/**
 * Extension form of parse_GitRepositorySettings, given its own JVM name for the same reason as the
 * other _ext functions.
 */
@JvmName("parse_GitRepositorySettings_ext") internal suspend fun JsonElement.parse_GitRepositorySettings(context: CallContext): GitRepositorySettings = parse_GitRepositorySettings(this, context)

/**
 * Ignores the JSON and returns GlobalPermissionContext itself.
 */
internal suspend fun parse_GlobalPermissionContext(json: JsonElement, context: CallContext): GlobalPermissionContext =
    GlobalPermissionContext

/**
 * Ignores the JSON and returns GlobalPermissionContextIdentifier itself.
 */
internal suspend fun parse_GlobalPermissionContextIdentifier(json: JsonElement, context: CallContext): GlobalPermissionContextIdentifier =
    GlobalPermissionContextIdentifier

/**
 * ref is required and bridgeRef optional; they resolve through two different ref readers.
 */
internal suspend fun parse_GoToChannelData(json: JsonElement, context: CallContext): GoToChannelData =
    GoToChannelData(
            ref = parse_Ref_ChatContactRecord(json.asObject()["ref"]!!, context),
            bridgeRef = json.asObject()["bridgeRef"]?.let { parse_Ref_ChatContactBridgeRecord(it, context) },
        )

/**
 * The channel ref and matchInParticipants are both required.
 */
internal suspend fun parse_GoToChannelDataMatch(json: JsonElement, context: CallContext): GoToChannelDataMatch =
    GoToChannelDataMatch(
            channel = parse_Ref_ChatContactRecord(json.asObject()["channel"]!!, context),
            matchInParticipants = json.asObject()["matchInParticipants"]!!.asValue().boolValue(),
        )

/**
 * Reads the one required channel ref.
 */
internal suspend fun parse_GoToEverythingChannelData(json: JsonElement, context: CallContext): GoToEverythingChannelData =
    GoToEverythingChannelData(
            channel = parse_Ref_ChatContactRecord(json.asObject()["channel"]!!, context),
        )

/**
 * match falls back to 0 when missing, so an object holding only channel and unread gives match 0;
 * channel and unread themselves are required.
 */
internal suspend fun parse_GoToEverythingChannelReaderData(json: JsonElement, context: CallContext): GoToEverythingChannelReaderData =
    GoToEverythingChannelReaderData(
            channel = parse_Ref_ChatContactRecord(json.asObject()["channel"]!!, context),
            unread = json.asObject()["unread"]!!.asValue().boolValue(),
            match = json.asObject()["match"]?.asValue()?.intValue() ?: 0,
        )

/**
 * weight and details are required; details is polymorphic and resolved by the registry.
 */
internal suspend fun parse_GoToEverythingItem(json: JsonElement, context: CallContext): GoToEverythingItem =
    GoToEverythingItem(
            weight = json.asObject()["weight"]!!.asValue().intValue(),
            details = parse_GoToEverythingItemDetails(json.asObject()["details"]!!, context),
        )

/**
 * Registry-based reader for the polymorphic item details inside parse_GoToEverythingItem.
 */
internal suspend fun parse_GoToEverythingItemDetails(json: JsonElement, context: CallContext): GoToEverythingItemDetails =
    context.registry.deserialize<GoToEverythingItemDetails>(json.asObject(), context)

/**
 * The project ref is required, and key, name and starred are each read with boolValue.
 */
internal suspend fun parse_GoToEverythingItemProjectData(json: JsonElement, context: CallContext): GoToEverythingItemProjectData =
    GoToEverythingItemProjectData(
            projectRef = parse_Ref_PR_Project(json.asObject()["projectRef"]!!, context),
            key = json.asObject()["key"]!!.asValue().boolValue(),
            name = json.asObject()["name"]!!.asValue().boolValue(),
            starred = json.asObject()["starred"]!!.asValue().boolValue(),
        )

/**
 * The profile ref and starred are both required.
 */
internal suspend fun parse_GoToEverythingProfileData(json: JsonElement, context: CallContext): GoToEverythingProfileData =
    GoToEverythingProfileData(
            profile = parse_Ref_TD_MemberProfile(json.asObject()["profile"]!!, context),
            starred = json.asObject()["starred"]!!.asValue().boolValue(),
        )

/**
 * match defaults to 0 and membersCount to null when absent; team and starred are required.
 */
internal suspend fun parse_GoToEverythingTeamData(json: JsonElement, context: CallContext): GoToEverythingTeamData =
    GoToEverythingTeamData(
            team = parse_Ref_TD_Team(json.asObject()["team"]!!, context),
            starred = json.asObject()["starred"]!!.asValue().boolValue(),
            match = json.asObject()["match"]?.asValue()?.intValue() ?: 0,
            membersCount = json.asObject()["membersCount"]?.asValue()?.intValue(),
        )

/**
 * The location ref and starred are both required.
 */
internal suspend fun parse_GoToLocationData(json: JsonElement, context: CallContext): GoToLocationData =
    GoToLocationData(
            location = parse_Ref_TD_Location(json.asObject()["location"]!!, context),
            starred = json.asObject()["starred"]!!.asValue().boolValue(),
        )

/**
 * profile, maxMatchedUsername, starred and membership are required; maxMatchedLanguageName and
 * location are null when absent.
 */
internal suspend fun parse_GoToProfileData(json: JsonElement, context: CallContext): GoToProfileData =
    GoToProfileData(
            profile = parse_Ref_TD_MemberProfile(json.asObject()["profile"]!!, context),
            maxMatchedLanguageName = json.asObject()["maxMatchedLanguageName"]?.let { parse_TD_ProfileLanguage(it, context) },
            maxMatchedUsername = json.asObject()["maxMatchedUsername"]!!.asValue().boolValue(),
            starred = json.asObject()["starred"]!!.asValue().boolValue(),
            location = json.asObject()["location"]?.let { parse_Ref_ProfileLocationsRecord(it, context) },
            membership = parse_Ref_ProfileMembershipRecord(json.asObject()["membership"]!!, context),
        )

/**
 * email, profile, starred and membership are required; location is null when absent.
 */
internal suspend fun parse_GoToProfileEmailData(json: JsonElement, context: CallContext): GoToProfileEmailData =
    GoToProfileEmailData(
            email = json.asObject()["email"]!!.asValue().stringValue(),
            profile = parse_Ref_TD_MemberProfile(json.asObject()["profile"]!!, context),
            starred = json.asObject()["starred"]!!.asValue().boolValue(),
            location = json.asObject()["location"]?.let { parse_Ref_ProfileLocationsRecord(it, context) },
            membership = parse_Ref_ProfileMembershipRecord(json.asObject()["membership"]!!, context),
        )

/**
 * Both keys are required strings.
 */
internal suspend fun parse_GoToTag(json: JsonElement, context: CallContext): GoToTag =
    GoToTag(
            tag = json.asObject()["tag"]!!.asValue().stringValue(),
            description = json.asObject()["description"]!!.asValue().stringValue(),
        )

/**
 * section is required and tags is a required array, each item read by parse_GoToTag.
 */
internal suspend fun parse_GoToTagSectioned(json: JsonElement, context: CallContext): GoToTagSectioned =
    GoToTagSectioned(
            section = json.asObject()["section"]!!.asValue().stringValue(),
            tags = json.asObject()["tags"]!!.asArray().mapCatchWarning(log) { parse_GoToTag(it, context) },
        )

/**
 * batch is a nested page read by parse_Batch_GoToEverythingItem, so it must carry its own "next"
 * and "data" keys.
 */
internal suspend fun parse_GotoBatchWithTag(json: JsonElement, context: CallContext): GotoBatchWithTag =
    GotoBatchWithTag(
            tag = json.asObject()["tag"]!!.asValue().stringValue(),
            batch = parse_Batch_GoToEverythingItem(json.asObject()["batch"]!!, context),
        )

/**
 * Enum read by constant name with valueOf.
 */
internal suspend fun parse_GrazieCompletionProfile(json: JsonElement, context: CallContext): GrazieCompletionProfile =
    GrazieCompletionProfile.valueOf(json.asValue().stringValue())

/**
 * sentence and problems are both required.
 */
internal suspend fun parse_GrazieCorrection(json: JsonElement, context: CallContext): GrazieCorrection =
    GrazieCorrection(
            sentence = json.asObject()["sentence"]!!.asValue().stringValue(),
            problems = json.asObject()["problems"]!!.asArray().mapCatchWarning(log) { parse_GrazieProblem(it, context) },
        )

/**
 * Both ranges and the service are required; replacements must hold string values.
 */
internal suspend fun parse_GrazieCorrectionFeedback(json: JsonElement, context: CallContext): GrazieCorrectionFeedback =
    GrazieCorrectionFeedback(
            language = json.asObject()["language"]!!.asValue().stringValue(),
            sentence = json.asObject()["sentence"]!!.asValue().stringValue(),
            errorRange = parse_TextRange(json.asObject()["errorRange"]!!, context),
            underlineRange = parse_TextRange(json.asObject()["underlineRange"]!!, context),
            message = json.asObject()["message"]!!.asValue().stringValue(),
            replacements = json.asObject()["replacements"]!!.asArray().mapCatchWarning(log) { it.asValue().stringValue() },
            service = parse_GrazieCorrectionType(json.asObject()["service"]!!, context),
        )

/**
 * Enum read by constant name; parse_GrazieCorrectionFeedback and parse_GrazieProblemInfo both use
 * it for "service".
 */
internal suspend fun parse_GrazieCorrectionType(json: JsonElement, context: CallContext): GrazieCorrectionType =
    GrazieCorrectionType.valueOf(json.asValue().stringValue())

/**
 * completionProfile goes through parse_GrazieCompletionProfile; both flags are required.
 */
internal suspend fun parse_GrazieIntegrationSettings(json: JsonElement, context: CallContext): GrazieIntegrationSettings =
    GrazieIntegrationSettings(
            completionProfile = parse_GrazieCompletionProfile(json.asObject()["completionProfile"]!!, context),
            gecEnabled = json.asObject()["gecEnabled"]!!.asValue().boolValue(),
            gecVisible = json.asObject()["gecVisible"]!!.asValue().boolValue(),
        )

/**
 * Both keys are required strings.
 */
internal suspend fun parse_GrazieLang(json: JsonElement, context: CallContext): GrazieLang =
    GrazieLang(
            code = json.asObject()["code"]!!.asValue().stringValue(),
            name = json.asObject()["name"]!!.asValue().stringValue(),
        )

/**
 * info, message, highlighting and fixes are all required.
 */
internal suspend fun parse_GrazieProblem(json: JsonElement, context: CallContext): GrazieProblem =
    GrazieProblem(
            info = parse_GrazieProblemInfo(json.asObject()["info"]!!, context),
            message = json.asObject()["message"]!!.asValue().stringValue(),
            highlighting = parse_GrazieProblemHighlighting(json.asObject()["highlighting"]!!, context),
            fixes = json.asObject()["fixes"]!!.asArray().mapCatchWarning(log) { parse_GrazieProblemFix(it, context) },
        )

/**
 * Enum read by constant name with valueOf.
 */
internal suspend fun parse_GrazieProblemCategory(json: JsonElement, context: CallContext): GrazieProblemCategory =
    GrazieProblemCategory.valueOf(json.asValue().stringValue())

/**
 * parts is required and batchId is null when absent.
 */
internal suspend fun parse_GrazieProblemFix(json: JsonElement, context: CallContext): GrazieProblemFix =
    GrazieProblemFix(
            parts = json.asObject()["parts"]!!.asArray().mapCatchWarning(log) { parse_GrazieProblemFixPart(it, context) },
            batchId = json.asObject()["batchId"]?.let { it.asValue().stringValue() },
        )

/**
 * Dispatches on className: "Skip" reads nothing more, "Context" requires text, and "Change"
 * requires a range and text; a missing or unknown className throws IllegalStateException through
 * error.
 */
internal suspend fun parse_GrazieProblemFixPart(json: JsonElement, context: CallContext): GrazieProblemFixPart =
    when (val className = json.asObject()["className"]?.asValue()?.stringValue() ?: error("Class name is not found")) {
        "Skip" -> GrazieProblemFixPart.Skip
        "Context" -> GrazieProblemFixPart.Context(
            text = json.asObject()["text"]!!.asValue().stringValue(),
        )
        "Change" -> GrazieProblemFixPart.Change(
            range = parse_TextRange(json.asObject()["range"]!!, context),
            text = json.asObject()["text"]!!.asValue().stringValue(),
        )
        else -> error("Class name $className is not recognized")
    }

/**
 * Both range arrays are required, matching jsonify_GrazieProblemHighlighting, which always writes
 * them.
 */
internal suspend fun parse_GrazieProblemHighlighting(json: JsonElement, context: CallContext): GrazieProblemHighlighting =
    GrazieProblemHighlighting(
            always = json.asObject()["always"]!!.asArray().mapCatchWarning(log) { parse_TextRange(it, context) },
            onHover = json.asObject()["onHover"]!!.asArray().mapCatchWarning(log) { parse_TextRange(it, context) },
        )

/**
 * All four keys are required; category and service are enums read by name.
 */
internal suspend fun parse_GrazieProblemInfo(json: JsonElement, context: CallContext): GrazieProblemInfo =
    GrazieProblemInfo(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            displayName = json.asObject()["displayName"]!!.asValue().stringValue(),
            category = parse_GrazieProblemCategory(json.asObject()["category"]!!, context),
            service = parse_GrazieCorrectionType(json.asObject()["service"]!!, context),
        )

/**
 * All three keys are required; completions must hold string values.
 */
internal suspend fun parse_GrazieSentenceWithCompletions(json: JsonElement, context: CallContext): GrazieSentenceWithCompletions =
    GrazieSentenceWithCompletions(
            context = json.asObject()["context"]!!.asValue().stringValue(),
            prefix = json.asObject()["prefix"]!!.asValue().stringValue(),
            completions = json.asObject()["completions"]!!.asArray().mapCatchWarning(log) { it.asValue().stringValue() },
        )

/**
 * Both texts and both language objects are required.
 */
internal suspend fun parse_GrazieTranslation(json: JsonElement, context: CallContext): GrazieTranslation =
    GrazieTranslation(
            text = json.asObject()["text"]!!.asValue().stringValue(),
            translation = json.asObject()["translation"]!!.asValue().stringValue(),
            fromLang = parse_GrazieLang(json.asObject()["fromLang"]!!, context),
            toLang = parse_GrazieLang(json.asObject()["toLang"]!!, context),
        )

/**
 * The profile ref and the holidays array are required; each holiday is resolved as a ref.
 */
internal suspend fun parse_HolidaysEvent(json: JsonElement, context: CallContext): HolidaysEvent =
    HolidaysEvent(
            profile = parse_Ref_TD_MemberProfile(json.asObject()["profile"]!!, context),
            holidays = json.asObject()["holidays"]!!.asArray().mapCatchWarning(log) { parse_Ref_PublicHolidayRecord(it, context) },
        )

/**
 * Only id is required; name, width and height are null when absent.
 */
internal suspend fun parse_ImageAttachment(json: JsonElement, context: CallContext): ImageAttachment =
    ImageAttachment(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            name = json.asObject()["name"]?.let { it.asValue().stringValue() },
            width = json.asObject()["width"]?.let { it.asValue().intValue() },
            height = json.asObject()["height"]?.let { it.asValue().intValue() },
        )

/**
 * Both keys are optional; containerType is read as an Int when present.
 */
internal suspend fun parse_InaccessibleContainerInfo(json: JsonElement, context: CallContext): InaccessibleContainerInfo =
    InaccessibleContainerInfo(
            containerType = json.asObject()["containerType"]?.let { it.asValue().intValue() },
            grantedRights = json.asObject()["grantedRights"]?.let { it.asArray().mapCatchWarning(log) { it.asValue().stringValue() } },
        )

/**
 * type, lines and hasFilteredFragments are required; lineEndingDiff, bomDiff and scopes are null
 * when absent.
 */
internal suspend fun parse_InlineDiff(json: JsonElement, context: CallContext): InlineDiff =
    InlineDiff(
            type = parse_GitFileType(json.asObject()["type"]!!, context),
            lines = json.asObject()["lines"]!!.asArray().mapCatchWarning(log) { parse_InlineDiffLine(it, context) },
            hasFilteredFragments = json.asObject()["hasFilteredFragments"]!!.asValue().boolValue(),
            lineEndingDiff = json.asObject()["lineEndingDiff"]?.let { parse_LineEndingDiff(it, context) },
            bomDiff = json.asObject()["bomDiff"]?.let { parse_BOMDiff(it, context) },
            scopes = json.asObject()["scopes"]?.let { it.asArray().mapCatchWarning(log) { parse_CodeScopeRange(it, context) } },
        )

/**
 * Reads the one required value as an Int.
 */
internal suspend fun parse_IntSettingDTO(json: JsonElement, context: CallContext): IntSettingDTO =
    IntSettingDTO(
            value = json.asObject()["value"]!!.asValue().intValue(),
        )

/**
 * Both keys are required strings.
 */
internal suspend fun parse_IssueBranch(json: JsonElement, context: CallContext): IssueBranch =
    IssueBranch(
            head = json.asObject()["head"]!!.asValue().stringValue(),
            repositoryId = json.asObject()["repositoryId"]!!.asValue().stringValue(),
        )

/**
 * Ignores the JSON and returns IssueCodeChangesMCExtension itself.
 */
internal suspend fun parse_IssueCodeChangesMCExtension(json: JsonElement, context: CallContext): IssueCodeChangesMCExtension =
    IssueCodeChangesMCExtension

/**
 * Dispatches on className: "Id" needs "id", "Key" needs "key", and "ExternalId" needs a nested
 * project plus "externalId". A missing or unknown className throws IllegalStateException through
 * error.
 */
internal suspend fun parse_IssueIdentifier(json: JsonElement, context: CallContext): IssueIdentifier =
    when (val className = json.asObject()["className"]?.asValue()?.stringValue() ?: error("Class name is not found")) {
        "Id" -> IssueIdentifier.Id(
            id = json.asObject()["id"]!!.asValue().stringValue(),
        )
        "Key" -> IssueIdentifier.Key(
            key = json.asObject()["key"]!!.asValue().stringValue(),
        )
        "ExternalId" -> IssueIdentifier.ExternalId(
            project = parse_ProjectIdentifier(json.asObject()["project"]!!, context),
            externalId = json.asObject()["externalId"]!!.asValue().stringValue(),
        )
        else -> error("Class name $className is not recognized")
    }

/**
 * Every key is required, matching jsonify_IssueStatus, which writes all six.
 */
internal suspend fun parse_IssueStatus(json: JsonElement, context: CallContext): IssueStatus =
    IssueStatus(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            archived = json.asObject()["archived"]!!.asValue().boolValue(),
            name = json.asObject()["name"]!!.asValue().stringValue(),
            resolved = json.asObject()["resolved"]!!.asValue().boolValue(),
            color = json.asObject()["color"]!!.asValue().stringValue(),
            arenaId = json.asObject()["arenaId"]!!.asValue().stringValue(),
        )

/**
 * name and searchExpression are required; projectIdentifier is null when absent.
 */
internal suspend fun parse_IssueViewIn(json: JsonElement, context: CallContext): IssueViewIn =
    IssueViewIn(
            name = json.asObject()["name"]!!.asValue().stringValue(),
            searchExpression = parse_IssueSearchExpression(json.asObject()["searchExpression"]!!, context),
            projectIdentifier = json.asObject()["projectIdentifier"]?.let { parse_ProjectIdentifier(it, context) },
        )

/**
 * principal, timestamp and method are required; timestamp is rebuilt from epoch milliseconds.
 */
internal suspend fun parse_KMetaMod(json: JsonElement, context: CallContext): KMetaMod =
    KMetaMod(
            principal = parse_CPrincipal(json.asObject()["principal"]!!, context),
            timestamp = aDateTime(json.asObject()["timestamp"]!!.asValue().longValue()),
            method = json.asObject()["method"]!!.asValue().stringValue(),
        )

/**
 * Enum read by constant name; used for FileContent.lineEnding and for both sides of
 * LineEndingDiff.
 */
internal suspend fun parse_LineEnding(json: JsonElement, context: CallContext): LineEnding =
    LineEnding.valueOf(json.asValue().stringValue())

/**
 * old and new are both required enum names.
 */
internal suspend fun parse_LineEndingDiff(json: JsonElement, context: CallContext): LineEndingDiff =
    LineEndingDiff(
            old = parse_LineEnding(json.asObject()["old"]!!, context),
            new = parse_LineEnding(json.asObject()["new"]!!, context),
        )

/**
 * Reads a bare array, not an object, mapping each element with parse_DTO_ServiceRights.
 */
internal suspend fun parse_List_DTO_ServiceRights(json: JsonElement, context: CallContext): List<DTO_ServiceRights> =
    json.asArray().mapCatchWarning(log) { parse_DTO_ServiceRights(it, context) }

/**
 * Reads a bare array of entity types.
 */
internal suspend fun parse_List_EntityType(json: JsonElement, context: CallContext): List<EntityType> =
    json.asArray().mapCatchWarning(log) { parse_EntityType(it, context) }

/**
 * Reads a bare array of tags.
 */
internal suspend fun parse_List_GoToTag(json: JsonElement, context: CallContext): List<GoToTag> =
    json.asArray().mapCatchWarning(log) { parse_GoToTag(it, context) }

/**
 * Reads a bare array of tag sections, each with its own nested tags array.
 */
internal suspend fun parse_List_GoToTagSectioned(json: JsonElement, context: CallContext): List<GoToTagSectioned> =
    json.asArray().mapCatchWarning(log) { parse_GoToTagSectioned(it, context) }

/**
 * Reads a bare array of tagged pages, each parsed by parse_GotoBatchWithTag.
 */
internal suspend fun parse_List_GotoBatchWithTag(json: JsonElement, context: CallContext): List<GotoBatchWithTag> =
    json.asArray().mapCatchWarning(log) { parse_GotoBatchWithTag(it, context) }

/**
 * Reads the one required location ref.
 */
internal suspend fun parse_LocationHitDetails(json: JsonElement, context: CallContext): LocationHitDetails =
    LocationHitDetails(
            ref = parse_Ref_TD_Location(json.asObject()["ref"]!!, context),
        )

/**
 * All three keys are optional strings, so an empty object gives a hook with every field null.
 */
internal suspend fun parse_PreReceiveHook(json: JsonElement, context: CallContext): GitRepositorySettings.PreReceiveHook =
    GitRepositorySettings.PreReceiveHook(
            serverUrl = json.asObject()["serverUrl"]?.let { it.asValue().stringValue() },
            script = json.asObject()["script"]?.let { it.asValue().stringValue() },
            scriptOid = json.asObject()["scriptOid"]?.let { it.asValue().stringValue() },
        )

/**
 * Every setting is optional and null when absent; maxFileSize is read as a Long and
 * forbiddenFileNames as a list of strings.
 */
internal suspend fun parse_PushRestrictions(json: JsonElement, context: CallContext): GitRepositorySettings.PushRestrictions =
    GitRepositorySettings.PushRestrictions(
            checkAuthenticatedCommitter = json.asObject()["checkAuthenticatedCommitter"]?.let { it.asValue().boolValue() },
            requireSignature = json.asObject()["requireSignature"]?.let { it.asValue().boolValue() },
            verifySignature = json.asObject()["verifySignature"]?.let { it.asValue().boolValue() },
            maxFileSize = json.asObject()["maxFileSize"]?.let { it.asValue().longValue() },
            defaultForbiddenFilesList = json.asObject()["defaultForbiddenFilesList"]?.let { it.asValue().boolValue() },
            forbiddenFileNames = json.asObject()["forbiddenFileNames"]?.let { it.asArray().mapCatchWarning(log) { it.asValue().stringValue() } },
            commitMessageRegex = json.asObject()["commitMessageRegex"]?.let { it.asValue().stringValue() },
            commitMessageNegativeRegex = json.asObject()["commitMessageNegativeRegex"]?.let { it.asValue().stringValue() },
            windowsCompatibility = json.asObject()["windowsCompatibility"]?.let { it.asValue().boolValue() },
        )

/**
 * Returns a non-null Ref<Document> through the same deserializeRef call and parse_Document reader
 * as parse_Ref_Document.
 */
internal suspend fun parse_RefNullable_Document(json: JsonElement, context: CallContext): Ref<Document> =
    context.registry.deserializeRef(json, context, ::parse_Document)

/**
 * Hands the element and parse_Document to the registry's deserializeRef to get a Ref<Document>;
 * jsonify functions write such refs as selectors.
 */
internal suspend fun parse_Ref_Document(json: JsonElement, context: CallContext): Ref<Document> =
    context.registry.deserializeRef(json, context, ::parse_Document)

/**
 * Builds a folder ref through the registry with parse_DocumentFolder; used for folderRef, parent
 * and the folder lists.
 */
internal suspend fun parse_Ref_DocumentFolder(json: JsonElement, context: CallContext): Ref<DocumentFolder> =
    context.registry.deserializeRef(json, context, ::parse_DocumentFolder)

/**
 * Builds an emoji reaction ref through the registry with parse_EmojiReactionRecord.
 */
internal suspend fun parse_Ref_EmojiReactionRecord(json: JsonElement, context: CallContext): Ref<EmojiReactionRecord> =
    context.registry.deserializeRef(json, context, ::parse_EmojiReactionRecord)

/**
 * configOid is required, unlike every field of the other repository settings sections.
 */
internal suspend fun parse_SafeMerge(json: JsonElement, context: CallContext): GitRepositorySettings.SafeMerge =
    GitRepositorySettings.SafeMerge(
            configOid = json.asObject()["configOid"]!!.asValue().stringValue(),
        )
