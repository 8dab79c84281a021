/*
 * Decodes JSON into ContainerAction values for pipelines. The list parser hands each array element
 * to parse_ContainerAction together with the file's logger. parse_ContainerAction reads
 * "className" and builds either a KotlinScript or a ShellScript from the same seven fields,
 * passing "status" and "finishState" to their own parse functions.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.ContainerAction
import circlet.platform.api.CallContext
import circlet.platform.api.serialization.mapCatchWarning
import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import runtime.json.JsonElement
import runtime.json.asArray
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.get
import runtime.json.longValue
import runtime.json.stringValue

/**
 * Passed to mapCatchWarning by the list parser below.
 */
private val log: KLogger = KLoggers.logger("circlet.pipelines.api.impl.ParserFunctions")

// Picks the ContainerAction subtype from the "className" field.
private suspend fun JsonElement.parse_ContainerAction(context: CallContext): ContainerAction {
    // A missing field gives null here, which is reported apart from an unknown name further down.
    val className = this.asObject()["className"]?.asValue()?.stringValue()
    if (className == "KotlinScript") {
        // stepExecutionId, metaId, status and finishState are required, and `!!` throws if any is
        // absent. displayName, startTime and finishTime may be null. Arguments are positional, so
        // their order must match the constructor.
        return ContainerAction.KotlinScript(
            this.asObject()["stepExecutionId"]!!.asValue().stringValue(),
            this.asObject()["metaId"]!!.asValue().stringValue(),
            this.asObject()["displayName"]?.asValue()?.stringValue(),
            this.asObject()["startTime"]?.asValue()?.longValue(),
            this.asObject()["finishTime"]?.asValue()?.longValue(),
            this.asObject()["status"]!!.parse_ActionExecutionStatus(context),
            this.asObject()["finishState"]!!.parse_ExecutionStepFinishStateDTO(context)
        )
    }
    // Reads the same field layout as KotlinScript; only the subtype differs.
    if (className == "ShellScript") {
        return ContainerAction.ShellScript(
            this.asObject()["stepExecutionId"]!!.asValue().stringValue(),
            this.asObject()["metaId"]!!.asValue().stringValue(),
            this.asObject()["displayName"]?.asValue()?.stringValue(),
            this.asObject()["startTime"]?.asValue()?.longValue(),
            this.asObject()["finishTime"]?.asValue()?.longValue(),
            this.asObject()["status"]!!.parse_ActionExecutionStatus(context),
            this.asObject()["finishState"]!!.parse_ExecutionStepFinishStateDTO(context)
        )
    }
    // A value such as "DockerScript" skips this check and reaches the "not recognized" error
    // instead.
    if (className == null) {
        throw IllegalStateException("Class name is not found")
    }
    throw IllegalStateException("Class name is not recognized")
}

/**
 * Each element is parsed with the same context.
 */
suspend fun JsonElement.parse_List_ContainerAction(context: CallContext): List<ContainerAction> =
    this.asArray().mapCatchWarning(log) { it.parse_ContainerAction(context) }
