/*
 * Client proxy for the workspace service. The factory pairs an ApiService with the shared
 * decorator object, and each method builds a JSON payload from its arguments, runs the call inside
 * decorateApiCall and hands the reply to a parser class. Private helpers keep payloads alike
 * across methods: putFilters, putProjectIdentifier and putProjectKey write shared keys,
 * workspaceIdPayload builds one-key objects, and call sends commands whose reply is not read.
 * Lookups that may find nothing use makeCall with a nullable parser, and the rest use
 * makeCallNotNull. The running workspaces subscription opens its channel first, then sends the
 * call that returns the initial records.
 */
package circlet.rd.api.impl

import circlet.client.api.ProjectIdentifier
import circlet.client.api.ProjectKey
import circlet.platform.api.FluxId
import circlet.platform.api.InitializedChannel
import circlet.platform.api.PacketMeta
import circlet.platform.api.Ref
import circlet.platform.client.ApiDecorator
import circlet.platform.client.ApiDecoratorCollection
import circlet.platform.client.ApiService
import circlet.platform.client.channel
import circlet.platform.client.handleTermination
import circlet.rd.api.OpenInIDELinks
import circlet.rd.api.RdCreateWorkspaceRequest
import circlet.rd.api.RdWorkspaceOwnerFilter
import circlet.rd.api.RdWorkspacePreview
import circlet.rd.api.RdWorkspaceService
import circlet.rd.api.RdWorkspaceState
import circlet.rd.api.RdWorkspaceStateFilter
import circlet.rd.api.Rd_Workspace
import circlet.rd.api.RunningWorkspacesInRepositoryInitialRecord
import circlet.rd.api.RunningWorkspacesInRepositoryUpdate
import circlet.rd.api.ide.versions.PreferredIdeVersion
import libraries.coroutines.extra.LifetimeSource
import runtime.batch.Batch
import runtime.batch.BatchInfo
import runtime.json.JsonBuilderContext
import runtime.json.JsonObject
import runtime.json.JsonObjectWrapper
import runtime.json.jsonObjectNode

object RdWorkspaceServiceApiDecorators : ApiDecoratorCollection()

/**
 * Builds a new proxy on each call; the decorator object is shared.
 */
fun ApiService.rdWorkspaceService(): RdWorkspaceService = RdWorkspaceServiceProxy(this, RdWorkspaceServiceApiDecorators)

/**
 * Sends each method under the "RdWorkspaceService" name with its arguments as a JSON object keyed by parameter
 * name; an argument left null is left out.
 */
