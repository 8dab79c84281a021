/*
 * Converts instance-type DTOs to and from JSON. The writers push fields into a JsonBuilderContext
 * and hand nested cpu, memory, volume, connection and state values to their own jsonify functions.
 * The readers pull fields out of a JsonElement object. The list reader passes each array element
 * through the single-item parser inside mapCatchWarning, together with this file's logger.
 */
package circlet.rd.api.impl

import circlet.platform.api.CallContext
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import circlet.platform.api.serialization.mapCatchWarning
import circlet.rd.api.spaceport.RdInstanceTypeComputeResourceDTO
import circlet.rd.api.spaceport.RdInstanceTypeDTO
import circlet.rd.api.spaceport.RdInstanceTypeDetailsDTO
import libraries.klogging.KLogger
import libraries.klogging.logger
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.asArray
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.boolValue
import runtime.json.get
import runtime.json.stringValue

/**
 * Keyed to the compute-resource DTO class, but in this file only the list parser uses it.
 */
private val log: KLogger = logger<RdInstanceTypeComputeResourceDTO>()

private fun RdInstanceTypeComputeResourceDTO.jsonify_RdInstanceTypeComputeResourceDTO(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    with(__builder) {
        put("computeResourceKey", computeResourceKey)
        // the connection key is written only when a connection is present
        connection?.let {
            "connection".putValue {
                value {
                    it.jsonify_RdInstanceTypeComputeConnectionDTO(this, __registry)
                }
            }
        }
        "state".putValue {
            // Unlike connection, the state key is always opened; the nested writer runs only when
            // state is non-null.
            state?.jsonify_RdInstanceTypeComputeResourceStateDTO(this, __registry)
        }
    }
}


fun RdInstanceTypeDetailsDTO.jsonify_RdInstanceTypeDetailsDTO(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    with(__builder) {
        "computeResources".putArray {
            // Each compute resource becomes one array element, in list order.
            computeResources.forEach {
                pushValue {
                    value {
                        it.jsonify_RdInstanceTypeComputeResourceDTO(this, __registry)
                    }
                }
            }
        }
        "cpu".putValue {
            value {
                cpu?.jsonify_CpuAmount(this, __registry)
            }
        }
        // Plain strings are written directly, while cpu, memory and volume keys are opened even
        // when their value is null.
        put("id", id)
        put("instanceTypeId", instanceTypeId)
        "memory".putValue {
            value {
                memory?.jsonify_MemoryAmount(this, __registry)
            }
        }
        put("name", name)
        "volume".putValue {
            value {
                volume?.jsonify_MemoryAmount(this, __registry)
            }
        }
    }
}


private suspend fun JsonElement.parse_RdInstanceTypeDTO(context: CallContext): RdInstanceTypeDTO {
    // Every key is required, so a missing one fails its !! with a NullPointerException. The
    // arguments are positional, so reordering the three string reads would silently swap id,
    // instanceTypeId and name.
    return RdInstanceTypeDTO(
        asObject()["id"]!!.asValue().stringValue(),
        asObject()["instanceTypeId"]!!.asValue().stringValue(),
        asObject()["name"]!!.asValue().stringValue(),
        asObject()["cpu"]!!.parse_CpuAmount(context),
        asObject()["memory"]!!.parse_MemoryAmount(context),
        asObject()["volume"]!!.parse_MemoryAmount(context),
        asObject()["active"]!!.asValue().boolValue()

    )
}

suspend fun JsonElement.parse_List_RdInstanceTypeDTO(context: CallContext) : List<RdInstanceTypeDTO> {
    return asArray().mapCatchWarning(log) {
        it.parse_RdInstanceTypeDTO(context)
    }
}
