/*
 * Covers reviews and their side records (participants, discussion counters, commits, description,
 * linked issues, pending messages), chat channel contents, code discussions, reviewer suggestions,
 * quality gate settings, reading states and merge plans. It also has the writers that turn request
 * arguments into JSON. Parsers call one another and the client parsers for nested values. The Ref
 * parsers near the end hand a record parser to context.registry; the other parser files use them
 * to reach reviews and discussions. Each writer uses the keys its parser reads. How a missing
 * optional field comes back (null, an empty list, zero or false) is decided field by field below.
 */
@file:JvmName("ParserFunctionsKt")
@file:JvmMultifileClass

package circlet.code.api.impl

import circlet.client.api.impl.parse_Attachment
import circlet.client.api.impl.parse_ChannelSpecificDefaults
import circlet.client.api.impl.parse_ExternalIssueId
import circlet.client.api.impl.parse_Ref_ChannelItemRecord
import circlet.client.api.impl.parse_Ref_M2ChannelRecord
import circlet.code.api.CodeReviewPendingMessage
import circlet.code.api.CodeReviewPendingMessageCounter
import circlet.code.api.CodeReviewIssues
import circlet.code.api.M2ChannelContentCodeReviewFeed
import circlet.code.api.M2ChannelContentCodeDiscussion
import circlet.code.api.M2ChannelContentCodeDiscussionInReview
import circlet.code.api.M2ChannelContentCodeReviewDiscussion
import circlet.code.api.CodeReviewDescriptionRecord
import circlet.code.api.CodeReviewCommits
import circlet.code.api.ReviewCommitIn
import circlet.client.api.AutoSquashPlan
import circlet.client.api.GitCommitInfo
import circlet.client.api.GitMergeResult
import circlet.client.api.GitRebaseResult
import circlet.client.api.MergeSelectOptions
import circlet.client.api.ProjectIdentifier
import circlet.client.api.ReviewIdentifier
import circlet.client.api.TD_MemberProfile
import circlet.code.api.ApprovalRule
import circlet.code.api.CodeIssueFeedback
import circlet.code.api.CodeDiscussionAnchor
import circlet.code.api.CodeDiscussionRecord
import circlet.code.api.CodeDiscussionSnippet
import circlet.code.api.CodeDiscussionSuggestedEdit
import circlet.code.api.CodeDiscussionSuggestedEditRequest
import circlet.code.api.CodeDiscussionSuggestedEditState
import circlet.code.api.CodeOwnerSuggestedReviewers
import circlet.code.api.CodeReviewDiscussionCounter
import circlet.code.api.CodeReviewListItem
import circlet.code.api.CodeReviewParticipant
import circlet.code.api.CodeReviewParticipantRecord
import circlet.code.api.CodeReviewParticipantRole
import circlet.code.api.CodeReviewParticipants
import circlet.code.api.CodeReviewRecord
import circlet.code.api.CodeReviewState
import circlet.code.api.CodeReviewUnboundDiscussionCounter
import circlet.code.api.CodeReviewWithCount
import circlet.code.api.CommitSetReviewRecord
import circlet.code.api.DiffContext
import circlet.code.api.DiffSide
import circlet.code.api.DiscussionCounter
import circlet.code.api.ExternalCodeReviewLink
import circlet.code.api.FileSetInReview
import circlet.code.api.InterpolatedLineState
import circlet.code.api.MeCodeReviewParticipantRecord
import circlet.code.api.MergeRequestBranch
import circlet.code.api.MergeRequestBranchPair
import circlet.code.api.MergeRequestCodeIssueAnchor
import circlet.code.api.MergeRequestQualityGateSettings
import circlet.code.api.MergeRequestQualityGateSettingsRule
import circlet.code.api.MergeRequestRecord
import circlet.code.api.PossibleReviewer
import circlet.code.api.QualityGateApproval
import circlet.code.api.QualityGateAutomationJob
import circlet.code.api.QualityGateCodeOwner
import circlet.code.api.QualityGateCodeOwnersApproval
import circlet.code.api.QualityGateExternalStatus
import circlet.code.api.ReviewChangeIdentifier
import circlet.code.api.ReviewChangeReadingState
import circlet.code.api.ReviewListQuickFilter
import circlet.code.api.ReviewListQuickFilterStats
import circlet.code.api.ReviewParticipantMatchingApprovalRules
import circlet.code.api.ReviewerState
import circlet.code.api.RuleSuggestedReviewers
import circlet.code.api.SafeMergeMessage
import circlet.code.api.SuggestedReviewers
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import circlet.platform.api.aDateTime
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import circlet.platform.api.serialization.mapCatchWarning
import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import runtime.batch.Batch
import runtime.batch.BatchInfo
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.asArray
import runtime.json.asObject
import runtime.json.get
import runtime.json.asValue
import runtime.json.boolValue
import runtime.json.intValue
import runtime.json.longValue
import runtime.json.stringValue
import circlet.client.api.impl.jsonify_BatchInfo
import circlet.client.api.impl.jsonify_ProjectIdentifier
import circlet.client.api.impl.jsonify_ProjectKey
import circlet.client.api.impl.jsonify_TargetStatusForLinkedIssue
import circlet.client.api.impl.parse_CPrincipal
import circlet.client.api.impl.parse_CodeLine
import circlet.client.api.impl.parse_DTO_Role
import circlet.client.api.impl.parse_GitAuthorInfo
import circlet.client.api.impl.parse_GitCommitterProfile
import circlet.client.api.impl.parse_InlineDiffLine
import circlet.client.api.impl.parse_KDateTime
import circlet.client.api.impl.parse_ProjectKey
import circlet.client.api.impl.parse_Ref_ES_App
import circlet.client.api.impl.parse_Ref_M2ChannelRecord
import circlet.client.api.impl.parse_Ref_PR_Project
import circlet.client.api.impl.parse_Ref_ProjectReposRecord
import circlet.client.api.impl.parse_Ref_TD_MemberProfile
import circlet.client.api.impl.parse_Ref_TD_Team
import circlet.client.api.impl.parse_RoleDTO
import circlet.client.api.impl.parse_Unfurl

// Functions that convert JSON into and out of the code review types: objects are read by field
// name, enums by constant name, refs through the registry and sealed types by their "className".
private val log: KLogger = KLoggers.logger()

/**
 * Writes className as the simple name of the runtime subclass, then that subclass's own fields.
 * For ReviewIdentifier.Id with id "42" this gives className "Id" and id "42". simpleName is null
 * only for anonymous or local classes, where !! would throw NullPointerException.
 */
internal fun jsonify_ReviewIdentifier(value: ReviewIdentifier, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("className", value::class.simpleName!!)
    when (value) {
        is ReviewIdentifier.Id -> __builder.put("id", value.id)
    }
}

/**
 * Plain object with no className. repository and commitId are always written.
 */
internal fun jsonify_ReviewCommitIn(value: ReviewCommitIn, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("repository", value.repository)
    __builder.put("commitId", value.commitId)
}

/**
 * Writes the keys parse_CodeDiscussionAnchor reads. Each nullable field is left out when null
 * rather than written as null, which matches the parser turning an absent key into null.
 * interpolatedLineState goes out as its enum name so InterpolatedLineState.valueOf can read it
 * back.
 */
