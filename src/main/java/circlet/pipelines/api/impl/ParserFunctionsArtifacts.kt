/*
 * Converts pipeline API values between the runtime JsonElement tree and Kotlin objects. It reads
 * artifacts, pages of artifacts, and per-job and per-execution resource statuses, but writes back
 * only artifacts and artifact pages. Parsing looks up each key on the object. Required keys are
 * unwrapped with !!, so a missing one throws NullPointerException, while absent optional keys
 * become null. Lists are parsed item by item through mapCatchWarning, which is given the shared
 * logger. Writing always emits required fields, skips optional fields that are null, and nests one
 * object per Artifact inside a Batch's data array.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.Artifact
import circlet.pipelines.api.ArtifactUsageType
import circlet.pipelines.api.ResourcesStatus
import circlet.pipelines.api.ResourcesStatusDTO
import circlet.platform.api.CallContext
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import circlet.platform.api.serialization.mapCatchWarning
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ObjectNode
import libraries.klogging.KLogger
import libraries.klogging.logger
import runtime.batch.Batch
import runtime.json.JsonArrayBuilderContext
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.asArray
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.get
import runtime.json.intValue
import runtime.json.longValue
import runtime.json.stringValue

// Parser and serializer functions for pipeline API types.
private val log: KLogger = logger<ExtendableSerializationRegistry>()

/**
 * Used by parse_Batch_Artifact for its data field; each array element is parsed by parse_Artifact
 * inside mapCatchWarning.
 */
private suspend fun JsonElement.parse_List_Artifact(context: CallContext): List<Artifact> {
    return this.asArray().mapCatchWarning(log) { item ->
        item.parse_Artifact(context)
    }
}

/**
 * Requires id, name, version and usageType. projectRepository, path and size may be absent, and
 * each absent one leaves its Artifact property null.
 */
suspend fun JsonElement.parse_Artifact(context: CallContext): Artifact {
    val id_element = this.asObject().get("id")!!
    val id_field = id_element.asValue().stringValue()
    val projectRepository_element = this.asObject().get("projectRepository")
    // Only called when the key exists; the reference itself is decoded by
    // parse_RefNullable_ProjectPackageRepository.
    val projectRepository_field = projectRepository_element?.parse_RefNullable_ProjectPackageRepository(context)
    val name_element = this.asObject().get("name")!!
    val name_field = name_element.asValue().stringValue()
    val version_element = this.asObject().get("version")!!
    val version_field = version_element.asValue().stringValue()
    val usageType_element = this.asObject().get("usageType")!!
    val usageType_field = usageType_element.parse_ArtifactUsageType(context)
    val path_element = this.asObject().get("path")
    val path_field = path_element?.asValue()?.stringValue()
    val size_element = this.asObject().get("size")
    // size is read as a long, so values above the Int range still parse.
    val size_field = size_element?.asValue()?.longValue()
    return Artifact(
        id = id_field,
        projectRepository = projectRepository_field,
        name = name_field,
        version = version_field,
        usageType = usageType_field,
        path = path_field,
        size = size_field
    )
}

suspend fun JsonElement.parse_Batch_Artifact(context: CallContext): Batch<Artifact> {
    // next is mandatory and throws when missing, whereas a missing totalCount just becomes null.
    val next_element = this.asObject().get("next")!!
    val next_field = next_element.asValue().stringValue()
    val totalCount_element = this.asObject().get("totalCount")
    val totalCount_field = totalCount_element?.asValue()?.intValue()
    val data_element = this.asObject().get("data")!!
    val data_field = data_element.parse_List_Artifact(context)
    return Batch(
        next = next_field,
        totalCount = totalCount_field,
        data = data_field
    )
}

/**
 * Keys are written in alphabetical order rather than the order parse_Artifact reads them. Null
 * optional fields are left out entirely instead of being written as JSON null.
 */