internal class RdWorkspaceServiceProxy(
    val __service: ApiService,
    val __decorator: ApiDecorator
) : RdWorkspaceService {

    /**
     * Writes the three optional filters shared by the listing calls. Each one is left out when
     * null, so the payload has no key for it rather than a JSON null. For example, ideTypeId "x"
     * with the other two null writes only the ideTypeId key.
     */
    private fun JsonBuilderContext.putFilters(
        ideTypeId: String?,
        batchInfo: BatchInfo?,
        ownerFilter: RdWorkspaceOwnerFilter?
    ) {
        ideTypeId?.let { put("ideTypeId", it) }
        // The two filters are written differently: batchInfo inside a value block, ownerFilter
        // straight in the putValue block.
        batchInfo?.let { "batchInfo".putValue { value { it.jsonify_BatchInfo(this, __service.registry) } } }
        ownerFilter?.let { "ownerFilter".putValue { it.jsonify_RdWorkspaceOwnerFilter(this, __service.registry) } }
    }

    /**
     * Both project helpers serialize through the registry of this proxy's __service.
     */
    private fun JsonBuilderContext.putProjectIdentifier(projectIdentifier: ProjectIdentifier) {
        "projectIdentifier".putValue { value { projectIdentifier.jsonify_ProjectIdentifier(this, __service.registry) } }
    }

    private fun JsonBuilderContext.putProjectKey(projectKey: ProjectKey) {
        "projectKey".putValue { value { projectKey.jsonify_ProjectKey(this, __service.registry) } }
    }

    /**
     * Runs a command method: makeCall is given no parser, and whatever it returns is dropped, so
     * the caller gets Unit.
     */
    private suspend fun call(method: String, payload: JsonObject) {
        __decorator.decorateApiCall { __service.makeCall("RdWorkspaceService", method, payload, true) }
    }

    /**
     * Builds a payload with one string key. The key varies by method, for example "workspaceTid"
     * for deleteWorkspace and "id" for getById, so each caller passes its own key name.
     */
    private fun workspaceIdPayload(key: String, workspaceId: String): JsonObject =
        JsonObjectWrapper(jsonObjectNode { put(key, workspaceId) })

    /**
     * Older form of the project listing that filters by a single RdWorkspaceStateFilter;
     * getProjectWorkspaces below takes a states collection and a repository name instead.
     */
    @Deprecated("Use the alternative that accepts states")
    override suspend fun getWorkspacesInProject(
        projectIdentifier: ProjectIdentifier,
        stateFilter: RdWorkspaceStateFilter?,
        ideTypeId: String?,
        batchInfo: BatchInfo?,
        ownerFilter: RdWorkspaceOwnerFilter?,
    ): Batch<Ref<Rd_Workspace>> {
        return __decorator.decorateApiCall {
            val _payload: JsonObject = JsonObjectWrapper(jsonObjectNode {
                putProjectIdentifier(projectIdentifier)
                // stateFilter is written before the shared filters and left out when null.
                stateFilter?.let { "stateFilter".putValue { it.jsonify_RdWorkspaceStateFilter(this, __service.registry) } }
                putFilters(ideTypeId, batchInfo, ownerFilter)
            })
            __service.makeCallNotNull("RdWorkspaceService", "getWorkspacesInProject", _payload, true,
                parser = RdWorkspaceServiceProxyWorkspacesBatchResultClosure1x1())
        }
    }

    /**
     * Lists a project's workspaces as a batch of refs. Each optional argument becomes a key only
     * when it is non-null.
     */
    override suspend fun getProjectWorkspaces(
        projectIdentifier: ProjectIdentifier,
        states: Collection<RdWorkspaceState>?,
        ideTypeId: String?,
        batchInfo: BatchInfo?,
        ownerFilter: RdWorkspaceOwnerFilter?,
        repositoryName: String?
    ): Batch<Ref<Rd_Workspace>> {
        return __decorator.decorateApiCall {
            val _payload: JsonObject = JsonObjectWrapper(jsonObjectNode {
                putProjectIdentifier(projectIdentifier)
                // A null states collection leaves the key out (no filter); an empty one sends an empty array.
                states?.let { states ->
                    "states".putArray { states.forEach { pushValue { it.jsonify_RdWorkspaceState(this, __service.registry) } } }
                }
                putFilters(ideTypeId, batchInfo, ownerFilter)
                // repositoryName is written after the shared filters, and only when it is set.
                repositoryName?.let { put("repositoryName", it) }
            })
            __service.makeCallNotNull("RdWorkspaceService", "getProjectWorkspaces", _payload, true,
                parser = RdWorkspaceServiceProxyWorkspacesBatchResultClosure1x1())
        }
    }

    /**
     * Looks up a workspace by its number within the project. The reply is read with the nullable
     * ref parser through makeCall, so a missing workspace comes back as null.
     */
    override suspend fun getByNumberInProject(projectKey: ProjectKey, workspaceNumber: Int): Ref<Rd_Workspace>? {
        return __decorator.decorateApiCall {
            val _payload: JsonObject = JsonObjectWrapper(jsonObjectNode {
                putProjectKey(projectKey)
                put("workspaceNumber", workspaceNumber)
            })
            __service.makeCall("RdWorkspaceService", "getByNumberInProject", _payload, true,
                parser = RdWorkspaceServiceProxyWorkspaceRefResultClosure1x1())
        }
    }

    /**
     * Deprecated variant that adds an optional repositoryId; a null id leaves that key out.
     */
    @Deprecated("Use the alternative that accepts states")
    override suspend fun getWorkspacesByRepositoryId(
        projectIdentifier: ProjectIdentifier,
        repositoryId: String?,
        stateFilter: RdWorkspaceStateFilter?,
        ideTypeId: String?,
        batchInfo: BatchInfo?,
        ownerFilter: RdWorkspaceOwnerFilter?,
    ): Batch<Ref<Rd_Workspace>> {
        return __decorator.decorateApiCall {
            val _payload: JsonObject = JsonObjectWrapper(jsonObjectNode {
                putProjectIdentifier(projectIdentifier)
                repositoryId?.let { put("repositoryId", it) }
                stateFilter?.let { "stateFilter".putValue { it.jsonify_RdWorkspaceStateFilter(this, __service.registry) } }
                putFilters(ideTypeId, batchInfo, ownerFilter)
            })
            __service.makeCallNotNull("RdWorkspaceService", "getWorkspacesByRepositoryId", _payload, true,
                parser = RdWorkspaceServiceProxyWorkspacesBatchResultClosure1x1())
        }
    }

    /**
     * Sends the request under "createWorkspace" and reuses the dev environment proxy's create
     * parser, since both replies are a single workspace ref.
     */
    override suspend fun createWorkspace(projectKey: ProjectKey, createWorkspace: RdCreateWorkspaceRequest): Ref<Rd_Workspace> {
        return __decorator.decorateApiCall {
            val _payload: JsonObject = JsonObjectWrapper(jsonObjectNode {
                putProjectKey(projectKey)
                "createWorkspace".putValue { value { createWorkspace.jsonify_RdCreateWorkspaceRequest(this, __service.registry) } }
            })
            __service.makeCallNotNull("RdWorkspaceService", "createWorkspace", _payload, true,
                parser = RdDevEnvServiceProxyCreateResultClosure1x1())
        }
    }

    /**
     * The command methods all send one id through call and workspaceIdPayload and read no reply.
     * deleteWorkspace differs only in sending its id under "workspaceTid".
     */
    override suspend fun restartWorkspace(workspaceId: String) =
        call("restartWorkspace", workspaceIdPayload("workspaceId", workspaceId))

    override suspend fun deleteWorkspace(workspaceTid: String) =
        call("deleteWorkspace", workspaceIdPayload("workspaceTid", workspaceTid))

    override suspend fun hibernateWorkspace(workspaceId: String) =
        call("hibernateWorkspace", workspaceIdPayload("workspaceId", workspaceId))

    override suspend fun activateWorkspace(workspaceId: String) =
        call("activateWorkspace", workspaceIdPayload("workspaceId", workspaceId))

    override suspend fun postponeDeletion(workspaceId: String) =
        call("postponeDeletion", workspaceIdPayload("workspaceId", workspaceId))

    /**
     * getById and getByExternalId use the nullable ref parser, so a null reply comes back as null.
     */
    override suspend fun getById(id: String): Ref<Rd_Workspace>? {
        return __decorator.decorateApiCall {
            __service.makeCall("RdWorkspaceService", "getById", workspaceIdPayload("id", id), true,
                parser = RdWorkspaceServiceProxyWorkspaceRefResultClosure1x1())
        }
    }

    override suspend fun getByExternalId(externalId: String): Ref<Rd_Workspace>? {
        return __decorator.decorateApiCall {
            __service.makeCall("RdWorkspaceService", "getByExternalId", workspaceIdPayload("externalId", externalId), true,
                parser = RdWorkspaceServiceProxyWorkspaceRefResultClosure1x1())
        }
    }

    /**
     * Sends the id and the IDE version, the version serialized with the registry, as a command
     * whose reply is not read.
     */
    override suspend fun updateIdeVersion(workspaceId: String, ideVersion: PreferredIdeVersion) =
        call("updateIdeVersion", JsonObjectWrapper(jsonObjectNode {
            put("workspaceId", workspaceId)
            "ideVersion".putValue { value { ideVersion.jsonify_PreferredIdeVersion(this, __service.registry) } }
        }))

    /**
     * shared goes in as a JSON boolean.
     */
    override suspend fun share(workspaceId: String, shared: Boolean) =
        call("share", JsonObjectWrapper(jsonObjectNode {
            put("workspaceId", workspaceId)
            put("shared", shared)
        }))

    /**
     * Subscribes to the running workspaces of a repository for as long as lifetime lasts, and
     * returns the channel of updates together with the initial list.
     */
    override suspend fun getRunningWorkspacesInRepositoryChannel(
        lifetime: LifetimeSource,
        projectKey: ProjectKey,
        repositoryId: String
    ): InitializedChannel<RunningWorkspacesInRepositoryUpdate, List<RunningWorkspacesInRepositoryInitialRecord>> {
        return __decorator.decorateApiCall {
            val _payload: JsonObject = JsonObjectWrapper(jsonObjectNode {
                putProjectKey(projectKey)
                put("repositoryId", repositoryId)
            })
            // Each subscription gets its own flux id, and its channel is open before the subscribing call is sent.
            val _channelFluxId = FluxId<RunningWorkspacesInRepositoryUpdate>(
                "RdWorkspaceService::getRunningWorkspacesInRepositoryChannel/${__service.nextId()}")
            // The channel gets the same flux id, service and lifetime that handleTermination gets
            // below, so both refer to one subscription. Its closure holds this proxy, so each
            // packet is parsed against this proxy's __service.
            val _channel = channel(_channelFluxId, __service, lifetime,
                RdWorkspaceServiceProxyGetRunningWorkspacesInRepositoryChannelResultChannelClosure1x1(this))
            // Unlike the other calls, this one goes to "flux/RdWorkspaceService" with false as the
            // fourth argument. Its PacketMeta carries the flux id that links the server's pushes
            // to the channel above. The reply is the list of initial records.
            val _initial = __service.makeCallNotNull("flux/RdWorkspaceService", "getRunningWorkspacesInRepositoryChannel",
                _payload, false, PacketMeta(fluxId = _channelFluxId.fluxId),
                parser = RdWorkspaceServiceProxyGetRunningWorkspacesInRepositoryChannelResultInitialClosure1x1())
            // Runs only after the initial reply is parsed, so if the subscribing call throws, no
            // termination handling is set up.
            handleTermination(_channelFluxId, __service, lifetime)
            // Pairs the open channel with the initial records.
            InitializedChannel(_channel, _initial)
        }
    }

    /**
     * Sends the ids as a JSON array of strings and reads a list of strings back; an empty list
     * sends an empty array.
     */
    override suspend fun canOpenInIde(workspaceIds: List<String>): List<String> {
        return __decorator.decorateApiCall {
            val _payload: JsonObject = JsonObjectWrapper(jsonObjectNode {
                "workspaceIds".putArray { workspaceIds.forEach { push(it) } }
            })
            __service.makeCallNotNull("RdWorkspaceService", "canOpenInIde", _payload, true,
                parser = RdWorkspaceServiceProxyCanOpenInIdeResultClosure1x1())
        }
    }

    /**
     * Uses makeCall with a parser whose type allows null, so the links may come back as null.
     */
    override suspend fun openInIdeLinks(workspaceId: String): OpenInIDELinks? {
        return __decorator.decorateApiCall {
            __service.makeCall("RdWorkspaceService", "openInIdeLinks", workspaceIdPayload("workspaceId", workspaceId), true,
                parser = RdWorkspaceServiceProxyOpenInIdeLinksResultClosure1x1())
        }
    }

    /**
     * This call and getWorkspacePreview below both require a non-null reply.
     */
    override suspend fun canDownloadIdeLogs(workspaceId: String): Boolean {
        return __decorator.decorateApiCall {
            __service.makeCallNotNull("RdWorkspaceService", "canDownloadIdeLogs", workspaceIdPayload("workspaceId", workspaceId), true,
                parser = RdWorkspaceServiceProxyCanDownloadIdeLogsResultClosure1x1())
        }
    }

    override suspend fun getWorkspacePreview(workspaceId: String): RdWorkspacePreview {
        return __decorator.decorateApiCall {
            __service.makeCallNotNull("RdWorkspaceService", "getWorkspacePreview", workspaceIdPayload("workspaceId", workspaceId), true,
                parser = RdWorkspaceServiceProxyGetWorkspacePreviewResultClosure1x1())
        }
    }
}
