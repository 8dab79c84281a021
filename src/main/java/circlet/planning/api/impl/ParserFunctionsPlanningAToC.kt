/*
 * Serializes and parses planning model types and their lists, arrays, batches, options and refs.
 * Writers put each field under its own key: required fields unconditionally, nullable ones only
 * when non-null, nested models through their own jsonify_ function and referenced entities as the
 * value of the Ref's selector(). Readers follow the same contract: a required key read with !!
 * throws when absent, and an optional key read with ?.let becomes null. Types with variants carry
 * a "className" holding the simple class name, and the matching parse_ function switches on it,
 * calling error() when it is missing or unknown. Some hierarchies instead write the className and
 * hand the rest to the ExtendableSerializationRegistry.
 */
@file:JvmName("ParserFunctionsKt")
@file:JvmMultifileClass

package circlet.planning.api.impl

import circlet.planning.ActivityIssuesWithStats
import circlet.planning.AiContextIssue
import circlet.planning.AssigneeIssueMatrixReportAxisField
import circlet.planning.AttachmentsModification
import circlet.planning.BacklogIdentifier
import circlet.planning.BacklogType
import circlet.planning.BacklogTypeIn
import circlet.planning.BoardBacklog
import circlet.planning.BoardColumn
import circlet.planning.BoardColumns
import circlet.planning.BoardIdentifier
import circlet.planning.BoardInfo
import circlet.planning.BoardIssueField
import circlet.planning.BoardIssueInputField
import circlet.planning.BoardMemberOwners
import circlet.planning.BoardOwners
import circlet.planning.BoardRecord
import circlet.planning.BoardSprintsFilterValue
import circlet.planning.BoardTeamOwners
import circlet.planning.BoardWidgetData
import circlet.planning.BoardWidgetRecord
import circlet.planning.BoardsSettingsRecord
import circlet.planning.BuiltInIssueField
import circlet.planning.CFIssueIdentifier
import circlet.planning.CFIssueTrackerEntityType
import circlet.planning.Checklist
import circlet.planning.ChecklistBodyIn
import circlet.planning.ChecklistDocumentBody
import circlet.planning.ChecklistDocumentBodyCreateIn
import circlet.planning.ChecklistDocumentBodyEditIn
import circlet.planning.ChecklistDocumentHttpBody
import circlet.planning.ChecklistIdentifier
import circlet.planning.ChecklistSorting
import circlet.planning.ClientPlanningModification
import circlet.planning.CommitIdsInRepository
import circlet.planning.CreateExternalIssueFromChatMessageRequest
import circlet.planning.CreateExternalIssueFromCodeBrowserRequest
import circlet.planning.CreateExternalIssueFromTodoItemRequest
import circlet.planning.CreateExternalIssueProjectError
import circlet.planning.CreateExternalIssueProjectResult
import circlet.planning.CreateExternalIssueRequest
import circlet.planning.CreateIssueDefaults
import circlet.planning.CreateIssueDefaultsSetting
import circlet.planning.CreatedByIssueMatrixReportAxisField
import circlet.planning.CustomBoardIssueInputField
import circlet.planning.CustomIssueMatrixReportAxisField
import circlet.planning.CustomIssueMatrixReportFieldValue
import circlet.planning.SprintRecord
import circlet.platform.api.CallContext
import circlet.platform.api.KOption
import circlet.platform.api.Ref
import circlet.platform.api.aDate
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import circlet.platform.api.serialization.mapCatchWarning
import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import runtime.batch.Batch
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.JsonValueBuilderContext
import runtime.json.asADatePresentation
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
import circlet.client.api.impl.jsonify_TodoAnchor
import circlet.client.api.impl.parse_IssueIdentifier
import circlet.client.api.impl.parse_IssueSearchExpression
import circlet.client.api.impl.parse_ProjectIdentifier
import circlet.client.api.impl.parse_Ref_PR_Project
import circlet.client.api.impl.parse_Ref_TD_MemberProfile
import circlet.client.api.impl.parse_Ref_TD_Team
import circlet.client.api.impl.parse_TodoAnchor
import circlet.client.api.impl.jsonify_ExtendedTypeKey
import circlet.client.api.impl.parse_ExtendedTypeKey
import circlet.client.api.impl.jsonify_KDateTime
import circlet.client.api.impl.jsonify_KOption_KotlinXDate
import circlet.client.api.impl.parse_KDateTime

// Functions that convert JSON into and out of the API model types:
// objects are read by field name, enums by constant name, refs through the registry and
// polymorphic types by their "className".
private val log: KLogger = KLoggers.logger()

/**
 * Both fields are optional and skipped when null, so an AiContextIssue with neither set writes no
 * keys, and parse_AiContextIssue turns each absent key back into null.
 */
internal fun jsonify_AiContextIssue(value: AiContextIssue, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    value.project?.let { __v -> __builder.putValue("project") { this.value(__v) } }
    value.issue?.let { __v -> __builder.putValue("issue") { this.value(__v) } }
}

/**
 * Only the className is written. parse_AssigneeIssueMatrixReportAxisField ignores its input and
 * returns AssigneeIssueMatrixReportAxisField itself, so nothing else would survive a round trip.
 */
internal fun jsonify_AssigneeIssueMatrixReportAxisField(value: AssigneeIssueMatrixReportAxisField, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("className", value::class.simpleName!!)
}

/**
 * Add nests the attachment through jsonify_AttachmentIn, and Remove writes only the attachment id
 * string. parse_AttachmentsModification expects exactly these keys under the className "Add" or
 * "Remove".
 */
internal fun jsonify_AttachmentsModification(value: AttachmentsModification, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // The runtime class name tells the reader which variant it is
    __builder.put("className", value::class.simpleName!!)
    when (value) {
        is AttachmentsModification.Add -> {
                __builder.putValue("attachment") { this.value { jsonify_AttachmentIn(value.attachment, this, __registry) } }
        }
        is AttachmentsModification.Remove -> {
                __builder.putValue("attachmentId") { this.value(value.attachmentId) }
        }
    }
}

/**
 * Id writes the backlog id string, while Board nests a whole BoardIdentifier with its own
 * className. A backlog named by its board therefore looks like
 * {"className":"Board","board":{"className":"Id","id":"b1"}}.
 */
internal fun jsonify_BacklogIdentifier(value: BacklogIdentifier, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // The runtime class name tells the reader which variant it is
    __builder.put("className", value::class.simpleName!!)
    when (value) {
        is BacklogIdentifier.Id -> {
                __builder.putValue("id") { this.value(value.id) }
        }
        is BacklogIdentifier.Board -> {
                __builder.putValue("board") { this.value { jsonify_BoardIdentifier(value.board, this, __registry) } }
        }
    }
}

/**
 * Manual writes its neverUsed flag, which parse_BacklogType reads with !!, so a Manual without
 * that key fails to parse. SearchBased nests the IssueSearchExpression object.
 */
internal fun jsonify_BacklogType(value: BacklogType, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // The runtime class name tells the reader which variant it is
    __builder.put("className", value::class.simpleName!!)
    when (value) {
        is BacklogType.Manual -> {
                __builder.putValue("neverUsed") { this.value(value.neverUsed) }
        }
        is BacklogType.SearchBased -> {
                __builder.putValue("searchExpression") { this.value { jsonify_IssueSearchExpression(value.searchExpression, this, __registry) } }
        }
    }
}

/**
 * Unlike BacklogType, the Manual input variant writes nothing but its className.
 * parse_BacklogTypeIn returns BacklogTypeIn.Manual without reading any other key.
 */
internal fun jsonify_BacklogTypeIn(value: BacklogTypeIn, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // The runtime class name tells the reader which variant it is
    __builder.put("className", value::class.simpleName!!)
    when (value) {
        is BacklogTypeIn.Manual -> Unit
        is BacklogTypeIn.SearchBased -> {
                __builder.putValue("searchExpression") { this.value { jsonify_IssueSearchExpression(value.searchExpression, this, __registry) } }
        }
    }
}

