/*
 * Converts automation job events to JSON and reads subscription filters back from JSON. The writer
 * emits keys in alphabetical order, skips most nullable fields when they are null, and hands
 * nested values to per-type jsonify helpers along with the same registry. The parser reads a JSON
 * object field by field and passes the values by position to the filter constructor.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.subscriptions.AutomationJobEvent
import circlet.pipelines.api.subscriptions.AutomationJobSubscriptionFilter
import circlet.platform.api.CallContext
import circlet.platform.api.millis
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.get
import runtime.json.stringValue

fun AutomationJobEvent.jsonify_AutomationJobEvent(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    val endTime = this.endTime
    if (endTime != null) __builder.putValue("endTime") { value { endTime.jsonify_KMod_ADateTime(this, __registry) } }
    __builder.put("executionId", executionId)
    __builder.put("executionNumber", executionNumber)
    val failureReasons = this.failureReasons
    if (failureReasons != null) __builder.putValue("failureReasons") { value { failureReasons.jsonify_KMod_List_FailureConditionType(this, __registry) } }
    __builder.put("jobName", jobName)
    // The meta key is put even when meta is null; in that case the value block writes nothing.
    __builder.putValue("meta") {
        value {
            val meta = this@jsonify_AutomationJobEvent.meta
            if (meta != null) meta.jsonify_KMetaMod(this, __registry)
        }
    }
    // The project is written through its selector rather than as a full nested object.
    __builder.put("project", project.selector())
    val repositories = this.repositories
    if (repositories != null) __builder.putArray("repositories") {
        repositories.forEach { item -> pushValue { value { item.jsonify_GitCheckout(this, __registry) } } }
    }
    __builder.put("repositoryName", repositoryName)
    val startTime = this.startTime
    if (startTime != null) __builder.putValue("startTime") { value { startTime.jsonify_KMod_ADateTime(this, __registry) } }
    val status = this.status
    if (status != null) __builder.putValue("status") { value { status.jsonify_KMod_JobExecutionStatus(this, __registry) } }
    val stoppedBy = this.stoppedBy
    if (stoppedBy != null) __builder.putValue("stoppedBy") { value { stoppedBy.jsonify_KMod_CPrincipal(this, __registry) } }
    // Like meta, the trigger key is always put, and its value block is empty when trigger is null.
    __builder.putValue("trigger") {
        value {
            val trigger = this@jsonify_AutomationJobEvent.trigger
            if (trigger != null) trigger.jsonify_JobExecutionTrigger(this, __registry)
        }
    }
    // triggerTime is written as its millis value, not through the date-time helper used for
    // startTime and endTime.
    __builder.put("triggerTime", triggerTime.millis)
}

suspend fun JsonElement.parse_AutomationJobSubscriptionFilter(context: CallContext): AutomationJobSubscriptionFilter {
    val __jsonObject = this.asObject()
    // projects is required, so a missing key throws from the !! operator. The other three fields
    // become null when their key is absent.
    val projects = __jsonObject["projects"]!!.parse_List_Ref_PR_Project(context)
    val repositoryName: String? = __jsonObject["repositoryName"]?.asValue()?.stringValue()
    val branchSpec: List<String>? = __jsonObject["branchSpec"]?.parse_ListNullable_String(context)
    val jobs: List<String>? = __jsonObject["jobs"]?.parse_ListNullable_String(context)
    // The arguments are positional, so their order must match the constructor's parameter order.
    val instance: AutomationJobSubscriptionFilter = AutomationJobSubscriptionFilter(projects, repositoryName,
        branchSpec, jobs)
    return instance
}
