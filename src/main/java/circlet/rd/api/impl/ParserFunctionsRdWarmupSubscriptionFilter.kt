/*
 * Converts the warmup subscription filters, repository status, warmup event and size data to and
 * from JSON. Each jsonify function writes the object's fields into a builder the caller supplies,
 * and passes the registry down to nested serializers. Each parse function reads the element as a
 * JSON object and passes the CallContext to nested parsers, which is why the parse functions
 * suspend. Only the two filters and the repository status get parse functions here. The warmup
 * event and size data are only written.
 */
package circlet.rd.api.impl

import circlet.platform.api.CallContext
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import circlet.rd.api.subscriptions.RdWarmupEvent
import circlet.rd.api.subscriptions.RdWarmupSubscriptionFilter
import circlet.rd.api.subscriptions.RdWarmupSubscriptionFilterIn
import circlet.rd.api.warmup.RdWarmupRepositoryStatus
import circlet.rd.api.warmup.RdWarmupSizeData

import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.get
import runtime.json.stringValue

/**
 * warmupExecution is written only as the value its selector() returns, not as a nested object with
 * its own fields.
 */
fun RdWarmupEvent.jsonify_RdWarmupEvent(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    run {
        var builder = __builder
        with(builder) {
            // "meta" is always written as an object, left empty when there is no meta
            "meta".putValue {
                value {
                    meta?.let { __it -> __it.jsonify_KMetaMod(this, __registry) }
                }
            }
        }
        builder.put("warmupExecution", warmupExecution.selector())
    }
}

/**
 * Every field is optional, and an absent key gives null. project is parsed by
 * parse_RefNullable_PR_Project, unlike the plain string in the In variant.
 */
suspend fun JsonElement.parse_RdWarmupSubscriptionFilter(context: CallContext): RdWarmupSubscriptionFilter =
    RdWarmupSubscriptionFilter(
        asObject()["project"]?.parse_RefNullable_PR_Project(context), asObject()["repositoryName"]?.asValue()?.stringValue(), asObject()["branchSpec"]?.parse_ListNullable_String(context)
    )

/**
 * Null fields are left out rather than written as null, so parsing the result gives them back as
 * null. For example, a filter with only repositoryName = "r" writes just {"repositoryName": "r"}.
 */
fun RdWarmupSubscriptionFilter.jsonify_RdWarmupSubscriptionFilter(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    run {
        var builder = __builder
        branchSpec?.let { __v -> with(builder) { "branchSpec".putArray { __v.forEach { __it -> push(__it) } } } }
        project?.let { __v -> builder.put("project", __v.selector()) }
        repositoryName?.let { __v -> builder.put("repositoryName", __v) }
    }
}

/**
 * project is required: if the key is missing, the !! throws a NullPointerException before the
 * object is built. repositoryName and branchSpec may be absent.
 */
suspend fun JsonElement.parse_RdWarmupSubscriptionFilterIn(context: CallContext): RdWarmupSubscriptionFilterIn =
    RdWarmupSubscriptionFilterIn(
        asObject()["project"]!!.asValue().stringValue(), asObject()["repositoryName"]?.asValue()?.stringValue(), asObject()["branchSpec"]?.parse_ListNullable_String(context)
    )

/**
 * project is non-null here, so it is always written. The optional fields are still left out when
 * they are null, as in the filter above.
 */
fun RdWarmupSubscriptionFilterIn.jsonify_RdWarmupSubscriptionFilterIn(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    run {
        var builder = __builder
        branchSpec?.let { __v -> with(builder) { "branchSpec".putArray { __v.forEach { __it -> push(__it) } } } }
        builder.put("project", project)
        repositoryName?.let { __v -> builder.put("repositoryName", __v) }
    }
}

/**
 * Both keys are required, and a missing "commit" or "branch" throws a NullPointerException. Keys
 * are looked up by name, so it does not matter that parse reads commit first while jsonify writes
 * branch first.
 */
suspend fun JsonElement.parse_RdWarmupRepositoryStatus(context: CallContext): RdWarmupRepositoryStatus =
    RdWarmupRepositoryStatus(
        asObject()["commit"]!!.asValue().stringValue(), asObject()["branch"]!!.asValue().stringValue()
    )

fun RdWarmupRepositoryStatus.jsonify_RdWarmupRepositoryStatus(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    run {
        var builder = __builder
        builder.put("branch", branch)
        builder.put("commit", commit)
    }
}

fun RdWarmupSizeData.jsonify_RdWarmupSizeData(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    run {
        var builder = __builder
        with(builder) {
            // "sourceVolumeSize" is always written as an object, left empty when the size is unknown
            "sourceVolumeSize".putValue {
                value {
                    sourceVolumeSize?.let { __it -> __it.jsonify_MemoryAmount(this, __registry) }
                }
            }
        }
    }
}

// The same, in the form some callers use (named apart from it on the JVM).
@JvmName("jsonify_RdWarmupEvent_plain") internal fun jsonify_RdWarmupEvent(__value: RdWarmupEvent, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) = __value.jsonify_RdWarmupEvent(__builder, __registry)
@JvmName("jsonify_RdWarmupRepositoryStatus_plain") internal fun jsonify_RdWarmupRepositoryStatus(__value: RdWarmupRepositoryStatus, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) = __value.jsonify_RdWarmupRepositoryStatus(__builder, __registry)
@JvmName("jsonify_RdWarmupSizeData_plain") internal fun jsonify_RdWarmupSizeData(__value: RdWarmupSizeData, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) = __value.jsonify_RdWarmupSizeData(__builder, __registry)
@JvmName("jsonify_RdWarmupSubscriptionFilter_plain") internal fun jsonify_RdWarmupSubscriptionFilter(__value: RdWarmupSubscriptionFilter, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) = __value.jsonify_RdWarmupSubscriptionFilter(__builder, __registry)
@JvmName("jsonify_RdWarmupSubscriptionFilterIn_plain") internal fun jsonify_RdWarmupSubscriptionFilterIn(__value: RdWarmupSubscriptionFilterIn, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) = __value.jsonify_RdWarmupSubscriptionFilterIn(__builder, __registry)
/**
 * These parse wrappers take the element as their first argument and forward it, with the context,
 * to the matching extension function.
 */
@JvmName("parse_RdWarmupRepositoryStatus_plain") internal suspend fun parse_RdWarmupRepositoryStatus(__value: JsonElement, context: CallContext) = __value.parse_RdWarmupRepositoryStatus(context)
@JvmName("parse_RdWarmupSubscriptionFilter_plain") internal suspend fun parse_RdWarmupSubscriptionFilter(__value: JsonElement, context: CallContext) = __value.parse_RdWarmupSubscriptionFilter(context)
@JvmName("parse_RdWarmupSubscriptionFilterIn_plain") internal suspend fun parse_RdWarmupSubscriptionFilterIn(__value: JsonElement, context: CallContext) = __value.parse_RdWarmupSubscriptionFilterIn(context)
