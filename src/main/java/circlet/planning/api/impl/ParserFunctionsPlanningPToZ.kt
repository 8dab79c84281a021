/*
 * Converts planning-area values (checklist items, board and sprint records, tags, time tracking,
 * tracker settings and unfurl details) to and from JSON trees. Each jsonify_ function writes one
 * value's fields into a builder, and the matching parse_ function rebuilds the value from a
 * JsonElement using a CallContext. Non-null fields are always written and read with `!!`, so a
 * missing key throws NullPointerException. Nullable fields are written only when set, and an
 * absent key is read back as null. Refs go out as their selector() and come back through
 * context.registry.deserializeRef. Lists are read element by element through mapCatchWarning with
 * this file's logger.
 */
@file:JvmName("ParserFunctionsKt")
@file:JvmMultifileClass

package circlet.planning.api.impl

import circlet.client.api.mc.MessageTextSize
import circlet.client.api.planning.TimeTrackingSubjectType
import circlet.planning.DurationTextFormat
import circlet.planning.PausedTimer2NotificationEvent
import circlet.planning.PausedTimerNotificationEvent
import circlet.planning.PausedTimerType
import circlet.planning.PlanItem
import circlet.planning.PlanItemChildren
import circlet.planning.PlanItemIdentifier
import circlet.planning.PlanItemTopics
import circlet.planning.PlanModification
import circlet.planning.PlanningModification
import circlet.planning.PlanningTag
import circlet.planning.PlanningTagIdentifier
import circlet.planning.PlanningTagNestedWithUsages
import circlet.planning.PrincipalIssueMatrixReportFieldValue
import circlet.planning.ProjectBoardRecord
import circlet.planning.ProjectCreateIssueDefaults
import circlet.planning.ProjectIssueTracker
import circlet.planning.ProjectIssueTrackerItem
import circlet.planning.ProvideExternalIssueData
import circlet.planning.Space2ExternalProjectLink
import circlet.planning.SpaceProjectsForEitProject
import circlet.planning.SprintIdentifier
import circlet.planning.SprintLaunch
import circlet.planning.SprintLaunchRecord
import circlet.planning.SprintRecord
import circlet.planning.SprintState
import circlet.planning.StatusIssueMatrixReportAxisField
import circlet.planning.StatusIssueMatrixReportFieldValue
import circlet.planning.SwimlaneRecord
import circlet.planning.TabIndentedLinesBodyIn
import circlet.planning.TagIssueMatrixReportAxisField
import circlet.planning.TagIssueMatrixReportFieldValue
import circlet.planning.TimeTrackingItem
import circlet.planning.TimeTrackingItemAmendInput
import circlet.planning.TimeTrackingReportInfo
import circlet.planning.TimeTrackingSettings
import circlet.planning.TimeTrackingSubject
import circlet.planning.TimeTrackingSubjectIdentifier
import circlet.planning.TimeTrackingTimer
import circlet.planning.TrackerIssueFieldOrder
import circlet.planning.TrackerIssueFieldVisibility
import circlet.planning.UnfurlDetailsChecklist
import circlet.planning.UnfurlDetailsExternalIssue
import circlet.planning.UnfurlDetailsExternalIssueId
import circlet.planning.UnfurlDetailsIssue
import circlet.planning.UnfurlDetailsIssueId
import circlet.planning.UnfurlDetailsIssueImportTransaction
import circlet.planning.UnfurlDetailsIssueStatus
import circlet.planning.UnfurlDetailsIssueTag
import circlet.planning.UnfurlDetailsNewIssueAction
import circlet.planning.UnfurlDetailsSnapshotDiff
import circlet.planning.UnfurlDetailsSprint
import circlet.platform.api.CallContext
import circlet.platform.api.KOption
import circlet.platform.api.Ref
import circlet.platform.api.aDate
import circlet.platform.api.aDateTime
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
import circlet.client.api.impl.jsonify_CPrincipal
import circlet.client.api.impl.jsonify_ExternalIssueId
import circlet.client.api.impl.jsonify_ProjectKey
import circlet.client.api.impl.parse_CPrincipal
import circlet.client.api.impl.parse_ExternalIssueId
import circlet.client.api.impl.parse_IssueIdentifier
import circlet.client.api.impl.parse_MessageTextSize
import circlet.client.api.impl.parse_ProfileIdentifier
import circlet.client.api.impl.parse_ProjectIdentifier
import circlet.client.api.impl.parse_ProjectKey
import circlet.client.api.impl.parse_Ref_PR_Project
import circlet.client.api.impl.parse_Ref_TD_MemberProfile
import circlet.client.api.impl.parse_Ref_Topic
import circlet.client.api.impl.jsonify_KOption_KotlinXDate

// Functions that convert JSON into and out of the API model types:
// objects are read by field name, enums by constant name, refs through the registry and
// polymorphic types by their "className".
private val log: KLogger = KLoggers.logger()

/**
 * Writes one of the three board changes as an object whose discriminator is followed by that
 * variant's own fields. The result is what parse_BoardsModification reads back, and also the board
 * branches of parse_PlanningModification, which use the same keys.
 */
internal fun jsonify_BoardsModification(value: PlanningModification.BoardsModification, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // The runtime class name tells the reader which variant it is
    __builder.put("className", value::class.simpleName!!)
    // Picks the branch by runtime type. The simple name written just above is exactly the string
    // the parsers switch on: an Add value gets className "Add", not a qualified name. simpleName
    // is null for anonymous classes, which would make the `!!` above throw.
    when (value) {
        is PlanningModification.BoardsModification.Add -> {
                // The anchor is written as a full nested object through jsonify_IssueAnchor rather
                // than as a selector, because parse_IssueAnchor expects the object under "issue".
                __builder.putValue("issue") { this.value { jsonify_IssueAnchor(value.issue, this, __registry) } }
                __builder.putValue("swimlaneId") { this.value(value.swimlaneId) }
                // tempId is always written because both parsers read it with `!!` for the Add
                // variant.
                __builder.putValue("tempId") { this.value(value.tempId) }
        }
        is PlanningModification.BoardsModification.Remove -> {
                // Remove needs both the on-board anchor and the issue anchor; the parsers require
                // "id", "issue" and "swimlaneId" for this variant.
                __builder.putValue("id") { this.value { jsonify_IssueOnBoardAnchor(value.id, this, __registry) } }
                __builder.putValue("issue") { this.value { jsonify_IssueAnchor(value.issue, this, __registry) } }
                __builder.putValue("swimlaneId") { this.value(value.swimlaneId) }
        }
        is PlanningModification.BoardsModification.ChangePosition -> {
                __builder.putValue("id") { this.value { jsonify_IssueOnBoardAnchor(value.id, this, __registry) } }
                // afterItemId is optional. When it is null the key is left out, and the parsers
                // map a missing "afterItemId" back to null instead of failing.
                value.afterItemId?.let { __v -> __builder.putValue("afterItemId") { this.value { jsonify_IssueOnBoardAnchor(__v, this, __registry) } } }
                __builder.putValue("swimlaneId") { this.value(value.swimlaneId) }
        }
    }
}

/**
 * Writes only the two launch flags and no className. The output therefore fits parse_Immediate,
 * which reads the flags directly; parse_SprintLaunch needs a className and throws when none is
 * found.
 */
internal fun jsonify_Immediate(value: SprintLaunch.Immediate, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("moveUnresolvedIssues") { this.value(value.moveUnresolvedIssues) }
    __builder.putValue("notifySubscribers") { this.value(value.notifySubscribers) }
}

/**
 * Encodes a KOption as a hasValue flag plus an optional "value" array. With hasValue true and a
 * null list the output is {"hasValue":true}. With two identifiers it is
 * {"hasValue":true,"value":[...]}, and each element carries its own className from
 * jsonify_PlanningTagIdentifier.
 */
internal fun jsonify_KOption_List_PlanningTagIdentifier(value: KOption<List<PlanningTagIdentifier>?>, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("hasValue", value.hasValue)
    // "value" is written only for a non-null list, while hasValue is written in every case. The
    // flag and the presence of the list are therefore two separate facts for the reader.
    value.value?.let { __v -> __builder.putValue("value") { this.array { __v.forEach { __it -> pushValue { this.value { jsonify_PlanningTagIdentifier(__it, this, __registry) } } } } } }
}

/**
 * Same KOption layout as above, but each tag ref is written as its selector() value rather than as
 * a full PlanningTag object. parse_KOption_List_Ref_PlanningTag reads the elements back as refs.
 */
internal fun jsonify_KOption_List_Ref_PlanningTag(value: KOption<List<Ref<PlanningTag>>?>, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("hasValue", value.hasValue)
    value.value?.let { __v -> __builder.putValue("value") { this.array { __v.forEach { __it -> pushValue { this.value(__it.selector()) } } } } }
}

/**
 * Sprint refs in the KOption list go out as selectors; parse_KOption_List_Ref_SprintRecord turns
 * each one back into a Ref through the registry.
 */
internal fun jsonify_KOption_List_Ref_SprintRecord(value: KOption<List<Ref<SprintRecord>>?>, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("hasValue", value.hasValue)
    value.value?.let { __v -> __builder.putValue("value") { this.array { __v.forEach { __it -> pushValue { this.value(__it.selector()) } } } } }
}

/**
 * Each SprintIdentifier in the list is written as a nested object with its own className, so Id
 * and Current entries can be mixed in one array.
 */
internal fun jsonify_KOption_List_SprintIdentifier(value: KOption<List<SprintIdentifier>?>, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("hasValue", value.hasValue)
    value.value?.let { __v -> __builder.putValue("value") { this.array { __v.forEach { __it -> pushValue { this.value { jsonify_SprintIdentifier(__it, this, __registry) } } } } } }
}

/**
 * Writes a bare array into a value context rather than a named field, so the caller decides where
 * it lands. An empty list gives [].
 */
internal fun jsonify_List_PlanningTagIdentifier(value: List<PlanningTagIdentifier>, __builder: JsonValueBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.array { value.forEach { __it -> pushValue { this.value { jsonify_PlanningTagIdentifier(__it, this, __registry) } } } }
}

/**
 * Bare array of SprintIdentifier objects, each one discriminated by className through
 * jsonify_SprintIdentifier.
 */
