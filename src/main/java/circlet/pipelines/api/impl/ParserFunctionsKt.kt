/*
 * Turns JSON trees into pipeline job DTOs, one extension function per DTO, each reading fields
 * from the element's object form and passing the same CallContext down to nested parsers. Keys
 * read with !! are required, so a missing one throws NullPointerException and aborts the whole
 * parse. Keys read through ?.let are optional and become null when absent. Only the job list is
 * parsed element by element through mapCatchWarning and the file's logger.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.ExecutionStatusChangedEvent
import circlet.pipelines.api.JobExecutionDTO
import circlet.pipelines.api.JobExecutionInBranchDTO
import circlet.pipelines.api.JobWithLastExecutionDTO
import circlet.platform.api.CallContext
import circlet.platform.api.serialization.mapCatchWarning
import libraries.klogging.KLogger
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
 * The execution key is required, so an event without it fails instead of carrying an empty
 * execution.
 */
suspend fun JsonElement.parse_ExecutionStatusChangedEvent(
    context: CallContext
): ExecutionStatusChangedEvent {
    return ExecutionStatusChangedEvent(
        execution = asObject()["execution"]!!.parse_JobExecutionDTO(context)
    )
}

/**
 * Only startedTime, finishedTime and commitId are optional here, so an execution that has not
 * started or finished still parses. Status and failureConditions are delegated to their own
 * parsers.
 */
suspend fun JsonElement.parse_JobExecutionDTO(context: CallContext): JobExecutionDTO {
    return JobExecutionDTO(
        executionId = asObject()["executionId"]!!.asValue().stringValue(),
        executionNumber = asObject()["executionNumber"]!!.asValue().longValue(),
        jobId = asObject()["jobId"]!!.asValue().stringValue(),
        jobName = asObject()["jobName"]!!.asValue().stringValue(),
        projectId = asObject()["projectId"]!!.asValue().stringValue(),
        branch = asObject()["branch"]!!.asValue().stringValue(),
        status = asObject()["status"]!!.parse_ExecutionStatus(context),
        triggeredTime = asObject()["triggeredTime"]!!.asValue().longValue(),
        startedTime = asObject()["startedTime"]?.let { it.asValue()?.longValue() },
        finishedTime = asObject()["finishedTime"]?.let { it.asValue()?.longValue() },
        changesCount = asObject()["changesCount"]!!.asValue().intValue(),
        failureConditions = asObject()["failureConditions"]!!.parse_Collection_FailureConditionDTO(context),
        commitId = asObject()["commitId"]?.let { it.asValue()?.stringValue() }
    )
}

/**
 * Job and branch are required, while execution, allBranches and obsolete may be absent and then
 * stay null, for example a branch with no run yet.
 */
suspend fun JsonElement.parse_JobExecutionInBranchDTO(context: CallContext): JobExecutionInBranchDTO {
    return JobExecutionInBranchDTO(
        job = asObject()["job"]!!.parse_JobDTO(context),
        branch = asObject()["branch"]!!.parse_Branch(context),
        execution = asObject()["execution"]?.let { it.parse_JobExecutionDTO(context) },
        allBranches = asObject()["allBranches"]?.let { it.asValue()?.boolValue() },
        obsolete = asObject()["obsolete"]?.let { it.asValue()?.boolValue() }
    )
}

suspend fun JsonElement.parse_List_JobWithLastExecutionDTO(context: CallContext): List<JobWithLastExecutionDTO> {
    // Each array element goes through mapCatchWarning with log.
    return asArray().mapCatchWarning(log) { it.parse_JobWithLastExecutionDTO(context) }
}

/**
 * Used only by the list parser. A job with no execution key yields a DTO whose execution is null.
 */
private suspend fun JsonElement.parse_JobWithLastExecutionDTO(context: CallContext): JobWithLastExecutionDTO {
    return JobWithLastExecutionDTO(
        job = asObject()["job"]!!.parse_JobDTO(context),
        execution = asObject()["execution"]?.let { it.parse_JobExecutionDTO(context) }
    )
}

/** Warns of the list elements that fail to parse; mapCatchWarning skips them. */
private val log: KLogger = libraries.klogging.KLoggers.logger("circlet.pipelines.api.impl.ParserFunctions")
