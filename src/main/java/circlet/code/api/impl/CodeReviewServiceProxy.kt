/*
 * Turns each CodeReviewService call into a remote call on the ApiService. Each method builds a
 * JSON payload from its arguments inside the decorator's decorateApiCall and hands the reply to a
 * result closure that parses it. Requests that return a value go through makeCallNotNull, and
 * those that return nothing go through makeCall. Methods returning an InitializedChannel go
 * through the private live helper. That helper opens a flux channel, fetches the initial value,
 * and then ties termination to the caller's lifetime. Two private helpers build the payloads
 * shared by several methods: the project and review id pair, and the project, review id and
 * profile triple.
 */
package circlet.code.api.impl

import circlet.client.api.Attachment
import circlet.client.api.AutoSquashPlan
import circlet.client.api.GitMergeMode
import circlet.client.api.GitMergeResult
import circlet.client.api.GitRebaseMode
import circlet.client.api.GitRebaseResult
import circlet.client.api.GitSquashMode
import circlet.client.api.MergeSelectOptions
import circlet.client.api.ProfileIdentifier
import circlet.client.api.ProjectIdentifier
import circlet.client.api.ReviewIdentifier
import circlet.client.api.TD_MemberProfile
import circlet.client.api.TargetStatusForLinkedIssue
import circlet.client.api.chat.ChatContactRecord
import circlet.code.api.ApprovalRule
import circlet.code.api.CodeDiscussionAnchor
import circlet.code.api.CodeDiscussionRecord
import circlet.code.api.CodeDiscussionSuggestedEditRequest
import circlet.code.api.CodeReviewListItem
import circlet.code.api.CodeReviewParticipantRole
import circlet.code.api.CodeReviewService
import circlet.code.api.CodeReviewStateFilter
import circlet.code.api.DiffContext
import circlet.code.api.FileSetInReview
import circlet.code.api.MeCodeReviewParticipantRecord
import circlet.code.api.MergeRequestQualityGateSettings
import circlet.code.api.MergeRequestRecord
import circlet.code.api.PossibleReviewer
import circlet.code.api.ReviewChangeReadingState
import circlet.code.api.ReviewListQuickFilter
import circlet.code.api.ReviewListQuickFilterStats
import circlet.code.api.ReviewParticipantMatchingApprovalRules
import circlet.code.api.ChangeInReviewBatchWithAnchors
import circlet.code.api.DiscussionEvent
import circlet.code.api.ReviewCommitIn
import circlet.code.api.ReviewSorting
import circlet.code.api.RevisionsInReview
import circlet.code.api.ReviewType
import circlet.code.api.SafeMergeMessage
import circlet.code.api.SuggestedReviewers
import circlet.platform.api.FluxId
import circlet.platform.api.InitializedChannel
import circlet.platform.api.KotlinXDate
import circlet.platform.api.Packet
import circlet.platform.api.PacketMeta
import circlet.platform.api.Ref
import circlet.platform.client.ApiDecorator
import circlet.platform.client.ApiService
import circlet.platform.client.ParseResult
import circlet.platform.client.channel
import circlet.platform.client.handleTermination
import libraries.coroutines.extra.LifetimeSource
import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import runtime.batch.Batch
import runtime.batch.BatchInfo
import runtime.json.JsonElement
import runtime.json.JsonObject
import runtime.json.JsonObjectWrapper
import runtime.json.jsonObjectNode
import circlet.client.api.impl.jsonify_Attachment
import circlet.client.api.impl.jsonify_BatchInfo
import circlet.client.api.impl.jsonify_KotlinXDate
import circlet.client.api.impl.jsonify_ProfileIdentifier
import circlet.client.api.impl.jsonify_ProjectIdentifier
import circlet.client.api.impl.jsonify_TargetStatusForLinkedIssue

private val log: KLogger = KLoggers.logger()

/**
 * Wraps the receiver ApiService in a new proxy that uses CodeReviewServiceApiDecorators. Every
 * call builds a fresh proxy, so every call also runs the init block and its registerVersion call
 * again. Callers that want one registration should keep the returned service rather than calling
 * this repeatedly.
 */
fun ApiService.codeReviewService(): CodeReviewService =
    CodeReviewServiceProxy(this, CodeReviewServiceApiDecorators)

/**
 * Sends each method under the "CodeReviewService" service name with its parameters as a JSON
 * object; a null parameter is left out. Methods without a result use makeCall, the rest parse the
 * reply with their result closure. The live methods open a flux channel first, then ask for the
 * initial value on "flux/CodeReviewService".
 */
