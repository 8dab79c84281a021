/*
 * Converts a JobExecutionDetailsDTO to a JSON object and reads a tagged Maybe of that DTO back
 * from JSON. The writer visits the properties in a fixed alphabetical order. It puts scalars
 * directly and builds array nodes element by element for lists. Nested DTOs, the status enum and
 * the principal go to their own jsonify functions through new builder contexts that share the
 * parent's factory and mapper, and the registry is passed unchanged to each of those calls. The
 * parser reads a "className" discriminator and either delegates to parse_JobExecutionDetailsDTO or
 * returns Maybe.None.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.JobExecutionDetailsDTO
import circlet.platform.api.CallContext
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import runtime.json.JsonArrayBuilderContext
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.get
import runtime.json.stringValue
import runtime.reactive.Maybe

/**
 * Fills the object node wrapped by __builder with the receiver's properties, so the caller must
 * supply a builder over an object node. Nested values are written into child nodes created from
 * the same factory.
 */
fun JobExecutionDetailsDTO.jsonify_JobExecutionDetailsDTO(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    val obj = this

    val builder = __builder

    val _field_branch = obj.branch
    builder.put("branch", _field_branch)

    val _field_changesCount = obj.changesCount
    builder.put("changesCount", _field_changesCount)

    val _field_changesFromExclude = obj.changesFromExclude
    builder.put("changesFromExclude", _field_changesFromExclude)

    val _field_commit = obj.commit
    builder.put("commit", _field_commit)

    val _field_executionId = obj.executionId
    builder.put("executionId", _field_executionId)

    val _field_executionNumber = obj.executionNumber
    builder.put("executionNumber", _field_executionNumber)

    // The array node is attached under "failureConditions" before it is filled, and elements
    // appended later still appear in the output. An empty list therefore gives an empty array, not
    // a missing key.
    run /* FailureConditionDTO list */ {
        val `__property_name` = "failureConditions"
        val `_field_failureConditions` = obj.failureConditions
        val `__property_node` = builder.__factory.arrayNode()
        builder.__node.set<com.fasterxml.jackson.databind.JsonNode>(`__property_name`, `__property_node`)

        val `__property_list_builder` = JsonArrayBuilderContext(`__property_node`, builder.__factory, builder.__mapper)
        for (value in `_field_failureConditions`) {
            // Each element gets its own slot from pushContext and a fresh object node. The node is
            // filled by the element's jsonify call first, then stored into the slot by nodeSetter.
            val valueCtx = `__property_list_builder`.pushContext()
            val `__property_value_node` = valueCtx.factory.objectNode()
            // This obj shadows the DTO receiver inside the loop, so obj here means the element's
            // builder, not the job execution details.
            val obj = JsonBuilderContext(`__property_value_node`, valueCtx.factory, valueCtx.mapper)

            value.jsonify_FailureConditionDTO(obj, __registry)
            valueCtx.nodeSetter(`__property_value_node`)
        }
    }

    // Unlike the list properties, finishedTime is left out of the JSON entirely when it is null,
    // rather than written as a null value.
    run /* Long */ {
        val `__property_name` = "finishedTime"
        val `_field_finishedTime` = obj.finishedTime
        if (`_field_finishedTime` != null) {
            builder.put(`__property_name`, `_field_finishedTime`)
        }
    }

    val _field_isRepositoryDeleted = obj.isRepositoryDeleted
    builder.put("isRepositoryDeleted", _field_isRepositoryDeleted)

    val _field_jobId = obj.jobId
    builder.put("jobId", _field_jobId)

    val _field_jobName = obj.jobName
    builder.put("jobName", _field_jobName)

    // Uses the same attach-then-fill pattern as failureConditions, with each JobExecRightDTO
    // written into its own object node in list order.
    run /* JobExecRightDTO list */ {
        val `__property_name` = "permissionsGranted"
        val `_field_permissionsGranted` = obj.permissionsGranted
        val `__property_node` = builder.__factory.arrayNode()
        builder.__node.set<com.fasterxml.jackson.databind.JsonNode>(`__property_name`, `__property_node`)

        val `__property_list_builder` = JsonArrayBuilderContext(`__property_node`, builder.__factory, builder.__mapper)
        for (value in `_field_permissionsGranted`) {
            val valueCtx = `__property_list_builder`.pushContext()
            val `__property_value_node` = valueCtx.factory.objectNode()
            val obj = JsonBuilderContext(`__property_value_node`, valueCtx.factory, valueCtx.mapper)

            value.jsonify_JobExecRightDTO(obj, __registry)
            valueCtx.nodeSetter(`__property_value_node`)
        }
    }

    val _field_projectId = obj.projectId
    builder.put("projectId", _field_projectId)

    // Each RepositoryDTO becomes one object in the "repositories" array, and list order is
    // preserved because elements are appended in iteration order.
    run /* RepositoryDTO list */ {
        val `__property_name` = "repositories"
        val `_field_repositories` = obj.repositories
        val `__property_node` = builder.__factory.arrayNode()
        builder.__node.set<com.fasterxml.jackson.databind.JsonNode>(`__property_name`, `__property_node`)

        val `__property_list_builder` = JsonArrayBuilderContext(`__property_node`, builder.__factory, builder.__mapper)
        for (value in `_field_repositories`) {
            val valueCtx = `__property_list_builder`.pushContext()
            val `__property_value_node` = valueCtx.factory.objectNode()
            val obj = JsonBuilderContext(`__property_value_node`, valueCtx.factory, valueCtx.mapper)

            value.jsonify_RepositoryDTO(obj, __registry)
            valueCtx.nodeSetter(`__property_value_node`)
        }
    }

    val _field_repository = obj.repository
    builder.put("repository", _field_repository)

    // Like finishedTime, startedTime is written only when present.
    run /* Long */ {
        val `__property_name` = "startedTime"
        val `_field_startedTime` = obj.startedTime
        if (`_field_startedTime` != null) {
            builder.put(`__property_name`, `_field_startedTime`)
        }
    }

    run /* circlet.pipelines.common.api.ExecutionStatus enum */ {
        val `__property_name` = "status"
        val `_field_status` = obj.status
        // putContext runs before the null check, so a context for "status" is created even when
        // status is null. Only a non-null status is serialized through jsonify_ExecutionStatus.
        val `__property_node` = builder.putContext(`__property_name`)

        if (`_field_status` != null) {
            `_field_status`.jsonify_ExecutionStatus(`__property_node`, __registry)
        }
    }

    run /* circlet.client.api.CPrincipal concrete */ {
        val `__property_name` = "stoppedBy"
        val `_field_stoppedBy` = obj.stoppedBy
        // Here the context is created only after the null check, so a null stoppedBy leaves the
        // "stoppedBy" key out.
        if (`_field_stoppedBy` != null) {
            val `__property_value_node` = builder.putContext(`__property_name`)
            val `__property_node` = `__property_value_node`.factory.objectNode()
            val obj = JsonBuilderContext(`__property_node`, `__property_value_node`.factory, `__property_value_node`.mapper)

            `_field_stoppedBy`.jsonify_CPrincipal(obj, __registry)
            `__property_value_node`.nodeSetter(`__property_node`)
        }
    }

    run /* TriggerDTO class */ {
        val `__property_name` = "triggerInfo"
        val `_field_triggerInfo` = obj.triggerInfo
        // The context and object node are created whether or not triggerInfo is null, and
        // nodeSetter always stores that node. A null triggerInfo therefore serializes as an empty
        // object {}.
        val `__property_value_node` = builder.putContext(`__property_name`)
        val `__property_node` = `__property_value_node`.factory.objectNode()
        val obj = JsonBuilderContext(`__property_node`, `__property_value_node`.factory, `__property_value_node`.mapper)

        if (`_field_triggerInfo` != null) {
            `_field_triggerInfo`.jsonify_TriggerDTO(obj, __registry)
        }
        `__property_value_node`.nodeSetter(`__property_node`)
    }

    val _field_triggeredTime = obj.triggeredTime
    builder.put("triggeredTime", _field_triggeredTime)

    // Follows the same array pattern as the other lists, writing one object per WorkerDTO.
    run /* WorkerDTO list */ {
        val `__property_name` = "usedWorkers"
        val `_field_usedWorkers` = obj.usedWorkers
        val `__property_node` = builder.__factory.arrayNode()
        builder.__node.set<com.fasterxml.jackson.databind.JsonNode>(`__property_name`, `__property_node`)

        val `__property_list_builder` = JsonArrayBuilderContext(`__property_node`, builder.__factory, builder.__mapper)
        for (value in `_field_usedWorkers`) {
            val valueCtx = `__property_list_builder`.pushContext()
            val `__property_value_node` = valueCtx.factory.objectNode()
            val obj = JsonBuilderContext(`__property_value_node`, valueCtx.factory, valueCtx.mapper)

            value.jsonify_WorkerDTO(obj, __registry)
            valueCtx.nodeSetter(`__property_value_node`)
        }
    }

}

/**
 * Expects input such as {"className":"Just","value":{...}}. "Just" parses the "value" member as
 * the DTO, and "None" returns Maybe.None without looking at other fields. If "Just" has no "value"
 * member, the !! throws a NullPointerException.
 */
@Suppress("NAME_SHADOWING")
suspend fun JsonElement.parse_Maybe_JobExecutionDetailsDTO(context: CallContext): Maybe<JobExecutionDetailsDTO> {
    val obj = this

    val className = obj.asObject()["className"]?.asValue()?.stringValue()
    return when (className) {
        "Just" -> Maybe.Just(obj.asObject()["value"]!!.parse_JobExecutionDetailsDTO(context))
        "None" -> Maybe.None
        // error throws an IllegalStateException, so a missing discriminator or an unrecognized one
        // fails the parse instead of defaulting to None.
        null -> error("Class name is not found")
        else -> error("Class name is not recognized")
    }
}