internal fun jsonify_CodeDiscussionAnchor(value: CodeDiscussionAnchor, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // project is written as a nested value by jsonify_ProjectKey; the parser reads it back with
    // parse_ProjectKey.
    __builder.putValue("project") { this.value { jsonify_ProjectKey(value.project, this, __registry) } }
    __builder.put("repository", value.repository)
    __builder.put("revision", value.revision)
    value.filename?.let { __builder.put("filename", it) }
    value.line?.let { __builder.put("line", it) }
    value.oldLine?.let { __builder.put("oldLine", it) }
    value.interpolatedLineState?.let { __builder.put("interpolatedLineState", it.name) }
}

/**
 * className is the runtime subclass's simple name, as in jsonify_ReviewIdentifier, so one writer
 * serves every DiffSide subtype. revision is always written and path only when non-null.
 */
internal fun jsonify_DiffSide(value: DiffSide, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("className", value::class.simpleName!!)
    __builder.put("revision", value.revision)
    value.path?.let { __builder.put("path", it) }
}

/**
 * left is optional and omitted when null, while right is always written; both sides go through
 * jsonify_DiffSide.
 */
internal fun jsonify_DiffContext(value: DiffContext, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    value.left?.let { __builder.putValue("left") { this.value { jsonify_DiffSide(it, this, __registry) } } }
    __builder.putValue("right") { this.value { jsonify_DiffSide(value.right, this, __registry) } }
}

/**
 * Writes all five fields as a flat object with no className. The start and end lines go out
 * exactly as given.
 */
internal fun jsonify_CodeDiscussionSuggestedEditRequest(value: CodeDiscussionSuggestedEditRequest, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("arcFilePath", value.arcFilePath)
    __builder.put("baseCommit", value.baseCommit)
    __builder.put("editingPlaceStartLine", value.editingPlaceStartLine)
    __builder.put("editingPlaceEndLine", value.editingPlaceEndLine)
    __builder.put("newCode", value.newCode)
}

/**
 * approvedBy goes out as an array of strings. parse_ApprovalRule reads it back under the same key
 * as a required array.
 */
internal fun jsonify_ApprovalRule(value: ApprovalRule, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putArray("approvedBy") { value.approvedBy.forEach { push(it) } }
}

/**
 * Enums are written by name and read back with valueOf in parse_MergeSelectOptions. commitMessage
 * is the only field left out when null, which matches the only optional read there; every other
 * key is read with !!.
 */
internal fun jsonify_MergeSelectOptions(value: MergeSelectOptions, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("operation", value.operation.name)
    __builder.put("mergeMode", value.mergeMode.name)
    __builder.put("rebaseMode", value.rebaseMode.name)
    __builder.put("squashMode", value.squashMode.name)
    value.commitMessage?.let { __builder.put("commitMessage", it) }
    __builder.put("deleteSourceBranch", value.deleteSourceBranch)
    // putArray is called whatever the list holds, so the key is written for an empty list too,
    // which parse_MergeSelectOptions needs because it reads this key with !!. Each status is
    // pushed as its own object built by jsonify_TargetStatusForLinkedIssue.
    __builder.putArray("targetStatusesForLinkedIssues") {
        value.targetStatusesForLinkedIssues.forEach { push { jsonify_TargetStatusForLinkedIssue(it, this, __registry) } }
    }
}

// --- reviews

internal suspend fun parse_CodeReviewRecord(json: JsonElement, context: CallContext): CodeReviewRecord =
    when (val className = json.asObject()["className"]?.asValue()?.stringValue() ?: error("Class name is not found")) {
        "MergeRequestRecord" -> parse_MergeRequestRecord(json, context)
        "CommitSetReviewRecord" -> parse_CommitSetReviewRecord(json, context)
        else -> error("Class name $className is not recognized")
    }

/**
 * parse_CodeReviewRecord calls this when className is "MergeRequestRecord". Besides the fields
 * shared with parse_CommitSetReviewRecord, it reads branchPairs (required), projectRepos,
 * safeMergeInProgress and hasOwnedFiles. A missing participants array becomes an empty list, while
 * a missing titleUnfurls stays null. createdAt is kept as a raw long, not converted to a date.
 */
internal suspend fun parse_MergeRequestRecord(json: JsonElement, context: CallContext): MergeRequestRecord {
    val obj = json.asObject()
    return MergeRequestRecord(
        id = obj["id"]!!.asValue().stringValue(),
        project = parse_ProjectKey(obj["project"]!!, context),
        projectId = obj["projectId"]!!.asValue().stringValue(),
        number = obj["number"]!!.asValue().intValue(),
        title = obj["title"]!!.asValue().stringValue(),
        titleUnfurls = obj["titleUnfurls"]?.asArray()?.mapCatchWarning(log) { parse_Unfurl(it, context) },
        state = CodeReviewState.valueOf(obj["state"]!!.asValue().stringValue()),
        canBeReopened = obj["canBeReopened"]?.asValue()?.boolValue(),
        createdAt = obj["createdAt"]!!.asValue().longValue(),
        createdBy = obj["createdBy"]?.let { parse_Ref_TD_MemberProfile(it, context) },
        timestamp = obj["timestamp"]?.asValue()?.longValue(),
        turnBased = obj["turnBased"]?.asValue()?.boolValue(),
        participants = obj["participants"]?.asArray()?.mapCatchWarning(log) { parse_CodeReviewParticipant(it, context) }.orEmpty(),
        feedChannel = obj["feedChannel"]?.let { parse_Ref_M2ChannelRecord(it, context) },
        feedChannelId = obj["feedChannelId"]?.asValue()?.stringValue(),
        descriptionFeedChannelItemId = obj["descriptionFeedChannelItemId"]?.asValue()?.stringValue(),
        branchPairs = obj["branchPairs"]!!.asArray().mapCatchWarning(log) { parse_MergeRequestBranchPair(it, context) },
        projectRepos = obj["projectRepos"]?.let { parse_Ref_ProjectReposRecord(it, context) },
        readOnly = obj["readOnly"]?.asValue()?.boolValue(),
        safeMergeInProgress = obj["safeMergeInProgress"]?.asValue()?.boolValue(),
        hasOwnedFiles = obj["hasOwnedFiles"]?.asValue()?.boolValue(),
        temporaryId = obj["temporaryId"]?.asValue()?.stringValue(),
        arenaId = obj["arenaId"]!!.asValue().stringValue(),
        externalLink = obj["externalLink"]?.let { parse_ExternalCodeReviewLink(it, context) },
    )
}

/**
 * Reads the same shared review fields as parse_MergeRequestRecord, without the branch, repository,
 * safe merge and owned-files ones. A field added to both review types must be read in both
 * parsers, since neither calls the other.
 */
