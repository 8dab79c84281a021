/*
 * Turns JSON into the types for reviewed files and merging: batches of changed files, the code
 * discussions and code issues anchored to them, merge status with an optional ready-to-merge
 * preview, safe merge runs, and the git files and changes inside them. Each function takes the
 * element and the shared CallContext and passes nested values to smaller parsers here, in the code
 * review parser file, or in circlet.client.api.impl. Records held by reference are built through
 * context.registry. Required fields use !!, so a missing one throws NullPointerException. Enum
 * fields use valueOf, which throws IllegalArgumentException on an unknown name.
 */
@file:JvmName("ParserFunctionsKt")
@file:JvmMultifileClass

package circlet.code.api.impl

import circlet.client.api.GitMergedFile
import circlet.client.api.GitCommitChange
import circlet.client.api.GitFile
import circlet.client.api.GitFileAttribute
import circlet.client.api.GitFileProperties
import circlet.client.api.GitMergeMode
import circlet.client.api.GitRebaseMode
import circlet.client.api.GitSquashMode
import circlet.client.api.MergeSelectOptions
import circlet.code.api.ChangeInReview
import circlet.code.api.ChangeInReviewBatchWithAnchors
import circlet.code.api.CodeReviewRecord
import circlet.code.api.CodeReviewUnboundDiscussionRecord
import circlet.code.api.FileWithCount
import circlet.code.api.MergeRequestFilesWithAnchors
import circlet.code.api.MergePreviewResponse
import circlet.code.api.MergeRequestStatus
import circlet.code.api.ProtectedBranchSettings
import circlet.code.api.QualityGateExternalStatus
import circlet.code.api.SafeMerge
import circlet.code.api.SafeMergeCheck
import circlet.code.api.SafeMergeMessage
import circlet.code.api.SafeMergeSize
import circlet.code.api.SafeMergeState
import circlet.platform.api.Ref
import circlet.platform.api.aDateTime
import runtime.json.intValue
import runtime.json.longValue
import circlet.code.api.CodeIssueLevel
import circlet.code.api.CodeIssueRule
import circlet.code.api.CodeReviewState
import circlet.code.api.DiscussionEvent
import circlet.code.api.DiscussionEventWithDiscussion
import circlet.code.api.MergeRequestCodeIssue
import circlet.code.api.MergeRequestFiles
import circlet.code.api.MergeRequestQualityGate
import circlet.code.api.PropagatedCodeDiscussion
import circlet.code.api.PropagatedCodeIssue
import circlet.code.api.QualityGatePermission
import circlet.platform.api.CallContext
import circlet.platform.api.serialization.mapCatchWarning
import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import runtime.batch.Batch
import runtime.json.JsonElement
import runtime.json.asArray
import runtime.json.asObject
import runtime.json.get
import runtime.json.asValue
import runtime.json.boolValue
import runtime.json.stringValue
import circlet.client.api.impl.parse_Batch_GitMergedFile
import circlet.client.api.impl.parse_GitCommitChangeType
import circlet.client.api.impl.parse_GitDiffSize
import circlet.client.api.impl.parse_GitEntryType
import circlet.client.api.impl.parse_GitMergeStatus
import circlet.client.api.impl.parse_Ref_ChannelItemRecord
import circlet.client.api.impl.parse_Ref_M2ChannelRecord
import circlet.client.api.impl.parse_Ref_TD_MemberProfile

// The files of reviews and the discussions and code issues anchored to them.
private val log: KLogger = KLoggers.logger()

/**
 * anchor and discussion are required and endAnchor is optional. The discussion is read as a Ref
 * through parse_Ref_CodeDiscussionRecord rather than as a parsed record, so its data comes from
 * whatever the registry builds for that ref.
 */
