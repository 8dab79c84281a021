/*
 * Each of the four methods opens a log tail subscription. It builds a request from the task id,
 * its extra keys and the size, then creates a channel for a fresh flux id. Next it fetches the
 * initial LogsDTO through the "flux/"-prefixed service name, and only after that does it tie the
 * flux to the caller's lifetime. The methods differ only in the extra keys they send: none,
 * stepExecutionId, stepExecutionId with actionId, or stepExecutionId with a nested query. Each
 * call runs inside the decorator's decorateApiCall.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.ComputeTaskLogService
import circlet.pipelines.api.LogsDTO
import circlet.pipelines.api.NewLogsEvent
import circlet.pipelines.api.ServiceContainerQuery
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
 * Sends each method under the "ComputeTaskLogService" service name with its arguments as a JSON object, and parses
 * the reply with the method's result closure; a method taking a lifetime opens a flux whose updates
 * come through the channel until the lifetime ends.
 */
internal class ComputeTaskLogServiceProxy(val __service: ApiService, val __decorator: ApiDecorator) : ComputeTaskLogService {
    /**
     * Registers a fixed version string for the service name once, when the proxy is built.
     */
    init {
        __service.registerVersion("ComputeTaskLogService", "67e9ea4f2fa1de55d948c838f02fcf1b6d9b01bc")
    }

    /**
     * Sends only computeTaskId and size, and size is put in as given, so a value of 100 becomes
     * "size":100 with no range check in this method.
     */
    override suspend fun getComputeExecutionTail(lifetime: LifetimeSource, computeTaskId: String, size: Int): InitializedChannel<NewLogsEvent, LogsDTO> {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            __obj.put("computeTaskId", computeTaskId)
            __obj.put("size", size)
            // The flux id joins the service name, the method name and nextId(); if nextId() gave
            // 3, it would read "ComputeTaskLogService::getComputeExecutionTail/3".
            val __fluxId = FluxId<NewLogsEvent>("ComputeTaskLogService::getComputeExecutionTail/${__service.nextId()}")
            // The channel for NewLogsEvent updates is set up before the initial request that names
            // the same flux id in its PacketMeta.
            val __channel = channel(__fluxId, __service, lifetime, ComputeTaskLogServiceProxyGetComputeExecutionTailResultChannelClosure1x1(this@ComputeTaskLogServiceProxy))
            val __meta = PacketMeta(null, __fluxId.fluxId, 1, null)
            // The flux call passes false where plain calls pass true and needs a non-null LogsDTO;
            // if it throws, handleTermination on the next line is skipped.
            val __initial = __service.makeCallNotNull("flux/ComputeTaskLogService", "getComputeExecutionTail", JsonObjectWrapper(__node), false, __meta, ComputeTaskLogServiceProxyGetComputeExecutionTailResultInitialClosure1x1())
            // Ties the flux to the caller's lifetime only once the initial tail is in hand.
            handleTermination(__fluxId, __service, lifetime)
            InitializedChannel(__channel, __initial)
        }
    }

    /**
     * Follows the same flow as the execution tail, with stepExecutionId put between computeTaskId
     * and size.
     */
    override suspend fun getComputeStepTail(lifetime: LifetimeSource, computeTaskId: String, stepExecutionId: String, size: Int): InitializedChannel<NewLogsEvent, LogsDTO> {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            __obj.put("computeTaskId", computeTaskId)
            __obj.put("stepExecutionId", stepExecutionId)
            __obj.put("size", size)
            val __fluxId = FluxId<NewLogsEvent>("ComputeTaskLogService::getComputeStepTail/${__service.nextId()}")
            val __channel = channel(__fluxId, __service, lifetime, ComputeTaskLogServiceProxyGetComputeStepTailResultChannelClosure1x1(this@ComputeTaskLogServiceProxy))
            val __meta = PacketMeta(null, __fluxId.fluxId, 1, null)
            val __initial = __service.makeCallNotNull("flux/ComputeTaskLogService", "getComputeStepTail", JsonObjectWrapper(__node), false, __meta, ComputeTaskLogServiceProxyGetComputeStepTailResultInitialClosure1x1())
            handleTermination(__fluxId, __service, lifetime)
            InitializedChannel(__channel, __initial)
        }
    }

    /**
     * Adds actionId after stepExecutionId, and each id is put in as a plain string value.
     */
    override suspend fun getComputeStepActionTail(lifetime: LifetimeSource, computeTaskId: String, stepExecutionId: String, actionId: String, size: Int): InitializedChannel<NewLogsEvent, LogsDTO> {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            __obj.put("computeTaskId", computeTaskId)
            __obj.put("stepExecutionId", stepExecutionId)
            __obj.put("actionId", actionId)
            __obj.put("size", size)
            val __fluxId = FluxId<NewLogsEvent>("ComputeTaskLogService::getComputeStepActionTail/${__service.nextId()}")
            val __channel = channel(__fluxId, __service, lifetime, ComputeTaskLogServiceProxyGetComputeStepActionTailResultChannelClosure1x1(this@ComputeTaskLogServiceProxy))
            val __meta = PacketMeta(null, __fluxId.fluxId, 1, null)
            val __initial = __service.makeCallNotNull("flux/ComputeTaskLogService", "getComputeStepActionTail", JsonObjectWrapper(__node), false, __meta, ComputeTaskLogServiceProxyGetComputeStepActionTailResultInitialClosure1x1())
            handleTermination(__fluxId, __service, lifetime)
            InitializedChannel(__channel, __initial)
        }
    }

    /**
     * Unlike the other tails, the query is a structured argument: it is built as a detached object
     * node, filled by jsonify_ServiceContainerQuery and attached under "query" before size is
     * added.
     */
    override suspend fun getComputeServiceTail(lifetime: LifetimeSource, computeTaskId: String, stepExecutionId: String, query: ServiceContainerQuery, size: Int): InitializedChannel<NewLogsEvent, LogsDTO> {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            __obj.put("computeTaskId", computeTaskId)
            __obj.put("stepExecutionId", stepExecutionId)
            val __node_query = __obj.putContext("query")
            val __n_query = __node_query.factory.objectNode()
            query.jsonify_ServiceContainerQuery(JsonBuilderContext(__n_query, __node_query.factory, __node_query.mapper), __service.registry)
            __node_query.nodeSetter(__n_query)
            __obj.put("size", size)
            val __fluxId = FluxId<NewLogsEvent>("ComputeTaskLogService::getComputeServiceTail/${__service.nextId()}")
            // Each tail method uses its own matching pair of channel and initial closures, so a
            // new tail method needs both of them.
            val __channel = channel(__fluxId, __service, lifetime, ComputeTaskLogServiceProxyGetComputeServiceTailResultChannelClosure1x1(this@ComputeTaskLogServiceProxy))
            val __meta = PacketMeta(null, __fluxId.fluxId, 1, null)
            val __initial = __service.makeCallNotNull("flux/ComputeTaskLogService", "getComputeServiceTail", JsonObjectWrapper(__node), false, __meta, ComputeTaskLogServiceProxyGetComputeServiceTailResultInitialClosure1x1())
            handleTermination(__fluxId, __service, lifetime)
            InitializedChannel(__channel, __initial)
        }
    }
}
