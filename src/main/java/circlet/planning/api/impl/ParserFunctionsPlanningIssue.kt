/*
 * Converts the issue-related planning types to and from the runtime JSON tree. The jsonify_
 * functions write a value's fields into a builder: they omit null optionals, write references as
 * selector() values and enums by name, and send nested types to their own jsonify_ functions. The
 * parse_ functions read the same keys with !! for required ones and ?.let for optional ones;
 * arrays go through mapCatchWarning with the file logger, and references and open hierarchies go
 * through the call context's registry. Sealed types carry a className key that the parsers switch
 * on. KOption values carry a hasValue flag beside an optional value.
 */
@file:JvmName("ParserFunctionsKt")
@file:JvmMultifileClass

package circlet.planning.api.impl

import circlet.client.api.search.IssueSystemFieldEnum
import circlet.planning.Issue
import circlet.planning.IssueAnchor
import circlet.planning.IssueAssigneeChangedDetails
import circlet.planning.IssueAttachmentRecord
import circlet.planning.IssueAttachmentsChangedDetails
import circlet.planning.IssueBacklogs
import circlet.planning.IssueBoardSelectorValue
import circlet.planning.IssueBranchIn
import circlet.planning.IssueBranches
import circlet.planning.IssueChannelType
import circlet.planning.IssueChecklists
import circlet.planning.IssueChecklistsChangedDetails
import circlet.planning.IssueCodeReviews
import circlet.planning.IssueCommitIn
import circlet.planning.IssueCommits
import circlet.planning.IssueContent
import circlet.planning.IssueCreatedDetails
import circlet.planning.IssueDeletedDetails
import circlet.planning.IssueDescriptionChangedDetails
import circlet.planning.IssueDraft
import circlet.planning.IssueDraftContent
import circlet.planning.IssueDraftIdentifier
import circlet.planning.IssueDraftModification
import circlet.planning.IssueDueDateChangedDetails
import circlet.planning.IssueEntityHitDetails
import circlet.planning.IssueEvent
import circlet.planning.IssueEventType
import circlet.planning.IssueFieldOrder
import circlet.planning.IssueFieldOrderIn
import circlet.planning.IssueFieldVisibility
import circlet.planning.IssueFilter
import circlet.planning.IssueFromMessage
import circlet.planning.IssueHitDetails
import circlet.planning.IssueImportResult
import circlet.planning.IssueImportResultItem
import circlet.planning.IssueImportTransactionWebhookEvent
import circlet.planning.IssueInBacklogRecord
import circlet.planning.IssueInSwimlaneRecord
import circlet.planning.IssueListGrouping
import circlet.planning.IssueMCExtension
import circlet.planning.IssueMatrixReport
import circlet.planning.IssueMatrixReportAxisField
import circlet.planning.IssueMatrixReportAxisInputCustomField
import circlet.planning.IssueMatrixReportAxisInputField
import circlet.planning.IssueMatrixReportFieldValue
import circlet.planning.IssueMatrixReportRequest
import circlet.planning.IssueMentionedDetails
import circlet.planning.IssueMenuItemUiExtensionApi
import circlet.planning.IssueMenuItemUiExtensionIn
import circlet.planning.IssueMenuItemVisibilityFilterApi
import circlet.planning.IssueMenuItemVisibilityFilterIn
import circlet.planning.IssueOnBoardAnchor
import circlet.planning.IssueParents
import circlet.planning.IssueQuickFiltersData
import circlet.planning.IssueStatusAggregatedData
import circlet.planning.IssueStatusChangedDetails
import circlet.planning.IssueStatusData
import circlet.planning.IssueStatusDefinition
import circlet.planning.IssueStatusFilter
import circlet.planning.IssueStatusFilterBuilder
import circlet.planning.IssueStatusFilterValue
import circlet.planning.IssueStatusHitDetails
import circlet.planning.IssueStatusSearchField
import circlet.planning.IssueStatusWithUsages
import circlet.planning.IssueStatusesDetails
import circlet.planning.IssueSubItemsList
import circlet.planning.IssueTagsChangedDetails
import circlet.planning.IssueTimeTrackingItems
import circlet.planning.IssueTimeTrackingReportState
import circlet.planning.IssueTitleChangedDetails
import circlet.planning.IssueTopics
import circlet.planning.IssueTracker
import circlet.planning.IssueTrackerIdentifier
import circlet.planning.IssueUnfurlContext
import circlet.planning.IssueView
import circlet.planning.IssueWebhookCustomFieldUpdate
import circlet.planning.IssueWebhookEvent
import circlet.planning.Issues
import circlet.planning.IssuesImportHistoryItem
import circlet.planning.IssuesSidebarData
import circlet.planning.IssuesSorting
import circlet.planning.TimeTrackingOrder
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
import runtime.batch.SyncBatch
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
import circlet.client.api.impl.jsonify_AttachmentInfo
import circlet.client.api.impl.jsonify_CPrincipal
import circlet.client.api.impl.jsonify_ChannelItemSnapshot
import circlet.client.api.impl.jsonify_IssueBranch
import circlet.client.api.impl.jsonify_IssueStatus
import circlet.client.api.impl.jsonify_KMetaMod
import circlet.client.api.impl.jsonify_RtContent
import circlet.client.api.impl.parse_AttachmentInfo
import circlet.client.api.impl.parse_CPrincipal
import circlet.client.api.impl.parse_ChannelItemSnapshot
import circlet.client.api.impl.parse_IssueBranch
import circlet.client.api.impl.parse_IssueSearchExpression
import circlet.client.api.impl.parse_IssueSystemFieldEnum
import circlet.client.api.impl.parse_KMetaMod
import circlet.client.api.impl.parse_ProjectIdentifier
import circlet.client.api.impl.parse_Ref_ChannelItemRecord
import circlet.client.api.impl.parse_Ref_M2ChannelRecord
import circlet.client.api.impl.parse_Ref_PR_Project
import circlet.client.api.impl.parse_Ref_TD_MemberProfile
import circlet.client.api.impl.parse_Ref_Topic
import circlet.client.api.impl.parse_RtContent
import circlet.client.api.impl.jsonify_ExtendedTypeKey
import circlet.client.api.impl.jsonify_ExtendedTypeScope
import circlet.client.api.impl.parse_ExtendedTypeKey
import circlet.client.api.impl.jsonify_KDateTime
import circlet.client.api.impl.jsonify_KOption_KotlinXDate
import circlet.client.api.impl.parse_KDateTime

// Functions that convert JSON into and out of the API model types:
// objects are read by field name, enums by constant name, refs through the registry and
// polymorphic types by their "className".
private val log: KLogger = KLoggers.logger()

/**
 * Writes an issue as one flat object. parse_Issue reads every key written here, so renaming a key
 * needs the same change in both functions.
 */
internal fun jsonify_Issue(value: Issue, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // id is a required string and is always written first, though the parser does not depend on
    // key order.
    __builder.putValue("id") { this.value(value.id) }
    // archived is a required boolean and is written for false too, because parse_Issue reads it
    // with !!.
    __builder.putValue("archived") { this.value(value.archived) }
    // projectId is optional while projectRef below is required; a null projectId just leaves its
    // key out.
    value.projectId?.let { __v -> __builder.putValue("projectId") { this.value(__v) } }
    // References are written as their selector() value, not as the referenced object. parse_Issue
    // reads them back with parse_Ref_PR_Project and the other parse_Ref_ functions.
    __builder.putValue("projectRef") { this.value(value.projectRef.selector()) }
    value.trackerRef?.let { __v -> __builder.putValue("trackerRef") { this.value(__v.selector()) } }
    // number is a required int, read back with intValue().
    __builder.putValue("number") { this.value(value.number) }
    // createdBy is a nested object built by jsonify_CPrincipal and read back by parse_CPrincipal.
    __builder.putValue("createdBy") { this.value { jsonify_CPrincipal(value.createdBy, this, __registry) } }
    // creationTime goes through jsonify_KDateTime, while deletedTime below is a bare epochMillis
    // number. Each timestamp is read back by its own matching call in parse_Issue.
    __builder.putValue("creationTime") { this.value { jsonify_KDateTime(value.creationTime, this, __registry) } }
    value.assignee?.let { __v -> __builder.putValue("assignee") { this.value(__v.selector()) } }
    __builder.putValue("status") { this.value(value.status.selector()) }
    // The due date is written as the toString() of its joda value and read back through
    // asADatePresentation and aDate, not as a number.
    value.dueDate?.let { __v -> __builder.putValue("dueDate") { this.value(__v.joda.toString()) } }
    value.externalEntityInfo?.let { __v -> __builder.putValue("externalEntityInfo") { this.value(__v.selector()) } }
    // tags is always written, as [] when empty, because parse_Issue reads the key with !!.
    __builder.putValue("tags") { this.array { value.tags.forEach { __it -> pushValue { this.value(__it.selector()) } } } }
    __builder.putValue("title") { this.value(value.title) }
    // The five counters from here down are optional. A null counter leaves its key out instead of
    // writing 0, so after a round trip an unknown count stays null and a count of 0 stays 0.
    value.attachmentsCount?.let { __v -> __builder.putValue("attachmentsCount") { this.value(__v) } }
    value.subItemsCount?.let { __v -> __builder.putValue("subItemsCount") { this.value(__v) } }
    value.doneSubItemsCount?.let { __v -> __builder.putValue("doneSubItemsCount") { this.value(__v) } }
    value.deploymentsCount?.let { __v -> __builder.putValue("deploymentsCount") { this.value(__v) } }
    value.commentsCount?.let { __v -> __builder.putValue("commentsCount") { this.value(__v) } }
    // arenaId is required. Its place after the counters carries no meaning, since the parser looks
    // keys up by name.
    __builder.putValue("arenaId") { this.value(value.arenaId) }
    // deletedBy uses jsonify_CPrincipal, the same writer as createdBy, and is left out when null.
    value.deletedBy?.let { __v -> __builder.putValue("deletedBy") { this.value { jsonify_CPrincipal(__v, this, __registry) } } }
    // Example: a deletedTime with epochMillis 1500 is written as the number 1500, and parse_Issue
    // rebuilds it with aDateTime(1500).
    value.deletedTime?.let { __v -> __builder.putValue("deletedTime") { this.value(__v.epochMillis) } }
    // spentTime is handed to jsonify_ADuration and comes back through parse_ADuration.
    value.spentTime?.let { __v -> __builder.putValue("spentTime") { this.value { jsonify_ADuration(__v, this, __registry) } } }
    // messageOrigin is an optional reference that parse_Issue reads with
    // parse_Ref_ChannelItemRecord.
    value.messageOrigin?.let { __v -> __builder.putValue("messageOrigin") { this.value(__v.selector()) } }
    // isUsingEntityAttachments is a nullable Boolean. Null leaves the key out, while false is
    // written as false and parses back as false.
    value.isUsingEntityAttachments?.let { __v -> __builder.putValue("isUsingEntityAttachments") { this.value(__v) } }
}

/**
 * id is optional and tempId required, so an anchor with a null id is written with tempId alone,
 * and parse_IssueAnchor reads the missing id back as null.
 */
internal fun jsonify_IssueAnchor(value: IssueAnchor, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    value.id?.let { __v -> __builder.putValue("id") { this.value(__v) } }
    __builder.putValue("tempId") { this.value(value.tempId) }
}

/**
 * Either side of the assignee change may be null. A null side is left out rather than written as
 * JSON null, and parse_IssueAssigneeChangedDetails reads its absence as null.
 */
internal fun jsonify_IssueAssigneeChangedDetails(value: IssueAssigneeChangedDetails, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    value.oldAssignee?.let { __v -> __builder.putValue("oldAssignee") { this.value(__v.selector()) } }
    value.newAssignee?.let { __v -> __builder.putValue("newAssignee") { this.value(__v.selector()) } }
}

/**
 * createdAt is written as epochMillis and size as a plain number, and parse_IssueAttachmentRecord
 * reads both with longValue().
 */
internal fun jsonify_IssueAttachmentRecord(value: IssueAttachmentRecord, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("id") { this.value(value.id) }
    __builder.putValue("arenaId") { this.value(value.arenaId) }
    value.name?.let { __v -> __builder.putValue("name") { this.value(__v) } }
    // contentType and issueId are required strings, unlike name, which is omitted when null.
    __builder.putValue("contentType") { this.value(value.contentType) }
    __builder.putValue("issueId") { this.value(value.issueId) }
    __builder.putValue("createdAt") { this.value(value.createdAt.epochMillis) }
    __builder.putValue("size") { this.value(value.size) }
    __builder.putValue("archived") { this.value(value.archived) }
    // temporaryId is optional here, unlike in IssueInBacklogRecord and IssueInSwimlaneRecord,
    // where it is always written.
    value.temporaryId?.let { __v -> __builder.putValue("temporaryId") { this.value(__v) } }
}

/**
 * Each name list is optional as a whole. Null leaves the key out while an empty list is written as
 * [], so after parsing the first comes back as null and the second as an empty list.
 */
internal fun jsonify_IssueAttachmentsChangedDetails(value: IssueAttachmentsChangedDetails, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    value.addedNames?.let { __v -> __builder.putValue("addedNames") { this.array { __v.forEach { __it -> pushValue { this.value(__it) } } } } }
    value.removedNames?.let { __v -> __builder.putValue("removedNames") { this.array { __v.forEach { __it -> pushValue { this.value(__it) } } } } }
}

/**
 * All three keys are required by parse_IssueBacklogs, and the backlogs list holds selector()
 * values only.
 */
internal fun jsonify_IssueBacklogs(value: IssueBacklogs, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("id") { this.value(value.id) }
    __builder.putValue("projectId") { this.value(value.projectId) }
    __builder.putValue("backlogs") { this.array { value.backlogs.forEach { __it -> pushValue { this.value(__it.selector()) } } } }
}

