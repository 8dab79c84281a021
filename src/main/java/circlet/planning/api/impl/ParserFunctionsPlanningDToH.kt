/*
 * Converts the external issue tracker, external issue, deleted-timer event and pre-install result
 * types of the planning package to and from JSON, with one jsonify_ writer and one suspend parse_
 * reader per type. Writers leave nullable fields out, write refs as selector() and write dates as
 * epoch milliseconds. Readers require non-null fields through !!, map missing optional keys to
 * null and rebuild refs through context.registry.deserializeRef. EitPreInstallResult is the only
 * polymorphic type here: its writer tags the output with the variant's simple class name, and its
 * reader switches on that tag, so the tag strings and the class names must stay in step. The file
 * shares the ParserFunctionsKt JVM facade class with any file that declares that name.
 */
@file:JvmName("ParserFunctionsKt")
@file:JvmMultifileClass

package circlet.planning.api.impl

import circlet.client.api.planning.TimeTrackingSubjectType
import circlet.planning.DeletedTimer2NotificationEvent
import circlet.planning.DeletedTimerNotificationEvent
import circlet.planning.DurationTextFormat
import circlet.planning.EitPreInstallResult
import circlet.planning.EitProjectsForSpaceProject
import circlet.planning.ExternalIssue
import circlet.planning.ExternalIssueCodeReviews
import circlet.planning.ExternalIssueDataIn
import circlet.planning.ExternalIssueEventQueueItemsBatch
import circlet.planning.ExternalIssueField
import circlet.planning.ExternalIssueStatusIn
import circlet.planning.ExternalIssueTrackerProject
import circlet.planning.ExternalIssueTrackerProjectApi
import circlet.planning.ExternalIssueTrackerProjectIn
import circlet.planning.ExternalIssueTrackerProjectInternal
import circlet.planning.ExternalIssueTrackerProjectLink
import circlet.planning.GoToEverythingIssueDetails
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import circlet.platform.api.aDateTime
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import circlet.platform.api.serialization.mapCatchWarning
import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.JsonValueBuilderContext
import runtime.json.asArray
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.boolValue
import runtime.json.doubleValue
import runtime.json.fieldNames
import runtime.json.get
import runtime.json.intValue
import runtime.json.longValue
import runtime.json.stringValue
import circlet.client.api.impl.jsonify_ProjectKey
import circlet.client.api.impl.jsonify_WellKnownExternalIssueTracker
import circlet.client.api.impl.parse_ProjectKey
import circlet.client.api.impl.parse_Ref_ES_App
import circlet.client.api.impl.parse_Ref_PR_Project
import circlet.client.api.impl.parse_WellKnownExternalIssueTracker

// Functions that convert JSON into and out of the API model types:
// objects are read by field name, enums by constant name, refs through the registry and
// polymorphic types by their "className".
private val log: KLogger = KLoggers.logger()

/**
 * Writes the variant's fields without a "className" tag, so parse_EitPreInstallResult would fail
 * on this output with "Class name is not found". parse_AlreadyInstalled reads it back directly.
 */
internal fun jsonify_AlreadyInstalled(value: EitPreInstallResult.AlreadyInstalled, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // Only the app ref's selector() is stored; parse_Ref_ES_App turns it back into a ref.
    __builder.putValue("alreadyInstalledApp") { this.value(value.alreadyInstalledApp.selector()) }
}

/**
 * This type and DeletedTimerNotificationEvent produce the same JSON layout. subjectType goes out
 * as the enum constant name and comes back through parse_TimeTrackingSubjectType.
 */
internal fun jsonify_DeletedTimer2NotificationEvent(value: DeletedTimer2NotificationEvent, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("subjectType") { this.value(value.subjectType.name) }
    __builder.putValue("key") { this.value(value.key) }
    // Both key and id are required strings on the read side, so they are always written.
    __builder.putValue("id") { this.value(value.id) }
}

