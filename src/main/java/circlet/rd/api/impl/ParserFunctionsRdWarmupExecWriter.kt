/*
 * Turns warmup execution records into Jackson JSON trees, writing fields in a fixed order through
 * the builder context the caller passes in. Plain values are put directly, and nullable ones are
 * skipped when null. Nested objects follow one pattern: putContext or pushContext opens a slot, a
 * fresh object node is filled through a child JsonBuilderContext, and nodeSetter then stores it.
 * VCS data hands each repository to its own writer, and a trigger writes its class name and then
 * the fields of its subtype.
 */
package circlet.rd.api.impl

import circlet.platform.api.millis
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import circlet.rd.api.warmup.RdWarmupVcsData
import circlet.rd.api.warmup.Rd_WarmupExec
import circlet.rd.api.warmup.WarmupExecutionTrigger

import com.fasterxml.jackson.databind.JsonNode

import runtime.json.JsonArrayBuilderContext
import runtime.json.JsonBuilderContext

/**
 * Writes a "repositories" array with one object per repository, in list order. An empty list still
 * writes "repositories": [].
 */
fun RdWarmupVcsData.jsonify_RdWarmupVcsData(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    val arr_repositories = __builder.__factory.arrayNode()!!
    // The array is attached before it is filled; Jackson keeps the node reference, so elements
    // pushed later still appear under this key.
    __builder.__node.set<JsonNode>("repositories", arr_repositories)
    val builderr_repositories = JsonArrayBuilderContext(arr_repositories, __builder.__factory, __builder.__mapper)
    for (i in this.repositories) {
        val mutablePropValue = builderr_repositories.pushContext()
        val node = mutablePropValue.factory.objectNode()!!
        val b = JsonBuilderContext(node, mutablePropValue.factory, mutablePropValue.mapper)
        i.jsonify_RdRepository(b, __registry)
        // The element node is handed to its array slot only after jsonify_RdRepository has filled
        // it.
        mutablePropValue.nodeSetter.invoke(node)
    }
}

// Writes the trigger's class name, then the fields of its concrete subtype.
private fun WarmupExecutionTrigger.jsonify_WarmupExecutionTrigger(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // simpleName is the bare class name, for example "Manual" for WarmupExecutionTrigger.Manual.
    // The !! throws for an anonymous subclass, whose simpleName is null.
    __builder.put("className", this::class.simpleName!!)
    when (this) {
        is WarmupExecutionTrigger.Legacy -> run {
        }
        is WarmupExecutionTrigger.Manual -> run {
            val prop_user = this.user
            // A Manual trigger with no user writes only "className".
            if (prop_user != null) {
                __builder.put("user", prop_user.selector())
            }
        }
        is WarmupExecutionTrigger.Scheduled -> run {
            val arr_cronExpressions = __builder.__factory.arrayNode()!!
            __builder.__node.set<JsonNode>("cronExpressions", arr_cronExpressions)
            val builderr_cronExpressions = JsonArrayBuilderContext(arr_cronExpressions, __builder.__factory, __builder.__mapper)
            // Each cron expression becomes one string element, in list order; an empty list gives
            // "cronExpressions": [].
            for (i in this.cronExpressions) {
                val literalred_i = i
                builderr_cronExpressions.push(literalred_i)
            }
        }
        is WarmupExecutionTrigger.VCS -> run {
        }
    }
}