/**
 * Writes the two required strings of one branch. jsonify_KOption_List_IssueBranchIn calls this for
 * each element of its list.
 */
internal fun jsonify_IssueBranchIn(value: IssueBranchIn, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("repository") { this.value(value.repository) }
    __builder.putValue("branchHead") { this.value(value.branchHead) }
}

/**
 * Unlike the reference lists elsewhere, each branch is a full nested object written by
 * jsonify_IssueBranch and read by parse_IssueBranch.
 */
internal fun jsonify_IssueBranches(value: IssueBranches, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("id") { this.value(value.id) }
    __builder.putValue("projectId") { this.value(value.projectId) }
    __builder.putValue("branches") { this.array { value.branches.forEach { __it -> pushValue { this.value { jsonify_IssueBranch(__it, this, __registry) } } } } }
    __builder.putValue("arenaId") { this.value(value.arenaId) }
    __builder.putValue("archived") { this.value(value.archived) }
    // temporaryId is the only optional key; parse_IssueBranches requires every other field.
    value.temporaryId?.let { __v -> __builder.putValue("temporaryId") { this.value(__v) } }
}

/**
 * Writes only the className. parse_IssueChannelType ignores its input and returns a new
 * IssueChannelType, so no field data has to travel.
 */
internal fun jsonify_IssueChannelType(value: IssueChannelType, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("className", value::class.simpleName!!)
}

/**
 * id, projectId, checklists and arenaId are all required, and the checklists go out as selector()
 * values.
 */
internal fun jsonify_IssueChecklists(value: IssueChecklists, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("id") { this.value(value.id) }
    __builder.putValue("projectId") { this.value(value.projectId) }
    __builder.putValue("checklists") { this.array { value.checklists.forEach { __it -> pushValue { this.value(__it.selector()) } } } }
    __builder.putValue("arenaId") { this.value(value.arenaId) }
}

/**
 * Same pattern as the attachment-name lists: each checklist list is optional on its own, with null
 * omitted and an empty list written as [].
 */
internal fun jsonify_IssueChecklistsChangedDetails(value: IssueChecklistsChangedDetails, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    value.addedChecklists?.let { __v -> __builder.putValue("addedChecklists") { this.array { __v.forEach { __it -> pushValue { this.value(__it.selector()) } } } } }
    value.removedChecklists?.let { __v -> __builder.putValue("removedChecklists") { this.array { __v.forEach { __it -> pushValue { this.value(__it.selector()) } } } } }
}

/**
 * codeReviewIds are plain strings rather than references, read back element by element with
 * stringValue().
 */
internal fun jsonify_IssueCodeReviews(value: IssueCodeReviews, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("id") { this.value(value.id) }
    __builder.putValue("projectId") { this.value(value.projectId) }
    __builder.putValue("codeReviewIds") { this.array { value.codeReviewIds.forEach { __it -> pushValue { this.value(__it) } } } }
}

/**
 * Writes one repository and commit pair. jsonify_KOption_List_IssueCommitIn uses this for each
 * element.
 */
internal fun jsonify_IssueCommitIn(value: IssueCommitIn, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("repository") { this.value(value.repository) }
    __builder.putValue("commit") { this.value(value.commit) }
}

/**
 * Each entry of commitsByRepos is a nested object from jsonify_CommitIdsInRepository, read back by
 * parse_CommitIdsInRepository.
 */
internal fun jsonify_IssueCommits(value: IssueCommits, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("id") { this.value(value.id) }
    __builder.putValue("projectId") { this.value(value.projectId) }
    __builder.putValue("commitsByRepos") { this.array { value.commitsByRepos.forEach { __it -> pushValue { this.value { jsonify_CommitIdsInRepository(__it, this, __registry) } } } } }
}

/**
 * channel is a required reference and attachments a required list, while description, unfurls and
 * rtDescription are optional.
 */
internal fun jsonify_IssueContent(value: IssueContent, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("id") { this.value(value.id) }
    __builder.putValue("projectId") { this.value(value.projectId) }
    value.description?.let { __v -> __builder.putValue("description") { this.value(__v) } }
    __builder.putValue("channel") { this.value(value.channel.selector()) }
    // attachments and unfurls both go through jsonify_AttachmentInfo, one object per element, and
    // parse_IssueContent reads both with parse_AttachmentInfo.
    __builder.putValue("attachments") { this.array { value.attachments.forEach { __it -> pushValue { this.value { jsonify_AttachmentInfo(__it, this, __registry) } } } } }
    // A null unfurls list leaves the key out, while an empty one is written as []; the parser
    // keeps the two apart.
    value.unfurls?.let { __v -> __builder.putValue("unfurls") { this.array { __v.forEach { __it -> pushValue { this.value { jsonify_AttachmentInfo(__it, this, __registry) } } } } } }
    // rtDescription is a nested object from jsonify_RtContent, written beside the plain
    // description string when it is present.
    value.rtDescription?.let { __v -> __builder.putValue("rtDescription") { this.value { jsonify_RtContent(__v, this, __registry) } } }
    __builder.putValue("arenaId") { this.value(value.arenaId) }
}

/**
 * Both keys are optional. originMessage is a nested object from jsonify_MessageLink and issue a
 * reference selector.
 */
internal fun jsonify_IssueCreatedDetails(value: IssueCreatedDetails, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    value.issue?.let { __v -> __builder.putValue("issue") { this.value(__v.selector()) } }
    value.originMessage?.let { __v -> __builder.putValue("originMessage") { this.value { jsonify_MessageLink(__v, this, __registry) } } }
}

/**
 * Writes only the className, and parse_IssueDeletedDetails builds a new instance without reading
 * its input.
 */
internal fun jsonify_IssueDeletedDetails(value: IssueDeletedDetails, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("className", value::class.simpleName!!)
}

/**
 * The old and new descriptions are each optional, so either can be absent on its own; for example,
 * only newDescription is written when oldDescription is null.
 */
internal fun jsonify_IssueDescriptionChangedDetails(value: IssueDescriptionChangedDetails, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    value.oldDescription?.let { __v -> __builder.putValue("oldDescription") { this.value(__v) } }
    value.newDescription?.let { __v -> __builder.putValue("newDescription") { this.value(__v) } }
}

/**
 * creationTime is written as epochMillis here, unlike in Issue, whose creationTime goes through
 * jsonify_KDateTime; parse_IssueDraft reads it back with aDateTime.
 */
internal fun jsonify_IssueDraft(value: IssueDraft, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("id") { this.value(value.id) }
    __builder.putValue("arenaId") { this.value(value.arenaId) }
    __builder.putValue("project") { this.value(value.project.selector()) }
    __builder.putValue("tracker") { this.value(value.tracker.selector()) }
    __builder.putValue("title") { this.value(value.title) }
    // attachmentsCount is a required int in a draft, whereas Issue treats its attachmentsCount as
    // optional.
    __builder.putValue("attachmentsCount") { this.value(value.attachmentsCount) }
    __builder.putValue("creationTime") { this.value(value.creationTime.epochMillis) }
    // messagePermalink and temporaryId are the only keys left out when null.
    value.messagePermalink?.let { __v -> __builder.putValue("messagePermalink") { this.value(__v) } }
    __builder.putValue("archived") { this.value(value.archived) }
    value.temporaryId?.let { __v -> __builder.putValue("temporaryId") { this.value(__v) } }
}

/**
 * backlogs is the only optional list here. tags, checklists, sprints, parents and attachments are
 * always written, as [] when empty, because parse_IssueDraftContent reads them with !!.
 */
internal fun jsonify_IssueDraftContent(value: IssueDraftContent, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("id") { this.value(value.id) }
    __builder.putValue("arenaId") { this.value(value.arenaId) }
    value.description?.let { __v -> __builder.putValue("description") { this.value(__v) } }
    __builder.putValue("status") { this.value(value.status.selector()) }
    value.assignee?.let { __v -> __builder.putValue("assignee") { this.value(__v.selector()) } }
    // The due date uses the same joda toString() form as Issue.dueDate and is read back with
    // asADatePresentation.
    value.dueDate?.let { __v -> __builder.putValue("dueDate") { this.value(__v.joda.toString()) } }
    __builder.putValue("tags") { this.array { value.tags.forEach { __it -> pushValue { this.value(__it.selector()) } } } }
    __builder.putValue("checklists") { this.array { value.checklists.forEach { __it -> pushValue { this.value(__it.selector()) } } } }
    __builder.putValue("sprints") { this.array { value.sprints.forEach { __it -> pushValue { this.value(__it.selector()) } } } }
    value.backlogs?.let { __v -> __builder.putValue("backlogs") { this.array { __v.forEach { __it -> pushValue { this.value(__it.selector()) } } } } }
    __builder.putValue("parents") { this.array { value.parents.forEach { __it -> pushValue { this.value(__it.selector()) } } } }
    // subItemsList is a single required reference, which parse_IssueDraftContent reads with
    // parse_Ref_Checklist.
    __builder.putValue("subItemsList") { this.value(value.subItemsList.selector()) }
    __builder.putValue("attachments") { this.array { value.attachments.forEach { __it -> pushValue { this.value { jsonify_AttachmentInfo(__it, this, __registry) } } } } }
    value.isUsingEntityAttachments?.let { __v -> __builder.putValue("isUsingEntityAttachments") { this.value(__v) } }
    // rtDescription comes from jsonify_RtContent and is left out when null.
    value.rtDescription?.let { __v -> __builder.putValue("rtDescription") { this.value { jsonify_RtContent(__v, this, __registry) } } }
    __builder.putValue("archived") { this.value(value.archived) }
    value.temporaryId?.let { __v -> __builder.putValue("temporaryId") { this.value(__v) } }
}

/**
 * IssueDraftIdentifier.Id is the only branch, so the output is {"className":"Id","id":...};
 * parse_IssueDraftIdentifier accepts no other className.
 */
internal fun jsonify_IssueDraftIdentifier(value: IssueDraftIdentifier, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // The runtime class name tells the reader which variant it is
    __builder.put("className", value::class.simpleName!!)
    when (value) {
        is IssueDraftIdentifier.Id -> {
                __builder.putValue("id") { this.value(value.id) }
        }
    }
}

/**
 * Every field except identifier and attachmentsModifications is a KOption, written through its own
 * jsonify_KOption_ function and always present. parse_IssueDraftModification reads each such key
 * with !!, so none may be dropped, even for a field the modification leaves alone.
 */
internal fun jsonify_IssueDraftModification(value: IssueDraftModification, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // identifier is a nested object carrying its own className, written by
    // jsonify_IssueDraftIdentifier.
    __builder.putValue("identifier") { this.value { jsonify_IssueDraftIdentifier(value.identifier, this, __registry) } }
    __builder.putValue("project") { this.value { jsonify_KOption_Ref_PR_Project(value.project, this, __registry) } }
    __builder.putValue("status") { this.value { jsonify_KOption_Ref_IssueStatus(value.status, this, __registry) } }
    __builder.putValue("title") { this.value { jsonify_KOption_String(value.title, this, __registry) } }
    __builder.putValue("description") { this.value { jsonify_KOption_String(value.description, this, __registry) } }
    __builder.putValue("attachments") { this.value { jsonify_KOption_List_AttachmentInfo(value.attachments, this, __registry) } }
    // attachmentsModifications is a plain list, not a KOption, so an empty list is written as []
    // and parses back to an empty list.
    __builder.putValue("attachmentsModifications") { this.array { value.attachmentsModifications.forEach { __it -> pushValue { this.value { jsonify_AttachmentsModification(__it, this, __registry) } } } } }
    __builder.putValue("assignee") { this.value { jsonify_KOption_Ref_TD_MemberProfile(value.assignee, this, __registry) } }
    // The due date uses jsonify_KOption_KotlinXDate from the client serializers.
    __builder.putValue("dueDate") { this.value { jsonify_KOption_KotlinXDate(value.dueDate, this, __registry) } }
    __builder.putValue("tags") { this.value { jsonify_KOption_List_Ref_PlanningTag(value.tags, this, __registry) } }
    __builder.putValue("checklists") { this.value { jsonify_KOption_List_Ref_Checklist(value.checklists, this, __registry) } }
    __builder.putValue("sprints") { this.value { jsonify_KOption_List_Ref_SprintRecord(value.sprints, this, __registry) } }
    __builder.putValue("backlogs") { this.value { jsonify_KOption_List_Ref_BoardBacklog(value.backlogs, this, __registry) } }
    // parents uses jsonify_KOption_List_Ref_Issue from this file, which writes hasValue and the
    // issue selectors.
    __builder.putValue("parents") { this.value { jsonify_KOption_List_Ref_Issue(value.parents, this, __registry) } }
    __builder.putValue("customFields") { this.value { jsonify_KOption_List_CustomFieldValue(value.customFields, this, __registry) } }
    __builder.putValue("fromMessage") { this.value { jsonify_KOption_MessageLink(value.fromMessage, this, __registry) } }
    // The add and remove lists for code reviews, commits and branches are separate KOptions, so
    // one side can carry a value while the other does not.
    __builder.putValue("codeReviewsToAdd") { this.value { jsonify_KOption_List_ReviewIdentifier(value.codeReviewsToAdd, this, __registry) } }
    __builder.putValue("codeReviewsToRemove") { this.value { jsonify_KOption_List_ReviewIdentifier(value.codeReviewsToRemove, this, __registry) } }
    // The commit and branch lists use the KOption writers in this file, which pass each element to
    // jsonify_IssueCommitIn or jsonify_IssueBranchIn.
    __builder.putValue("commitsToAdd") { this.value { jsonify_KOption_List_IssueCommitIn(value.commitsToAdd, this, __registry) } }
    __builder.putValue("commitsToRemove") { this.value { jsonify_KOption_List_IssueCommitIn(value.commitsToRemove, this, __registry) } }
    __builder.putValue("branchesToAdd") { this.value { jsonify_KOption_List_IssueBranchIn(value.branchesToAdd, this, __registry) } }
    __builder.putValue("branchesToRemove") { this.value { jsonify_KOption_List_IssueBranchIn(value.branchesToRemove, this, __registry) } }
}