internal fun jsonify_DeletedTimerNotificationEvent(value: DeletedTimerNotificationEvent, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("subjectType") { this.value(value.subjectType.name) }
    __builder.putValue("key") { this.value(value.key) }
    __builder.putValue("id") { this.value(value.id) }
}

/**
 * Takes a JsonValueBuilderContext rather than an object builder, so the constant's name is the
 * whole JSON value and not a field. parse_DurationTextFormat reverses this with valueOf.
 */
internal fun jsonify_DurationTextFormat(value: DurationTextFormat, __builder: JsonValueBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.value(value.name)
}

/**
 * simpleName!! throws if the runtime class has no simple name, as with an anonymous subclass. For
 * MarketplaceDisabled, nothing follows the tag.
 */
internal fun jsonify_EitPreInstallResult(value: EitPreInstallResult, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // The runtime class name tells the reader which variant it is
    __builder.put("className", value::class.simpleName!!)
    // Each branch repeats the body of the matching standalone writer below
    // (jsonify_InstalledSilently, jsonify_AlreadyInstalled, jsonify_RequiresParameterReview), so a
    // field added to a variant has to be written in both places.
    when (value) {
        is EitPreInstallResult.InstalledSilently -> {
                __builder.putValue("installedApp") { this.value(value.installedApp.selector()) }
        }
        is EitPreInstallResult.MarketplaceDisabled -> Unit
        is EitPreInstallResult.AlreadyInstalled -> {
                __builder.putValue("alreadyInstalledApp") { this.value(value.alreadyInstalledApp.selector()) }
        }
        is EitPreInstallResult.RequiresParameterReview -> {
                // marketplaceAppId and endpointUrl are this variant's only optional fields: they
                // are omitted when null and read back as null. The six keys after them are
                // required.
                value.marketplaceAppId?.let { __v -> __builder.putValue("marketplaceAppId") { this.value(__v) } }
                __builder.putValue("appName") { this.value(value.appName) }
                value.endpointUrl?.let { __v -> __builder.putValue("endpointUrl") { this.value(__v) } }
                __builder.putValue("trackerName") { this.value(value.trackerName) }
                __builder.putValue("trackerHost") { this.value(value.trackerHost) }
                __builder.putValue("canCreateIssues") { this.value(value.canCreateIssues) }
                // state is written as a plain value and read back with stringValue.
                __builder.putValue("state") { this.value(value.state) }
                __builder.putValue("appIconUrl") { this.value(value.appIconUrl) }
        }
    }
}

/**
 * The tracker projects are refs, written as selectors and resolved by
 * parse_Ref_ExternalIssueTrackerProject. id and arenaId are required strings.
 */
internal fun jsonify_EitProjectsForSpaceProject(value: EitProjectsForSpaceProject, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("id") { this.value(value.id) }
    __builder.putValue("externalIssueTrackerProjects") { this.array { value.externalIssueTrackerProjects.forEach { __it -> pushValue { this.value(__it.selector()) } } } }
    __builder.putValue("arenaId") { this.value(value.arenaId) }
}

/**
 * marketplaceAppId, status, summary and fields are omitted when null; every other key is required
 * by parse_ExternalIssue.
 */
internal fun jsonify_ExternalIssue(value: ExternalIssue, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("id") { this.value(value.id) }
    __builder.putValue("archived") { this.value(value.archived) }
    __builder.putValue("issueId") { this.value(value.issueId) }
    __builder.putValue("issuePrefix") { this.value(value.issuePrefix) }
    __builder.putValue("externalTrackerProject") { this.value(value.externalTrackerProject) }
    value.marketplaceAppId?.let { __v -> __builder.putValue("marketplaceAppId") { this.value(__v) } }
    __builder.putValue("url") { this.value(value.url) }
    // Here status is an IssueStatus ref written as selector(), while ExternalIssueDataIn.status
    // below is a plain string.
    value.status?.let { __v -> __builder.putValue("status") { this.value(__v.selector()) } }
    value.summary?.let { __v -> __builder.putValue("summary") { this.value(__v) } }
    // An empty list still writes an empty array, which reads back as an empty list, whereas a null
    // list drops the key and reads back as null.
    value.fields?.let { __v -> __builder.putValue("fields") { this.array { __v.forEach { __it -> pushValue { this.value { jsonify_ExternalIssueField(__it, this, __registry) } } } } } }
    __builder.putValue("arenaId") { this.value(value.arenaId) }
}

