/*
 * Adapts JSON conversion for the types the packages API uses between two calling forms. Each
 * jsonify function that takes the value as its first argument passes the builder and registry
 * unchanged to the receiver-form function of the same name. Each parse function passes the JSON
 * element and call context on in the same way. The last two functions go the other way, from
 * receiver form to argument form. None of them adds logic: there is no null check, no catch and no
 * reordering, so both the result and any exception come straight from the function called.
 */
package circlet.packages.api.impl

import circlet.client.api.PR_Project
import circlet.client.api.PermissionsRecipient
import circlet.client.api.ProjectIdentifier
import circlet.client.api.TD_Language
import circlet.client.api.TD_MemberProfile
import circlet.client.api.TD_Team
import circlet.client.api.packages.DryCleanupResults
import circlet.client.api.packages.ES_PackageRepositorySettings
import circlet.client.api.packages.PackageData
import circlet.client.api.packages.PackageMetadata
import circlet.client.api.packages.PackageRepository
import circlet.client.api.packages.PackageRepositoryConnection
import circlet.client.api.packages.PackageRepositoryIdentifier
import circlet.client.api.packages.PackageRepositoryMode
import circlet.client.api.packages.PackageRepositoryStats
import circlet.client.api.packages.PackageStats
import circlet.client.api.packages.PackageType
import circlet.client.api.packages.PackageVersionData
import circlet.client.api.packages.PackageVersionDetails
import circlet.client.api.packages.PackageVersionRef
import circlet.client.api.packages.PackagesExecutionResult
import circlet.client.api.packages.PackagesFilters
import circlet.client.api.packages.PackagesPublishing
import circlet.client.api.packages.PackagesPublishingState
import circlet.client.api.packages.PackagesAccessRecipient
import circlet.client.api.packages.PackagesSharingAccessType
import circlet.client.api.packages.PackagesSortColumn
import circlet.client.api.packages.ProjectPackageRepository
import circlet.client.api.packages.PublishingSource
import circlet.client.api.packages.RetentionPolicyParams
import circlet.client.api.packages.UpdatePackageRepositoryAccessIn
import circlet.client.api.packages.VulnerabilityResponse
import circlet.packages.api.PackageNotification
import circlet.packages.api.PackageRepositoryRef
import circlet.packages.api.ProjectPackageRepositoryConnectionsRecord
import circlet.packages.api.ProjectPackagesRecord
import circlet.packages.api.SPackageRepositoryAccessWebhookEvent
import circlet.packages.api.SPackageRepositoryWebhookEvent
import circlet.packages.api.chat.M2PackageCreatedDetails
import circlet.packages.api.chat.M2PackageDeletedDetails
import circlet.packages.api.events.PackagesRepositoryClientEvent
import circlet.packages.api.events.PackagesRepositoryClientEvent.FileUpload
import circlet.packages.api.events.PackagesRepositoryClientEvent.PackageDelete
import circlet.packages.api.events.PackagesRepositoryClientEvent.PackagePinChanged
import circlet.packages.api.events.PackagesRepositoryClientEvent.PackageUpload
import circlet.packages.api.events.PackagesRepositoryClientEvent.PublishingState
import circlet.packages.api.goto_.GoToEverythingProjectPackageData
import circlet.packages.api.goto_.GoToEverythingProjectPackageRepositoryData
import circlet.packages.api.unfurl.UnfurlDetailsPackageDetails
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import runtime.batch.Batch
import runtime.batch.BatchInfo
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.JsonValueBuilderContext
import runtime.x.ColumnSortOrder

// The proxies and closures call some parse/jsonify functions with the value as first argument and
// others on the value as receiver; these pass each call on to the form that the parser files define.

internal fun jsonify_ProjectIdentifier(__value: ProjectIdentifier, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) =
    __value.jsonify_ProjectIdentifier(__builder, __registry)

/**
 * Kotlin cannot call a function that has no receiver using receiver syntax, so the call inside
 * cannot resolve to this three-argument function and does not recurse. The same holds for every
 * argument-form adapter below.
 */
internal fun jsonify_PackageRepositoryIdentifier(__value: PackageRepositoryIdentifier, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) =
    __value.jsonify_PackageRepositoryIdentifier(__builder, __registry)

/**
 * Nothing is written here; whatever the called function writes goes straight into the caller's
 * builder. Wrapping a value in an extra object or field would change the JSON that readers of this
 * type get.
 */
internal fun jsonify_RetentionPolicyParams(__value: RetentionPolicyParams, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) =
    __value.jsonify_RetentionPolicyParams(__builder, __registry)

