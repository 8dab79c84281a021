/*
 * Turns CodeViewInternalService calls into remote calls through an ApiService. Each method builds
 * a JSON payload, sends it under the service name with makeCallNotNull or makeCall, and hands the
 * response to its own parser closure, all inside the decorator's decorateApiCall. The
 * codeViewInternalService extension is the entry point and pairs the service with
 * CodeViewInternalServiceApiDecorators. Two private helpers carry the shared work: commitsPayload
 * builds the project, repository and id-array payload used by four methods, and live connects the
 * three subscription methods to a flux channel plus an initial-value call. Building a proxy
 * registers a version value for the service name before any call can be made.
 */
package circlet.code.api.impl

import circlet.client.api.BranchInfo
import circlet.client.api.PR_Project
import circlet.client.api.ProfileIdentifier
import circlet.client.api.ProjectKey
import circlet.code.api.CodeViewInternalService
import circlet.code.api.EncodingDefinition
import circlet.code.api.GitCommitBranchHeads
import circlet.code.api.GitCommitWithGraph
import circlet.code.api.GitCommitWithMessageUnfurls
import circlet.code.api.GitCommitWithProject
import circlet.code.api.GitCommitWithReviewNumber
import circlet.code.api.GitSha
import circlet.platform.api.AttachmentUnfurlDetails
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
import circlet.client.api.impl.jsonify_BatchInfo
import circlet.client.api.impl.jsonify_KotlinXDate
import circlet.client.api.impl.jsonify_ProfileIdentifier
import circlet.client.api.impl.jsonify_ProjectKey

private val log: KLogger = KLoggers.logger()

/**
 * Each call creates a new proxy, so the init registration runs again against this ApiService every
 * time.
 */
public fun ApiService.codeViewInternalService(): CodeViewInternalService =
    CodeViewInternalServiceProxy(this, CodeViewInternalServiceApiDecorators)

/**
 * Sends each method under the "CodeViewInternalService" service name with its parameters as a
 * JSON object; a null parameter is left out. The subscriptions open a flux channel first, then ask
 * for the initial value on "flux/CodeViewInternalService".
 */
internal class CodeViewInternalServiceProxy(val __service: ApiService, val __decorator: ApiDecorator) : CodeViewInternalService {

    init {
        // The version is registered under the same service-name string that every call below uses.
        __service.registerVersion("CodeViewInternalService", "9c2e4a6b8d0f1e3a5c7b9d1f3e5a7c9b0d2f4e68")
    }

    // The ids go out as a JSON array under "commits". An empty list still sends an empty array,
    // because commitsPayload always calls putArray.
    override suspend fun getCommits(project: ProjectKey, repository: String, commits: List<String>): List<GitCommitWithMessageUnfurls> {
        return __decorator.decorateApiCall {
            __service.makeCallNotNull("CodeViewInternalService", "getCommits", commitsPayload(project, repository, "commits", commits), true,
                parser = CodeViewInternalServiceProxyGetCommitsResultClosure1x1())
        }
    }

    // Only query can be omitted here. batchInfo, project and repository are always written.
    override suspend fun listCommits(batchInfo: BatchInfo, project: ProjectKey, repository: String, query: String?): Batch<GitCommitWithGraph> {
        return __decorator.decorateApiCall {
            val _payload: JsonObject = JsonObjectWrapper(jsonObjectNode {
                "batchInfo".putValue { value { jsonify_BatchInfo(batchInfo, this, __service.registry) } }
                "project".putValue { value { jsonify_ProjectKey(project, this, __service.registry) } }
                put("repository", repository)
                query?.let { put("query", it) }
            })
            __service.makeCallNotNull("CodeViewInternalService", "listCommits", _payload, true,
                parser = CodeViewInternalServiceProxyListCommitsResultClosure1x1())
        }
    }

    // from and to are written by jsonify_KotlinXDate straight into their keys, without the value {
    // } wrapper that batchInfo and member get.
    override suspend fun listCommitActivity(batchInfo: BatchInfo, member: ProfileIdentifier, from: KotlinXDate, to: KotlinXDate): Batch<GitCommitWithProject> {
        return __decorator.decorateApiCall {
            val _payload: JsonObject = JsonObjectWrapper(jsonObjectNode {
                "batchInfo".putValue { value { jsonify_BatchInfo(batchInfo, this, __service.registry) } }
                "member".putValue { value { jsonify_ProfileIdentifier(member, this, __service.registry) } }
                "from".putValue { jsonify_KotlinXDate(from, this, __service.registry) }
                "to".putValue { jsonify_KotlinXDate(to, this, __service.registry) }
            })
            __service.makeCallNotNull("CodeViewInternalService", "listCommitActivity", _payload, true,
                parser = CodeViewInternalServiceProxyListCommitActivityResultClosure1x1())
        }
    }

