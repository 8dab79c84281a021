/*
 * Builds pipeline DTOs and events from JSON trees, one suspend extension per target type. Each one
 * views the element as an object, reads its fields and passes nested values to other parse_
 * functions with the same CallContext. The event parser chooses a type by a "className" string and
 * reuses the worker step parser for worker step events. Keys read with !! are required, so a
 * missing one throws; keys read with ?. become null when absent.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.ExecutionDetailsStatusChangedEvent
import circlet.pipelines.api.ExecutionStatusChangedEvent
import circlet.pipelines.api.NewJobOverviewsAvailable
import circlet.pipelines.api.PipelinesFluxEvent
import circlet.pipelines.api.WorkerExecutionStepDTO
import circlet.pipelines.api.WorkerExecutionStepStatusChangedEvent
import circlet.pipelines.types.ResourceRequirementsDTO
import circlet.pipelines.types.WorkerTagsRequirementsDTO
import circlet.platform.api.CallContext
import runtime.json.JsonElement
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.get
import runtime.json.longValue
import runtime.json.stringValue

/**
 * Fields are read in constructor argument order; only startTime and finishTime may be absent and
 * yield null.
 */
suspend fun JsonElement.parse_WorkerExecutionStepDTO(context: CallContext): WorkerExecutionStepDTO {
    val f_project = asObject()["project"]!!.parse_Ref_PR_Project(context)
    val f_repository = asObject()["repository"]!!.parse_RepositoryInProject(context)
    val f_jobId = asObject()["jobId"]!!.asValue().stringValue()
    val f_jobExecutionId = asObject()["jobExecutionId"]!!.asValue().stringValue()
    val f_stepExecutionId = asObject()["stepExecutionId"]!!.asValue().stringValue()
    val f_jobName = asObject()["jobName"]!!.asValue().stringValue()
    val f_displayName = asObject()["displayName"]!!.asValue().stringValue()
    val f_status = asObject()["status"]!!.parse_ExecutionStatus(context)
    val f_createdTime = asObject()["createdTime"]!!.asValue().longValue()
    val f_startTime = asObject()["startTime"]?.asValue()?.longValue()
    val f_finishTime = asObject()["finishTime"]?.asValue()?.longValue()
    val f_finishState = asObject()["finishState"]!!.parse_ExecutionStepFinishStateDTO(context)
    return WorkerExecutionStepDTO(
        f_project,
        f_repository,
        f_jobId,
        f_jobExecutionId,
        f_stepExecutionId,
        f_jobName,
        f_displayName,
        f_status,
        f_createdTime,
        f_startTime,
        f_finishTime,
        f_finishState)
}

suspend fun JsonElement.parse_PipelinesFluxEvent(context: CallContext): PipelinesFluxEvent {
    val clsMapping = "className"
    // A missing className key fails with "Class name is not found" before any payload is read.
    val className = asObject()[clsMapping]?.asValue()?.stringValue() ?: error("Class name is not found")
    // Each known name picks its payload key: the three status events read "execution", and
    // NewJobOverviewsAvailable reads "overviews". For example,
    // {"className":"NewJobOverviewsAvailable","overviews":[...]} yields the parsed list wrapped in
    // that event, and any other name throws.
    return when(className){
        "ExecutionStatusChangedEvent" -> ExecutionStatusChangedEvent(asObject()["execution"]!!.parse_JobExecutionDTO(context))
        "ExecutionDetailsStatusChangedEvent" -> ExecutionDetailsStatusChangedEvent(asObject()["execution"]!!.parse_JobExecutionDetailsDTO(context))
        "WorkerExecutionStepStatusChangedEvent" -> WorkerExecutionStepStatusChangedEvent(asObject()["execution"]!!.parse_WorkerExecutionStepDTO(context))
        "NewJobOverviewsAvailable" -> NewJobOverviewsAvailable(asObject()["overviews"]!!.parse_List_JobOverviewDTO(context))
        else -> error("Class name is not recognized")
    }
}

/**
 * Both lists are required, so an absent key throws rather than giving an empty list.
 */
suspend fun JsonElement.parse_WorkerTagsRequirementsDTO(context: CallContext): WorkerTagsRequirementsDTO {
    val f_allOf = asObject()["allOf"]!!.parse_List_String(context)
    val f_allOfRegexes = asObject()["allOfRegexes"]!!.parse_List_String(context)
    return WorkerTagsRequirementsDTO(
        f_allOf,
        f_allOfRegexes)
}

suspend fun JsonElement.parse_ResourceRequirementsDTO(context: CallContext): ResourceRequirementsDTO {
    val f_minCpuMillis = asObject()["minCpuMillis"]!!.asValue().longValue()
    val f_minMemoryBytes = asObject()["minMemoryBytes"]!!.asValue().longValue()
    // Only minVolumeSizeBytes may be missing, leaving it null, while both minimums above must be
    // present.
    val f_minVolumeSizeBytes = asObject()["minVolumeSizeBytes"]?.asValue()?.longValue()
    return ResourceRequirementsDTO(
        f_minCpuMillis,
        f_minMemoryBytes,
        f_minVolumeSizeBytes)
}