/**
 * This writes one connection, while parse_List_PackageRepositoryConnection below reads a whole
 * list of them. The two are not inverses of each other.
 */
internal fun jsonify_PackageRepositoryConnection(__value: PackageRepositoryConnection, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) =
    __value.jsonify_PackageRepositoryConnection(__builder, __registry)

internal fun jsonify_ES_PackageRepositorySettings(__value: ES_PackageRepositorySettings, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) =
    __value.jsonify_ES_PackageRepositorySettings(__builder, __registry)

/**
 * BatchInfo comes from runtime.batch rather than the packages API. It is handled the same way: the
 * builder and registry are passed on as given.
 */
internal fun jsonify_BatchInfo(__value: BatchInfo, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) =
    __value.jsonify_BatchInfo(__builder, __registry)

internal fun jsonify_UpdatePackageRepositoryAccessIn(__value: UpdatePackageRepositoryAccessIn, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) =
    __value.jsonify_UpdatePackageRepositoryAccessIn(__builder, __registry)

internal fun jsonify_PublishingSource(__value: PublishingSource, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) =
    __value.jsonify_PublishingSource(__builder, __registry)

internal fun jsonify_PackagesFilters(__value: PackagesFilters, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) =
    __value.jsonify_PackagesFilters(__builder, __registry)

/**
 * This adapter and the next two take a JsonValueBuilderContext instead of a JsonBuilderContext.
 * The context type must match the parameter of the receiver-form function. Changing the type on
 * one side without the other stops the call from compiling.
 */
internal fun jsonify_PackageRepositoryMode(__value: PackageRepositoryMode, __builder: JsonValueBuilderContext, __registry: ExtendableSerializationRegistry) =
    __value.jsonify_PackageRepositoryMode(__builder, __registry)

internal fun jsonify_PackagesSortColumn(__value: PackagesSortColumn, __builder: JsonValueBuilderContext, __registry: ExtendableSerializationRegistry) =
    __value.jsonify_PackagesSortColumn(__builder, __registry)

/**
 * ColumnSortOrder comes from runtime.x rather than the packages API. It shares the value-context
 * form with PackagesSortColumn just above.
 */
internal fun jsonify_ColumnSortOrder(__value: ColumnSortOrder, __builder: JsonValueBuilderContext, __registry: ExtendableSerializationRegistry) =
    __value.jsonify_ColumnSortOrder(__builder, __registry)

/**
 * Each nested event type of PackagesRepositoryClientEvent gets its own adapter, named after its
 * simple name only. Two nested types with the same simple name under different parents would give
 * clashing top-level names here.
 */
internal fun jsonify_DiskUsageChange(__value: PackagesRepositoryClientEvent.DiskUsageChange, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) =
    __value.jsonify_DiskUsageChange(__builder, __registry)

internal fun jsonify_DiskUsageSync(__value: PackagesRepositoryClientEvent.DiskUsageSync, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) =
    __value.jsonify_DiskUsageSync(__builder, __registry)

internal fun jsonify_FileDelete(__value: PackagesRepositoryClientEvent.FileDelete, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) =
    __value.jsonify_FileDelete(__builder, __registry)

/**
 * FileUpload is both imported and written out in full in this signature. Both refer to the same
 * nested event type, so the adapter has a single overload.
 */
internal fun jsonify_FileUpload(__value: PackagesRepositoryClientEvent.FileUpload, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) =
    __value.jsonify_FileUpload(__builder, __registry)

internal fun jsonify_GoToEverythingProjectPackageData(__value: GoToEverythingProjectPackageData, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) =
    __value.jsonify_GoToEverythingProjectPackageData(__builder, __registry)

internal fun jsonify_GoToEverythingProjectPackageRepositoryData(__value: GoToEverythingProjectPackageRepositoryData, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) =
    __value.jsonify_GoToEverythingProjectPackageRepositoryData(__builder, __registry)

internal fun jsonify_M2PackageCreatedDetails(__value: M2PackageCreatedDetails, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) =
    __value.jsonify_M2PackageCreatedDetails(__builder, __registry)

internal fun jsonify_M2PackageDeletedDetails(__value: M2PackageDeletedDetails, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) =
    __value.jsonify_M2PackageDeletedDetails(__builder, __registry)

internal fun jsonify_PackageDelete(__value: PackagesRepositoryClientEvent.PackageDelete, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) =
    __value.jsonify_PackageDelete(__builder, __registry)

/**
 * A PackageNotification written here is read back by parse_PackageNotification. References to one
 * are read by the two Ref adapters further down.
 */
internal fun jsonify_PackageNotification(__value: PackageNotification, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) =
    __value.jsonify_PackageNotification(__builder, __registry)