internal fun jsonify_List_SprintIdentifier(value: List<SprintIdentifier>, __builder: JsonValueBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.array { value.forEach { __it -> pushValue { this.value { jsonify_SprintIdentifier(__it, this, __registry) } } } }
}

/**
 * Manual carries no data, so the discriminator is its whole output. parse_Manual does not read the
 * JSON at all and returns the Manual object.
 */
internal fun jsonify_Manual(value: SprintLaunch.Manual, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("className", value::class.simpleName!!)
}

/**
 * The enum is written by name(), and parse_PausedTimerType reads it back with valueOf. Renaming a
 * PausedTimerType constant would therefore make payloads written under the old name throw
 * IllegalArgumentException on parse.
 */
internal fun jsonify_PausedTimer2NotificationEvent(value: PausedTimer2NotificationEvent, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("type") { this.value(value.type.name) }
    __builder.putValue("issueKey") { this.value(value.issueKey) }
    __builder.putValue("id") { this.value(value.id) }
}

/**
 * Same three keys and the same enum handling as the PausedTimer2NotificationEvent writer.
 * parse_PausedTimerNotificationEvent requires all three keys.
 */
internal fun jsonify_PausedTimerNotificationEvent(value: PausedTimerNotificationEvent, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("type") { this.value(value.type.name) }
    __builder.putValue("issueKey") { this.value(value.issueKey) }
    __builder.putValue("id") { this.value(value.id) }
}

/**
 * The five non-null fields (id, checklistId, hasChildren, archived, arenaId) are always written.
 * The seven nullable ones (temporaryId, tag, simpleText, simpleDone, issue, issueProblem,
 * canEditIssue) appear only when set. parse_PlanItem requires exactly those five and reads any
 * absent nullable key as null.
 */
internal fun jsonify_PlanItem(value: PlanItem, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("id") { this.value(value.id) }
    value.temporaryId?.let { __v -> __builder.putValue("temporaryId") { this.value(__v) } }
    __builder.putValue("checklistId") { this.value(value.checklistId) }
    // tag and issue are refs, so only their selectors are written. parse_PlanItem resolves them
    // through parse_Ref_PlanningTag and parse_Ref_Issue.
    value.tag?.let { __v -> __builder.putValue("tag") { this.value(__v.selector()) } }
    value.simpleText?.let { __v -> __builder.putValue("simpleText") { this.value(__v) } }
    value.simpleDone?.let { __v -> __builder.putValue("simpleDone") { this.value(__v) } }
    value.issue?.let { __v -> __builder.putValue("issue") { this.value(__v.selector()) } }
    value.issueProblem?.let { __v -> __builder.putValue("issueProblem") { this.value(__v) } }
    value.canEditIssue?.let { __v -> __builder.putValue("canEditIssue") { this.value(__v) } }
    // hasChildren is written here as a flag only; the child list itself belongs to
    // PlanItemChildren.
    __builder.putValue("hasChildren") { this.value(value.hasChildren) }
    __builder.putValue("archived") { this.value(value.archived) }
    __builder.putValue("arenaId") { this.value(value.arenaId) }
}

/**
 * The child list is written as an array of ref selectors. An item with no children gives
 * "children":[], and the key must be present because parse_PlanItemChildren reads it with `!!`.
 */
internal fun jsonify_PlanItemChildren(value: PlanItemChildren, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("id") { this.value(value.id) }
    __builder.putValue("checklistId") { this.value(value.checklistId) }
    __builder.putValue("children") { this.array { value.children.forEach { __it -> pushValue { this.value(__it.selector()) } } } }
    __builder.putValue("archived") { this.value(value.archived) }
    __builder.putValue("arenaId") { this.value(value.arenaId) }
}

/**
 * Only the Id variant has a branch here, so the output is {"className":"Id","id":...}.
 */
internal fun jsonify_PlanItemIdentifier(value: PlanItemIdentifier, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // The runtime class name tells the reader which variant it is
    __builder.put("className", value::class.simpleName!!)
    when (value) {
        is PlanItemIdentifier.Id -> {
                __builder.putValue("id") { this.value(value.id) }
        }
    }
}

/**
 * Topics are refs written as selectors; parse_PlanItemTopics reads them back with parse_Ref_Topic
 * and requires the "topics" key even when the list is empty.
 */
internal fun jsonify_PlanItemTopics(value: PlanItemTopics, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("id") { this.value(value.id) }
    __builder.putValue("topics") { this.array { value.topics.forEach { __it -> pushValue { this.value(__it.selector()) } } } }
    __builder.putValue("arenaId") { this.value(value.arenaId) }
}

/**
 * Writes one of the ten checklist edits. The keys in each branch match, field for field, the ones
 * parse_PlanModification reads for the same className.
 */
internal fun jsonify_PlanModification(value: PlanModification, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // The runtime class name tells the reader which variant it is
    __builder.put("className", value::class.simpleName!!)
    when (value) {
        is PlanModification.AddNewItem -> {
                // temporaryId and targetParentId are required by the AddNewItem parser, so they
                // are always written.
                __builder.putValue("temporaryId") { this.value(value.temporaryId) }
                __builder.putValue("targetParentId") { this.value(value.targetParentId) }
                // afterItemId is optional for AddNewItem and MoveItem, but MoveItemLeft always
                // writes it and its parser requires it.
                value.afterItemId?.let { __v -> __builder.putValue("afterItemId") { this.value(__v) } }
                __builder.putValue("text") { this.value(value.text) }
        }
        is PlanModification.EditItemText -> {
                __builder.putValue("id") { this.value(value.id) }
                __builder.putValue("text") { this.value(value.text) }
        }
        is PlanModification.ToggleItemDone -> {
                // ToggleItemDone carries the target state, not a toggle, so replaying the same
                // message gives the same result.
                __builder.putValue("id") { this.value(value.id) }
                __builder.putValue("done") { this.value(value.done) }
        }
        is PlanModification.DeleteItem -> {
                __builder.putValue("id") { this.value(value.id) }
        }
        is PlanModification.UndoDeleteItem -> {
                __builder.putValue("id") { this.value(value.id) }
        }
        is PlanModification.MoveItemUp -> {
                __builder.putValue("id") { this.value(value.id) }
                // MoveItemUp and MoveItemDown both carry targetParentId in addition to the item
                // id, and the parser requires both.
                __builder.putValue("targetParentId") { this.value(value.targetParentId) }
        }
        is PlanModification.MoveItemDown -> {
                __builder.putValue("id") { this.value(value.id) }
                __builder.putValue("targetParentId") { this.value(value.targetParentId) }
        }
        is PlanModification.MoveItemLeft -> {
                __builder.putValue("id") { this.value(value.id) }
                // In MoveItemLeft, afterItemId is non-null and written unconditionally, unlike the
                // optional afterItemId of MoveItem below.
                __builder.putValue("afterItemId") { this.value(value.afterItemId) }
        }
        is PlanModification.MoveItemRight -> {
                // MoveItemRight needs nothing beyond the item id.
                __builder.putValue("id") { this.value(value.id) }
        }
        is PlanModification.MoveItem -> {
                __builder.putValue("id") { this.value(value.id) }
                // MoveItem gives the new parent explicitly. With afterItemId absent, the parser
                // yields null for it.
                __builder.putValue("parentId") { this.value(value.parentId) }
                value.afterItemId?.let { __v -> __builder.putValue("afterItemId") { this.value(__v) } }
        }
    }
}

/**
 * Handles the three board variants with the same keys as jsonify_BoardsModification, plus the
 * issue edit. Because className is the simple name, a nested type such as
 * PlanningModification.IssueModification.EditIssue is written as "EditIssue".
 */
internal fun jsonify_PlanningModification(value: PlanningModification, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // The runtime class name tells the reader which variant it is
    __builder.put("className", value::class.simpleName!!)
    // Picks the branch by runtime type. Each branch name must stay unique across both nested
    // hierarchies, since parse_PlanningModification sees only the simple name.
    when (value) {
        is PlanningModification.BoardsModification.Add -> {
                __builder.putValue("issue") { this.value { jsonify_IssueAnchor(value.issue, this, __registry) } }
                __builder.putValue("swimlaneId") { this.value(value.swimlaneId) }
                __builder.putValue("tempId") { this.value(value.tempId) }
        }
        is PlanningModification.BoardsModification.Remove -> {
                __builder.putValue("id") { this.value { jsonify_IssueOnBoardAnchor(value.id, this, __registry) } }
                __builder.putValue("issue") { this.value { jsonify_IssueAnchor(value.issue, this, __registry) } }
                __builder.putValue("swimlaneId") { this.value(value.swimlaneId) }
        }
        is PlanningModification.BoardsModification.ChangePosition -> {
                __builder.putValue("id") { this.value { jsonify_IssueOnBoardAnchor(value.id, this, __registry) } }
                value.afterItemId?.let { __v -> __builder.putValue("afterItemId") { this.value { jsonify_IssueOnBoardAnchor(__v, this, __registry) } } }
                __builder.putValue("swimlaneId") { this.value(value.swimlaneId) }
        }
        is PlanningModification.IssueModification.EditIssue -> {
                // The project is a nested identifier object, and parse_ProjectIdentifier reads it
                // back from "project".
                __builder.putValue("project") { this.value { jsonify_ProjectIdentifier(value.project, this, __registry) } }
                __builder.putValue("issueId") { this.value(value.issueId) }
                // Every KOption field of EditIssue is written unconditionally as a nested
                // {hasValue, value} object. A field left untouched (hasValue false) thus stays
                // distinct from one set to null (hasValue true, no value), and
                // parse_PlanningModification requires each of these keys.
                __builder.putValue("title") { this.value { jsonify_KOption_String(value.title, this, __registry) } }
                __builder.putValue("description") { this.value { jsonify_KOption_String(value.description, this, __registry) } }
                __builder.putValue("assignee") { this.value { jsonify_KOption_String(value.assignee, this, __registry) } }
                __builder.putValue("status") { this.value { jsonify_KOption_String(value.status, this, __registry) } }
                __builder.putValue("dueDate") { this.value { jsonify_KOption_KotlinXDate(value.dueDate, this, __registry) } }
                __builder.putValue("attachments") { this.value { jsonify_KOption_List_AttachmentIn(value.attachments, this, __registry) } }
                __builder.putValue("tags") { this.value { jsonify_KOption_List_String(value.tags, this, __registry) } }
                __builder.putValue("topics") { this.value { jsonify_KOption_List_String(value.topics, this, __registry) } }
                __builder.putValue("checklists") { this.value { jsonify_KOption_List_String(value.checklists, this, __registry) } }
                // sprints goes through this file's KOption list writer, so each sprint inside
                // keeps its className.
                __builder.putValue("sprints") { this.value { jsonify_KOption_List_SprintIdentifier(value.sprints, this, __registry) } }
                __builder.putValue("backlogs") { this.value { jsonify_KOption_List_BacklogIdentifier(value.backlogs, this, __registry) } }
                // customFields is a plain array, not a KOption; an empty list becomes [] and the
                // parser still requires the key.
                __builder.putValue("customFields") { this.array { value.customFields.forEach { __it -> pushValue { this.value { jsonify_CustomFieldInputValue(__it, this, __registry) } } } } }
        }
    }
}