    // Takes the same member and date range as listCommitActivity but no batchInfo, so the result
    // is a plain list of project refs rather than a Batch.
    override suspend fun commitActivityProjects(member: ProfileIdentifier, from: KotlinXDate, to: KotlinXDate): List<Ref<PR_Project>> {
        return __decorator.decorateApiCall {
            val _payload: JsonObject = JsonObjectWrapper(jsonObjectNode {
                "member".putValue { value { jsonify_ProfileIdentifier(member, this, __service.registry) } }
                "from".putValue { jsonify_KotlinXDate(from, this, __service.registry) }
                "to".putValue { jsonify_KotlinXDate(to, this, __service.registry) }
            })
            __service.makeCallNotNull("CodeViewInternalService", "commitActivityProjects", _payload, true,
                parser = CodeViewInternalServiceProxyCommitActivityProjectsResultClosure1x1())
        }
    }

    // None of the five parameters is optional, so the payload always has exactly these five keys.
    override suspend fun listCommitsBetweenBranches(
        batchInfo: BatchInfo,
        project: ProjectKey,
        repository: String,
        sourceBranch: String,
        targetBranch: String,
    ): Batch<GitCommitWithGraph> {
        return __decorator.decorateApiCall {
            val _payload: JsonObject = JsonObjectWrapper(jsonObjectNode {
                "batchInfo".putValue { value { jsonify_BatchInfo(batchInfo, this, __service.registry) } }
                "project".putValue { value { jsonify_ProjectKey(project, this, __service.registry) } }
                put("repository", repository)
                put("sourceBranch", sourceBranch)
                put("targetBranch", targetBranch)
            })
            __service.makeCallNotNull("CodeViewInternalService", "listCommitsBetweenBranches", _payload, true,
                parser = CodeViewInternalServiceProxyListCommitsBetweenBranchesResultClosure1x1())
        }
    }

    // The GitSha is flattened to its sha string under "commit", so the payload carries a plain
    // string and not an object.
    override suspend fun getCommitWithReviewId(project: ProjectKey, repository: String, commit: GitSha): GitCommitWithReviewNumber {
        return __decorator.decorateApiCall {
            val _payload: JsonObject = JsonObjectWrapper(jsonObjectNode {
                "project".putValue { value { jsonify_ProjectKey(project, this, __service.registry) } }
                put("repository", repository)
                put("commit", commit.sha)
            })
            __service.makeCallNotNull("CodeViewInternalService", "getCommitWithReviewId", _payload, true,
                parser = CodeViewInternalServiceProxyGetCommitWithReviewIdResultClosure1x1())
        }
    }

    // Shares commitsPayload with getCommits, so both send the same payload shape. Only the method
    // name and the parser for the list of pairs differ.
    override suspend fun findRebasedCommits(project: ProjectKey, repository: String, commits: List<String>): List<Pair<String, GitCommitWithMessageUnfurls>> {
        return __decorator.decorateApiCall {
            __service.makeCallNotNull("CodeViewInternalService", "findRebasedCommits", commitsPayload(project, repository, "commits", commits), true,
                parser = CodeViewInternalServiceProxyFindRebasedCommitsResultClosure1x1())
        }
    }

    // The commit ids are sent under "commitIds". The channel closure is given this proxy, while
    // the initial closure is built with no arguments.
    override suspend fun subscribeCommitBranchHeadsChanged(
        lifetime: LifetimeSource,
        project: ProjectKey,
        repository: String,
        commitIds: List<String>,
    ): InitializedChannel<GitCommitBranchHeads, List<GitCommitBranchHeads>?> {
        return __decorator.decorateApiCall {
            live("subscribeCommitBranchHeadsChanged", commitsPayload(project, repository, "commitIds", commitIds), lifetime,
                CodeViewInternalServiceProxySubscribeCommitBranchHeadsChangedResultChannelClosure1x1(this@CodeViewInternalServiceProxy),
                CodeViewInternalServiceProxySubscribeCommitBranchHeadsChangedResultInitialClosure1x1())
        }
    }

