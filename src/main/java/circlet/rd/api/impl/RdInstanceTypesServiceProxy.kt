/*
 * Implements the instance-types service interface as a client proxy that turns each Kotlin call
 * into a remote call. Every method follows the same path. Inside `__decorator.decorateApiCall`, it
 * builds a Jackson object node of named arguments through `JsonBuilderContext` and wraps it in
 * `JsonObjectWrapper`. It then passes the wrapper to `__service` along with the service name and
 * the method name. Nested values are written by `jsonify_*` helpers that receive
 * `__service.registry`. Methods that expect data pass a result-closure object to decode the reply.
 * Optional arguments are left out of the JSON when null rather than sent as null.
 */
package circlet.rd.api.impl

import circlet.platform.client.ApiDecorator
import circlet.platform.client.ApiService
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import runtime.json.JsonBuilderContext
import runtime.json.JsonObjectWrapper
import runtime.json.jsonTreeParser

/**
 * Both constructor values are shared by every method: `__service` performs the calls and owns the
 * registry used for serialization, and `__decorator` wraps each call body.
 */
internal class RdInstanceTypesServiceProxy(val  __service : ApiService, val  __decorator : ApiDecorator) : circlet.rd.api.spaceport.RdInstanceTypesService {


    /**
     * This runs once, when the proxy is constructed and so before any method can be called. It
     * registers a version string under the same service name that every call below passes.
     */
    init {
        __service.registerVersion("RdInstanceTypesService", "030691b1836b27894098daafd8de175a133b245b")
    }


    /**
     * Four arguments are always written: `name`, `cpu`, `memory` and `volume`. `storageClass`,
     * `volumeSnapshotClass` and `connectionId` are written only when non-null. The reply is
     * decoded into the returned `String`.
     */
    override  suspend fun createInstanceType(
            name: String,
            cpu: circlet.client.api.compute.CpuAmount,
            memory: circlet.client.api.compute.MemoryAmount,
            volume: circlet.client.api.compute.MemoryAmount,
            storageClass: String?,
            volumeSnapshotClass: String?,
            connectionId: String?
    ) : String = __decorator.decorateApiCall()                       {
        val __args = run {
            // Passing false to Jackson's `JsonNodeFactory` turns off exact `BigDecimal` handling
            // for any decimal nodes it creates; each method builds its own factory and root.
            val _factory = JsonNodeFactory(false)
            val _root = _factory.objectNode()
            val _json_context = JsonBuilderContext(_root, _factory,  jsonTreeParser)
            _json_context.put("name", name)

            // `putContext` reserves the "cpu" key. A fresh object node is filled by
            // `jsonify_CpuAmount` through its own builder context, then handed to `nodeSetter`.
            // The same pattern repeats for every nested argument in this class.
            run {
                val fieldContext = _json_context.putContext("cpu")
                val value = fieldContext.factory.objectNode()
                val _value_mapper = JsonBuilderContext(value, fieldContext.factory, fieldContext.mapper)
                // `cpu` has a non-null type here, so this check always passes and the nested
                // object is always filled; `memory` and `volume` below behave the same.
                if (cpu !=null) {
                    jsonify_CpuAmount(cpu, _value_mapper, __service.registry)
                }
                fieldContext.nodeSetter(value)
            }
            run {
                val fieldContext = _json_context.putContext("memory")
                val value = fieldContext.factory.objectNode()
                val _value_mapper = JsonBuilderContext(value, fieldContext.factory, fieldContext.mapper)
                if (memory !=null) {
                    jsonify_MemoryAmount(memory, _value_mapper, __service.registry)
                }
                fieldContext.nodeSetter(value)
            }
            run {
                val fieldContext = _json_context.putContext("volume")
                val value = fieldContext.factory.objectNode()
                val _value_mapper = JsonBuilderContext(value, fieldContext.factory, fieldContext.mapper)
                if (volume !=null) {
                    jsonify_MemoryAmount(volume, _value_mapper, __service.registry)
                }
                fieldContext.nodeSetter(value)
            }
           // For example, with `storageClass` null and the other two set, the body carries
           // `connectionId` and `volumeSnapshotClass` but no `storageClass` key at all.
           if (storageClass !=null) {
                _json_context.put("storageClass", storageClass)
            }
           if (volumeSnapshotClass !=null) {
                _json_context.put("volumeSnapshotClass", volumeSnapshotClass)
            }
           if (connectionId !=null) {
                _json_context.put("connectionId", connectionId)
            }
            JsonObjectWrapper(_root)
        }
        // Of the two call forms here, this one is given a closure that decodes the reply; its
        // result is returned unchanged as the method's value.
        val __result = __service.makeCallNotNull("RdInstanceTypesService",  "createInstanceType", __args,  true, null, RdInstanceTypesServiceProxyCreateInstanceTypeResultClosure1x1())
        __result
    }