/**
 * The five non-null fields are always written; only parent is conditional.
 */
internal fun jsonify_PlanningTag(value: PlanningTag, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("id") { this.value(value.id) }
    __builder.putValue("archived") { this.value(value.archived) }
    __builder.putValue("projectId") { this.value(value.projectId) }
    // parent is a ref written as a selector. A top-level tag has no "parent" key, and
    // parse_PlanningTag then sets parent to null.
    value.parent?.let { __v -> __builder.putValue("parent") { this.value(__v.selector()) } }
    __builder.putValue("name") { this.value(value.name) }
    __builder.putValue("arenaId") { this.value(value.arenaId) }
}

/**
 * Only the Id variant has a branch, so the output is {"className":"Id","id":...}.
 */
internal fun jsonify_PlanningTagIdentifier(value: PlanningTagIdentifier, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // The runtime class name tells the reader which variant it is
    __builder.put("className", value::class.simpleName!!)
    when (value) {
        is PlanningTagIdentifier.Id -> {
                __builder.putValue("id") { this.value(value.id) }
        }
    }
}

/**
 * The single field is nullable, so a value with no principal is written as an empty object {}.
 * Parsing that gives back principal = null.
 */
internal fun jsonify_PrincipalIssueMatrixReportFieldValue(value: PrincipalIssueMatrixReportFieldValue, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    value.principal?.let { __v -> __builder.putValue("principal") { this.value { jsonify_CPrincipal(__v, this, __registry) } } }
}

/**
 * Board refs are written as selectors; parse_ProjectBoardRecord resolves them with
 * parse_Ref_BoardRecord.
 */
internal fun jsonify_ProjectBoardRecord(value: ProjectBoardRecord, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("id") { this.value(value.id) }
    __builder.putValue("archived") { this.value(value.archived) }
    __builder.putValue("boards") { this.array { value.boards.forEach { __it -> pushValue { this.value(__it.selector()) } } } }
    __builder.putValue("arenaId") { this.value(value.arenaId) }
}

/**
 * projectKey is written as a nested object through jsonify_ProjectKey. externalIssuePrefix is left
 * out when null, while externalIssueByDefault is always present.
 */
internal fun jsonify_ProjectCreateIssueDefaults(value: ProjectCreateIssueDefaults, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("projectKey") { this.value { jsonify_ProjectKey(value.projectKey, this, __registry) } }
    value.externalIssuePrefix?.let { __v -> __builder.putValue("externalIssuePrefix") { this.value(__v) } }
    __builder.putValue("externalIssueByDefault") { this.value(value.externalIssueByDefault) }
}

/**
 * Trackers are written as full nested objects, each holding a key and a tracker ref, not as refs
 * to the items themselves.
 */
internal fun jsonify_ProjectIssueTracker(value: ProjectIssueTracker, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("id") { this.value(value.id) }
    __builder.putValue("archived") { this.value(value.archived) }
    __builder.putValue("trackers") { this.array { value.trackers.forEach { __it -> pushValue { this.value { jsonify_ProjectIssueTrackerItem(__it, this, __registry) } } } } }
    __builder.putValue("arenaId") { this.value(value.arenaId) }
}

/**
 * The key is plain text, and the tracker is a ref written as its selector.
 */
internal fun jsonify_ProjectIssueTrackerItem(value: ProjectIssueTrackerItem, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("key") { this.value(value.key) }
    __builder.putValue("tracker") { this.value(value.tracker.selector()) }
}

/**
 * Both strings are required on read, so both are always written.
 */
internal fun jsonify_ProvideExternalIssueData(value: ProvideExternalIssueData, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("issuePrefix") { this.value(value.issuePrefix) }
    __builder.putValue("issueId") { this.value(value.issueId) }
}

/**
 * Writes a Scheduled launch without a className, so this output matches parse_Scheduled and not
 * the discriminated parse_SprintLaunch.
 */
internal fun jsonify_Scheduled(value: SprintLaunch.Scheduled, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // The time goes out as epoch milliseconds; parse_Scheduled rebuilds it with
    // aDateTime(longValue()), so a launch at epochMillis 60000 round-trips as the number 60000.
    __builder.putValue("time") { this.value(value.time.epochMillis) }
    __builder.putValue("moveUnresolvedIssues") { this.value(value.moveUnresolvedIssues) }
    __builder.putValue("notifySubscribers") { this.value(value.notifySubscribers) }
}

/**
 * linkedAt is written as epoch milliseconds and read back with aDateTime. The optional status ref
 * is omitted when null.
 */
internal fun jsonify_Space2ExternalProjectLink(value: Space2ExternalProjectLink, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("project") { this.value(value.project.selector()) }
    __builder.putValue("linkedAt") { this.value(value.linkedAt.epochMillis) }
    value.targetStatusForMergeRequestMerge?.let { __v -> __builder.putValue("targetStatusForMergeRequestMerge") { this.value(__v.selector()) } }
}

/**
 * The linked projects are nested full objects written through jsonify_Space2ExternalProjectLink
 * and read by parse_Space2ExternalProjectLink.
 */
internal fun jsonify_SpaceProjectsForEitProject(value: SpaceProjectsForEitProject, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("id") { this.value(value.id) }
    __builder.putValue("spaceProjects") { this.array { value.spaceProjects.forEach { __it -> pushValue { this.value { jsonify_Space2ExternalProjectLink(__it, this, __registry) } } } } }
    __builder.putValue("arenaId") { this.value(value.arenaId) }
}

/**
 * Two variants exist. Id carries a plain string, and Current carries a nested board identifier
 * written through jsonify_BoardIdentifier.
 */
internal fun jsonify_SprintIdentifier(value: SprintIdentifier, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // The runtime class name tells the reader which variant it is
    __builder.put("className", value::class.simpleName!!)
    when (value) {
        is SprintIdentifier.Id -> {
                __builder.putValue("id") { this.value(value.id) }
        }
        is SprintIdentifier.Current -> {
                __builder.putValue("board") { this.value { jsonify_BoardIdentifier(value.board, this, __registry) } }
        }
    }
}

/**
 * Writes the same fields as jsonify_Scheduled and jsonify_Immediate, but adds the discriminator
 * first, which parse_SprintLaunch needs to choose the variant.
 */
internal fun jsonify_SprintLaunch(value: SprintLaunch, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // The runtime class name tells the reader which variant it is
    __builder.put("className", value::class.simpleName!!)
    // Manual writes nothing after className; parse_SprintLaunch maps "Manual" straight to the
    // object.
    when (value) {
        is SprintLaunch.Scheduled -> {
                __builder.putValue("time") { this.value(value.time.epochMillis) }
                __builder.putValue("moveUnresolvedIssues") { this.value(value.moveUnresolvedIssues) }
                __builder.putValue("notifySubscribers") { this.value(value.notifySubscribers) }
        }
        is SprintLaunch.Immediate -> {
                __builder.putValue("moveUnresolvedIssues") { this.value(value.moveUnresolvedIssues) }
                __builder.putValue("notifySubscribers") { this.value(value.notifySubscribers) }
        }
        is SprintLaunch.Manual -> Unit
    }
}

/**
 * temporaryId is non-null here and is always written, unlike the optional temporaryId of PlanItem.
 * The launch is nested with its own className.
 */
internal fun jsonify_SprintLaunchRecord(value: SprintLaunchRecord, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("id") { this.value(value.id) }
    __builder.putValue("temporaryId") { this.value(value.temporaryId) }
    __builder.putValue("archived") { this.value(value.archived) }
    __builder.putValue("arenaId") { this.value(value.arenaId) }
    __builder.putValue("launch") { this.value { jsonify_SprintLaunch(value.launch, this, __registry) } }
}

/**
 * Enum state goes by name and is read back by valueOf in parse_SprintState. description is the
 * only optional field.
 */
internal fun jsonify_SprintRecord(value: SprintRecord, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("id") { this.value(value.id) }
    __builder.putValue("temporaryId") { this.value(value.temporaryId) }
    __builder.putValue("archived") { this.value(value.archived) }
    __builder.putValue("board") { this.value(value.board.selector()) }
    __builder.putValue("name") { this.value(value.name) }
    __builder.putValue("state") { this.value(value.state.name) }
    // from and to are written as the text of their joda dates and read back through
    // asADatePresentation and aDate.
    __builder.putValue("from") { this.value(value.from.joda.toString()) }
    __builder.putValue("to") { this.value(value.to.joda.toString()) }
    // default is always written because parse_SprintRecord reads it with `!!`.
    __builder.putValue("default") { this.value(value.default) }
    value.description?.let { __v -> __builder.putValue("description") { this.value(__v) } }
    __builder.putValue("arenaId") { this.value(value.arenaId) }
}

/**
 * This axis field has no properties, so the discriminator is its whole output.
 * parse_StatusIssueMatrixReportAxisField returns the object without reading the JSON.
 */
internal fun jsonify_StatusIssueMatrixReportAxisField(value: StatusIssueMatrixReportAxisField, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("className", value::class.simpleName!!)
}

/**
 * statusName and the status ref are both required on read.
 */
internal fun jsonify_StatusIssueMatrixReportFieldValue(value: StatusIssueMatrixReportFieldValue, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("statusName") { this.value(value.statusName) }
    __builder.putValue("status") { this.value(value.status.selector()) }
}

/**
 * sprint and board are refs written as selectors, and name is the only optional key.
 * parse_SwimlaneRecord resolves the refs with parse_Ref_SprintRecord and parse_Ref_BoardRecord.
 */