    // Follows the same flow as subscribeCommitBranchHeadsChanged, but the ids are sent under
    // "branchHeads" and both updates and the initial value are parsed as BranchInfo.
    override suspend fun subscribeBranchHeadRefsChanged(
        lifetime: LifetimeSource,
        project: ProjectKey,
        repository: String,
        branchHeads: List<String>,
    ): InitializedChannel<BranchInfo, List<BranchInfo>?> {
        return __decorator.decorateApiCall {
            live("subscribeBranchHeadRefsChanged", commitsPayload(project, repository, "branchHeads", branchHeads), lifetime,
                CodeViewInternalServiceProxySubscribeBranchHeadRefsChangedResultChannelClosure1x1(this@CodeViewInternalServiceProxy),
                CodeViewInternalServiceProxySubscribeBranchHeadRefsChangedResultInitialClosure1x1())
        }
    }

    // There are no parameters, yet an empty JSON object is still sent as the payload.
    override suspend fun supportedEncodings(): List<EncodingDefinition> {
        return __decorator.decorateApiCall {
            __service.makeCallNotNull("CodeViewInternalService", "supportedEncodings", JsonObjectWrapper(jsonObjectNode { }), true,
                parser = CodeViewInternalServiceProxySupportedEncodingsResultClosure1x1())
        }
    }

    // Uses makeCall rather than makeCallNotNull, which matches the nullable
    // AttachmentUnfurlDetails return type.
    override suspend fun getCodeSnippetUnfurl(link: String): AttachmentUnfurlDetails? {
        return __decorator.decorateApiCall {
            val _payload: JsonObject = JsonObjectWrapper(jsonObjectNode { put("link", link) })
            __service.makeCall("CodeViewInternalService", "getCodeSnippetUnfurl", _payload, true,
                parser = CodeViewInternalServiceProxyGetCodeSnippetUnfurlResultClosure1x1())
        }
    }

    // Sends the same payload as subscribeCommitBranchHeadsChanged, under its own method name and
    // with its own channel and initial parsers.
    @Deprecated("Use subscribeCommitBranchHeadsChanged instead, this one will be removed soon")
    override suspend fun subscribeBranchHeadsChanged(
        lifetime: LifetimeSource,
        project: ProjectKey,
        repository: String,
        commitIds: List<String>,
    ): InitializedChannel<GitCommitBranchHeads, List<GitCommitBranchHeads>?> {
        return __decorator.decorateApiCall {
            live("subscribeBranchHeadsChanged", commitsPayload(project, repository, "commitIds", commitIds), lifetime,
                CodeViewInternalServiceProxySubscribeBranchHeadsChangedResultChannelClosure1x1(this@CodeViewInternalServiceProxy),
                CodeViewInternalServiceProxySubscribeBranchHeadsChangedResultInitialClosure1x1())
        }
    }

    // key names the array ("commits", "commitIds" or "branchHeads"). The ids are pushed in list
    // order, duplicates included, so ["a","a"] is sent as two elements.
    private fun commitsPayload(project: ProjectKey, repository: String, key: String, ids: List<String>): JsonObject =
        JsonObjectWrapper(jsonObjectNode {
            "project".putValue { value { jsonify_ProjectKey(project, this, __service.registry) } }
            put("repository", repository)
            key.putArray { ids.forEach { push(it) } }
        })

    /**
     * The channel is opened before the initial call, so that no update is missed; termination is
     * bound to the lifetime once the initial value has come. A null initial value stays null.
     */
    private suspend fun <T, I> live(
        method: String,
        payload: JsonObject,
        lifetime: LifetimeSource,
        channelParser: suspend (Packet) -> ParseResult<T>,
        initialParser: suspend (JsonElement, circlet.platform.api.CallContext) -> I,
    ): InitializedChannel<T, I?> {
        // Joins the service name, the method name and the nextId() value. For example, if nextId()
        // returns 7, the id is CodeViewInternalService::subscribeBranchHeadRefsChanged/7.
        val __fluxId = FluxId<T>("CodeViewInternalService::$method/${__service.nextId()}")
        val __channel = channel(__fluxId, __service, lifetime, channelParser)
        // Only the flux id string is variable here. It links the initial call's packet to the
        // channel opened on the line before.
        val __meta = PacketMeta(null, __fluxId.fluxId, 1, null)
        // Goes to the "flux/"-prefixed service name with false as the fourth argument, unlike the
        // plain calls, and uses makeCall, whose nullable result matches the I? in the return type.
        val __initial = __service.makeCall("flux/CodeViewInternalService", method, payload, false, __meta, initialParser)
        handleTermination(__fluxId, __service, lifetime)
        return InitializedChannel(__channel, __initial)
    }
}
