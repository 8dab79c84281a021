/*
 * Converts the planning import, move-draft and initial board-state types to and from JSON. The
 * policy types are written as a className alone, since none of their variants has fields. The
 * record types are flat objects in which required keys are always written and nullable ones left
 * out; references are written as selector() values and read back by the matching parse_Ref_
 * function, and lists are read through mapCatchWarning with this file's logger. A type's jsonify
 * and parse functions must agree on key names, because the parsers look keys up by exact name and
 * a missing required key makes its !! throw.
 */
@file:JvmName("ParserFunctionsKt")
@file:JvmMultifileClass

package circlet.planning.api.impl

import circlet.planning.ImportExistsPolicy
import circlet.planning.ImportIssue
import circlet.planning.ImportMissingPolicy
import circlet.planning.InitialIssueBoardState
import circlet.planning.MessageIssueRecord
import circlet.planning.MoveIssueDraft
import circlet.platform.api.CallContext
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
import circlet.client.api.impl.parse_Ref_TD_MemberProfile

// Functions that convert JSON into and out of the API model types:
// objects are read by field name, enums by constant name, refs through the registry and
// polymorphic types by their "className".
private val log: KLogger = KLoggers.logger()

/**
 * No policy variant carries data, so the whole output is the class name: {"className":"Skip"} for
 * ImportExistsPolicy.Skip and {"className":"Update"} for Update. An anonymous subclass has no
 * simple name, and the !! would then throw.
 */
internal fun jsonify_ImportExistsPolicy(value: ImportExistsPolicy, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // The runtime class name tells the reader which variant it is
    __builder.put("className", value::class.simpleName!!)
    // Both branches write nothing; each variant is handled only so that className is the complete
    // encoding.
    when (value) {
        is ImportExistsPolicy.Skip -> Unit
        is ImportExistsPolicy.Update -> Unit
    }
}

/**
 * summary, status and externalId are always written, while description, assignee, externalName and
 * externalUrl are left out when null. This matches parse_ImportIssue, which reads the first three
 * with !! and the rest with ?.let.
 */
internal fun jsonify_ImportIssue(value: ImportIssue, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // The fields are plain strings, not references, so no selector() call is needed.
    __builder.putValue("summary") { this.value(value.summary) }
    value.description?.let { __v -> __builder.putValue("description") { this.value(__v) } }
    __builder.putValue("status") { this.value(value.status) }
    value.assignee?.let { __v -> __builder.putValue("assignee") { this.value(__v) } }
    __builder.putValue("externalId") { this.value(value.externalId) }
    value.externalName?.let { __v -> __builder.putValue("externalName") { this.value(__v) } }
    value.externalUrl?.let { __v -> __builder.putValue("externalUrl") { this.value(__v) } }
}

/**
 * Same shape as the exists policy. ReplaceWithDefault becomes {"className":"ReplaceWithDefault"},
 * and Skip becomes {"className":"Skip"}.
 */
internal fun jsonify_ImportMissingPolicy(value: ImportMissingPolicy, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // The runtime class name tells the reader which variant it is
    __builder.put("className", value::class.simpleName!!)
    // Neither variant writes fields beyond its class name.
    when (value) {
        is ImportMissingPolicy.Skip -> Unit
        is ImportMissingPolicy.ReplaceWithDefault -> Unit
    }
}

/**
 * board, sprint, boardSettings and issueFieldVisibility are single optional references. The three
 * lists are always written, as [] when empty, because parse_InitialIssueBoardState reads them with
 * !!.
 */
internal fun jsonify_InitialIssueBoardState(value: InitialIssueBoardState, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    value.board?.let { __v -> __builder.putValue("board") { this.value(__v.selector()) } }
    value.sprint?.let { __v -> __builder.putValue("sprint") { this.value(__v.selector()) } }
    // Each swimlane entry is written as its selector(); parse_InitialIssueBoardState rebuilds the
    // list with parse_Ref_IssueInSwimlaneRecord.
    __builder.putValue("issuesInSwimlanes") { this.array { value.issuesInSwimlanes.forEach { __it -> pushValue { this.value(__it.selector()) } } } }
    __builder.putValue("issueContents") { this.array { value.issueContents.forEach { __it -> pushValue { this.value(__it.selector()) } } } }
    __builder.putValue("issueCFs") { this.array { value.issueCFs.forEach { __it -> pushValue { this.value(__it.selector()) } } } }
    value.boardSettings?.let { __v -> __builder.putValue("boardSettings") { this.value(__v.selector()) } }
    value.issueFieldVisibility?.let { __v -> __builder.putValue("issueFieldVisibility") { this.value(__v.selector()) } }
}

/**
 * Writes a bare JSON array rather than an object, each element a full ImportIssue object from
 * jsonify_ImportIssue. An empty list gives [].
 */
internal fun jsonify_List_ImportIssue(value: List<ImportIssue>, __builder: JsonValueBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.array { value.forEach { __it -> pushValue { this.value { jsonify_ImportIssue(__it, this, __registry) } } } }
}