internal suspend fun parse_PropagatedCodeDiscussion(json: JsonElement, context: CallContext): PropagatedCodeDiscussion =
    PropagatedCodeDiscussion(
            anchor = parse_CodeDiscussionAnchor(json.asObject()["anchor"]!!, context),
            endAnchor = json.asObject()["endAnchor"]?.let { parse_CodeDiscussionAnchor(it, context) },
            discussion = parse_Ref_CodeDiscussionRecord(json.asObject()["discussion"]!!, context),
        )

/**
 * Feeds the required discussions field of all three payload-with-anchors parsers below.
 */
internal suspend fun parse_List_PropagatedCodeDiscussion(json: JsonElement, context: CallContext): List<PropagatedCodeDiscussion> =
    json.asArray().mapCatchWarning(log) { parse_PropagatedCodeDiscussion(it, context) }

/**
 * Every field except rule.name and upvotedByCurrentUser is required, and a missing
 * upvotedByCurrentUser reads as false. The rule object is looked up again for each of its three
 * fields. level must be a CodeIssueLevel constant name.
 */
internal suspend fun parse_MergeRequestCodeIssue(json: JsonElement, context: CallContext): MergeRequestCodeIssue {
    val obj = json.asObject()
    return MergeRequestCodeIssue(
        id = obj["id"]!!.asValue().stringValue(),
        reportId = obj["reportId"]!!.asValue().stringValue(),
        anchor = parse_MergeRequestCodeIssueAnchor(obj["anchor"]!!, context),
        level = CodeIssueLevel.valueOf(obj["level"]!!.asValue().stringValue()),
        message = obj["message"]!!.asValue().stringValue(),
        rule = CodeIssueRule(
            id = obj["rule"]!!.asObject()["id"]!!.asValue().stringValue(),
            tool = obj["rule"]!!.asObject()["tool"]!!.asValue().stringValue(),
            name = obj["rule"]!!.asObject()["name"]?.asValue()?.stringValue(),
        ),
        guid = obj["guid"]!!.asValue().stringValue(),
        upvotedByCurrentUser = obj["upvotedByCurrentUser"]?.asValue()?.boolValue() ?: false,
    )
}

/**
 * Has the same anchor and endAnchor handling as parse_PropagatedCodeDiscussion, but carries the
 * issue itself, parsed inline by parse_MergeRequestCodeIssue, instead of a ref.
 */
internal suspend fun parse_PropagatedCodeIssue(json: JsonElement, context: CallContext): PropagatedCodeIssue =
    PropagatedCodeIssue(
            anchor = parse_CodeDiscussionAnchor(json.asObject()["anchor"]!!, context),
            endAnchor = json.asObject()["endAnchor"]?.let { parse_CodeDiscussionAnchor(it, context) },
            issue = parse_MergeRequestCodeIssue(json.asObject()["issue"]!!, context),
        )

/**
 * The subtype is chosen by className. "Added" carries a full PropagatedCodeDiscussion, while
 * "Removed" carries only the discussion ref. A missing className throws IllegalStateException with
 * "Class name is not found". Any other value also throws; for example, {"className":"Updated"}
 * fails with "Class name Updated is not recognized".
 */
internal suspend fun parse_DiscussionEvent(json: JsonElement, context: CallContext): DiscussionEvent =
    when (val className = json.asObject()["className"]?.asValue()?.stringValue() ?: error("Class name is not found")) {
        "Added" -> DiscussionEvent.Added(discussion = parse_PropagatedCodeDiscussion(json.asObject()["discussion"]!!, context))
        "Removed" -> DiscussionEvent.Removed(discussion = parse_Ref_CodeDiscussionRecord(json.asObject()["discussion"]!!, context))
        else -> error("Class name $className is not recognized")
    }

@JvmName("parse_DiscussionEvent_ext") internal suspend fun JsonElement.parse_DiscussionEvent(context: CallContext): DiscussionEvent = parse_DiscussionEvent(this, context)

/**
 * permission and settings are required. passed stays null when absent instead of defaulting to
 * false.
 */
