/*
 * Turns JSON trees from the code browsing API into objects for commits, branches, encodings and
 * review revisions. Each parser reads fields from json.asObject(). A field read with !! must be
 * present, or the call throws a NullPointerException. A field read with ?. falls back to null,
 * false or an empty list. Nested values go through the other parsers, both here and imported, so
 * parse_GitCommitWithGraph also serves the batch, project and review-revision parsers. Every list
 * is mapped with mapCatchWarning and this file's logger. The JvmName and JvmMultifileClass
 * annotations merge this file into the ParserFunctionsKt class with the other parser files of the
 * package.
 */
@file:JvmName("ParserFunctionsKt")
@file:JvmMultifileClass

package circlet.code.api.impl

import circlet.client.api.BranchInfo
import circlet.client.api.GitGraphLayoutLine
import circlet.code.api.EncodingDefinition
import circlet.code.api.GitCommitBranchHeads
import circlet.code.api.GitCommitWithGraph
import circlet.code.api.GitCommitWithMessageUnfurls
import circlet.code.api.GitCommitWithProject
import circlet.code.api.GitCommitWithReviewNumber
import circlet.code.api.RepositoryInReview
import circlet.code.api.RevisionsInReview
import circlet.platform.api.AttachmentUnfurlDetails
import circlet.platform.api.CallContext
import circlet.platform.api.serialization.mapCatchWarning
import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import runtime.batch.Batch
import runtime.json.JsonElement
import runtime.json.asArray
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.boolValue
import runtime.json.get
import runtime.json.intValue
import runtime.json.isObject
import runtime.json.stringValue
import circlet.client.api.impl.parse_BranchInfo
import circlet.client.api.impl.parse_GenericIssueId
import circlet.client.api.impl.parse_Ref_PR_Project
import circlet.client.api.impl.parse_Unfurl

// The commits, branches and encodings that code browsing shows.
private val log: KLogger = KLoggers.logger()

/**
 * Both fields are required, so an absent commitMessageUnfurls throws here instead of giving the
 * empty list that parse_GitCommitWithGraph gives.
 */
internal suspend fun parse_GitCommitWithMessageUnfurls(json: JsonElement, context: CallContext): GitCommitWithMessageUnfurls =
    GitCommitWithMessageUnfurls(
            commit = parse_GitCommitInfo(json.asObject()["commit"]!!, context),
            commitMessageUnfurls = json.asObject()["commitMessageUnfurls"]!!.asArray().mapCatchWarning(log) { parse_Unfurl(it, context) },
        )

internal suspend fun parse_List_GitCommitWithMessageUnfurls(json: JsonElement, context: CallContext): List<GitCommitWithMessageUnfurls> =
    json.asArray().mapCatchWarning(log) { parse_GitCommitWithMessageUnfurls(it, context) }

/**
 * Reads an array of pair objects, each with a string under first and a commit with unfurls under
 * second; both keys must be present in every element.
 */
internal suspend fun parse_List_Pair_String_GitCommitWithMessageUnfurls(json: JsonElement, context: CallContext): List<Pair<String, GitCommitWithMessageUnfurls>> =
    json.asArray().mapCatchWarning(log) {
        Pair(
            first = it.asObject()["first"]!!.asValue().stringValue(),
            second = parse_GitCommitWithMessageUnfurls(it.asObject()["second"]!!, context),
        )
    }

@Suppress("DEPRECATION")
internal suspend fun parse_GitCommitWithGraph(json: JsonElement, context: CallContext): GitCommitWithGraph {
    val obj = json.asObject()
    // Only repositoryName and commit are required. Absent unfurls, reviews, issueIds and
    // deployments become empty lists, and an absent unreachable becomes false. Absent linkedIssues
    // and layout stay null, so callers can tell those two missing apart from empty.
    return GitCommitWithGraph(
        repositoryName = obj["repositoryName"]!!.asValue().stringValue(),
        commit = parse_GitCommitInfo(obj["commit"]!!, context),
        commitMessageUnfurls = obj["commitMessageUnfurls"]?.asArray()?.mapCatchWarning(log) { parse_Unfurl(it, context) }.orEmpty(),
        reviews = obj["reviews"]?.asArray()?.mapCatchWarning(log) { parse_Ref_CodeReviewRecord(it, context) }.orEmpty(),
        issueIds = obj["issueIds"]?.asArray()?.mapCatchWarning(log) { it.asValue().stringValue() }.orEmpty(),
        linkedIssues = obj["linkedIssues"]?.asArray()?.mapCatchWarning(log) { parse_GenericIssueId(it, context) },
        deployments = obj["deployments"]?.asArray()?.mapCatchWarning(log) {
            // Each deployment is an object of two required strings, kept as a Pair in first,
            // second order.
            Pair(it.asObject()["first"]!!.asValue().stringValue(), it.asObject()["second"]!!.asValue().stringValue())
        }.orEmpty(),
        layout = obj["layout"]?.let {
            // Inside the edges lambda, it is each edge element and shadows the layout object. Once
            // layout is present, both position and edges must be present too.
            GitGraphLayoutLine(
                position = it.asObject()["position"]!!.asValue().intValue(),
                edges = it.asObject()["edges"]!!.asArray().mapCatchWarning(log) { it.asValue().intValue() },
            )
        },
        unreachable = obj["unreachable"]?.asValue()?.boolValue() ?: false,
    )
}

/**
 * next is required even on a page with no more data, while totalCount may be absent and then reads
 * null.
 */