/**
 * temporaryId is skipped when null, and every other field is written. board is a Ref written as
 * its selector(), and type is a nested className-tagged BacklogType object.
 */
internal fun jsonify_BoardBacklog(value: BoardBacklog, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("id") { this.value(value.id) }
    value.temporaryId?.let { __v -> __builder.putValue("temporaryId") { this.value(__v) } }
    __builder.putValue("archived") { this.value(value.archived) }
    __builder.putValue("board") { this.value(value.board.selector()) }
    __builder.putValue("type") { this.value { jsonify_BacklogType(value.type, this, __registry) } }
    __builder.putValue("arenaId") { this.value(value.arenaId) }
}

/**
 * statuses are refs, written as an array of their selector() values in list order.
 */
internal fun jsonify_BoardColumn(value: BoardColumn, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("name") { this.value(value.name) }
    __builder.putValue("statuses") { this.array { value.statuses.forEach { __it -> pushValue { this.value(__it.selector()) } } } }
}

/**
 * Each column is nested as a full object, and the columns keep their list order.
 */
internal fun jsonify_BoardColumns(value: BoardColumns, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("columns") { this.array { value.columns.forEach { __it -> pushValue { this.value { jsonify_BoardColumn(__it, this, __registry) } } } } }
}

/**
 * Only the Id variant has a branch, and parse_BoardIdentifier accepts only "Id". A board id of
 * "b1" therefore travels as {"className":"Id","id":"b1"}.
 */
internal fun jsonify_BoardIdentifier(value: BoardIdentifier, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // The runtime class name tells the reader which variant it is
    __builder.put("className", value::class.simpleName!!)
    when (value) {
        is BoardIdentifier.Id -> {
                __builder.putValue("id") { this.value(value.id) }
        }
    }
}

/**
 * owners, columns and issueFields are written unconditionally, and parse_BoardInfo reads them with
 * !!, so an object lacking any of them is rejected. description, swimlaneKey and backlog are
 * written only when non-null, with backlog as a ref selector.
 */
internal fun jsonify_BoardInfo(value: BoardInfo, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("owners") { this.value { jsonify_BoardOwners(value.owners, this, __registry) } }
    __builder.putValue("columns") { this.value { jsonify_BoardColumns(value.columns, this, __registry) } }
    value.description?.let { __v -> __builder.putValue("description") { this.value(__v) } }
    value.swimlaneKey?.let { __v -> __builder.putValue("swimlaneKey") { this.value(__v) } }
    __builder.putValue("issueFields") { this.array { value.issueFields.forEach { __it -> pushValue { this.value { jsonify_BoardIssueField(__it, this, __registry) } } } } }
    value.backlog?.let { __v -> __builder.putValue("backlog") { this.value(__v.selector()) } }
}

/**
 * BuiltIn stores its enum constant's name, so a constant X goes out as "X" and
 * parse_BuiltInIssueField maps it back with valueOf. Custom stores the custom field ref's
 * selector().
 */
internal fun jsonify_BoardIssueField(value: BoardIssueField, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // The runtime class name tells the reader which variant it is
    __builder.put("className", value::class.simpleName!!)
    when (value) {
        is BoardIssueField.BuiltIn -> {
                __builder.putValue("field") { this.value(value.field.name) }
        }
        is BoardIssueField.Custom -> {
                __builder.putValue("customField") { this.value(value.customField.selector()) }
        }
    }
}

/**
 * The className is put first. The registry is then given value::class, so it works from the
 * runtime class rather than the declared BoardIssueInputField type.
 */
internal fun jsonify_BoardIssueInputField(value: BoardIssueInputField, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("className", value::class.simpleName!!)
    __registry.serialize(value, value::class, __builder)
}

/**
 * Each member ref becomes its selector() value, in list order.
 */
internal fun jsonify_BoardMemberOwners(value: BoardMemberOwners, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("members") { this.array { value.members.forEach { __it -> pushValue { this.value(__it.selector()) } } } }
}

/**
 * Members and teams are each nested as their own object, so the owners JSON is two levels deep:
 * {"members":{"members":[...]},"teams":{"teams":[...]}}.
 */
internal fun jsonify_BoardOwners(value: BoardOwners, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("members") { this.value { jsonify_BoardMemberOwners(value.members, this, __registry) } }
    __builder.putValue("teams") { this.value { jsonify_BoardTeamOwners(value.teams, this, __registry) } }
}

/**
 * Unlike BoardBacklog, temporaryId is written unconditionally here, and parse_BoardRecord reads it
 * with !!, so it has to be present in both directions.
 */
internal fun jsonify_BoardRecord(value: BoardRecord, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("id") { this.value(value.id) }
    __builder.putValue("temporaryId") { this.value(value.temporaryId) }
    __builder.putValue("archived") { this.value(value.archived) }
    __builder.putValue("name") { this.value(value.name) }
    __builder.putValue("arenaId") { this.value(value.arenaId) }
}

/**
 * Each team ref becomes its selector() value, in list order.
 */
internal fun jsonify_BoardTeamOwners(value: BoardTeamOwners, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("teams") { this.array { value.teams.forEach { __it -> pushValue { this.value(__it.selector()) } } } }
}

/**
 * max is a single int and perColumns an int array in list order. parse_BoardWidgetData requires
 * both keys.
 */
internal fun jsonify_BoardWidgetData(value: BoardWidgetData, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("max") { this.value(value.max) }
    __builder.putValue("perColumns") { this.array { value.perColumns.forEach { __it -> pushValue { this.value(__it) } } } }
}

/**
 * data is nested only when present. from and to are optional and written as the toString() of
 * their joda property, while parse_BoardWidgetRecord reads them back through asADatePresentation
 * and aDate.
 */
internal fun jsonify_BoardWidgetRecord(value: BoardWidgetRecord, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("id") { this.value(value.id) }
    __builder.putValue("archived") { this.value(value.archived) }
    __builder.putValue("board") { this.value(value.board.selector()) }
    value.data?.let { __v -> __builder.putValue("data") { this.value { jsonify_BoardWidgetData(__v, this, __registry) } } }
    value.from?.let { __v -> __builder.putValue("from") { this.value(__v.joda.toString()) } }
    value.to?.let { __v -> __builder.putValue("to") { this.value(__v.joda.toString()) } }
    __builder.putValue("arenaId") { this.value(value.arenaId) }
}

/**
 * info is nested as a full BoardInfo object rather than a ref, so the settings record carries the
 * board's owners, columns and issue fields inline.
 */
internal fun jsonify_BoardsSettingsRecord(value: BoardsSettingsRecord, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("id") { this.value(value.id) }
    __builder.putValue("archived") { this.value(value.archived) }
    __builder.putValue("info") { this.value { jsonify_BoardInfo(value.info, this, __registry) } }
    __builder.putValue("arenaId") { this.value(value.arenaId) }
}

/**
 * Writes the same field key as the BuiltIn branch of jsonify_BoardIssueField but without a
 * className. parse_BuiltIn reads this shape without checking any className.
 */
internal fun jsonify_BuiltIn(value: BoardIssueField.BuiltIn, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("field") { this.value(value.field.name) }
}

/**
 * The issue identifier is nested as an object, and parse_CFIssueIdentifier requires it.
 */
internal fun jsonify_CFIssueIdentifier(value: CFIssueIdentifier, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("issue") { this.value { jsonify_IssueIdentifier(value.issue, this, __registry) } }
}

/**
 * The issue tracker identifier is nested as an object, and parse_CFIssueTrackerEntityType requires
 * it.
 */