fun Artifact.jsonify_Artifact(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry): Unit {
    run {
        val __field = this.id
        __builder.put("id", __field)
    }

    run {
        val __field = this.name
        __builder.put("name", __field)
    }

    run {
        val __field = this.path
        if (__field != null) {
            __builder.put("path", __field)
        }

    }

    run {
        val __field = this.projectRepository
        if (__field != null) {
            // Only the selector() of the repository reference is written, not a nested object.
            __builder.put("projectRepository", __field.selector())

        }

    }

    run {
        val __field = this.size
        if (__field != null) {
            __builder.put("size", __field)

        }

    }

    run {
        val __field = this.usageType
        // putContext opens a child builder under the usageType key, which
        // jsonify_ArtifactUsageType then fills.
        val __field0 = __builder.putContext("usageType")
        __field?.let { __field0.let { __builder_1 -> it.jsonify_ArtifactUsageType(__builder_1, __registry) } }
    }

    run {
        val __field = this.version
        __builder.put("version", __field)
    }

}

/**
 * Produces the shape parse_Batch_Artifact reads: a data array, the next string and an optional
 * totalCount.
 */
fun Batch<Artifact>.jsonify_Batch_Artifact(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry): Unit {
    run {
        val __field = this.data
        run {
            val __factory = __builder.__factory
            val __arrayNode = __factory.arrayNode()
            // The array node is attached to the parent before any items are added, so items pushed
            // through the array builder end up inside data.
            __builder.__node.set<JsonNode>("data", __arrayNode)
            val __arrayBuilder = JsonArrayBuilderContext(__arrayNode, __builder.__factory, __builder.__mapper)
            __field.forEach {
                val __arrayItemBuilder = __arrayBuilder.pushContext()
                // Each Artifact gets a fresh ObjectNode and builder, and nodeSetter then hands the
                // filled node back to the array item context.
                val __objectNode: ObjectNode = __arrayItemBuilder.factory.objectNode()
                val __builder_1 = JsonBuilderContext(__objectNode, __arrayItemBuilder.factory, __arrayItemBuilder.mapper)
                it.jsonify_Artifact(__builder_1, __registry)
                __arrayItemBuilder.nodeSetter(__objectNode)
            }

        }

    }

    run {
        val __field = this.next
        __builder.put("next", __field)
    }

    run {
        val __field = this.totalCount
        if (__field != null) {
            __builder.put("totalCount", __field)

        }

    }

}

fun JsonElement.parse_ResourcesStatus(context: CallContext): ResourcesStatus {
    val resourcesStatus_name_str = this.asValue().stringValue()
    // The string must exactly match a ResourcesStatus constant name; valueOf throws otherwise, and
    // there is no fallback value.
    return ResourcesStatus.valueOf(resourcesStatus_name_str)
}

/**
 * Both jobId and resourcesStatus are required; the status string is converted by
 * parse_ResourcesStatus.
 */
suspend fun JsonElement.parse_Job(context: CallContext): ResourcesStatusDTO.Job {
    val jobId_element = this.asObject().get("jobId")!!
    val jobId_field = jobId_element.asValue().stringValue()
    val resourcesStatus_element = this.asObject().get("resourcesStatus")!!
    val resourcesStatus_field = resourcesStatus_element.parse_ResourcesStatus(context)
    return ResourcesStatusDTO.Job(
        jobId = jobId_field,
        resourcesStatus = resourcesStatus_field
    )
}

/**
 * Reached only through parse_List_JobExecution. It has the same shape as parse_Job but is keyed by
 * jobExecutionId.
 */
private suspend fun JsonElement.parse_JobExecution(context: CallContext): ResourcesStatusDTO.JobExecution {
    val jobExecutionId_element = this.asObject().get("jobExecutionId")!!
    val jobExecutionId_field = jobExecutionId_element.asValue().stringValue()
    val resourcesStatus_element = this.asObject().get("resourcesStatus")!!
    val resourcesStatus_field = resourcesStatus_element.parse_ResourcesStatus(context)
    return ResourcesStatusDTO.JobExecution(
        jobExecutionId = jobExecutionId_field,
        resourcesStatus = resourcesStatus_field
    )
}

/**
 * Expects a JSON array and hands each item to parse_JobExecution.
 */
suspend fun JsonElement.parse_List_JobExecution(context: CallContext): List<ResourcesStatusDTO.JobExecution> {
    return this.asArray().mapCatchWarning(log) { item ->
        item.parse_JobExecution(context)
    }
}