internal class CodeReviewServiceProxy(val __service: ApiService, val __decorator: ApiDecorator) : CodeReviewService {

    init {
        // Runs while the proxy is being constructed, so the version is registered under the
        // service name before any method on this instance can send a request. The version string
        // is passed through unchanged.
        __service.registerVersion("CodeReviewService", "5a1c0e3d2b8f4a7e9c6d1f0b3a2e5d4c7b8a9f01")
    }

    // Only anchor, text and pending are always written. endAnchor, attachments, diffContext,
    // reviewId and suggestedEdit become keys only when they are non-null. The reply must be
    // non-null and is parsed into a Ref to the discussion record.
    override suspend fun createDiscussion(
        anchor: CodeDiscussionAnchor,
        endAnchor: CodeDiscussionAnchor?,
        text: String,
        attachments: List<Attachment>?,
        diffContext: DiffContext?,
        pending: Boolean,
        reviewId: ReviewIdentifier?,
        suggestedEdit: CodeDiscussionSuggestedEditRequest?,
    ): Ref<CodeDiscussionRecord> {
        // The decorator wraps the whole step, including payload building, so a failure while
        // serializing an argument also passes through decorateApiCall. Whatever the block returns
        // becomes the method's result.
        return __decorator.decorateApiCall {
            val _payload: JsonObject = JsonObjectWrapper(jsonObjectNode {
                "anchor".putValue { value { jsonify_CodeDiscussionAnchor(anchor, this, __service.registry) } }
                // A null end anchor leaves the key out entirely rather than writing a JSON null.
                // Every optional argument in this class follows the same let pattern.
                endAnchor?.let { "endAnchor".putValue { value { jsonify_CodeDiscussionAnchor(it, this, __service.registry) } } }
                put("text", text)
                // Attachments become an array with one serialized element per attachment, in list
                // order. An empty list still writes an empty array, while null omits the key.
                attachments?.let { "attachments".putArray { it.forEach { push { jsonify_Attachment(it, this, __service.registry) } } } }
                diffContext?.let { "diffContext".putValue { value { jsonify_DiffContext(it, this, __service.registry) } } }
                // pending is a non-null Boolean, so it is written on every call, including when it
                // is false.
                put("pending", pending)
                reviewId?.let { "reviewId".putValue { value { jsonify_ReviewIdentifier(it, this, __service.registry) } } }
                suggestedEdit?.let { "suggestedEdit".putValue { value { jsonify_CodeDiscussionSuggestedEditRequest(it, this, __service.registry) } } }
            })
            // The fourth argument is true here and in every other makeCall or makeCallNotNull in
            // this class. The one exception is the flux call inside live, which passes false.
            __service.makeCallNotNull("CodeReviewService", "createDiscussion", _payload, true,
                parser = CodeReviewServiceProxyCreateDiscussionResultClosure1x1())
        }
    }

    // Only batchInfo is mandatory. Each filter is written only when set, so a call with every
    // filter null sends a payload holding just batchInfo.
    override suspend fun listReviewsV2(
        batchInfo: BatchInfo,
        project: ProjectIdentifier?,
        state: CodeReviewStateFilter?,
        text: String?,
        author: ProfileIdentifier?,
        from: KotlinXDate?,
        to: KotlinXDate?,
        sort: ReviewSorting?,
        reviewer: ProfileIdentifier?,
        type: ReviewType?,
        repository: String?,
        participant: ProfileIdentifier?,
        deployment: String?,
    ): Batch<CodeReviewListItem> {
        return __decorator.decorateApiCall {
            val _payload: JsonObject = JsonObjectWrapper(jsonObjectNode {
                "batchInfo".putValue { value { jsonify_BatchInfo(batchInfo, this, __service.registry) } }
                project?.let { "project".putValue { value { jsonify_ProjectIdentifier(it, this, __service.registry) } } }
                // Enum arguments go into the payload as their constant name, so renaming a
                // constant in CodeReviewStateFilter, ReviewSorting or ReviewType changes the
                // string that is sent.
                state?.let { put("state", it.name) }
                text?.let { put("text", it) }
                author?.let { "author".putValue { value { jsonify_ProfileIdentifier(it, this, __service.registry) } } }
                from?.let { "from".putValue { jsonify_KotlinXDate(it, this, __service.registry) } }
                to?.let { "to".putValue { jsonify_KotlinXDate(it, this, __service.registry) } }
                sort?.let { put("sort", it.name) }
                reviewer?.let { "reviewer".putValue { value { jsonify_ProfileIdentifier(it, this, __service.registry) } } }
                type?.let { put("type", it.name) }
                // repository and deployment are plain strings, written as they are when present.
                repository?.let { put("repository", it) }
                participant?.let { "participant".putValue { value { jsonify_ProfileIdentifier(it, this, __service.registry) } } }
                deployment?.let { put("deployment", it) }
            })
            __service.makeCallNotNull("CodeReviewService", "listReviewsV2", _payload, true,
                parser = CodeReviewServiceProxyListReviewsV2ResultClosure1x1())
        }
    }

