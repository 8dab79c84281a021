/*
 * Converts compute-pool project settings, pool state and Docker extra hosts between JSON elements
 * and DTOs. The parse functions are suspend extensions on JsonElement that read required keys with
 * `!!`, so a missing key throws NullPointerException. The list parsers send each array element
 * through mapCatchWarning with this file's logger. The jsonify functions write fields into a
 * builder, and pool items are nested as objects inside the "pools" array.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.ComputePoolProjectConfigurationDTO
import circlet.pipelines.api.ComputePoolProjectConfigurationItemDTO
import circlet.pipelines.api.ComputePoolStateDTO
import circlet.pipelines.api.DockerExtraHost
import circlet.platform.api.CallContext
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import circlet.platform.api.serialization.mapCatchWarning
import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.JsonValueBuilderContext
import runtime.json.asArray
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.boolValue
import runtime.json.get
import runtime.json.intValue
import runtime.json.stringValue

/**
 * Shared by both list parsers as the logger handed to mapCatchWarning.
 */
private val log: KLogger = KLoggers.logger("circlet.pipelines.api.XJsonParser")

suspend fun JsonElement.parse_List_ComputePoolProjectConfigurationItemDTO(context: CallContext): List<ComputePoolProjectConfigurationItemDTO> {
    return asArray().mapCatchWarning(log) {
        it.parse_ComputePoolProjectConfigurationItemDTO(context)
    }
}

/**
 * "pools" must be present; its array is parsed item by item through the list parser above.
 */
suspend fun JsonElement.parse_ComputePoolProjectConfigurationDTO(context: CallContext): ComputePoolProjectConfigurationDTO {
    return ComputePoolProjectConfigurationDTO(
            pools = asObject()["pools"]!!.parse_List_ComputePoolProjectConfigurationItemDTO(context = context))
}

fun ComputePoolProjectConfigurationItemDTO.jsonify_ComputePoolProjectConfigurationItemDTO(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    with(__builder) {
        // The key is always written; without a pool key it holds an empty object
        putValue("computePoolKey") {
            value {
                computePoolKey?.let {
                    it.jsonify_ComputePoolKey(this, __registry)
                }
            }
        }
        put("connected", connected)
        put("priority", priority)
    }
}

fun ComputePoolProjectConfigurationDTO.jsonify_ComputePoolProjectConfigurationDTO(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    with(__builder) {
        // Items are written in list order, and an empty list still produces an empty "pools"
        // array.
        putArray("pools") {
            pools.forEach { pools_it ->
                pushValue {
                    value {
                        pools_it.jsonify_ComputePoolProjectConfigurationItemDTO(this, __registry)
                    }
                }
            }
        }
    }
}

/**
 * Encodes each item the same way as the "pools" array, but writes a bare array into a value
 * context instead of under a named key.
 */
fun List<ComputePoolProjectConfigurationItemDTO>.jsonify_List_ComputePoolProjectConfigurationItemDTO(__builder: JsonValueBuilderContext, __registry: ExtendableSerializationRegistry) {
    with(__builder) {
        array {
            this@jsonify_List_ComputePoolProjectConfigurationItemDTO.forEach { list_it ->
                pushValue {
                    value {
                        list_it.jsonify_ComputePoolProjectConfigurationItemDTO(this, __registry)
                    }
                }
            }
        }
    }
}

/**
 * Both keys are required, and each field calls asObject() separately; for example
 * {"connectedByDefault": true, "defaultPriority": 3} becomes ComputePoolStateDTO(true, 3).
 */
suspend fun JsonElement.parse_ComputePoolStateDTO(context: CallContext): ComputePoolStateDTO {
    return ComputePoolStateDTO(
            connectedByDefault = asObject()["connectedByDefault"]!!.asValue().boolValue(),
            defaultPriority = asObject()["defaultPriority"]!!.asValue().intValue())
}

fun ComputePoolStateDTO.jsonify_ComputePoolStateDTO(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    with(__builder) {
        put("connectedByDefault", connectedByDefault)
        put("defaultPriority", defaultPriority)
    }
}

/**
 * Private, so it is reached only through parse_List_DockerExtraHost; "host" and "mapping" must
 * both be present as string values.
 */
private suspend fun JsonElement.parse_DockerExtraHost(context: CallContext): DockerExtraHost {
    return DockerExtraHost(
            host = asObject()["host"]!!.asValue().stringValue(),
            mapping = asObject()["mapping"]!!.asValue().stringValue())
}

suspend fun JsonElement.parse_List_DockerExtraHost(context: CallContext): List<DockerExtraHost> {
    return asArray().mapCatchWarning(log) {
        it.parse_DockerExtraHost(context)
    }
}
