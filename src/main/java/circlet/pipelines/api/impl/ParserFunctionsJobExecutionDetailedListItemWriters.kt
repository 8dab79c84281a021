/*
 * Converts pipeline job-execution DTOs into Jackson JSON trees through JsonBuilderContext, with
 * one extension writer per type that puts each field under its own key. Nested objects are all
 * written the same way: reserve a slot with putContext, or with pushContext on an array context,
 * build a fresh object node wrapped in its own JsonBuilderContext, let the nested type's writer
 * fill it, then attach it with nodeSetter. Nullable scalar fields are left out when null, but
 * several nullable nested fields still get a key. The registry is handed down through every
 * writer, and among the writers here only the CPrincipalDetails one calls it directly.
 */
@file:Suppress("RedundantUnitReturnType", "UNUSED_PARAMETER", "FunctionName")

package circlet.pipelines.api.impl

import circlet.client.api.CPrincipal
import circlet.client.api.CPrincipalDetails
import circlet.pipelines.api.FailureConditionDTO
import circlet.pipelines.api.JobExecRightDTO
import circlet.pipelines.api.JobExecutionDetailedListItemDTO
import circlet.pipelines.api.RepositoryDTO
import circlet.pipelines.api.TriggerDTO
import circlet.pipelines.api.WorkerComputePoolDTO
import circlet.pipelines.common.api.ComputePoolKey
import circlet.pipelines.common.api.ExecutionStatus
import circlet.pipelines.types.RepositoryInProject
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import runtime.batch.Batch
import runtime.json.JsonArrayBuilderContext
import runtime.json.JsonBuilderContext
import runtime.json.JsonValueBuilderContext

public fun JobExecutionDetailedListItemDTO.jsonify_JobExecutionDetailedListItemDTO(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry): Unit {
    // branch
    __builder.put("branch", branch)
    // changesCount
    __builder.put("changesCount", changesCount)
    // commitId
    commitId?.let { v1000 -> __builder.put("commitId", v1000) }
    // executionId
    __builder.put("executionId", executionId)
    // executionNumber
    __builder.put("executionNumber", executionNumber)
    // failureConditions
    val xcode = __builder.__factory.arrayNode()
    // The array node is attached before it is filled, and Jackson stores the node itself, so
    // elements added below still appear; an empty failureConditions list gives an empty array.
    __builder.__node.set<com.fasterxml.jackson.databind.JsonNode>("failureConditions", xcode)
    val __builder_v1001 = JsonArrayBuilderContext(xcode, __builder.__factory, __builder.__mapper)
    for (element in failureConditions) {
        // Each element gets its own array slot and object node, so the output keeps the list
        // order, one JSON object per condition.
        val value = __builder_v1001.pushContext()
        val xcode_1 = value.factory.objectNode()
        val __builder_v1002 = JsonBuilderContext(xcode_1, value.factory, value.mapper)
        element.jsonify_FailureConditionDTO(__builder_v1002, __registry)
        value.nodeSetter(xcode_1)
    }
    // finishedTime
    finishedTime?.let { v1003 -> __builder.put("finishedTime", v1003) }
    // jobId
    __builder.put("jobId", jobId)
    // jobName
    __builder.put("jobName", jobName)
    // projectId
    __builder.put("projectId", projectId)
    // repository
    __builder.put("repository", repository)
    // startedTime
    startedTime?.let { v1004 -> __builder.put("startedTime", v1004) }
    // status
    run {
        // Unlike triggerInfo, the status writer gets the reserved value context directly rather
        // than a fresh object node, so it decides the value's shape itself.
        val value_1 = __builder.putContext("status")
        status?.jsonify_ExecutionStatus(value_1, __registry)
    }
    // triggerInfo
    run {
        val value_2 = __builder.putContext("triggerInfo")
        // The object node is created and set whether or not triggerInfo is null, so a null
        // triggerInfo gives "triggerInfo": {} rather than leaving the key out.
        val xcode_2 = value_2.factory.objectNode()
        val __builder_v1005 = JsonBuilderContext(xcode_2, value_2.factory, value_2.mapper)
        triggerInfo?.jsonify_TriggerDTO(__builder_v1005, __registry)
        value_2.nodeSetter(xcode_2)
    }
    // triggeredTime
    __builder.put("triggeredTime", triggeredTime)
}