internal fun jsonify_ExternalIssueCodeReviews(value: ExternalIssueCodeReviews, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("id") { this.value(value.id) }
    __builder.putValue("externalTrackerProject") { this.value(value.externalTrackerProject) }
    // The ids are written as plain values, and parse_ExternalIssueCodeReviews reads each one back
    // with stringValue.
    __builder.putValue("codeReviewIds") { this.array { value.codeReviewIds.forEach { __it -> pushValue { this.value(__it) } } } }
}

internal fun jsonify_ExternalIssueDataIn(value: ExternalIssueDataIn, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("issueId") { this.value(value.issueId) }
    __builder.putValue("url") { this.value(value.url) }
    // status is optional free text here, not a ref, and the reader takes it with stringValue.
    value.status?.let { __v -> __builder.putValue("status") { this.value(__v) } }
    value.summary?.let { __v -> __builder.putValue("summary") { this.value(__v) } }
    value.fields?.let { __v -> __builder.putValue("fields") { this.array { __v.forEach { __it -> pushValue { this.value { jsonify_ExternalIssueField(__it, this, __registry) } } } } } }
    // createRequestId is optional and appears only when set.
    value.createRequestId?.let { __v -> __builder.putValue("createRequestId") { this.value(__v) } }
}

internal fun jsonify_ExternalIssueEventQueueItemsBatch(value: ExternalIssueEventQueueItemsBatch, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // Items are nested objects written by jsonify_ExternalIssueEventQueueItem and parsed back by
    // parse_ExternalIssueEventQueueItem.
    __builder.putValue("items") { this.array { value.items.forEach { __it -> pushValue { this.value { jsonify_ExternalIssueEventQueueItem(__it, this, __registry) } } } } }
    // nextEtag is written as a number and read back with longValue, so 42 comes back as 42L.
    __builder.putValue("nextEtag") { this.value(value.nextEtag) }
    __builder.putValue("hasMore") { this.value(value.hasMore) }
}

internal fun jsonify_ExternalIssueField(value: ExternalIssueField, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("name") { this.value(value.name) }
    // The field's own value is omitted when null, so an entry can carry just a name.
    value.value?.let { __v -> __builder.putValue("value") { this.value(__v) } }
}

internal fun jsonify_ExternalIssueStatusIn(value: ExternalIssueStatusIn, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("name") { this.value(value.name) }
    // oldName is optional; without it only "name" is written.
    value.oldName?.let { __v -> __builder.putValue("oldName") { this.value(__v) } }
}

internal fun jsonify_ExternalIssueTrackerProject(value: ExternalIssueTrackerProject, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("id") { this.value(value.id) }
    __builder.putValue("appId") { this.value(value.appId) }
    __builder.putValue("name") { this.value(value.name) }
    __builder.putValue("issuePrefix") { this.value(value.issuePrefix) }
    __builder.putValue("linkReplacement") { this.value(value.linkReplacement) }
    value.issueListUrl?.let { __v -> __builder.putValue("issueListUrl") { this.value(__v) } }
    // The tracker kind is delegated to jsonify_WellKnownExternalIssueTracker and left out when
    // null.
    value.wellKnownTracker?.let { __v -> __builder.putValue("wellKnownTracker") { this.value { jsonify_WellKnownExternalIssueTracker(__v, this, __registry) } } }
    __builder.putValue("archived") { this.value(value.archived) }
    __builder.putValue("arenaId") { this.value(value.arenaId) }
}