internal suspend fun parse_MergeRequestQualityGate(json: JsonElement, context: CallContext): MergeRequestQualityGate =
    MergeRequestQualityGate(
            permission = QualityGatePermission.valueOf(json.asObject()["permission"]!!.asValue().stringValue()),
            passed = json.asObject()["passed"]?.asValue()?.boolValue(),
            settings = parse_MergeRequestQualityGateSettings(json.asObject()["settings"]!!, context),
        )

/**
 * Both head-deleted flags default to false when absent, whereas parse_MergeRequestStatus leaves
 * them null. reviewState is optional and read by CodeReviewState constant name. modifiedFiles is a
 * required batch read by the client parser.
 */
@Suppress("DEPRECATION")
internal suspend fun parse_MergeRequestFiles(json: JsonElement, context: CallContext): MergeRequestFiles {
    val obj = json.asObject()
    return MergeRequestFiles(
        sourceRef = obj["sourceRef"]!!.asValue().stringValue(),
        sourceHeadDeleted = obj["sourceHeadDeleted"]?.asValue()?.boolValue() ?: false,
        targetRef = obj["targetRef"]!!.asValue().stringValue(),
        targetHeadDeleted = obj["targetHeadDeleted"]?.asValue()?.boolValue() ?: false,
        qualityGate = obj["qualityGate"]?.let { parse_MergeRequestQualityGate(it, context) },
        mergeStatus = parse_GitMergeStatus(obj["mergeStatus"]!!, context),
        mergeStatusMessage = obj["mergeStatusMessage"]?.asValue()?.stringValue(),
        reviewState = obj["reviewState"]?.let { CodeReviewState.valueOf(it.asValue().stringValue()) },
        modifiedFiles = parse_Batch_GitMergedFile(obj["modifiedFiles"]!!, context),
    )
}

/**
 * payload is a full MergeRequestFiles and discussions is required. codeIssues stays null when its
 * key is missing instead of becoming an empty list.
 */
@Suppress("DEPRECATION")
internal suspend fun parse_DiscussionEventWithDiscussion(json: JsonElement, context: CallContext): DiscussionEventWithDiscussion =
    DiscussionEventWithDiscussion(
            payload = parse_MergeRequestFiles(json.asObject()["payload"]!!, context),
            discussions = parse_List_PropagatedCodeDiscussion(json.asObject()["discussions"]!!, context),
            codeIssues = json.asObject()["codeIssues"]?.asArray()?.mapCatchWarning(log) { parse_PropagatedCodeIssue(it, context) },
        )


/**
 * Has the same three fields as parse_DiscussionEventWithDiscussion, but payload is the bare batch
 * of merged files rather than a MergeRequestFiles.
 */
internal suspend fun parse_MergeRequestFilesWithAnchors(json: JsonElement, context: CallContext): MergeRequestFilesWithAnchors =
    MergeRequestFilesWithAnchors(
            payload = parse_Batch_GitMergedFile(json.asObject()["payload"]!!, context),
            discussions = parse_List_PropagatedCodeDiscussion(json.asObject()["discussions"]!!, context),
            codeIssues = json.asObject()["codeIssues"]?.asArray()?.mapCatchWarning(log) { parse_PropagatedCodeIssue(it, context) },
        )

/**
 * Receiver form, renamed for the JVM for the same signature clash as parse_DiscussionEvent_ext.
 */
@JvmName("parse_MergeRequestFilesWithAnchors_ext") internal suspend fun JsonElement.parse_MergeRequestFilesWithAnchors(context: CallContext): MergeRequestFilesWithAnchors = parse_MergeRequestFilesWithAnchors(this, context)

/**
 * Reads the fields every status has, then returns MergeRequestStatus.ReadyToMerge only when
 * className is exactly "ReadyToMerge". Any other className, or none at all, returns the plain
 * status without error, unlike the sealed parsers that throw on an unknown className.
 */
