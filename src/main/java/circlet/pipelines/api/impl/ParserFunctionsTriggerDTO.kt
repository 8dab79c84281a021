/*
 * Turns JSON elements into trigger and job-right objects. parse_TriggerDTO reads the "className"
 * string, then builds one of seven trigger types from that object's fields. Nested values go to
 * parse_TriggerCommitDetailsDTO, parse_RepositoryInProject and parse_List_String with the same
 * CallContext. parse_JobExecRightDTO reads four string fields into a JobExecRightDTO. Both
 * functions suspend and keep no state of their own, and each field is looked up afresh on the
 * element's object view.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.CodeReviewClosedTriggerDTO
import circlet.pipelines.api.CodeReviewOpenedTriggerDTO
import circlet.pipelines.api.GitBranchDeletedTriggerDTO
import circlet.pipelines.api.GitPushTriggerDTO
import circlet.pipelines.api.JobExecRightDTO
import circlet.pipelines.api.ManualTriggerDTO
import circlet.pipelines.api.SafeMergeTriggerDTO
import circlet.pipelines.api.ScheduleTriggerDTO
import circlet.pipelines.api.TriggerDTO
import circlet.platform.api.CallContext
import runtime.json.JsonElement
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.get
import runtime.json.longValue
import runtime.json.stringValue

// <editor-fold desc="Parsers: Parsers">
// Picks the concrete trigger type by the "className" field.
suspend fun JsonElement.parse_TriggerDTO(context: CallContext): TriggerDTO {
    // If the "className" lookup yields null, parsing stops with an IllegalStateException before
    // any other field is read.
    val className = asObject()["className"]?.asValue()?.stringValue() ?: error("Class name is not found")
    // The match is on the exact simple name, so any other string, including a different letter
    // case, reaches the else branch and throws.
    when(className) {
        "CodeReviewOpenedTriggerDTO" -> {
            // Fields read with !! are required: a null lookup throws, so a
            // CodeReviewOpenedTriggerDTO object without "reviewId" fails rather than producing a
            // trigger.
            val triggerTime = asObject()["triggerTime"]!!.asValue().longValue()
            // Commit details are a nested object parsed by their own function with the same
            // context, and all seven branches read them.
            val commitDetails = asObject()["commitDetails"]!!.parse_TriggerCommitDetailsDTO(context)
            val reviewId = asObject()["reviewId"]!!.asValue().longValue()

            return CodeReviewOpenedTriggerDTO(triggerTime, commitDetails, reviewId)
        }
        "CodeReviewClosedTriggerDTO" -> {
            // This branch reads the same three fields as the opened case; only the constructed
            // type differs.
            val triggerTime = asObject()["triggerTime"]!!.asValue().longValue()
            val commitDetails = asObject()["commitDetails"]!!.parse_TriggerCommitDetailsDTO(context)
            val reviewId = asObject()["reviewId"]!!.asValue().longValue()

            return CodeReviewClosedTriggerDTO(triggerTime, commitDetails, reviewId)
        }
        "GitPushTriggerDTO" -> {
            val triggerTime = asObject()["triggerTime"]!!.asValue().longValue()
            val commitDetails = asObject()["commitDetails"]!!.parse_TriggerCommitDetailsDTO(context)
            val repoName = asObject()["repoName"]!!.asValue().stringValue()
            // Besides the plain "repoName" string, a push carries a structured repository parsed
            // from the "repository" object.
            val repository = asObject()["repository"]!!.parse_RepositoryInProject(context)
            val branch = asObject()["branch"]!!.asValue().stringValue()
            val commit = asObject()["commit"]!!.asValue().stringValue()

            return GitPushTriggerDTO(triggerTime, commitDetails, repoName, repository, branch, commit)
        }
        "GitBranchDeletedTriggerDTO" -> {
            val triggerTime = asObject()["triggerTime"]!!.asValue().longValue()
            val commitDetails = asObject()["commitDetails"]!!.parse_TriggerCommitDetailsDTO(context)
            // The deleted branch names arrive as a JSON list and are converted by
            // parse_List_String.
            val branches = asObject()["branches"]!!.parse_List_String(context)

            return GitBranchDeletedTriggerDTO(triggerTime, commitDetails, branches)
        }
        "ScheduleTriggerDTO" -> {
            val triggerTime = asObject()["triggerTime"]!!.asValue().longValue()
            val commitDetails = asObject()["commitDetails"]!!.parse_TriggerCommitDetailsDTO(context)

            return ScheduleTriggerDTO(triggerTime, commitDetails)
        }
        "ManualTriggerDTO" -> {
            val triggerTime = asObject()["triggerTime"]!!.asValue().longValue()
            val commitDetails = asObject()["commitDetails"]!!.parse_TriggerCommitDetailsDTO(context)
            // userId and serviceName are optional: a missing key gives null, which is passed to
            // the constructor instead of failing.
            val userId = asObject()["userId"]?.asValue()?.let { it.stringValue() }
            val serviceName = asObject()["serviceName"]?.asValue()?.let { it.stringValue() }

            return ManualTriggerDTO(triggerTime, commitDetails, userId, serviceName)
        }
        "SafeMergeTriggerDTO" -> {
            val triggerTime = asObject()["triggerTime"]!!.asValue().longValue()
            val commitDetails = asObject()["commitDetails"]!!.parse_TriggerCommitDetailsDTO(context)
            val userId = asObject()["userId"]?.asValue()?.let { it.stringValue() }
            val serviceName = asObject()["serviceName"]?.asValue()?.let { it.stringValue() }
            // operation is optional in the same way as userId and serviceName.
            val operation = asObject()["operation"]?.asValue()?.let { it.stringValue() }


            return SafeMergeTriggerDTO(triggerTime, commitDetails, userId, serviceName, operation)
        }
        else -> error("Class name is not recognized")
    }
}

suspend fun JsonElement.parse_JobExecRightDTO(context: CallContext): JobExecRightDTO {
    // All four fields are required strings. They are passed to the constructor in the order
    // rightCode, name, group, description.
    val rightCode = asObject()["rightCode"]!!.asValue().stringValue()
    val name = asObject()["name"]!!.asValue().stringValue()
    val group = asObject()["group"]!!.asValue().stringValue()
    val description = asObject()["description"]!!.asValue().stringValue()

    return JobExecRightDTO(rightCode, name, group, description)
}
// </editor-fold>