internal fun jsonify_CFIssueTrackerEntityType(value: CFIssueTrackerEntityType, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("issueTracker") { this.value { jsonify_IssueTrackerIdentifier(value.issueTracker, this, __registry) } }
}

/**
 * id, archived, name, both item counts and arenaId are written unconditionally. projectId, the
 * project, issue, draft, owner, root and tag refs, description and updatedTime are skipped when
 * null, and parse_Checklist reads each of those back as null when absent.
 */
internal fun jsonify_Checklist(value: Checklist, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("id") { this.value(value.id) }
    __builder.putValue("archived") { this.value(value.archived) }
    value.projectId?.let { __v -> __builder.putValue("projectId") { this.value(__v) } }
    value.project?.let { __v -> __builder.putValue("project") { this.value(__v.selector()) } }
    value.issue?.let { __v -> __builder.putValue("issue") { this.value(__v.selector()) } }
    value.issueDraft?.let { __v -> __builder.putValue("issueDraft") { this.value(__v.selector()) } }
    value.owner?.let { __v -> __builder.putValue("owner") { this.value(__v.selector()) } }
    __builder.putValue("name") { this.value(value.name) }
    value.root?.let { __v -> __builder.putValue("root") { this.value(__v.selector()) } }
    value.rootTag?.let { __v -> __builder.putValue("rootTag") { this.value(__v.selector()) } }
    value.description?.let { __v -> __builder.putValue("description") { this.value(__v) } }
    // Both counts are plain ints and required on read, so a checklist with 2 of 5 items done
    // carries totalItemsCount 5 and doneItemsCount 2.
    __builder.putValue("totalItemsCount") { this.value(value.totalItemsCount) }
    __builder.putValue("doneItemsCount") { this.value(value.doneItemsCount) }
    // updatedTime goes through jsonify_KDateTime here and comes back through parse_KDateTime.
    value.updatedTime?.let { __v -> __builder.putValue("updatedTime") { this.value { jsonify_KDateTime(__v, this, __registry) } } }
    __builder.putValue("arenaId") { this.value(value.arenaId) }
}

/**
 * Uses the same registry hand-off as jsonify_BoardIssueInputField. On the read side,
 * parse_ChecklistBodyIn passes the whole object, className included, to registry.deserialize.
 */
internal fun jsonify_ChecklistBodyIn(value: ChecklistBodyIn, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("className", value::class.simpleName!!)
    __registry.serialize(value, value::class, __builder)
}

/**
 * Only canConvertItemsToIssues is written unconditionally. Every other field, including the two
 * counts, is nullable here and skipped when null, unlike the required counts of Checklist.
 */
internal fun jsonify_ChecklistDocumentBody(value: ChecklistDocumentBody, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    value.checklist?.let { __v -> __builder.putValue("checklist") { this.value(__v.selector()) } }
    __builder.putValue("canConvertItemsToIssues") { this.value(value.canConvertItemsToIssues) }
    value.checklistId?.let { __v -> __builder.putValue("checklistId") { this.value(__v) } }
    value.totalItemsCount?.let { __v -> __builder.putValue("totalItemsCount") { this.value(__v) } }
    value.doneItemsCount?.let { __v -> __builder.putValue("doneItemsCount") { this.value(__v) } }
    value.checklistArenaId?.let { __v -> __builder.putValue("checklistArenaId") { this.value(__v) } }
}

/**
 * bodyIn is optional; when it is null no key is written, and parse_ChecklistDocumentBodyCreateIn
 * returns a null bodyIn.
 */
internal fun jsonify_ChecklistDocumentBodyCreateIn(value: ChecklistDocumentBodyCreateIn, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    value.bodyIn?.let { __v -> __builder.putValue("bodyIn") { this.value { jsonify_ChecklistBodyIn(__v, this, __registry) } } }
}

/**
 * description, owner and tag are KOption values that are written unconditionally, so hasValue
 * false and hasValue true with no value stay distinct in the JSON. topics is itself nullable and
 * is dropped entirely when null, which is not the same JSON as a topics option with hasValue
 * false.
 */
internal fun jsonify_ChecklistDocumentBodyEditIn(value: ChecklistDocumentBodyEditIn, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("description") { this.value { jsonify_KOption_String(value.description, this, __registry) } }
    __builder.putValue("owner") { this.value { jsonify_KOption_String(value.owner, this, __registry) } }
    __builder.putValue("tag") { this.value { jsonify_KOption_String(value.tag, this, __registry) } }
    value.topics?.let { __v -> __builder.putValue("topics") { this.value { jsonify_KOption_List_String(__v, this, __registry) } } }
    value.bodyIn?.let { __v -> __builder.putValue("bodyIn") { this.value { jsonify_ChecklistBodyIn(__v, this, __registry) } } }
}

/**
 * The checklist is a required ref, written as its selector().
 */
internal fun jsonify_ChecklistDocumentHttpBody(value: ChecklistDocumentHttpBody, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("checklist") { this.value(value.checklist.selector()) }
}

/**
 * Only the Id variant has a branch, so an Id "c1" becomes {"className":"Id","id":"c1"}.
 */
internal fun jsonify_ChecklistIdentifier(value: ChecklistIdentifier, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // The runtime class name tells the reader which variant it is
    __builder.put("className", value::class.simpleName!!)
    when (value) {
        is ChecklistIdentifier.Id -> {
                __builder.putValue("id") { this.value(value.id) }
        }
    }
}

/**
 * Writes the enum constant's name as a bare JSON value rather than inside an object, which is why
 * it takes a JsonValueBuilderContext.
 */
internal fun jsonify_ChecklistSorting(value: ChecklistSorting, __builder: JsonValueBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.value(value.name)
}

/**
 * BoardModification only nests its mod. IssueModification writes projectId, issueId, a KOption for
 * each editable field and the customFields array, and parse_ClientPlanningModification reads every
 * one of them with !!, so none may be omitted.
 */
internal fun jsonify_ClientPlanningModification(value: ClientPlanningModification, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // The runtime class name tells the reader which variant it is
    __builder.put("className", value::class.simpleName!!)
    when (value) {
        is ClientPlanningModification.BoardModification -> {
                __builder.putValue("mod") { this.value { jsonify_BoardsModification(value.mod, this, __registry) } }
        }
        is ClientPlanningModification.IssueModification -> {
                __builder.putValue("projectId") { this.value { jsonify_ProjectIdentifier(value.projectId, this, __registry) } }
                __builder.putValue("issueId") { this.value(value.issueId) }
                __builder.putValue("title") { this.value { jsonify_KOption_String(value.title, this, __registry) } }
                __builder.putValue("description") { this.value { jsonify_KOption_String(value.description, this, __registry) } }
                __builder.putValue("assignee") { this.value { jsonify_KOption_Ref_TD_MemberProfile(value.assignee, this, __registry) } }
                __builder.putValue("status") { this.value { jsonify_KOption_Ref_IssueStatus(value.status, this, __registry) } }
                __builder.putValue("dueDate") { this.value { jsonify_KOption_KotlinXDate(value.dueDate, this, __registry) } }
                __builder.putValue("attachments") { this.value { jsonify_KOption_List_AttachmentInfo(value.attachments, this, __registry) } }
                __builder.putValue("tags") { this.value { jsonify_KOption_List_Ref_PlanningTag(value.tags, this, __registry) } }
                __builder.putValue("checklists") { this.value { jsonify_KOption_List_Ref_Checklist(value.checklists, this, __registry) } }
                __builder.putValue("sprints") { this.value { jsonify_KOption_List_Ref_SprintRecord(value.sprints, this, __registry) } }
                __builder.putValue("backlogs") { this.value { jsonify_KOption_List_Ref_BoardBacklog(value.backlogs, this, __registry) } }
                // customFields is a plain list, not a KOption, so it is written in list order even
                // when empty.
                __builder.putValue("customFields") { this.array { value.customFields.forEach { __it -> pushValue { this.value { jsonify_CustomFieldValue(__it, this, __registry) } } } } }
        }
    }
}

