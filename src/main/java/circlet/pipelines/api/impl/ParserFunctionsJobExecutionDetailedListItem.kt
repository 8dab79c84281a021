/*
 * Converts job-execution list data between JSON trees and DTOs: one function writes a trigger
 * commit's fields into a JSON builder, and the others read a paged batch of job executions back.
 * The batch parser reads the cursor and count, then hands the "data" array to a private list
 * parser, which runs each element through the single-item parser. Nested values such as status,
 * failure conditions, trigger info and repository go to their own parse or jsonify helpers. The
 * parsers are suspend functions, so they must be called from a coroutine.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.JobExecutionDetailedListItemDTO
import circlet.pipelines.api.TriggerCommitDetailsDTO
import circlet.platform.api.CallContext
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import circlet.platform.api.serialization.mapCatchWarning
import libraries.klogging.KLogger
import libraries.klogging.KLogging
import runtime.batch.Batch
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.asArray
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.get
import runtime.json.intValue
import runtime.json.longValue
import runtime.json.stringValue

/**
 * In the code here, only the list parser uses this logger, passing it to mapCatchWarning.
 */
private val log: KLogger = libraries.klogging.KLoggers.logger("circlet.pipelines.api.impl.ParserFunctions")

public fun TriggerCommitDetailsDTO.jsonify_TriggerCommitDetailsDTO(
    __builder: JsonBuilderContext,
    __registry: ExtendableSerializationRegistry
) {
    with(__builder) {
        put("branch", this@jsonify_TriggerCommitDetailsDTO.branch)
        put("commit", this@jsonify_TriggerCommitDetailsDTO.commit)
        put("repoName", this@jsonify_TriggerCommitDetailsDTO.repoName)
        // The object node is written even when there is no repository
        "repository".putValue {
            value {
                // When repository is null, the safe call skips serialization and nothing is
                // written inside the value block.
                this@jsonify_TriggerCommitDetailsDTO.repository?.jsonify_RepositoryInProject(this, __registry)
            }
        }
    }
}

/**
 * Both "next" and "data" are required, and a missing key throws from the !! operator. A missing
 * "totalCount" becomes null.
 */
public suspend fun JsonElement.parse_Batch_JobExecutionDetailedListItemDTO(
    context: CallContext
): Batch<JobExecutionDetailedListItemDTO> {
    return Batch<JobExecutionDetailedListItemDTO>(
        asObject().get("next")!!.asValue().stringValue(),
        asObject().get("totalCount")?.asValue()?.intValue(),
        asObject().get("data")!!.parse_List_JobExecutionDetailedListItemDTO(context))
}

/**
 * Each key is looked up on a fresh asObject() call. Every field with !! is required, so an absent
 * key throws NullPointerException. Only startedTime, finishedTime and commitId may be absent, and
 * they become null.
 */
public suspend fun JsonElement.parse_JobExecutionDetailedListItemDTO(
    context: CallContext
): JobExecutionDetailedListItemDTO {
    return JobExecutionDetailedListItemDTO(
        asObject().get("executionId")!!.asValue().stringValue(),
        asObject().get("executionNumber")!!.asValue().longValue(),
        asObject().get("jobId")!!.asValue().stringValue(),
        asObject().get("jobName")!!.asValue().stringValue(),
        asObject().get("projectId")!!.asValue().stringValue(),
        asObject().get("branch")!!.asValue().stringValue(),
        asObject().get("status")!!.parse_ExecutionStatus(context),
        asObject().get("triggeredTime")!!.asValue().longValue(),
        asObject().get("startedTime")?.asValue()?.longValue(),
        asObject().get("finishedTime")?.asValue()?.longValue(),
        asObject().get("changesCount")!!.asValue().intValue(),
        asObject().get("failureConditions")!!.parse_Collection_FailureConditionDTO(context),
        asObject().get("repository")!!.asValue().stringValue(),
        asObject().get("triggerInfo")!!.parse_TriggerDTO(context),
        asObject().get("commitId")?.asValue()?.stringValue())
}

private suspend fun JsonElement.parse_List_JobExecutionDetailedListItemDTO(
    context: CallContext
): List<JobExecutionDetailedListItemDTO> {
    // The logger is passed to mapCatchWarning along with the per-element parse.
    return asArray().mapCatchWarning(log) { it.parse_JobExecutionDetailedListItemDTO(context) }
}