    // The filters are sent as an array of enum names, in the order given; an empty list sends an
    // empty array. Both the initial value and each later update are lists of filter and count
    // pairs.
    override suspend fun getReviewCountsLive(
        lifetime: LifetimeSource,
        project: ProjectIdentifier?,
        filters: List<ReviewListQuickFilter>,
    ): InitializedChannel<List<Pair<ReviewListQuickFilter, Int>>, List<Pair<ReviewListQuickFilter, Int>>> {
        return __decorator.decorateApiCall {
            val _payload: JsonObject = JsonObjectWrapper(jsonObjectNode {
                // A null project leaves the key out, so the payload then holds only the filters
                // array.
                project?.let { "project".putValue { value { jsonify_ProjectIdentifier(it, this, __service.registry) } } }
                "filters".putArray { filters.forEach { push(it.name) } }
            })
            // Delegates to live. Only the channel closure receives this proxy; the initial-value
            // closure is built without arguments.
            live("getReviewCountsLive", _payload, lifetime,
                CodeReviewServiceProxyGetReviewCountsLiveResultChannelClosure1x1(this@CodeReviewServiceProxy),
                CodeReviewServiceProxyGetReviewCountsLiveResultInitialClosure1x1())
        }
    }

    // Sends the same payload shape as getReviewCountsLive under a different method name. The
    // results are parsed as lists of ReviewListQuickFilterStats instead of pairs.
    override suspend fun getReviewStatsLive(
        lifetime: LifetimeSource,
        project: ProjectIdentifier?,
        filters: List<ReviewListQuickFilter>,
    ): InitializedChannel<List<ReviewListQuickFilterStats>, List<ReviewListQuickFilterStats>> {
        return __decorator.decorateApiCall {
            val _payload: JsonObject = JsonObjectWrapper(jsonObjectNode {
                project?.let { "project".putValue { value { jsonify_ProjectIdentifier(it, this, __service.registry) } } }
                "filters".putArray { filters.forEach { push(it.name) } }
            })
            live("getReviewStatsLive", _payload, lifetime,
                CodeReviewServiceProxyGetReviewStatsLiveResultChannelClosure1x1(this@CodeReviewServiceProxy),
                CodeReviewServiceProxyGetReviewStatsLiveResultInitialClosure1x1())
        }
    }

    // A null role omits the key. batchInfo is always sent, after the role.
    override suspend fun listMyReviewParticipations(role: CodeReviewParticipantRole?, batchInfo: BatchInfo): Batch<Ref<MeCodeReviewParticipantRecord>> {
        return __decorator.decorateApiCall {
            val _payload: JsonObject = JsonObjectWrapper(jsonObjectNode {
                role?.let { put("role", it.name) }
                "batchInfo".putValue { value { jsonify_BatchInfo(batchInfo, this, __service.registry) } }
            })
            __service.makeCallNotNull("CodeReviewService", "listMyReviewParticipations", _payload, true,
                parser = CodeReviewServiceProxyListMyReviewParticipationsResultClosure1x1())
        }
    }

    // The payload is only the project and review id, built by projectAndReview.
    // getSuggestedReviewers, getUnreadReviewDiscussions, getFileSetInReview and getReviewCommits
    // use the same shape and differ only in method name and parser.
    override suspend fun getReviewCommitters(project: ProjectIdentifier, reviewId: ReviewIdentifier): List<Ref<TD_MemberProfile>> {
        return __decorator.decorateApiCall {
            __service.makeCallNotNull("CodeReviewService", "getReviewCommitters", projectAndReview(project, reviewId), true,
                parser = CodeReviewServiceProxyGetReviewCommittersResultClosure1x1())
        }
    }

    override suspend fun getSuggestedReviewers(project: ProjectIdentifier, reviewId: ReviewIdentifier): List<Ref<TD_MemberProfile>> {
        return __decorator.decorateApiCall {
            __service.makeCallNotNull("CodeReviewService", "getSuggestedReviewers", projectAndReview(project, reviewId), true,
                parser = CodeReviewServiceProxyGetSuggestedReviewersResultClosure1x1())
        }
    }