/**
 * Unlike the tracker-project refs elsewhere, the project links are embedded as whole objects
 * through jsonify_ExternalIssueTrackerProjectLink.
 */
internal fun jsonify_ExternalIssueTrackerProjectApi(value: ExternalIssueTrackerProjectApi, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("id") { this.value(value.id) }
    __builder.putValue("name") { this.value(value.name) }
    __builder.putValue("issuePrefix") { this.value(value.issuePrefix) }
    __builder.putValue("linkReplacement") { this.value(value.linkReplacement) }
    value.issueListUrl?.let { __v -> __builder.putValue("issueListUrl") { this.value(__v) } }
    __builder.putValue("spaceProjectLinks") { this.array { value.spaceProjectLinks.forEach { __it -> pushValue { this.value { jsonify_ExternalIssueTrackerProjectLink(__it, this, __registry) } } } } }
}

/**
 * The input form has no id, arenaId or archived flag; only issueListUrl is optional.
 */
internal fun jsonify_ExternalIssueTrackerProjectIn(value: ExternalIssueTrackerProjectIn, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("name") { this.value(value.name) }
    __builder.putValue("issuePrefix") { this.value(value.issuePrefix) }
    __builder.putValue("linkReplacement") { this.value(value.linkReplacement) }
    value.issueListUrl?.let { __v -> __builder.putValue("issueListUrl") { this.value(__v) } }
}

/**
 * Writes nothing. parse_ExternalIssueTrackerProjectInternal ignores its input, so a list of these
 * reads back as one empty object for each array element.
 */
