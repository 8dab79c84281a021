/*
 * Converts compute-connection request types to and from JSON, plus a JSON writer for full
 * managed-worker details. Each sealed hierarchy is written with a "className" key taken from the
 * runtime subclass's simple name, and its parse function picks the subtype by matching that
 * string. Writers fill a caller-supplied JsonBuilderContext and pass the registry on to nested
 * writers. Parsers are suspend functions taking a CallContext, which is only passed on to nested
 * parsers.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.ComputeConnectionIdentifier
import circlet.pipelines.api.CreateComputeConnectionRequest
import circlet.pipelines.api.GetComputeConnectionRequest
import circlet.pipelines.api.K8sConnectionToken
import circlet.pipelines.api.ManagedWorkerDetailsFullDTO
import circlet.platform.api.CallContext
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.get
import runtime.json.stringValue

// "className" selects which subtype is built
suspend internal fun parse_CreateComputeConnectionRequest(json: JsonElement, context: CallContext): CreateComputeConnectionRequest {
    // A missing "className" gives null through the safe calls and reaches the null branch.
    // Required fields use !!, so an absent field throws instead of defaulting.
    val className = json.asObject().get("className")?.asValue()?.stringValue()
    return when (className) {
        "K8s" -> circlet.pipelines.api.CreateComputeConnectionRequest.K8s(
            name = json.asObject().get("name")!!.asValue().stringValue(),
            namespace = json.asObject().get("namespace")!!.asValue().stringValue(),
        )
        null -> error("Class name is not found")
        else -> error("Class name is not recognized")
    }
}

internal fun jsonify_CreateComputeConnectionRequest(request: CreateComputeConnectionRequest, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // The simple name of CreateComputeConnectionRequest.K8s is "K8s", matching the parse branch.
    // For example, K8s(name="a", namespace="b") gives className "K8s", name "a", namespace "b".
    __builder.put("className", request::class.simpleName!!)
    when (request) {
        is circlet.pipelines.api.CreateComputeConnectionRequest.K8s -> {
            __builder.put("name", request.name)
            __builder.put("namespace", request.namespace)
        }
    }
}

/**
 * Same discriminator scheme as the create request, with "id" as the only field.
 */
suspend internal fun parse_ComputeConnectionIdentifier(json: JsonElement, context: CallContext): ComputeConnectionIdentifier {
    val className = json.asObject().get("className")?.asValue()?.stringValue()
    return when (className) {
        "K8s" -> circlet.pipelines.api.ComputeConnectionIdentifier.K8s(
            id = json.asObject().get("id")!!.asValue().stringValue(),
        )
        null -> error("Class name is not found")
        else -> error("Class name is not recognized")
    }
}

internal fun jsonify_ComputeConnectionIdentifier(identifier: ComputeConnectionIdentifier, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("className", identifier::class.simpleName!!)
    when (identifier) {
        is circlet.pipelines.api.ComputeConnectionIdentifier.K8s -> {
            __builder.put("id", identifier.id)
        }
    }
}

/**
 * Reads only "id" and no discriminator, so the caller must already know the subtype. The External
 * request parser uses it for its nested "identifier" object.
 */
suspend internal fun parse_K8s(json: JsonElement, context: CallContext): ComputeConnectionIdentifier.K8s {
    return circlet.pipelines.api.ComputeConnectionIdentifier.K8s(
        json.asObject().get("id")!!.asValue().stringValue(),
    )
}

/**
 * Writes no "className", so the result matches what parse_K8s reads.
 */
internal fun jsonify_K8s(k8s: ComputeConnectionIdentifier.K8s, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("id", k8s.id)
}

suspend internal fun parse_K8sConnectionToken(json: JsonElement, context: CallContext): K8sConnectionToken {
    return circlet.pipelines.api.K8sConnectionToken(
        json.asObject().get("token")!!.asValue().stringValue(),
    )
}

internal fun jsonify_K8sConnectionToken(token: K8sConnectionToken, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("token", token.token)
}

suspend internal fun parse_GetComputeConnectionRequest(json: JsonElement, context: CallContext): GetComputeConnectionRequest {
    val className = json.asObject().get("className")?.asValue()?.stringValue()
    // Embedded and External are nested in GetComputeConnectionRequest.K8s. simpleName returns only
    // the innermost name, so the tags are "Embedded" and "External", not "K8s". Embedded is a
    // singleton and carries no fields.
    return when (className) {
        "Embedded" -> circlet.pipelines.api.GetComputeConnectionRequest.K8s.Embedded
        "External" -> circlet.pipelines.api.GetComputeConnectionRequest.K8s.External(
            identifier = parse_K8s(json.asObject().get("identifier")!!, context),
        )
        null -> error("Class name is not found")
        else -> error("Class name is not recognized")
    }
}

fun jsonify_GetComputeConnectionRequest(value: GetComputeConnectionRequest, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("className", value::class.simpleName!!)
    when (value) {
        is circlet.pipelines.api.GetComputeConnectionRequest.K8s.Embedded -> Unit
        is circlet.pipelines.api.GetComputeConnectionRequest.K8s.External -> {
            // The key is always written for External. The nested writer runs only when identifier
            // is non-null.
            __builder.putValue("identifier") {
                value {
                    val identifier = value.identifier
                    if (identifier != null) {
                        jsonify_K8s(identifier, this, __registry)
                    }
                }
            }
        }
    }
}

/**
 * Only a writer exists here for this DTO. The three members are handled differently: an array that
 * is always written, a key that is always written, and a key that is written only when its value
 * is present.
 */
internal fun jsonify_ManagedWorkerDetailsFullDTO(dto: ManagedWorkerDetailsFullDTO, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // Each step is written as one array element in list order. An empty list still gives the key,
    // with an empty array.
    __builder.putArray("stepExecutions") {
        for (t in dto.stepExecutions) {
            pushValue {
                value {
                    t.jsonify_ManagedWorkerStepDTO(this, __registry)
                }
            }
        }
    }
    // "workerDTO" is put even when the DTO is null; only the nested write is skipped.
    __builder.putValue("workerDTO") {
        value {
            val workerDTO = dto.workerDTO
            if (workerDTO != null) {
                jsonify_ManagedWorkerDetailsDTO(workerDTO, this, __registry)
            }
        }
    }
    // Copying to a local lets the null check smart-cast. When null, the "workerInstanceDTO" key is
    // left out entirely, unlike "workerDTO".
    val workerInstanceDTO = dto.workerInstanceDTO
    if (workerInstanceDTO != null) {
        __builder.putValue("workerInstanceDTO") {
            value {
                workerInstanceDTO.jsonify_ManagedWorkerInstanceDetailsDTO(this, __registry)
            }
        }
    }
}