/**
 * repoId is a single string and commitIds a string array in list order.
 * parse_CommitIdsInRepository requires both.
 */
internal fun jsonify_CommitIdsInRepository(value: CommitIdsInRepository, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("repoId") { this.value(value.repoId) }
    __builder.putValue("commitIds") { this.array { value.commitIds.forEach { __it -> pushValue { this.value(__it) } } } }
}

/**
 * channelItemId is written unconditionally and required on read. channelType is skipped when null
 * and read back as null.
 */
internal fun jsonify_CreateExternalIssueFromChatMessageRequest(value: CreateExternalIssueFromChatMessageRequest, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("channelItemId") { this.value(value.channelItemId) }
    value.channelType?.let { __v -> __builder.putValue("channelType") { this.value(__v) } }
}

/**
 * The single location string is the whole payload and is required on read.
 */
internal fun jsonify_CreateExternalIssueFromCodeBrowserRequest(value: CreateExternalIssueFromCodeBrowserRequest, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("linesLocationUrl") { this.value(value.linesLocationUrl) }
}

internal fun jsonify_CreateExternalIssueFromTodoItemRequest(value: CreateExternalIssueFromTodoItemRequest, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("todoItemAnchor") { this.value { jsonify_TodoAnchor(value.todoItemAnchor, this, __registry) } }
}

/**
 * Writes the className and then lets the registry serialize the value by its runtime class, rather
 * than writing fields here.
 */
internal fun jsonify_CreateExternalIssueRequest(value: CreateExternalIssueRequest, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("className", value::class.simpleName!!)
    __registry.serialize(value, value::class, __builder)
}

/**
 * Each per-project entry is nested through jsonify_ProjectCreateIssueDefaults, in list order.
 */
internal fun jsonify_CreateIssueDefaults(value: CreateIssueDefaults, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("byProject") { this.array { value.byProject.forEach { __it -> pushValue { this.value { jsonify_ProjectCreateIssueDefaults(__it, this, __registry) } } } } }
}

/**
 * The setting wraps the defaults under a single value key, giving {"value":{"byProject":[...]}}.
 */
internal fun jsonify_CreateIssueDefaultsSetting(value: CreateIssueDefaultsSetting, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("value") { this.value { jsonify_CreateIssueDefaults(value.value, this, __registry) } }
}

/**
 * As with the assignee axis, only className is written. parse_CreatedByIssueMatrixReportAxisField
 * returns the object without reading its input.
 */
internal fun jsonify_CreatedByIssueMatrixReportAxisField(value: CreatedByIssueMatrixReportAxisField, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("className", value::class.simpleName!!)
}

/**
 * key is nested through jsonify_ExtendedTypeKey, and fieldId is written as a string.
 * parse_CustomBoardIssueInputField requires both.
 */
internal fun jsonify_CustomBoardIssueInputField(value: CustomBoardIssueInputField, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("key") { this.value { jsonify_ExtendedTypeKey(value.key, this, __registry) } }
    __builder.putValue("fieldId") { this.value(value.fieldId) }
}

/**
 * The custom field is a ref, written as its selector() and read back through
 * parse_Ref_CustomField.
 */
internal fun jsonify_CustomIssueMatrixReportAxisField(value: CustomIssueMatrixReportAxisField, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("customField") { this.value(value.customField.selector()) }
}

/**
 * displayText is optional and skipped when null. value is required and nested through
 * jsonify_CFValue.
 */
internal fun jsonify_CustomIssueMatrixReportFieldValue(value: CustomIssueMatrixReportFieldValue, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    value.displayText?.let { __v -> __builder.putValue("displayText") { this.value(__v) } }
    __builder.putValue("value") { this.value { jsonify_CFValue(value.value, this, __registry) } }
}

/**
 * hasValue is written unconditionally and value only when the list is non-null, with each element
 * keeping its own className. KOption(hasValue = true, value = emptyList()) gives
 * {"hasValue":true,"value":[]}, while a null list drops the value key.
 */
internal fun jsonify_KOption_List_BacklogIdentifier(value: KOption<List<BacklogIdentifier>?>, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("hasValue", value.hasValue)
    value.value?.let { __v -> __builder.putValue("value") { this.array { __v.forEach { __it -> pushValue { this.value { jsonify_BacklogIdentifier(__it, this, __registry) } } } } } }
}

/**
 * Same shape as the backlog-identifier option, with className-tagged ChecklistIdentifier elements.
 */
internal fun jsonify_KOption_List_ChecklistIdentifier(value: KOption<List<ChecklistIdentifier>?>, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("hasValue", value.hasValue)
    value.value?.let { __v -> __builder.putValue("value") { this.array { __v.forEach { __it -> pushValue { this.value { jsonify_ChecklistIdentifier(__it, this, __registry) } } } } } }
}

/**
 * Backlog refs inside the option are written as selector() values.
 * parse_KOption_List_Ref_BoardBacklog resolves them again through the registry.
 */
internal fun jsonify_KOption_List_Ref_BoardBacklog(value: KOption<List<Ref<BoardBacklog>>?>, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("hasValue", value.hasValue)
    value.value?.let { __v -> __builder.putValue("value") { this.array { __v.forEach { __it -> pushValue { this.value(__it.selector()) } } } } }
}

/**
 * Checklist refs inside the option are written as selector() values, in list order.
 */
internal fun jsonify_KOption_List_Ref_Checklist(value: KOption<List<Ref<Checklist>>?>, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("hasValue", value.hasValue)
    value.value?.let { __v -> __builder.putValue("value") { this.array { __v.forEach { __it -> pushValue { this.value(__it.selector()) } } } } }
}

/**
 * Writes a bare array of className-tagged modifications in list order, with no surrounding object.
 */
internal fun jsonify_List_AttachmentsModification(value: List<AttachmentsModification>, __builder: JsonValueBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.array { value.forEach { __it -> pushValue { this.value { jsonify_AttachmentsModification(__it, this, __registry) } } } }
}

/**
 * Writes a bare array of className-tagged backlog identifiers in list order.
 */
internal fun jsonify_List_BacklogIdentifier(value: List<BacklogIdentifier>, __builder: JsonValueBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.array { value.forEach { __it -> pushValue { this.value { jsonify_BacklogIdentifier(__it, this, __registry) } } } }
}

/**
 * Writes a bare array of className-tagged board identifiers in list order.
 */
internal fun jsonify_List_BoardIdentifier(value: List<BoardIdentifier>, __builder: JsonValueBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.array { value.forEach { __it -> pushValue { this.value { jsonify_BoardIdentifier(__it, this, __registry) } } } }
}

/**
 * Writes a bare array of className-tagged checklist identifiers in list order.
 */
internal fun jsonify_List_ChecklistIdentifier(value: List<ChecklistIdentifier>, __builder: JsonValueBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.array { value.forEach { __it -> pushValue { this.value { jsonify_ChecklistIdentifier(__it, this, __registry) } } } }
}

/**
 * issues is a required batch read through parse_Batch_Ref_Issue. projects is optional and becomes
 * null, not an empty list, when the key is missing.
 */
internal suspend fun parse_ActivityIssuesWithStats(json: JsonElement, context: CallContext): ActivityIssuesWithStats =
    ActivityIssuesWithStats(
            issues = parse_Batch_Ref_Issue(json.asObject()["issues"]!!, context),
            projects = json.asObject()["projects"]?.let { it.asArray().mapCatchWarning(log) { parse_Ref_PR_Project(it, context) } },
        )