    override suspend fun getUnreadReviewDiscussions(project: ProjectIdentifier, reviewId: ReviewIdentifier): List<Ref<ChatContactRecord>> {
        return __decorator.decorateApiCall {
            __service.makeCallNotNull("CodeReviewService", "getUnreadReviewDiscussions", projectAndReview(project, reviewId), true,
                parser = CodeReviewServiceProxyGetUnreadReviewDiscussionsResultClosure1x1())
        }
    }

    // All four arguments are mandatory and go into the payload unchanged. The branch heads are
    // plain strings here, not identifiers.
    override suspend fun getSuggestedReviewersForMergeRequest(
        project: ProjectIdentifier,
        repository: String,
        sourceBranchHead: String,
        targetBranchHead: String,
    ): SuggestedReviewers {
        return __decorator.decorateApiCall {
            val _payload: JsonObject = JsonObjectWrapper(jsonObjectNode {
                "project".putValue { value { jsonify_ProjectIdentifier(project, this, __service.registry) } }
                put("repository", repository)
                put("sourceBranchHead", sourceBranchHead)
                put("targetBranchHead", targetBranchHead)
            })
            __service.makeCallNotNull("CodeReviewService", "getSuggestedReviewersForMergeRequest", _payload, true,
                parser = CodeReviewServiceProxyGetSuggestedReviewersForMergeRequestResultClosure1x1())
        }
    }

    // project, repository, targetBranchHead, batchInfo and term are always written. Only
    // sourceBranchHead may be left out, and when present it is written last.
    override suspend fun getPossibleReviewersForMergeRequestV2(
        project: ProjectIdentifier,
        repository: String,
        targetBranchHead: String,
        batchInfo: BatchInfo,
        term: String,
        sourceBranchHead: String?,
    ): Batch<PossibleReviewer> {
        return __decorator.decorateApiCall {
            val _payload: JsonObject = JsonObjectWrapper(jsonObjectNode {
                "project".putValue { value { jsonify_ProjectIdentifier(project, this, __service.registry) } }
                put("repository", repository)
                put("targetBranchHead", targetBranchHead)
                "batchInfo".putValue { value { jsonify_BatchInfo(batchInfo, this, __service.registry) } }
                put("term", term)
                sourceBranchHead?.let { put("sourceBranchHead", it) }
            })
            __service.makeCallNotNull("CodeReviewService", "getPossibleReviewersForMergeRequestV2", _payload, true,
                parser = CodeReviewServiceProxyGetPossibleReviewersForMergeRequestV2ResultClosure1x1())
        }
    }

    // The approval rule is serialized as a nested object, alongside the search term and batch.
    override suspend fun getQualityGateReviewers(
        project: ProjectIdentifier,
        rule: ApprovalRule,
        term: String,
        batchInfo: BatchInfo,
    ): Batch<Ref<TD_MemberProfile>> {
        return __decorator.decorateApiCall {
            val _payload: JsonObject = JsonObjectWrapper(jsonObjectNode {
                "project".putValue { value { jsonify_ProjectIdentifier(project, this, __service.registry) } }
                "rule".putValue { value { jsonify_ApprovalRule(rule, this, __service.registry) } }
                put("term", term)
                "batchInfo".putValue { value { jsonify_BatchInfo(batchInfo, this, __service.registry) } }
            })
            __service.makeCallNotNull("CodeReviewService", "getQualityGateReviewers", _payload, true,
                parser = CodeReviewServiceProxyGetQualityGateReviewersResultClosure1x1())
        }
    }

    // Both lists are serialized element by element, in order. An empty list still sends an empty
    // array, and duplicates are sent as they are.
    override suspend fun getMatchingApprovalRules(
        project: ProjectIdentifier,
        repository: String,
        rules: List<ApprovalRule>,
        users: List<ProfileIdentifier>,
    ): List<ReviewParticipantMatchingApprovalRules> {
        return __decorator.decorateApiCall {
            val _payload: JsonObject = JsonObjectWrapper(jsonObjectNode {
                "project".putValue { value { jsonify_ProjectIdentifier(project, this, __service.registry) } }
                put("repository", repository)
                "rules".putArray { rules.forEach { push { jsonify_ApprovalRule(it, this, __service.registry) } } }
                "users".putArray { users.forEach { push { jsonify_ProfileIdentifier(it, this, __service.registry) } } }
            })
            __service.makeCallNotNull("CodeReviewService", "getMatchingApprovalRules", _payload, true,
                parser = CodeReviewServiceProxyGetMatchingApprovalRulesResultClosure1x1())
        }
    }