internal suspend fun parse_MergeRequestStatus(json: JsonElement, context: CallContext): MergeRequestStatus {
    val obj = json.asObject()
    // hasCodeOwnersFile defaults to false when absent, while both head-deleted flags stay
    // nullable.
    val status = MergeRequestStatus(
        sourceRef = obj["sourceRef"]!!.asValue().stringValue(),
        sourceHeadDeleted = obj["sourceHeadDeleted"]?.asValue()?.boolValue(),
        targetRef = obj["targetRef"]!!.asValue().stringValue(),
        targetHeadDeleted = obj["targetHeadDeleted"]?.asValue()?.boolValue(),
        qualityGate = obj["qualityGate"]?.let { parse_MergeRequestQualityGate(it, context) },
        mergeStatus = parse_GitMergeStatus(obj["mergeStatus"]!!, context),
        mergeStatusMessage = obj["mergeStatusMessage"]?.asValue()?.stringValue(),
        hasCodeOwnersFile = obj["hasCodeOwnersFile"]?.asValue()?.boolValue() ?: false,
    )
    // A missing className compares as null, so it takes this early return too.
    if (obj["className"]?.asValue()?.stringValue() != "ReadyToMerge") return status
    // mergePreview is optional, and inside it safeMerge is optional as well. So
    // {"mergePreview":{}} gives MergePreviewResponse(null), and no mergePreview key gives a null
    // mergePreview.
    val mergePreview = obj["mergePreview"]?.let { MergePreviewResponse(it.asObject()["safeMerge"]?.let { safeMerge -> parse_SafeMerge(safeMerge, context) }) }
    // The fields are passed to ReadyToMerge by position. Adding or reordering constructor
    // parameters of MergeRequestStatus or ReadyToMerge means updating this call in the same order.
    return with(status) {
        MergeRequestStatus.ReadyToMerge(sourceRef, sourceHeadDeleted, targetRef, targetHeadDeleted, qualityGate, mergeStatus, mergeStatusMessage,
            hasCodeOwnersFile, mergePreview)
    }
}

@JvmName("parse_MergeRequestStatus_ext") internal suspend fun JsonElement.parse_MergeRequestStatus(context: CallContext): MergeRequestStatus = parse_MergeRequestStatus(this, context)

/**
 * Reads a bare string value, not an object. An unknown name throws IllegalArgumentException from
 * valueOf.
 */
internal suspend fun parse_QualityGatePermission(json: JsonElement, context: CallContext): QualityGatePermission =
    QualityGatePermission.valueOf(json.asValue().stringValue())

@JvmName("parse_QualityGatePermission_ext") internal suspend fun JsonElement.parse_QualityGatePermission(context: CallContext): QualityGatePermission = parse_QualityGatePermission(this, context)

/**
 * Builds each status inline. parse_MergeRequestQualityGateSettingsRule builds the same type with
 * the same keys for its externalStatuses, so a change to this type's fields belongs in both
 * places.
 */
internal suspend fun parse_List_QualityGateExternalStatus(json: JsonElement, context: CallContext): List<QualityGateExternalStatus> =
    json.asArray().mapCatchWarning(log) {
        QualityGateExternalStatus(
            serviceName = it.asObject()["serviceName"]!!.asValue().stringValue(),
            taskId = it.asObject()["taskId"]!!.asValue().stringValue(),
            taskName = it.asObject()["taskName"]?.asValue()?.stringValue(),
            passed = it.asObject()["passed"]?.asValue()?.boolValue(),
        )
    }

@JvmName("parse_List_QualityGateExternalStatus_ext") internal suspend fun JsonElement.parse_List_QualityGateExternalStatus(context: CallContext): List<QualityGateExternalStatus> = parse_List_QualityGateExternalStatus(this, context)

/**
 * enforceLinearHistory is required; a missing key throws instead of defaulting to false.
 */
