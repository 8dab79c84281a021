/*
 * Turns pipeline API JSON into DTOs: a list of workers and the details of a triggering commit.
 * Both are suspend extension functions on JsonElement that hand the CallContext on to nested
 * parsers.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.TriggerCommitDetailsDTO
import circlet.pipelines.api.WorkerDTO
import circlet.pipelines.types.RepositoryInProject
import circlet.platform.api.CallContext
import circlet.platform.api.serialization.mapCatchWarning
import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import runtime.json.JsonElement
import runtime.json.asArray
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.get
import runtime.json.stringValue

/**
 * Passed to mapCatchWarning when worker lists are parsed.
 */
private val log: KLogger = KLoggers.logger("libs.PipelinesParsers")

suspend fun JsonElement.parse_List_WorkerDTO(context: CallContext):List<WorkerDTO> {
    // Each array element goes through parse_WorkerDTO, in order.
    return this.asArray().mapCatchWarning(log) { parse_WorkerDTO(it, context) }
}

suspend fun JsonElement.parse_TriggerCommitDetailsDTO(context: CallContext): TriggerCommitDetailsDTO {
    // All four keys are required: a missing key makes `!!` throw a NullPointerException.
    val repoName = this.asObject()["repoName"]!!.asValue().stringValue()
    // Unlike the other three fields, "repository" is a nested object that is parsed, not read as a
    // string.
    val project: RepositoryInProject = this.asObject()["repository"]!!.parse_RepositoryInProject(context)
    val branch = this.asObject()["branch"]!!.asValue().stringValue()
    val commit = this.asObject()["commit"]!!.asValue().stringValue()
    return TriggerCommitDetailsDTO(repoName, project, branch, commit)
}
