/*
 * Converts compute connection data between JSON and DTOs. The parsers read the "className" field
 * to choose the Embedded or External Kubernetes variant, then read that variant's fields. The
 * batch parser reads the paging fields and runs the list parser on the "data" array, which parses
 * each element as one connection. The serializer writes "className" from the object's runtime
 * class name, which is what the parsers match on.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.ComputeConnectionDTO
import circlet.pipelines.api.ComputeConnectionDetailsDTO
import circlet.pipelines.api.K8sComputeConnectionDTO
import circlet.pipelines.api.K8sComputeConnectionDetailsDTO
import circlet.platform.api.CallContext
import circlet.platform.api.aDateTime
import circlet.platform.api.millis
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import circlet.platform.api.serialization.mapCatchWarning
import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import runtime.batch.Batch
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.asArray
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.boolValue
import runtime.json.get
import runtime.json.intValue
import runtime.json.longValue
import runtime.json.stringValue

/**
 * The list parser passes this logger to mapCatchWarning.
 */
private val log: KLogger = KLoggers.logger("circlet.pipelines.api.impl.ParserFunctions")

/**
 * "Embedded" reads only namespace, while "External" needs identifier, name, namespace and active.
 * Each of those keys is dereferenced with !!, so a missing key throws NullPointerException.
 */
private suspend fun JsonElement.parse_ComputeConnectionDTO(context: CallContext): ComputeConnectionDTO {

    return when (asObject()["className"]?.asValue()?.stringValue()) {
        "Embedded" -> K8sComputeConnectionDTO.Embedded(
            namespace = (asObject()["namespace"]!!.let { it.asValue().stringValue() })
        )

        "External" -> K8sComputeConnectionDTO.External(
            identifier = (parse_K8s(asObject()["identifier"]!!, context)),
            name = (asObject()["name"]!!.let { it.asValue().stringValue() }),
            namespace = (asObject()["namespace"]!!.let { it.asValue().stringValue() }),
            active = (asObject()["active"]!!.let { it.asValue().boolValue() })
        )

        // An absent className key gives null here, and both this branch and an unknown value throw
        // IllegalStateException through error.
        null -> error("Class name is not found")
        else -> error("Class name is not recognized")
    }

}

/**
 * Each array element goes through parse_ComputeConnectionDTO inside mapCatchWarning.
 */
private suspend fun JsonElement.parse_List_ComputeConnectionDTO(context: CallContext): List<ComputeConnectionDTO> =
    asArray().mapCatchWarning(log) { it.parse_ComputeConnectionDTO(context) }

/**
 * Works like the plain parser, but External also takes an optional lastAccessTime: a long wrapped
 * by aDateTime, or null when the key is absent.
 */
suspend fun JsonElement.parse_ComputeConnectionDetailsDTO(context: CallContext): ComputeConnectionDetailsDTO {

    return when (asObject()["className"]?.asValue()?.stringValue()) {
        "Embedded" -> K8sComputeConnectionDetailsDTO.Embedded(
            namespace = (asObject()["namespace"]!!.let { it.asValue().stringValue() })
        )

        "External" -> K8sComputeConnectionDetailsDTO.External(
            identifier = (parse_K8s(asObject()["identifier"]!!, context)),
            name = (asObject()["name"]!!.let { it.asValue().stringValue() }),
            namespace = (asObject()["namespace"]!!.let { it.asValue().stringValue() }),
            lastAccessTime = (asObject()["lastAccessTime"]?.let { aDateTime(it.asValue().longValue()) }),
            active = (asObject()["active"]!!.let { it.asValue().boolValue() })
        )

        null -> error("Class name is not found")
        else -> error("Class name is not recognized")
    }

}

/**
 * The "next" and "data" keys are required (!!), while a missing totalCount becomes null.
 */
suspend fun JsonElement.parse_Batch_ComputeConnectionDTO(context: CallContext): Batch<ComputeConnectionDTO> =
    Batch(
        next = asObject()["next"]!!.let { it.asValue().stringValue() },
        totalCount = asObject()["totalCount"]?.let { it.asValue().intValue() },
        data = asObject()["data"]!!.parse_List_ComputeConnectionDTO(context)
    )

/**
 * Writes className first, then the variant's fields. Any other subclass falls into the empty else
 * branch and gets only className.
 */
fun ComputeConnectionDetailsDTO.jsonify_ComputeConnectionDetailsDTO(
    __builder: JsonBuilderContext,
    __registry: ExtendableSerializationRegistry
) {
    val builder = __builder
    // For a nested class such as K8sComputeConnectionDetailsDTO.External, simpleName is
    // "External", which matches the parser's branch strings. The !! throws for anonymous classes,
    // whose simpleName is null.
    builder.put("className", this::class.simpleName!!)

    when (this) {
        is K8sComputeConnectionDetailsDTO.Embedded -> {
            builder.put("namespace", namespace)
        }

        is K8sComputeConnectionDetailsDTO.External -> {
            builder.put("active", active)
            // Builds a fresh object node with its own child builder, lets jsonify_K8s fill it, and
            // then attaches it through nodeSetter. A null identifier still attaches an empty
            // object.
            builder.putContext("identifier").let { c ->
                val objNode = c.factory.objectNode();
                val builder = JsonBuilderContext(objNode, c.factory, c.mapper)

                identifier?.let { jsonify_K8s(it, builder, __registry) }
                c.nodeSetter(objNode)
            }

            // The key is left out when the value is null, which matches the parser's optional
            // read.
            lastAccessTime?.let { builder.put("lastAccessTime", it.millis) }
            builder.put("name", name)
            builder.put("namespace", namespace)
        }

        else -> {}

    }
}