internal fun jsonify_SwimlaneRecord(value: SwimlaneRecord, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("id") { this.value(value.id) }
    __builder.putValue("temporaryId") { this.value(value.temporaryId) }
    __builder.putValue("archived") { this.value(value.archived) }
    __builder.putValue("sprint") { this.value(value.sprint.selector()) }
    __builder.putValue("board") { this.value(value.board.selector()) }
    value.name?.let { __v -> __builder.putValue("name") { this.value(__v) } }
    __builder.putValue("default") { this.value(value.default) }
    __builder.putValue("arenaId") { this.value(value.arenaId) }
}

/**
 * A single required string field.
 */
internal fun jsonify_TabIndentedLinesBodyIn(value: TabIndentedLinesBodyIn, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("tabIndentedLines") { this.value(value.tabIndentedLines) }
}

/**
 * Like the status axis field, this writes only the discriminator; the parser ignores its input.
 */
internal fun jsonify_TagIssueMatrixReportAxisField(value: TagIssueMatrixReportAxisField, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("className", value::class.simpleName!!)
}

/**
 * Both fields are nullable, so a value with neither set is written as {}, and parsing that gives
 * null for both.
 */
internal fun jsonify_TagIssueMatrixReportFieldValue(value: TagIssueMatrixReportFieldValue, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    value.tagName?.let { __v -> __builder.putValue("tagName") { this.value(__v) } }
    value.tag?.let { __v -> __builder.putValue("tag") { this.value(__v.selector()) } }
}

/**
 * date is written as joda text, and duration as a nested object through jsonify_ADuration.
 * subjectType goes by enum name, while description and deleted are omitted when null.
 */
internal fun jsonify_TimeTrackingItem(value: TimeTrackingItem, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("id") { this.value(value.id) }
    __builder.putValue("user") { this.value(value.user.selector()) }
    __builder.putValue("project") { this.value(value.project.selector()) }
    __builder.putValue("date") { this.value(value.date.joda.toString()) }
    __builder.putValue("duration") { this.value { jsonify_ADuration(value.duration, this, __registry) } }
    value.description?.let { __v -> __builder.putValue("description") { this.value(__v) } }
    __builder.putValue("subjectType") { this.value(value.subjectType.name) }
    // subject is a plain string whose meaning depends on subjectType; the parser requires it.
    __builder.putValue("subject") { this.value(value.subject) }
    value.deleted?.let { __v -> __builder.putValue("deleted") { this.value(__v) } }
}

/**
 * All four fields are optional, so an amend with nothing set is written as {} and parses back to
 * all nulls.
 */
internal fun jsonify_TimeTrackingItemAmendInput(value: TimeTrackingItemAmendInput, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    value.user?.let { __v -> __builder.putValue("user") { this.value { jsonify_ProfileIdentifier(__v, this, __registry) } } }
    value.date?.let { __v -> __builder.putValue("date") { this.value(__v.joda.toString()) } }
    // durationToAdd is nested through jsonify_ADuration and read back with parse_ADuration.
    value.durationToAdd?.let { __v -> __builder.putValue("durationToAdd") { this.value { jsonify_ADuration(__v, this, __registry) } } }
    value.description?.let { __v -> __builder.putValue("description") { this.value(__v) } }
}

/**
 * Every field is required on read. The format enum goes by name and is read back through
 * parse_DurationTextFormat.
 */
internal fun jsonify_TimeTrackingSettings(value: TimeTrackingSettings, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("id") { this.value(value.id) }
    __builder.putValue("enable") { this.value(value.enable) }
    __builder.putValue("hoursInDay") { this.value(value.hoursInDay) }
    __builder.putValue("daysInWeek") { this.value(value.daysInWeek) }
    __builder.putValue("format") { this.value(value.format.name) }
}

/**
 * The type enum goes by name, id is optional, and projectId is always written.
 */
internal fun jsonify_TimeTrackingSubject(value: TimeTrackingSubject, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("type") { this.value(value.type.name) }
    value.id?.let { __v -> __builder.putValue("id") { this.value(__v) } }
    __builder.putValue("projectId") { this.value(value.projectId) }
}

/**
 * Only the Issue variant has a branch. Its nested issue identifier is written through
 * jsonify_IssueIdentifier and read with parse_IssueIdentifier.
 */
internal fun jsonify_TimeTrackingSubjectIdentifier(value: TimeTrackingSubjectIdentifier, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // The runtime class name tells the reader which variant it is
    __builder.put("className", value::class.simpleName!!)
    when (value) {
        is TimeTrackingSubjectIdentifier.Issue -> {
                __builder.putValue("issue") { this.value { jsonify_IssueIdentifier(value.issue, this, __registry) } }
        }
    }
}

/**
 * user is a plain string and always written; every other field is optional. start goes out as
 * epoch milliseconds, and item as a ref selector.
 */
internal fun jsonify_TimeTrackingTimer(value: TimeTrackingTimer, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("user") { this.value(value.user) }
    value.subjectType?.let { __v -> __builder.putValue("subjectType") { this.value(__v.name) } }
    value.subject?.let { __v -> __builder.putValue("subject") { this.value(__v) } }
    value.start?.let { __v -> __builder.putValue("start") { this.value(__v.epochMillis) } }
    value.item?.let { __v -> __builder.putValue("item") { this.value(__v.selector()) } }
    value.description?.let { __v -> __builder.putValue("description") { this.value(__v) } }
}

/**
 * fields is an array of nested order objects. temporaryId, written last, is the only optional key.
 */
internal fun jsonify_TrackerIssueFieldOrder(value: TrackerIssueFieldOrder, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("id") { this.value(value.id) }
    __builder.putValue("fields") { this.array { value.fields.forEach { __it -> pushValue { this.value { jsonify_IssueFieldOrder(__it, this, __registry) } } } } }
    __builder.putValue("archived") { this.value(value.archived) }
    __builder.putValue("arenaId") { this.value(value.arenaId) }
    value.temporaryId?.let { __v -> __builder.putValue("temporaryId") { this.value(__v) } }
}

/**
 * Same layout as the field order writer, with visibility objects in place of order objects.
 */
internal fun jsonify_TrackerIssueFieldVisibility(value: TrackerIssueFieldVisibility, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("id") { this.value(value.id) }
    __builder.putValue("systemIssueFieldVisibilities") { this.array { value.systemIssueFieldVisibilities.forEach { __it -> pushValue { this.value { jsonify_IssueFieldVisibility(__it, this, __registry) } } } } }
    __builder.putValue("archived") { this.value(value.archived) }
    __builder.putValue("arenaId") { this.value(value.arenaId) }
    value.temporaryId?.let { __v -> __builder.putValue("temporaryId") { this.value(__v) } }
}

/**
 * The checklist ref is written as its selector and read back with parse_Ref_Checklist.
 */
internal fun jsonify_UnfurlDetailsChecklist(value: UnfurlDetailsChecklist, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("checklist") { this.value(value.checklist.selector()) }
}

/**
 * The external issue ref is written as its selector and read back with parse_Ref_ExternalIssue.
 */
internal fun jsonify_UnfurlDetailsExternalIssue(value: UnfurlDetailsExternalIssue, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("issue") { this.value(value.issue.selector()) }
}

/**
 * The id is a nested object through jsonify_ExternalIssueId; marketplaceAppId is omitted when
 * null.
 */
internal fun jsonify_UnfurlDetailsExternalIssueId(value: UnfurlDetailsExternalIssueId, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("id") { this.value { jsonify_ExternalIssueId(value.id, this, __registry) } }
    value.marketplaceAppId?.let { __v -> __builder.putValue("marketplaceAppId") { this.value(__v) } }
}

/**
 * The issue ref is always written; the two display flags are optional.
 */
internal fun jsonify_UnfurlDetailsIssue(value: UnfurlDetailsIssue, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("issue") { this.value(value.issue.selector()) }
    value.strikeThrough?.let { __v -> __builder.putValue("strikeThrough") { this.value(__v) } }
    value.compact?.let { __v -> __builder.putValue("compact") { this.value(__v) } }
}

/**
 * Both ids are plain strings and both are required on read.
 */
internal fun jsonify_UnfurlDetailsIssueId(value: UnfurlDetailsIssueId, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("projectId") { this.value(value.projectId) }
    __builder.putValue("issueId") { this.value(value.issueId) }
}

/**
 * The import transaction ref is written as its selector; parse_Ref_ImportTransactionRecord reads
 * it back.
 */
internal fun jsonify_UnfurlDetailsIssueImportTransaction(value: UnfurlDetailsIssueImportTransaction, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("importTransaction") { this.value(value.importTransaction.selector()) }
}

/**
 * The status ref is written as its selector; parse_Ref_IssueStatus reads it back.
 */
internal fun jsonify_UnfurlDetailsIssueStatus(value: UnfurlDetailsIssueStatus, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("status") { this.value(value.status.selector()) }
}

/**
 * strikeThrough is non-null here, unlike in UnfurlDetailsIssue. textSize goes by enum name, is
 * omitted when null and is read back through parse_MessageTextSize.
 */
internal fun jsonify_UnfurlDetailsIssueTag(value: UnfurlDetailsIssueTag, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("tag") { this.value(value.tag.selector()) }
    __builder.putValue("strikeThrough") { this.value(value.strikeThrough) }
    value.textSize?.let { __v -> __builder.putValue("textSize") { this.value(__v.name) } }
}

/**
 * Both fields are required on read; the project ref is written as its selector.
 */
internal fun jsonify_UnfurlDetailsNewIssueAction(value: UnfurlDetailsNewIssueAction, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("title") { this.value(value.title) }
    __builder.putValue("project") { this.value(value.project.selector()) }
}

/**
 * Both snapshot ids are plain required strings.
 */
internal fun jsonify_UnfurlDetailsSnapshotDiff(value: UnfurlDetailsSnapshotDiff, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("snapshotId") { this.value(value.snapshotId) }
    __builder.putValue("baseSnapshotId") { this.value(value.baseSnapshotId) }
}

/**
 * The project and sprint refs are written as selectors; removed is omitted when null.
 */
internal fun jsonify_UnfurlDetailsSprint(value: UnfurlDetailsSprint, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("project") { this.value(value.project.selector()) }
    __builder.putValue("sprint") { this.value(value.sprint.selector()) }
    value.removed?.let { __v -> __builder.putValue("removed") { this.value(__v) } }
}

