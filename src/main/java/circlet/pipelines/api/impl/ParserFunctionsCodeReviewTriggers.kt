/*
 * Converts pipeline trigger DTOs and compute-connection update requests to and from the JSON tree.
 * Each parse_ function reads required keys from a JsonElement object and builds the DTO, handing
 * nested values to other parse_ helpers with the same CallContext. Each jsonify_ function writes
 * fields into a JsonBuilderContext. Nested objects are written in a fixed order: open a context
 * for the key, create an object node, fill it through a fresh JsonBuilderContext, then attach it
 * with nodeSetter.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.CodeReviewClosedTriggerDTO
import circlet.pipelines.api.CodeReviewOpenedTriggerDTO
import circlet.pipelines.api.GitBranchDeletedTriggerDTO
import circlet.pipelines.api.UpdateComputeConnectionRequest
import circlet.platform.api.CallContext
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.get
import runtime.json.longValue

fun UpdateComputeConnectionRequest.jsonify_UpdateComputeConnectionRequest(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // The subtype is recorded by its runtime simple name; the !! throws for classes with no simple
    // name, such as anonymous objects.
    __builder.put("className", this::class.simpleName!!)
    // Only the K8s variant writes more than className; any other subtype produces just that one
    // key.
    when (this) {
        is UpdateComputeConnectionRequest.K8s -> {
            val __vbuilder0 = __builder.putContext("identifier")
            val __objNode0 = __vbuilder0.factory.objectNode()!!
            identifier?.let { it -> jsonify_K8s(it, JsonBuilderContext(__objNode0, __vbuilder0.factory, __vbuilder0.mapper), __registry) }
            // nodeSetter runs even when identifier is null, so an empty object is still written
            // under "identifier".
            __vbuilder0.nodeSetter(__objNode0)
            name?.let { __builder.put("name", it) }
        }
    }
}

/**
 * Every key is required: a missing one fails at its !!, and commitDetails is parsed by
 * parse_TriggerCommitDetailsDTO using the same context.
 */
suspend fun JsonElement.parse_CodeReviewClosedTriggerDTO(context: CallContext) : CodeReviewClosedTriggerDTO =
    CodeReviewClosedTriggerDTO (
        triggerTime = this.asObject().get("triggerTime")!!.asValue().longValue(),
        commitDetails = this.asObject().get("commitDetails")!!.parse_TriggerCommitDetailsDTO(context),
        reviewId = this.asObject().get("reviewId")!!.asValue().longValue()
    )

fun CodeReviewClosedTriggerDTO.jsonify_CodeReviewClosedTriggerDTO(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("reviewId", reviewId)
    val __vbuilder0 = __builder.putContext("commitDetails")
    val __objNode0 = __vbuilder0.factory.objectNode()!!
    commitDetails?.let { it -> it.jsonify_TriggerCommitDetailsDTO(JsonBuilderContext(__objNode0, __vbuilder0.factory, __vbuilder0.mapper), __registry) }
    // As with identifier, a null commitDetails still leaves an empty object under its key.
    __vbuilder0.nodeSetter(__objNode0)
    __builder.put("triggerTime", triggerTime)
}

/**
 * The JSON shape matches the closed-review trigger, so the caller decides which DTO the same input
 * becomes.
 */
suspend fun JsonElement.parse_CodeReviewOpenedTriggerDTO(context: CallContext) : CodeReviewOpenedTriggerDTO =
    CodeReviewOpenedTriggerDTO (
        triggerTime = this.asObject().get("triggerTime")!!.asValue().longValue(),
        commitDetails = this.asObject().get("commitDetails")!!.parse_TriggerCommitDetailsDTO(context),
        reviewId = this.asObject().get("reviewId")!!.asValue().longValue()
    )

fun CodeReviewOpenedTriggerDTO.jsonify_CodeReviewOpenedTriggerDTO(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("reviewId", reviewId)
    val __vbuilder0 = __builder.putContext("commitDetails")
    val __objNode0 = __vbuilder0.factory.objectNode()!!
    commitDetails?.let { it -> it.jsonify_TriggerCommitDetailsDTO(JsonBuilderContext(__objNode0, __vbuilder0.factory, __vbuilder0.mapper), __registry) }
    __vbuilder0.nodeSetter(__objNode0)
    __builder.put("triggerTime", triggerTime)
}

/**
 * Branch names come from parse_List_String, which runs in the same CallContext.
 */
suspend fun JsonElement.parse_GitBranchDeletedTriggerDTO(context: CallContext) : GitBranchDeletedTriggerDTO =
    GitBranchDeletedTriggerDTO (
        triggerTime = this.asObject().get("triggerTime")!!.asValue().longValue(),
        commitDetails = this.asObject().get("commitDetails")!!.parse_TriggerCommitDetailsDTO(context),
        branches = this.asObject().get("branches")!!.parse_List_String(context)
    )