internal suspend fun parse_CommitSetReviewRecord(json: JsonElement, context: CallContext): CommitSetReviewRecord {
    val obj = json.asObject()
    return CommitSetReviewRecord(
        id = obj["id"]!!.asValue().stringValue(),
        project = parse_ProjectKey(obj["project"]!!, context),
        projectId = obj["projectId"]!!.asValue().stringValue(),
        number = obj["number"]!!.asValue().intValue(),
        title = obj["title"]!!.asValue().stringValue(),
        titleUnfurls = obj["titleUnfurls"]?.asArray()?.mapCatchWarning(log) { parse_Unfurl(it, context) },
        state = CodeReviewState.valueOf(obj["state"]!!.asValue().stringValue()),
        canBeReopened = obj["canBeReopened"]?.asValue()?.boolValue(),
        createdAt = obj["createdAt"]!!.asValue().longValue(),
        createdBy = obj["createdBy"]?.let { parse_Ref_TD_MemberProfile(it, context) },
        timestamp = obj["timestamp"]?.asValue()?.longValue(),
        turnBased = obj["turnBased"]?.asValue()?.boolValue(),
        participants = obj["participants"]?.asArray()?.mapCatchWarning(log) { parse_CodeReviewParticipant(it, context) }.orEmpty(),
        feedChannel = obj["feedChannel"]?.let { parse_Ref_M2ChannelRecord(it, context) },
        feedChannelId = obj["feedChannelId"]?.asValue()?.stringValue(),
        descriptionFeedChannelItemId = obj["descriptionFeedChannelItemId"]?.asValue()?.stringValue(),
        readOnly = obj["readOnly"]?.asValue()?.boolValue(),
        temporaryId = obj["temporaryId"]?.asValue()?.stringValue(),
        arenaId = obj["arenaId"]!!.asValue().stringValue(),
        externalLink = obj["externalLink"]?.let { parse_ExternalCodeReviewLink(it, context) },
    )
}

/**
 * Both id and url are required.
 */
internal suspend fun parse_ExternalCodeReviewLink(json: JsonElement, context: CallContext): ExternalCodeReviewLink =
    ExternalCodeReviewLink(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            url = json.asObject()["url"]!!.asValue().stringValue(),
        )

/**
 * repositoryId is optional, but repository, both branch names and sourceBranchRef are required.
 * The two branch infos and the isMerged and isStale flags stay null when absent.
 */
internal suspend fun parse_MergeRequestBranchPair(json: JsonElement, context: CallContext): MergeRequestBranchPair {
    val obj = json.asObject()
    return MergeRequestBranchPair(
        repositoryId = obj["repositoryId"]?.asValue()?.stringValue(),
        repository = obj["repository"]!!.asValue().stringValue(),
        sourceBranch = obj["sourceBranch"]!!.asValue().stringValue(),
        targetBranch = obj["targetBranch"]!!.asValue().stringValue(),
        sourceBranchRef = obj["sourceBranchRef"]!!.asValue().stringValue(),
        sourceBranchInfo = obj["sourceBranchInfo"]?.let { parse_MergeRequestBranch(it, context) },
        targetBranchInfo = obj["targetBranchInfo"]?.let { parse_MergeRequestBranch(it, context) },
        isMerged = obj["isMerged"]?.asValue()?.boolValue(),
        isStale = obj["isStale"]?.asValue()?.boolValue(),
    )
}

/**
 * ref is required and head optional.
 */
internal suspend fun parse_MergeRequestBranch(json: JsonElement, context: CallContext): MergeRequestBranch =
    MergeRequestBranch(
            ref = json.asObject()["ref"]!!.asValue().stringValue(),
            head = json.asObject()["head"]?.asValue()?.stringValue(),
        )

/**
 * user and role are required. reviewerState, when present, must be a ReviewerState constant name.
 * The remaining flags stay null when absent rather than defaulting to false.
 */
internal suspend fun parse_CodeReviewParticipant(json: JsonElement, context: CallContext): CodeReviewParticipant {
    val obj = json.asObject()
    return CodeReviewParticipant(
        user = parse_Ref_TD_MemberProfile(obj["user"]!!, context),
        role = CodeReviewParticipantRole.valueOf(obj["role"]!!.asValue().stringValue()),
        reviewerState = obj["reviewerState"]?.let { ReviewerState.valueOf(it.asValue().stringValue()) },
        theirTurn = obj["theirTurn"]?.asValue()?.boolValue(),
        isApproveSticky = obj["isApproveSticky"]?.asValue()?.boolValue(),
        reviewOnlyOwnedFiles = obj["reviewOnlyOwnedFiles"]?.asValue()?.boolValue(),
        hasOwnedFiles = obj["hasOwnedFiles"]?.asValue()?.boolValue(),
        ownsAllFiles = obj["ownsAllFiles"]?.asValue()?.boolValue(),
    )
}

/**
 * Unlike parse_CodeReviewParticipant, the member is read from "profile", not "user", and the
 * record has its own id, projectId and arenaId. archived defaults to false while theirTurn stays
 * null.
 */
internal suspend fun parse_CodeReviewParticipantRecord(json: JsonElement, context: CallContext): CodeReviewParticipantRecord {
    val obj = json.asObject()
    return CodeReviewParticipantRecord(
        id = obj["id"]!!.asValue().stringValue(),
        projectId = obj["projectId"]!!.asValue().stringValue(),
        role = CodeReviewParticipantRole.valueOf(obj["role"]!!.asValue().stringValue()),
        profile = parse_Ref_TD_MemberProfile(obj["profile"]!!, context),
        reviewerState = obj["reviewerState"]?.let { ReviewerState.valueOf(it.asValue().stringValue()) },
        theirTurn = obj["theirTurn"]?.asValue()?.boolValue(),
        archived = obj["archived"]?.asValue()?.boolValue() ?: false,
        temporaryId = obj["temporaryId"]?.asValue()?.stringValue(),
        arenaId = obj["arenaId"]!!.asValue().stringValue(),
    )
}

/**
 * participants holds inline participants and stays null when absent. reviewers, authors and
 * watchers hold refs to participant records and become empty lists when absent.
 */
internal suspend fun parse_CodeReviewParticipants(json: JsonElement, context: CallContext): CodeReviewParticipants {
    val obj = json.asObject()
    return CodeReviewParticipants(
        id = obj["id"]!!.asValue().stringValue(),
        projectId = obj["projectId"]!!.asValue().stringValue(),
        participants = obj["participants"]?.asArray()?.mapCatchWarning(log) { parse_CodeReviewParticipant(it, context) },
        reviewers = obj["reviewers"]?.asArray()?.mapCatchWarning(log) { parse_Ref_CodeReviewParticipantRecord(it, context) }.orEmpty(),
        authors = obj["authors"]?.asArray()?.mapCatchWarning(log) { parse_Ref_CodeReviewParticipantRecord(it, context) }.orEmpty(),
        watchers = obj["watchers"]?.asArray()?.mapCatchWarning(log) { parse_Ref_CodeReviewParticipantRecord(it, context) }.orEmpty(),
        arenaId = obj["arenaId"]!!.asValue().stringValue(),
    )
}

/**
 * Each count defaults to 0. So {"resolved":2} gives resolved 2 and the other four counts 0, and {}
 * gives all zeros.
 */
internal suspend fun parse_DiscussionCounter(json: JsonElement, context: CallContext): DiscussionCounter {
    val obj = json.asObject()
    return DiscussionCounter(
        resolved = obj["resolved"]?.asValue()?.intValue() ?: 0,
        unresolved = obj["unresolved"]?.asValue()?.intValue() ?: 0,
        unresolvedSuggestedEdits = obj["unresolvedSuggestedEdits"]?.asValue()?.intValue() ?: 0,
        acceptedSuggestedEdits = obj["acceptedSuggestedEdits"]?.asValue()?.intValue() ?: 0,
        rejectedSuggestedEdits = obj["rejectedSuggestedEdits"]?.asValue()?.intValue() ?: 0,
    )
}

/**
 * counter is a nested DiscussionCounter object, not a ref, so its zero defaults apply. The other
 * three fields are required.
 */
internal suspend fun parse_CodeReviewDiscussionCounter(json: JsonElement, context: CallContext): CodeReviewDiscussionCounter =
    CodeReviewDiscussionCounter(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            projectId = json.asObject()["projectId"]!!.asValue().stringValue(),
            counter = parse_DiscussionCounter(json.asObject()["counter"]!!, context),
            arenaId = json.asObject()["arenaId"]!!.asValue().stringValue(),
        )