/**
 * Parses each array element as a PlanItemChildren ref through mapCatchWarning, then copies the
 * resulting list into an Array.
 */
internal suspend fun parse_Array_Ref_PlanItemChildren(json: JsonElement, context: CallContext): Array<Ref<PlanItemChildren>> =
    json.asArray().mapCatchWarning(log) { parse_Ref_PlanItemChildren(it, context) }.toTypedArray()

/**
 * Builds one page. "next" and "data" are required, and "totalCount" is optional. For
 * {"next":"20","data":[]}, totalCount is null and data is empty. Each element of data is resolved
 * as a tag ref.
 */
internal suspend fun parse_Batch_Ref_PlanningTag(json: JsonElement, context: CallContext): Batch<Ref<PlanningTag>> =
    Batch(
        next = json.asObject()["next"]!!.asValue().stringValue(),
        totalCount = json.asObject()["totalCount"]?.asValue()?.intValue(),
        data = json.asObject()["data"]!!.asArray().mapCatchWarning(log) { parse_Ref_PlanningTag(it, context) },
    )

/**
 * Same page layout as the tag batch, with each element of data read as a sprint ref.
 */
internal suspend fun parse_Batch_Ref_SprintRecord(json: JsonElement, context: CallContext): Batch<Ref<SprintRecord>> =
    Batch(
        next = json.asObject()["next"]!!.asValue().stringValue(),
        totalCount = json.asObject()["totalCount"]?.asValue()?.intValue(),
        data = json.asObject()["data"]!!.asArray().mapCatchWarning(log) { parse_Ref_SprintRecord(it, context) },
    )

/**
 * Same page layout, with each element of data read as a time-tracking item ref.
 */
internal suspend fun parse_Batch_Ref_TimeTrackingItem(json: JsonElement, context: CallContext): Batch<Ref<TimeTrackingItem>> =
    Batch(
        next = json.asObject()["next"]!!.asValue().stringValue(),
        totalCount = json.asObject()["totalCount"]?.asValue()?.intValue(),
        data = json.asObject()["data"]!!.asArray().mapCatchWarning(log) { parse_Ref_TimeTrackingItem(it, context) },
    )

/**
 * Reads "className" first and throws "Class name is not found" when it is absent. It then builds
 * the matching variant, and any name other than Add, Remove or ChangePosition throws. For
 * {"className":"Remove",...}, "id", "issue" and "swimlaneId" are all required, while in
 * ChangePosition a missing "afterItemId" becomes null.
 */
internal suspend fun parse_BoardsModification(json: JsonElement, context: CallContext): PlanningModification.BoardsModification =
    when (val className = json.asObject()["className"]?.asValue()?.stringValue() ?: error("Class name is not found")) {
        "Add" -> PlanningModification.BoardsModification.Add(
            issue = parse_IssueAnchor(json.asObject()["issue"]!!, context),
            swimlaneId = json.asObject()["swimlaneId"]!!.asValue().stringValue(),
            tempId = json.asObject()["tempId"]!!.asValue().stringValue(),
        )
        "Remove" -> PlanningModification.BoardsModification.Remove(
            id = parse_IssueOnBoardAnchor(json.asObject()["id"]!!, context),
            issue = parse_IssueAnchor(json.asObject()["issue"]!!, context),
            swimlaneId = json.asObject()["swimlaneId"]!!.asValue().stringValue(),
        )
        "ChangePosition" -> PlanningModification.BoardsModification.ChangePosition(
            id = parse_IssueOnBoardAnchor(json.asObject()["id"]!!, context),
            afterItemId = json.asObject()["afterItemId"]?.let { parse_IssueOnBoardAnchor(it, context) },
            swimlaneId = json.asObject()["swimlaneId"]!!.asValue().stringValue(),
        )
        else -> error("Class name $className is not recognized")
    }

/**
 * Reads the two flags directly, without checking any className, so it accepts both the output of
 * jsonify_Immediate and the Immediate output of jsonify_SprintLaunch.
 */
internal suspend fun parse_Immediate(json: JsonElement, context: CallContext): SprintLaunch.Immediate =
    SprintLaunch.Immediate(
            moveUnresolvedIssues = json.asObject()["moveUnresolvedIssues"]!!.asValue().boolValue(),
            notifySubscribers = json.asObject()["notifySubscribers"]!!.asValue().boolValue(),
        )

/**
 * "hasValue" is required. A missing "value" key gives a null value, so {"hasValue":true} yields
 * hasValue true with no list, and {"hasValue":false} yields hasValue false with no list.
 */
internal suspend fun parse_KOption_List_Ref_PlanningTag(json: JsonElement, context: CallContext): KOption<List<Ref<PlanningTag>>> =
    KOption<List<Ref<PlanningTag>>>(
        hasValue = json.asObject()["hasValue"]!!.asValue().boolValue(),
        value = json.asObject()["value"]?.let { it.asArray().mapCatchWarning(log) { parse_Ref_PlanningTag(it, context) } },
    )

/**
 * Same KOption reading as the tag version, with each element resolved as a sprint ref.
 */
internal suspend fun parse_KOption_List_Ref_SprintRecord(json: JsonElement, context: CallContext): KOption<List<Ref<SprintRecord>>> =
    KOption<List<Ref<SprintRecord>>>(
        hasValue = json.asObject()["hasValue"]!!.asValue().boolValue(),
        value = json.asObject()["value"]?.let { it.asArray().mapCatchWarning(log) { parse_Ref_SprintRecord(it, context) } },
    )

/**
 * Each element must carry its own className, because parse_SprintIdentifier chooses between Id and
 * Current by it.
 */
internal suspend fun parse_KOption_List_SprintIdentifier(json: JsonElement, context: CallContext): KOption<List<SprintIdentifier>?> =
    KOption<List<SprintIdentifier>?>(
        hasValue = json.asObject()["hasValue"]!!.asValue().boolValue(),
        value = json.asObject()["value"]?.let { it.asArray().mapCatchWarning(log) { parse_SprintIdentifier(it, context) } },
    )

/**
 * Reads the elements exactly as parse_List_Ref_PlanningTag does; only the declared element type
 * differs.
 */
internal suspend fun parse_List_RefNullable_PlanningTag(json: JsonElement, context: CallContext): List<Ref<PlanningTag>?> =
    json.asArray().mapCatchWarning(log) { parse_Ref_PlanningTag(it, context) }

/**
 * Resolves each array element as a tag ref through the registry; an empty array gives an empty
 * list.
 */
internal suspend fun parse_List_Ref_PlanningTag(json: JsonElement, context: CallContext): List<Ref<PlanningTag>> =
    json.asArray().mapCatchWarning(log) { parse_Ref_PlanningTag(it, context) }

/**
 * Returns the Manual object without reading the JSON, since Manual carries no fields.
 */
internal suspend fun parse_Manual(json: JsonElement, context: CallContext): SprintLaunch.Manual =
    SprintLaunch.Manual

/**
 * All three keys are required. type is resolved by constant name, so an unknown name throws from
 * valueOf.
 */
internal suspend fun parse_PausedTimer2NotificationEvent(json: JsonElement, context: CallContext): PausedTimer2NotificationEvent =
    PausedTimer2NotificationEvent(
            type = parse_PausedTimerType(json.asObject()["type"]!!, context),
            issueKey = json.asObject()["issueKey"]!!.asValue().stringValue(),
            id = json.asObject()["id"]!!.asValue().stringValue(),
        )

/**
 * Same keys and enum handling as the PausedTimer2 event parser.
 */
internal suspend fun parse_PausedTimerNotificationEvent(json: JsonElement, context: CallContext): PausedTimerNotificationEvent =
    PausedTimerNotificationEvent(
            type = parse_PausedTimerType(json.asObject()["type"]!!, context),
            issueKey = json.asObject()["issueKey"]!!.asValue().stringValue(),
            id = json.asObject()["id"]!!.asValue().stringValue(),
        )

/**
 * Expects a bare JSON string holding the exact constant name; valueOf throws
 * IllegalArgumentException for any other text.
 */
internal suspend fun parse_PausedTimerType(json: JsonElement, context: CallContext): PausedTimerType =
    PausedTimerType.valueOf(json.asValue().stringValue())

/**
 * Five keys are required and read with `!!`; each of the other seven becomes null when its key is
 * absent. tag and issue are resolved as refs through the registry.
 */
internal suspend fun parse_PlanItem(json: JsonElement, context: CallContext): PlanItem =
    PlanItem(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            temporaryId = json.asObject()["temporaryId"]?.let { it.asValue().stringValue() },
            checklistId = json.asObject()["checklistId"]!!.asValue().stringValue(),
            tag = json.asObject()["tag"]?.let { parse_Ref_PlanningTag(it, context) },
            simpleText = json.asObject()["simpleText"]?.let { it.asValue().stringValue() },
            simpleDone = json.asObject()["simpleDone"]?.let { it.asValue().boolValue() },
            issue = json.asObject()["issue"]?.let { parse_Ref_Issue(it, context) },
            issueProblem = json.asObject()["issueProblem"]?.let { it.asValue().stringValue() },
            canEditIssue = json.asObject()["canEditIssue"]?.let { it.asValue().boolValue() },
            hasChildren = json.asObject()["hasChildren"]!!.asValue().boolValue(),
            archived = json.asObject()["archived"]!!.asValue().boolValue(),
            arenaId = json.asObject()["arenaId"]!!.asValue().stringValue(),
        )

/**
 * All five keys are required; children is resolved ref by ref through parse_Ref_PlanItem.
 */
internal suspend fun parse_PlanItemChildren(json: JsonElement, context: CallContext): PlanItemChildren =
    PlanItemChildren(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            checklistId = json.asObject()["checklistId"]!!.asValue().stringValue(),
            children = json.asObject()["children"]!!.asArray().mapCatchWarning(log) { parse_Ref_PlanItem(it, context) },
            archived = json.asObject()["archived"]!!.asValue().boolValue(),
            arenaId = json.asObject()["arenaId"]!!.asValue().stringValue(),
        )

/**
 * id, topics and arenaId are all required; each topic is resolved as a ref through
 * parse_Ref_Topic.
 */
internal suspend fun parse_PlanItemTopics(json: JsonElement, context: CallContext): PlanItemTopics =
    PlanItemTopics(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            topics = json.asObject()["topics"]!!.asArray().mapCatchWarning(log) { parse_Ref_Topic(it, context) },
            arenaId = json.asObject()["arenaId"]!!.asValue().stringValue(),
        )