/**
 * externalIssues is the only optional list. Null leaves the key out while an empty list writes [],
 * and parse_MessageIssueRecord keeps that difference by giving null and an empty list
 * respectively.
 */
internal fun jsonify_MessageIssueRecord(value: MessageIssueRecord, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("id") { this.value(value.id) }
    // issues is required, so it is written even when empty.
    __builder.putValue("issues") { this.array { value.issues.forEach { __it -> pushValue { this.value(__it.selector()) } } } }
    value.externalIssues?.let { __v -> __builder.putValue("externalIssues") { this.array { __v.forEach { __it -> pushValue { this.value(__it.selector()) } } } } }
    __builder.putValue("arenaId") { this.value(value.arenaId) }
}

/**
 * status, tags and customFieldValues are always written; assignee is left out when null.
 */
internal fun jsonify_MoveIssueDraft(value: MoveIssueDraft, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("status") { this.value(value.status.selector()) }
    value.assignee?.let { __v -> __builder.putValue("assignee") { this.value(__v.selector()) } }
    __builder.putValue("tags") { this.array { value.tags.forEach { __it -> pushValue { this.value(__it.selector()) } } } }
    // Custom field values are nested objects from jsonify_CustomFieldValue rather than selectors,
    // and parse_MoveIssueDraft reads them back with parse_CustomFieldValue.
    __builder.putValue("customFieldValues") { this.array { value.customFieldValues.forEach { __it -> pushValue { this.value { jsonify_CustomFieldValue(__it, this, __registry) } } } } }
}

/**
 * A missing summary, status or externalId makes its !! throw NullPointerException, so no
 * ImportIssue is built with a gap. The four optional keys become null when absent.
 */
internal suspend fun parse_ImportIssue(json: JsonElement, context: CallContext): ImportIssue =
    ImportIssue(
            summary = json.asObject()["summary"]!!.asValue().stringValue(),
            description = json.asObject()["description"]?.let { it.asValue().stringValue() },
            status = json.asObject()["status"]!!.asValue().stringValue(),
            assignee = json.asObject()["assignee"]?.let { it.asValue().stringValue() },
            externalId = json.asObject()["externalId"]!!.asValue().stringValue(),
            externalName = json.asObject()["externalName"]?.let { it.asValue().stringValue() },
            externalUrl = json.asObject()["externalUrl"]?.let { it.asValue().stringValue() },
        )

/**
 * Each reference list is read element by element through mapCatchWarning with this file's logger.
 * Its key must exist even when the array is empty, or the !! throws.
 */
internal suspend fun parse_InitialIssueBoardState(json: JsonElement, context: CallContext): InitialIssueBoardState =
    InitialIssueBoardState(
            board = json.asObject()["board"]?.let { parse_Ref_BoardRecord(it, context) },
            sprint = json.asObject()["sprint"]?.let { parse_Ref_SprintRecord(it, context) },
            issuesInSwimlanes = json.asObject()["issuesInSwimlanes"]!!.asArray().mapCatchWarning(log) { parse_Ref_IssueInSwimlaneRecord(it, context) },
            issueContents = json.asObject()["issueContents"]!!.asArray().mapCatchWarning(log) { parse_Ref_IssueContent(it, context) },
            issueCFs = json.asObject()["issueCFs"]!!.asArray().mapCatchWarning(log) { parse_Ref_CustomFieldsRecord(it, context) },
            boardSettings = json.asObject()["boardSettings"]?.let { parse_Ref_BoardsSettingsRecord(it, context) },
            issueFieldVisibility = json.asObject()["issueFieldVisibility"]?.let { parse_Ref_TrackerIssueFieldVisibility(it, context) },
        )

/**
 * issues must be present. externalIssues may be absent, giving null, or present as an array,
 * giving a list that may be empty.
 */
internal suspend fun parse_MessageIssueRecord(json: JsonElement, context: CallContext): MessageIssueRecord =
    MessageIssueRecord(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            issues = json.asObject()["issues"]!!.asArray().mapCatchWarning(log) { parse_Ref_Issue(it, context) },
            externalIssues = json.asObject()["externalIssues"]?.let { it.asArray().mapCatchWarning(log) { parse_Ref_ExternalIssue(it, context) } },
            arenaId = json.asObject()["arenaId"]!!.asValue().stringValue(),
        )

/**
 * status is required and read as a reference. Example: an object with status, "tags":[] and
 * "customFieldValues":[] but no assignee yields a MoveIssueDraft with assignee null and two empty
 * lists.
 */
internal suspend fun parse_MoveIssueDraft(json: JsonElement, context: CallContext): MoveIssueDraft =
    MoveIssueDraft(
            status = parse_Ref_IssueStatus(json.asObject()["status"]!!, context),
            assignee = json.asObject()["assignee"]?.let { parse_Ref_TD_MemberProfile(it, context) },
            tags = json.asObject()["tags"]!!.asArray().mapCatchWarning(log) { parse_Ref_PlanningTag(it, context) },
            customFieldValues = json.asObject()["customFieldValues"]!!.asArray().mapCatchWarning(log) { parse_CustomFieldValue(it, context) },
        )