internal fun jsonify_ExternalIssueTrackerProjectInternal(value: ExternalIssueTrackerProjectInternal, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {

}

internal fun jsonify_ExternalIssueTrackerProjectLink(value: ExternalIssueTrackerProjectLink, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("spaceProject") { this.value(value.spaceProject.selector()) }
    // The target status is an optional IssueStatus ref, written as selector() and resolved by
    // parse_Ref_IssueStatus.
    value.targetStatusForMergeRequestMerge?.let { __v -> __builder.putValue("targetStatusForMergeRequestMerge") { this.value(__v.selector()) } }
    // The timestamp is stored as epoch milliseconds; the reader wraps longValue() in aDateTime, so
    // 1000 comes back as aDateTime(1000).
    __builder.putValue("linkedAt") { this.value(value.linkedAt.epochMillis) }
}

/**
 * All three fields are required: projectKey as a nested object, issueRef and statusRef as
 * selectors.
 */
internal fun jsonify_GoToEverythingIssueDetails(value: GoToEverythingIssueDetails, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("projectKey") { this.value { jsonify_ProjectKey(value.projectKey, this, __registry) } }
    __builder.putValue("issueRef") { this.value(value.issueRef.selector()) }
    __builder.putValue("statusRef") { this.value(value.statusRef.selector()) }
}

internal fun jsonify_InstalledSilently(value: EitPreInstallResult.InstalledSilently, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("installedApp") { this.value(value.installedApp.selector()) }
}

/**
 * Unlike the other standalone variant writers, this one writes the "className" tag, which is the
 * only content the variant has.
 */
internal fun jsonify_MarketplaceDisabled(value: EitPreInstallResult.MarketplaceDisabled, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("className", value::class.simpleName!!)
}

/**
 * No "className" tag is written; parse_RequiresParameterReview reads this output directly.
 */
internal fun jsonify_RequiresParameterReview(value: EitPreInstallResult.RequiresParameterReview, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    value.marketplaceAppId?.let { __v -> __builder.putValue("marketplaceAppId") { this.value(__v) } }
    __builder.putValue("appName") { this.value(value.appName) }
    value.endpointUrl?.let { __v -> __builder.putValue("endpointUrl") { this.value(__v) } }
    __builder.putValue("trackerName") { this.value(value.trackerName) }
    __builder.putValue("trackerHost") { this.value(value.trackerHost) }
    __builder.putValue("canCreateIssues") { this.value(value.canCreateIssues) }
    __builder.putValue("state") { this.value(value.state) }
    __builder.putValue("appIconUrl") { this.value(value.appIconUrl) }
}

/**
 * Reads only alreadyInstalledApp, and any "className" key in the object is ignored.
 */
internal suspend fun parse_AlreadyInstalled(json: JsonElement, context: CallContext): EitPreInstallResult.AlreadyInstalled =
    EitPreInstallResult.AlreadyInstalled(
            alreadyInstalledApp = parse_Ref_ES_App(json.asObject()["alreadyInstalledApp"]!!, context),
        )

/**
 * subjectType, key and id are all required, so a missing key throws NullPointerException.
 */
internal suspend fun parse_DeletedTimer2NotificationEvent(json: JsonElement, context: CallContext): DeletedTimer2NotificationEvent =
    DeletedTimer2NotificationEvent(
            subjectType = parse_TimeTrackingSubjectType(json.asObject()["subjectType"]!!, context),
            key = json.asObject()["key"]!!.asValue().stringValue(),
            id = json.asObject()["id"]!!.asValue().stringValue(),
        )

internal suspend fun parse_DeletedTimerNotificationEvent(json: JsonElement, context: CallContext): DeletedTimerNotificationEvent =
    DeletedTimerNotificationEvent(
            subjectType = parse_TimeTrackingSubjectType(json.asObject()["subjectType"]!!, context),
            key = json.asObject()["key"]!!.asValue().stringValue(),
            id = json.asObject()["id"]!!.asValue().stringValue(),
        )

/**
 * valueOf matches the exact constant name and throws IllegalArgumentException for any other
 * string.
 */
internal suspend fun parse_DurationTextFormat(json: JsonElement, context: CallContext): DurationTextFormat =
    DurationTextFormat.valueOf(json.asValue().stringValue())

/**
 * A missing "className" key gives null through the safe calls, and error then throws "Class name
 * is not found". For example, {"className":"MarketplaceDisabled"} returns the object without
 * reading other keys, while {"className":"Foo"} throws "Class name Foo is not recognized".
 */
internal suspend fun parse_EitPreInstallResult(json: JsonElement, context: CallContext): EitPreInstallResult =
    when (val className = json.asObject()["className"]?.asValue()?.stringValue() ?: error("Class name is not found")) {
        "InstalledSilently" -> EitPreInstallResult.InstalledSilently(
            installedApp = parse_Ref_ES_App(json.asObject()["installedApp"]!!, context),
        )
        "MarketplaceDisabled" -> EitPreInstallResult.MarketplaceDisabled
        "AlreadyInstalled" -> EitPreInstallResult.AlreadyInstalled(
            alreadyInstalledApp = parse_Ref_ES_App(json.asObject()["alreadyInstalledApp"]!!, context),
        )
        "RequiresParameterReview" -> EitPreInstallResult.RequiresParameterReview(
            marketplaceAppId = json.asObject()["marketplaceAppId"]?.let { it.asValue().stringValue() },
            appName = json.asObject()["appName"]!!.asValue().stringValue(),
            endpointUrl = json.asObject()["endpointUrl"]?.let { it.asValue().stringValue() },
            trackerName = json.asObject()["trackerName"]!!.asValue().stringValue(),
            trackerHost = json.asObject()["trackerHost"]!!.asValue().stringValue(),
            canCreateIssues = json.asObject()["canCreateIssues"]!!.asValue().boolValue(),
            state = json.asObject()["state"]!!.asValue().stringValue(),
            appIconUrl = json.asObject()["appIconUrl"]!!.asValue().stringValue(),
        )
        else -> error("Class name $className is not recognized")
    }

/**
 * Both id strings are required, and each tracker selector goes through
 * parse_Ref_ExternalIssueTrackerProject with this file's logger.
 */
internal suspend fun parse_EitProjectsForSpaceProject(json: JsonElement, context: CallContext): EitProjectsForSpaceProject =
    EitProjectsForSpaceProject(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            externalIssueTrackerProjects = json.asObject()["externalIssueTrackerProjects"]!!.asArray().mapCatchWarning(log) { parse_Ref_ExternalIssueTrackerProject(it, context) },
            arenaId = json.asObject()["arenaId"]!!.asValue().stringValue(),
        )

/**
 * Keeps the null-versus-empty distinction for fields, and status becomes a ref through
 * parse_Ref_IssueStatus.
 */
internal suspend fun parse_ExternalIssue(json: JsonElement, context: CallContext): ExternalIssue =
    ExternalIssue(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            archived = json.asObject()["archived"]!!.asValue().boolValue(),
            issueId = json.asObject()["issueId"]!!.asValue().stringValue(),
            issuePrefix = json.asObject()["issuePrefix"]!!.asValue().stringValue(),
            externalTrackerProject = json.asObject()["externalTrackerProject"]!!.asValue().stringValue(),
            marketplaceAppId = json.asObject()["marketplaceAppId"]?.let { it.asValue().stringValue() },
            url = json.asObject()["url"]!!.asValue().stringValue(),
            status = json.asObject()["status"]?.let { parse_Ref_IssueStatus(it, context) },
            summary = json.asObject()["summary"]?.let { it.asValue().stringValue() },
            fields = json.asObject()["fields"]?.let { it.asArray().mapCatchWarning(log) { parse_ExternalIssueField(it, context) } },
            arenaId = json.asObject()["arenaId"]!!.asValue().stringValue(),
        )

/**
 * Each array element is read as a plain string value through mapCatchWarning.
 */
internal suspend fun parse_ExternalIssueCodeReviews(json: JsonElement, context: CallContext): ExternalIssueCodeReviews =
    ExternalIssueCodeReviews(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            externalTrackerProject = json.asObject()["externalTrackerProject"]!!.asValue().stringValue(),
            codeReviewIds = json.asObject()["codeReviewIds"]!!.asArray().mapCatchWarning(log) { it.asValue().stringValue() },
        )

/**
 * Mirrors jsonify_ExternalIssueDataIn: issueId and url are required, and the other four keys map
 * to null when absent.
 */
internal suspend fun parse_ExternalIssueDataIn(json: JsonElement, context: CallContext): ExternalIssueDataIn =
    ExternalIssueDataIn(
            issueId = json.asObject()["issueId"]!!.asValue().stringValue(),
            url = json.asObject()["url"]!!.asValue().stringValue(),
            status = json.asObject()["status"]?.let { it.asValue().stringValue() },
            summary = json.asObject()["summary"]?.let { it.asValue().stringValue() },
            fields = json.asObject()["fields"]?.let { it.asArray().mapCatchWarning(log) { parse_ExternalIssueField(it, context) } },
            createRequestId = json.asObject()["createRequestId"]?.let { it.asValue().stringValue() },
        )

/**
 * The items array, nextEtag and hasMore are all required; nextEtag is read as a long.
 */
internal suspend fun parse_ExternalIssueEventQueueItemsBatch(json: JsonElement, context: CallContext): ExternalIssueEventQueueItemsBatch =
    ExternalIssueEventQueueItemsBatch(
            items = json.asObject()["items"]!!.asArray().mapCatchWarning(log) { parse_ExternalIssueEventQueueItem(it, context) },
            nextEtag = json.asObject()["nextEtag"]!!.asValue().longValue(),
            hasMore = json.asObject()["hasMore"]!!.asValue().boolValue(),
        )

/**
 * A missing "value" key gives a null value, which is how the writer encodes it.
 */
internal suspend fun parse_ExternalIssueField(json: JsonElement, context: CallContext): ExternalIssueField =
    ExternalIssueField(
            name = json.asObject()["name"]!!.asValue().stringValue(),
            value = json.asObject()["value"]?.let { it.asValue().stringValue() },
        )

internal suspend fun parse_ExternalIssueStatusIn(json: JsonElement, context: CallContext): ExternalIssueStatusIn =
    ExternalIssueStatusIn(
            name = json.asObject()["name"]!!.asValue().stringValue(),
            oldName = json.asObject()["oldName"]?.let { it.asValue().stringValue() },
        )

/**
 * archived is read with boolValue, and wellKnownTracker is optional through
 * parse_WellKnownExternalIssueTracker.
 */
internal suspend fun parse_ExternalIssueTrackerProject(json: JsonElement, context: CallContext): ExternalIssueTrackerProject =
    ExternalIssueTrackerProject(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            appId = json.asObject()["appId"]!!.asValue().stringValue(),
            name = json.asObject()["name"]!!.asValue().stringValue(),
            issuePrefix = json.asObject()["issuePrefix"]!!.asValue().stringValue(),
            linkReplacement = json.asObject()["linkReplacement"]!!.asValue().stringValue(),
            issueListUrl = json.asObject()["issueListUrl"]?.let { it.asValue().stringValue() },
            wellKnownTracker = json.asObject()["wellKnownTracker"]?.let { parse_WellKnownExternalIssueTracker(it, context) },
            archived = json.asObject()["archived"]!!.asValue().boolValue(),
            arenaId = json.asObject()["arenaId"]!!.asValue().stringValue(),
        )

/**
 * The links are parsed as full objects with parse_ExternalIssueTrackerProjectLink, not as refs.
 */
internal suspend fun parse_ExternalIssueTrackerProjectApi(json: JsonElement, context: CallContext): ExternalIssueTrackerProjectApi =
    ExternalIssueTrackerProjectApi(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            name = json.asObject()["name"]!!.asValue().stringValue(),
            issuePrefix = json.asObject()["issuePrefix"]!!.asValue().stringValue(),
            linkReplacement = json.asObject()["linkReplacement"]!!.asValue().stringValue(),
            issueListUrl = json.asObject()["issueListUrl"]?.let { it.asValue().stringValue() },
            spaceProjectLinks = json.asObject()["spaceProjectLinks"]!!.asArray().mapCatchWarning(log) { parse_ExternalIssueTrackerProjectLink(it, context) },
        )

internal suspend fun parse_ExternalIssueTrackerProjectIn(json: JsonElement, context: CallContext): ExternalIssueTrackerProjectIn =
    ExternalIssueTrackerProjectIn(
            name = json.asObject()["name"]!!.asValue().stringValue(),
            issuePrefix = json.asObject()["issuePrefix"]!!.asValue().stringValue(),
            linkReplacement = json.asObject()["linkReplacement"]!!.asValue().stringValue(),
            issueListUrl = json.asObject()["issueListUrl"]?.let { it.asValue().stringValue() },
        )

/**
 * The json argument is never read, so every call builds a fresh empty instance.
 */
internal suspend fun parse_ExternalIssueTrackerProjectInternal(json: JsonElement, context: CallContext): ExternalIssueTrackerProjectInternal =
    ExternalIssueTrackerProjectInternal(

        )

/**
 * spaceProject is required through parse_Ref_PR_Project, and linkedAt is rebuilt from epoch
 * milliseconds.
 */
internal suspend fun parse_ExternalIssueTrackerProjectLink(json: JsonElement, context: CallContext): ExternalIssueTrackerProjectLink =
    ExternalIssueTrackerProjectLink(
            spaceProject = parse_Ref_PR_Project(json.asObject()["spaceProject"]!!, context),
            targetStatusForMergeRequestMerge = json.asObject()["targetStatusForMergeRequestMerge"]?.let { parse_Ref_IssueStatus(it, context) },
            linkedAt = aDateTime(json.asObject()["linkedAt"]!!.asValue().longValue()),
        )

/**
 * projectKey goes through parse_ProjectKey, and the two refs go through their registry-backed
 * parsers.
 */
internal suspend fun parse_GoToEverythingIssueDetails(json: JsonElement, context: CallContext): GoToEverythingIssueDetails =
    GoToEverythingIssueDetails(
            projectKey = parse_ProjectKey(json.asObject()["projectKey"]!!, context),
            issueRef = parse_Ref_Issue(json.asObject()["issueRef"]!!, context),
            statusRef = parse_Ref_IssueStatus(json.asObject()["statusRef"]!!, context),
        )

/**
 * Reads only installedApp and ignores any "className" tag.
 */
internal suspend fun parse_InstalledSilently(json: JsonElement, context: CallContext): EitPreInstallResult.InstalledSilently =
    EitPreInstallResult.InstalledSilently(
            installedApp = parse_Ref_ES_App(json.asObject()["installedApp"]!!, context),
        )

/**
 * Expects a top-level JSON array and parses each element as a full ExternalIssueTrackerProjectApi
 * through mapCatchWarning.
 */
internal suspend fun parse_List_ExternalIssueTrackerProjectApi(json: JsonElement, context: CallContext): List<ExternalIssueTrackerProjectApi> =
    json.asArray().mapCatchWarning(log) { parse_ExternalIssueTrackerProjectApi(it, context) }

internal suspend fun parse_List_ExternalIssueTrackerProjectInternal(json: JsonElement, context: CallContext): List<ExternalIssueTrackerProjectInternal> =
    json.asArray().mapCatchWarning(log) { parse_ExternalIssueTrackerProjectInternal(it, context) }

/**
 * Returns the MarketplaceDisabled object whatever the JSON contains.
 */
internal suspend fun parse_MarketplaceDisabled(json: JsonElement, context: CallContext): EitPreInstallResult.MarketplaceDisabled =
    EitPreInstallResult.MarketplaceDisabled

/**
 * Has the same body as parse_Ref_ExternalIssue: the element and parse_ExternalIssue go to the
 * registry's deserializeRef, and the declared result is a non-null Ref.
 */
internal suspend fun parse_RefNullable_ExternalIssue(json: JsonElement, context: CallContext): Ref<ExternalIssue> =
    context.registry.deserializeRef(json, context, ::parse_ExternalIssue)

internal suspend fun parse_Ref_ExternalIssue(json: JsonElement, context: CallContext): Ref<ExternalIssue> =
    context.registry.deserializeRef(json, context, ::parse_ExternalIssue)

/**
 * The registry receives parse_ExternalIssueTrackerProject as the parser for the referenced entity.
 */
internal suspend fun parse_Ref_ExternalIssueTrackerProject(json: JsonElement, context: CallContext): Ref<ExternalIssueTrackerProject> =
    context.registry.deserializeRef(json, context, ::parse_ExternalIssueTrackerProject)

/**
 * Uses the same field rules as the RequiresParameterReview branch of parse_EitPreInstallResult,
 * but needs no "className" tag.
 */
internal suspend fun parse_RequiresParameterReview(json: JsonElement, context: CallContext): EitPreInstallResult.RequiresParameterReview =
    EitPreInstallResult.RequiresParameterReview(
            marketplaceAppId = json.asObject()["marketplaceAppId"]?.let { it.asValue().stringValue() },
            appName = json.asObject()["appName"]!!.asValue().stringValue(),
            endpointUrl = json.asObject()["endpointUrl"]?.let { it.asValue().stringValue() },
            trackerName = json.asObject()["trackerName"]!!.asValue().stringValue(),
            trackerHost = json.asObject()["trackerHost"]!!.asValue().stringValue(),
            canCreateIssues = json.asObject()["canCreateIssues"]!!.asValue().boolValue(),
            state = json.asObject()["state"]!!.asValue().stringValue(),
            appIconUrl = json.asObject()["appIconUrl"]!!.asValue().stringValue(),
        )