/**
 * Same as parse_CodeReviewDiscussionCounter minus projectId.
 */
internal suspend fun parse_CodeReviewUnboundDiscussionCounter(json: JsonElement, context: CallContext): CodeReviewUnboundDiscussionCounter =
    CodeReviewUnboundDiscussionCounter(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            counter = parse_DiscussionCounter(json.asObject()["counter"]!!, context),
            arenaId = json.asObject()["arenaId"]!!.asValue().stringValue(),
        )

/**
 * commits is a required array read by parse_List_RevisionsInReview.
 */
internal suspend fun parse_CodeReviewCommits(json: JsonElement, context: CallContext): CodeReviewCommits =
    CodeReviewCommits(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            commits = parse_List_RevisionsInReview(json.asObject()["commits"]!!, context),
            arenaId = json.asObject()["arenaId"]!!.asValue().stringValue(),
        )

/**
 * description may be null. unfurls becomes an empty list when absent, and each entry is read as an
 * Attachment.
 */
internal suspend fun parse_CodeReviewDescriptionRecord(json: JsonElement, context: CallContext): CodeReviewDescriptionRecord =
    CodeReviewDescriptionRecord(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            description = json.asObject()["description"]?.asValue()?.stringValue(),
            unfurls = json.asObject()["unfurls"]?.asArray()?.mapCatchWarning(log) { parse_Attachment(it, context) }.orEmpty(),
            arenaId = json.asObject()["arenaId"]!!.asValue().stringValue(),
        )

/**
 * A missing issueIds gives an empty list, but a missing externalIssueIds stays null, so callers
 * meet two different forms of "no issues".
 */
internal suspend fun parse_CodeReviewIssues(json: JsonElement, context: CallContext): CodeReviewIssues =
    CodeReviewIssues(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            issueIds = json.asObject()["issueIds"]?.asArray()?.mapCatchWarning(log) { it.asValue().stringValue() }.orEmpty(),
            externalIssueIds = json.asObject()["externalIssueIds"]?.asArray()?.mapCatchWarning(log) { parse_ExternalIssueId(it, context) },
            arenaId = json.asObject()["arenaId"]!!.asValue().stringValue(),
        )

/**
 * codeReview is optional, so the feed content can carry a null review ref.
 */
internal suspend fun parse_M2ChannelContentCodeReviewFeed(json: JsonElement, context: CallContext): M2ChannelContentCodeReviewFeed =
    M2ChannelContentCodeReviewFeed(codeReview = json.asObject()["codeReview"]?.let { parse_Ref_CodeReviewRecord(it, context) })

/**
 * codeDiscussionId and notificationDefaults are required, while the codeDiscussion ref is
 * optional, so a caller may have only the id.
 */
@Suppress("DEPRECATION")
internal suspend fun parse_M2ChannelContentCodeDiscussion(json: JsonElement, context: CallContext): M2ChannelContentCodeDiscussion =
    M2ChannelContentCodeDiscussion(
            codeDiscussionId = json.asObject()["codeDiscussionId"]!!.asValue().stringValue(),
            notificationDefaults = parse_ChannelSpecificDefaults(json.asObject()["notificationDefaults"]!!, context),
            codeDiscussion = json.asObject()["codeDiscussion"]?.let { parse_Ref_CodeDiscussionRecord(it, context) },
        )

/**
 * Every field is required here, including the parent channel ref and messageId.
 */
internal suspend fun parse_M2ChannelContentCodeDiscussionInReview(json: JsonElement, context: CallContext): M2ChannelContentCodeDiscussionInReview =
    M2ChannelContentCodeDiscussionInReview(
            notificationDefaults = parse_ChannelSpecificDefaults(json.asObject()["notificationDefaults"]!!, context),
            codeDiscussion = parse_Ref_CodeDiscussionRecord(json.asObject()["codeDiscussion"]!!, context),
            parent = parse_Ref_M2ChannelRecord(json.asObject()["parent"]!!, context),
            messageId = json.asObject()["messageId"]!!.asValue().stringValue(),
        )

/**
 * codeReviewDiscussion is read as a plain string, not as a ref.
 */
internal suspend fun parse_M2ChannelContentCodeReviewDiscussion(json: JsonElement, context: CallContext): M2ChannelContentCodeReviewDiscussion =
    M2ChannelContentCodeReviewDiscussion(
            codeReviewDiscussion = json.asObject()["codeReviewDiscussion"]!!.asValue().stringValue(),
            notificationDefaults = parse_ChannelSpecificDefaults(json.asObject()["notificationDefaults"]!!, context),
        )

/**
 * All four fields are required, and count is read as an int.
 */
internal suspend fun parse_CodeReviewPendingMessageCounter(json: JsonElement, context: CallContext): CodeReviewPendingMessageCounter =
    CodeReviewPendingMessageCounter(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            reviewId = json.asObject()["reviewId"]!!.asValue().stringValue(),
            count = json.asObject()["count"]!!.asValue().intValue(),
            arenaId = json.asObject()["arenaId"]!!.asValue().stringValue(),
        )

/**
 * created is turned into a date by aDateTime from a long. message is an optional ref to a channel
 * item, while codeDiscussionId is required.
 */
internal suspend fun parse_CodeReviewPendingMessage(json: JsonElement, context: CallContext): CodeReviewPendingMessage =
    CodeReviewPendingMessage(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            reviewId = json.asObject()["reviewId"]!!.asValue().stringValue(),
            codeDiscussionId = json.asObject()["codeDiscussionId"]!!.asValue().stringValue(),
            created = aDateTime(json.asObject()["created"]!!.asValue().longValue()),
            message = json.asObject()["message"]?.let { parse_Ref_ChannelItemRecord(it, context) },
            arenaId = json.asObject()["arenaId"]!!.asValue().stringValue(),
        )

/**
 * review and participants are required refs. The two counter refs are optional and parsed only
 * when present.
 */
internal suspend fun parse_CodeReviewListItem(json: JsonElement, context: CallContext): CodeReviewListItem =
    CodeReviewListItem(
            review = parse_Ref_CodeReviewRecord(json.asObject()["review"]!!, context),
            participants = parse_Ref_CodeReviewParticipants(json.asObject()["participants"]!!, context),
            discussionCounter = json.asObject()["discussionCounter"]?.let { parse_Ref_CodeReviewDiscussionCounter(it, context) },
            unboundDiscussionCounter = json.asObject()["unboundDiscussionCounter"]?.let { parse_Ref_CodeReviewUnboundDiscussionCounter(it, context) },
        )

/**
 * Batch of list items, each read by parse_CodeReviewListItem.
 */
internal suspend fun parse_Batch_CodeReviewListItem(json: JsonElement, context: CallContext): Batch<CodeReviewListItem> =
    Batch(
        next = json.asObject()["next"]!!.asValue().stringValue(),
        totalCount = json.asObject()["totalCount"]?.asValue()?.intValue(),
        data = json.asObject()["data"]!!.asArray().mapCatchWarning(log) { parse_CodeReviewListItem(it, context) },
    )

/**
 * Unlike parse_CodeReviewParticipant, role is optional here. review is a required ref read through
 * parse_Ref_CodeReviewRecord, so it may be either review subtype.
 */
