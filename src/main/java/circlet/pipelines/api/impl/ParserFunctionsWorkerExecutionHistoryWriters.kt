/*
 * Converts pipeline worker execution history and test results between Kotlin DTOs and the
 * platform's JSON builder and element types. The writers nest: the history writer emits each step
 * through the step writer, which hands finish state and exit code to their own writers here, and
 * repository and status to writers defined elsewhere. The parsers read a step status-changed
 * event, a test status and a list of test classes from JSON elements. Optional scalar fields are
 * left out when null, while nested fields always get a key.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.ExecutionStepFinishStateDTO
import circlet.pipelines.api.ExitCode
import circlet.pipelines.api.TestClassDTO
import circlet.pipelines.api.TestStatus
import circlet.pipelines.api.WorkerExecutionHistoryDTO
import circlet.pipelines.api.WorkerExecutionStepDTO
import circlet.pipelines.api.WorkerExecutionStepStatusChangedEvent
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
import runtime.json.get
import runtime.json.intValue
import runtime.json.longValue
import runtime.json.stringValue

/**
 * Private logger named "ParserFunctions"; in this file only the test class list parser uses it.
 */
private val log: KLogger = KLoggers.logger("ParserFunctions")

private fun ExitCode.jsonify_ExitCode(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.apply {
        // The subclass's simple name is written as a className discriminator, so a reader can tell
        // Available, which carries exitCode, from NotAvailable, which carries state.
        put("className", this@jsonify_ExitCode::class.simpleName!!)
        when (val code = this@jsonify_ExitCode) {
            is ExitCode.Available -> {
                put("exitCode", code.exitCode)
            }
            is ExitCode.NotAvailable -> {
                put("state", code.state)
            }
        }
    }
}

private fun ExecutionStepFinishStateDTO.jsonify_ExecutionStepFinishStateDTO(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.apply {
        credits?.let { put("credits", it) }
        // The nested object is always written, even when exitCode is null
        "exitCode".putValue {
            value {
                exitCode?.jsonify_ExitCode(this, __registry)
            }
        }
        reason?.let { put("reason", it) }
        workerId?.let { put("workerId", it) }
        workerType?.let { put("workerType", it) }
    }
}

private fun WorkerExecutionStepDTO.jsonify_WorkerExecutionStepDTO(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.apply {
        put("createdTime", createdTime)
        put("displayName", displayName)
        "finishState".putValue {
            value {
                finishState?.jsonify_ExecutionStepFinishStateDTO(this, __registry)
            }
        }
        finishTime?.let { put("finishTime", it) }
        put("jobExecutionId", jobExecutionId)
        put("jobId", jobId)
        put("jobName", jobName)
        // The project is written as the result of its selector() call, not as a nested object.
        put("project", project.selector())
        "repository".putValue {
            value {
                repository?.jsonify_RepositoryInProject(this, __registry)
            }
        }
        startTime?.let { put("startTime", it) }
        "status".putValue {
            // Status is written straight into the value context without an inner object block, so
            // the status writer takes a value context, as jsonify_TestStatus does.
            status?.jsonify_ExecutionStatus(this, __registry)
        }
        put("stepExecutionId", stepExecutionId)
    }
}

fun WorkerExecutionHistoryDTO.jsonify_WorkerExecutionHistoryDTO(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.apply {
        put("hasHiddenSteps", hasHiddenSteps)
        lastSeenCreatedTime?.let { put("lastSeenCreatedTime", it) }
        "steps".putArray {
            // Steps are written in list order, one object per step. An empty list gives an empty
            // array.
            steps.forEach {
                pushValue {
                    value {
                        it.jsonify_WorkerExecutionStepDTO(this, __registry)
                    }
                }
            }
        }
    }
}

/**
 * The execution field is required. If it is missing, the !! throws NullPointerException.
 */
suspend fun JsonElement.parse_WorkerExecutionStepStatusChangedEvent(context: CallContext): WorkerExecutionStepStatusChangedEvent {
    return WorkerExecutionStepStatusChangedEvent(
        execution = asObject().get("execution")!!.parse_WorkerExecutionStepDTO(context)
    )
}

fun JsonElement.parse_TestStatus(context: CallContext): TestStatus {
    // valueOf matches the exact constant name, which is the name jsonify_TestStatus writes. Any
    // other string throws IllegalArgumentException.
    return TestStatus.valueOf(asValue().stringValue())
}

fun TestStatus.jsonify_TestStatus(__builder: JsonValueBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.value(this.name)
}

/**
 * Only packageName may be absent. A missing executionId, name, totalTests or duration makes its !!
 * throw.
 */
private suspend fun JsonElement.parse_TestClassDTO(context: CallContext): TestClassDTO {
    return TestClassDTO(
        executionId = asObject().get("executionId")!!.asValue().longValue(),
        packageName = asObject().get("packageName")?.asValue()?.stringValue(),
        name = asObject().get("name")!!.asValue().stringValue(),
        totalTests = asObject().get("totalTests")!!.asValue().intValue(),
        duration = asObject().get("duration")!!.asValue().longValue()
    )
}

suspend fun JsonElement.parse_List_TestClassDTO(context: CallContext): List<TestClassDTO> {
    // Array elements are parsed through mapCatchWarning with the file logger instead of a plain
    // map.
    return asArray().mapCatchWarning(log) { it.parse_TestClassDTO(context) }
}