internal suspend fun parse_Batch_GitCommitWithGraph(json: JsonElement, context: CallContext): Batch<GitCommitWithGraph> =
    Batch(
        next = json.asObject()["next"]!!.asValue().stringValue(),
        totalCount = json.asObject()["totalCount"]?.asValue()?.intValue(),
        data = json.asObject()["data"]!!.asArray().mapCatchWarning(log) { parse_GitCommitWithGraph(it, context) },
    )

internal suspend fun parse_Batch_GitCommitWithProject(json: JsonElement, context: CallContext): Batch<GitCommitWithProject> =
    Batch(
        next = json.asObject()["next"]!!.asValue().stringValue(),
        totalCount = json.asObject()["totalCount"]?.asValue()?.intValue(),
        data = json.asObject()["data"]!!.asArray().mapCatchWarning(log) {
            // Each element pairs a project ref with a full commit with graph, so both the project
            // and commit keys must be present.
            GitCommitWithProject(
                project = parse_Ref_PR_Project(it.asObject()["project"]!!, context),
                commit = parse_GitCommitWithGraph(it.asObject()["commit"]!!, context),
            )
        },
    )

@Suppress("DEPRECATION")
internal suspend fun parse_GitCommitWithReviewNumber(json: JsonElement, context: CallContext): GitCommitWithReviewNumber {
    val obj = json.asObject()
    // Reads the same fields as the commit-with-graph parser, except layout, deployments and
    // unreachable. Here too linkedIssues stays null when absent, while the other lists become
    // empty.
    return GitCommitWithReviewNumber(
        repositoryName = obj["repositoryName"]!!.asValue().stringValue(),
        commit = parse_GitCommitInfo(obj["commit"]!!, context),
        commitMessageUnfurls = obj["commitMessageUnfurls"]?.asArray()?.mapCatchWarning(log) { parse_Unfurl(it, context) }.orEmpty(),
        reviews = obj["reviews"]?.asArray()?.mapCatchWarning(log) { parse_Ref_CodeReviewRecord(it, context) }.orEmpty(),
        linkedIssues = obj["linkedIssues"]?.asArray()?.mapCatchWarning(log) { parse_GenericIssueId(it, context) },
        issueIds = obj["issueIds"]?.asArray()?.mapCatchWarning(log) { it.asValue().stringValue() }.orEmpty(),
    )
}

internal suspend fun parse_GitCommitBranchHeads(json: JsonElement, context: CallContext): GitCommitBranchHeads {
    val obj = json.asObject()
    // Every field is required here, including both branch lists: an empty branchHeads array gives
    // an empty list, but a missing one throws.
    return GitCommitBranchHeads(
        id = obj["id"]!!.asValue().stringValue(),
        branchHeads = obj["branchHeads"]!!.asArray().mapCatchWarning(log) { it.asValue().stringValue() },
        branchesWithMergeRequests = obj["branchesWithMergeRequests"]!!.asArray().mapCatchWarning(log) { it.asValue().stringValue() },
        isReachable = obj["isReachable"]!!.asValue().boolValue(),
        isReachableFromDefault = obj["isReachableFromDefault"]!!.asValue().boolValue(),
    )
}

internal suspend fun parse_List_GitCommitBranchHeads(json: JsonElement, context: CallContext): List<GitCommitBranchHeads> =
    json.asArray().mapCatchWarning(log) { parse_GitCommitBranchHeads(it, context) }


/**
 * Hands each element to the shared parse_BranchInfo imported from the client API parsers.
 */
internal suspend fun parse_List_BranchInfo(json: JsonElement, context: CallContext): List<BranchInfo> =
    json.asArray().mapCatchWarning(log) { parse_BranchInfo(it, context) }

internal suspend fun parse_List_EncodingDefinition(json: JsonElement, context: CallContext): List<EncodingDefinition> =
    json.asArray().mapCatchWarning(log) {
        // Both name and displayName are required strings for every encoding in the array.
        EncodingDefinition(
            name = it.asObject()["name"]!!.asValue().stringValue(),
            displayName = it.asObject()["displayName"]!!.asValue().stringValue(),
        )
    }

/** Unfurl details are read by their class name; a class this client does not know gives null. */
internal suspend fun parse_AttachmentUnfurlDetailsNullable(json: JsonElement, context: CallContext): AttachmentUnfurlDetails? =
    if (json.isObject()) context.registry.tryDeserialize(json.asObject(), context) else null

internal suspend fun parse_RevisionsInReview(json: JsonElement, context: CallContext): RevisionsInReview {
    val obj = json.asObject()
    // The repository object is looked up three times. Only its deleted flag may be absent, and
    // then it reads false. commits is required, while read stays null when absent.
    return RevisionsInReview(
        repository = RepositoryInReview(
            id = obj["repository"]!!.asObject()["id"]!!.asValue().stringValue(),
            name = obj["repository"]!!.asObject()["name"]!!.asValue().stringValue(),
            deleted = obj["repository"]!!.asObject()["deleted"]?.asValue()?.boolValue() ?: false,
        ),
        commits = obj["commits"]!!.asArray().mapCatchWarning(log) { parse_GitCommitWithGraph(it, context) },
        read = obj["read"]?.asArray()?.mapCatchWarning(log) { it.asValue().stringValue() },
    )
}

internal suspend fun parse_List_RevisionsInReview(json: JsonElement, context: CallContext): List<RevisionsInReview> =
    json.asArray().mapCatchWarning(log) { parse_RevisionsInReview(it, context) }