internal suspend fun parse_ProtectedBranchSettings(json: JsonElement, context: CallContext): ProtectedBranchSettings =
    ProtectedBranchSettings(enforceLinearHistory = json.asObject()["enforceLinearHistory"]!!.asValue().boolValue())

@JvmName("parse_ProtectedBranchSettings_ext") internal suspend fun JsonElement.parse_ProtectedBranchSettings(context: CallContext): ProtectedBranchSettings = parse_ProtectedBranchSettings(this, context)

/**
 * repository, change and read are all required; change goes through parse_GitCommitChange below.
 */
internal suspend fun parse_ChangeInReview(json: JsonElement, context: CallContext): ChangeInReview =
    ChangeInReview(
            repository = json.asObject()["repository"]!!.asValue().stringValue(),
            change = parse_GitCommitChange(json.asObject()["change"]!!, context),
            read = json.asObject()["read"]!!.asValue().boolValue(),
        )

/**
 * This is the batch shape every Batch parser in these files repeats: next is a required string,
 * totalCount an optional int, and data a required array parsed one element at a time.
 */
internal suspend fun parse_Batch_ChangeInReview(json: JsonElement, context: CallContext): Batch<ChangeInReview> =
    Batch(
        next = json.asObject()["next"]!!.asValue().stringValue(),
        totalCount = json.asObject()["totalCount"]?.asValue()?.intValue(),
        data = json.asObject()["data"]!!.asArray().mapCatchWarning(log) { parse_ChangeInReview(it, context) },
    )

/**
 * Same as parse_MergeRequestFilesWithAnchors, except the payload is a batch of ChangeInReview
 * items.
 */
internal suspend fun parse_ChangeInReviewBatchWithAnchors(json: JsonElement, context: CallContext): ChangeInReviewBatchWithAnchors =
    ChangeInReviewBatchWithAnchors(
            payload = parse_Batch_ChangeInReview(json.asObject()["payload"]!!, context),
            discussions = parse_List_PropagatedCodeDiscussion(json.asObject()["discussions"]!!, context),
            codeIssues = json.asObject()["codeIssues"]?.asArray()?.mapCatchWarning(log) { parse_PropagatedCodeIssue(it, context) },
        )

/**
 * name is optional. count is a required DiscussionCounter object whose missing counters each read
 * as 0.
 */
internal suspend fun parse_List_FileWithCount(json: JsonElement, context: CallContext): List<FileWithCount> =
    json.asArray().mapCatchWarning(log) {
        FileWithCount(
            name = it.asObject()["name"]?.asValue()?.stringValue(),
            count = parse_DiscussionCounter(it.asObject()["count"]!!, context),
        )
    }

/**
 * Each message needs both its type and its text; see parse_SafeMergeMessage.
 */
internal suspend fun parse_List_SafeMergeMessage(json: JsonElement, context: CallContext): List<SafeMergeMessage> =
    json.asArray().mapCatchWarning(log) { parse_SafeMergeMessage(it, context) }

/**
 * state is optional, while mergeCommitId, checks and mergeOptions are required. startedAt is
 * turned into a date with aDateTime from a long, whereas duration stays a raw long. attempts stays
 * null when absent.
 */