internal suspend fun parse_MeCodeReviewParticipantRecord(json: JsonElement, context: CallContext): MeCodeReviewParticipantRecord {
    val obj = json.asObject()
    return MeCodeReviewParticipantRecord(
        id = obj["id"]!!.asValue().stringValue(),
        review = parse_Ref_CodeReviewRecord(obj["review"]!!, context),
        role = obj["role"]?.let { CodeReviewParticipantRole.valueOf(it.asValue().stringValue()) },
        reviewerState = obj["reviewerState"]?.let { ReviewerState.valueOf(it.asValue().stringValue()) },
        theirTurn = obj["theirTurn"]?.asValue()?.boolValue(),
        hasOwnedFiles = obj["hasOwnedFiles"]?.asValue()?.boolValue(),
        ownsAllFiles = obj["ownsAllFiles"]?.asValue()?.boolValue(),
        arenaId = obj["arenaId"]!!.asValue().stringValue(),
    )
}

/**
 * Batch of refs, each built by parse_Ref_MeCodeReviewParticipantRecord.
 */
internal suspend fun parse_Batch_Ref_MeCodeReviewParticipantRecord(json: JsonElement, context: CallContext): Batch<Ref<MeCodeReviewParticipantRecord>> =
    Batch(
        next = json.asObject()["next"]!!.asValue().stringValue(),
        totalCount = json.asObject()["totalCount"]?.asValue()?.intValue(),
        data = json.asObject()["data"]!!.asArray().mapCatchWarning(log) { parse_Ref_MeCodeReviewParticipantRecord(it, context) },
    )

/**
 * Each pair arrives as an object: "first" is a ReviewListQuickFilter constant name and "second" is
 * an int, and both are required.
 */
internal suspend fun parse_List_Pair_ReviewListQuickFilter_Int(json: JsonElement, context: CallContext): List<Pair<ReviewListQuickFilter, Int>> =
    json.asArray().mapCatchWarning(log) {
        Pair(
            first = ReviewListQuickFilter.valueOf(it.asObject()["first"]!!.asValue().stringValue()),
            second = it.asObject()["second"]!!.asValue().intValue(),
        )
    }

/**
 * filter, count and unread are all required; filter must be a ReviewListQuickFilter constant name.
 */
internal suspend fun parse_List_ReviewListQuickFilterStats(json: JsonElement, context: CallContext): List<ReviewListQuickFilterStats> =
    json.asArray().mapCatchWarning(log) {
        ReviewListQuickFilterStats(
            filter = ReviewListQuickFilter.valueOf(it.asObject()["filter"]!!.asValue().stringValue()),
            count = it.asObject()["count"]!!.asValue().intValue(),
            unread = it.asObject()["unread"]!!.asValue().intValue(),
        )
    }

// --- discussions

internal suspend fun parse_CodeDiscussionAnchor(json: JsonElement, context: CallContext): CodeDiscussionAnchor {
    // project, repository and revision are required. filename, line, oldLine and
    // interpolatedLineState stay null when absent, which matches the keys
    // jsonify_CodeDiscussionAnchor leaves out.
    val obj = json.asObject()
    return CodeDiscussionAnchor(
        project = parse_ProjectKey(obj["project"]!!, context),
        repository = obj["repository"]!!.asValue().stringValue(),
        revision = obj["revision"]!!.asValue().stringValue(),
        filename = obj["filename"]?.asValue()?.stringValue(),
        line = obj["line"]?.asValue()?.intValue(),
        oldLine = obj["oldLine"]?.asValue()?.intValue(),
        interpolatedLineState = obj["interpolatedLineState"]?.let { InterpolatedLineState.valueOf(it.asValue().stringValue()) },
    )
}

/**
 * The subtype comes from className. "PlainSnippet" reads lines as CodeLine, and
 * "InlineDiffSnippet" reads them as InlineDiffLine. A missing or other className throws
 * IllegalStateException.
 */
internal suspend fun parse_CodeDiscussionSnippet(json: JsonElement, context: CallContext): CodeDiscussionSnippet =
    when (val className = json.asObject()["className"]?.asValue()?.stringValue() ?: error("Class name is not found")) {
        "PlainSnippet" -> CodeDiscussionSnippet.PlainSnippet(
            lines = json.asObject()["lines"]!!.asArray().mapCatchWarning(log) { parse_CodeLine(it, context) },
        )
        "InlineDiffSnippet" -> CodeDiscussionSnippet.InlineDiffSnippet(
            lines = json.asObject()["lines"]!!.asArray().mapCatchWarning(log) { parse_InlineDiffLine(it, context) },
        )
        else -> error("Class name $className is not recognized")
    }

/**
 * Both line indexes are required ints. suggestionCommitId and status are optional; status is read
 * as a CodeDiscussionSuggestedEditState constant name.
 */
internal suspend fun parse_CodeDiscussionSuggestedEdit(json: JsonElement, context: CallContext): CodeDiscussionSuggestedEdit =
    CodeDiscussionSuggestedEdit(
            startLineIndex = json.asObject()["startLineIndex"]!!.asValue().intValue(),
            endLineIndexInclusive = json.asObject()["endLineIndexInclusive"]!!.asValue().intValue(),
            suggestionCommitId = json.asObject()["suggestionCommitId"]?.asValue()?.stringValue(),
            status = json.asObject()["status"]?.let { CodeDiscussionSuggestedEditState.valueOf(it.asValue().stringValue()) },
        )

/**
 * resolved is required, while resolvable and pending stay null when absent and archived defaults
 * to false. The record can point to one review through review and to several through reviews; both
 * are optional and read independently. created goes through parse_KDateTime, unlike the aDateTime
 * long conversion used for pending messages.
 */
@Suppress("DEPRECATION")
internal suspend fun parse_CodeDiscussionRecord(json: JsonElement, context: CallContext): CodeDiscussionRecord {
    val obj = json.asObject()
    return CodeDiscussionRecord(
        id = obj["id"]!!.asValue().stringValue(),
        projectId = obj["projectId"]!!.asValue().stringValue(),
        project = obj["project"]?.let { parse_Ref_PR_Project(it, context) },
        anchor = parse_CodeDiscussionAnchor(obj["anchor"]!!, context),
        endAnchor = obj["endAnchor"]?.let { parse_CodeDiscussionAnchor(it, context) },
        created = parse_KDateTime(obj["created"]!!, context),
        channel = parse_Ref_M2ChannelRecord(obj["channel"]!!, context),
        resolvable = obj["resolvable"]?.asValue()?.boolValue(),
        resolved = obj["resolved"]!!.asValue().boolValue(),
        snippet = obj["snippet"]?.let { parse_CodeDiscussionSnippet(it, context) },
        suggestedEdit = obj["suggestedEdit"]?.let { parse_CodeDiscussionSuggestedEdit(it, context) },
        resolvedBy = obj["resolvedBy"]?.let { parse_CPrincipal(it, context) },
        pending = obj["pending"]?.asValue()?.boolValue(),
        review = obj["review"]?.let { parse_Ref_CodeReviewRecord(it, context) },
        feedItemId = obj["feedItemId"]?.asValue()?.stringValue(),
        rootMessageDeleted = obj["rootMessageDeleted"]?.asValue()?.boolValue(),
        reviews = obj["reviews"]?.asArray()?.mapCatchWarning(log) { parse_Ref_CodeReviewRecord(it, context) },
        archived = obj["archived"]?.asValue()?.boolValue() ?: false,
        temporaryId = obj["temporaryId"]?.asValue()?.stringValue(),
        arenaId = obj["arenaId"]!!.asValue().stringValue(),
    )
}