    // Each branch head is optional on its own. With both null, the payload holds only project and
    // repository.
    override suspend fun getQualityGateV2(
        project: ProjectIdentifier,
        repository: String,
        sourceBranchHead: String?,
        targetBranchHead: String?,
    ): MergeRequestQualityGateSettings {
        return __decorator.decorateApiCall {
            val _payload: JsonObject = JsonObjectWrapper(jsonObjectNode {
                "project".putValue { value { jsonify_ProjectIdentifier(project, this, __service.registry) } }
                put("repository", repository)
                sourceBranchHead?.let { put("sourceBranchHead", it) }
                targetBranchHead?.let { put("targetBranchHead", it) }
            })
            __service.makeCallNotNull("CodeReviewService", "getQualityGateV2", _payload, true,
                parser = CodeReviewServiceProxyGetQualityGateV2ResultClosure1x1())
        }
    }

    override suspend fun getFileSetInReview(project: ProjectIdentifier, reviewId: ReviewIdentifier): FileSetInReview {
        return __decorator.decorateApiCall {
            __service.makeCallNotNull("CodeReviewService", "getFileSetInReview", projectAndReview(project, reviewId), true,
                parser = CodeReviewServiceProxyGetFileSetInReviewResultClosure1x1())
        }
    }

    // The merge request id goes through projectAndReview, so it is sent under the key reviewId,
    // not mergeRequestId.
    override suspend fun getAutoUpdateTargetIssueStatusIds(project: ProjectIdentifier, mergeRequestId: ReviewIdentifier): List<TargetStatusForLinkedIssue> {
        return __decorator.decorateApiCall {
            __service.makeCallNotNull("CodeReviewService", "getAutoUpdateTargetIssueStatusIds", projectAndReview(project, mergeRequestId), true,
                parser = CodeReviewServiceProxyGetAutoUpdateTargetIssueStatusIdsResultClosure1x1())
        }
    }

    // Writes the same project and reviewId keys as projectAndReview, but inline, because batchInfo
    // and term must be added to the same object.
    override suspend fun getPossibleReviewers(
        project: ProjectIdentifier,
        reviewId: ReviewIdentifier,
        batchInfo: BatchInfo,
        term: String,
    ): Batch<Ref<TD_MemberProfile>> {
        return __decorator.decorateApiCall {
            val _payload: JsonObject = JsonObjectWrapper(jsonObjectNode {
                "project".putValue { value { jsonify_ProjectIdentifier(project, this, __service.registry) } }
                "reviewId".putValue { value { jsonify_ReviewIdentifier(reviewId, this, __service.registry) } }
                "batchInfo".putValue { value { jsonify_BatchInfo(batchInfo, this, __service.registry) } }
                put("term", term)
            })
            __service.makeCallNotNull("CodeReviewService", "getPossibleReviewers", _payload, true,
                parser = CodeReviewServiceProxyGetPossibleReviewersResultClosure1x1())
        }
    }

    // Uses makeCall, so no reply is parsed. The payload comes from reviewAndProfile.
    override suspend fun addReviewer(project: ProjectIdentifier, reviewId: ReviewIdentifier, profileId: ProfileIdentifier) {
        // The decorated block's result is not returned, so the method completes with Unit once the
        // call finishes.
        __decorator.decorateApiCall {
            __service.makeCall("CodeReviewService", "addReviewer", reviewAndProfile(project, reviewId, profileId), true)
        }
    }

    // Sends exactly the same payload as addReviewer; only the method name tells the two apart.
    override suspend fun removeReviewer(project: ProjectIdentifier, reviewId: ReviewIdentifier, profileId: ProfileIdentifier) {
        __decorator.decorateApiCall {
            __service.makeCall("CodeReviewService", "removeReviewer", reviewAndProfile(project, reviewId, profileId), true)
        }
    }

    // The channel and its initial value have different types. The first reply is parsed as
    // ChangeInReviewBatchWithAnchors, and later pushes are parsed as DiscussionEvent.
    override suspend fun getReviewChanges(
        lifetime: LifetimeSource,
        batchInfo: BatchInfo,
        project: ProjectIdentifier,
        reviewId: ReviewIdentifier,
        revisions: List<ReviewCommitIn>,
        onlyChangesForMyReview: Boolean?,
    ): InitializedChannel<DiscussionEvent, ChangeInReviewBatchWithAnchors> {
        return __decorator.decorateApiCall {
            val _payload: JsonObject = JsonObjectWrapper(jsonObjectNode {
                "batchInfo".putValue { value { jsonify_BatchInfo(batchInfo, this, __service.registry) } }
                "project".putValue { value { jsonify_ProjectIdentifier(project, this, __service.registry) } }
                "reviewId".putValue { value { jsonify_ReviewIdentifier(reviewId, this, __service.registry) } }
                "revisions".putArray { revisions.forEach { push { jsonify_ReviewCommitIn(it, this, __service.registry) } } }
                // Because this is a nullable Boolean, false is written explicitly, while null
                // leaves the key out.
                onlyChangesForMyReview?.let { put("onlyChangesForMyReview", it) }
            })
            live("getReviewChanges", _payload, lifetime,
                CodeReviewServiceProxyGetReviewChangesResultChannelClosure1x1(this@CodeReviewServiceProxy),
                CodeReviewServiceProxyGetReviewChangesResultInitialClosure1x1())
        }
    }

