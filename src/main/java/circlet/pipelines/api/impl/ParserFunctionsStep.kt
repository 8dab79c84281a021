/*
 * Turns a JSON tree into one of three step variants, Host, Container or DockerCompose, each built
 * from the same six common fields plus its own. Nested values such as status, finish state,
 * services and action lists go to sibling parse_ functions with the same CallContext, so this
 * function itself only reads flat strings and longs.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.ExecutionDTOBase
import circlet.platform.api.CallContext
import runtime.json.JsonElement
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.get
import runtime.json.longValue
import runtime.json.stringValue

// Parses a JSON object into an ExecutionDTOBase.Step, choosing the subtype from its "className" field.
suspend fun JsonElement.parse_Step(context: CallContext) : ExecutionDTOBase.Step {
    // If className is absent, the elvis at the end throws "Class name is not found"; a string
    // naming none of the three variants throws "Class name is not recognized" instead. Matching is
    // exact and case-sensitive, so "host" is rejected.
    return asObject().get("className")?.asValue()?.stringValue()?.let { value ->
        when (value) {
            "Host" -> {
                // Required keys use !!, so a missing id, displayName, status, finishState or
                // actions fails with a NullPointerException rather than getting a default;
                // startTime and finishTime may be absent and then become null.
                ExecutionDTOBase.Step.Host(
                    id = asObject().get("id")!!.asValue().stringValue(),
                    displayName = asObject().get("displayName")!!.asValue().stringValue(),
                    status = asObject().get("status")!!.parse_ExecutionStatus(context),
                    startTime = asObject().get("startTime")?.asValue()?.longValue(),
                    finishTime = asObject().get("finishTime")?.asValue()?.longValue(),
                    finishState = asObject().get("finishState")!!.parse_ExecutionStepFinishStateDTO(context),
                    actions = asObject().get("actions")!!.parse_List_Action(context)
                )
            }
            "Container" -> {
                // Container adds a required image, a nullable entryPoint and required services,
                // and parses its actions as ContainerAction rather than the Action list used for
                // Host.
                ExecutionDTOBase.Step.Container(
                    id = asObject().get("id")!!.asValue().stringValue(),
                    displayName = asObject().get("displayName")!!.asValue().stringValue(),
                    status = asObject().get("status")!!.parse_ExecutionStatus(context),
                    startTime = asObject().get("startTime")?.asValue()?.longValue(),
                    finishTime = asObject().get("finishTime")?.asValue()?.longValue(),
                    finishState = asObject().get("finishState")!!.parse_ExecutionStepFinishStateDTO(context),
                    image = asObject().get("image")!!.asValue().stringValue(),
                    entryPoint = asObject().get("entryPoint")?.asValue()?.stringValue(),
                    services = asObject().get("services")!!.parse_List_ServiceContainerDTO(context),
                    actions = asObject().get("actions")!!.parse_List_ContainerAction(context)
                )
            }
            "DockerCompose" -> {
                // DockerCompose reads no actions key, so any actions in the JSON are ignored here;
                // services stays required.
                ExecutionDTOBase.Step.DockerCompose(
                    id = asObject().get("id")!!.asValue().stringValue(),
                    displayName = asObject().get("displayName")!!.asValue().stringValue(),
                    status = asObject().get("status")!!.parse_ExecutionStatus(context),
                    startTime = asObject().get("startTime")?.asValue()?.longValue(),
                    finishTime = asObject().get("finishTime")?.asValue()?.longValue(),
                    finishState = asObject().get("finishState")!!.parse_ExecutionStepFinishStateDTO(context),
                    services = asObject().get("services")!!.parse_List_ServiceContainerDTO(context)
                )
            }
            else -> throw IllegalStateException("Class name is not recognized")
        }
    } ?: throw IllegalStateException("Class name is not found")
}