// --- reviewers and the quality gate

internal suspend fun parse_ApprovalRule(json: JsonElement, context: CallContext): ApprovalRule =
    ApprovalRule(approvedBy = json.asObject()["approvedBy"]!!.asArray().mapCatchWarning(log) { it.asValue().stringValue() })

/**
 * profiles is required. ruleSuggestions and codeOwnerSuggestions stay null when absent instead of
 * becoming empty lists.
 */
internal suspend fun parse_SuggestedReviewers(json: JsonElement, context: CallContext): SuggestedReviewers {
    val obj = json.asObject()
    return SuggestedReviewers(
        profiles = obj["profiles"]!!.asArray().mapCatchWarning(log) { parse_Ref_TD_MemberProfile(it, context) },
        ruleSuggestions = obj["ruleSuggestions"]?.asArray()?.mapCatchWarning(log) {
            // In these nested lambdas each inner `it` shadows the outer one. approvedBy and
            // profiles are looked up on the rule suggestion element, and the strings and member
            // refs come from their own array elements.
            RuleSuggestedReviewers(
                approvedBy = it.asObject()["approvedBy"]!!.asArray().mapCatchWarning(log) { it.asValue().stringValue() },
                profiles = it.asObject()["profiles"]!!.asArray().mapCatchWarning(log) { parse_Ref_TD_MemberProfile(it, context) },
            )
        },
        codeOwnerSuggestions = obj["codeOwnerSuggestions"]?.asArray()?.mapCatchWarning(log) {
            CodeOwnerSuggestedReviewers(
                pattern = it.asObject()["pattern"]!!.asValue().stringValue(),
                profiles = it.asObject()["profiles"]!!.asArray().mapCatchWarning(log) { parse_Ref_TD_MemberProfile(it, context) },
            )
        },
    )
}

/**
 * matchingQualityGateRules is required, with each entry parsed as an ApprovalRule.
 * matchingCodeOwnerPatterns is an optional array of strings that stays null when absent.
 */
internal suspend fun parse_PossibleReviewer(json: JsonElement, context: CallContext): PossibleReviewer =
    PossibleReviewer(
            profile = parse_Ref_TD_MemberProfile(json.asObject()["profile"]!!, context),
            matchingQualityGateRules = json.asObject()["matchingQualityGateRules"]!!.asArray().mapCatchWarning(log) { parse_ApprovalRule(it, context) },
            matchingCodeOwnerPatterns = json.asObject()["matchingCodeOwnerPatterns"]?.asArray()?.mapCatchWarning(log) { it.asValue().stringValue() },
        )

/**
 * Batch of possible reviewers, each read by parse_PossibleReviewer.
 */
internal suspend fun parse_Batch_PossibleReviewer(json: JsonElement, context: CallContext): Batch<PossibleReviewer> =
    Batch(
        next = json.asObject()["next"]!!.asValue().stringValue(),
        totalCount = json.asObject()["totalCount"]?.asValue()?.intValue(),
        data = json.asObject()["data"]!!.asArray().mapCatchWarning(log) { parse_PossibleReviewer(it, context) },
    )

@JvmName("parse_Batch_PossibleReviewer_ext") internal suspend fun JsonElement.parse_Batch_PossibleReviewer(context: CallContext): Batch<PossibleReviewer> = parse_Batch_PossibleReviewer(this, context)

/**
 * Each entry needs a user ref and a matchingRules array of ApprovalRule objects.
 */
internal suspend fun parse_List_ReviewParticipantMatchingApprovalRules(json: JsonElement, context: CallContext): List<ReviewParticipantMatchingApprovalRules> =
    json.asArray().mapCatchWarning(log) {
        ReviewParticipantMatchingApprovalRules(
            user = parse_Ref_TD_MemberProfile(it.asObject()["user"]!!, context),
            matchingRules = it.asObject()["matchingRules"]!!.asArray().mapCatchWarning(log) { parse_ApprovalRule(it, context) },
        )
    }

/**
 * There are four subtypes by className: "User" needs a profile ref, "Role" an id, "Team" a team
 * ref and "Unknown" a name; anything else throws IllegalStateException. In the first three,
 * includesAuthor defaults to false while approved and preApproved stay null. approvesNumber exists
 * only for Role and Team.
 */
internal suspend fun parse_QualityGateCodeOwner(json: JsonElement, context: CallContext): QualityGateCodeOwner {
    val obj = json.asObject()
    return when (val className = obj["className"]?.asValue()?.stringValue() ?: error("Class name is not found")) {
        "User" -> QualityGateCodeOwner.User(
            profile = parse_Ref_TD_MemberProfile(obj["profile"]!!, context),
            approved = obj["approved"]?.asValue()?.boolValue(),
            includesAuthor = obj["includesAuthor"]?.asValue()?.boolValue() ?: false,
            preApproved = obj["preApproved"]?.asValue()?.boolValue(),
        )
        "Role" -> QualityGateCodeOwner.Role(
            id = obj["id"]!!.asValue().stringValue(),
            name = obj["name"]?.asValue()?.stringValue(),
            approved = obj["approved"]?.asValue()?.boolValue(),
            includesAuthor = obj["includesAuthor"]?.asValue()?.boolValue() ?: false,
            approvesNumber = obj["approvesNumber"]?.asValue()?.intValue(),
            preApproved = obj["preApproved"]?.asValue()?.boolValue(),
        )
        "Team" -> QualityGateCodeOwner.Team(
            team = parse_Ref_TD_Team(obj["team"]!!, context),
            approved = obj["approved"]?.asValue()?.boolValue(),
            includesAuthor = obj["includesAuthor"]?.asValue()?.boolValue() ?: false,
            approvesNumber = obj["approvesNumber"]?.asValue()?.intValue(),
            preApproved = obj["preApproved"]?.asValue()?.boolValue(),
        )
        "Unknown" -> QualityGateCodeOwner.Unknown(name = obj["name"]!!.asValue().stringValue())
        else -> error("Class name $className is not recognized")
    }
}

/**
 * approvals and codeOwnersApproval are required arrays, while externalStatuses and automationJobs
 * become empty lists when absent.
 */