/**
 * Branches on "className" across the ten checklist edits, throwing when the key is missing or the
 * name is unknown. AddNewItem and MoveItem treat a missing afterItemId as null, while MoveItemLeft
 * requires it. For {"className":"MoveItemUp","id":"a","targetParentId":"p"} the result is
 * MoveItemUp(id = "a", targetParentId = "p").
 */
internal suspend fun parse_PlanModification(json: JsonElement, context: CallContext): PlanModification =
    when (val className = json.asObject()["className"]?.asValue()?.stringValue() ?: error("Class name is not found")) {
        "AddNewItem" -> PlanModification.AddNewItem(
            temporaryId = json.asObject()["temporaryId"]!!.asValue().stringValue(),
            targetParentId = json.asObject()["targetParentId"]!!.asValue().stringValue(),
            afterItemId = json.asObject()["afterItemId"]?.let { it.asValue().stringValue() },
            text = json.asObject()["text"]!!.asValue().stringValue(),
        )
        "EditItemText" -> PlanModification.EditItemText(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            text = json.asObject()["text"]!!.asValue().stringValue(),
        )
        "ToggleItemDone" -> PlanModification.ToggleItemDone(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            done = json.asObject()["done"]!!.asValue().boolValue(),
        )
        "DeleteItem" -> PlanModification.DeleteItem(
            id = json.asObject()["id"]!!.asValue().stringValue(),
        )
        "UndoDeleteItem" -> PlanModification.UndoDeleteItem(
            id = json.asObject()["id"]!!.asValue().stringValue(),
        )
        "MoveItemUp" -> PlanModification.MoveItemUp(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            targetParentId = json.asObject()["targetParentId"]!!.asValue().stringValue(),
        )
        "MoveItemDown" -> PlanModification.MoveItemDown(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            targetParentId = json.asObject()["targetParentId"]!!.asValue().stringValue(),
        )
        "MoveItemLeft" -> PlanModification.MoveItemLeft(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            afterItemId = json.asObject()["afterItemId"]!!.asValue().stringValue(),
        )
        "MoveItemRight" -> PlanModification.MoveItemRight(
            id = json.asObject()["id"]!!.asValue().stringValue(),
        )
        "MoveItem" -> PlanModification.MoveItem(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            parentId = json.asObject()["parentId"]!!.asValue().stringValue(),
            afterItemId = json.asObject()["afterItemId"]?.let { it.asValue().stringValue() },
        )
        else -> error("Class name $className is not recognized")
    }

/**
 * Accepts the three board variant names with the same keys as parse_BoardsModification, plus
 * "EditIssue". For EditIssue every KOption key is required and read through its own KOption
 * parser; sprints uses parse_KOption_List_SprintIdentifier from this file, and customFields is a
 * required plain array.
 */
internal suspend fun parse_PlanningModification(json: JsonElement, context: CallContext): PlanningModification =
    when (val className = json.asObject()["className"]?.asValue()?.stringValue() ?: error("Class name is not found")) {
        "Add" -> PlanningModification.BoardsModification.Add(
            issue = parse_IssueAnchor(json.asObject()["issue"]!!, context),
            swimlaneId = json.asObject()["swimlaneId"]!!.asValue().stringValue(),
            tempId = json.asObject()["tempId"]!!.asValue().stringValue(),
        )
        "Remove" -> PlanningModification.BoardsModification.Remove(
            id = parse_IssueOnBoardAnchor(json.asObject()["id"]!!, context),
            issue = parse_IssueAnchor(json.asObject()["issue"]!!, context),
            swimlaneId = json.asObject()["swimlaneId"]!!.asValue().stringValue(),
        )
        "ChangePosition" -> PlanningModification.BoardsModification.ChangePosition(
            id = parse_IssueOnBoardAnchor(json.asObject()["id"]!!, context),
            afterItemId = json.asObject()["afterItemId"]?.let { parse_IssueOnBoardAnchor(it, context) },
            swimlaneId = json.asObject()["swimlaneId"]!!.asValue().stringValue(),
        )
        "EditIssue" -> PlanningModification.IssueModification.EditIssue(
            project = parse_ProjectIdentifier(json.asObject()["project"]!!, context),
            issueId = json.asObject()["issueId"]!!.asValue().stringValue(),
            title = parse_KOption_String(json.asObject()["title"]!!, context),
            description = parse_KOption_String(json.asObject()["description"]!!, context),
            assignee = parse_KOption_String(json.asObject()["assignee"]!!, context),
            status = parse_KOption_String(json.asObject()["status"]!!, context),
            dueDate = parse_KOption_KotlinXDate(json.asObject()["dueDate"]!!, context),
            attachments = parse_KOption_List_AttachmentIn(json.asObject()["attachments"]!!, context),
            tags = parse_KOption_List_String(json.asObject()["tags"]!!, context),
            topics = parse_KOption_List_String(json.asObject()["topics"]!!, context),
            checklists = parse_KOption_List_String(json.asObject()["checklists"]!!, context),
            sprints = parse_KOption_List_SprintIdentifier(json.asObject()["sprints"]!!, context),
            backlogs = parse_KOption_List_BacklogIdentifier(json.asObject()["backlogs"]!!, context),
            customFields = json.asObject()["customFields"]!!.asArray().mapCatchWarning(log) { parse_CustomFieldInputValue(it, context) },
        )
        else -> error("Class name $className is not recognized")
    }

/**
 * parent is the only optional key and is resolved as a tag ref when present, so a tag with no
 * "parent" key is treated as top level.
 */
internal suspend fun parse_PlanningTag(json: JsonElement, context: CallContext): PlanningTag =
    PlanningTag(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            archived = json.asObject()["archived"]!!.asValue().boolValue(),
            projectId = json.asObject()["projectId"]!!.asValue().stringValue(),
            parent = json.asObject()["parent"]?.let { parse_Ref_PlanningTag(it, context) },
            name = json.asObject()["name"]!!.asValue().stringValue(),
            arenaId = json.asObject()["arenaId"]!!.asValue().stringValue(),
        )

/**
 * Reads a tag ref, the refs of its nested tags and an integer usage count, all three required.
 */
internal suspend fun parse_PlanningTagNestedWithUsages(json: JsonElement, context: CallContext): PlanningTagNestedWithUsages =
    PlanningTagNestedWithUsages(
            tag = parse_Ref_PlanningTag(json.asObject()["tag"]!!, context),
            nested = json.asObject()["nested"]!!.asArray().mapCatchWarning(log) { parse_Ref_PlanningTag(it, context) },
            usages = json.asObject()["usages"]!!.asValue().intValue(),
        )

/**
 * A missing "principal" key gives null, so an empty object parses without error.
 */
internal suspend fun parse_PrincipalIssueMatrixReportFieldValue(json: JsonElement, context: CallContext): PrincipalIssueMatrixReportFieldValue =
    PrincipalIssueMatrixReportFieldValue(
            principal = json.asObject()["principal"]?.let { parse_CPrincipal(it, context) },
        )

/**
 * boards is required and resolved element by element with parse_Ref_BoardRecord.
 */
internal suspend fun parse_ProjectBoardRecord(json: JsonElement, context: CallContext): ProjectBoardRecord =
    ProjectBoardRecord(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            archived = json.asObject()["archived"]!!.asValue().boolValue(),
            boards = json.asObject()["boards"]!!.asArray().mapCatchWarning(log) { parse_Ref_BoardRecord(it, context) },
            arenaId = json.asObject()["arenaId"]!!.asValue().stringValue(),
        )

/**
 * projectKey is parsed as a nested object through parse_ProjectKey. externalIssuePrefix may be
 * absent, while externalIssueByDefault must be present.
 */
internal suspend fun parse_ProjectCreateIssueDefaults(json: JsonElement, context: CallContext): ProjectCreateIssueDefaults =
    ProjectCreateIssueDefaults(
            projectKey = parse_ProjectKey(json.asObject()["projectKey"]!!, context),
            externalIssuePrefix = json.asObject()["externalIssuePrefix"]?.let { it.asValue().stringValue() },
            externalIssueByDefault = json.asObject()["externalIssueByDefault"]!!.asValue().boolValue(),
        )

/**
 * Each tracker entry is parsed in full through parse_ProjectIssueTrackerItem rather than resolved
 * as a ref.
 */
internal suspend fun parse_ProjectIssueTracker(json: JsonElement, context: CallContext): ProjectIssueTracker =
    ProjectIssueTracker(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            archived = json.asObject()["archived"]!!.asValue().boolValue(),
            trackers = json.asObject()["trackers"]!!.asArray().mapCatchWarning(log) { parse_ProjectIssueTrackerItem(it, context) },
            arenaId = json.asObject()["arenaId"]!!.asValue().stringValue(),
        )

/**
 * Both keys are required, and tracker is resolved as an issue tracker ref.
 */
internal suspend fun parse_ProjectIssueTrackerItem(json: JsonElement, context: CallContext): ProjectIssueTrackerItem =
    ProjectIssueTrackerItem(
            key = json.asObject()["key"]!!.asValue().stringValue(),
            tracker = parse_Ref_IssueTracker(json.asObject()["tracker"]!!, context),
        )

/**
 * Both strings are required.
 */
internal suspend fun parse_ProvideExternalIssueData(json: JsonElement, context: CallContext): ProvideExternalIssueData =
    ProvideExternalIssueData(
            issuePrefix = json.asObject()["issuePrefix"]!!.asValue().stringValue(),
            issueId = json.asObject()["issueId"]!!.asValue().stringValue(),
        )

/**
 * Same call as parse_Ref_SprintRecord: the registry receives the JSON and parse_SprintRecord as
 * the function for the full record.
 */
internal suspend fun parse_RefNullable_SprintRecord(json: JsonElement, context: CallContext): Ref<SprintRecord> =
    context.registry.deserializeRef(json, context, ::parse_SprintRecord)

/**
 * Hands the element to the registry's deserializeRef, with parse_PlanItem as the parser for a full
 * item.
 */
internal suspend fun parse_Ref_PlanItem(json: JsonElement, context: CallContext): Ref<PlanItem> =
    context.registry.deserializeRef(json, context, ::parse_PlanItem)

/**
 * Delegates to the registry with parse_PlanItemChildren as the parser for a full children record.
 */
