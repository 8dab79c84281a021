/*
 * Converts automation job, execution and channel-action values to and from JSON trees. Each parse
 * function reads named keys from a JsonElement object: required keys are forced with !!, and
 * optional keys turn into null when absent. Each jsonify function writes fields into a
 * JsonBuilderContext. Nested objects are built in a fresh object node with a child context and
 * then attached, and project references are written as their selector() string.
 */
package circlet.pipelines.api.impl

import circlet.client.api.automation.JobExecutionDisplayStatus
import circlet.pipelines.api.JobTriggerType
import circlet.pipelines.api.subscriptions.DeleteAutomationLegacyChannelAction
import circlet.pipelines.api.unfurls.AutomationJobExecutionUnfurlDetails
import circlet.pipelines.api.unfurls.AutomationJobUnfurlDetails
import circlet.platform.api.CallContext
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.get
import runtime.json.stringValue

fun DeleteAutomationLegacyChannelAction.jsonify_DeleteAutomationLegacyChannelAction(
    __builder: JsonBuilderContext,
    __registry: ExtendableSerializationRegistry
) {
    __builder.put("actionId", actionId)
    __builder.put("jobId", jobId)
    // The node is always handed to nodeSetter, even when projectId is null, so the key then holds
    // an empty object rather than being left out.
    __builder.putContext("projectId").let { __ctx ->
        val __n = __ctx.factory.objectNode()
        val sc = JsonBuilderContext(__n, __ctx.factory, __ctx.mapper)
        projectId?.jsonify_ProjectIdentifier(sc, __registry)
        __ctx.nodeSetter(__n)
    }


}

/**
 * A missing required key throws a NullPointerException from !!, so parsing stops at the first
 * absent field.
 */
suspend fun JsonElement.parse_AutomationJobExecutionUnfurlDetails(context: CallContext) =
    AutomationJobExecutionUnfurlDetails(
        jobExecutionId = asObject()["jobExecutionId"]!!.asValue().stringValue(),
        projectRef = asObject()["projectRef"]!!.parse_Ref_PR_Project(context),
        repoName = asObject()["repoName"]!!.asValue().stringValue()
    )

fun AutomationJobExecutionUnfurlDetails.jsonify_AutomationJobExecutionUnfurlDetails(
    __builder: JsonBuilderContext,
    __registry: ExtendableSerializationRegistry
) {
    __builder.put("jobExecutionId", jobExecutionId)
    // Only the selector string is stored; the parse side rebuilds the reference through
    // parse_Ref_PR_Project.
    __builder.put("projectRef", projectRef.selector())
    __builder.put("repoName", repoName)
}

// Unknown names yield null instead of failing
private fun JsonElement.parse_JobExecutionDisplayStatusNullable(context: CallContext): JobExecutionDisplayStatus? {
    val valueStr = asValue().stringValue()
    // valueOf is reached only after the name check, so an unknown string such as "FOO" gives null
    // instead of an IllegalArgumentException.
    return if (JobExecutionDisplayStatus.values().map { it.name }.contains(valueStr)) JobExecutionDisplayStatus.valueOf(
        valueStr
    ) else null
}

// Unknown names yield null instead of failing
private fun JsonElement.parse_JobTriggerTypeNullable(context: CallContext): JobTriggerType? {
    val valueStr = asValue().stringValue()
    return if (JobTriggerType.values().map { it.name }.contains(valueStr)) JobTriggerType.valueOf(
        valueStr
    ) else null
}

/**
 * The last three fields are optional. An absent key gives null, and so does a filter string that
 * names no enum constant.
 */
suspend fun JsonElement.parse_AutomationJobUnfurlDetails(context: CallContext) =
    AutomationJobUnfurlDetails(
        jobId = asObject()["jobId"]!!.asValue().stringValue(),
        jobName = asObject()["jobName"]!!.asValue().stringValue(),
        projectRef = asObject()["projectRef"]!!.parse_Ref_PR_Project(context),
        repoName = asObject()["repoName"]!!.asValue().stringValue(),
        jobExecutionDisplayStatusFilter = asObject()["jobExecutionDisplayStatusFilter"]?.parse_JobExecutionDisplayStatusNullable(
            context
        ),
        jobTriggerFilter = asObject()["jobTriggerFilter"]?.parse_JobTriggerTypeNullable(context),
        branch = asObject()["branch"]?.parse_Branch(context)
    )

fun AutomationJobUnfurlDetails.jsonify_AutomationJobUnfurlDetails(
    __builder: JsonBuilderContext,
    __registry: ExtendableSerializationRegistry
) {
    // Unlike projectId, a null branch leaves the key out entirely.
    branch?.let {
        __builder.putContext("branch").let { __ctx ->
            val __n = __ctx.factory.objectNode()
            val sc = JsonBuilderContext(__n, __ctx.factory, __ctx.mapper)
            it?.jsonify_Branch(sc, __registry)
            __ctx.nodeSetter(__n)
        }


    }

    jobExecutionDisplayStatusFilter?.let {
        // The enum is written straight into the key's context, with no wrapping object node.
        it?.jsonify_JobExecutionDisplayStatus(__builder.putContext("jobExecutionDisplayStatusFilter"), __registry)
    }

    // Keys are emitted in alphabetical order. Parsing looks them up by name, so the order does not
    // affect reading.
    __builder.put("jobId", jobId)
    __builder.put("jobName", jobName)

    jobTriggerFilter?.let {
        it?.jsonify_JobTriggerType(__builder.putContext("jobTriggerFilter"), __registry)
    }

    __builder.put("projectRef", projectRef.selector())
    __builder.put("repoName", repoName)


}
