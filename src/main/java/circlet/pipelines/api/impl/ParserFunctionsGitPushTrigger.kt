/*
 * Converts pipeline trigger and job DTOs to and from JSON trees. Each jsonify_ extension writes
 * the DTO's fields as named entries into a JsonBuilderContext, and hands nested objects to their
 * own jsonify_ functions along with the same registry. Each parse_ extension reads a JsonElement
 * as an object, one key at a time, and then calls the DTO constructor. The parsers suspend and
 * pass the CallContext on to nested parsers.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.GitBranchDeletedTriggerDTO
import circlet.pipelines.api.GitPushTriggerDTO
import circlet.pipelines.api.GoToEverythingJobDetails
import circlet.pipelines.api.JobExecutionStepStatusDTO
import circlet.platform.api.CallContext
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.boolValue
import runtime.json.get
import runtime.json.longValue
import runtime.json.stringValue

fun GitBranchDeletedTriggerDTO.jsonify_GitBranchDeletedTriggerDTO(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    val dto = this
    with(__builder) {
        "branches".putArray {
            // Branches are pushed as array elements in list order, so an empty list gives an empty
            // array.
            dto.branches.forEach { push(it) }
        }
        "commitDetails".putValue {
            value {
                // A null commitDetails skips the nested call, so no details are written under the
                // key.
                dto.commitDetails?.let {
                    it.jsonify_TriggerCommitDetailsDTO(this, __registry)
                }
            }
        }
        put("triggerTime", dto.triggerTime)
    }
}

/**
 * Every key is required: a missing key makes the !! throw a NullPointerException before the DTO is
 * built. The fields are read in the same order as the constructor's parameters.
 */
suspend fun JsonElement.parse_GitPushTriggerDTO(context: CallContext): GitPushTriggerDTO {
    val triggerTimeElement = asObject()["triggerTime"]
    val triggerTime = triggerTimeElement!!.asValue().longValue()
    val commitDetailsElement = asObject()["commitDetails"]
    val commitDetails = commitDetailsElement!!.parse_TriggerCommitDetailsDTO(context)
    val repoNameElement = asObject()["repoName"]
    val repoName = repoNameElement!!.asValue().stringValue()
    val repositoryElement = asObject()["repository"]
    // The nested repository and commit details are parsed by their own suspend parsers with the
    // same context.
    val repository = repositoryElement!!.parse_RepositoryInProject(context)
    val branchElement = asObject()["branch"]
    val branch = branchElement!!.asValue().stringValue()
    val commitElement = asObject()["commit"]
    val commit = commitElement!!.asValue().stringValue()
    return GitPushTriggerDTO(triggerTime, commitDetails, repoName, repository, branch, commit)
}

fun GitPushTriggerDTO.jsonify_GitPushTriggerDTO(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    val dto = this
    with(__builder) {
        put("branch", dto.branch)
        put("commit", dto.commit)
        put("repoName", dto.repoName)
        "repository".putValue {
            value {
                // A null repository writes nothing under the "repository" key, yet
                // parse_GitPushTriggerDTO still expects that key to be present.
                dto.repository?.let {
                    it.jsonify_RepositoryInProject(this, __registry)
                }
            }
        }
        "commitDetails".putValue {
            value {
                dto.commitDetails?.let {
                    it.jsonify_TriggerCommitDetailsDTO(this, __registry)
                }
            }
        }
        put("triggerTime", dto.triggerTime)
    }
}

/**
 * Every key is required, as in parse_GitPushTriggerDTO. The "projectKey" entry becomes the
 * constructor's first argument.
 */
suspend fun JsonElement.parse_GoToEverythingJobDetails(context: CallContext): GoToEverythingJobDetails {
    val projectKeyElement = asObject()["projectKey"]
    val key = projectKeyElement!!.parse_ProjectKey(context)
    val repoNameElement = asObject()["repoName"]
    val repoName = repoNameElement!!.asValue().stringValue()
    val jobNameElement = asObject()["jobName"]
    val jobName = jobNameElement!!.asValue().stringValue()
    val jobIdElement = asObject()["jobId"]
    val jobId = jobIdElement!!.asValue().stringValue()
    val archivedElement = asObject()["archived"]
    // The "archived" and "starred" entries are read as booleans, which
    // jsonify_GoToEverythingJobDetails writes with put.
    val archived = archivedElement!!.asValue().boolValue()
    val starredElement = asObject()["starred"]
    val starred = starredElement!!.asValue().boolValue()
    return GoToEverythingJobDetails(key, repoName, jobName, jobId, archived, starred)
}

fun GoToEverythingJobDetails.jsonify_GoToEverythingJobDetails(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    val dto = this
    with(__builder) {
        put("archived", dto.archived)
        put("jobId", dto.jobId)
        put("jobName", dto.jobName)
        "projectKey".putValue {
            value {
                dto.projectKey?.let {
                    it.jsonify_ProjectKey(this, __registry)
                }
            }
        }
        put("repoName", dto.repoName)
        put("starred", dto.starred)
    }
}

fun JobExecutionStepStatusDTO.jsonify_JobExecutionStepStatusDTO(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    val dto = this
    with(__builder) {
        "status".putValue {
            // Unlike the other nested writes, status is written straight inside putValue, without
            // a value block. This means jsonify_JobExecutionDisplayStatus gets the putValue
            // receiver.
            dto.status?.let {
                it.jsonify_JobExecutionDisplayStatus(this, __registry)
            }
        }
        put("stepId", dto.stepId)
    }
}