internal suspend fun parse_Ref_PlanItemChildren(json: JsonElement, context: CallContext): Ref<PlanItemChildren> =
    context.registry.deserializeRef(json, context, ::parse_PlanItemChildren)

/**
 * Delegates to the registry with parse_PlanningTag as the parser for a full tag. parse_PlanningTag
 * calls back here for parent, so nested tags pass through the registry one level at a time.
 */
internal suspend fun parse_Ref_PlanningTag(json: JsonElement, context: CallContext): Ref<PlanningTag> =
    context.registry.deserializeRef(json, context, ::parse_PlanningTag)

/**
 * Delegates to the registry with parse_SprintRecord as the parser for a full sprint.
 */
internal suspend fun parse_Ref_SprintRecord(json: JsonElement, context: CallContext): Ref<SprintRecord> =
    context.registry.deserializeRef(json, context, ::parse_SprintRecord)

/**
 * Delegates to the registry with parse_SwimlaneRecord as the parser for a full swimlane.
 */
internal suspend fun parse_Ref_SwimlaneRecord(json: JsonElement, context: CallContext): Ref<SwimlaneRecord> =
    context.registry.deserializeRef(json, context, ::parse_SwimlaneRecord)

/**
 * Delegates to the registry with parse_TimeTrackingItem as the parser for a full item.
 */
internal suspend fun parse_Ref_TimeTrackingItem(json: JsonElement, context: CallContext): Ref<TimeTrackingItem> =
    context.registry.deserializeRef(json, context, ::parse_TimeTrackingItem)

/**
 * Delegates to the registry with parse_TrackerIssueFieldOrder as the parser for a full record.
 */
internal suspend fun parse_Ref_TrackerIssueFieldOrder(json: JsonElement, context: CallContext): Ref<TrackerIssueFieldOrder> =
    context.registry.deserializeRef(json, context, ::parse_TrackerIssueFieldOrder)

/**
 * Delegates to the registry with parse_TrackerIssueFieldVisibility as the parser for a full
 * record.
 */
internal suspend fun parse_Ref_TrackerIssueFieldVisibility(json: JsonElement, context: CallContext): Ref<TrackerIssueFieldVisibility> =
    context.registry.deserializeRef(json, context, ::parse_TrackerIssueFieldVisibility)

/**
 * Reads time as a long of epoch milliseconds and wraps it with aDateTime; the two flags are
 * required and no className is checked.
 */
internal suspend fun parse_Scheduled(json: JsonElement, context: CallContext): SprintLaunch.Scheduled =
    SprintLaunch.Scheduled(
            time = aDateTime(json.asObject()["time"]!!.asValue().longValue()),
            moveUnresolvedIssues = json.asObject()["moveUnresolvedIssues"]!!.asValue().boolValue(),
            notifySubscribers = json.asObject()["notifySubscribers"]!!.asValue().boolValue(),
        )

/**
 * project resolves as a project ref and linkedAt comes from epoch milliseconds. The optional
 * status ref is null when its key is absent.
 */
internal suspend fun parse_Space2ExternalProjectLink(json: JsonElement, context: CallContext): Space2ExternalProjectLink =
    Space2ExternalProjectLink(
            project = parse_Ref_PR_Project(json.asObject()["project"]!!, context),
            linkedAt = aDateTime(json.asObject()["linkedAt"]!!.asValue().longValue()),
            targetStatusForMergeRequestMerge = json.asObject()["targetStatusForMergeRequestMerge"]?.let { parse_Ref_IssueStatus(it, context) },
        )

/**
 * Each linked project is parsed in full through parse_Space2ExternalProjectLink.
 */
internal suspend fun parse_SpaceProjectsForEitProject(json: JsonElement, context: CallContext): SpaceProjectsForEitProject =
    SpaceProjectsForEitProject(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            spaceProjects = json.asObject()["spaceProjects"]!!.asArray().mapCatchWarning(log) { parse_Space2ExternalProjectLink(it, context) },
            arenaId = json.asObject()["arenaId"]!!.asValue().stringValue(),
        )

/**
 * "Id" reads a plain id string, and "Current" reads a nested board identifier. A missing className
 * or any other name throws.
 */
internal suspend fun parse_SprintIdentifier(json: JsonElement, context: CallContext): SprintIdentifier =
    when (val className = json.asObject()["className"]?.asValue()?.stringValue() ?: error("Class name is not found")) {
        "Id" -> SprintIdentifier.Id(
            id = json.asObject()["id"]!!.asValue().stringValue(),
        )
        "Current" -> SprintIdentifier.Current(
            board = parse_BoardIdentifier(json.asObject()["board"]!!, context),
        )
        else -> error("Class name $className is not recognized")
    }

/**
 * Branches on "className": Scheduled needs time and both flags, Immediate needs both flags, and
 * Manual needs nothing. A missing className or any other name throws.
 */
internal suspend fun parse_SprintLaunch(json: JsonElement, context: CallContext): SprintLaunch =
    when (val className = json.asObject()["className"]?.asValue()?.stringValue() ?: error("Class name is not found")) {
        "Scheduled" -> SprintLaunch.Scheduled(
            time = aDateTime(json.asObject()["time"]!!.asValue().longValue()),
            moveUnresolvedIssues = json.asObject()["moveUnresolvedIssues"]!!.asValue().boolValue(),
            notifySubscribers = json.asObject()["notifySubscribers"]!!.asValue().boolValue(),
        )
        "Immediate" -> SprintLaunch.Immediate(
            moveUnresolvedIssues = json.asObject()["moveUnresolvedIssues"]!!.asValue().boolValue(),
            notifySubscribers = json.asObject()["notifySubscribers"]!!.asValue().boolValue(),
        )
        "Manual" -> SprintLaunch.Manual
        else -> error("Class name $className is not recognized")
    }

/**
 * All five keys are required; launch must carry a className because it goes through
 * parse_SprintLaunch.
 */
internal suspend fun parse_SprintLaunchRecord(json: JsonElement, context: CallContext): SprintLaunchRecord =
    SprintLaunchRecord(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            temporaryId = json.asObject()["temporaryId"]!!.asValue().stringValue(),
            archived = json.asObject()["archived"]!!.asValue().boolValue(),
            arenaId = json.asObject()["arenaId"]!!.asValue().stringValue(),
            launch = parse_SprintLaunch(json.asObject()["launch"]!!, context),
        )

/**
 * board resolves as a ref and state by constant name. from and to are read as date presentations
 * and wrapped with aDate. description is the only key that may be absent.
 */
internal suspend fun parse_SprintRecord(json: JsonElement, context: CallContext): SprintRecord =
    SprintRecord(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            temporaryId = json.asObject()["temporaryId"]!!.asValue().stringValue(),
            archived = json.asObject()["archived"]!!.asValue().boolValue(),
            board = parse_Ref_BoardRecord(json.asObject()["board"]!!, context),
            name = json.asObject()["name"]!!.asValue().stringValue(),
            state = parse_SprintState(json.asObject()["state"]!!, context),
            from = aDate(json.asObject()["from"]!!.asADatePresentation()),
            to = aDate(json.asObject()["to"]!!.asADatePresentation()),
            default = json.asObject()["default"]!!.asValue().boolValue(),
            description = json.asObject()["description"]?.let { it.asValue().stringValue() },
            arenaId = json.asObject()["arenaId"]!!.asValue().stringValue(),
        )

/**
 * Expects a bare string holding the exact constant name; valueOf throws for any other text.
 */
internal suspend fun parse_SprintState(json: JsonElement, context: CallContext): SprintState =
    SprintState.valueOf(json.asValue().stringValue())

/**
 * Ignores its input and returns the object, since the axis field has no properties.
 */
internal suspend fun parse_StatusIssueMatrixReportAxisField(json: JsonElement, context: CallContext): StatusIssueMatrixReportAxisField =
    StatusIssueMatrixReportAxisField

/**
 * statusName and status are both required; status resolves as an issue status ref.
 */
internal suspend fun parse_StatusIssueMatrixReportFieldValue(json: JsonElement, context: CallContext): StatusIssueMatrixReportFieldValue =
    StatusIssueMatrixReportFieldValue(
            statusName = json.asObject()["statusName"]!!.asValue().stringValue(),
            status = parse_Ref_IssueStatus(json.asObject()["status"]!!, context),
        )

/**
 * name is the only optional key. sprint and board both resolve through the registry.
 */
internal suspend fun parse_SwimlaneRecord(json: JsonElement, context: CallContext): SwimlaneRecord =
    SwimlaneRecord(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            temporaryId = json.asObject()["temporaryId"]!!.asValue().stringValue(),
            archived = json.asObject()["archived"]!!.asValue().boolValue(),
            sprint = parse_Ref_SprintRecord(json.asObject()["sprint"]!!, context),
            board = parse_Ref_BoardRecord(json.asObject()["board"]!!, context),
            name = json.asObject()["name"]?.let { it.asValue().stringValue() },
            default = json.asObject()["default"]!!.asValue().boolValue(),
            arenaId = json.asObject()["arenaId"]!!.asValue().stringValue(),
        )

/**
 * A single required string.
 */
internal suspend fun parse_TabIndentedLinesBodyIn(json: JsonElement, context: CallContext): TabIndentedLinesBodyIn =
    TabIndentedLinesBodyIn(
            tabIndentedLines = json.asObject()["tabIndentedLines"]!!.asValue().stringValue(),
        )

/**
 * Ignores its input and returns the object, like the status axis field parser.
 */
internal suspend fun parse_TagIssueMatrixReportAxisField(json: JsonElement, context: CallContext): TagIssueMatrixReportAxisField =
    TagIssueMatrixReportAxisField

/**
 * Both keys are optional, so an empty object gives null for both tagName and tag.
 */
internal suspend fun parse_TagIssueMatrixReportFieldValue(json: JsonElement, context: CallContext): TagIssueMatrixReportFieldValue =
    TagIssueMatrixReportFieldValue(
            tagName = json.asObject()["tagName"]?.let { it.asValue().stringValue() },
            tag = json.asObject()["tag"]?.let { parse_Ref_PlanningTag(it, context) },
        )

/**
 * user and project resolve as refs, date comes from its presentation, duration is nested and
 * subjectType is resolved by name. description and deleted become null when absent.
 */
