/*
 * Writes worker-related API values into JSON through builder extension functions that each take a
 * builder context and a serialization registry. Enum-like values are written as their bare `name`
 * string through a value context. Object DTOs put named fields, and nested values are handed to a
 * helper inside a `putArray` or `putValue` block, where the lambda receiver is the inner builder.
 * Nullable fields are mostly left out when null.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.UpdateErrorDTO
import circlet.pipelines.api.WorkerError
import circlet.pipelines.api.WorkerPermanentTokenInfoDTO
import circlet.pipelines.api.WorkerStatsDTO
import circlet.pipelines.api.WorkerStatus
import circlet.pipelines.api.WorkerStepsStatsDTO
import circlet.pipelines.api.WorkerTagDTO
import circlet.pipelines.api.WorkerVersionDTO
import circlet.pipelines.common.api.WorkerScope
import circlet.platform.api.KotlinXDate
import circlet.platform.api.getInternalCompat
import circlet.platform.api.getMillis
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import runtime.json.JsonBuilderContext
import runtime.json.JsonValueBuilderContext

// JSON serialization helpers that write worker, tag, stats, version and update-error values
// through the JSON builder contexts.
fun WorkerPermanentTokenInfoDTO.jsonify_WorkerPermanentTokenInfoDTO(builder : JsonBuilderContext, registry: ExtendableSerializationRegistry) : Unit {
    // `created` is written as a millisecond number via `getMillis`, not as a formatted date.
    builder.put("created", created.getMillis())
}

fun WorkerScope.jsonify_WorkerScope(__builder : JsonValueBuilderContext, __registry: ExtendableSerializationRegistry) : Unit {
    __builder.value(name)
}

fun WorkerStatus.jsonify_WorkerStatus(__builder : JsonValueBuilderContext, __registry: ExtendableSerializationRegistry) : Unit {
    __builder.value(name)
}

private fun Pair<KotlinXDate, Int>.jsonify_Pair_ADate_Int(builder : JsonBuilderContext, registry: ExtendableSerializationRegistry) : Unit {
    // The date goes through `getInternalCompat` rather than `getMillis`, so its JSON form can
    // differ from `created` above.
    builder.put("first", getInternalCompat(first))
    builder.put("second", second)
}

fun WorkerStepsStatsDTO.jsonify_WorkerStepsStatsDTO(builder : JsonBuilderContext, registry: ExtendableSerializationRegistry) : Unit {
    // Array items follow the iteration order of `activity`, and an empty list gives an empty
    // array.
    builder.putArray("activity") {
        activity.forEach { pair ->
            pushValue {
                // each pair is written as an object with "first" and "second"
                value { pair.jsonify_Pair_ADate_Int(this, registry) }
            }
        }
    }
}

fun WorkerTagDTO.jsonify_WorkerTagDTO(__builder : JsonBuilderContext, __registry: ExtendableSerializationRegistry) : Unit {
    __builder.put("name", name)
}

/**
 * The error is written as its name string, which is how `errorType` appears inside an update
 * error.
 */
private fun WorkerError.jsonify_WorkerError(builder: JsonValueBuilderContext, registry: ExtendableSerializationRegistry) = builder.value(name)

private fun UpdateErrorDTO.jsonify_UpdateErrorDTO(
    builder: JsonBuilderContext, registry: ExtendableSerializationRegistry
) {
    // The `errorType` key is requested even when `errorType` is null, and in that case the block
    // writes no value.
    builder.putValue("errorType") {
        errorType?.jsonify_WorkerError(this, registry)
    }
    message?.run {
        builder.put("message", this)
    }
}

fun WorkerVersionDTO.jsonify_WorkerVersionDTO(builder: JsonBuilderContext, registry: ExtendableSerializationRegistry) {
    // A null `updateError` leaves the key out entirely, while a present one becomes a nested
    // object.
    updateError?.let {
        builder.putValue("updateError") {
            value { it.jsonify_UpdateErrorDTO(this, registry) }
        }
    }
    workerVersion?.let {
        builder.put("workerVersion", it)
    }
}

fun WorkerStatsDTO.jsonify_WorkerStatsDTO(builder: JsonBuilderContext, registry: ExtendableSerializationRegistry) {
    // Only `diskPressure` is always written, and the three nullable numbers appear only when set.
    cpuLimit?.let { builder.put("cpuLimit", it) }
    builder.put("diskPressure", diskPressure)
    memoryLimit?.let {builder.put("memoryLimit", it) }
    volumeFreeSpace?.let {builder.put("volumeFreeSpace", it) }
}