internal suspend fun parse_AiContextIssue(json: JsonElement, context: CallContext): AiContextIssue =
    AiContextIssue(
            project = json.asObject()["project"]?.let { it.asValue().stringValue() },
            issue = json.asObject()["issue"]?.let { it.asValue().stringValue() },
        )

/**
 * Each array element is parsed as a BoardRecord ref through mapCatchWarning with this file's
 * logger, and the resulting list is copied into an Array.
 */
internal suspend fun parse_Array_Ref_BoardRecord(json: JsonElement, context: CallContext): Array<Ref<BoardRecord>> =
    json.asArray().mapCatchWarning(log) { parse_Ref_BoardRecord(it, context) }.toTypedArray()

/**
 * Same as the board record array, with each element read through parse_Ref_BoardWidgetRecord.
 */
internal suspend fun parse_Array_Ref_BoardWidgetRecord(json: JsonElement, context: CallContext): Array<Ref<BoardWidgetRecord>> =
    json.asArray().mapCatchWarning(log) { parse_Ref_BoardWidgetRecord(it, context) }.toTypedArray()

/**
 * Same as the board record array, with each element read through parse_Ref_Checklist.
 */
internal suspend fun parse_Array_Ref_Checklist(json: JsonElement, context: CallContext): Array<Ref<Checklist>> =
    json.asArray().mapCatchWarning(log) { parse_Ref_Checklist(it, context) }.toTypedArray()

/**
 * Reads nothing from json, so any input yields the same AssigneeIssueMatrixReportAxisField.
 */
internal suspend fun parse_AssigneeIssueMatrixReportAxisField(json: JsonElement, context: CallContext): AssigneeIssueMatrixReportAxisField =
    AssigneeIssueMatrixReportAxisField

/**
 * The className is read first. A missing className throws "Class name is not found", and any name
 * other than "Add" or "Remove" throws with that name in the message.
 * {"className":"Remove","attachmentId":"a1"} yields Remove(attachmentId = "a1").
 */
internal suspend fun parse_AttachmentsModification(json: JsonElement, context: CallContext): AttachmentsModification =
    when (val className = json.asObject()["className"]?.asValue()?.stringValue() ?: error("Class name is not found")) {
        "Add" -> AttachmentsModification.Add(
            attachment = parse_AttachmentIn(json.asObject()["attachment"]!!, context),
        )
        "Remove" -> AttachmentsModification.Remove(
            attachmentId = json.asObject()["attachmentId"]!!.asValue().stringValue(),
        )
        else -> error("Class name $className is not recognized")
    }

/**
 * A "Board" identifier recurses into parse_BoardIdentifier for its nested object, so both levels
 * need their own className.
 */
internal suspend fun parse_BacklogIdentifier(json: JsonElement, context: CallContext): BacklogIdentifier =
    when (val className = json.asObject()["className"]?.asValue()?.stringValue() ?: error("Class name is not found")) {
        "Id" -> BacklogIdentifier.Id(
            id = json.asObject()["id"]!!.asValue().stringValue(),
        )
        "Board" -> BacklogIdentifier.Board(
            board = parse_BoardIdentifier(json.asObject()["board"]!!, context),
        )
        else -> error("Class name $className is not recognized")
    }

/**
 * A "Manual" object must still carry neverUsed, since that key is read with !!.
 */
internal suspend fun parse_BacklogType(json: JsonElement, context: CallContext): BacklogType =
    when (val className = json.asObject()["className"]?.asValue()?.stringValue() ?: error("Class name is not found")) {
        "Manual" -> BacklogType.Manual(
            neverUsed = json.asObject()["neverUsed"]!!.asValue().boolValue(),
        )
        "SearchBased" -> BacklogType.SearchBased(
            searchExpression = parse_IssueSearchExpression(json.asObject()["searchExpression"]!!, context),
        )
        else -> error("Class name $className is not recognized")
    }

/**
 * "Manual" maps to BacklogTypeIn.Manual and ignores every other key, matching the className-only
 * output of jsonify_BacklogTypeIn.
 */
internal suspend fun parse_BacklogTypeIn(json: JsonElement, context: CallContext): BacklogTypeIn =
    when (val className = json.asObject()["className"]?.asValue()?.stringValue() ?: error("Class name is not found")) {
        "Manual" -> BacklogTypeIn.Manual
        "SearchBased" -> BacklogTypeIn.SearchBased(
            searchExpression = parse_IssueSearchExpression(json.asObject()["searchExpression"]!!, context),
        )
        else -> error("Class name $className is not recognized")
    }

/**
 * next and data are read with !! and must be present. totalCount is read through safe calls, so a
 * missing key gives null. Each data element is a className-tagged BoardSprintsFilterValue.
 */
internal suspend fun parse_Batch_BoardSprintsFilterValue(json: JsonElement, context: CallContext): Batch<BoardSprintsFilterValue> =
    Batch(
        next = json.asObject()["next"]!!.asValue().stringValue(),
        totalCount = json.asObject()["totalCount"]?.asValue()?.intValue(),
        data = json.asObject()["data"]!!.asArray().mapCatchWarning(log) { parse_BoardSprintsFilterValue(it, context) },
    )

/**
 * Same batch layout, with each data element resolved as a BoardBacklog ref.
 */
internal suspend fun parse_Batch_Ref_BoardBacklog(json: JsonElement, context: CallContext): Batch<Ref<BoardBacklog>> =
    Batch(
        next = json.asObject()["next"]!!.asValue().stringValue(),
        totalCount = json.asObject()["totalCount"]?.asValue()?.intValue(),
        data = json.asObject()["data"]!!.asArray().mapCatchWarning(log) { parse_Ref_BoardBacklog(it, context) },
    )

/**
 * Same batch layout, with each data element resolved as a BoardRecord ref.
 */
internal suspend fun parse_Batch_Ref_BoardRecord(json: JsonElement, context: CallContext): Batch<Ref<BoardRecord>> =
    Batch(
        next = json.asObject()["next"]!!.asValue().stringValue(),
        totalCount = json.asObject()["totalCount"]?.asValue()?.intValue(),
        data = json.asObject()["data"]!!.asArray().mapCatchWarning(log) { parse_Ref_BoardRecord(it, context) },
    )

/**
 * Same batch layout, with each data element resolved as a Checklist ref.
 */
internal suspend fun parse_Batch_Ref_Checklist(json: JsonElement, context: CallContext): Batch<Ref<Checklist>> =
    Batch(
        next = json.asObject()["next"]!!.asValue().stringValue(),
        totalCount = json.asObject()["totalCount"]?.asValue()?.intValue(),
        data = json.asObject()["data"]!!.asArray().mapCatchWarning(log) { parse_Ref_Checklist(it, context) },
    )

/**
 * Reads the keys jsonify_BoardBacklog writes. temporaryId is the only optional one, and board
 * comes back as a Ref through the registry.
 */
internal suspend fun parse_BoardBacklog(json: JsonElement, context: CallContext): BoardBacklog =
    BoardBacklog(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            temporaryId = json.asObject()["temporaryId"]?.let { it.asValue().stringValue() },
            archived = json.asObject()["archived"]!!.asValue().boolValue(),
            board = parse_Ref_BoardRecord(json.asObject()["board"]!!, context),
            type = parse_BacklogType(json.asObject()["type"]!!, context),
            arenaId = json.asObject()["arenaId"]!!.asValue().stringValue(),
        )

/**
 * Each status in the array is parsed as a ref through parse_Ref_IssueStatus.
 */
internal suspend fun parse_BoardColumn(json: JsonElement, context: CallContext): BoardColumn =
    BoardColumn(
            name = json.asObject()["name"]!!.asValue().stringValue(),
            statuses = json.asObject()["statuses"]!!.asArray().mapCatchWarning(log) { parse_Ref_IssueStatus(it, context) },
        )

/**
 * Each column is parsed as a full BoardColumn object, in array order.
 */