internal suspend fun parse_SafeMerge(json: JsonElement, context: CallContext): SafeMerge {
    val obj = json.asObject()
    return SafeMerge(
        state = obj["state"]?.let { SafeMergeState.valueOf(it.asValue().stringValue()) },
        mergeCommitId = obj["mergeCommitId"]!!.asValue().stringValue(),
        checks = obj["checks"]!!.asArray().mapCatchWarning(log) {
            // Each check picks its subtype by className. "Job" needs executionId, "External" needs
            // taskId, and a missing or other className raises IllegalStateException inside this
            // mapping lambda.
            when (val className = it.asObject()["className"]?.asValue()?.stringValue() ?: error("Class name is not found")) {
                "Job" -> SafeMergeCheck.Job(executionId = it.asObject()["executionId"]!!.asValue().stringValue())
                "External" -> SafeMergeCheck.External(taskId = it.asObject()["taskId"]!!.asValue().stringValue())
                else -> error("Class name $className is not recognized")
            }
        },
        mergeOptions = parse_MergeSelectOptions(obj["mergeOptions"]!!, context),
        startedBy = obj["startedBy"]?.let { parse_Ref_TD_MemberProfile(it, context) },
        startedAt = obj["startedAt"]?.let { aDateTime(it.asValue().longValue()) },
        stoppedBy = obj["stoppedBy"]?.let { parse_Ref_TD_MemberProfile(it, context) },
        duration = obj["duration"]?.asValue()?.longValue(),
        attempts = obj["attempts"]?.asValue()?.intValue(),
        size = obj["size"]?.let {
            // size is optional as a whole, but once present all four of its fields are required.
            SafeMergeSize(
                files = it.asObject()["files"]!!.asValue().intValue(),
                additions = it.asObject()["additions"]!!.asValue().intValue(),
                deletions = it.asObject()["deletions"]!!.asValue().intValue(),
                tooManyFiles = it.asObject()["tooManyFiles"]!!.asValue().boolValue(),
            )
        },
    )
}

/**
 * The pair arrives as an object: "first" holds the review ref, which may be either review subtype,
 * and "second" holds the SafeMerge.
 */
internal suspend fun parse_Pair_Ref_CodeReviewRecord_SafeMerge(json: JsonElement, context: CallContext): Pair<Ref<CodeReviewRecord>, SafeMerge> =
    Pair(
        first = parse_Ref_CodeReviewRecord(json.asObject()["first"]!!, context),
        second = parse_SafeMerge(json.asObject()["second"]!!, context),
    )

/**
 * Each element must be a first/second object as read by parse_Pair_Ref_CodeReviewRecord_SafeMerge.
 */
internal suspend fun parse_List_Pair_Ref_CodeReviewRecord_SafeMerge(json: JsonElement, context: CallContext): List<Pair<Ref<CodeReviewRecord>, SafeMerge>> =
    json.asArray().mapCatchWarning(log) { parse_Pair_Ref_CodeReviewRecord_SafeMerge(it, context) }

/**
 * Every field except commitMessage is required. The four enum fields are read by constant name.
 * The keys match what jsonify_MergeSelectOptions writes, which writes the enums with .name and
 * leaves out only a null commitMessage.
 */
internal suspend fun parse_MergeSelectOptions(json: JsonElement, context: CallContext): MergeSelectOptions {
    val obj = json.asObject()
    return MergeSelectOptions(
        operation = MergeSelectOptions.Operation.valueOf(obj["operation"]!!.asValue().stringValue()),
        mergeMode = GitMergeMode.valueOf(obj["mergeMode"]!!.asValue().stringValue()),
        rebaseMode = GitRebaseMode.valueOf(obj["rebaseMode"]!!.asValue().stringValue()),
        squashMode = GitSquashMode.valueOf(obj["squashMode"]!!.asValue().stringValue()),
        commitMessage = obj["commitMessage"]?.asValue()?.stringValue(),
        deleteSourceBranch = obj["deleteSourceBranch"]!!.asValue().boolValue(),
        targetStatusesForLinkedIssues = parse_List_TargetStatusForLinkedIssue(obj["targetStatusesForLinkedIssues"]!!, context),
    )
}

/**
 * review, message and arenaId are required and channel is an optional ref. resolved and
 * rootMessageDeleted stay null when absent, while archived defaults to false.
 */
