/*
 * Writes pipeline execution DTOs into a JSON builder. An action becomes an object holding its
 * variant tag and its common step fields. Its finish state nests an exit code that carries a tag
 * of its own, and Docker Compose actions add an array of service containers. Every writer passes
 * the same registry down to the nested writers. The JvmName and JvmMultifileClass pair merges this
 * file with the other ParserFunctions files into one ParserFunctionsKt JVM class, so every one of
 * those files must carry the same pair.
 */
@file:JvmName("ParserFunctionsKt")
@file:JvmMultifileClass

package circlet.client.api.impl

import circlet.pipelines.api.ExecutionDTOBase
import circlet.pipelines.api.ExecutionStepFinishStateDTO
import circlet.pipelines.api.ExitCode
import circlet.pipelines.api.ServiceContainerDTO
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import runtime.json.JsonBuilderContext
import runtime.json.get

// Functions that convert JSON into and out of the API model types:
// objects are read by field name, enums by constant name, refs through the registry and
// polymorphic types by their "className".
internal fun jsonify_Action(value: ExecutionDTOBase.Action, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // The runtime class name tells the reader which variant it is
    __builder.put("className", value::class.simpleName!!)
    // There is one branch per Action subtype. All three branches write the same six step fields,
    // and only DockerCompose adds anything beyond them.
    when (value) {
        is ExecutionDTOBase.Action.ShellScript -> {
                __builder.putValue("id") { this.value(value.id) }
                __builder.putValue("displayName") { this.value(value.displayName) }
                __builder.putValue("status") { this.value(value.status.name) }
                // Start and finish times are left out entirely when null rather than written as
                // JSON null, so a step without a start time has no startTime key.
                value.startTime?.let { __v -> __builder.putValue("startTime") { this.value(__v) } }
                value.finishTime?.let { __v -> __builder.putValue("finishTime") { this.value(__v) } }
                // finishState is always nested as an object, for example
                // {"exitCode":{"className":"Available","exitCode":0}}, followed by whichever of
                // reason, credits, workerType and workerId are non-null.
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
                // Each service becomes one array element, in list order, and each carries its own
                // className tag; an empty list still writes [].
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

/**
 * NotAvailable carries a state and Available carries the numeric code, each next to its tag.
 */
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

internal fun jsonify_ServiceContainerDTO(value: ServiceContainerDTO, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("className", value::class.simpleName!!)
    // Only the tag is written here. The remaining fields come from whatever serializer the
    // registry holds for the runtime class.
    __registry.serialize(value, value::class, __builder)
}