internal suspend fun parse_BoardColumns(json: JsonElement, context: CallContext): BoardColumns =
    BoardColumns(
            columns = json.asObject()["columns"]!!.asArray().mapCatchWarning(log) { parse_BoardColumn(it, context) },
        )

/**
 * Only "Id" is recognised. Any other className, or none at all, ends in error().
 */
internal suspend fun parse_BoardIdentifier(json: JsonElement, context: CallContext): BoardIdentifier =
    when (val className = json.asObject()["className"]?.asValue()?.stringValue() ?: error("Class name is not found")) {
        "Id" -> BoardIdentifier.Id(
            id = json.asObject()["id"]!!.asValue().stringValue(),
        )
        else -> error("Class name $className is not recognized")
    }

/**
 * owners, columns and issueFields must be present. description, swimlaneKey and backlog become
 * null when absent, and backlog is resolved as a ref.
 */
internal suspend fun parse_BoardInfo(json: JsonElement, context: CallContext): BoardInfo =
    BoardInfo(
            owners = parse_BoardOwners(json.asObject()["owners"]!!, context),
            columns = parse_BoardColumns(json.asObject()["columns"]!!, context),
            description = json.asObject()["description"]?.let { it.asValue().stringValue() },
            swimlaneKey = json.asObject()["swimlaneKey"]?.let { it.asValue().stringValue() },
            issueFields = json.asObject()["issueFields"]!!.asArray().mapCatchWarning(log) { parse_BoardIssueField(it, context) },
            backlog = json.asObject()["backlog"]?.let { parse_Ref_BoardBacklog(it, context) },
        )

/**
 * field is read as an enum name through parse_BuiltInIssueField, so an unknown name fails inside
 * valueOf rather than in this when.
 */
internal suspend fun parse_BoardIssueField(json: JsonElement, context: CallContext): BoardIssueField =
    when (val className = json.asObject()["className"]?.asValue()?.stringValue() ?: error("Class name is not found")) {
        "BuiltIn" -> BoardIssueField.BuiltIn(
            field = parse_BuiltInIssueField(json.asObject()["field"]!!, context),
        )
        "Custom" -> BoardIssueField.Custom(
            customField = parse_Ref_CustomField(json.asObject()["customField"]!!, context),
        )
        else -> error("Class name $className is not recognized")
    }

/**
 * Each member is resolved as a MemberProfile ref through parse_Ref_TD_MemberProfile.
 */
internal suspend fun parse_BoardMemberOwners(json: JsonElement, context: CallContext): BoardMemberOwners =
    BoardMemberOwners(
            members = json.asObject()["members"]!!.asArray().mapCatchWarning(log) { parse_Ref_TD_MemberProfile(it, context) },
        )

/**
 * Both nested owner groups are required objects.
 */
internal suspend fun parse_BoardOwners(json: JsonElement, context: CallContext): BoardOwners =
    BoardOwners(
            members = parse_BoardMemberOwners(json.asObject()["members"]!!, context),
            teams = parse_BoardTeamOwners(json.asObject()["teams"]!!, context),
        )

/**
 * All five fields are read with !!, temporaryId included, so any missing key throws.
 */
internal suspend fun parse_BoardRecord(json: JsonElement, context: CallContext): BoardRecord =
    BoardRecord(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            temporaryId = json.asObject()["temporaryId"]!!.asValue().stringValue(),
            archived = json.asObject()["archived"]!!.asValue().boolValue(),
            name = json.asObject()["name"]!!.asValue().stringValue(),
            arenaId = json.asObject()["arenaId"]!!.asValue().stringValue(),
        )

/**
 * Four classNames are accepted. AllSprints needs a board ref and a sprintsCount int, OneSprint a
 * sprint ref and Backlog a backlog ref, while NotSet maps to one value without reading other keys.
 * An object with className "AllSprints", a board and sprintsCount 3 gives AllSprints with
 * sprintsCount 3.
 */
internal suspend fun parse_BoardSprintsFilterValue(json: JsonElement, context: CallContext): BoardSprintsFilterValue =
    when (val className = json.asObject()["className"]?.asValue()?.stringValue() ?: error("Class name is not found")) {
        "AllSprints" -> BoardSprintsFilterValue.AllSprints(
            board = parse_Ref_BoardRecord(json.asObject()["board"]!!, context),
            sprintsCount = json.asObject()["sprintsCount"]!!.asValue().intValue(),
        )
        "OneSprint" -> BoardSprintsFilterValue.OneSprint(
            sprint = parse_Ref_SprintRecord(json.asObject()["sprint"]!!, context),
        )
        "Backlog" -> BoardSprintsFilterValue.Backlog(
            backlog = parse_Ref_BoardBacklog(json.asObject()["backlog"]!!, context),
        )
        "NotSet" -> BoardSprintsFilterValue.NotSet
        else -> error("Class name $className is not recognized")
    }

/**
 * Each team is resolved as a Team ref through parse_Ref_TD_Team.
 */
internal suspend fun parse_BoardTeamOwners(json: JsonElement, context: CallContext): BoardTeamOwners =
    BoardTeamOwners(
            teams = json.asObject()["teams"]!!.asArray().mapCatchWarning(log) { parse_Ref_TD_Team(it, context) },
        )

/**
 * max must be an int and perColumns an int array, as in {"max":10,"perColumns":[3,7]}.
 */
internal suspend fun parse_BoardWidgetData(json: JsonElement, context: CallContext): BoardWidgetData =
    BoardWidgetData(
            max = json.asObject()["max"]!!.asValue().intValue(),
            perColumns = json.asObject()["perColumns"]!!.asArray().mapCatchWarning(log) { it.asValue().intValue() },
        )

/**
 * data is parsed only when its key is present. from and to are optional dates read through
 * asADatePresentation and wrapped by aDate.
 */
internal suspend fun parse_BoardWidgetRecord(json: JsonElement, context: CallContext): BoardWidgetRecord =
    BoardWidgetRecord(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            archived = json.asObject()["archived"]!!.asValue().boolValue(),
            board = parse_Ref_BoardRecord(json.asObject()["board"]!!, context),
            data = json.asObject()["data"]?.let { parse_BoardWidgetData(it, context) },
            from = json.asObject()["from"]?.let { aDate(it.asADatePresentation()) },
            to = json.asObject()["to"]?.let { aDate(it.asADatePresentation()) },
            arenaId = json.asObject()["arenaId"]!!.asValue().stringValue(),
        )

/**
 * info must be a full BoardInfo object, not a ref, and is read with !!.
 */
internal suspend fun parse_BoardsSettingsRecord(json: JsonElement, context: CallContext): BoardsSettingsRecord =
    BoardsSettingsRecord(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            archived = json.asObject()["archived"]!!.asValue().boolValue(),
            info = parse_BoardInfo(json.asObject()["info"]!!, context),
            arenaId = json.asObject()["arenaId"]!!.asValue().stringValue(),
        )

/**
 * Reads a BuiltIn without any className check, the counterpart of jsonify_BuiltIn.
 */
internal suspend fun parse_BuiltIn(json: JsonElement, context: CallContext): BoardIssueField.BuiltIn =
    BoardIssueField.BuiltIn(
            field = parse_BuiltInIssueField(json.asObject()["field"]!!, context),
        )

/**
 * Takes the JSON string itself as the constant name. valueOf throws IllegalArgumentException for a
 * name the enum does not declare.
 */
internal suspend fun parse_BuiltInIssueField(json: JsonElement, context: CallContext): BuiltInIssueField =
    BuiltInIssueField.valueOf(json.asValue().stringValue())

/**
 * The nested issue identifier is required and read through parse_IssueIdentifier.
 */
