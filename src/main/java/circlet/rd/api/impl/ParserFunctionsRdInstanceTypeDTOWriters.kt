package circlet.rd.api.impl

import circlet.platform.api.CallContext
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import circlet.platform.api.serialization.mapCatchWarning
import circlet.rd.api.spaceport.RdInstanceTypeComputeConnectionDTO
import circlet.rd.api.spaceport.RdInstanceTypeDTO
import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import runtime.batch.Batch
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.JsonValueBuilderContext
import runtime.json.asArray
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.get
import runtime.json.intValue
import runtime.json.stringValue

// JSON serializers for instance types and parsers for instance-type and batch payloads.
private val log: KLogger = KLoggers.logger("circlet.rd.api.impl.ParserFunctions")

/**
 * Writes the keys in a fixed order: active, cpu, id, instanceTypeId, memory, name, volume. The cpu
 * amount goes through jsonify_CpuAmount, while memory and volume both go through
 * jsonify_MemoryAmount, each under the registry passed in.
 */
internal fun RdInstanceTypeDTO.jsonify_RdInstanceTypeDTO(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    with(__builder) {
        put("active", this@jsonify_RdInstanceTypeDTO.active)
        // Copying the property into a local val lets the null check inside the lambda smart-cast
        // it to a non-null value.
        val cpu = this@jsonify_RdInstanceTypeDTO.cpu
        // An absent amount is still written, as an empty object.
        "cpu".putValue {
            value {
                if (cpu != null) {
                    cpu.jsonify_CpuAmount(this, __registry)
                }
            }
        }
        put("id", this@jsonify_RdInstanceTypeDTO.id)
        put("instanceTypeId", this@jsonify_RdInstanceTypeDTO.instanceTypeId)
        val memory = this@jsonify_RdInstanceTypeDTO.memory
        "memory".putValue {
            value {
                if (memory != null) {
                    memory.jsonify_MemoryAmount(this, __registry)
                }
            }
        }
        put("name", this@jsonify_RdInstanceTypeDTO.name)
        val volume = this@jsonify_RdInstanceTypeDTO.volume
        "volume".putValue {
            value {
                if (volume != null) {
                    // Volume is written with the memory-amount writer, the same one used for
                    // memory.
                    volume.jsonify_MemoryAmount(this, __registry)
                }
            }
        }
    }
}

/**
 * Pushes one value per element in list order, each written by jsonify_RdInstanceTypeDTO, so an
 * empty list yields an empty JSON array.
 */
fun List<RdInstanceTypeDTO>.jsonify_List_RdInstanceTypeDTO(__builder: JsonValueBuilderContext, __registry: ExtendableSerializationRegistry) {
    with(__builder) {
        array {
            this@jsonify_List_RdInstanceTypeDTO.forEach {
                pushValue {
                    value {
                        it.jsonify_RdInstanceTypeDTO(this, __registry)
                    }
                }
            }
        }
    }
}

/**
 * Each array element is parsed through mapCatchWarning with this file's logger, so how an element
 * that fails to parse is handled is decided there.
 */
suspend fun JsonElement.parse_List_RdInstanceTypeComputeConnectionDTO(context: CallContext): List<RdInstanceTypeComputeConnectionDTO> {
    return asArray().mapCatchWarning(log) {
        it.parse_RdInstanceTypeComputeConnectionDTO(context)
    }
}

fun List<RdInstanceTypeComputeConnectionDTO>.jsonify_List_RdInstanceTypeComputeConnectionDTO(__builder: JsonValueBuilderContext, __registry: ExtendableSerializationRegistry) {
    with(__builder) {
        array {
            this@jsonify_List_RdInstanceTypeComputeConnectionDTO.forEach {
                pushValue {
                    value {
                        it.jsonify_RdInstanceTypeComputeConnectionDTO(this, __registry)
                    }
                }
            }
        }
    }
}

/**
 * "next" and "data" are required, and a missing key makes the non-null assertion throw, while
 * "totalCount" may be absent and then becomes null. For example, {"next":"abc","data":[]} gives
 * Batch(next="abc", totalCount=null, data=[]).
 */
suspend fun JsonElement.parse_Batch_RdInstanceTypeDTO(context: CallContext): Batch<RdInstanceTypeDTO> {
    val next = asObject()["next"]!!.asValue().stringValue()
    val totalCount = asObject()["totalCount"]?.asValue()?.intValue()
    // The element list is parsed by parse_List_RdInstanceTypeDTO with the same call context.
    val data = asObject()["data"]!!.parse_List_RdInstanceTypeDTO(context)
    return Batch(
        next = next,
        totalCount = totalCount,
        data = data
    )
}