internal fun jsonify_PackagePinChanged(__value: PackagesRepositoryClientEvent.PackagePinChanged, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) =
    __value.jsonify_PackagePinChanged(__builder, __registry)

/**
 * This writes a single reference, while parse_List_PackageRepositoryRef reads a list of them. A
 * caller that writes lists has to loop over this adapter itself.
 */
internal fun jsonify_PackageRepositoryRef(__value: PackageRepositoryRef, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) =
    __value.jsonify_PackageRepositoryRef(__builder, __registry)

internal fun jsonify_PackageUpload(__value: PackagesRepositoryClientEvent.PackageUpload, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) =
    __value.jsonify_PackageUpload(__builder, __registry)

internal fun jsonify_ProjectPackageRepositoryConnectionsRecord(__value: ProjectPackageRepositoryConnectionsRecord, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) =
    __value.jsonify_ProjectPackageRepositoryConnectionsRecord(__builder, __registry)

internal fun jsonify_ProjectPackagesRecord(__value: ProjectPackagesRecord, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) =
    __value.jsonify_ProjectPackagesRecord(__builder, __registry)

/**
 * This is the nested PublishingState event, not PackagesPublishingState. That separate type is
 * read by parse_PackagesPublishingState, and the two names must not be swapped.
 */
internal fun jsonify_PublishingState(__value: PackagesRepositoryClientEvent.PublishingState, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) =
    __value.jsonify_PublishingState(__builder, __registry)

internal fun jsonify_SPackageRepositoryAccessWebhookEvent(__value: SPackageRepositoryAccessWebhookEvent, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) =
    __value.jsonify_SPackageRepositoryAccessWebhookEvent(__builder, __registry)

internal fun jsonify_SPackageRepositoryWebhookEvent(__value: SPackageRepositoryWebhookEvent, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) =
    __value.jsonify_SPackageRepositoryWebhookEvent(__builder, __registry)

internal fun jsonify_UnfurlDetailsPackageDetails(__value: UnfurlDetailsPackageDetails, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) =
    __value.jsonify_UnfurlDetailsPackageDetails(__builder, __registry)

/**
 * This parse adapter and all those after it are suspend only because the call they make is
 * suspend, so they can run only inside a coroutine. A parse failure propagates unchanged to the
 * caller.
 */
internal suspend fun parse_Batch_PackageData(json: JsonElement, context: CallContext): Batch<PackageData> =
    json.parse_Batch_PackageData(context)

internal suspend fun parse_Batch_PackageVersionData(json: JsonElement, context: CallContext): Batch<PackageVersionData> =
    json.parse_Batch_PackageVersionData(context)

internal suspend fun parse_Batch_PackagesPublishing(json: JsonElement, context: CallContext): Batch<PackagesPublishing> =
    json.parse_Batch_PackagesPublishing(context)

internal suspend fun parse_DryCleanupResults(json: JsonElement, context: CallContext): DryCleanupResults =
    json.parse_DryCleanupResults(context)

/**
 * Returns exactly the list the called function builds. No copy is made, and no sorting or
 * deduplication is applied here.
 */
internal suspend fun parse_List_PackageRepositoryConnection(json: JsonElement, context: CallContext): List<PackageRepositoryConnection> =
    json.parse_List_PackageRepositoryConnection(context)

internal suspend fun parse_List_PackageRepositoryRef(json: JsonElement, context: CallContext): List<PackageRepositoryRef> =
    json.parse_List_PackageRepositoryRef(context)

internal suspend fun parse_List_PackageType(json: JsonElement, context: CallContext): List<PackageType> =
    json.parse_List_PackageType(context)

/**
 * This reads references to repositories, not the repositories themselves.
 * parse_ProjectPackageRepository reads one full repository instead.
 */
internal suspend fun parse_List_Ref_ProjectPackageRepository(json: JsonElement, context: CallContext): List<Ref<ProjectPackageRepository>> =
    json.parse_List_Ref_ProjectPackageRepository(context)

/**
 * PR_Project, TD_Language, TD_MemberProfile and TD_Team come from the client API rather than the
 * packages API. They are still read through the same element-and-context form.
 */
internal suspend fun parse_PR_Project(json: JsonElement, context: CallContext): PR_Project =
    json.parse_PR_Project(context)

internal suspend fun parse_PackageMetadata(json: JsonElement, context: CallContext): PackageMetadata =
    json.parse_PackageMetadata(context)

internal suspend fun parse_PackageNotification(json: JsonElement, context: CallContext): PackageNotification =
    json.parse_PackageNotification(context)

internal suspend fun parse_PackageRepository(json: JsonElement, context: CallContext): PackageRepository =
    json.parse_PackageRepository(context)