internal suspend fun parse_CFIssueIdentifier(json: JsonElement, context: CallContext): CFIssueIdentifier =
    CFIssueIdentifier(
            issue = parse_IssueIdentifier(json.asObject()["issue"]!!, context),
        )

/**
 * The nested issue tracker identifier is required and read through parse_IssueTrackerIdentifier.
 */
internal suspend fun parse_CFIssueTrackerEntityType(json: JsonElement, context: CallContext): CFIssueTrackerEntityType =
    CFIssueTrackerEntityType(
            issueTracker = parse_IssueTrackerIdentifier(json.asObject()["issueTracker"]!!, context),
        )

/**
 * Reads the keys jsonify_Checklist writes. The ref fields go through their parse_Ref_ functions,
 * and each optional key becomes null when absent.
 */
internal suspend fun parse_Checklist(json: JsonElement, context: CallContext): Checklist =
    Checklist(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            archived = json.asObject()["archived"]!!.asValue().boolValue(),
            projectId = json.asObject()["projectId"]?.let { it.asValue().stringValue() },
            project = json.asObject()["project"]?.let { parse_Ref_PR_Project(it, context) },
            issue = json.asObject()["issue"]?.let { parse_Ref_Issue(it, context) },
            issueDraft = json.asObject()["issueDraft"]?.let { parse_Ref_IssueDraft(it, context) },
            owner = json.asObject()["owner"]?.let { parse_Ref_TD_MemberProfile(it, context) },
            name = json.asObject()["name"]!!.asValue().stringValue(),
            root = json.asObject()["root"]?.let { parse_Ref_PlanItem(it, context) },
            rootTag = json.asObject()["rootTag"]?.let { parse_Ref_PlanningTag(it, context) },
            description = json.asObject()["description"]?.let { it.asValue().stringValue() },
            totalItemsCount = json.asObject()["totalItemsCount"]!!.asValue().intValue(),
            doneItemsCount = json.asObject()["doneItemsCount"]!!.asValue().intValue(),
            updatedTime = json.asObject()["updatedTime"]?.let { parse_KDateTime(it, context) },
            arenaId = json.asObject()["arenaId"]!!.asValue().stringValue(),
        )

/**
 * Passes the whole JSON object, className included, to registry.deserialize with ChecklistBodyIn
 * as the target type.
 */
internal suspend fun parse_ChecklistBodyIn(json: JsonElement, context: CallContext): ChecklistBodyIn =
    context.registry.deserialize<ChecklistBodyIn>(json.asObject(), context)

/**
 * Only canConvertItemsToIssues is read with !!. The checklist ref, id, both counts and arena id
 * may all be absent and become null.
 */
internal suspend fun parse_ChecklistDocumentBody(json: JsonElement, context: CallContext): ChecklistDocumentBody =
    ChecklistDocumentBody(
            checklist = json.asObject()["checklist"]?.let { parse_Ref_Checklist(it, context) },
            canConvertItemsToIssues = json.asObject()["canConvertItemsToIssues"]!!.asValue().boolValue(),
            checklistId = json.asObject()["checklistId"]?.let { it.asValue().stringValue() },
            totalItemsCount = json.asObject()["totalItemsCount"]?.let { it.asValue().intValue() },
            doneItemsCount = json.asObject()["doneItemsCount"]?.let { it.asValue().intValue() },
            checklistArenaId = json.asObject()["checklistArenaId"]?.let { it.asValue().stringValue() },
        )

internal suspend fun parse_ChecklistDocumentBodyCreateIn(json: JsonElement, context: CallContext): ChecklistDocumentBodyCreateIn =
    ChecklistDocumentBodyCreateIn(
            bodyIn = json.asObject()["bodyIn"]?.let { parse_ChecklistBodyIn(it, context) },
        )

/**
 * The description, owner and tag options must be present, while topics and bodyIn may be absent
 * and become null.
 */
internal suspend fun parse_ChecklistDocumentBodyEditIn(json: JsonElement, context: CallContext): ChecklistDocumentBodyEditIn =
    ChecklistDocumentBodyEditIn(
            description = parse_KOption_String(json.asObject()["description"]!!, context),
            owner = parse_KOption_String(json.asObject()["owner"]!!, context),
            tag = parse_KOption_String(json.asObject()["tag"]!!, context),
            topics = json.asObject()["topics"]?.let { parse_KOption_List_String(it, context) },
            bodyIn = json.asObject()["bodyIn"]?.let { parse_ChecklistBodyIn(it, context) },
        )

/**
 * The checklist ref is required and resolved through parse_Ref_Checklist.
 */
internal suspend fun parse_ChecklistDocumentHttpBody(json: JsonElement, context: CallContext): ChecklistDocumentHttpBody =
    ChecklistDocumentHttpBody(
            checklist = parse_Ref_Checklist(json.asObject()["checklist"]!!, context),
        )

/**
 * For "IssueModification", every KOption key and customFields are read with !!, so a missing
 * option key throws instead of defaulting to an empty option.
 */
internal suspend fun parse_ClientPlanningModification(json: JsonElement, context: CallContext): ClientPlanningModification =
    when (val className = json.asObject()["className"]?.asValue()?.stringValue() ?: error("Class name is not found")) {
        "BoardModification" -> ClientPlanningModification.BoardModification(
            mod = parse_BoardsModification(json.asObject()["mod"]!!, context),
        )
        "IssueModification" -> ClientPlanningModification.IssueModification(
            projectId = parse_ProjectIdentifier(json.asObject()["projectId"]!!, context),
            issueId = json.asObject()["issueId"]!!.asValue().stringValue(),
            title = parse_KOption_String(json.asObject()["title"]!!, context),
            description = parse_KOption_String(json.asObject()["description"]!!, context),
            assignee = parse_KOption_Ref_TD_MemberProfile(json.asObject()["assignee"]!!, context),
            status = parse_KOption_Ref_IssueStatus(json.asObject()["status"]!!, context),
            dueDate = parse_KOption_KotlinXDate(json.asObject()["dueDate"]!!, context),
            attachments = parse_KOption_List_AttachmentInfo(json.asObject()["attachments"]!!, context),
            tags = parse_KOption_List_Ref_PlanningTag(json.asObject()["tags"]!!, context),
            checklists = parse_KOption_List_Ref_Checklist(json.asObject()["checklists"]!!, context),
            sprints = parse_KOption_List_Ref_SprintRecord(json.asObject()["sprints"]!!, context),
            backlogs = parse_KOption_List_Ref_BoardBacklog(json.asObject()["backlogs"]!!, context),
            customFields = json.asObject()["customFields"]!!.asArray().mapCatchWarning(log) { parse_CustomFieldValue(it, context) },
        )
        else -> error("Class name $className is not recognized")
    }

internal suspend fun parse_CommitIdsInRepository(json: JsonElement, context: CallContext): CommitIdsInRepository =
    CommitIdsInRepository(
            repoId = json.asObject()["repoId"]!!.asValue().stringValue(),
            commitIds = json.asObject()["commitIds"]!!.asArray().mapCatchWarning(log) { it.asValue().stringValue() },
        )

/**
 * channelItemId is required, and channelType becomes null when absent.
 */
internal suspend fun parse_CreateExternalIssueFromChatMessageRequest(json: JsonElement, context: CallContext): CreateExternalIssueFromChatMessageRequest =
    CreateExternalIssueFromChatMessageRequest(
            channelItemId = json.asObject()["channelItemId"]!!.asValue().stringValue(),
            channelType = json.asObject()["channelType"]?.let { it.asValue().stringValue() },
        )

internal suspend fun parse_CreateExternalIssueFromCodeBrowserRequest(json: JsonElement, context: CallContext): CreateExternalIssueFromCodeBrowserRequest =
    CreateExternalIssueFromCodeBrowserRequest(
            linesLocationUrl = json.asObject()["linesLocationUrl"]!!.asValue().stringValue(),
        )