    // Sends the project, the review id and the revisions to remove as an array in list order. No
    // result is parsed.
    override suspend fun removeRevisionsFromReview(project: ProjectIdentifier, reviewId: ReviewIdentifier, revisions: List<ReviewCommitIn>) {
        __decorator.decorateApiCall {
            val _payload: JsonObject = JsonObjectWrapper(jsonObjectNode {
                "project".putValue { value { jsonify_ProjectIdentifier(project, this, __service.registry) } }
                "reviewId".putValue { value { jsonify_ReviewIdentifier(reviewId, this, __service.registry) } }
                "revisions".putArray { revisions.forEach { push { jsonify_ReviewCommitIn(it, this, __service.registry) } } }
            })
            __service.makeCall("CodeReviewService", "removeRevisionsFromReview", _payload, true)
        }
    }

    override suspend fun getReviewCommits(project: ProjectIdentifier, reviewId: ReviewIdentifier): List<RevisionsInReview> {
        return __decorator.decorateApiCall {
            __service.makeCallNotNull("CodeReviewService", "getReviewCommits", projectAndReview(project, reviewId), true,
                parser = CodeReviewServiceProxyGetReviewCommitsResultClosure1x1())
        }
    }

    // Here reviewId is a plain String, put directly into the payload, not a ReviewIdentifier run
    // through jsonify_ReviewIdentifier.
    override suspend fun getReviewChangeReadingStates(reviewId: String): List<ReviewChangeReadingState> {
        return __decorator.decorateApiCall {
            val _payload: JsonObject = JsonObjectWrapper(jsonObjectNode { put("reviewId", reviewId) })
            __service.makeCallNotNull("CodeReviewService", "getReviewChangeReadingStates", _payload, true,
                parser = CodeReviewServiceProxyGetReviewChangeReadingStatesResultClosure1x1())
        }
    }

    // reviewId is again a plain string. blobId is the only optional field, and the three flags
    // deleted, isRead and markedManually are written on every call, whatever their values.
    override suspend fun updateReviewChangeReadingState(
        project: ProjectIdentifier,
        reviewId: String,
        repository: String,
        filePath: String,
        blobId: String?,
        deleted: Boolean,
        isRead: Boolean,
        markedManually: Boolean,
    ) {
        __decorator.decorateApiCall {
            val _payload: JsonObject = JsonObjectWrapper(jsonObjectNode {
                "project".putValue { value { jsonify_ProjectIdentifier(project, this, __service.registry) } }
                put("reviewId", reviewId)
                put("repository", repository)
                put("filePath", filePath)
                blobId?.let { put("blobId", it) }
                put("deleted", deleted)
                put("isRead", isRead)
                put("markedManually", markedManually)
            })
            __service.makeCall("CodeReviewService", "updateReviewChangeReadingState", _payload, true)
        }
    }

    // The merge request id is a plain string under mergeRequestId. The reply is parsed as a String
    // and must be non-null.
    override suspend fun suggestMergeRequestSquashMessage(mergeRequestId: String): String {
        return __decorator.decorateApiCall {
            val _payload: JsonObject = JsonObjectWrapper(jsonObjectNode { put("mergeRequestId", mergeRequestId) })
            __service.makeCallNotNull("CodeReviewService", "suggestMergeRequestSquashMessage", _payload, true,
                parser = CodeReviewServiceProxySuggestMergeRequestSquashMessageResultClosure1x1())
        }
    }

    // Unlike getAutoUpdateTargetIssueStatusIds, this method sends its ReviewIdentifier under the
    // key mergeRequestId rather than going through projectAndReview.
    override suspend fun autoSquashMergeRequestPreview(project: ProjectIdentifier, mergeRequestId: ReviewIdentifier): AutoSquashPlan {
        return __decorator.decorateApiCall {
            val _payload: JsonObject = JsonObjectWrapper(jsonObjectNode {
                "project".putValue { value { jsonify_ProjectIdentifier(project, this, __service.registry) } }
                "mergeRequestId".putValue { value { jsonify_ReviewIdentifier(mergeRequestId, this, __service.registry) } }
            })
            __service.makeCallNotNull("CodeReviewService", "autoSquashMergeRequestPreview", _payload, true,
                parser = CodeReviewServiceProxyAutoSquashMergeRequestPreviewResultClosure1x1())
        }
    }