internal suspend fun parse_PackageRepositoryStats(json: JsonElement, context: CallContext): PackageRepositoryStats =
    json.parse_PackageRepositoryStats(context)

internal suspend fun parse_PackageStats(json: JsonElement, context: CallContext): PackageStats =
    json.parse_PackageStats(context)

/**
 * The Nullable suffix marks a result type that admits null. A null from the called function is
 * passed through as is, with no default put in its place.
 */
internal suspend fun parse_PackageVersionDetailsNullable(json: JsonElement, context: CallContext): PackageVersionDetails? =
    json.parse_PackageVersionDetailsNullable(context)

internal suspend fun parse_PackageVersionRef(json: JsonElement, context: CallContext): PackageVersionRef =
    json.parse_PackageVersionRef(context)

internal suspend fun parse_PackagesExecutionResult(json: JsonElement, context: CallContext): PackagesExecutionResult =
    json.parse_PackagesExecutionResult(context)

internal suspend fun parse_PackagesPublishingState(json: JsonElement, context: CallContext): PackagesPublishingState =
    json.parse_PackagesPublishingState(context)

/**
 * This reads the event type as a whole, while writing goes through one adapter per nested type,
 * such as jsonify_FileUpload. Which nested type comes back is decided by the function called.
 */
internal suspend fun parse_PackagesRepositoryClientEvent(json: JsonElement, context: CallContext): PackagesRepositoryClientEvent =
    json.parse_PackagesRepositoryClientEvent(context)

internal suspend fun parse_ProjectPackageRepository(json: JsonElement, context: CallContext): ProjectPackageRepository =
    json.parse_ProjectPackageRepository(context)

/**
 * This returns Ref<PackageNotification>?, while parse_Ref_PackageNotification returns a non-null
 * Ref. The caller must pick the adapter whose result type fits the field being read.
 */
internal suspend fun parse_RefNullable_PackageNotification(json: JsonElement, context: CallContext): Ref<PackageNotification>? =
    json.parse_RefNullable_PackageNotification(context)

internal suspend fun parse_RefNullable_ProjectPackageRepository(json: JsonElement, context: CallContext): Ref<ProjectPackageRepository>? =
    json.parse_RefNullable_ProjectPackageRepository(context)

internal suspend fun parse_Ref_PackageNotification(json: JsonElement, context: CallContext): Ref<PackageNotification> =
    json.parse_Ref_PackageNotification(context)

internal suspend fun parse_Ref_ProjectPackageRepository(json: JsonElement, context: CallContext): Ref<ProjectPackageRepository> =
    json.parse_Ref_ProjectPackageRepository(context)

internal suspend fun parse_TD_Language(json: JsonElement, context: CallContext): TD_Language =
    json.parse_TD_Language(context)

internal suspend fun parse_TD_MemberProfile(json: JsonElement, context: CallContext): TD_MemberProfile =
    json.parse_TD_MemberProfile(context)

internal suspend fun parse_TD_Team(json: JsonElement, context: CallContext): TD_Team =
    json.parse_TD_Team(context)

internal suspend fun parse_VulnerabilityResponse(json: JsonElement, context: CallContext): VulnerabilityResponse =
    json.parse_VulnerabilityResponse(context)
/**
 * This reads the same type that jsonify_PackagesSharingAccessType writes at the end of the list.
 * Only this reading side can yield null.
 */
internal suspend fun parse_PackagesSharingAccessTypeNullable(json: JsonElement, context: CallContext): PackagesSharingAccessType? =
    json.parse_PackagesSharingAccessTypeNullable(context)

/**
 * PermissionsRecipient comes from the client API, and this read admits null. A caller that needs a
 * recipient must handle the null itself.
 */
internal suspend fun parse_PermissionsRecipientNullable(json: JsonElement, context: CallContext): PermissionsRecipient? =
    json.parse_PermissionsRecipientNullable(context)

/**
 * This goes the other way from the adapters above. It is called on the value as receiver and
 * passes the value as the first of three arguments to the function of the same name. A
 * three-argument call cannot match this two-parameter extension, so it does not call itself.
 */
internal fun PackagesAccessRecipient.jsonify_PackagesAccessRecipient(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) =
    jsonify_PackagesAccessRecipient(this, __builder, __registry)

/**
 * This writer takes only a non-null PackagesSharingAccessType, so a null read back by
 * parse_PackagesSharingAccessTypeNullable must be dealt with before it can be written again.
 */
internal fun PackagesSharingAccessType.jsonify_PackagesSharingAccessType(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) =
    jsonify_PackagesSharingAccessType(this, __builder, __registry)
