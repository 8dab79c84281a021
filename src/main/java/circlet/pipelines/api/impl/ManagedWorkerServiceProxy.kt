/*
 * Implements ManagedWorkerService as a client-side proxy. Each method builds a fresh Jackson
 * ObjectNode payload from its arguments and wraps it as a JsonObject. It then sends the payload
 * through the ApiService under the service name and the method name, and parses the reply with the
 * matching parse function. Both calls run inside the decorator's decorateApiCall and call check
 * with the Initial flag before building the payload.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.ManagedWorkerDetailsFullDTO
import circlet.pipelines.api.ManagedWorkerFullDTO
import circlet.pipelines.api.ManagedWorkerService
import circlet.platform.client.ApiDecorator
import circlet.platform.client.ApiService
import circlet.platform.client.circlet.platform.client.check

import com.fasterxml.jackson.databind.node.JsonNodeFactory
import com.fasterxml.jackson.databind.node.ObjectNode

import runtime.batch.Batch
import runtime.batch.BatchInfo
import runtime.json.JsonBuilderContext
import runtime.json.JsonObject
import runtime.json.JsonObjectWrapper
import runtime.json.jsonTreeParser

/**
 * The proxy keeps no state besides the service and decorator it is given, and every call creates
 * its own node factory and payload.
 */
@Suppress("RedundantUnitReturnType", "USELESS_CAST", "UNCHECKED_CAST")
internal class ManagedWorkerServiceProxy(val __service: ApiService, val __decorator: ApiDecorator) : ManagedWorkerService {
    init {
        // This runs in the constructor, so each new proxy registers its version string under the
        // ManagedWorkerService name before any call goes out.
        __service.registerVersion("ManagedWorkerService", "c5f1da29098529ad8b43e30eda2e45c55e82cf00")
    }

    // findAll
    override suspend fun findAll(
        batchInfo: BatchInfo,
        text: String?,
        archived: Boolean?,
        active: Boolean?
    ): Batch<ManagedWorkerFullDTO> = __decorator.decorateApiCall {
        @Suppress("DEPRECATION")
        check(ManagedWorkerService.Flags.Initial, __service)
        val __nodeFactory = JsonNodeFactory(false)
        val __rootNode: ObjectNode = __nodeFactory.objectNode()
        val __payloadContext = JsonBuilderContext(__rootNode, __nodeFactory, jsonTreeParser)
        // batchInfo is written as a nested object node
        val __batchInfoContext = __payloadContext.putContext("batchInfo")
        val __batchInfoJsonObject = __batchInfoContext.factory.objectNode()
        // The nested context shares the parent's factory and mapper, so jsonify_BatchInfo writes
        // into the detached object node rather than the root.
        val __batchInfoNestedContext =
            JsonBuilderContext(__batchInfoJsonObject, __batchInfoContext.factory, __batchInfoContext.mapper)
        batchInfo?.apply { this.jsonify_BatchInfo(__batchInfoNestedContext, __service.registry) }
        // The filled node is attached under the batchInfo key of the root only at this point.
        __batchInfoContext.nodeSetter(__batchInfoJsonObject)
        // Null filters are skipped, so their keys are left out of the payload rather than sent as
        // null. For example, text = null, archived = true and active = null give a payload holding
        // only batchInfo and archived.
        text?.apply { __payloadContext.put("text", this) }
        archived?.apply { __payloadContext.put("archived", this) }
        active?.apply { __payloadContext.put("active", this) }
        val __payload: JsonObject = JsonObjectWrapper(__rootNode)
        // makeCallNotNull matches the non-null Batch return type, and the lambda parses the reply
        // into Batch<ManagedWorkerFullDTO>.
        val __call = __service.makeCallNotNull<Batch<ManagedWorkerFullDTO>>(
            "ManagedWorkerService",
            "findAll",
            __payload,
            true,
        ) { json, context -> json.parse_Batch_ManagedWorkerFullDTO(context) }
        __call
    }

    // findWorker
    override suspend fun findWorker(workerId: String): ManagedWorkerDetailsFullDTO? =
        __decorator.decorateApiCall {
            @Suppress("DEPRECATION")
            check(ManagedWorkerService.Flags.Initial, __service)
            val __nodeFactory = JsonNodeFactory(false)
            val __rootNode: ObjectNode = __nodeFactory.objectNode()
            val __payloadContext = JsonBuilderContext(__rootNode, __nodeFactory, jsonTreeParser)
            // workerId is always sent and is the only field in this payload.
            __payloadContext.put("workerId", workerId)
            val __payload: JsonObject = JsonObjectWrapper(__rootNode)
            // makeCall is used here because the return type is nullable, so a missing worker can
            // come back as null.
            val __call = __service.makeCall<ManagedWorkerDetailsFullDTO>(
                "ManagedWorkerService",
                "findWorker",
                __payload,
                true,
            ) { json, context -> json.parse_ManagedWorkerDetailsFullDTO(context) }
            __call
        }
}
