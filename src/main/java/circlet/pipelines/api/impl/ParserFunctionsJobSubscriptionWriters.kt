/*
 * Converts pipeline job DTOs to and from JSON. Each writer puts its fields into a
 * JsonBuilderContext. It hands nested objects to the matching jsonify_ function with the same
 * registry. Each parser reads keys from a JsonElement object and hands nested types to the
 * matching parse_ function with the same CallContext.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.JobExecutionStepStatusesDTO
import circlet.pipelines.api.JobHitDetails
import circlet.pipelines.api.JobPersonalSubscription
import circlet.pipelines.api.JobSubscription
import circlet.pipelines.api.ManualTriggerDTO
import circlet.platform.api.CallContext
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.boolValue
import runtime.json.get
import runtime.json.longValue
import runtime.json.stringValue

/**
 * Writes a "steps" array with one element per step, each built by
 * jsonify_JobExecutionStepStatusDTO. An empty list gives an empty array.
 */
public fun JobExecutionStepStatusesDTO.jsonify_JobExecutionStepStatusesDTO(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    with(__builder) {
        "steps".putArray {
            steps.forEach {
                pushValue {
                    value {
                        it.jsonify_JobExecutionStepStatusDTO(this, __registry)
                    }
                }
            }
        }
    }
}

/**
 * Every key is required: a missing key makes the `!!` throw a NullPointerException before the
 * object is built. Only projectKey goes through a suspend parser; the other fields are read as
 * plain string or boolean values.
 */
public suspend fun JsonElement.parse_JobHitDetails(context: CallContext): JobHitDetails {
    return JobHitDetails(
        projectKey = this.asObject().get("projectKey")!!.parse_ProjectKey(context),
        repoName = this.asObject().get("repoName")!!.let { it.asValue().stringValue() },
        jobName = this.asObject().get("jobName")!!.let { it.asValue().stringValue() },
        jobId = this.asObject().get("jobId")!!.let { it.asValue().stringValue() },
        archived = this.asObject().get("archived")!!.let { it.asValue().boolValue() },
        starred = this.asObject().get("starred")!!.let { it.asValue().boolValue() }
    )
}

/**
 * Keys are written in alphabetical order. Only projectKey is nested; the rest are scalar puts.
 */
public fun JobHitDetails.jsonify_JobHitDetails(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("archived", archived)
    __builder.put("jobId", jobId)
    __builder.put("jobName", jobName)
    with(__builder) {
        "projectKey".putValue {
            value {
                // The safe call skips the nested writer when projectKey is null, so no ProjectKey
                // fields are written.
                projectKey?.jsonify_ProjectKey(this, __registry)
            }
        }
    }
    __builder.put("repoName", repoName)
    __builder.put("starred", starred)
}

public fun JobPersonalSubscription.jsonify_JobPersonalSubscription(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("archived", archived)
    __builder.put("arenaId", arenaId)
    with(__builder) {
        "config".putValue {
            value {
                config?.jsonify_JobSubscriptionConfiguration(this, __registry)
            }
        }
    }
    __builder.put("enabled", enabled)
    __builder.put("id", id)
    __builder.put("jobId", jobId)
    // The project is written as the result of its selector(), not as a nested object.
    __builder.put("project", project.selector())
    // When temporaryId is null the key is left out entirely, rather than written with a value.
    temporaryId?.let {
        __builder.put("temporaryId", it)
    }
}

public fun JobSubscription.jsonify_JobSubscription(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("archived", archived)
    __builder.put("arenaId", arenaId)
    __builder.put("id", id)
    __builder.put("jobId", jobId)
    __builder.put("project", project.selector())
    with(__builder) {
        "state".putValue {
            value {
                state?.jsonify_JobSubscriptionState(this, __registry)
            }
        }
    }
    // As with the personal subscription, a null temporaryId leaves out the key.
    temporaryId?.let {
        __builder.put("temporaryId", it)
    }
}

public suspend fun JsonElement.parse_ManualTriggerDTO(context: CallContext): ManualTriggerDTO {
    // triggerTime and commitDetails are required and throw if absent. userId and serviceName below
    // are optional.
    val triggerTime = this.asObject().get("triggerTime")!!.let { it.asValue().longValue() }
    val commitDetails = this.asObject().get("commitDetails")!!.parse_TriggerCommitDetailsDTO(context)
    // If the "userId" key is absent, userIdResult stays null. If it is present, it is read as a
    // string value.
    var userIdVal = this.asObject().get("userId")
    var userIdResult: String? = null
    if (userIdVal != null) {
        userIdResult =  userIdVal.let { it.asValue()?.stringValue() }
    }
    var serviceNameVal = this.asObject().get("serviceName")
    var serviceNameResult: String? = null
    if (serviceNameVal != null) {
        serviceNameResult =  serviceNameVal.let { it.asValue()?.stringValue() }
    }
    return ManualTriggerDTO(
        triggerTime = triggerTime,
        commitDetails = commitDetails,
        userId = userIdResult,
        serviceName = serviceNameResult
    )
}
