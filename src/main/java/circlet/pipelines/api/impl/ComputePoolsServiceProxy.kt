/*
 * Turns each ComputePoolsService call into a JSON request built on a fresh Jackson object node,
 * and each call runs inside the decorator's decorateApiCall. Plain calls pass true as the fourth
 * argument, use makeCall for Unit results and use makeCallNotNull with a result closure for
 * values. find instead opens a flux. Identifier and DTO arguments are written by their own jsonify
 * functions against the service registry, while the Int argument is put in directly.
 */
package circlet.pipelines.api.impl

import circlet.client.api.ProjectIdentifier
import circlet.pipelines.AdminAutomationWorkers
import circlet.pipelines.ViewAutomationWorkers
import circlet.pipelines.api.ComputePoolChangedEvent
import circlet.pipelines.api.ComputePoolDTO
import circlet.pipelines.api.ComputePoolIdentifier
import circlet.pipelines.api.ComputePoolProjectConfigurationDTO
import circlet.pipelines.api.ComputePoolProjectConfigurationItemDTO
import circlet.pipelines.api.ComputePoolStateDTO
import circlet.pipelines.api.ComputePoolsService
import circlet.platform.api.FluxId
import circlet.platform.api.InitializedChannel
import circlet.platform.api.PacketMeta
import circlet.platform.client.ApiDecorator
import circlet.platform.client.ApiService
import circlet.platform.client.channel
import circlet.platform.client.handleTermination
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import libraries.coroutines.extra.LifetimeSource
import runtime.json.JsonBuilderContext
import runtime.json.JsonObjectWrapper
import runtime.json.jsonTreeParser

/**
 * Sends each method under the "ComputePoolsService" service name with its arguments as a JSON object, and parses
 * the reply with the method's result closure; a method taking a lifetime opens a flux whose updates
 * come through the channel until the lifetime ends.
 */
internal class ComputePoolsServiceProxy(val __service: ApiService, val __decorator: ApiDecorator) : ComputePoolsService {
    /**
     * Runs once per proxy instance and registers a fixed version string for the service name on
     * the shared ApiService, before any method can be called.
     */
    init {
        __service.registerVersion("ComputePoolsService", "b6bed89f8dc4913c0f1295e8e713ddecf6fc90c0")
    }