/**
 * Both dates are optional and use the joda toString() form; parse_IssueDueDateChangedDetails reads
 * each one with asADatePresentation and aDate.
 */
internal fun jsonify_IssueDueDateChangedDetails(value: IssueDueDateChangedDetails, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    value.oldDueDate?.let { __v -> __builder.putValue("oldDueDate") { this.value(__v.joda.toString()) } }
    value.newDueDate?.let { __v -> __builder.putValue("newDueDate") { this.value(__v.joda.toString()) } }
}

/**
 * Writes the single required issue reference as a selector; parse_IssueEntityHitDetails reads it
 * with parse_Ref_Issue.
 */
internal fun jsonify_IssueEntityHitDetails(value: IssueEntityHitDetails, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("issueRef") { this.value(value.issueRef.selector()) }
}

/**
 * Writes the variant name and then that variant's fields: newProject and number for
 * MoveIssueEvent, issue for NewIssueEvent.
 */
internal fun jsonify_IssueEvent(value: IssueEvent, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // The runtime class name tells the reader which variant it is
    __builder.put("className", value::class.simpleName!!)
    when (value) {
        is IssueEvent.MoveIssueEvent -> {
                __builder.putValue("newProject") { this.value(value.newProject.selector()) }
                __builder.putValue("number") { this.value(value.number) }
        }
        is IssueEvent.NewIssueEvent -> {
                __builder.putValue("issue") { this.value(value.issue.selector()) }
        }
    }
}

/**
 * Both variants use the key field, in different shapes: System writes an enum constant name and
 * Custom a reference selector. className tells parse_IssueFieldOrder which reader to apply.
 */
internal fun jsonify_IssueFieldOrder(value: IssueFieldOrder, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // The runtime class name tells the reader which variant it is
    __builder.put("className", value::class.simpleName!!)
    when (value) {
        is IssueFieldOrder.System -> {
                // A System order with a null field writes only the className, and
                // parse_IssueFieldOrder rebuilds it with field null.
                value.field?.let { __v -> __builder.putValue("field") { this.value(__v.name) } }
        }
        is IssueFieldOrder.Custom -> {
                // The Custom field is required and is read back with parse_Ref_CustomField.
                __builder.putValue("field") { this.value(value.field.selector()) }
        }
    }
}

/**
 * The input form differs from IssueFieldOrder: System always writes a field name, and Custom
 * writes an id plus a nested scope instead of a reference. Example: a System entry whose constant
 * is named X becomes {"className":"System","field":"X"}.
 */
internal fun jsonify_IssueFieldOrderIn(value: IssueFieldOrderIn, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // The runtime class name tells the reader which variant it is
    __builder.put("className", value::class.simpleName!!)
    when (value) {
        is IssueFieldOrderIn.System -> {
                __builder.putValue("field") { this.value(value.field.name) }
        }
        is IssueFieldOrderIn.Custom -> {
                __builder.putValue("id") { this.value(value.id) }
                // scope is a nested object from jsonify_ExtendedTypeScope.
                __builder.putValue("scope") { this.value { jsonify_ExtendedTypeScope(value.scope, this, __registry) } }
        }
    }
}

/**
 * field is an optional enum written by constant name; visible is a required boolean that
 * parse_IssueFieldVisibility reads with !!.
 */
internal fun jsonify_IssueFieldVisibility(value: IssueFieldVisibility, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    value.field?.let { __v -> __builder.putValue("field") { this.value(__v.name) } }
    __builder.putValue("visible") { this.value(value.visible) }
}

/**
 * With a null ref the output is {}, which parse_IssueFilter reads back as an IssueFilter with ref
 * null.
 */
internal fun jsonify_IssueFilter(value: IssueFilter, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    value.ref?.let { __v -> __builder.putValue("ref") { this.value(__v.selector()) } }
}

/**
 * messagePermalink is the only optional key, and archived is always written.
 */
internal fun jsonify_IssueFromMessage(value: IssueFromMessage, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("id") { this.value(value.id) }
    __builder.putValue("projectId") { this.value(value.projectId) }
    value.messagePermalink?.let { __v -> __builder.putValue("messagePermalink") { this.value(__v) } }
    __builder.putValue("arenaId") { this.value(value.arenaId) }
    __builder.putValue("archived") { this.value(value.archived) }
}

/**
 * Both references are required, and parse_IssueHitDetails reads them with !!.
 */
internal fun jsonify_IssueHitDetails(value: IssueHitDetails, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("issueRef") { this.value(value.issueRef.selector()) }
    __builder.putValue("contentRef") { this.value(value.contentRef.selector()) }
}

/**
 * message is required. created, updated and skipped are each an optional array of result items,
 * and missingAttributes is an optional array of strings.
 */
internal fun jsonify_IssueImportResult(value: IssueImportResult, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("message") { this.value(value.message) }
    // Each result item is a nested object from jsonify_IssueImportResultItem; the same writer
    // serves all three lists.
    value.created?.let { __v -> __builder.putValue("created") { this.array { __v.forEach { __it -> pushValue { this.value { jsonify_IssueImportResultItem(__it, this, __registry) } } } } } }
    value.updated?.let { __v -> __builder.putValue("updated") { this.array { __v.forEach { __it -> pushValue { this.value { jsonify_IssueImportResultItem(__it, this, __registry) } } } } } }
    value.skipped?.let { __v -> __builder.putValue("skipped") { this.array { __v.forEach { __it -> pushValue { this.value { jsonify_IssueImportResultItem(__it, this, __registry) } } } } } }
    value.missingAttributes?.let { __v -> __builder.putValue("missingAttributes") { this.array { __v.forEach { __it -> pushValue { this.value(__it) } } } } }
}

/**
 * All three keys are optional, so an item can carry any mix of externalId, issue reference and
 * error, down to {}.
 */
internal fun jsonify_IssueImportResultItem(value: IssueImportResultItem, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    value.externalId?.let { __v -> __builder.putValue("externalId") { this.value(__v) } }
    value.issue?.let { __v -> __builder.putValue("issue") { this.value(__v.selector()) } }
    value.error?.let { __v -> __builder.putValue("error") { this.value(__v) } }
}

/**
 * meta is a nested object from jsonify_KMetaMod and importTransaction a reference selector; both
 * are required.
 */
internal fun jsonify_IssueImportTransactionWebhookEvent(value: IssueImportTransactionWebhookEvent, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("meta") { this.value { jsonify_KMetaMod(value.meta, this, __registry) } }
    __builder.putValue("importTransaction") { this.value(value.importTransaction.selector()) }
}

/**
 * position is written as a number and read back by parse_IssueInBacklogRecord with longValue().
 * temporaryId is required here.
 */
internal fun jsonify_IssueInBacklogRecord(value: IssueInBacklogRecord, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("id") { this.value(value.id) }
    __builder.putValue("temporaryId") { this.value(value.temporaryId) }
    __builder.putValue("archived") { this.value(value.archived) }
    __builder.putValue("position") { this.value(value.position) }
    __builder.putValue("issue") { this.value(value.issue.selector()) }
    __builder.putValue("arenaId") { this.value(value.arenaId) }
}

/**
 * Same fields as the backlog record plus a required swimlane reference.
 */
internal fun jsonify_IssueInSwimlaneRecord(value: IssueInSwimlaneRecord, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("id") { this.value(value.id) }
    __builder.putValue("temporaryId") { this.value(value.temporaryId) }
    __builder.putValue("archived") { this.value(value.archived) }
    __builder.putValue("position") { this.value(value.position) }
    __builder.putValue("swimlane") { this.value(value.swimlane.selector()) }
    __builder.putValue("issue") { this.value(value.issue.selector()) }
    __builder.putValue("arenaId") { this.value(value.arenaId) }
}

/**
 * Writes the enum constant's name as a bare string into a value context rather than an object,
 * which is why the builder is a JsonValueBuilderContext.
 */
internal fun jsonify_IssueListGrouping(value: IssueListGrouping, __builder: JsonValueBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.value(value.name)
}

/**
 * Only the className is written; parse_IssueMCExtension returns the IssueMCExtension object itself
 * for any input.
 */
internal fun jsonify_IssueMCExtension(value: IssueMCExtension, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("className", value::class.simpleName!!)
}

/**
 * rowField and columnField go through the registry-backed axis writer, and the value lists through
 * jsonify_IssueMatrixReportFieldValue.
 */
internal fun jsonify_IssueMatrixReport(value: IssueMatrixReport, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("rowField") { this.value { jsonify_IssueMatrixReportAxisField(value.rowField, this, __registry) } }
    __builder.putValue("columnField") { this.value { jsonify_IssueMatrixReportAxisField(value.columnField, this, __registry) } }
    __builder.putValue("rowValues") { this.array { value.rowValues.forEach { __it -> pushValue { this.value { jsonify_IssueMatrixReportFieldValue(__it, this, __registry) } } } } }
    __builder.putValue("columnValues") { this.array { value.columnValues.forEach { __it -> pushValue { this.value { jsonify_IssueMatrixReportFieldValue(__it, this, __registry) } } } } }
    // counts is a list of lists written as nested arrays; the inner __it shadows the outer one.
    // Example: counts [[1,0],[2,3]] is written as [[1,0],[2,3]], and parse_IssueMatrixReport
    // rebuilds the same nesting.
    __builder.putValue("counts") { this.array { value.counts.forEach { __it -> pushValue { this.array { __it.forEach { __it -> pushValue { this.value(__it) } } } } } } }
    // rowTotal is a flat list of ints and total a single required int.
    __builder.putValue("rowTotal") { this.array { value.rowTotal.forEach { __it -> pushValue { this.value(__it) } } } }
    __builder.putValue("total") { this.value(value.total) }
}

/**
 * Writes className first, then lets the registry serialize the concrete subclass, found through
 * value::class, into the same builder. parse_IssueMatrixReportAxisField hands the whole object
 * back to the registry.
 */
internal fun jsonify_IssueMatrixReportAxisField(value: IssueMatrixReportAxisField, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("className", value::class.simpleName!!)
    __registry.serialize(value, value::class, __builder)
}

/**
 * key is a nested object from jsonify_ExtendedTypeKey, and fieldId is a required string.
 */
internal fun jsonify_IssueMatrixReportAxisInputCustomField(value: IssueMatrixReportAxisInputCustomField, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("key") { this.value { jsonify_ExtendedTypeKey(value.key, this, __registry) } }
    __builder.putValue("fieldId") { this.value(value.fieldId) }
}

/**
 * Same registry pattern as the axis field: className, then whatever the registry writes for
 * value::class.
 */
internal fun jsonify_IssueMatrixReportAxisInputField(value: IssueMatrixReportAxisInputField, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("className", value::class.simpleName!!)
    __registry.serialize(value, value::class, __builder)
}

/**
 * Field values of every subclass share this path: className, then the registry's output for
 * value::class. parse_IssueMatrixReport reads each row and column value back through the registry.
 */
internal fun jsonify_IssueMatrixReportFieldValue(value: IssueMatrixReportFieldValue, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("className", value::class.simpleName!!)
    __registry.serialize(value, value::class, __builder)
}

/**
 * project, both axis fields and issueSearchExpression are nested objects, and
 * parse_IssueMatrixReportRequest requires all four.
 */
internal fun jsonify_IssueMatrixReportRequest(value: IssueMatrixReportRequest, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("project") { this.value { jsonify_ProjectIdentifier(value.project, this, __registry) } }
    __builder.putValue("rowField") { this.value { jsonify_IssueMatrixReportAxisInputField(value.rowField, this, __registry) } }
    __builder.putValue("columnField") { this.value { jsonify_IssueMatrixReportAxisInputField(value.columnField, this, __registry) } }
    __builder.putValue("issueSearchExpression") { this.value { jsonify_IssueSearchExpression(value.issueSearchExpression, this, __registry) } }
}

/**
 * message is a nested snapshot from jsonify_ChannelItemSnapshot.
 */
internal fun jsonify_IssueMentionedDetails(value: IssueMentionedDetails, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("message") { this.value { jsonify_ChannelItemSnapshot(value.message, this, __registry) } }
}

/**
 * The Api and In forms write the same four keys and differ only in which visibility filter writer
 * handles each element.
 */
internal fun jsonify_IssueMenuItemUiExtensionApi(value: IssueMenuItemUiExtensionApi, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("displayName") { this.value(value.displayName) }
    value.description?.let { __v -> __builder.putValue("description") { this.value(__v) } }
    __builder.putValue("menuItemUniqueCode") { this.value(value.menuItemUniqueCode) }
    __builder.putValue("visibilityFilters") { this.array { value.visibilityFilters.forEach { __it -> pushValue { this.value { jsonify_IssueMenuItemVisibilityFilterApi(__it, this, __registry) } } } } }
}

/**
 * description is optional; parse_IssueMenuItemUiExtensionIn requires the others.
 */
internal fun jsonify_IssueMenuItemUiExtensionIn(value: IssueMenuItemUiExtensionIn, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("displayName") { this.value(value.displayName) }
    value.description?.let { __v -> __builder.putValue("description") { this.value(__v) } }
    __builder.putValue("menuItemUniqueCode") { this.value(value.menuItemUniqueCode) }
    __builder.putValue("visibilityFilters") { this.array { value.visibilityFilters.forEach { __it -> pushValue { this.value { jsonify_IssueMenuItemVisibilityFilterIn(__it, this, __registry) } } } } }
}

