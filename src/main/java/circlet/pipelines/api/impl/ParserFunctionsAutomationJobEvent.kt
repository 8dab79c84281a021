/*
 * Builds an AutomationJobEvent from a JSON object by reading each field by key and handing nested
 * values to other parse_ functions with the same CallContext. Required keys are unwrapped with !!,
 * so a missing one throws. Optional keys that are absent give null.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.subscriptions.AutomationJobEvent
import circlet.platform.api.CallContext
import circlet.platform.api.aDateTime
import runtime.json.JsonElement
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.get
import runtime.json.longValue
import runtime.json.stringValue

suspend fun JsonElement.parse_AutomationJobEvent(context: CallContext): AutomationJobEvent {
    // triggerTime is read as a raw long and converted with aDateTime(), while startTime and
    // endTime go through parse_KMod_ADateTime. For example, an object without "status" yields
    // status = null.
    return AutomationJobEvent(
        meta = asObject()["meta"]!!.parse_KMetaMod(context),
        executionId = asObject()["executionId"]!!.asValue().stringValue(),
        project = asObject()["project"]!!.parse_Ref_PR_Project(context),
        repositoryName = asObject()["repositoryName"]!!.asValue().stringValue(),
        jobName = asObject()["jobName"]!!.asValue().stringValue(),
        executionNumber = asObject()["executionNumber"]!!.asValue().longValue(),
        trigger = asObject()["trigger"]!!.parse_JobExecutionTrigger(context),
        triggerTime = asObject()["triggerTime"]!!.let { it.asValue().longValue().aDateTime() },
        status = asObject()["status"]?.parse_KMod_JobExecutionStatus(context),
        failureReasons = asObject()["failureReasons"]?.parse_KMod_List_FailureConditionType(context),
        stoppedBy = asObject()["stoppedBy"]?.parse_KMod_CPrincipal(context),
        startTime = asObject()["startTime"]?.parse_KMod_ADateTime(context),
        endTime = asObject()["endTime"]?.parse_KMod_ADateTime(context),
        repositories = asObject()["repositories"]?.parse_ListNullable_GitCheckout(context)
    )
}
