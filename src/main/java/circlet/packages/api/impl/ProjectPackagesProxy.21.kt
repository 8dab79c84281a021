package circlet.packages.api.impl

import circlet.client.api.ProjectIdentifier
import circlet.client.api.packages.PackageRepositoryIdentifier
import circlet.client.api.packages.PackageVersionData
import circlet.packages.api.ProjectPackages
import circlet.packages.api.events.PackagesRepositoryClientEvent
import circlet.platform.api.FluxId
import circlet.platform.api.PacketMeta
import circlet.platform.client.ApiDecorator
import circlet.platform.client.channel
import circlet.platform.client.handleTermination
import kotlinx.coroutines.channels.ReceiveChannel
import libraries.coroutines.extra.LifetimeSource
import runtime.batch.Batch
import runtime.batch.BatchInfo
import runtime.json.JsonObject
import runtime.json.JsonObjectWrapper
import runtime.json.jsonObjectNode

/**
 * Client proxy for ProjectPackages: each method serializes its arguments into a JSON payload and
 * sends it through the decorated service call.
 */
internal class ProjectPackagesProxy(private val __decorator: ApiDecorator) : ProjectPackages {
    override suspend fun searchPackages(project: ProjectIdentifier, type: String, query: String, connectionId: String?, batchInfo: BatchInfo): Batch<PackageVersionData> {
        val result = __decorator.decorateApiCall {
            val _payload: JsonObject = JsonObjectWrapper(jsonObjectNode {
                "project".putValue {
                    value {
                        if (project != null) jsonify_ProjectIdentifier(project, this, __service.registry)
                    }
                }
                put("type", type)
                put("query", query)
                // A null connectionId leaves the key out of the payload instead of writing a null.
                connectionId?.let { put("connectionId", it) }
                "batchInfo".putValue {
                    value {
                        if (batchInfo != null) jsonify_BatchInfo(batchInfo, this, __service.registry)
                    }
                }
            })
            // makeCallNotNull is used because the result must be a non-null Batch; the closure
            // decodes it.
            __service.makeCallNotNull("ProjectPackages", "searchPackages", _payload, true, ProjectPackagesProxySearchPackagesResultClosure1x1())
        }
        return result
    }

    /**
     * The returned channel stays open only for the given lifetime.
     */
    override suspend fun subscribeOnPackageEvents(lifetime: LifetimeSource, project: ProjectIdentifier, repository: PackageRepositoryIdentifier): ReceiveChannel<PackagesRepositoryClientEvent> {
        val result = __decorator.decorateApiCall {
            val _payload: JsonObject = JsonObjectWrapper(jsonObjectNode {
                "project".putValue {
                    value {
                        if (project != null) jsonify_ProjectIdentifier(project, this, __service.registry)
                    }
                }
                "repository".putValue {
                    value {
                        if (repository != null) jsonify_PackageRepositoryIdentifier(repository, this, __service.registry)
                    }
                }
            })
            // The id suffix comes from nextId(), so two subscriptions on the same proxy get
            // distinct flux ids and separate channels.
            val fluxId = FluxId<PackagesRepositoryClientEvent>("ProjectPackages::subscribeOnPackageEvents/" + __service.nextId())
            // The channel is bound to fluxId before the subscription call goes out, so events that
            // arrive right after the call already have a receiver.
            val channel = channel(fluxId, __service, lifetime, ProjectPackagesProxySubscribeOnPackageEventsResultChannelClosure1x1(this@ProjectPackagesProxy))
            // Server-side subscription; its events are delivered through the channel bound to fluxId
            __service.makeCall("flux/ProjectPackages", "subscribeOnPackageEvents", _payload, false, PacketMeta(fluxId = fluxId.fluxId))
            // Termination is registered after the call, so the flux is tied to the same lifetime
            // as the channel.
            handleTermination(fluxId, __service, lifetime)
            channel
        }
        return result
    }
}