    // The project goes under the key projectId, unlike the key project used elsewhere. mergeMode
    // and squashMode are sent by enum name. linkedIssuesActions is always written as an array,
    // even when empty, while squashCommitMessage is omitted when null.
    override suspend fun mergeMergeRequest(
        projectId: ProjectIdentifier,
        mergeRequestId: ReviewIdentifier,
        deleteSourceBranch: Boolean,
        mergeMode: GitMergeMode,
        squashMode: GitSquashMode,
        squashCommitMessage: String?,
        linkedIssuesActions: List<TargetStatusForLinkedIssue>,
    ): GitMergeResult {
        return __decorator.decorateApiCall {
            val _payload: JsonObject = JsonObjectWrapper(jsonObjectNode {
                "projectId".putValue { value { jsonify_ProjectIdentifier(projectId, this, __service.registry) } }
                "mergeRequestId".putValue { value { jsonify_ReviewIdentifier(mergeRequestId, this, __service.registry) } }
                put("deleteSourceBranch", deleteSourceBranch)
                put("mergeMode", mergeMode.name)
                put("squashMode", squashMode.name)
                squashCommitMessage?.let { put("squashCommitMessage", it) }
                "linkedIssuesActions".putArray { linkedIssuesActions.forEach { push { jsonify_TargetStatusForLinkedIssue(it, this, __service.registry) } } }
            })
            __service.makeCallNotNull("CodeReviewService", "mergeMergeRequest", _payload, true,
                parser = CodeReviewServiceProxyMergeMergeRequestResultClosure1x1())
        }
    }

    // Builds the same payload as mergeMergeRequest, except that rebaseMode replaces mergeMode. The
    // reply is parsed as GitRebaseResult.
    override suspend fun rebaseMergeRequest(
        projectId: ProjectIdentifier,
        mergeRequestId: ReviewIdentifier,
        deleteSourceBranch: Boolean,
        rebaseMode: GitRebaseMode,
        squashMode: GitSquashMode,
        squashCommitMessage: String?,
        linkedIssuesActions: List<TargetStatusForLinkedIssue>,
    ): GitRebaseResult {
        return __decorator.decorateApiCall {
            val _payload: JsonObject = JsonObjectWrapper(jsonObjectNode {
                "projectId".putValue { value { jsonify_ProjectIdentifier(projectId, this, __service.registry) } }
                "mergeRequestId".putValue { value { jsonify_ReviewIdentifier(mergeRequestId, this, __service.registry) } }
                put("deleteSourceBranch", deleteSourceBranch)
                put("rebaseMode", rebaseMode.name)
                put("squashMode", squashMode.name)
                squashCommitMessage?.let { put("squashCommitMessage", it) }
                "linkedIssuesActions".putArray { linkedIssuesActions.forEach { push { jsonify_TargetStatusForLinkedIssue(it, this, __service.registry) } } }
            })
            __service.makeCallNotNull("CodeReviewService", "rebaseMergeRequest", _payload, true,
                parser = CodeReviewServiceProxyRebaseMergeRequestResultClosure1x1())
        }
    }

    // A live call in which both the initial value and each later update are SafeMergeMessage.
    // selectOptions is serialized as a nested object.
    override suspend fun startSafeMergeRequest(
        lifetime: LifetimeSource,
        project: ProjectIdentifier,
        reviewId: ReviewIdentifier,
        selectOptions: MergeSelectOptions,
    ): InitializedChannel<SafeMergeMessage, SafeMergeMessage> {
        return __decorator.decorateApiCall {
            val _payload: JsonObject = JsonObjectWrapper(jsonObjectNode {
                "project".putValue { value { jsonify_ProjectIdentifier(project, this, __service.registry) } }
                "reviewId".putValue { value { jsonify_ReviewIdentifier(reviewId, this, __service.registry) } }
                "selectOptions".putValue { value { jsonify_MergeSelectOptions(selectOptions, this, __service.registry) } }
            })
            live("startSafeMergeRequest", _payload, lifetime,
                CodeReviewServiceProxyStartSafeMergeRequestResultChannelClosure1x1(this@CodeReviewServiceProxy),
                CodeReviewServiceProxyStartSafeMergeRequestResultInitialClosure1x1())
        }
    }

