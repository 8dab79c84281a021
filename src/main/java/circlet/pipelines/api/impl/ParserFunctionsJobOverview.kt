/*
 * Converts JSON into job overview lists, project references and execution step finish states. A
 * job overview reads its "job", "currentRevision", "lastFinishedExecution" and "ongoingExecutions"
 * fields and hands each to its own parser with the same CallContext. Array parsers go through
 * mapCatchWarning with this file's logger. A step finish state needs an "exitCode" object whose
 * "className" picks the ExitCode variant.
 */
package circlet.pipelines.api.impl

import circlet.client.api.PR_Project
import circlet.pipelines.api.ExecutionStepFinishStateDTO
import circlet.pipelines.api.ExitCode
import circlet.pipelines.api.JobExecutionDTO
import circlet.pipelines.api.JobOverviewDTO
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import circlet.platform.api.serialization.mapCatchWarning
import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import runtime.json.JsonElement
import runtime.json.asArray
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.doubleValue
import runtime.json.get
import runtime.json.intValue
import runtime.json.stringValue

// Parsing helpers that turn JSON into job overviews, job executions,
// exit codes and step finish states.

private val log: KLogger = KLoggers.logger("ParserFunctions")

private suspend fun JsonElement.parse_Collection_JobExecutionDTO(context: CallContext): Collection<JobExecutionDTO> {
    return this.asArray().mapCatchWarning(log) { it.parse_JobExecutionDTO(context) }
}

private suspend fun JsonElement.parse_JobOverviewDTO(context: CallContext): JobOverviewDTO {
    // "job" and "ongoingExecutions" are required, so if either key is absent !! throws; the two
    // middle fields stay null when their keys are missing.
    val job = this.asObject().get("job")!!.parse_JobDTO(context)
    // parse_CurrentJobRevisionDTO takes the element as an argument rather than as a receiver, so
    // it is reached through let.
    val currentRevision = this.asObject().get("currentRevision")?.let { parse_CurrentJobRevisionDTO(it, context) }
    val lastFinishedExecution = this.asObject().get("lastFinishedExecution")?.parse_JobExecutionDTO(context)
    val ongoingExecutions = this.asObject().get("ongoingExecutions")!!.parse_Collection_JobExecutionDTO(context)
    return JobOverviewDTO(
        job = job,
        currentRevision = currentRevision,
        lastFinishedExecution = lastFinishedExecution,
        ongoingExecutions = ongoingExecutions
    )
}

suspend fun JsonElement.parse_List_JobOverviewDTO(context: CallContext): List<JobOverviewDTO> {
    return this.asArray().mapCatchWarning(log) { it.parse_JobOverviewDTO(context) }
}

suspend fun JsonElement.parse_Ref_PR_Project(context: CallContext): Ref<PR_Project> {
    // The registry performs the reference deserialization, with parse_PR_Project supplied as the
    // parser for project JSON.
    return context.registry.deserializeRef(this, context) { json, ctx -> parse_PR_Project(json, ctx) }
}

private suspend fun JsonElement.parse_ExitCode(context: CallContext): ExitCode {
    val className = this.asObject().get("className")?.asValue()?.stringValue()
    // For example, {"className":"Available","exitCode":3} gives ExitCode.Available(3), and
    // "NotAvailable" takes its "state" string instead.
    return when (className) {
        "Available" -> ExitCode.Available(this.asObject().get("exitCode")!!.asValue().intValue())
        "NotAvailable" -> ExitCode.NotAvailable(this.asObject().get("state")!!.asValue().stringValue())
        // A missing and an unknown class name both throw IllegalStateException, but with different
        // messages.
        null -> throw IllegalStateException("Class name is not found")
        else -> throw IllegalStateException("Class name is not recognized")
    }
}

suspend fun JsonElement.parse_ExecutionStepFinishStateDTO(context: CallContext): ExecutionStepFinishStateDTO {
    // Only "exitCode" is required; the other four fields become null when their keys are absent.
    val exitCode = this.asObject().get("exitCode")!!.parse_ExitCode(context)
    val reason = this.asObject().get("reason")?.asValue()?.stringValue()
    val credits = this.asObject().get("credits")?.asValue()?.doubleValue()
    val workerType = this.asObject().get("workerType")?.asValue()?.stringValue()
    val workerId = this.asObject().get("workerId")?.asValue()?.stringValue()
    return ExecutionStepFinishStateDTO(
        exitCode = exitCode,
        reason = reason,
        credits = credits,
        workerType = workerType,
        workerId = workerId
    )
}
