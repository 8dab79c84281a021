/*
 * Builds a JobExecutionDetailsDTO from a JSON object by reading each field by name. Scalar fields
 * are read directly as strings, longs, ints or booleans. Nested status, repository and worker
 * lists, trigger, failure conditions, permissions and principal are passed to their own parse
 * functions, each given the same CallContext.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.JobExecutionDetailsDTO
import circlet.platform.api.CallContext
import runtime.json.JsonElement
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.boolValue
import runtime.json.get
import runtime.json.intValue
import runtime.json.longValue
import runtime.json.stringValue

/**
 * Every key read with !! must be present, or a NullPointerException is thrown before the DTO is
 * built. Only startedTime, finishedTime and stoppedBy use safe calls, so a missing key gives null.
 * For example, an object with no "finishedTime" key parses with finishedTime = null, while one
 * with no "branch" key fails.
 */
public suspend fun JsonElement.parse_JobExecutionDetailsDTO(context: CallContext): JobExecutionDetailsDTO = JobExecutionDetailsDTO(
    executionId = this.asObject()["executionId"]!!.asValue().stringValue(),
    executionNumber = this.asObject()["executionNumber"]!!.asValue().longValue(),
    jobId = this.asObject()["jobId"]!!.asValue().stringValue(),
    jobName = this.asObject()["jobName"]!!.asValue().stringValue(),
    projectId = this.asObject()["projectId"]!!.asValue().stringValue(),
    status = this.asObject()["status"]!!.parse_ExecutionStatus(context),
    triggeredTime = this.asObject()["triggeredTime"]!!.asValue().longValue(),
    startedTime = this.asObject()["startedTime"]?.asValue()?.longValue(),
    finishedTime = this.asObject()["finishedTime"]?.asValue()?.longValue(),
    repositories = this.asObject()["repositories"]!!.parse_List_RepositoryDTO(context),
    usedWorkers = this.asObject()["usedWorkers"]!!.parse_List_WorkerDTO(context),
    repository = this.asObject()["repository"]!!.asValue().stringValue(),
    isRepositoryDeleted = this.asObject()["isRepositoryDeleted"]!!.asValue().boolValue(),
    branch = this.asObject()["branch"]!!.asValue().stringValue(),
    commit = this.asObject()["commit"]!!.asValue().stringValue(),
    changesFromExclude = this.asObject()["changesFromExclude"]!!.asValue().stringValue(),
    changesCount = this.asObject()["changesCount"]!!.asValue().intValue(),
    triggerInfo = this.asObject()["triggerInfo"]!!.parse_TriggerDTO(context),
    failureConditions = this.asObject()["failureConditions"]!!.parse_Collection_FailureConditionDTO(context),
    permissionsGranted = this.asObject()["permissionsGranted"]!!.parse_Collection_JobExecRightDTO(context),
    stoppedBy = this.asObject()["stoppedBy"]?.let { it.parse_CPrincipal(context) }
)
