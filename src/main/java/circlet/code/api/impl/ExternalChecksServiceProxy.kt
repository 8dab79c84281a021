/*
 * Turns ExternalChecksService calls into remote calls through an ApiService, each wrapped in the
 * decorator's decorateApiCall. Payloads are JSON objects. revisionPayload builds the project,
 * repository and revision object shared by the plain and channel variants of the commit check
 * lookup. getExternalChecksForCommitChannel opens a flux channel, fetches the initial check list
 * on "flux/ExternalChecksService" with the channel's id in the packet meta, and then ties
 * termination to the lifetime. Both the factory function and the property build a new proxy on
 * every access, and each construction registers a version value for the service name.
 */
package circlet.code.api.impl

import circlet.client.api.ProjectIdentifier
import circlet.code.api.ExecutionStatus
import circlet.code.api.ExternalCheckChangedEvent
import circlet.code.api.ExternalCheckDTO
import circlet.code.api.ExternalChecksService
import circlet.platform.api.FluxId
import circlet.platform.api.InitializedChannel
import circlet.platform.api.PacketMeta
import circlet.platform.client.ApiDecorator
import circlet.platform.client.ApiService
import circlet.platform.client.channel
import circlet.platform.client.handleTermination
import libraries.coroutines.extra.LifetimeSource
import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import runtime.json.JsonObject
import runtime.json.JsonObjectWrapper
import runtime.json.jsonObjectNode
import circlet.client.api.impl.jsonify_ProjectIdentifier

private val log: KLogger = KLoggers.logger()

public fun ApiService.externalChecksService(): ExternalChecksService = ExternalChecksServiceProxy(this,
    ExternalChecksServiceApiDecorators)

/** The same proxy, for the callers that read the service as a property. */
val ApiService.externalChecksService: ExternalChecksService get() = externalChecksService()

/**
 * Sends each method under the "ExternalChecksService" service name with its parameters as a JSON
 * object; a null parameter is left out.
 */
internal class ExternalChecksServiceProxy(val __service: ApiService, val __decorator: ApiDecorator) : ExternalChecksService {

    init {
        // This runs on every construction, and the externalChecksService property getter
        // constructs a new proxy on each read, so each read repeats the registration.
        __service.registerVersion("ExternalChecksService", "3e7b1d9a0c4f2e8b6a5d7c9e1f0a2b4c6d8e0f13")
    }

    // Uses the same revisionPayload as the channel variant, so both send identical parameters.
    override suspend fun getExternalChecksForCommit(project: ProjectIdentifier, repository: String, revision: String): List<ExternalCheckDTO> {
        return __decorator.decorateApiCall {
            __service.makeCallNotNull("ExternalChecksService", "getExternalChecksForCommit", revisionPayload(project, repository, revision), true,
                parser = ExternalChecksServiceProxyGetExternalChecksForCommitResultClosure1x1())
        }
    }

    override suspend fun getExternalChecksForCommitChannel(
        lifetime: LifetimeSource,
        project: ProjectIdentifier,
        repository: String,
        revision: String
    ): InitializedChannel<ExternalCheckChangedEvent, List<ExternalCheckDTO>> {
        return __decorator.decorateApiCall {
            // The channel is opened before the initial call so that no update is missed.
            val __fluxId = FluxId<ExternalCheckChangedEvent>("ExternalChecksService::getExternalChecksForCommitChannel/${__service.nextId()}")
            // The channel parser receives this proxy so it can build a CallContext from the
            // proxy's ApiService for each packet.
            val __channel = channel(__fluxId, __service, lifetime, ExternalChecksServiceProxyGetExternalChecksForCommitChannelResultChannelClosure1x1(this@ExternalChecksServiceProxy))
            val __meta = PacketMeta(null, __fluxId.fluxId, 1, null)
            // Unlike CodeViewInternalServiceProxy.live, this uses makeCallNotNull, which matches
            // the non-null List<ExternalCheckDTO> initial type.
            val __initial = __service.makeCallNotNull("flux/ExternalChecksService", "getExternalChecksForCommitChannel",
                revisionPayload(project, repository, revision), false, __meta, ExternalChecksServiceProxyGetExternalChecksForCommitChannelResultInitialClosure1x1())
            // Runs only after the suspending initial call has returned its list.
            handleTermination(__fluxId, __service, lifetime)
            InitializedChannel(__channel, __initial)
        }
    }

    override suspend fun addExternalCheck(
        project: ProjectIdentifier,
        repository: String,
        branch: String?,
        revision: String,
        changes: List<String>?,
        executionStatus: ExecutionStatus,
        url: String,
        externalServiceName: String,
        taskName: String,
        taskId: String,
        taskBuildId: String?,
        timestamp: Long?,
        description: String?
    ) {
        // Eight keys are always written. branch, changes, taskBuildId, timestamp and description
        // are each added only when non-null.
        __decorator.decorateApiCall {
            val _payload: JsonObject = JsonObjectWrapper(jsonObjectNode {
                "project".putValue { value { jsonify_ProjectIdentifier(project, this, __service.registry) } }
                put("repository", repository)
                branch?.let { put("branch", it) }
                put("revision", revision)
                // A non-null changes list becomes an array in list order. An empty list still
                // yields an empty array, while null drops the key.
                changes?.let { "changes".putArray { it.forEach { push(it) } } }
                // The status is sent by its enum constant name, so renaming an ExecutionStatus
                // constant changes the value sent.
                put("executionStatus", executionStatus.name)
                put("url", url)
                put("externalServiceName", externalServiceName)
                put("taskName", taskName)
                put("taskId", taskId)
                taskBuildId?.let { put("taskBuildId", it) }
                // timestamp is put as the Long it is given, with no unit conversion done here.
                timestamp?.let { put("timestamp", it) }
                description?.let { put("description", it) }
            })
            // No parser is passed and the method returns Unit, so nothing from the response
            // reaches the caller.
            __service.makeCall("ExternalChecksService", "addExternalCheck", _payload, true)
        }
    }

    override suspend fun checkService(project: ProjectIdentifier) {
        __decorator.decorateApiCall {
            val _payload: JsonObject = JsonObjectWrapper(jsonObjectNode {
                "project".putValue { value { jsonify_ProjectIdentifier(project, this, __service.registry) } }
            })
            // Sends only the project and, like addExternalCheck, passes no parser and returns
            // Unit.
            __service.makeCall("ExternalChecksService", "checkService", _payload, true)
        }
    }

    // All three keys are always written. revision is a plain string here, whereas
    // CodeViewInternalServiceProxy takes a GitSha for getCommitWithReviewId.
    private fun revisionPayload(project: ProjectIdentifier, repository: String, revision: String): JsonObject =
        JsonObjectWrapper(jsonObjectNode {
            "project".putValue { value { jsonify_ProjectIdentifier(project, this, __service.registry) } }
            put("repository", repository)
            put("revision", revision)
        })
}