    /**
     * Sends a body holding only {"id": id}. It uses `makeCall` without a result closure, so the
     * reply is not decoded and the method returns `Unit`.
     */
    override  suspend fun deleteInstanceType(id: String) : Unit = __decorator.decorateApiCall()                       {
        val __args = run {
            val _factory = JsonNodeFactory(false)
            val _root = _factory.objectNode()
            val _json_context = JsonBuilderContext(_root, _factory,  jsonTreeParser)
            _json_context.put("id", id)
            JsonObjectWrapper(_root)
        }
        val __result = __service.makeCall("RdInstanceTypesService",  "deleteInstanceType", __args,  true, null)
    }

    /**
     * Only `id` is required. A call with `name` = null, `cpu` = null and `memory` set sends `id`
     * and a nested `memory` object, and no `name` or `cpu` keys.
     */
    override  suspend fun editInstanceType(
            id: String,
            name: String?,
            cpu: circlet.client.api.compute.CpuAmount?,
            memory: circlet.client.api.compute.MemoryAmount?
    ) : Unit = __decorator.decorateApiCall()                       {
        val __args = run {
            val _factory = JsonNodeFactory(false)
            val _root = _factory.objectNode()
            val _json_context = JsonBuilderContext(_root, _factory,  jsonTreeParser)
            _json_context.put("id", id)
           if (name !=null) {
                _json_context.put("name", name)
            }
           // Unlike `createInstanceType`, the whole "cpu" key is skipped when the argument is
           // null, because `putContext` is only reached inside this check.
           if (cpu !=null) {
                run {
                    val fieldContext = _json_context.putContext("cpu")
                    val value = fieldContext.factory.objectNode()
                    val _value_mapper = JsonBuilderContext(value, fieldContext.factory, fieldContext.mapper)
                    jsonify_CpuAmount(cpu, _value_mapper, __service.registry)
                    fieldContext.nodeSetter(value)
                }
            }
           if (memory !=null) {
                run {
                    val fieldContext = _json_context.putContext("memory")
                    val value = fieldContext.factory.objectNode()
                    val _value_mapper = JsonBuilderContext(value, fieldContext.factory, fieldContext.mapper)
                    jsonify_MemoryAmount(memory, _value_mapper, __service.registry)
                    fieldContext.nodeSetter(value)
                }
            }
            JsonObjectWrapper(_root)
        }
        val __result = __service.makeCall("RdInstanceTypesService",  "editInstanceType", __args,  true, null)
    }

    /**
     * The identifier is written as a nested "identifier" object. `makeCall` is used here with a
     * decoding closure, and the declared result is nullable, so a missing instance type can come
     * back as null.
     */
    override  suspend fun find(identifier: circlet.rd.api.spaceport.RdInstanceTypeIdentifier) : circlet.rd.api.spaceport.RdInstanceTypeDetailsDTO? = __decorator.decorateApiCall()                       {
        val __args = run {
                val _factory = JsonNodeFactory(false)
                val _root = _factory.objectNode()
                val _json_context = JsonBuilderContext(_root, _factory,  jsonTreeParser)

                run {
                    val fieldContext = _json_context.putContext("identifier")
                    val value = fieldContext.factory.objectNode()
                    val _value_mapper = JsonBuilderContext(value, fieldContext.factory, fieldContext.mapper)
                    if (identifier !=null) {
                        jsonify_RdInstanceTypeIdentifier(identifier, _value_mapper, __service.registry)
                    }
                    fieldContext.nodeSetter(value)
                }
                JsonObjectWrapper(_root)
            }
        val __result = __service.makeCall("RdInstanceTypesService",  "find", __args,  true, null, RdInstanceTypesServiceProxyFindResultClosure1x1())
                __result
    }