/**
 * Visibility filters are written as className plus the registry's output for value::class.
 */
internal fun jsonify_IssueMenuItemVisibilityFilterApi(value: IssueMenuItemVisibilityFilterApi, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("className", value::class.simpleName!!)
    __registry.serialize(value, value::class, __builder)
}

/**
 * The In form follows the same registry pattern as the Api form.
 */
internal fun jsonify_IssueMenuItemVisibilityFilterIn(value: IssueMenuItemVisibilityFilterIn, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("className", value::class.simpleName!!)
    __registry.serialize(value, value::class, __builder)
}

/**
 * Same shape as IssueAnchor: optional id, required tempId.
 */
internal fun jsonify_IssueOnBoardAnchor(value: IssueOnBoardAnchor, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    value.id?.let { __v -> __builder.putValue("id") { this.value(__v) } }
    __builder.putValue("tempId") { this.value(value.tempId) }
}

/**
 * parents is written as a list of issue selectors, all three keys required.
 */
internal fun jsonify_IssueParents(value: IssueParents, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("id") { this.value(value.id) }
    __builder.putValue("projectId") { this.value(value.projectId) }
    __builder.putValue("parents") { this.array { value.parents.forEach { __it -> pushValue { this.value(__it.selector()) } } } }
}

/**
 * Both old and new status are required references, read back with parse_Ref_IssueStatus.
 */
internal fun jsonify_IssueStatusChangedDetails(value: IssueStatusChangedDetails, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("oldStatus") { this.value(value.oldStatus.selector()) }
    __builder.putValue("newStatus") { this.value(value.newStatus.selector()) }
}

/**
 * existingId and originalStatus are optional, and originalStatus is a nested object from
 * jsonify_IssueStatus. jsonify_List_IssueStatusData calls this for each element.
 */
internal fun jsonify_IssueStatusData(value: IssueStatusData, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    value.existingId?.let { __v -> __builder.putValue("existingId") { this.value(__v) } }
    __builder.putValue("name") { this.value(value.name) }
    __builder.putValue("resolved") { this.value(value.resolved) }
    __builder.putValue("color") { this.value(value.color) }
    value.originalStatus?.let { __v -> __builder.putValue("originalStatus") { this.value { jsonify_IssueStatus(__v, this, __registry) } } }
}

/**
 * A null ref writes {}.
 */
internal fun jsonify_IssueStatusFilter(value: IssueStatusFilter, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    value.ref?.let { __v -> __builder.putValue("ref") { this.value(__v.selector()) } }
}

/**
 * Writes no fields, so the output is always {}; parse_IssueStatusFilterBuilder likewise reads
 * nothing.
 */