    // Also a live call, with the projectAndReview payload. Stopping therefore opens its own
    // channel under a new flux id, separate from the one started by startSafeMergeRequest.
    override suspend fun stopSafeMergeRequest(
        lifetime: LifetimeSource,
        project: ProjectIdentifier,
        reviewId: ReviewIdentifier,
    ): InitializedChannel<SafeMergeMessage, SafeMergeMessage> {
        return __decorator.decorateApiCall {
            live("stopSafeMergeRequest", projectAndReview(project, reviewId), lifetime,
                CodeReviewServiceProxyStopSafeMergeRequestResultChannelClosure1x1(this@CodeReviewServiceProxy),
                CodeReviewServiceProxyStopSafeMergeRequestResultInitialClosure1x1())
        }
    }

    // The initial value is a list of merge request refs, and each later update is a single ref.
    // The branches are sent as plain strings, in order.
    override suspend fun subscribeMergeRequestCreated(
        lifetime: LifetimeSource,
        project: ProjectIdentifier,
        repository: String,
        branches: List<String>,
    ): InitializedChannel<Ref<MergeRequestRecord>, List<Ref<MergeRequestRecord>>> {
        return __decorator.decorateApiCall {
            val _payload: JsonObject = JsonObjectWrapper(jsonObjectNode {
                "project".putValue { value { jsonify_ProjectIdentifier(project, this, __service.registry) } }
                put("repository", repository)
                "branches".putArray { branches.forEach { push(it) } }
            })
            live("subscribeMergeRequestCreated", _payload, lifetime,
                CodeReviewServiceProxySubscribeMergeRequestCreatedResultChannelClosure1x1(this@CodeReviewServiceProxy),
                CodeReviewServiceProxySubscribeMergeRequestCreatedResultInitialClosure1x1())
        }
    }

    // Builds a new JSON object on each call with the keys project, reviewId and profileId. It is
    // shared by addReviewer and removeReviewer.
    private fun reviewAndProfile(project: ProjectIdentifier, reviewId: ReviewIdentifier, profileId: ProfileIdentifier): JsonObject =
        JsonObjectWrapper(jsonObjectNode {
            "project".putValue { value { jsonify_ProjectIdentifier(project, this, __service.registry) } }
            "reviewId".putValue { value { jsonify_ReviewIdentifier(reviewId, this, __service.registry) } }
            "profileId".putValue { value { jsonify_ProfileIdentifier(profileId, this, __service.registry) } }
        })

    // Builds a new JSON object with the keys project and reviewId. Callers pass merge request ids
    // through it too, which still lands them under reviewId.
    private fun projectAndReview(project: ProjectIdentifier, reviewId: ReviewIdentifier): JsonObject =
        JsonObjectWrapper(jsonObjectNode {
            "project".putValue { value { jsonify_ProjectIdentifier(project, this, __service.registry) } }
            "reviewId".putValue { value { jsonify_ReviewIdentifier(reviewId, this, __service.registry) } }
        })

    /**
     * The channel is opened before the initial call, so that no update is missed; the server ties
     * its later pushes to it by the flux id in the packet meta. Termination is bound to the
     * lifetime once the initial value has come.
     */
    private suspend fun <T, I> live(
        method: String,
        payload: JsonObject,
        lifetime: LifetimeSource,
        channelParser: suspend (Packet) -> ParseResult<T>,
        initialParser: suspend (JsonElement, circlet.platform.api.CallContext) -> I,
    ): InitializedChannel<T, I> {
        // The id joins the service name, the method name and the service's next id. For example,
        // if nextId returned 3 for getReviewStatsLive, the id would be
        // CodeReviewService::getReviewStatsLive/3, which keeps repeated calls to the same method
        // apart.
        val __fluxId = FluxId<T>("CodeReviewService::$method/${__service.nextId()}")
        // The parser given here handles every pushed packet on the channel. The reply to the
        // initial call is parsed separately by initialParser.
        val __channel = channel(__fluxId, __service, lifetime, channelParser)
        // Only the flux id differs from one live method to another. The other meta arguments are
        // the same for every call.
        val __meta = PacketMeta(null, __fluxId.fluxId, 1, null)
        // This call goes to the service name prefixed with flux/, not the plain service name, and
        // passes false plus the meta. If it throws, handleTermination below is never reached for
        // this flux id.
        val __initial = __service.makeCallNotNull("flux/CodeReviewService", method, payload, false, __meta, initialParser)
        handleTermination(__fluxId, __service, lifetime)
        // Pairs the channel opened earlier with the parsed initial value. The caller reads later
        // updates from the channel.
        return InitializedChannel(__channel, __initial)
    }
}
