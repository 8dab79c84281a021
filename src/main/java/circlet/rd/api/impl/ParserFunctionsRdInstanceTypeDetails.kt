/*
 * Converts instance-type detail objects between JSON trees and the DTO classes. Parsing starts at
 * parse_RdInstanceTypeDetailsDTO, which reads each field and passes nested elements to the smaller
 * parsers. Those read the compute-resource list, each resource's state and its optional
 * connection. The jsonify functions do the reverse for identifiers, connections and states. A
 * required key that is absent throws NullPointerException through !!, while optional keys become
 * null.
 */
package circlet.rd.api.impl

import circlet.platform.api.CallContext
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import circlet.platform.api.serialization.mapCatchWarning
import circlet.rd.api.spaceport.RdInstanceTypeComputeConnectionDTO
import circlet.rd.api.spaceport.RdInstanceTypeComputeResourceDTO
import circlet.rd.api.spaceport.RdInstanceTypeComputeResourceStateDTO
import circlet.rd.api.spaceport.RdInstanceTypeDetailsDTO
import circlet.rd.api.spaceport.RdInstanceTypeIdentifier
import libraries.klogging.KLogger
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.JsonValueBuilderContext
import runtime.json.asArray
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.get
import runtime.json.stringValue

/** Warns of the list elements that fail to parse; mapCatchWarning skips them. */
private val log: KLogger = libraries.klogging.KLoggers.logger(ParserFunctionsSpecialInlinedLoggerClosure)

fun RdInstanceTypeIdentifier.jsonify_RdInstanceTypeIdentifier(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // The runtime simple class name is the JSON discriminator, so renaming a subclass changes the
    // written className.
    val simpleName = this::class.simpleName!!
    __builder.put("className", simpleName)
    // This when is a statement, so any subtype not matched here gets only className written.
    when(this) {
        is RdInstanceTypeIdentifier.Id -> __builder.put("id", id)

        is RdInstanceTypeIdentifier.InstanceTypeId -> __builder.put("id", id)

    }
}

private fun JsonElement.parse_RdInstanceTypeComputeResourceStateDTO(context: CallContext): RdInstanceTypeComputeResourceStateDTO {
    // valueOf throws IllegalArgumentException for a string that names no constant; inside the
    // resource list, that drops just that resource.
    return RdInstanceTypeComputeResourceStateDTO.valueOf(asValue().stringValue())
}

/**
 * A missing id yields null, but a missing name throws.
 */
internal suspend fun JsonElement.parse_RdInstanceTypeComputeConnectionDTO(context: CallContext): RdInstanceTypeComputeConnectionDTO {
    return RdInstanceTypeComputeConnectionDTO(
        id = asObject()["id"]?.asValue()?.let { it.stringValue() },
        name = asObject()["name"]!!.asValue().stringValue(),
    )
}

/**
 * A missing connection key leaves connection null; missing computeResourceKey or state throws.
 */
private suspend fun JsonElement.parse_RdInstanceTypeComputeResourceDTO(context: CallContext): RdInstanceTypeComputeResourceDTO {
    return RdInstanceTypeComputeResourceDTO(
        computeResourceKey = asObject()["computeResourceKey"]!!.asValue().stringValue(),
        state = asObject()["state"]!!.parse_RdInstanceTypeComputeResourceStateDTO(context),
        connection = asObject()["connection"]?.parse_RdInstanceTypeComputeConnectionDTO(context),
    )
}

private suspend fun JsonElement.parse_List_RdInstanceTypeComputeResourceDTO(
    context: CallContext
): List<RdInstanceTypeComputeResourceDTO> {
    return asArray().mapCatchWarning(log) { it.parse_RdInstanceTypeComputeResourceDTO(context) }
}

/**
 * Nothing here catches failures, so one missing required key fails the whole parse, unlike
 * failures in individual list elements.
 */
suspend fun JsonElement.parse_RdInstanceTypeDetailsDTO(context: CallContext): RdInstanceTypeDetailsDTO {
    return RdInstanceTypeDetailsDTO(
        id = asObject()["id"]!!.asValue().stringValue(),
        instanceTypeId = asObject()["instanceTypeId"]!!.asValue().stringValue(),
        name = asObject()["name"]!!.asValue().stringValue(),
        cpu = asObject()["cpu"]!!.parse_CpuAmount(context),
        memory = asObject()["memory"]!!.parse_MemoryAmount(context),
        volume = asObject()["volume"]!!.parse_MemoryAmount(context),
        computeResources = asObject()["computeResources"]!!.parse_List_RdInstanceTypeComputeResourceDTO(context),
    )
}

/**
 * Leaving out a null id matches the parser, which reads an absent id back as null.
 */
internal fun RdInstanceTypeComputeConnectionDTO.jsonify_RdInstanceTypeComputeConnectionDTO(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    id?.let {
        __builder.put("id", it)
    }
    __builder.put("name", name)
}

/**
 * Writes the bare constant name as a JSON value, the form that
 * parse_RdInstanceTypeComputeResourceStateDTO reads back with valueOf.
 */
internal fun RdInstanceTypeComputeResourceStateDTO.jsonify_RdInstanceTypeComputeResourceStateDTO(__builder: JsonValueBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.value(name)
}

// The same, in the form some callers use (named apart from it on the JVM).
@JvmName("jsonify_RdInstanceTypeIdentifier_plain") internal fun jsonify_RdInstanceTypeIdentifier(__value: RdInstanceTypeIdentifier, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) = __value.jsonify_RdInstanceTypeIdentifier(__builder, __registry)
