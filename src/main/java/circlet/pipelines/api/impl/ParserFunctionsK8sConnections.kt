/*
 * Converts Kubernetes compute-connection DTOs to and from JSON using runtime.json builders and
 * elements. The jsonify functions write fields into a builder and nest objects through value and
 * pushValue blocks. The identifier field is delegated to jsonify_K8s and parse_K8s. The parse
 * functions read required keys with non-null assertions, so a missing key throws. Polymorphic
 * types carry a "className" discriminator: it is written from the runtime class name and read back
 * to pick the request type.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.ComputeConnectionDTO
import circlet.pipelines.api.K8sComputeConnectionDTO
import circlet.pipelines.api.K8sConnectionCheckResultDTO
import circlet.pipelines.api.K8sConnectionOperatorDeploymentTemplate
import circlet.pipelines.api.UpdateComputeConnectionRequest
import circlet.platform.api.CallContext
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import circlet.platform.api.serialization.mapCatchWarning
import runtime.batch.Batch
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.JsonValueBuilderContext
import runtime.json.asArray
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.boolValue
import runtime.json.get
import runtime.json.stringValue

/**
 * This logger is handed to mapCatchWarning when list elements are parsed.
 */
private val log: libraries.klogging.KLogger = libraries.klogging.KLoggers.logger("circlet.pipelines.api.impl.ParserFunctions")

private fun ComputeConnectionDTO.jsonify_ComputeConnectionDTO(__builder: JsonBuilderContext,
                                                              __registry: ExtendableSerializationRegistry) {
    this
    // The discriminator is the runtime subtype's simple name, for example "Embedded" or
    // "External". The assertion throws for a class without a simple name, such as an anonymous
    // object.
    __builder.put("className", this::class.simpleName!!)
    when (this) {
        is K8sComputeConnectionDTO.Embedded -> {
            this
            __builder.put("namespace", this.namespace)
        }
        is K8sComputeConnectionDTO.External -> {
            this
            __builder.put("active", this.active)
            // The identifier is written inside its own value block. When the identifier is null,
            // the let is skipped and nothing is written inside that block.
            __builder.putValue("identifier") {
                value {
                    // The labelled receiver is needed because inside value { } the plain this is
                    // the builder context, not the DTO.
                    this@jsonify_ComputeConnectionDTO.identifier?.let { jsonify_K8s(it, this, __registry) }
                }
            }
            __builder.put("name", this.name)
            __builder.put("namespace", this.namespace)
        }
    }
}

public fun Batch<ComputeConnectionDTO>.jsonify_Batch_ComputeConnectionDTO(__builder: JsonBuilderContext,
                                                                          __registry: ExtendableSerializationRegistry) {
    this
    __builder.putArray("data") {
        this@jsonify_Batch_ComputeConnectionDTO.data.forEach {
            // Each connection becomes one array entry in list order, built through the shared
            // polymorphic writer.
            pushValue {
                value {
                    it.jsonify_ComputeConnectionDTO(this, __registry)
                }
            }
        }
    }
    // next is always written, while totalCount is written only when it is non-null, so the key is
    // absent otherwise.
    __builder.put("next", this.next)
    this.totalCount?.let { __builder.put("totalCount", it) }
}

/**
 * Both template and tokenPlaceholder are required, and a missing key fails at its non-null
 * assertion.
 */
public suspend fun JsonElement.parse_K8sConnectionOperatorDeploymentTemplate(context: CallContext):
        K8sConnectionOperatorDeploymentTemplate = K8sConnectionOperatorDeploymentTemplate(this.asObject()["template"]!!.asValue().stringValue(), this.asObject()["tokenPlaceholder"]!!.asValue().stringValue())

public fun K8sConnectionOperatorDeploymentTemplate.jsonify_K8sConnectionOperatorDeploymentTemplate(__builder: JsonBuilderContext,
                                                                                                   __registry: ExtendableSerializationRegistry) {
    this
    __builder.put("template", this.template)
    __builder.put("tokenPlaceholder", this.tokenPlaceholder)
}

private suspend fun JsonElement.parse_K8sConnectionCheckResultDTO(context: CallContext): K8sConnectionCheckResultDTO =
        K8sConnectionCheckResultDTO(this.asObject()["success"]!!.asValue().boolValue(), this.asObject()["checkName"]!!.asValue().stringValue(), this.asObject()["description"]!!.asValue().stringValue())

public suspend fun JsonElement.parse_List_K8sConnectionCheckResultDTO(context: CallContext):
        List<K8sConnectionCheckResultDTO> {
    // Each array element is parsed through mapCatchWarning, with this file's logger supplied.
    return this.asArray().mapCatchWarning(log) {
        it.parse_K8sConnectionCheckResultDTO(context)
    }
 }

private fun K8sConnectionCheckResultDTO.jsonify_K8sConnectionCheckResultDTO(__builder: JsonBuilderContext,
                                                                            __registry: ExtendableSerializationRegistry) {
    this
    __builder.put("checkName", this.checkName)
    __builder.put("description", this.description)
    __builder.put("success", this.success)
}

public fun List<K8sConnectionCheckResultDTO>.jsonify_List_K8sConnectionCheckResultDTO(__builder: JsonValueBuilderContext,
                                                                                      __registry: ExtendableSerializationRegistry) {
    // The list is captured in arr because inside array { } the receiver becomes the builder.
    val arr = this
    __builder.array {
        arr.forEach {
            pushValue {
                value {
                    it.jsonify_K8sConnectionCheckResultDTO(this, __registry)
                }
            }
        }
    }
 }

// The concrete request type is chosen by the "className" property.
public suspend fun JsonElement.parse_UpdateComputeConnectionRequest(context: CallContext):
        UpdateComputeConnectionRequest = UpdateComputeConnectionRequest.K8s(when (this.asObject()["className"]?.asValue()?.stringValue()) {
    "K8s" -> parse_K8s(this.asObject()["identifier"]!!, context)
    // Only "K8s" is accepted. A missing className and an unrecognized one raise different errors,
    // while name is optional and becomes null when absent.
    null -> error("Class name is not found")
    else -> error("Class name is not recognized")
}, this.asObject()["name"]?.asValue()?.stringValue())