internal fun jsonify_IssueStatusFilterBuilder(value: IssueStatusFilterBuilder, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {

}

/**
 * status is an optional string, so a null status also gives {}.
 */
internal fun jsonify_IssueStatusFilterValue(value: IssueStatusFilterValue, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    value.status?.let { __v -> __builder.putValue("status") { this.value(__v) } }
}

/**
 * statusRef is a required reference.
 */
internal fun jsonify_IssueStatusHitDetails(value: IssueStatusHitDetails, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("statusRef") { this.value(value.statusRef.selector()) }
}

/**
 * key and displayName are both required strings.
 */
internal fun jsonify_IssueStatusSearchField(value: IssueStatusSearchField, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("key") { this.value(value.key) }
    __builder.putValue("displayName") { this.value(value.displayName) }
}

/**
 * statuses is a required list of status selectors.
 */
internal fun jsonify_IssueStatusesDetails(value: IssueStatusesDetails, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("statuses") { this.array { value.statuses.forEach { __it -> pushValue { this.value(__it.selector()) } } } }
}

/**
 * issueSubItems is a single reference that parse_IssueSubItemsList reads with parse_Ref_Checklist.
 */
internal fun jsonify_IssueSubItemsList(value: IssueSubItemsList, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("id") { this.value(value.id) }
    __builder.putValue("projectId") { this.value(value.projectId) }
    __builder.putValue("issueSubItems") { this.value(value.issueSubItems.selector()) }
    __builder.putValue("arenaId") { this.value(value.arenaId) }
}

/**
 * Added and removed tags are optional independently; null leaves a key out, while an empty list
 * writes [].
 */
internal fun jsonify_IssueTagsChangedDetails(value: IssueTagsChangedDetails, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    value.addedTags?.let { __v -> __builder.putValue("addedTags") { this.array { __v.forEach { __it -> pushValue { this.value(__it.selector()) } } } } }
    value.removedTags?.let { __v -> __builder.putValue("removedTags") { this.array { __v.forEach { __it -> pushValue { this.value(__it.selector()) } } } } }
}

/**
 * items is a list of references that parse_IssueTimeTrackingItems reads with
 * parse_Ref_TimeTrackingItem.
 */
internal fun jsonify_IssueTimeTrackingItems(value: IssueTimeTrackingItems, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("id") { this.value(value.id) }
    __builder.putValue("projectId") { this.value(value.projectId) }
    __builder.putValue("items") { this.array { value.items.forEach { __it -> pushValue { this.value(__it.selector()) } } } }
}

/**
 * expression is a nested object from jsonify_IssueSearchExpression, and order is written by its
 * enum constant name.
 */
internal fun jsonify_IssueTimeTrackingReportState(value: IssueTimeTrackingReportState, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("expression") { this.value { jsonify_IssueSearchExpression(value.expression, this, __registry) } }
    __builder.putValue("order") { this.value(value.order.name) }
}

/**
 * Both titles are required strings, unlike the optional old and new descriptions.
 */
internal fun jsonify_IssueTitleChangedDetails(value: IssueTitleChangedDetails, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("oldTitle") { this.value(value.oldTitle) }
    __builder.putValue("newTitle") { this.value(value.newTitle) }
}

/**
 * topics is a list of topic selectors that parse_IssueTopics reads with parse_Ref_Topic.
 */
internal fun jsonify_IssueTopics(value: IssueTopics, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("id") { this.value(value.id) }
    __builder.putValue("topics") { this.array { value.topics.forEach { __it -> pushValue { this.value(__it.selector()) } } } }
    __builder.putValue("arenaId") { this.value(value.arenaId) }
}

/**
 * All four fields are required by parse_IssueTracker.
 */
internal fun jsonify_IssueTracker(value: IssueTracker, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("id") { this.value(value.id) }
    __builder.putValue("archived") { this.value(value.archived) }
    __builder.putValue("name") { this.value(value.name) }
    __builder.putValue("arenaId") { this.value(value.arenaId) }
}

/**
 * Id writes an id string and DefaultProjectTracker a nested project identifier.
 * parse_IssueTrackerIdentifier switches on className to pick which key to read.
 */
internal fun jsonify_IssueTrackerIdentifier(value: IssueTrackerIdentifier, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // The runtime class name tells the reader which variant it is
    __builder.put("className", value::class.simpleName!!)
    when (value) {
        is IssueTrackerIdentifier.Id -> {
                __builder.putValue("id") { this.value(value.id) }
        }
        is IssueTrackerIdentifier.DefaultProjectTracker -> {
                __builder.putValue("project") { this.value { jsonify_ProjectIdentifier(value.project, this, __registry) } }
        }
    }
}

/**
 * issueId is the only key and is required.
 */
internal fun jsonify_IssueUnfurlContext(value: IssueUnfurlContext, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("issueId") { this.value(value.issueId) }
}

/**
 * searchExpression is a nested object, and temporaryId is the only optional key.
 */
internal fun jsonify_IssueView(value: IssueView, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("id") { this.value(value.id) }
    __builder.putValue("arenaId") { this.value(value.arenaId) }
    __builder.putValue("archived") { this.value(value.archived) }
    __builder.putValue("name") { this.value(value.name) }
    __builder.putValue("searchExpression") { this.value { jsonify_IssueSearchExpression(value.searchExpression, this, __registry) } }
    value.temporaryId?.let { __v -> __builder.putValue("temporaryId") { this.value(__v) } }
}

/**
 * mod is left out when null; otherwise jsonify_KMod_CFValue writes it as a nested object.
 */
internal fun jsonify_IssueWebhookCustomFieldUpdate(value: IssueWebhookCustomFieldUpdate, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("customField") { this.value(value.customField.selector()) }
    value.mod?.let { __v -> __builder.putValue("mod") { this.value { jsonify_KMod_CFValue(__v, this, __registry) } } }
}

/**
 * meta and issue are always written. Each other key appears only when its KMod is non-null, so
 * parse_IssueWebhookEvent turns an absent key into null for that field.
 */
internal fun jsonify_IssueWebhookEvent(value: IssueWebhookEvent, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("meta") { this.value { jsonify_KMetaMod(value.meta, this, __registry) } }
    __builder.putValue("issue") { this.value(value.issue.selector()) }
    value.title?.let { __v -> __builder.putValue("title") { this.value { jsonify_KMod_String(__v, this, __registry) } } }
    value.description?.let { __v -> __builder.putValue("description") { this.value { jsonify_KMod_String(__v, this, __registry) } } }
    value.assignee?.let { __v -> __builder.putValue("assignee") { this.value { jsonify_KMod_Ref_TD_MemberProfile(__v, this, __registry) } } }
    value.status?.let { __v -> __builder.putValue("status") { this.value { jsonify_KMod_Ref_IssueStatus(__v, this, __registry) } } }
    value.dueDate?.let { __v -> __builder.putValue("dueDate") { this.value { jsonify_KMod_KotlinXDate(__v, this, __registry) } } }
    // tagDelta, checklistDelta and sprintDelta use the list KMod writers for references.
    value.tagDelta?.let { __v -> __builder.putValue("tagDelta") { this.value { jsonify_KMod_List_Ref_PlanningTag(__v, this, __registry) } } }
    value.checklistDelta?.let { __v -> __builder.putValue("checklistDelta") { this.value { jsonify_KMod_List_Ref_Checklist(__v, this, __registry) } } }
    value.sprintDelta?.let { __v -> __builder.putValue("sprintDelta") { this.value { jsonify_KMod_List_Ref_SprintRecord(__v, this, __registry) } } }
    // customFieldUpdate is a nested object from jsonify_IssueWebhookCustomFieldUpdate.
    value.customFieldUpdate?.let { __v -> __builder.putValue("customFieldUpdate") { this.value { jsonify_IssueWebhookCustomFieldUpdate(__v, this, __registry) } } }
    value.deleted?.let { __v -> __builder.putValue("deleted") { this.value { jsonify_KMod_Boolean(__v, this, __registry) } } }
}

/**
 * transaction is required, activeIssuesAmount is a number read back as a long, and singleIssue is
 * an optional reference.
 */
internal fun jsonify_IssuesImportHistoryItem(value: IssuesImportHistoryItem, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("transaction") { this.value(value.transaction.selector()) }
    __builder.putValue("activeIssuesAmount") { this.value(value.activeIssuesAmount) }
    value.singleIssue?.let { __v -> __builder.putValue("singleIssue") { this.value(__v.selector()) } }
}

/**
 * Like IssueListGrouping, writes the enum constant's name as a bare string value.
 */
internal fun jsonify_IssuesSorting(value: IssuesSorting, __builder: JsonValueBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.value(value.name)
}

/**
 * hasValue is always written and value only when non-null. Example: KOption(hasValue = true, value
 * = null) becomes {"hasValue":true}, and parse_KOption_List_IssueBranchIn reads it back with
 * hasValue true and value null.
 */
internal fun jsonify_KOption_List_IssueBranchIn(value: KOption<List<IssueBranchIn>?>, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("hasValue", value.hasValue)
    value.value?.let { __v -> __builder.putValue("value") { this.array { __v.forEach { __it -> pushValue { this.value { jsonify_IssueBranchIn(__it, this, __registry) } } } } } }
}

/**
 * Same encoding as the branch option, with each element written by jsonify_IssueCommitIn.
 */
internal fun jsonify_KOption_List_IssueCommitIn(value: KOption<List<IssueCommitIn>?>, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("hasValue", value.hasValue)
    value.value?.let { __v -> __builder.putValue("value") { this.array { __v.forEach { __it -> pushValue { this.value { jsonify_IssueCommitIn(__it, this, __registry) } } } } } }
}

/**
 * Same encoding, with each issue written as its selector().
 */
internal fun jsonify_KOption_List_Ref_Issue(value: KOption<List<Ref<Issue>>?>, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("hasValue", value.hasValue)
    value.value?.let { __v -> __builder.putValue("value") { this.array { __v.forEach { __it -> pushValue { this.value(__it.selector()) } } } } }
}

/**
 * Writes the two required ids, which parse_LazyIssueRef reads back by the same keys.
 */
internal fun jsonify_LazyIssueRef(value: Issues.LazyIssueRef, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("projectId") { this.value(value.projectId) }
    __builder.putValue("issueId") { this.value(value.issueId) }
}

/**
 * Writes a bare array of enum constant names, for example ["A","B"] for constants named A and B.
 */
internal fun jsonify_List_IssueEventType(value: List<IssueEventType>, __builder: JsonValueBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.array { value.forEach { __it -> pushValue { this.value(__it.name) } } }
}

/**
 * Each element is an object carrying its own className from jsonify_IssueFieldOrderIn.
 */
internal fun jsonify_List_IssueFieldOrderIn(value: List<IssueFieldOrderIn>, __builder: JsonValueBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.array { value.forEach { __it -> pushValue { this.value { jsonify_IssueFieldOrderIn(__it, this, __registry) } } } }
}

/**
 * Each element is an object from jsonify_IssueStatusData; an empty list gives [].
 */
internal fun jsonify_List_IssueStatusData(value: List<IssueStatusData>, __builder: JsonValueBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.array { value.forEach { __it -> pushValue { this.value { jsonify_IssueStatusData(__it, this, __registry) } } } }
}

/**
 * Writes the same keys as the MoveIssueEvent branch of jsonify_IssueEvent, but without a
 * className.
 */
internal fun jsonify_MoveIssueEvent(value: IssueEvent.MoveIssueEvent, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("newProject") { this.value(value.newProject.selector()) }
    __builder.putValue("number") { this.value(value.number) }
}

/**
 * Writes the same key as the NewIssueEvent branch of jsonify_IssueEvent, without a className.
 */
internal fun jsonify_NewIssueEvent(value: IssueEvent.NewIssueEvent, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("issue") { this.value(value.issue.selector()) }
}

/**
 * Maps each element through mapCatchWarning with the file logger, then copies the resulting list
 * into an array with toTypedArray.
 */
internal suspend fun parse_Array_IssueStatusAggregatedData(json: JsonElement, context: CallContext): Array<IssueStatusAggregatedData> =
    json.asArray().mapCatchWarning(log) { parse_IssueStatusAggregatedData(it, context) }.toTypedArray()

/**
 * Same as the aggregated-data array parser, using parse_IssueStatusWithUsages for each element.
 */
internal suspend fun parse_Array_IssueStatusWithUsages(json: JsonElement, context: CallContext): Array<IssueStatusWithUsages> =
    json.asArray().mapCatchWarning(log) { parse_IssueStatusWithUsages(it, context) }.toTypedArray()

/**
 * Each element is a reference built by parse_Ref_IssueView, collected into an array.
 */
internal suspend fun parse_Array_Ref_IssueView(json: JsonElement, context: CallContext): Array<Ref<IssueView>> =
    json.asArray().mapCatchWarning(log) { parse_Ref_IssueView(it, context) }.toTypedArray()

/**
 * next and data are required and totalCount is optional; the ?. chain turns a missing totalCount
 * into null. Example: {"next":"n","data":[]} yields a Batch with next "n", totalCount null and
 * empty data.
 */
internal suspend fun parse_Batch_IssueBoardSelectorValue(json: JsonElement, context: CallContext): Batch<IssueBoardSelectorValue> =
    Batch(
        next = json.asObject()["next"]!!.asValue().stringValue(),
        totalCount = json.asObject()["totalCount"]?.asValue()?.intValue(),
        data = json.asObject()["data"]!!.asArray().mapCatchWarning(log) { parse_IssueBoardSelectorValue(it, context) },
    )

/**
 * Same batch layout, with parse_IssueStatusDefinition for each element.
 */
internal suspend fun parse_Batch_IssueStatusDefinition(json: JsonElement, context: CallContext): Batch<IssueStatusDefinition> =
    Batch(
        next = json.asObject()["next"]!!.asValue().stringValue(),
        totalCount = json.asObject()["totalCount"]?.asValue()?.intValue(),
        data = json.asObject()["data"]!!.asArray().mapCatchWarning(log) { parse_IssueStatusDefinition(it, context) },
    )

/**
 * Same batch layout, with parse_IssuesImportHistoryItem for each element.
 */
internal suspend fun parse_Batch_IssuesImportHistoryItem(json: JsonElement, context: CallContext): Batch<IssuesImportHistoryItem> =
    Batch(
        next = json.asObject()["next"]!!.asValue().stringValue(),
        totalCount = json.asObject()["totalCount"]?.asValue()?.intValue(),
        data = json.asObject()["data"]!!.asArray().mapCatchWarning(log) { parse_IssuesImportHistoryItem(it, context) },
    )

/**
 * Same batch layout, with each element a LazyIssueRef built from two ids.
 */
internal suspend fun parse_Batch_LazyIssueRef(json: JsonElement, context: CallContext): Batch<Issues.LazyIssueRef> =
    Batch(
        next = json.asObject()["next"]!!.asValue().stringValue(),
        totalCount = json.asObject()["totalCount"]?.asValue()?.intValue(),
        data = json.asObject()["data"]!!.asArray().mapCatchWarning(log) { parse_LazyIssueRef(it, context) },
    )

/**
 * Same batch layout, with each element a reference from parse_Ref_Issue.
 */
internal suspend fun parse_Batch_Ref_Issue(json: JsonElement, context: CallContext): Batch<Ref<Issue>> =
    Batch(
        next = json.asObject()["next"]!!.asValue().stringValue(),
        totalCount = json.asObject()["totalCount"]?.asValue()?.intValue(),
        data = json.asObject()["data"]!!.asArray().mapCatchWarning(log) { parse_Ref_Issue(it, context) },
    )

/**
 * Required keys are read with !!, so a missing id, archived, projectRef, number, createdBy,
 * creationTime, status, tags, title or arenaId throws NullPointerException and no Issue is built;
 * any other absent key becomes null. dueDate goes through asADatePresentation and aDate, and
 * deletedTime through aDateTime of a long.
 */
internal suspend fun parse_Issue(json: JsonElement, context: CallContext): Issue =
    Issue(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            archived = json.asObject()["archived"]!!.asValue().boolValue(),
            projectId = json.asObject()["projectId"]?.let { it.asValue().stringValue() },
            projectRef = parse_Ref_PR_Project(json.asObject()["projectRef"]!!, context),
            trackerRef = json.asObject()["trackerRef"]?.let { parse_Ref_IssueTracker(it, context) },
            number = json.asObject()["number"]!!.asValue().intValue(),
            createdBy = parse_CPrincipal(json.asObject()["createdBy"]!!, context),
            creationTime = parse_KDateTime(json.asObject()["creationTime"]!!, context),
            assignee = json.asObject()["assignee"]?.let { parse_Ref_TD_MemberProfile(it, context) },
            status = parse_Ref_IssueStatus(json.asObject()["status"]!!, context),
            dueDate = json.asObject()["dueDate"]?.let { aDate(it.asADatePresentation()) },
            externalEntityInfo = json.asObject()["externalEntityInfo"]?.let { parse_Ref_ExternalEntityInfoRecord(it, context) },
            tags = json.asObject()["tags"]!!.asArray().mapCatchWarning(log) { parse_Ref_PlanningTag(it, context) },
            title = json.asObject()["title"]!!.asValue().stringValue(),
            attachmentsCount = json.asObject()["attachmentsCount"]?.let { it.asValue().intValue() },
            subItemsCount = json.asObject()["subItemsCount"]?.let { it.asValue().intValue() },
            doneSubItemsCount = json.asObject()["doneSubItemsCount"]?.let { it.asValue().intValue() },
            deploymentsCount = json.asObject()["deploymentsCount"]?.let { it.asValue().intValue() },
            commentsCount = json.asObject()["commentsCount"]?.let { it.asValue().intValue() },
            arenaId = json.asObject()["arenaId"]!!.asValue().stringValue(),
            deletedBy = json.asObject()["deletedBy"]?.let { parse_CPrincipal(it, context) },
            deletedTime = json.asObject()["deletedTime"]?.let { aDateTime(it.asValue().longValue()) },
            spentTime = json.asObject()["spentTime"]?.let { parse_ADuration(it, context) },
            messageOrigin = json.asObject()["messageOrigin"]?.let { parse_Ref_ChannelItemRecord(it, context) },
            isUsingEntityAttachments = json.asObject()["isUsingEntityAttachments"]?.let { it.asValue().boolValue() },
        )

/**
 * tempId is required and id optional, matching jsonify_IssueAnchor.
 */
internal suspend fun parse_IssueAnchor(json: JsonElement, context: CallContext): IssueAnchor =
    IssueAnchor(
            id = json.asObject()["id"]?.let { it.asValue().stringValue() },
            tempId = json.asObject()["tempId"]!!.asValue().stringValue(),
        )

/**
 * Each assignee is read with parse_Ref_TD_MemberProfile only when its key is present.
 */
internal suspend fun parse_IssueAssigneeChangedDetails(json: JsonElement, context: CallContext): IssueAssigneeChangedDetails =
    IssueAssigneeChangedDetails(
            oldAssignee = json.asObject()["oldAssignee"]?.let { parse_Ref_TD_MemberProfile(it, context) },
            newAssignee = json.asObject()["newAssignee"]?.let { parse_Ref_TD_MemberProfile(it, context) },
        )

/**
 * createdAt is rebuilt with aDateTime from a long, and size is read with longValue(), so sizes
 * above the int range keep their full value.
 */
internal suspend fun parse_IssueAttachmentRecord(json: JsonElement, context: CallContext): IssueAttachmentRecord =
    IssueAttachmentRecord(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            arenaId = json.asObject()["arenaId"]!!.asValue().stringValue(),
            name = json.asObject()["name"]?.let { it.asValue().stringValue() },
            contentType = json.asObject()["contentType"]!!.asValue().stringValue(),
            issueId = json.asObject()["issueId"]!!.asValue().stringValue(),
            createdAt = aDateTime(json.asObject()["createdAt"]!!.asValue().longValue()),
            size = json.asObject()["size"]!!.asValue().longValue(),
            archived = json.asObject()["archived"]!!.asValue().boolValue(),
            temporaryId = json.asObject()["temporaryId"]?.let { it.asValue().stringValue() },
        )

/**
 * The inner lambda's it shadows the outer one and stands for each array element. An absent key
 * gives null, and an empty array gives an empty list.
 */
internal suspend fun parse_IssueAttachmentsChangedDetails(json: JsonElement, context: CallContext): IssueAttachmentsChangedDetails =
    IssueAttachmentsChangedDetails(
            addedNames = json.asObject()["addedNames"]?.let { it.asArray().mapCatchWarning(log) { it.asValue().stringValue() } },
            removedNames = json.asObject()["removedNames"]?.let { it.asArray().mapCatchWarning(log) { it.asValue().stringValue() } },
        )

/**
 * backlogs are read as references with parse_Ref_BoardBacklog, and all three keys are required.
 */
internal suspend fun parse_IssueBacklogs(json: JsonElement, context: CallContext): IssueBacklogs =
    IssueBacklogs(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            projectId = json.asObject()["projectId"]!!.asValue().stringValue(),
            backlogs = json.asObject()["backlogs"]!!.asArray().mapCatchWarning(log) { parse_Ref_BoardBacklog(it, context) },
        )

/**
 * The className picks the variant: Board needs defaultSprint, Sprint needs sprint and Backlog
 * needs backlog. A missing className fails with "Class name is not found" and any other name with
 * "is not recognized", both through error(), which throws IllegalStateException.
 */
internal suspend fun parse_IssueBoardSelectorValue(json: JsonElement, context: CallContext): IssueBoardSelectorValue =
    when (val className = json.asObject()["className"]?.asValue()?.stringValue() ?: error("Class name is not found")) {
        "Board" -> IssueBoardSelectorValue.Board(
            defaultSprint = parse_Ref_SprintRecord(json.asObject()["defaultSprint"]!!, context),
        )
        "Sprint" -> IssueBoardSelectorValue.Sprint(
            sprint = parse_Ref_SprintRecord(json.asObject()["sprint"]!!, context),
        )
        "Backlog" -> IssueBoardSelectorValue.Backlog(
            backlog = parse_Ref_BoardBacklog(json.asObject()["backlog"]!!, context),
        )
        else -> error("Class name $className is not recognized")
    }

/**
 * Both strings are required.
 */
internal suspend fun parse_IssueBranchIn(json: JsonElement, context: CallContext): IssueBranchIn =
    IssueBranchIn(
            repository = json.asObject()["repository"]!!.asValue().stringValue(),
            branchHead = json.asObject()["branchHead"]!!.asValue().stringValue(),
        )

/**
 * Each branch is a full object read by parse_IssueBranch; temporaryId is the only optional key.
 */
internal suspend fun parse_IssueBranches(json: JsonElement, context: CallContext): IssueBranches =
    IssueBranches(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            projectId = json.asObject()["projectId"]!!.asValue().stringValue(),
            branches = json.asObject()["branches"]!!.asArray().mapCatchWarning(log) { parse_IssueBranch(it, context) },
            arenaId = json.asObject()["arenaId"]!!.asValue().stringValue(),
            archived = json.asObject()["archived"]!!.asValue().boolValue(),
            temporaryId = json.asObject()["temporaryId"]?.let { it.asValue().stringValue() },
        )

/**
 * Reads nothing from json, so any input gives a new IssueChannelType.
 */
internal suspend fun parse_IssueChannelType(json: JsonElement, context: CallContext): IssueChannelType =
    IssueChannelType()

/**
 * checklists are references from parse_Ref_Checklist, and all four keys are required.
 */
internal suspend fun parse_IssueChecklists(json: JsonElement, context: CallContext): IssueChecklists =
    IssueChecklists(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            projectId = json.asObject()["projectId"]!!.asValue().stringValue(),
            checklists = json.asObject()["checklists"]!!.asArray().mapCatchWarning(log) { parse_Ref_Checklist(it, context) },
            arenaId = json.asObject()["arenaId"]!!.asValue().stringValue(),
        )

/**
 * Each list is present only when its key is. An empty array gives an empty list, not null.
 */
internal suspend fun parse_IssueChecklistsChangedDetails(json: JsonElement, context: CallContext): IssueChecklistsChangedDetails =
    IssueChecklistsChangedDetails(
            addedChecklists = json.asObject()["addedChecklists"]?.let { it.asArray().mapCatchWarning(log) { parse_Ref_Checklist(it, context) } },
            removedChecklists = json.asObject()["removedChecklists"]?.let { it.asArray().mapCatchWarning(log) { parse_Ref_Checklist(it, context) } },
        )

/**
 * codeReviewIds are plain strings, read with stringValue() per element.
 */
internal suspend fun parse_IssueCodeReviews(json: JsonElement, context: CallContext): IssueCodeReviews =
    IssueCodeReviews(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            projectId = json.asObject()["projectId"]!!.asValue().stringValue(),
            codeReviewIds = json.asObject()["codeReviewIds"]!!.asArray().mapCatchWarning(log) { it.asValue().stringValue() },
        )

/**
 * repository and commit are both required.
 */
internal suspend fun parse_IssueCommitIn(json: JsonElement, context: CallContext): IssueCommitIn =
    IssueCommitIn(
            repository = json.asObject()["repository"]!!.asValue().stringValue(),
            commit = json.asObject()["commit"]!!.asValue().stringValue(),
        )

/**
 * commitsByRepos elements are objects read by parse_CommitIdsInRepository.
 */
internal suspend fun parse_IssueCommits(json: JsonElement, context: CallContext): IssueCommits =
    IssueCommits(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            projectId = json.asObject()["projectId"]!!.asValue().stringValue(),
            commitsByRepos = json.asObject()["commitsByRepos"]!!.asArray().mapCatchWarning(log) { parse_CommitIdsInRepository(it, context) },
        )

/**
 * attachments must be present, while unfurls may be absent, giving null, or an array; both use
 * parse_AttachmentInfo per element. channel is a required reference.
 */
internal suspend fun parse_IssueContent(json: JsonElement, context: CallContext): IssueContent =
    IssueContent(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            projectId = json.asObject()["projectId"]!!.asValue().stringValue(),
            description = json.asObject()["description"]?.let { it.asValue().stringValue() },
            channel = parse_Ref_M2ChannelRecord(json.asObject()["channel"]!!, context),
            attachments = json.asObject()["attachments"]!!.asArray().mapCatchWarning(log) { parse_AttachmentInfo(it, context) },
            unfurls = json.asObject()["unfurls"]?.let { it.asArray().mapCatchWarning(log) { parse_AttachmentInfo(it, context) } },
            rtDescription = json.asObject()["rtDescription"]?.let { parse_RtContent(it, context) },
            arenaId = json.asObject()["arenaId"]!!.asValue().stringValue(),
        )

/**
 * Both keys are optional, and originMessage is read with parse_MessageLink.
 */
internal suspend fun parse_IssueCreatedDetails(json: JsonElement, context: CallContext): IssueCreatedDetails =
    IssueCreatedDetails(
            issue = json.asObject()["issue"]?.let { parse_Ref_Issue(it, context) },
            originMessage = json.asObject()["originMessage"]?.let { parse_MessageLink(it, context) },
        )

/**
 * Reads nothing from json and builds a new IssueDeletedDetails.
 */
internal suspend fun parse_IssueDeletedDetails(json: JsonElement, context: CallContext): IssueDeletedDetails =
    IssueDeletedDetails()

/**
 * Either description may be absent and then becomes null.
 */
internal suspend fun parse_IssueDescriptionChangedDetails(json: JsonElement, context: CallContext): IssueDescriptionChangedDetails =
    IssueDescriptionChangedDetails(
            oldDescription = json.asObject()["oldDescription"]?.let { it.asValue().stringValue() },
            newDescription = json.asObject()["newDescription"]?.let { it.asValue().stringValue() },
        )

/**
 * creationTime is a required long passed to aDateTime; messagePermalink and temporaryId are the
 * only optional keys.
 */
internal suspend fun parse_IssueDraft(json: JsonElement, context: CallContext): IssueDraft =
    IssueDraft(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            arenaId = json.asObject()["arenaId"]!!.asValue().stringValue(),
            project = parse_Ref_PR_Project(json.asObject()["project"]!!, context),
            tracker = parse_Ref_IssueTracker(json.asObject()["tracker"]!!, context),
            title = json.asObject()["title"]!!.asValue().stringValue(),
            attachmentsCount = json.asObject()["attachmentsCount"]!!.asValue().intValue(),
            creationTime = aDateTime(json.asObject()["creationTime"]!!.asValue().longValue()),
            messagePermalink = json.asObject()["messagePermalink"]?.let { it.asValue().stringValue() },
            archived = json.asObject()["archived"]!!.asValue().boolValue(),
            temporaryId = json.asObject()["temporaryId"]?.let { it.asValue().stringValue() },
        )

/**
 * Required lists are read with !!, and backlogs is optional. subItemsList is a single reference
 * read with parse_Ref_Checklist, the same reader used for each checklist.
 */
internal suspend fun parse_IssueDraftContent(json: JsonElement, context: CallContext): IssueDraftContent =
    IssueDraftContent(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            arenaId = json.asObject()["arenaId"]!!.asValue().stringValue(),
            description = json.asObject()["description"]?.let { it.asValue().stringValue() },
            status = parse_Ref_IssueStatus(json.asObject()["status"]!!, context),
            assignee = json.asObject()["assignee"]?.let { parse_Ref_TD_MemberProfile(it, context) },
            dueDate = json.asObject()["dueDate"]?.let { aDate(it.asADatePresentation()) },
            tags = json.asObject()["tags"]!!.asArray().mapCatchWarning(log) { parse_Ref_PlanningTag(it, context) },
            checklists = json.asObject()["checklists"]!!.asArray().mapCatchWarning(log) { parse_Ref_Checklist(it, context) },
            sprints = json.asObject()["sprints"]!!.asArray().mapCatchWarning(log) { parse_Ref_SprintRecord(it, context) },
            backlogs = json.asObject()["backlogs"]?.let { it.asArray().mapCatchWarning(log) { parse_Ref_BoardBacklog(it, context) } },
            parents = json.asObject()["parents"]!!.asArray().mapCatchWarning(log) { parse_Ref_Issue(it, context) },
            subItemsList = parse_Ref_Checklist(json.asObject()["subItemsList"]!!, context),
            attachments = json.asObject()["attachments"]!!.asArray().mapCatchWarning(log) { parse_AttachmentInfo(it, context) },
            isUsingEntityAttachments = json.asObject()["isUsingEntityAttachments"]?.let { it.asValue().boolValue() },
            rtDescription = json.asObject()["rtDescription"]?.let { parse_RtContent(it, context) },
            archived = json.asObject()["archived"]!!.asValue().boolValue(),
            temporaryId = json.asObject()["temporaryId"]?.let { it.asValue().stringValue() },
        )

/**
 * Only the className Id is accepted, with a required id; any other name fails through error().
 */
internal suspend fun parse_IssueDraftIdentifier(json: JsonElement, context: CallContext): IssueDraftIdentifier =
    when (val className = json.asObject()["className"]?.asValue()?.stringValue() ?: error("Class name is not found")) {
        "Id" -> IssueDraftIdentifier.Id(
            id = json.asObject()["id"]!!.asValue().stringValue(),
        )
        else -> error("Class name $className is not recognized")
    }

/**
 * Every key is read with !!, so the JSON must carry all of them, including KOption fields that
 * change nothing. Each KOption key goes to its own parse_KOption_ function, and identifier to
 * parse_IssueDraftIdentifier.
 */
internal suspend fun parse_IssueDraftModification(json: JsonElement, context: CallContext): IssueDraftModification =
    IssueDraftModification(
            identifier = parse_IssueDraftIdentifier(json.asObject()["identifier"]!!, context),
            project = parse_KOption_Ref_PR_Project(json.asObject()["project"]!!, context),
            status = parse_KOption_Ref_IssueStatus(json.asObject()["status"]!!, context),
            title = parse_KOption_String(json.asObject()["title"]!!, context),
            description = parse_KOption_String(json.asObject()["description"]!!, context),
            attachments = parse_KOption_List_AttachmentInfo(json.asObject()["attachments"]!!, context),
            attachmentsModifications = json.asObject()["attachmentsModifications"]!!.asArray().mapCatchWarning(log) { parse_AttachmentsModification(it, context) },
            assignee = parse_KOption_Ref_TD_MemberProfile(json.asObject()["assignee"]!!, context),
            dueDate = parse_KOption_KotlinXDate(json.asObject()["dueDate"]!!, context),
            tags = parse_KOption_List_Ref_PlanningTag(json.asObject()["tags"]!!, context),
            checklists = parse_KOption_List_Ref_Checklist(json.asObject()["checklists"]!!, context),
            sprints = parse_KOption_List_Ref_SprintRecord(json.asObject()["sprints"]!!, context),
            backlogs = parse_KOption_List_Ref_BoardBacklog(json.asObject()["backlogs"]!!, context),
            parents = parse_KOption_List_Ref_Issue(json.asObject()["parents"]!!, context),
            customFields = parse_KOption_List_CustomFieldValue(json.asObject()["customFields"]!!, context),
            fromMessage = parse_KOption_MessageLink(json.asObject()["fromMessage"]!!, context),
            codeReviewsToAdd = parse_KOption_List_ReviewIdentifier(json.asObject()["codeReviewsToAdd"]!!, context),
            codeReviewsToRemove = parse_KOption_List_ReviewIdentifier(json.asObject()["codeReviewsToRemove"]!!, context),
            commitsToAdd = parse_KOption_List_IssueCommitIn(json.asObject()["commitsToAdd"]!!, context),
            commitsToRemove = parse_KOption_List_IssueCommitIn(json.asObject()["commitsToRemove"]!!, context),
            branchesToAdd = parse_KOption_List_IssueBranchIn(json.asObject()["branchesToAdd"]!!, context),
            branchesToRemove = parse_KOption_List_IssueBranchIn(json.asObject()["branchesToRemove"]!!, context),
        )

/**
 * Either date may be absent; a present one is read through asADatePresentation and aDate.
 */
internal suspend fun parse_IssueDueDateChangedDetails(json: JsonElement, context: CallContext): IssueDueDateChangedDetails =
    IssueDueDateChangedDetails(
            oldDueDate = json.asObject()["oldDueDate"]?.let { aDate(it.asADatePresentation()) },
            newDueDate = json.asObject()["newDueDate"]?.let { aDate(it.asADatePresentation()) },
        )

/**
 * issueRef is required and read with parse_Ref_Issue.
 */
internal suspend fun parse_IssueEntityHitDetails(json: JsonElement, context: CallContext): IssueEntityHitDetails =
    IssueEntityHitDetails(
            issueRef = parse_Ref_Issue(json.asObject()["issueRef"]!!, context),
        )

/**
 * MoveIssueEvent requires project, issueId, newProject and number, and NewIssueEvent requires
 * project and issue. A missing or unknown className fails through error().
 */
internal suspend fun parse_IssueEvent(json: JsonElement, context: CallContext): IssueEvent =
    when (val className = json.asObject()["className"]?.asValue()?.stringValue() ?: error("Class name is not found")) {
        "MoveIssueEvent" -> IssueEvent.MoveIssueEvent(
            project = parse_Ref_PR_Project(json.asObject()["project"]!!, context),
            issueId = json.asObject()["issueId"]!!.asValue().stringValue(),
            newProject = parse_Ref_PR_Project(json.asObject()["newProject"]!!, context),
            number = json.asObject()["number"]!!.asValue().intValue(),
        )
        "NewIssueEvent" -> IssueEvent.NewIssueEvent(
            project = parse_Ref_PR_Project(json.asObject()["project"]!!, context),
            issue = parse_Ref_Issue(json.asObject()["issue"]!!, context),
        )
        else -> error("Class name $className is not recognized")
    }

/**
 * System reads field with parse_IssueSystemFieldEnum only when it is present, so it may be null.
 * Custom requires field and reads it as a reference.
 */
internal suspend fun parse_IssueFieldOrder(json: JsonElement, context: CallContext): IssueFieldOrder =
    when (val className = json.asObject()["className"]?.asValue()?.stringValue() ?: error("Class name is not found")) {
        "System" -> IssueFieldOrder.System(
            field = json.asObject()["field"]?.let { parse_IssueSystemFieldEnum(it, context) },
        )
        "Custom" -> IssueFieldOrder.Custom(
            field = parse_Ref_CustomField(json.asObject()["field"]!!, context),
        )
        else -> error("Class name $className is not recognized")
    }

/**
 * field is optional and visible is required.
 */
internal suspend fun parse_IssueFieldVisibility(json: JsonElement, context: CallContext): IssueFieldVisibility =
    IssueFieldVisibility(
            field = json.asObject()["field"]?.let { parse_IssueSystemFieldEnum(it, context) },
            visible = json.asObject()["visible"]!!.asValue().boolValue(),
        )

/**
 * ref is optional, so {} gives an IssueFilter with ref null.
 */
internal suspend fun parse_IssueFilter(json: JsonElement, context: CallContext): IssueFilter =
    IssueFilter(
            ref = json.asObject()["ref"]?.let { parse_Ref_Issue(it, context) },
        )

/**
 * messagePermalink is the only optional key.
 */
internal suspend fun parse_IssueFromMessage(json: JsonElement, context: CallContext): IssueFromMessage =
    IssueFromMessage(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            projectId = json.asObject()["projectId"]!!.asValue().stringValue(),
            messagePermalink = json.asObject()["messagePermalink"]?.let { it.asValue().stringValue() },
            arenaId = json.asObject()["arenaId"]!!.asValue().stringValue(),
            archived = json.asObject()["archived"]!!.asValue().boolValue(),
        )

/**
 * Both references are required: issueRef through parse_Ref_Issue and contentRef through
 * parse_Ref_IssueContent.
 */
internal suspend fun parse_IssueHitDetails(json: JsonElement, context: CallContext): IssueHitDetails =
    IssueHitDetails(
            issueRef = parse_Ref_Issue(json.asObject()["issueRef"]!!, context),
            contentRef = parse_Ref_IssueContent(json.asObject()["contentRef"]!!, context),
        )

/**
 * message is required; each of the four lists is null when its key is absent.
 */
internal suspend fun parse_IssueImportResult(json: JsonElement, context: CallContext): IssueImportResult =
    IssueImportResult(
            message = json.asObject()["message"]!!.asValue().stringValue(),
            created = json.asObject()["created"]?.let { it.asArray().mapCatchWarning(log) { parse_IssueImportResultItem(it, context) } },
            updated = json.asObject()["updated"]?.let { it.asArray().mapCatchWarning(log) { parse_IssueImportResultItem(it, context) } },
            skipped = json.asObject()["skipped"]?.let { it.asArray().mapCatchWarning(log) { parse_IssueImportResultItem(it, context) } },
            missingAttributes = json.asObject()["missingAttributes"]?.let { it.asArray().mapCatchWarning(log) { it.asValue().stringValue() } },
        )

/**
 * All three keys are optional, so {} gives an item with every field null.
 */
internal suspend fun parse_IssueImportResultItem(json: JsonElement, context: CallContext): IssueImportResultItem =
    IssueImportResultItem(
            externalId = json.asObject()["externalId"]?.let { it.asValue().stringValue() },
            issue = json.asObject()["issue"]?.let { parse_Ref_Issue(it, context) },
            error = json.asObject()["error"]?.let { it.asValue().stringValue() },
        )

/**
 * meta is read with parse_KMetaMod and importTransaction with parse_Ref_ImportTransactionRecord;
 * both are required.
 */
internal suspend fun parse_IssueImportTransactionWebhookEvent(json: JsonElement, context: CallContext): IssueImportTransactionWebhookEvent =
    IssueImportTransactionWebhookEvent(
            meta = parse_KMetaMod(json.asObject()["meta"]!!, context),
            importTransaction = parse_Ref_ImportTransactionRecord(json.asObject()["importTransaction"]!!, context),
        )

/**
 * position is read as a long and issue as a reference; every key is required.
 */
internal suspend fun parse_IssueInBacklogRecord(json: JsonElement, context: CallContext): IssueInBacklogRecord =
    IssueInBacklogRecord(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            temporaryId = json.asObject()["temporaryId"]!!.asValue().stringValue(),
            archived = json.asObject()["archived"]!!.asValue().boolValue(),
            position = json.asObject()["position"]!!.asValue().longValue(),
            issue = parse_Ref_Issue(json.asObject()["issue"]!!, context),
            arenaId = json.asObject()["arenaId"]!!.asValue().stringValue(),
        )

/**
 * Same as the backlog record, with an extra required swimlane reference from
 * parse_Ref_SwimlaneRecord.
 */
internal suspend fun parse_IssueInSwimlaneRecord(json: JsonElement, context: CallContext): IssueInSwimlaneRecord =
    IssueInSwimlaneRecord(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            temporaryId = json.asObject()["temporaryId"]!!.asValue().stringValue(),
            archived = json.asObject()["archived"]!!.asValue().boolValue(),
            position = json.asObject()["position"]!!.asValue().longValue(),
            swimlane = parse_Ref_SwimlaneRecord(json.asObject()["swimlane"]!!, context),
            issue = parse_Ref_Issue(json.asObject()["issue"]!!, context),
            arenaId = json.asObject()["arenaId"]!!.asValue().stringValue(),
        )

/**
 * Ignores json and returns the IssueMCExtension object, the same instance on every call.
 */
internal suspend fun parse_IssueMCExtension(json: JsonElement, context: CallContext): IssueMCExtension =
    IssueMCExtension

/**
 * counts is read as a list of lists of ints, with mapCatchWarning at both levels. Example:
 * [[1,0],[2,3]] gives listOf(listOf(1,0), listOf(2,3)).
 */
internal suspend fun parse_IssueMatrixReport(json: JsonElement, context: CallContext): IssueMatrixReport =
    IssueMatrixReport(
            rowField = parse_IssueMatrixReportAxisField(json.asObject()["rowField"]!!, context),
            columnField = parse_IssueMatrixReportAxisField(json.asObject()["columnField"]!!, context),
            rowValues = json.asObject()["rowValues"]!!.asArray().mapCatchWarning(log) { parse_IssueMatrixReportFieldValue(it, context) },
            columnValues = json.asObject()["columnValues"]!!.asArray().mapCatchWarning(log) { parse_IssueMatrixReportFieldValue(it, context) },
            counts = json.asObject()["counts"]!!.asArray().mapCatchWarning(log) { it.asArray().mapCatchWarning(log) { it.asValue().intValue() } },
            rowTotal = json.asObject()["rowTotal"]!!.asArray().mapCatchWarning(log) { it.asValue().intValue() },
            total = json.asObject()["total"]!!.asValue().intValue(),
        )

/**
 * Hands the whole object, className included, to the registry's deserialize for
 * IssueMatrixReportAxisField.
 */
internal suspend fun parse_IssueMatrixReportAxisField(json: JsonElement, context: CallContext): IssueMatrixReportAxisField =
    context.registry.deserialize<IssueMatrixReportAxisField>(json.asObject(), context)

/**
 * key is read with parse_ExtendedTypeKey, and fieldId is a required string.
 */
internal suspend fun parse_IssueMatrixReportAxisInputCustomField(json: JsonElement, context: CallContext): IssueMatrixReportAxisInputCustomField =
    IssueMatrixReportAxisInputCustomField(
            key = parse_ExtendedTypeKey(json.asObject()["key"]!!, context),
            fieldId = json.asObject()["fieldId"]!!.asValue().stringValue(),
        )

/**
 * Same registry path as the axis field parser.
 */
internal suspend fun parse_IssueMatrixReportAxisInputField(json: JsonElement, context: CallContext): IssueMatrixReportAxisInputField =
    context.registry.deserialize<IssueMatrixReportAxisInputField>(json.asObject(), context)

/**
 * Same registry path, used by parse_IssueMatrixReport for each element of rowValues and
 * columnValues.
 */
internal suspend fun parse_IssueMatrixReportFieldValue(json: JsonElement, context: CallContext): IssueMatrixReportFieldValue =
    context.registry.deserialize<IssueMatrixReportFieldValue>(json.asObject(), context)

/**
 * All four keys are required, and both axis fields go through the registry-backed parser.
 */
internal suspend fun parse_IssueMatrixReportRequest(json: JsonElement, context: CallContext): IssueMatrixReportRequest =
    IssueMatrixReportRequest(
            project = parse_ProjectIdentifier(json.asObject()["project"]!!, context),
            rowField = parse_IssueMatrixReportAxisInputField(json.asObject()["rowField"]!!, context),
            columnField = parse_IssueMatrixReportAxisInputField(json.asObject()["columnField"]!!, context),
            issueSearchExpression = parse_IssueSearchExpression(json.asObject()["issueSearchExpression"]!!, context),
        )

/**
 * message is a required snapshot read with parse_ChannelItemSnapshot.
 */
internal suspend fun parse_IssueMentionedDetails(json: JsonElement, context: CallContext): IssueMentionedDetails =
    IssueMentionedDetails(
            message = parse_ChannelItemSnapshot(json.asObject()["message"]!!, context),
        )

/**
 * visibilityFilters is required, and each element goes through the registry-backed filter parser.
 */
internal suspend fun parse_IssueMenuItemUiExtensionApi(json: JsonElement, context: CallContext): IssueMenuItemUiExtensionApi =
    IssueMenuItemUiExtensionApi(
            displayName = json.asObject()["displayName"]!!.asValue().stringValue(),
            description = json.asObject()["description"]?.let { it.asValue().stringValue() },
            menuItemUniqueCode = json.asObject()["menuItemUniqueCode"]!!.asValue().stringValue(),
            visibilityFilters = json.asObject()["visibilityFilters"]!!.asArray().mapCatchWarning(log) { parse_IssueMenuItemVisibilityFilterApi(it, context) },
        )

/**
 * Same as the Api form, but with the In filter parser.
 */
internal suspend fun parse_IssueMenuItemUiExtensionIn(json: JsonElement, context: CallContext): IssueMenuItemUiExtensionIn =
    IssueMenuItemUiExtensionIn(
            displayName = json.asObject()["displayName"]!!.asValue().stringValue(),
            description = json.asObject()["description"]?.let { it.asValue().stringValue() },
            menuItemUniqueCode = json.asObject()["menuItemUniqueCode"]!!.asValue().stringValue(),
            visibilityFilters = json.asObject()["visibilityFilters"]!!.asArray().mapCatchWarning(log) { parse_IssueMenuItemVisibilityFilterIn(it, context) },
        )

/**
 * The context registry deserializes the whole object.
 */
internal suspend fun parse_IssueMenuItemVisibilityFilterApi(json: JsonElement, context: CallContext): IssueMenuItemVisibilityFilterApi =
    context.registry.deserialize<IssueMenuItemVisibilityFilterApi>(json.asObject(), context)

/**
 * Same registry path as the Api filter parser.
 */
internal suspend fun parse_IssueMenuItemVisibilityFilterIn(json: JsonElement, context: CallContext): IssueMenuItemVisibilityFilterIn =
    context.registry.deserialize<IssueMenuItemVisibilityFilterIn>(json.asObject(), context)

/**
 * Same shape as IssueAnchor.
 */
internal suspend fun parse_IssueOnBoardAnchor(json: JsonElement, context: CallContext): IssueOnBoardAnchor =
    IssueOnBoardAnchor(
            id = json.asObject()["id"]?.let { it.asValue().stringValue() },
            tempId = json.asObject()["tempId"]!!.asValue().stringValue(),
        )

/**
 * parents are issue references, and all three keys are required.
 */
internal suspend fun parse_IssueParents(json: JsonElement, context: CallContext): IssueParents =
    IssueParents(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            projectId = json.asObject()["projectId"]!!.asValue().stringValue(),
            parents = json.asObject()["parents"]!!.asArray().mapCatchWarning(log) { parse_Ref_Issue(it, context) },
        )

/**
 * All four counters are required ints read with intValue().
 */
internal suspend fun parse_IssueQuickFiltersData(json: JsonElement, context: CallContext): IssueQuickFiltersData =
    IssueQuickFiltersData(
            unresolved = json.asObject()["unresolved"]!!.asValue().intValue(),
            resolved = json.asObject()["resolved"]!!.asValue().intValue(),
            forMe = json.asObject()["forMe"]!!.asValue().intValue(),
            forMeAndUnresolved = json.asObject()["forMeAndUnresolved"]!!.asValue().intValue(),
        )

/**
 * commonColor is optional and becomes null when absent.
 */
internal suspend fun parse_IssueStatusAggregatedData(json: JsonElement, context: CallContext): IssueStatusAggregatedData =
    IssueStatusAggregatedData(
            name = json.asObject()["name"]!!.asValue().stringValue(),
            commonColor = json.asObject()["commonColor"]?.let { it.asValue().stringValue() },
        )

/**
 * Both statuses are required references.
 */
internal suspend fun parse_IssueStatusChangedDetails(json: JsonElement, context: CallContext): IssueStatusChangedDetails =
    IssueStatusChangedDetails(
            oldStatus = parse_Ref_IssueStatus(json.asObject()["oldStatus"]!!, context),
            newStatus = parse_Ref_IssueStatus(json.asObject()["newStatus"]!!, context),
        )

/**
 * name and color are required strings.
 */
internal suspend fun parse_IssueStatusDefinition(json: JsonElement, context: CallContext): IssueStatusDefinition =
    IssueStatusDefinition(
            name = json.asObject()["name"]!!.asValue().stringValue(),
            color = json.asObject()["color"]!!.asValue().stringValue(),
        )

/**
 * ref is optional.
 */
internal suspend fun parse_IssueStatusFilter(json: JsonElement, context: CallContext): IssueStatusFilter =
    IssueStatusFilter(
            ref = json.asObject()["ref"]?.let { parse_Ref_IssueStatus(it, context) },
        )

/**
 * Reads nothing and calls the constructor with no arguments.
 */
internal suspend fun parse_IssueStatusFilterBuilder(json: JsonElement, context: CallContext): IssueStatusFilterBuilder =
    IssueStatusFilterBuilder(

        )

/**
 * status is an optional string.
 */
internal suspend fun parse_IssueStatusFilterValue(json: JsonElement, context: CallContext): IssueStatusFilterValue =
    IssueStatusFilterValue(
            status = json.asObject()["status"]?.let { it.asValue().stringValue() },
        )

/**
 * statusRef is required.
 */
internal suspend fun parse_IssueStatusHitDetails(json: JsonElement, context: CallContext): IssueStatusHitDetails =
    IssueStatusHitDetails(
            statusRef = parse_Ref_IssueStatus(json.asObject()["statusRef"]!!, context),
        )

/**
 * key and displayName are required.
 */
internal suspend fun parse_IssueStatusSearchField(json: JsonElement, context: CallContext): IssueStatusSearchField =
    IssueStatusSearchField(
            key = json.asObject()["key"]!!.asValue().stringValue(),
            displayName = json.asObject()["displayName"]!!.asValue().stringValue(),
        )

/**
 * status is a required reference and usages a required int.
 */
internal suspend fun parse_IssueStatusWithUsages(json: JsonElement, context: CallContext): IssueStatusWithUsages =
    IssueStatusWithUsages(
            status = parse_Ref_IssueStatus(json.asObject()["status"]!!, context),
            usages = json.asObject()["usages"]!!.asValue().intValue(),
        )

/**
 * statuses is a required array of references.
 */
internal suspend fun parse_IssueStatusesDetails(json: JsonElement, context: CallContext): IssueStatusesDetails =
    IssueStatusesDetails(
            statuses = json.asObject()["statuses"]!!.asArray().mapCatchWarning(log) { parse_Ref_IssueStatus(it, context) },
        )

/**
 * issueSubItems is a single reference read with parse_Ref_Checklist.
 */
internal suspend fun parse_IssueSubItemsList(json: JsonElement, context: CallContext): IssueSubItemsList =
    IssueSubItemsList(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            projectId = json.asObject()["projectId"]!!.asValue().stringValue(),
            issueSubItems = parse_Ref_Checklist(json.asObject()["issueSubItems"]!!, context),
            arenaId = json.asObject()["arenaId"]!!.asValue().stringValue(),
        )

/**
 * Each tag list is null when its key is absent.
 */
internal suspend fun parse_IssueTagsChangedDetails(json: JsonElement, context: CallContext): IssueTagsChangedDetails =
    IssueTagsChangedDetails(
            addedTags = json.asObject()["addedTags"]?.let { it.asArray().mapCatchWarning(log) { parse_Ref_PlanningTag(it, context) } },
            removedTags = json.asObject()["removedTags"]?.let { it.asArray().mapCatchWarning(log) { parse_Ref_PlanningTag(it, context) } },
        )

/**
 * items are references from parse_Ref_TimeTrackingItem.
 */
internal suspend fun parse_IssueTimeTrackingItems(json: JsonElement, context: CallContext): IssueTimeTrackingItems =
    IssueTimeTrackingItems(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            projectId = json.asObject()["projectId"]!!.asValue().stringValue(),
            items = json.asObject()["items"]!!.asArray().mapCatchWarning(log) { parse_Ref_TimeTrackingItem(it, context) },
        )

/**
 * Both titles are required.
 */
internal suspend fun parse_IssueTitleChangedDetails(json: JsonElement, context: CallContext): IssueTitleChangedDetails =
    IssueTitleChangedDetails(
            oldTitle = json.asObject()["oldTitle"]!!.asValue().stringValue(),
            newTitle = json.asObject()["newTitle"]!!.asValue().stringValue(),
        )

/**
 * topics are references from parse_Ref_Topic.
 */
internal suspend fun parse_IssueTopics(json: JsonElement, context: CallContext): IssueTopics =
    IssueTopics(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            topics = json.asObject()["topics"]!!.asArray().mapCatchWarning(log) { parse_Ref_Topic(it, context) },
            arenaId = json.asObject()["arenaId"]!!.asValue().stringValue(),
        )

/**
 * All four keys are required.
 */
internal suspend fun parse_IssueTracker(json: JsonElement, context: CallContext): IssueTracker =
    IssueTracker(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            archived = json.asObject()["archived"]!!.asValue().boolValue(),
            name = json.asObject()["name"]!!.asValue().stringValue(),
            arenaId = json.asObject()["arenaId"]!!.asValue().stringValue(),
        )

/**
 * Id reads a required id string, and DefaultProjectTracker reads a required project identifier.
 * Any other className, or none, fails through error().
 */
internal suspend fun parse_IssueTrackerIdentifier(json: JsonElement, context: CallContext): IssueTrackerIdentifier =
    when (val className = json.asObject()["className"]?.asValue()?.stringValue() ?: error("Class name is not found")) {
        "Id" -> IssueTrackerIdentifier.Id(
            id = json.asObject()["id"]!!.asValue().stringValue(),
        )
        "DefaultProjectTracker" -> IssueTrackerIdentifier.DefaultProjectTracker(
            project = parse_ProjectIdentifier(json.asObject()["project"]!!, context),
        )
        else -> error("Class name $className is not recognized")
    }

/**
 * issueId is required.
 */
internal suspend fun parse_IssueUnfurlContext(json: JsonElement, context: CallContext): IssueUnfurlContext =
    IssueUnfurlContext(
            issueId = json.asObject()["issueId"]!!.asValue().stringValue(),
        )

/**
 * searchExpression is required and read with parse_IssueSearchExpression; temporaryId is optional.
 */
internal suspend fun parse_IssueView(json: JsonElement, context: CallContext): IssueView =
    IssueView(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            arenaId = json.asObject()["arenaId"]!!.asValue().stringValue(),
            archived = json.asObject()["archived"]!!.asValue().boolValue(),
            name = json.asObject()["name"]!!.asValue().stringValue(),
            searchExpression = parse_IssueSearchExpression(json.asObject()["searchExpression"]!!, context),
            temporaryId = json.asObject()["temporaryId"]?.let { it.asValue().stringValue() },
        )

/**
 * customField is required and mod optional.
 */
internal suspend fun parse_IssueWebhookCustomFieldUpdate(json: JsonElement, context: CallContext): IssueWebhookCustomFieldUpdate =
    IssueWebhookCustomFieldUpdate(
            customField = parse_Ref_CustomField(json.asObject()["customField"]!!, context),
            mod = json.asObject()["mod"]?.let { parse_KMod_CFValue(it, context) },
        )

/**
 * Only meta and issue are required. Each absent change key gives null for its field, so a payload
 * with just those two keys yields an event whose change fields are all null.
 */
internal suspend fun parse_IssueWebhookEvent(json: JsonElement, context: CallContext): IssueWebhookEvent =
    IssueWebhookEvent(
            meta = parse_KMetaMod(json.asObject()["meta"]!!, context),
            issue = parse_Ref_Issue(json.asObject()["issue"]!!, context),
            title = json.asObject()["title"]?.let { parse_KMod_String(it, context) },
            description = json.asObject()["description"]?.let { parse_KMod_String(it, context) },
            assignee = json.asObject()["assignee"]?.let { parse_KMod_Ref_TD_MemberProfile(it, context) },
            status = json.asObject()["status"]?.let { parse_KMod_Ref_IssueStatus(it, context) },
            dueDate = json.asObject()["dueDate"]?.let { parse_KMod_KotlinXDate(it, context) },
            tagDelta = json.asObject()["tagDelta"]?.let { parse_KMod_List_Ref_PlanningTag(it, context) },
            checklistDelta = json.asObject()["checklistDelta"]?.let { parse_KMod_List_Ref_Checklist(it, context) },
            sprintDelta = json.asObject()["sprintDelta"]?.let { parse_KMod_List_Ref_SprintRecord(it, context) },
            customFieldUpdate = json.asObject()["customFieldUpdate"]?.let { parse_IssueWebhookCustomFieldUpdate(it, context) },
            deleted = json.asObject()["deleted"]?.let { parse_KMod_Boolean(it, context) },
        )

/**
 * activeIssuesAmount is read as a long, and singleIssue is optional.
 */
internal suspend fun parse_IssuesImportHistoryItem(json: JsonElement, context: CallContext): IssuesImportHistoryItem =
    IssuesImportHistoryItem(
            transaction = parse_Ref_ImportTransactionRecord(json.asObject()["transaction"]!!, context),
            activeIssuesAmount = json.asObject()["activeIssuesAmount"]!!.asValue().longValue(),
            singleIssue = json.asObject()["singleIssue"]?.let { parse_Ref_Issue(it, context) },
        )

/**
 * forMeAndUnresolvedStatuses is a required array of status references.
 */
internal suspend fun parse_IssuesSidebarData(json: JsonElement, context: CallContext): IssuesSidebarData =
    IssuesSidebarData(
            forMeAndUnresolved = json.asObject()["forMeAndUnresolved"]!!.asValue().intValue(),
            forMeAndUnresolvedStatuses = json.asObject()["forMeAndUnresolvedStatuses"]!!.asArray().mapCatchWarning(log) { parse_Ref_IssueStatus(it, context) },
        )

/**
 * hasValue is required and value optional. Example: {"hasValue":false} gives hasValue false and
 * value null, and {"hasValue":true,"value":[]} gives hasValue true and an empty list.
 */
internal suspend fun parse_KOption_List_IssueBranchIn(json: JsonElement, context: CallContext): KOption<List<IssueBranchIn>> =
    KOption<List<IssueBranchIn>>(
        hasValue = json.asObject()["hasValue"]!!.asValue().boolValue(),
        value = json.asObject()["value"]?.let { it.asArray().mapCatchWarning(log) { parse_IssueBranchIn(it, context) } },
    )

/**
 * Same as the branch option, with parse_IssueCommitIn per element.
 */
internal suspend fun parse_KOption_List_IssueCommitIn(json: JsonElement, context: CallContext): KOption<List<IssueCommitIn>> =
    KOption<List<IssueCommitIn>>(
        hasValue = json.asObject()["hasValue"]!!.asValue().boolValue(),
        value = json.asObject()["value"]?.let { it.asArray().mapCatchWarning(log) { parse_IssueCommitIn(it, context) } },
    )

/**
 * Same option layout, with issue references per element.
 */
internal suspend fun parse_KOption_List_Ref_Issue(json: JsonElement, context: CallContext): KOption<List<Ref<Issue>>> =
    KOption<List<Ref<Issue>>>(
        hasValue = json.asObject()["hasValue"]!!.asValue().boolValue(),
        value = json.asObject()["value"]?.let { it.asArray().mapCatchWarning(log) { parse_Ref_Issue(it, context) } },
    )

/**
 * Both ids are required strings.
 */
internal suspend fun parse_LazyIssueRef(json: JsonElement, context: CallContext): Issues.LazyIssueRef =
    Issues.LazyIssueRef(
            projectId = json.asObject()["projectId"]!!.asValue().stringValue(),
            issueId = json.asObject()["issueId"]!!.asValue().stringValue(),
        )

/**
 * Each element goes through the registry-backed axis field parser.
 */
internal suspend fun parse_List_IssueMatrixReportAxisField(json: JsonElement, context: CallContext): List<IssueMatrixReportAxisField> =
    json.asArray().mapCatchWarning(log) { parse_IssueMatrixReportAxisField(it, context) }

/**
 * Each element is an issue reference, and the result is a List rather than an array.
 */
internal suspend fun parse_List_Ref_Issue(json: JsonElement, context: CallContext): List<Ref<Issue>> =
    json.asArray().mapCatchWarning(log) { parse_Ref_Issue(it, context) }

/**
 * Reads the same four required keys as the MoveIssueEvent branch of parse_IssueEvent, without
 * checking className.
 */
internal suspend fun parse_MoveIssueEvent(json: JsonElement, context: CallContext): IssueEvent.MoveIssueEvent =
    IssueEvent.MoveIssueEvent(
            project = parse_Ref_PR_Project(json.asObject()["project"]!!, context),
            issueId = json.asObject()["issueId"]!!.asValue().stringValue(),
            newProject = parse_Ref_PR_Project(json.asObject()["newProject"]!!, context),
            number = json.asObject()["number"]!!.asValue().intValue(),
        )

/**
 * Reads project and issue as the NewIssueEvent branch of parse_IssueEvent does, without checking
 * className.
 */
internal suspend fun parse_NewIssueEvent(json: JsonElement, context: CallContext): IssueEvent.NewIssueEvent =
    IssueEvent.NewIssueEvent(
            project = parse_Ref_PR_Project(json.asObject()["project"]!!, context),
            issue = parse_Ref_Issue(json.asObject()["issue"]!!, context),
        )

/**
 * Makes the same deserializeRef call as parse_Ref_Issue and returns a non-null Ref<Issue>.
 */
internal suspend fun parse_RefNullable_Issue(json: JsonElement, context: CallContext): Ref<Issue> =
    context.registry.deserializeRef(json, context, ::parse_Issue)

/**
 * Passes the element, the context and parse_Issue to the registry's deserializeRef; how the Ref is
 * built is left to the registry.
 */
internal suspend fun parse_Ref_Issue(json: JsonElement, context: CallContext): Ref<Issue> =
    context.registry.deserializeRef(json, context, ::parse_Issue)

/**
 * Same registry path, with parse_IssueContent handed over as the parser.
 */
internal suspend fun parse_Ref_IssueContent(json: JsonElement, context: CallContext): Ref<IssueContent> =
    context.registry.deserializeRef(json, context, ::parse_IssueContent)

/**
 * Same registry path, with parse_IssueDraft handed over.
 */
internal suspend fun parse_Ref_IssueDraft(json: JsonElement, context: CallContext): Ref<IssueDraft> =
    context.registry.deserializeRef(json, context, ::parse_IssueDraft)

/**
 * Same registry path, with parse_IssueInSwimlaneRecord handed over.
 */
internal suspend fun parse_Ref_IssueInSwimlaneRecord(json: JsonElement, context: CallContext): Ref<IssueInSwimlaneRecord> =
    context.registry.deserializeRef(json, context, ::parse_IssueInSwimlaneRecord)

/**
 * Same registry path, with parse_IssueTracker handed over.
 */
internal suspend fun parse_Ref_IssueTracker(json: JsonElement, context: CallContext): Ref<IssueTracker> =
    context.registry.deserializeRef(json, context, ::parse_IssueTracker)

/**
 * Same registry path, with parse_IssueView handed over.
 */
internal suspend fun parse_Ref_IssueView(json: JsonElement, context: CallContext): Ref<IssueView> =
    context.registry.deserializeRef(json, context, ::parse_IssueView)

/**
 * etag, data and hasMore are all required; unlike Batch, there is no next or totalCount.
 */
internal suspend fun parse_SyncBatch_Ref_Issue(json: JsonElement, context: CallContext): SyncBatch<Ref<Issue>> =
    SyncBatch(
            etag = json.asObject()["etag"]!!.asValue().stringValue(),
            data = json.asObject()["data"]!!.asArray().mapCatchWarning(log) { parse_Ref_Issue(it, context) },
            hasMore = json.asObject()["hasMore"]!!.asValue().boolValue(),
        )