internal suspend fun parse_TimeTrackingItem(json: JsonElement, context: CallContext): TimeTrackingItem =
    TimeTrackingItem(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            user = parse_Ref_TD_MemberProfile(json.asObject()["user"]!!, context),
            project = parse_Ref_PR_Project(json.asObject()["project"]!!, context),
            date = aDate(json.asObject()["date"]!!.asADatePresentation()),
            duration = parse_ADuration(json.asObject()["duration"]!!, context),
            description = json.asObject()["description"]?.let { it.asValue().stringValue() },
            subjectType = parse_TimeTrackingSubjectType(json.asObject()["subjectType"]!!, context),
            subject = json.asObject()["subject"]!!.asValue().stringValue(),
            deleted = json.asObject()["deleted"]?.let { it.asValue().boolValue() },
        )

/**
 * Every key is optional, so {} parses to an amend with all four fields null.
 */
internal suspend fun parse_TimeTrackingItemAmendInput(json: JsonElement, context: CallContext): TimeTrackingItemAmendInput =
    TimeTrackingItemAmendInput(
            user = json.asObject()["user"]?.let { parse_ProfileIdentifier(it, context) },
            date = json.asObject()["date"]?.let { aDate(it.asADatePresentation()) },
            durationToAdd = json.asObject()["durationToAdd"]?.let { parse_ADuration(it, context) },
            description = json.asObject()["description"]?.let { it.asValue().stringValue() },
        )

/**
 * itemCount is read as a long, and totalTime is nested through parse_ADuration; both are required.
 */
internal suspend fun parse_TimeTrackingReportInfo(json: JsonElement, context: CallContext): TimeTrackingReportInfo =
    TimeTrackingReportInfo(
            itemCount = json.asObject()["itemCount"]!!.asValue().longValue(),
            totalTime = parse_ADuration(json.asObject()["totalTime"]!!, context),
        )

/**
 * Every key is required. hoursInDay and daysInWeek are read as ints with no range checks here, and
 * format is resolved by name.
 */
internal suspend fun parse_TimeTrackingSettings(json: JsonElement, context: CallContext): TimeTrackingSettings =
    TimeTrackingSettings(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            enable = json.asObject()["enable"]!!.asValue().boolValue(),
            hoursInDay = json.asObject()["hoursInDay"]!!.asValue().intValue(),
            daysInWeek = json.asObject()["daysInWeek"]!!.asValue().intValue(),
            format = parse_DurationTextFormat(json.asObject()["format"]!!, context),
        )

/**
 * type and projectId are required, while id becomes null when absent.
 */
internal suspend fun parse_TimeTrackingSubject(json: JsonElement, context: CallContext): TimeTrackingSubject =
    TimeTrackingSubject(
            type = parse_TimeTrackingSubjectType(json.asObject()["type"]!!, context),
            id = json.asObject()["id"]?.let { it.asValue().stringValue() },
            projectId = json.asObject()["projectId"]!!.asValue().stringValue(),
        )

/**
 * Only "Issue" is recognised. Its nested issue identifier is parsed by parse_IssueIdentifier, and
 * any other or missing className throws.
 */
internal suspend fun parse_TimeTrackingSubjectIdentifier(json: JsonElement, context: CallContext): TimeTrackingSubjectIdentifier =
    when (val className = json.asObject()["className"]?.asValue()?.stringValue() ?: error("Class name is not found")) {
        "Issue" -> TimeTrackingSubjectIdentifier.Issue(
            issue = parse_IssueIdentifier(json.asObject()["issue"]!!, context),
        )
        else -> error("Class name $className is not recognized")
    }

/**
 * user is a required plain string; every other key may be absent. start is rebuilt from epoch
 * milliseconds, and item resolves as a time-tracking item ref.
 */
internal suspend fun parse_TimeTrackingTimer(json: JsonElement, context: CallContext): TimeTrackingTimer =
    TimeTrackingTimer(
            user = json.asObject()["user"]!!.asValue().stringValue(),
            subjectType = json.asObject()["subjectType"]?.let { parse_TimeTrackingSubjectType(it, context) },
            subject = json.asObject()["subject"]?.let { it.asValue().stringValue() },
            start = json.asObject()["start"]?.let { aDateTime(it.asValue().longValue()) },
            item = json.asObject()["item"]?.let { parse_Ref_TimeTrackingItem(it, context) },
            description = json.asObject()["description"]?.let { it.asValue().stringValue() },
        )

/**
 * fields is required and parsed element by element; temporaryId becomes null when absent.
 */
internal suspend fun parse_TrackerIssueFieldOrder(json: JsonElement, context: CallContext): TrackerIssueFieldOrder =
    TrackerIssueFieldOrder(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            fields = json.asObject()["fields"]!!.asArray().mapCatchWarning(log) { parse_IssueFieldOrder(it, context) },
            archived = json.asObject()["archived"]!!.asValue().boolValue(),
            arenaId = json.asObject()["arenaId"]!!.asValue().stringValue(),
            temporaryId = json.asObject()["temporaryId"]?.let { it.asValue().stringValue() },
        )

/**
 * Same layout as the field order parser, with visibility entries parsed through
 * parse_IssueFieldVisibility.
 */
internal suspend fun parse_TrackerIssueFieldVisibility(json: JsonElement, context: CallContext): TrackerIssueFieldVisibility =
    TrackerIssueFieldVisibility(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            systemIssueFieldVisibilities = json.asObject()["systemIssueFieldVisibilities"]!!.asArray().mapCatchWarning(log) { parse_IssueFieldVisibility(it, context) },
            archived = json.asObject()["archived"]!!.asValue().boolValue(),
            arenaId = json.asObject()["arenaId"]!!.asValue().stringValue(),
            temporaryId = json.asObject()["temporaryId"]?.let { it.asValue().stringValue() },
        )

/**
 * The single required key resolves as a checklist ref.
 */
internal suspend fun parse_UnfurlDetailsChecklist(json: JsonElement, context: CallContext): UnfurlDetailsChecklist =
    UnfurlDetailsChecklist(
            checklist = parse_Ref_Checklist(json.asObject()["checklist"]!!, context),
        )

/**
 * The single required key resolves as an external issue ref.
 */
internal suspend fun parse_UnfurlDetailsExternalIssue(json: JsonElement, context: CallContext): UnfurlDetailsExternalIssue =
    UnfurlDetailsExternalIssue(
            issue = parse_Ref_ExternalIssue(json.asObject()["issue"]!!, context),
        )

/**
 * id is a required nested object, and marketplaceAppId becomes null when absent.
 */
internal suspend fun parse_UnfurlDetailsExternalIssueId(json: JsonElement, context: CallContext): UnfurlDetailsExternalIssueId =
    UnfurlDetailsExternalIssueId(
            id = parse_ExternalIssueId(json.asObject()["id"]!!, context),
            marketplaceAppId = json.asObject()["marketplaceAppId"]?.let { it.asValue().stringValue() },
        )

/**
 * The issue ref is required; strikeThrough and compact become null when absent.
 */
internal suspend fun parse_UnfurlDetailsIssue(json: JsonElement, context: CallContext): UnfurlDetailsIssue =
    UnfurlDetailsIssue(
            issue = parse_Ref_Issue(json.asObject()["issue"]!!, context),
            strikeThrough = json.asObject()["strikeThrough"]?.let { it.asValue().boolValue() },
            compact = json.asObject()["compact"]?.let { it.asValue().boolValue() },
        )

/**
 * Both id strings are required.
 */
internal suspend fun parse_UnfurlDetailsIssueId(json: JsonElement, context: CallContext): UnfurlDetailsIssueId =
    UnfurlDetailsIssueId(
            projectId = json.asObject()["projectId"]!!.asValue().stringValue(),
            issueId = json.asObject()["issueId"]!!.asValue().stringValue(),
        )

/**
 * The single required key resolves as an import transaction ref.
 */
internal suspend fun parse_UnfurlDetailsIssueImportTransaction(json: JsonElement, context: CallContext): UnfurlDetailsIssueImportTransaction =
    UnfurlDetailsIssueImportTransaction(
            importTransaction = parse_Ref_ImportTransactionRecord(json.asObject()["importTransaction"]!!, context),
        )

/**
 * The single required key resolves as an issue status ref.
 */
internal suspend fun parse_UnfurlDetailsIssueStatus(json: JsonElement, context: CallContext): UnfurlDetailsIssueStatus =
    UnfurlDetailsIssueStatus(
            status = parse_Ref_IssueStatus(json.asObject()["status"]!!, context),
        )

/**
 * tag and strikeThrough are required. textSize is parsed through parse_MessageTextSize only when
 * present, and is otherwise null.
 */
internal suspend fun parse_UnfurlDetailsIssueTag(json: JsonElement, context: CallContext): UnfurlDetailsIssueTag =
    UnfurlDetailsIssueTag(
            tag = parse_Ref_PlanningTag(json.asObject()["tag"]!!, context),
            strikeThrough = json.asObject()["strikeThrough"]!!.asValue().boolValue(),
            textSize = json.asObject()["textSize"]?.let { parse_MessageTextSize(it, context) },
        )

/**
 * title and the project ref are both required.
 */
internal suspend fun parse_UnfurlDetailsNewIssueAction(json: JsonElement, context: CallContext): UnfurlDetailsNewIssueAction =
    UnfurlDetailsNewIssueAction(
            title = json.asObject()["title"]!!.asValue().stringValue(),
            project = parse_Ref_PR_Project(json.asObject()["project"]!!, context),
        )

/**
 * Both snapshot ids are required strings.
 */
internal suspend fun parse_UnfurlDetailsSnapshotDiff(json: JsonElement, context: CallContext): UnfurlDetailsSnapshotDiff =
    UnfurlDetailsSnapshotDiff(
            snapshotId = json.asObject()["snapshotId"]!!.asValue().stringValue(),
            baseSnapshotId = json.asObject()["baseSnapshotId"]!!.asValue().stringValue(),
        )

/**
 * The project and sprint refs are required; removed becomes null when absent.
 */
internal suspend fun parse_UnfurlDetailsSprint(json: JsonElement, context: CallContext): UnfurlDetailsSprint =
    UnfurlDetailsSprint(
            project = parse_Ref_PR_Project(json.asObject()["project"]!!, context),
            sprint = parse_Ref_SprintRecord(json.asObject()["sprint"]!!, context),
            removed = json.asObject()["removed"]?.let { it.asValue().boolValue() },
        )
