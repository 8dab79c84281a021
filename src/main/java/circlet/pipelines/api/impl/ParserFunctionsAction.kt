/*
 * Turns a JSON array into pipeline action DTOs, choosing a subtype for each element from its
 * className string. parse_List_Action runs parse_Action on every element inside mapCatchWarning
 * together with the file's logger. parse_Action reads the common fields itself and hands status,
 * finish state and services to other parse_ functions, passing the same CallContext along.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.ExecutionDTOBase
import circlet.platform.api.CallContext
import circlet.platform.api.serialization.mapCatchWarning
import libraries.klogging.KLogger
import runtime.json.JsonElement
import runtime.json.asArray
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.get
import runtime.json.longValue
import runtime.json.stringValue

/** Warns of the list elements that fail to parse; mapCatchWarning skips them. */
private val log: KLogger = libraries.klogging.KLoggers.logger("circlet.pipelines.api.impl.ParserFunctions")

// Picks the action subtype by its "className" field.
private suspend fun JsonElement.parse_Action(context: CallContext): ExecutionDTOBase.Action {
    // A missing className, or one for which asValue() yields null, throws IllegalStateException
    // before any other field is read.
    val j =
        (((this.asObject()["className"]?.asValue()?.stringValue()) ?: throw IllegalStateException("Class name is not found")))
    // Every branch reads id, displayName, status and finishState through !!, so any of them being
    // absent throws NullPointerException. startTime and finishTime are optional and become null
    // when absent. Only DockerCompose also requires services, for example "DockerCompose" with no
    // services key throws while "ShellScript" ignores it. Any unlisted name throws.
    return when (j)
    {
        "ShellScript" -> ExecutionDTOBase.Action.ShellScript(
            id = this.asObject()["id"]!!.asValue().stringValue(),
            displayName = this.asObject()["displayName"]!!.asValue().stringValue(),
            status = this.asObject()["status"]!!.parse_ActionExecutionStatus(context),
            startTime = this.asObject()["startTime"]?.asValue()?.longValue(),
            finishTime = this.asObject()["finishTime"]?.asValue()?.longValue(),
            finishState = this.asObject()["finishState"]!!.parse_ExecutionStepFinishStateDTO(context),
        )
        "DockerCompose" -> ExecutionDTOBase.Action.DockerCompose(
            id = this.asObject()["id"]!!.asValue().stringValue(),
            displayName = this.asObject()["displayName"]!!.asValue().stringValue(),
            status = this.asObject()["status"]!!.parse_ActionExecutionStatus(context),
            startTime = this.asObject()["startTime"]?.asValue()?.longValue(),
            finishTime = this.asObject()["finishTime"]?.asValue()?.longValue(),
            finishState = this.asObject()["finishState"]!!.parse_ExecutionStepFinishStateDTO(context),
            services = this.asObject()["services"]!!.parse_List_ServiceContainerDTO(context),
        )
        "KotlinScript" -> ExecutionDTOBase.Action.KotlinScript(
            id = this.asObject()["id"]!!.asValue().stringValue(),
            displayName = this.asObject()["displayName"]!!.asValue().stringValue(),
            status = this.asObject()["status"]!!.parse_ActionExecutionStatus(context),
            startTime = this.asObject()["startTime"]?.asValue()?.longValue(),
            finishTime = this.asObject()["finishTime"]?.asValue()?.longValue(),
            finishState = this.asObject()["finishState"]!!.parse_ExecutionStepFinishStateDTO(context),
        )
        else -> throw IllegalStateException("Class name is not recognized")
    }
}

/**
 * Each element is parsed on its own with the shared context, so a throw from one element, such as
 * an unknown className, occurs inside the mapCatchWarning lambda rather than in this function's
 * own code.
 */
suspend fun JsonElement.parse_List_Action(context: CallContext) =
    this.asArray().mapCatchWarning(log) { it.parse_Action(context) }