internal suspend fun parse_MergeRequestQualityGateSettingsRule(json: JsonElement, context: CallContext): MergeRequestQualityGateSettingsRule {
    val obj = json.asObject()
    return MergeRequestQualityGateSettingsRule(
        approvals = obj["approvals"]!!.asArray().mapCatchWarning(log) {
            // minApprovals and approvedBy are required; passed stays null when not given.
            QualityGateApproval(
                minApprovals = it.asObject()["minApprovals"]!!.asValue().intValue(),
                approvedBy = it.asObject()["approvedBy"]!!.asArray().mapCatchWarning(log) { it.asValue().stringValue() },
                passed = it.asObject()["passed"]?.asValue()?.boolValue(),
            )
        },
        codeOwnersApproval = obj["codeOwnersApproval"]!!.asArray().mapCatchWarning(log) {
            // Each code owners entry holds a pattern and owners parsed by
            // parse_QualityGateCodeOwner. passed, minApproves and preApproved are optional.
            QualityGateCodeOwnersApproval(
                pattern = it.asObject()["pattern"]!!.asValue().stringValue(),
                owners = it.asObject()["owners"]!!.asArray().mapCatchWarning(log) { parse_QualityGateCodeOwner(it, context) },
                passed = it.asObject()["passed"]?.asValue()?.boolValue(),
                minApproves = it.asObject()["minApproves"]?.asValue()?.intValue(),
                preApproved = it.asObject()["preApproved"]?.asValue()?.boolValue(),
            )
        },
        externalStatuses = obj["externalStatuses"]?.asArray()?.mapCatchWarning(log) {
            // Uses the same keys and construction as parse_List_QualityGateExternalStatus, so a
            // change to this type's fields belongs in both places.
            QualityGateExternalStatus(
                serviceName = it.asObject()["serviceName"]!!.asValue().stringValue(),
                taskId = it.asObject()["taskId"]!!.asValue().stringValue(),
                taskName = it.asObject()["taskName"]?.asValue()?.stringValue(),
                passed = it.asObject()["passed"]?.asValue()?.boolValue(),
            )
        }.orEmpty(),
        automationJobs = obj["automationJobs"]?.asArray()?.mapCatchWarning(log) {
            // id, name and actual are required; passed is optional.
            QualityGateAutomationJob(
                id = it.asObject()["id"]!!.asValue().stringValue(),
                name = it.asObject()["name"]!!.asValue().stringValue(),
                actual = it.asObject()["actual"]!!.asValue().boolValue(),
                passed = it.asObject()["passed"]?.asValue()?.boolValue(),
            )
        }.orEmpty(),
    )
}

/**
 * rules, users, applications, roles and safeMerge are required. roles2 is the only optional field;
 * it goes through parse_RoleDTO, while roles uses parse_DTO_Role.
 */
@Suppress("DEPRECATION")
internal suspend fun parse_MergeRequestQualityGateSettings(json: JsonElement, context: CallContext): MergeRequestQualityGateSettings {
    val obj = json.asObject()
    return MergeRequestQualityGateSettings(
        rules = obj["rules"]!!.asArray().mapCatchWarning(log) { parse_MergeRequestQualityGateSettingsRule(it, context) },
        users = obj["users"]!!.asArray().mapCatchWarning(log) { parse_Ref_TD_MemberProfile(it, context) },
        applications = obj["applications"]!!.asArray().mapCatchWarning(log) { parse_Ref_ES_App(it, context) },
        roles = obj["roles"]!!.asArray().mapCatchWarning(log) { parse_DTO_Role(it, context) },
        roles2 = obj["roles2"]?.asArray()?.mapCatchWarning(log) { parse_RoleDTO(it, context) },
        safeMerge = obj["safeMerge"]!!.asValue().boolValue(),
    )
}

@JvmName("parse_MergeRequestQualityGateSettings_ext") internal suspend fun JsonElement.parse_MergeRequestQualityGateSettings(context: CallContext): MergeRequestQualityGateSettings = parse_MergeRequestQualityGateSettings(this, context)

// --- files, reading states, merging

internal suspend fun parse_FileSetInReview(json: JsonElement, context: CallContext): FileSetInReview =
    FileSetInReview(
            repository = json.asObject()["repository"]!!.asValue().stringValue(),
            commit = json.asObject()["commit"]!!.asValue().stringValue(),
            paths = json.asObject()["paths"]!!.asArray().mapCatchWarning(log) { it.asValue().stringValue() },
        )

/**
 * repositoryName, filePath and deleted are required; blobId is optional.
 */
internal suspend fun parse_ReviewChangeIdentifier(json: JsonElement, context: CallContext): ReviewChangeIdentifier =
    ReviewChangeIdentifier(
            repositoryName = json.asObject()["repositoryName"]!!.asValue().stringValue(),
            filePath = json.asObject()["filePath"]!!.asValue().stringValue(),
            blobId = json.asObject()["blobId"]?.asValue()?.stringValue(),
            deleted = json.asObject()["deleted"]!!.asValue().boolValue(),
        )

/**
 * Each entry needs an id object read by parse_ReviewChangeIdentifier, plus both the read and
 * markedManually flags.
 */
internal suspend fun parse_List_ReviewChangeReadingState(json: JsonElement, context: CallContext): List<ReviewChangeReadingState> =
    json.asArray().mapCatchWarning(log) {
        ReviewChangeReadingState(
            id = parse_ReviewChangeIdentifier(it.asObject()["id"]!!, context),
            read = it.asObject()["read"]!!.asValue().boolValue(),
            markedManually = it.asObject()["markedManually"]!!.asValue().boolValue(),
        )
    }

@JvmName("parse_List_ReviewChangeReadingState_ext") internal suspend fun JsonElement.parse_List_ReviewChangeReadingState(context: CallContext): List<ReviewChangeReadingState> = parse_List_ReviewChangeReadingState(this, context)

/**
 * authorDate and commitDate stay raw longs rather than going through aDateTime. authorProfile is
 * an optional member ref, and parents is a required array of strings.
 */
internal suspend fun parse_GitCommitInfo(json: JsonElement, context: CallContext): GitCommitInfo {
    val obj = json.asObject()
    return GitCommitInfo(
        id = obj["id"]!!.asValue().stringValue(),
        message = obj["message"]!!.asValue().stringValue(),
        authorDate = obj["authorDate"]!!.asValue().longValue(),
        commitDate = obj["commitDate"]!!.asValue().longValue(),
        author = parse_GitAuthorInfo(obj["author"]!!, context),
        authorProfile = obj["authorProfile"]?.let { parse_Ref_TD_MemberProfile(it, context) },
        parents = obj["parents"]!!.asArray().mapCatchWarning(log) { it.asValue().stringValue() },
    )
}

/**
 * Each plan item holds one commit, the commits listed under amend and an optional
 * newCommitMessage. Both commit and the amend entries are parsed by parse_GitCommitInfo.
 */
internal suspend fun parse_AutoSquashPlan(json: JsonElement, context: CallContext): AutoSquashPlan =
    AutoSquashPlan(
        items = json.asObject()["items"]!!.asArray().mapCatchWarning(log) {
            AutoSquashPlan.Item(
                commit = parse_GitCommitInfo(it.asObject()["commit"]!!, context),
                amend = it.asObject()["amend"]!!.asArray().mapCatchWarning(log) { parse_GitCommitInfo(it, context) },
                newCommitMessage = it.asObject()["newCommitMessage"]?.asValue()?.stringValue(),
            )
        },
    )


/**
 * type is read by SafeMergeMessage.Type constant name, and message is required.
 */
internal suspend fun parse_SafeMergeMessage(json: JsonElement, context: CallContext): SafeMergeMessage =
    SafeMergeMessage(
            type = SafeMergeMessage.Type.valueOf(json.asObject()["type"]!!.asValue().stringValue()),
            message = json.asObject()["message"]!!.asValue().stringValue(),
        )

// --- refs and lists of them

internal suspend fun parse_Ref_CodeReviewRecord(json: JsonElement, context: CallContext): Ref<CodeReviewRecord> =
    context.registry.deserializeRef(json, context, ::parse_CodeReviewRecord)

/**
 * Uses tryDeserializeRef rather than deserializeRef and passes on its nullable result, so callers
 * must handle a null ref.
 */
internal suspend fun parse_RefNullable_CodeReviewRecord(json: JsonElement, context: CallContext): Ref<CodeReviewRecord>? =
    context.registry.tryDeserializeRef(json, context, ::parse_CodeReviewRecord)

/**
 * Gives the registry parse_MergeRequestRecord directly, so the className dispatch of
 * parse_CodeReviewRecord is skipped.
 */