    /**
     * Opens a subscription: the request carries the pool identifier, the reply gives the current
     * ComputePoolDTO, and later ComputePoolChangedEvent updates reach the returned channel.
     */
    override suspend fun find(lifetime: LifetimeSource, computePoolId: ComputePoolIdentifier): InitializedChannel<out ComputePoolChangedEvent, ComputePoolDTO> {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            // The identifier is built as a detached object node from the context's factory, and it
            // becomes the value of "computePoolId" only when nodeSetter attaches it after jsonify
            // has filled it.
            val __node_computePoolId = __obj.putContext("computePoolId")
            val __n_computePoolId = __node_computePoolId.factory.objectNode()
            computePoolId.jsonify_ComputePoolIdentifier(JsonBuilderContext(__n_computePoolId, __node_computePoolId.factory, __node_computePoolId.mapper), __service.registry)
            __node_computePoolId.nodeSetter(__n_computePoolId)
            // Each call takes a new id from nextId(); if nextId() gave 7, the flux id would read
            // "ComputePoolsService::find/7".
            val __fluxId = FluxId<ComputePoolChangedEvent>("ComputePoolsService::find/${__service.nextId()}")
            // The channel for this flux id is created before the initial request, and its closure
            // receives the proxy itself through the labelled this.
            val __channel = channel(__fluxId, __service, lifetime, ComputePoolsServiceProxyFindResultChannelClosure1x1(this@ComputePoolsServiceProxy))
            val __meta = PacketMeta(null, __fluxId.fluxId, 1, null)
            // The initial value goes to the "flux/"-prefixed service name with the flux id in its
            // PacketMeta and false where plain calls pass true; it must not be null, and if this
            // call throws, handleTermination below is never reached.
            val __initial = __service.makeCallNotNull("flux/ComputePoolsService", "find", JsonObjectWrapper(__node), false, __meta, ComputePoolsServiceProxyFindResultInitialClosure1x1())
            // Ties the flux id to the caller's lifetime, but only after the initial value has
            // arrived.
            handleTermination(__fluxId, __service, lifetime)
            InitializedChannel(__channel, __initial)
        }
    }

    /**
     * Sends two nested objects, computePoolId and then state, each built detached and attached
     * with nodeSetter; the result is Unit, so makeCall gets no result closure.
     */
    override suspend fun updateState(computePoolId: ComputePoolIdentifier, state: ComputePoolStateDTO): Unit {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            val __node_computePoolId = __obj.putContext("computePoolId")
            val __n_computePoolId = __node_computePoolId.factory.objectNode()
            computePoolId.jsonify_ComputePoolIdentifier(JsonBuilderContext(__n_computePoolId, __node_computePoolId.factory, __node_computePoolId.mapper), __service.registry)
            __node_computePoolId.nodeSetter(__n_computePoolId)
            val __node_state = __obj.putContext("state")
            val __n_state = __node_state.factory.objectNode()
            state.jsonify_ComputePoolStateDTO(JsonBuilderContext(__n_state, __node_state.factory, __node_state.mapper), __service.registry)
            __node_state.nodeSetter(__n_state)
            __service.makeCall("ComputePoolsService", "updateState", JsonObjectWrapper(__node), true)
        }
    }

    /**
     * The only argument is a plain Int that goes straight into the request with no nested node;
     * for example, 5 gives {"defaultPriority":5}.
     */
    override suspend fun updatePriorityForAllEditablePools(defaultPriority: Int): Unit {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            __obj.put("defaultPriority", defaultPriority)
            __service.makeCall("ComputePoolsService", "updatePriorityForAllEditablePools", JsonObjectWrapper(__node), true)
        }
    }

    /**
     * Nests the project identifier the same way as the pool identifier in find, and requires a
     * non-null configuration back through its result closure.
     */
    override suspend fun resolveEditableProjectConfiguration(projectId: ProjectIdentifier): ComputePoolProjectConfigurationDTO {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            val __node_projectId = __obj.putContext("projectId")
            val __n_projectId = __node_projectId.factory.objectNode()
            projectId.jsonify_ProjectIdentifier(JsonBuilderContext(__n_projectId, __node_projectId.factory, __node_projectId.mapper), __service.registry)
            __node_projectId.nodeSetter(__n_projectId)
            __service.makeCallNotNull("ComputePoolsService", "resolveEditableProjectConfiguration", JsonObjectWrapper(__node), true, null, ComputePoolsServiceProxyResolveEditableProjectConfigurationResultClosure1x1())
        }
    }

    override suspend fun updateProjectConfiguration(projectId: ProjectIdentifier, configurationOverride: List<ComputePoolProjectConfigurationItemDTO>): Unit {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            val __node_projectId = __obj.putContext("projectId")
            val __n_projectId = __node_projectId.factory.objectNode()
            projectId.jsonify_ProjectIdentifier(JsonBuilderContext(__n_projectId, __node_projectId.factory, __node_projectId.mapper), __service.registry)
            __node_projectId.nodeSetter(__n_projectId)
            // The list is written straight into the context returned by putContext, without the
            // detached-node and nodeSetter steps used for the identifier above.
            configurationOverride.jsonify_List_ComputePoolProjectConfigurationItemDTO(__obj.putContext("configurationOverride"), __service.registry)
            __service.makeCall("ComputePoolsService", "updateProjectConfiguration", JsonObjectWrapper(__node), true)
        }
    }

    /**
     * Sends an empty JSON object because the method takes no arguments, and reads a non-null
     * Boolean through its result closure.
     */
    override suspend fun managedComputePoolsAvailable(): Boolean {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            __service.makeCallNotNull("ComputePoolsService", "managedComputePoolsAvailable", JsonObjectWrapper(__node), true, null, ComputePoolsServiceProxyManagedComputePoolsAvailableResultClosure1x1())
        }
    }
}