internal suspend fun parse_CreateExternalIssueFromTodoItemRequest(json: JsonElement, context: CallContext): CreateExternalIssueFromTodoItemRequest =
    CreateExternalIssueFromTodoItemRequest(
            todoItemAnchor = parse_TodoAnchor(json.asObject()["todoItemAnchor"]!!, context),
        )

/**
 * The error is an enum taken from the JSON string by valueOf, so an unknown name throws.
 */
internal suspend fun parse_CreateExternalIssueProjectError(json: JsonElement, context: CallContext): CreateExternalIssueProjectError =
    CreateExternalIssueProjectError.valueOf(json.asValue().stringValue())

/**
 * issuePrefix and success are required. error is parsed only when its key is present.
 */
internal suspend fun parse_CreateExternalIssueProjectResult(json: JsonElement, context: CallContext): CreateExternalIssueProjectResult =
    CreateExternalIssueProjectResult(
            issuePrefix = json.asObject()["issuePrefix"]!!.asValue().stringValue(),
            success = json.asObject()["success"]!!.asValue().boolValue(),
            error = json.asObject()["error"]?.let { parse_CreateExternalIssueProjectError(it, context) },
        )

internal suspend fun parse_CreateIssueDefaults(json: JsonElement, context: CallContext): CreateIssueDefaults =
    CreateIssueDefaults(
            byProject = json.asObject()["byProject"]!!.asArray().mapCatchWarning(log) { parse_ProjectCreateIssueDefaults(it, context) },
        )

/**
 * The defaults sit under the single required key "value".
 */
internal suspend fun parse_CreateIssueDefaultsSetting(json: JsonElement, context: CallContext): CreateIssueDefaultsSetting =
    CreateIssueDefaultsSetting(
            value = parse_CreateIssueDefaults(json.asObject()["value"]!!, context),
        )

/**
 * Reads nothing from json and returns CreatedByIssueMatrixReportAxisField for any input.
 */
internal suspend fun parse_CreatedByIssueMatrixReportAxisField(json: JsonElement, context: CallContext): CreatedByIssueMatrixReportAxisField =
    CreatedByIssueMatrixReportAxisField

/**
 * Both key and fieldId are required. key is read through parse_ExtendedTypeKey.
 */
internal suspend fun parse_CustomBoardIssueInputField(json: JsonElement, context: CallContext): CustomBoardIssueInputField =
    CustomBoardIssueInputField(
            key = parse_ExtendedTypeKey(json.asObject()["key"]!!, context),
            fieldId = json.asObject()["fieldId"]!!.asValue().stringValue(),
        )

/**
 * The custom field ref is required and resolved through parse_Ref_CustomField.
 */
internal suspend fun parse_CustomIssueMatrixReportAxisField(json: JsonElement, context: CallContext): CustomIssueMatrixReportAxisField =
    CustomIssueMatrixReportAxisField(
            customField = parse_Ref_CustomField(json.asObject()["customField"]!!, context),
        )

/**
 * displayText may be absent and becomes null. value is required and read through parse_CFValue.
 */
internal suspend fun parse_CustomIssueMatrixReportFieldValue(json: JsonElement, context: CallContext): CustomIssueMatrixReportFieldValue =
    CustomIssueMatrixReportFieldValue(
            displayText = json.asObject()["displayText"]?.let { it.asValue().stringValue() },
            value = parse_CFValue(json.asObject()["value"]!!, context),
        )

/**
 * hasValue is required, but a missing value key gives value null.
 * {"hasValue":true,"value":[{"className":"Id","id":"x"}]} yields a list with one
 * BacklogIdentifier.Id.
 */
internal suspend fun parse_KOption_List_BacklogIdentifier(json: JsonElement, context: CallContext): KOption<List<BacklogIdentifier>?> =
    KOption<List<BacklogIdentifier>?>(
        hasValue = json.asObject()["hasValue"]!!.asValue().boolValue(),
        value = json.asObject()["value"]?.let { it.asArray().mapCatchWarning(log) { parse_BacklogIdentifier(it, context) } },
    )

/**
 * hasValue is required, and each element of a present value array is resolved as a BoardBacklog
 * ref.
 */
internal suspend fun parse_KOption_List_Ref_BoardBacklog(json: JsonElement, context: CallContext): KOption<List<Ref<BoardBacklog>>> =
    KOption<List<Ref<BoardBacklog>>>(
        hasValue = json.asObject()["hasValue"]!!.asValue().boolValue(),
        value = json.asObject()["value"]?.let { it.asArray().mapCatchWarning(log) { parse_Ref_BoardBacklog(it, context) } },
    )

/**
 * hasValue is required, and each element of a present value array is resolved as a Checklist ref.
 */
internal suspend fun parse_KOption_List_Ref_Checklist(json: JsonElement, context: CallContext): KOption<List<Ref<Checklist>>> =
    KOption<List<Ref<Checklist>>>(
        hasValue = json.asObject()["hasValue"]!!.asValue().boolValue(),
        value = json.asObject()["value"]?.let { it.asArray().mapCatchWarning(log) { parse_Ref_Checklist(it, context) } },
    )

/**
 * Parses a bare JSON array, not an object, with each element a full result object.
 */
internal suspend fun parse_List_CreateExternalIssueProjectResult(json: JsonElement, context: CallContext): List<CreateExternalIssueProjectResult> =
    json.asArray().mapCatchWarning(log) { parse_CreateExternalIssueProjectResult(it, context) }

/**
 * Either half may be missing and becomes null, so {} yields Pair(null, null).
 */
internal suspend fun parse_Pair_RefNullable_BoardRecord_RefNullable_SprintRecord(json: JsonElement, context: CallContext): Pair<Ref<BoardRecord>?, Ref<SprintRecord>?> =
    Pair(
        first = json.asObject()["first"]?.let { parse_Ref_BoardRecord(it, context) },
        second = json.asObject()["second"]?.let { parse_Ref_SprintRecord(it, context) },
    )

/**
 * Resolves through deserializeRef with parse_BoardRecord, as parse_Ref_BoardRecord does, and its
 * declared return type is a non-null Ref.
 */
internal suspend fun parse_RefNullable_BoardRecord(json: JsonElement, context: CallContext): Ref<BoardRecord> =
    context.registry.deserializeRef(json, context, ::parse_BoardRecord)

/**
 * Each parse_Ref_ function passes the JSON and a reference to the matching full parser to
 * registry.deserializeRef, and returns the Ref it produces.
 */
internal suspend fun parse_Ref_BoardBacklog(json: JsonElement, context: CallContext): Ref<BoardBacklog> =
    context.registry.deserializeRef(json, context, ::parse_BoardBacklog)

internal suspend fun parse_Ref_BoardRecord(json: JsonElement, context: CallContext): Ref<BoardRecord> =
    context.registry.deserializeRef(json, context, ::parse_BoardRecord)

/**
 * Pairs the ref with parse_BoardWidgetRecord as its full parser.
 */
internal suspend fun parse_Ref_BoardWidgetRecord(json: JsonElement, context: CallContext): Ref<BoardWidgetRecord> =
    context.registry.deserializeRef(json, context, ::parse_BoardWidgetRecord)

/**
 * Pairs the ref with parse_BoardsSettingsRecord as its full parser.
 */
internal suspend fun parse_Ref_BoardsSettingsRecord(json: JsonElement, context: CallContext): Ref<BoardsSettingsRecord> =
    context.registry.deserializeRef(json, context, ::parse_BoardsSettingsRecord)

/**
 * Pairs the ref with parse_Checklist as its full parser.
 */
internal suspend fun parse_Ref_Checklist(json: JsonElement, context: CallContext): Ref<Checklist> =
    context.registry.deserializeRef(json, context, ::parse_Checklist)