internal suspend fun parse_CodeReviewUnboundDiscussionRecord(json: JsonElement, context: CallContext): CodeReviewUnboundDiscussionRecord {
    val obj = json.asObject()
    return CodeReviewUnboundDiscussionRecord(
        id = obj["id"]!!.asValue().stringValue(),
        review = parse_Ref_CodeReviewRecord(obj["review"]!!, context),
        message = parse_Ref_ChannelItemRecord(obj["message"]!!, context),
        channel = obj["channel"]?.let { parse_Ref_M2ChannelRecord(it, context) },
        resolved = obj["resolved"]?.asValue()?.boolValue(),
        rootMessageDeleted = obj["rootMessageDeleted"]?.asValue()?.boolValue(),
        arenaId = obj["arenaId"]!!.asValue().stringValue(),
        archived = obj["archived"]?.asValue()?.boolValue() ?: false,
    )
}

/**
 * Passes parse_CodeReviewUnboundDiscussionRecord to context.registry.deserializeRef as the parser
 * for the record behind the ref.
 */
internal suspend fun parse_Ref_CodeReviewUnboundDiscussionRecord(json: JsonElement, context: CallContext): Ref<CodeReviewUnboundDiscussionRecord> =
    context.registry.deserializeRef(json, context, ::parse_CodeReviewUnboundDiscussionRecord)

/**
 * Batch of refs, each built as in parse_Ref_CodeReviewUnboundDiscussionRecord.
 */
internal suspend fun parse_Batch_Ref_CodeReviewUnboundDiscussionRecord(json: JsonElement, context: CallContext): Batch<Ref<CodeReviewUnboundDiscussionRecord>> =
    Batch(
        next = json.asObject()["next"]!!.asValue().stringValue(),
        totalCount = json.asObject()["totalCount"]?.asValue()?.intValue(),
        data = json.asObject()["data"]!!.asArray().mapCatchWarning(log) { parse_Ref_CodeReviewUnboundDiscussionRecord(it, context) },
    )

/**
 * commit, path, blob and type are required. properties is optional, but once present its
 * attributes array is required, while lfs and executable stay nullable.
 */
internal suspend fun parse_GitFile(json: JsonElement, context: CallContext): GitFile {
    val obj = json.asObject()
    return GitFile(
        commit = obj["commit"]!!.asValue().stringValue(),
        path = obj["path"]!!.asValue().stringValue(),
        blob = obj["blob"]!!.asValue().stringValue(),
        type = parse_GitEntryType(obj["type"]!!, context),
        properties = obj["properties"]?.let {
            GitFileProperties(
                lfs = it.asObject()["lfs"]?.asValue()?.boolValue(),
                executable = it.asObject()["executable"]?.asValue()?.boolValue(),
                attributes = it.asObject()["attributes"]!!.asArray().mapCatchWarning(log) {
                    // Here `it` is the attribute element, shadowing the properties object of the
                    // enclosing lambda. value may be absent, and state must be an AttributeState
                    // constant name.
                    GitFileAttribute(
                        name = it.asObject()["name"]!!.asValue().stringValue(),
                        value = it.asObject()["value"]?.asValue()?.stringValue(),
                        state = GitFileAttribute.AttributeState.valueOf(it.asObject()["state"]!!.asValue().stringValue()),
                    )
                },
            )
        },
    )
}

/**
 * old and new are each optional GitFile objects, and revision is required. constituentCommits is
 * an optional array of plain strings that stays null when missing instead of becoming an empty
 * list.
 */
internal suspend fun parse_GitCommitChange(json: JsonElement, context: CallContext): GitCommitChange {
    val obj = json.asObject()
    return GitCommitChange(
        changeType = parse_GitCommitChangeType(obj["changeType"]!!, context),
        old = obj["old"]?.let { parse_GitFile(it, context) },
        new = obj["new"]?.let { parse_GitFile(it, context) },
        revision = obj["revision"]!!.asValue().stringValue(),
        diffSize = obj["diffSize"]?.let { parse_GitDiffSize(it, context) },
        path = obj["path"]?.asValue()?.stringValue(),
        detached = obj["detached"]?.asValue()?.boolValue(),
        constituentCommits = obj["constituentCommits"]?.asArray()?.mapCatchWarning(log) { it.asValue().stringValue() },
    )
}
