@file:JvmName("ParserFunctionsKt")
@file:JvmMultifileClass

package circlet.client.api.impl

import circlet.pipelines.api.ExecutionDTOBase
import circlet.pipelines.api.ExecutionStepFinishStateDTO
import circlet.pipelines.api.ExitCode
import circlet.pipelines.api.ServiceContainerDTO
import circlet.pipelines.common.api.ActionExecutionStatus
import circlet.platform.api.CallContext
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import circlet.platform.api.serialization.mapCatchWarning
import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.JsonValueBuilderContext
import runtime.json.asArray
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.boolValue
import runtime.json.doubleValue
import runtime.json.fieldNames
import runtime.json.get
import runtime.json.intValue
import runtime.json.longValue
import runtime.json.stringValue

// Functions that convert JSON into and out of the API model types:
// objects are read by field name, enums by constant name, refs through the registry and
// polymorphic types by their "className".
private val log: KLogger = KLoggers.logger()

internal fun jsonify_Action(value: ExecutionDTOBase.Action, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // The runtime class name tells the reader which variant it is
    __builder.put("className", value::class.simpleName!!)
    when (value) {
        is ExecutionDTOBase.Action.ShellScript -> {
                __builder.putValue("id") { this.value(value.id) }
                __builder.putValue("displayName") { this.value(value.displayName) }
                __builder.putValue("status") { this.value(value.status.name) }
                value.startTime?.let { __v -> __builder.putValue("startTime") { this.value(__v) } }
                value.finishTime?.let { __v -> __builder.putValue("finishTime") { this.value(__v) } }
                __builder.putValue("finishState") { this.value { jsonify_ExecutionStepFinishStateDTO(value.finishState, this, __registry) } }
        }
        is ExecutionDTOBase.Action.KotlinScript -> {
                __builder.putValue("id") { this.value(value.id) }
                __builder.putValue("displayName") { this.value(value.displayName) }
                __builder.putValue("status") { this.value(value.status.name) }
                value.startTime?.let { __v -> __builder.putValue("startTime") { this.value(__v) } }
                value.finishTime?.let { __v -> __builder.putValue("finishTime") { this.value(__v) } }
                __builder.putValue("finishState") { this.value { jsonify_ExecutionStepFinishStateDTO(value.finishState, this, __registry) } }
        }
        is ExecutionDTOBase.Action.DockerCompose -> {
                __builder.putValue("id") { this.value(value.id) }
                __builder.putValue("displayName") { this.value(value.displayName) }
                __builder.putValue("status") { this.value(value.status.name) }
                value.startTime?.let { __v -> __builder.putValue("startTime") { this.value(__v) } }
                value.finishTime?.let { __v -> __builder.putValue("finishTime") { this.value(__v) } }
                __builder.putValue("finishState") { this.value { jsonify_ExecutionStepFinishStateDTO(value.finishState, this, __registry) } }
                __builder.putValue("services") { this.array { value.services.forEach { __it -> pushValue { this.value { jsonify_ServiceContainerDTO(__it, this, __registry) } } } } }
        }
    }
}

internal fun jsonify_ExecutionStepFinishStateDTO(value: ExecutionStepFinishStateDTO, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("exitCode") { this.value { jsonify_ExitCode(value.exitCode, this, __registry) } }
    value.reason?.let { __v -> __builder.putValue("reason") { this.value(__v) } }
    value.credits?.let { __v -> __builder.putValue("credits") { this.value(__v) } }
    value.workerType?.let { __v -> __builder.putValue("workerType") { this.value(__v) } }
    value.workerId?.let { __v -> __builder.putValue("workerId") { this.value(__v) } }
}

internal fun jsonify_ExitCode(value: ExitCode, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // The runtime class name tells the reader which variant it is
    __builder.put("className", value::class.simpleName!!)
    when (value) {
        is ExitCode.NotAvailable -> {
                __builder.putValue("state") { this.value(value.state) }
        }
        is ExitCode.Available -> {
                __builder.putValue("exitCode") { this.value(value.exitCode) }
        }
    }
}

internal suspend fun parse_Action(json: JsonElement, context: CallContext): ExecutionDTOBase.Action =
    when (val className = json.asObject()["className"]?.asValue()?.stringValue() ?: error("Class name is not found")) {
        "ShellScript" -> ExecutionDTOBase.Action.ShellScript(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            displayName = json.asObject()["displayName"]!!.asValue().stringValue(),
            status = parse_ActionExecutionStatus(json.asObject()["status"]!!, context),
            startTime = json.asObject()["startTime"]?.let { it.asValue().longValue() },
            finishTime = json.asObject()["finishTime"]?.let { it.asValue().longValue() },
            finishState = parse_ExecutionStepFinishStateDTO(json.asObject()["finishState"]!!, context),
        )
        "KotlinScript" -> ExecutionDTOBase.Action.KotlinScript(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            displayName = json.asObject()["displayName"]!!.asValue().stringValue(),
            status = parse_ActionExecutionStatus(json.asObject()["status"]!!, context),
            startTime = json.asObject()["startTime"]?.let { it.asValue().longValue() },
            finishTime = json.asObject()["finishTime"]?.let { it.asValue().longValue() },
            finishState = parse_ExecutionStepFinishStateDTO(json.asObject()["finishState"]!!, context),
        )
        "DockerCompose" -> ExecutionDTOBase.Action.DockerCompose(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            displayName = json.asObject()["displayName"]!!.asValue().stringValue(),
            status = parse_ActionExecutionStatus(json.asObject()["status"]!!, context),
            startTime = json.asObject()["startTime"]?.let { it.asValue().longValue() },
            finishTime = json.asObject()["finishTime"]?.let { it.asValue().longValue() },
            finishState = parse_ExecutionStepFinishStateDTO(json.asObject()["finishState"]!!, context),
            services = json.asObject()["services"]!!.asArray().mapCatchWarning(log) { parse_ServiceContainerDTO(it, context) },
        )
        else -> error("Class name $className is not recognized")
    }

internal suspend fun parse_ExecutionStepFinishStateDTO(json: JsonElement, context: CallContext): ExecutionStepFinishStateDTO =
    ExecutionStepFinishStateDTO(
            exitCode = parse_ExitCode(json.asObject()["exitCode"]!!, context),
            reason = json.asObject()["reason"]?.let { it.asValue().stringValue() },
            credits = json.asObject()["credits"]?.let { it.asValue().doubleValue() },
            workerType = json.asObject()["workerType"]?.let { it.asValue().stringValue() },
            workerId = json.asObject()["workerId"]?.let { it.asValue().stringValue() },
        )

internal suspend fun parse_ExitCode(json: JsonElement, context: CallContext): ExitCode =
    when (val className = json.asObject()["className"]?.asValue()?.stringValue() ?: error("Class name is not found")) {
        "NotAvailable" -> ExitCode.NotAvailable(
            state = json.asObject()["state"]!!.asValue().stringValue(),
        )
        "Available" -> ExitCode.Available(
            exitCode = json.asObject()["exitCode"]!!.asValue().intValue(),
        )
        else -> error("Class name $className is not recognized")
    }

internal fun jsonify_ServiceContainerDTO(value: ServiceContainerDTO, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("className", value::class.simpleName!!)
    __registry.serialize(value, value::class, __builder)
}

internal suspend fun parse_ServiceContainerDTO(json: JsonElement, context: CallContext): ServiceContainerDTO =
    context.registry.deserialize<ServiceContainerDTO>(json.asObject(), context)
