/*
 * Converts pipeline values to and from the runtime JSON model: jsonify functions write into a
 * builder context, and parse functions read a JsonElement back into the value. Object writers take
 * a JsonBuilderContext and add named fields, while single-value writers take a
 * JsonValueBuilderContext. Nullable fields are written only when set, and required keys are read
 * with !!, so a missing key throws. LaunchResult carries a "className" key that its parser
 * switches on, and enums travel as their name strings.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.CheckoutRevisionDTO
import circlet.pipelines.api.JobDTO
import circlet.pipelines.api.JobStatus
import circlet.pipelines.api.JobTriggerType
import circlet.pipelines.types.LaunchResult
import circlet.platform.api.CallContext
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import runtime.batch.Batch
import runtime.batch.BatchInfo
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.JsonValueBuilderContext
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.get
import runtime.json.intValue
import runtime.json.stringValue

// JSON serialisation and parsing helpers for pipeline DTOs, launch results, batches and enums.

public fun CheckoutRevisionDTO.jsonify_CheckoutRevisionDTO(
    __builder: JsonBuilderContext,
    __registry: ExtendableSerializationRegistry
) {
    with(__builder) {
        // An object is always written under "branch", empty when there is no branch
        putValue("branch") {
            value {
                branch?.jsonify_Branch(this, __registry)
            }
        }

        // A null cloneDir leaves the key out rather than writing a JSON null; commit below works
        // the same way.
        cloneDir?.let { put("cloneDir", it) }

        commit?.let { put("commit", it) }

        put("repoName", repoName)
    }
}

/**
 * Each revision becomes one object element of the array, in list order, and an empty list yields
 * an empty array.
 */
public fun List<CheckoutRevisionDTO>.jsonify_List_CheckoutRevisionDTO(
    __builder: JsonValueBuilderContext,
    __registry: ExtendableSerializationRegistry
) {
    with(__builder) {
        array {
            this@jsonify_List_CheckoutRevisionDTO.forEach {
                pushValue {
                    value {
                        it.jsonify_CheckoutRevisionDTO(this, __registry)
                    }
                }
            }
        }
    }
}

public fun JsonElement.parse_Int(context: CallContext): Int {
    with(this) {
        return asValue().intValue()
    }
}

public fun Int.jsonify_Int(__builder: JsonValueBuilderContext, __registry: ExtendableSerializationRegistry) {
    with(__builder) {
        value(this@jsonify_Int)
    }
}

public suspend fun JsonElement.parse_LaunchResult(context: CallContext): LaunchResult {
    with(this) {
        // The "className" string picks the subclass, e.g.
        // {"className":"Success","executionId":"e1"} gives Success("e1"). A missing key takes the
        // null branch, any other string takes the else branch, and error() throws
        // IllegalStateException in both cases.
        return when (asObject().get("className")?.asValue()?.stringValue()) {
            "Success" ->
                LaunchResult.Success(asObject().get("executionId")!!.asValue().stringValue())
            "Error" ->
                LaunchResult.Error(asObject().get("message")!!.asValue().stringValue())
            null -> {
                error("Class name is not found")
            }
            else -> {
                error("Class name is not recognized")
            }
        }
    }
}

public fun LaunchResult.jsonify_LaunchResult(
    __builder: JsonBuilderContext,
    __registry: ExtendableSerializationRegistry
) {
    with(__builder) {
        // simpleName gives "Success" or "Error" for the two subclasses, which must match the
        // parser's cases, so renaming a subclass changes the wire string; the !! throws for a
        // class with no simple name.
        put("className", this@jsonify_LaunchResult::class.simpleName!!)

        when (this@jsonify_LaunchResult) {
            is LaunchResult.Success ->
                put("executionId", this@jsonify_LaunchResult.executionId)
            is LaunchResult.Error ->
                put("message", this@jsonify_LaunchResult.message)
        }
    }
}

public fun JsonElement.parse_JobTriggerType(context: CallContext): JobTriggerType {
    with(this) {
        // valueOf matches the exact, case-sensitive name written by jsonify_JobTriggerType and
        // throws IllegalArgumentException for any other string.
        return JobTriggerType.valueOf(asValue().stringValue())
    }
}

public fun JobTriggerType.jsonify_JobTriggerType(
    __builder: JsonValueBuilderContext,
    __registry: ExtendableSerializationRegistry
) {
    with(__builder) {
        value(this@jsonify_JobTriggerType.name)
    }
}

public suspend fun JsonElement.parse_BatchInfo(context: CallContext): BatchInfo {
    with(this) {
        // offset may be absent and becomes null, while a missing batchSize makes the !! throw.
        return BatchInfo(
            offset = asObject().get("offset")?.asValue()?.stringValue(),
            batchSize = asObject().get("batchSize")!!.asValue().intValue()
        )
    }
}

public fun BatchInfo.jsonify_BatchInfo(
    __builder: JsonBuilderContext,
    __registry: ExtendableSerializationRegistry
) {
    with(__builder) {
        // batchSize is always written because the parser requires it; offset appears only when
        // non-null.
        put("batchSize", batchSize)

        offset?.let { put("offset", it) }
    }
}

public suspend fun JsonElement.parse_Batch_JobDTO(context: CallContext): Batch<JobDTO> {
    with(this) {
        // next and data are required, totalCount may be absent, and data is parsed with the same
        // context passed in.
        return Batch<JobDTO>(
            next = asObject().get("next")!!.asValue().stringValue(),
            totalCount = asObject().get("totalCount")?.asValue()?.intValue(),
            data = asObject().get("data")!!.parse_List_JobDTO(context)
        )
    }
}

public fun Batch<JobDTO>.jsonify_Batch_JobDTO(
    __builder: JsonBuilderContext,
    __registry: ExtendableSerializationRegistry
) {
    with(__builder) {
        // The data array is written even when empty, because the parser reads "data" with !!.
        putArray("data") {
            this@jsonify_Batch_JobDTO.data.forEach {
                pushValue {
                    value {
                        it.jsonify_JobDTO(this, __registry)
                    }
                }
            }
        }

        // next is always written, since parse_Batch_JobDTO requires it.
        put("next", next)

        totalCount?.let { put("totalCount", it) }
    }
}

public fun JsonElement.parse_JobStatus(context: CallContext): JobStatus {
    with(this) {
        // As with JobTriggerType, an unknown or differently cased name makes valueOf throw.
        return JobStatus.valueOf(asValue().stringValue())
    }
}

public fun JobStatus.jsonify_JobStatus(
    __builder: JsonValueBuilderContext,
    __registry: ExtendableSerializationRegistry
) {
    with(__builder) {
        value(this@jsonify_JobStatus.name)
    }
}
