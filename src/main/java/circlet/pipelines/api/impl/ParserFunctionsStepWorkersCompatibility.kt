/*
 * Converts step–worker compatibility lists wrapped in Maybe to and from JSON, and parses the
 * execution-details status-changed event. Reading checks a className discriminator and hands each
 * array element to the per-DTO parser. Writing emits className, hasValue and the list under
 * "value", which are the keys the reader looks for.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.ExecutionDetailsStatusChangedEvent
import circlet.pipelines.types.StepWorkersCompatibilityDTO
import circlet.platform.api.CallContext
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import circlet.platform.api.serialization.mapCatchWarning
import libraries.klogging.KLogger
import libraries.klogging.logger
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.asArray
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.get
import runtime.json.stringValue
import runtime.reactive.Maybe

private val log : KLogger = logger<JsonElement>()

private suspend fun JsonElement.parse_List_StepWorkersCompatibilityDTO(context: CallContext): List<StepWorkersCompatibilityDTO> = with(context) {
    asArray().mapCatchWarning(log) { it.parse_StepWorkersCompatibilityDTO(context) }
}

suspend fun JsonElement.parse_Maybe_List_StepWorkersCompatibilityDTO(context: CallContext): Maybe<List<StepWorkersCompatibilityDTO>> = with(context) {
    // A missing or non-string className fails with IllegalStateException before any list parsing
    // starts.
    val className = asObject()["className"]?.asValue()?.stringValue() ?: error("Class name is not found")
    when (className) {
        "None" -> Maybe.None
        "Just" -> Maybe.Just(asObject()["value"]!!.parse_List_StepWorkersCompatibilityDTO(context))
        else -> error("Class name is not recognized")
    }
}

private fun StepWorkersCompatibilityDTO.jsonify_StepWorkersCompatibilityDTO(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    with(__builder) {
        put("stepExecutionId", this@jsonify_StepWorkersCompatibilityDTO.stepExecutionId)
        // An object node is written even when there is no step meta
        "stepMetaBaseDTO".putValue {
            value {
                // When stepMetaBaseDTO is null, nothing is written inside the value block.
                this@jsonify_StepWorkersCompatibilityDTO.stepMetaBaseDTO?.jsonify_StepMetaBaseDTO(this, __registry)
            }
        }
        "workerCompatibilityDTO".putArray {
            this@jsonify_StepWorkersCompatibilityDTO.workerCompatibilityDTO.forEach { pushValue { value { it.jsonify_WorkerCompatibilityDTO(this, __registry) } } }
        }
    }
}

fun Maybe<List<StepWorkersCompatibilityDTO>>.jsonify_Maybe_List_StepWorkersCompatibilityDTO(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    val _tmp_receiver = this
    with(__builder) {
        // The runtime class's simple name, such as "None" or "Just", becomes the discriminator
        // that the parser matches on.
        put("className", _tmp_receiver::class.simpleName!!)
        when (_tmp_receiver) {
            is Maybe.None -> {
                put("hasValue", _tmp_receiver.hasValue)
            }
            is Maybe.Just -> {
                // When non-null, the list is also written under "asNullable", duplicating "value".
                // The parser never reads this key.
                _tmp_receiver.asNullable?.let { "asNullable".putArray {
                    it.forEach { pushValue { value { it.jsonify_StepWorkersCompatibilityDTO(this, __registry) } } }
                } }
                put("hasValue", _tmp_receiver.hasValue)
                "value".putArray {
                    _tmp_receiver.value.forEach { pushValue { value { it.jsonify_StepWorkersCompatibilityDTO(this, __registry) } } }
                }
            }
        }
    }
}

suspend fun JsonElement.parse_ExecutionDetailsStatusChangedEvent(context: CallContext): ExecutionDetailsStatusChangedEvent = with(context) {
    // "execution" must be present, or !! throws NullPointerException. Inside with(context), this
    // refers to the call context.
    val execution = asObject()["execution"]!!.parse_JobExecutionDetailsDTO(this)
    ExecutionDetailsStatusChangedEvent(execution)
}