    /**
     * This builds the same argument body as `find`, but calls `makeCallNotNull`, and the closure
     * decodes the reply into a list of instance types.
     */
    override  suspend fun getCompatibleInstanceTypes(identifier: circlet.rd.api.spaceport.RdInstanceTypeIdentifier) : List<circlet.rd.api.spaceport.RdInstanceTypeDTO> = __decorator.decorateApiCall()                       {
        val __args = run {
                val _factory = JsonNodeFactory(false)
                val _root = _factory.objectNode()
                val _json_context = JsonBuilderContext(_root, _factory,  jsonTreeParser)

                run {
                    val fieldContext = _json_context.putContext("identifier")
                    val value = fieldContext.factory.objectNode()
                    val _value_mapper = JsonBuilderContext(value, fieldContext.factory, fieldContext.mapper)
                    if (identifier !=null) {
                        jsonify_RdInstanceTypeIdentifier(identifier, _value_mapper, __service.registry)
                    }
                    fieldContext.nodeSetter(value)
                }
                JsonObjectWrapper(_root)
            }
        val __result = __service.makeCallNotNull("RdInstanceTypesService",  "getCompatibleInstanceTypes", __args,  true, null, RdInstanceTypesServiceProxyGetCompatibleInstanceTypesResultClosure1x1())
        __result
    }

    /**
     * This method takes no parameters, so the argument body is an empty JSON object; the builder
     * context made here adds nothing to it.
     */
    override  suspend fun getComputeConnections() : List<circlet.rd.api.spaceport.RdInstanceTypeComputeConnectionDTO> = __decorator.decorateApiCall()                       {
        val __args = run {
                val _factory = JsonNodeFactory(false)
                val _root = _factory.objectNode()
                JsonBuilderContext(_root, _factory,  jsonTreeParser)
                JsonObjectWrapper(_root)
            }

        val __result = __service.makeCallNotNull("RdInstanceTypesService",  "getComputeConnections", __args,  true, null, RdInstanceTypesServiceProxyGetComputeConnectionsResultClosure1x1())
        __result
    }

    /**
     * `batchInfo` is always written as a nested "batchInfo" object, while `text` is included only
     * when non-null. Paging is therefore described entirely by `BatchInfo`.
     */
    override  suspend fun getInstanceTypes(batchInfo: runtime.batch.BatchInfo, text: String?) : runtime.batch.Batch<circlet.rd.api.spaceport.RdInstanceTypeDTO> = __decorator.decorateApiCall()                       {
        val __args = run {
            val _factory = JsonNodeFactory(false)
            val _root = _factory.objectNode()
            val _json_context = JsonBuilderContext(_root, _factory,  jsonTreeParser)

            run {
                val fieldContext = _json_context.putContext("batchInfo")
                val value = fieldContext.factory.objectNode()
                val _value_mapper = JsonBuilderContext(value, fieldContext.factory, fieldContext.mapper)
                if (batchInfo !=null) {
                    jsonify_BatchInfo(batchInfo, _value_mapper, __service.registry)
                }
                fieldContext.nodeSetter(value)
            }
           if (text !=null) {
                _json_context.put("text", text)
            }
            JsonObjectWrapper(_root)
        }
        // The closure decodes the reply into a `Batch` of instance types, which is returned as is.
        val __result = __service.makeCallNotNull("RdInstanceTypesService",  "getInstanceTypes", __args,  true, null, RdInstanceTypesServiceProxyGetInstanceTypesResultClosure1x1())
        __result
    }

}