internal suspend fun parse_Ref_MergeRequestRecord(json: JsonElement, context: CallContext): Ref<MergeRequestRecord> =
    context.registry.deserializeRef(json, context, ::parse_MergeRequestRecord)

internal suspend fun parse_List_Ref_MergeRequestRecord(json: JsonElement, context: CallContext): List<Ref<MergeRequestRecord>> =
    json.asArray().mapCatchWarning(log) { parse_Ref_MergeRequestRecord(it, context) }

@JvmName("parse_List_Ref_MergeRequestRecord_ext") internal suspend fun JsonElement.parse_List_Ref_MergeRequestRecord(context: CallContext): List<Ref<MergeRequestRecord>> = parse_List_Ref_MergeRequestRecord(this, context)

/**
 * Gives the registry parse_CommitSetReviewRecord directly, likewise skipping the className
 * dispatch.
 */
internal suspend fun parse_Ref_CommitSetReviewRecord(json: JsonElement, context: CallContext): Ref<CommitSetReviewRecord> =
    context.registry.deserializeRef(json, context, ::parse_CommitSetReviewRecord)

/**
 * Used wherever these parsers hold a code discussion by ref, such as propagated discussions,
 * discussion events and channel contents.
 */
internal suspend fun parse_Ref_CodeDiscussionRecord(json: JsonElement, context: CallContext): Ref<CodeDiscussionRecord> =
    context.registry.deserializeRef(json, context, ::parse_CodeDiscussionRecord)

internal suspend fun parse_List_Ref_CodeDiscussionRecord(json: JsonElement, context: CallContext): List<Ref<CodeDiscussionRecord>> =
    json.asArray().mapCatchWarning(log) { parse_Ref_CodeDiscussionRecord(it, context) }

/**
 * Used by parse_CodeReviewListItem and parse_CodeReviewWithCount for their required participants
 * field.
 */
internal suspend fun parse_Ref_CodeReviewParticipants(json: JsonElement, context: CallContext): Ref<CodeReviewParticipants> =
    context.registry.deserializeRef(json, context, ::parse_CodeReviewParticipants)

/**
 * Builds the entries of the reviewers, authors and watchers lists read by
 * parse_CodeReviewParticipants.
 */
internal suspend fun parse_Ref_CodeReviewParticipantRecord(json: JsonElement, context: CallContext): Ref<CodeReviewParticipantRecord> =
    context.registry.deserializeRef(json, context, ::parse_CodeReviewParticipantRecord)

internal suspend fun parse_Ref_CodeReviewDiscussionCounter(json: JsonElement, context: CallContext): Ref<CodeReviewDiscussionCounter> =
    context.registry.deserializeRef(json, context, ::parse_CodeReviewDiscussionCounter)

internal suspend fun parse_Ref_CodeReviewUnboundDiscussionCounter(json: JsonElement, context: CallContext): Ref<CodeReviewUnboundDiscussionCounter> =
    context.registry.deserializeRef(json, context, ::parse_CodeReviewUnboundDiscussionCounter)

internal suspend fun parse_Ref_MeCodeReviewParticipantRecord(json: JsonElement, context: CallContext): Ref<MeCodeReviewParticipantRecord> =
    context.registry.deserializeRef(json, context, ::parse_MeCodeReviewParticipantRecord)



// --- code issues

// The code issues proxy writes its arguments through these receiver forms.
internal fun ProjectIdentifier.jsonify(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) =
    jsonify_ProjectIdentifier(this, __builder, __registry)

/**
 * Receiver form that hands off to jsonify_ReviewIdentifier, so className and id are written the
 * same way either way.
 */
internal fun ReviewIdentifier.jsonify(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) =
    jsonify_ReviewIdentifier(this, __builder, __registry)

/**
 * Receiver form over jsonify_BatchInfo from the client package.
 */
internal fun BatchInfo.jsonify(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) =
    jsonify_BatchInfo(this, __builder, __registry)

/**
 * commitId, filePath and line are required, while column, endLine and endColumn stay null. So an
 * anchor given only a line carries no range.
 */
internal suspend fun parse_MergeRequestCodeIssueAnchor(json: JsonElement, context: CallContext): MergeRequestCodeIssueAnchor {
    val obj = json.asObject()
    return MergeRequestCodeIssueAnchor(
        commitId = obj["commitId"]!!.asValue().stringValue(),
        filePath = obj["filePath"]!!.asValue().stringValue(),
        line = obj["line"]!!.asValue().intValue(),
        column = obj["column"]?.asValue()?.intValue(),
        endLine = obj["endLine"]?.asValue()?.intValue(),
        endColumn = obj["endColumn"]?.asValue()?.intValue(),
    )
}

/**
 * Every field is required. codeSnippet is an array of strings, and the anchor uses the code issue
 * anchor shape, not CodeDiscussionAnchor.
 */
internal suspend fun parse_CodeIssueFeedback(json: JsonElement, context: CallContext): CodeIssueFeedback {
    val obj = json.asObject()
    return CodeIssueFeedback(
        reviewId = obj["reviewId"]!!.asValue().stringValue(),
        anchor = parse_MergeRequestCodeIssueAnchor(obj["anchor"]!!, context),
        message = obj["message"]!!.asValue().stringValue(),
        ruleId = obj["ruleId"]!!.asValue().stringValue(),
        codeSnippet = obj["codeSnippet"]!!.asArray().mapCatchWarning(log) { it.asValue().stringValue() },
        dismissed = obj["dismissed"]!!.asValue().boolValue(),
        upvotesCount = obj["upvotesCount"]!!.asValue().intValue(),
    )
}

/**
 * Batch of feedback entries, each read by parse_CodeIssueFeedback.
 */
internal suspend fun parse_Batch_CodeIssueFeedback(json: JsonElement, context: CallContext): Batch<CodeIssueFeedback> =
    Batch(
        next = json.asObject()["next"]!!.asValue().stringValue(),
        totalCount = json.asObject()["totalCount"]?.asValue()?.intValue(),
        data = json.asObject()["data"]!!.asArray().mapCatchWarning(log) { parse_CodeIssueFeedback(it, context) },
    )

/**
 * review, messagesCount, authors and participants are all required. authors are read with
 * parse_GitCommitterProfile, and participants as a ref.
 */
@Suppress("DEPRECATION")
internal suspend fun parse_CodeReviewWithCount(json: JsonElement, context: CallContext): CodeReviewWithCount {
    val obj = json.asObject()
    return CodeReviewWithCount(
        review = parse_Ref_CodeReviewRecord(obj["review"]!!, context),
        messagesCount = obj["messagesCount"]!!.asValue().intValue(),
        authors = obj["authors"]!!.asArray().mapCatchWarning(log) { parse_GitCommitterProfile(it, context) },
        participants = parse_Ref_CodeReviewParticipants(obj["participants"]!!, context),
    )
}

/**
 * Batch of the items read by parse_CodeReviewWithCount, with deprecation warnings silenced in the
 * same way.
 */
@Suppress("DEPRECATION")
internal suspend fun parse_Batch_CodeReviewWithCount(json: JsonElement, context: CallContext): Batch<CodeReviewWithCount> =
    Batch(
        next = json.asObject()["next"]!!.asValue().stringValue(),
        totalCount = json.asObject()["totalCount"]?.asValue()?.intValue(),
        data = json.asObject()["data"]!!.asArray().mapCatchWarning(log) { parse_CodeReviewWithCount(it, context) },
    )
