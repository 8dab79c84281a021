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
 * Each step becomes one array element in list order. An empty list gives an empty array.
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
 * Every key is required. A missing one throws NullPointerException from its !!, so a partly filled
 * JobHitDetails is never returned.
 */
public suspend fun JsonElement.parse_JobHitDetails(context: CallContext): JobHitDetails {
    return JobHitDetails(
        projectKey = get(asObject(this), "projectKey")!!.parse_ProjectKey(context),
        repoName = get(asObject(this), "repoName")!!.let { asValue(it).stringValue() },
        jobName = get(asObject(this), "jobName")!!.let { asValue(it).stringValue() },
        jobId = get(asObject(this), "jobId")!!.let { asValue(it).stringValue() },
        archived = get(asObject(this), "archived")!!.let { asValue(it).boolValue() },
        starred = get(asObject(this), "starred")!!.let { asValue(it).boolValue() }
    )
}

/**
 * Keys are written in alphabetical order, like the other jsonify functions in this file.
 */
public fun JobHitDetails.jsonify_JobHitDetails(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("archived", archived)
    __builder.put("jobId", jobId)
    __builder.put("jobName", jobName)
    with(__builder) {
        "projectKey".putValue {
            value {
                // A null projectKey makes this value block write nothing for it.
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
    // The project is written as its selector, not as a nested object.
    __builder.put("project", project.selector())
    // temporaryId is written only when non-null. Otherwise the key is left out, not written as
    // null.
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
    temporaryId?.let {
        __builder.put("temporaryId", it)
    }
}

/**
 * triggerTime and commitDetails are required. A missing key throws from the !! before the optional
 * fields are read. userId and serviceName may be absent.
 */
public suspend fun JsonElement.parse_ManualTriggerDTO(context: CallContext): ManualTriggerDTO {
    val triggerTime = get(asObject(this), "triggerTime")!!.let { asValue(it).longValue() }
    val commitDetails = get(asObject(this), "commitDetails")!!.parse_TriggerCommitDetailsDTO(context)
    // An absent userId key leaves userIdResult null instead of failing.
    var userIdVal = get(asObject(this), "userId")
    var userIdResult: String? = null
    if (userIdVal != null) {
        userIdResult =  userIdVal.let { asValue(it)?.stringValue() }
    }
    var serviceNameVal = get(asObject(this), "serviceName")
    var serviceNameResult: String? = null
    if (serviceNameVal != null) {
        serviceNameResult =  serviceNameVal.let { asValue(it)?.stringValue() }
    }
    return ManualTriggerDTO(
        triggerTime = triggerTime,
        commitDetails = commitDetails,
        userId = userIdResult,
        serviceName = serviceNameResult
    )
}