fun Rd_WarmupExec.jsonify_Rd_WarmupExec(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("archived", this.archived)
    __builder.put("arenaId", this.arenaId)
    __builder.put("computeTaskId", this.computeTaskId)
    // The "configurationSource" key is always written: if the source is null, the empty object
    // node built here is stored as it is.
    val mutablePropValue = __builder.putContext("configurationSource")
    val node = mutablePropValue.factory.objectNode()!!
    val b = JsonBuilderContext(node, mutablePropValue.factory, mutablePropValue.mapper)
    val prop = this.configurationSource
    if (prop != null) {
        prop.jsonify_RdConfigurationSource(b, __registry)
    }
    mutablePropValue.nodeSetter.invoke(node)
    // Timestamps are written as millisecond numbers through millis; "finishedAt" is left out while
    // it is null.
    val prop_finishedAt = this.finishedAt
    if (prop_finishedAt != null) {
        __builder.put("finishedAt", prop_finishedAt.millis)
    }
    __builder.put("id", this.id)
    __builder.put("ideBuild", this.ideBuild)
    val prop_ideQuality = this.ideQuality
    if (prop_ideQuality != null) {
        __builder.put("ideQuality", prop_ideQuality)
    }
    // Like configurationSource, "ideType" is always written and becomes an empty object when the
    // IDE type is null.
    val mutablePropValue_ideType = __builder.putContext("ideType")
    val node_ideType = mutablePropValue_ideType.factory.objectNode()!!
    val b_ideType = JsonBuilderContext(node_ideType, mutablePropValue_ideType.factory, mutablePropValue_ideType.mapper)
    val prop_ideType = this.ideType
    if (prop_ideType != null) {
        prop_ideType.jsonify_IdeType(b_ideType, __registry)
    }
    mutablePropValue_ideType.nodeSetter.invoke(node_ideType)
    __builder.put("ideVersion", this.ideVersion)
    __builder.put("projectId", this.projectId)
    val prop_sizeData = this.sizeData
    if (prop_sizeData != null) {
        // Unlike the other nested objects, "sizeData" is opened only when there is size data, so a
        // null value leaves the key out entirely.
        val mutablePropValue_sizeData = __builder.putContext("sizeData")
        val node_sizeData = mutablePropValue_sizeData.factory.objectNode()!!
        val b_sizeData = JsonBuilderContext(node_sizeData, mutablePropValue_sizeData.factory, mutablePropValue_sizeData.mapper)
        if (prop_sizeData != null) {
            prop_sizeData.jsonify_RdWarmupSizeData(b_sizeData, __registry)
        }
        mutablePropValue_sizeData.nodeSetter.invoke(node_sizeData)
    }
    __builder.put("startedAt", this.startedAt.millis)
    // No object node is built for status: the opened context itself goes to the status writer,
    // which is called only when status is non-null.
    val mutablePropValue_status = __builder.putContext("status")
    val prop_status = this.status
    if (prop_status != null) {
        prop_status.jsonify_WarmupExecutionStatus(mutablePropValue_status, __registry)
    }
    val prop_temporaryId = this.temporaryId
    if (prop_temporaryId != null) {
        __builder.put("temporaryId", prop_temporaryId)
    }
    // "trigger" is always written; a null trigger leaves an empty object with no "className".
    val mutablePropValue_trigger = __builder.putContext("trigger")
    val node_trigger = mutablePropValue_trigger.factory.objectNode()!!
    val b_trigger = JsonBuilderContext(node_trigger, mutablePropValue_trigger.factory, mutablePropValue_trigger.mapper)
    val prop_trigger = this.trigger
    if (prop_trigger != null) {
        prop_trigger.jsonify_WarmupExecutionTrigger(b_trigger, __registry)
    }
    mutablePropValue_trigger.nodeSetter.invoke(node_trigger)
    // "vcsData" is always written; a null value yields an empty object rather than an empty
    // "repositories" array.
    val mutablePropValue_vcsData = __builder.putContext("vcsData")
    val node_vcsData = mutablePropValue_vcsData.factory.objectNode()!!
    val b_vcsData = JsonBuilderContext(node_vcsData, mutablePropValue_vcsData.factory, mutablePropValue_vcsData.mapper)
    val prop_vcsData = this.vcsData
    if (prop_vcsData != null) {
        prop_vcsData.jsonify_RdWarmupVcsData(b_vcsData, __registry)
    }
    mutablePropValue_vcsData.nodeSetter.invoke(node_vcsData)
}

// The same, in the form some callers use (named apart from it on the JVM).
@JvmName("jsonify_RdWarmupVcsData_plain") internal fun jsonify_RdWarmupVcsData(__value: RdWarmupVcsData, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) = __value.jsonify_RdWarmupVcsData(__builder, __registry)
@JvmName("jsonify_Rd_WarmupExec_plain") internal fun jsonify_Rd_WarmupExec(__value: Rd_WarmupExec, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) = __value.jsonify_Rd_WarmupExec(__builder, __registry)