/**
 * Writes a page of list items: every item goes through the item writer above into its own object
 * in "data", "next" is always written, and "totalCount" is written only when it is non-null.
 */
public fun Batch<JobExecutionDetailedListItemDTO>.jsonify_Batch_JobExecutionDetailedListItemDTO(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry): Unit {
    // data
    val xcode_3 = __builder.__factory.arrayNode()
    __builder.__node.set<com.fasterxml.jackson.databind.JsonNode>("data", xcode_3)
    val __builder_v1006 = JsonArrayBuilderContext(xcode_3, __builder.__factory, __builder.__mapper)
    for (element_1 in data) {
        val value_3 = __builder_v1006.pushContext()
        val xcode_4 = value_3.factory.objectNode()
        val __builder_v1007 = JsonBuilderContext(xcode_4, value_3.factory, value_3.mapper)
        element_1.jsonify_JobExecutionDetailedListItemDTO(__builder_v1007, __registry)
        value_3.nodeSetter(xcode_4)
    }
    // next
    __builder.put("next", next)
    // totalCount
    totalCount?.let { v1008 -> __builder.put("totalCount", v1008) }
}

fun JobExecRightDTO.jsonify_JobExecRightDTO(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry): Unit {
    // description
    __builder.put("description", description)
    // group
    __builder.put("group", group)
    // name
    __builder.put("name", name)
    // rightCode
    __builder.put("rightCode", rightCode)
}

public fun RepositoryDTO.jsonify_RepositoryDTO(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry): Unit {
    // branch
    __builder.put("branch", branch)
    // changesCount
    __builder.put("changesCount", changesCount)
    // changesFromExclude
    __builder.put("changesFromExclude", changesFromExclude)
    // cloneDir
    cloneDir?.let { v1009 -> __builder.put("cloneDir", v1009) }
    // commit
    __builder.put("commit", commit)
    // isDefaultRepository
    __builder.put("isDefaultRepository", isDefaultRepository)
    // name
    __builder.put("name", name)
    // repository
    run {
        val value_4 = __builder.putContext("repository")
        val xcode_5 = value_4.factory.objectNode()
        val __builder_v1010 = JsonBuilderContext(xcode_5, value_4.factory, value_4.mapper)
        // As with triggerInfo, a null repository still produces the key, holding an empty object.
        repository?.jsonify_RepositoryInProject(__builder_v1010, __registry)
        value_4.nodeSetter(xcode_5)
    }
}

private fun CPrincipalDetails.jsonify_CPrincipalDetails(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry): Unit {
    // the concrete subclass name lets the reader pick the right deserializer
    val simpleName = this::class.simpleName!!
    __builder.put("className", simpleName)
    // The registry writes the subclass's own fields into the same builder, next to className, so
    // both end up in one JSON object.
    __registry.serialize(this, this::class, __builder)
}

fun CPrincipal.jsonify_CPrincipal(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry): Unit {
    // details
    details?.let { v1011 ->
        val value_5 = __builder.putContext("details")
        // This object node is built only inside the non-null branch, so a null details leaves the
        // key out, unlike the nested fields that are reserved before their null check.
        val xcode_6 = value_5.factory.objectNode()
        val __builder_v1012 = JsonBuilderContext(xcode_6, value_5.factory, value_5.mapper)
        v1011.jsonify_CPrincipalDetails(__builder_v1012, __registry)
        value_5.nodeSetter(xcode_6)
    }
    // name
    __builder.put("name", name)
}

public fun ComputePoolKey.jsonify_ComputePoolKey(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry): Unit {
    // value
    __builder.put("value", value)
}

private fun WorkerComputePoolDTO.jsonify_WorkerComputePoolDTO(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry): Unit {
    // key
    run {
        val value_6 = __builder.putContext("key")
        val xcode_7 = value_6.factory.objectNode()
        val __builder_v1013 = JsonBuilderContext(xcode_7, value_6.factory, value_6.mapper)
        // The node is set even when key is null, which writes "key": {}.
        key?.jsonify_ComputePoolKey(__builder_v1013, __registry)
        value_6.nodeSetter(xcode_7)
    }
    // name
    __builder.put("name", name)
}
