/*
 * Converts job subscriptions, personal subscriptions and their nested state or configuration
 * between JSON trees and model objects. Parse functions read required keys with !!, so a missing
 * key throws NullPointerException. Jsonify functions write fields into a builder, and enum fields
 * are written as their constant names. References go through the context's registry, which is
 * given the full object parser as a lambda; writing a reference emits only its selector.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.JobPersonalSubscription
import circlet.pipelines.api.JobSubscription
import circlet.pipelines.api.JobSubscriptionConfiguration
import circlet.pipelines.api.JobSubscriptionEventType
import circlet.pipelines.api.JobSubscriptionState
import circlet.pipelines.api.JobSubscriptionType
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.JsonValueBuilderContext
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.boolValue
import runtime.json.get
import runtime.json.stringValue

/**
 * All three keys are required. The nested "type" element is passed to its own parser rather than
 * read as a plain string.
 */
suspend fun JsonElement.parse_JobSubscriptionState(context: CallContext): JobSubscriptionState {
    return JobSubscriptionState(
        this.asObject().get("type")!!.parse_JobSubscriptionType(context),
        this.asObject().get("containsMyCommit")!!.asValue().boolValue(),
        this.asObject().get("runByMe")!!.asValue().boolValue()
    )
}

/**
 * Every key except "temporaryId" must be present. When "temporaryId" is absent, the safe calls
 * yield null. "project" and "state" are handed to nested parsers.
 */
suspend fun JsonElement.parse_JobSubscription(context: CallContext): JobSubscription {
    return JobSubscription(
        this.asObject().get("id")!!.asValue().stringValue(),
        this.asObject().get("jobId")!!.asValue().stringValue(),
        this.asObject().get("project")!!.parse_Ref_PR_Project(context),
        this.asObject().get("state")!!.parse_JobSubscriptionState(context),
        this.asObject().get("archived")!!.asValue().boolValue(),
        this.asObject().get("temporaryId")?.asValue()?.stringValue()
    )
}

suspend fun JsonElement.parse_Ref_JobSubscription(context: CallContext): Ref<JobSubscription> {
    // The registry decides how to turn the element into a Ref. It calls back into
    // parse_JobSubscription when it needs the referenced object itself.
    return context.registry.deserializeRef(this, context, { e, ctx -> e.parse_JobSubscription(ctx) })
}

// A reference is written as its selector only.
fun Ref<JobSubscription>.jsonify_Ref_JobSubscription(
    __builder: JsonValueBuilderContext,
    __registry: ExtendableSerializationRegistry
) {
    __builder.value(selector())
}

suspend fun JsonElement.parse_RefNullable_JobSubscription(
    context: CallContext
): Ref<JobSubscription>? {
    // This is the nullable counterpart of parse_Ref_JobSubscription. tryDeserializeRef may return
    // null instead of a Ref, and that null is passed through unchanged.
    return context.registry.tryDeserializeRef(
        this,
        context,
        { e, ctx -> e.parse_JobSubscription(ctx) }
    )
}

private fun JobSubscriptionType.jsonify_JobSubscriptionType(
    __builder: JsonValueBuilderContext,
    __registry: ExtendableSerializationRegistry
) {
    // The enum goes out as its constant name, so the JSON holds a plain string.
    __builder.value(name)
}

fun JobSubscriptionState.jsonify_JobSubscriptionState(
    __builder: JsonBuilderContext,
    __registry: ExtendableSerializationRegistry
) {
    __builder.put("containsMyCommit", containsMyCommit)
    __builder.put("runByMe", runByMe)
    // "type" is written through a nested context. If type is null, the context is still opened but
    // nothing is written into it.
    __builder.putContext("type").apply {
        this@jsonify_JobSubscriptionState.type?.jsonify_JobSubscriptionType(this, __registry)
    }
}

/**
 * valueOf needs an exact constant name. Any other string, including one differing only in case,
 * throws IllegalArgumentException.
 */
private fun JsonElement.parse_JobSubscriptionEventType(context: CallContext): JobSubscriptionEventType =
    JobSubscriptionEventType.valueOf(this.asValue().stringValue())

/**
 * All three keys are required. Each key holds one string that becomes a JobSubscriptionEventType.
 */
suspend fun JsonElement.parse_JobSubscriptionConfiguration(context: CallContext): JobSubscriptionConfiguration {
    return JobSubscriptionConfiguration(
        this.asObject().get("allRuns")!!.parse_JobSubscriptionEventType(context),
        this.asObject().get("containsMyCommit")!!.parse_JobSubscriptionEventType(context),
        this.asObject().get("runByMe")!!.parse_JobSubscriptionEventType(context)
    )
}

/**
 * This follows parse_JobSubscription, but with "config" and "enabled" in place of "state" and
 * "archived". "temporaryId" stays optional.
 */
suspend fun JsonElement.parse_JobPersonalSubscription(context: CallContext): JobPersonalSubscription {
    return JobPersonalSubscription(
        this.asObject().get("id")!!.asValue().stringValue(),
        this.asObject().get("jobId")!!.asValue().stringValue(),
        this.asObject().get("project")!!.parse_Ref_PR_Project(context),
        this.asObject().get("config")!!.parse_JobSubscriptionConfiguration(context),
        this.asObject().get("enabled")!!.asValue().boolValue(),
        this.asObject().get("temporaryId")?.asValue()?.stringValue()
    )
}

suspend fun JsonElement.parse_Ref_JobPersonalSubscription(
    context: CallContext
): Ref<JobPersonalSubscription> {
    return context.registry.deserializeRef(
        this,
        context,
        { e, ctx -> e.parse_JobPersonalSubscription(ctx) })
}

fun Ref<JobPersonalSubscription>.jsonify_Ref_JobPersonalSubscription(
    __builder: JsonValueBuilderContext,
    __registry: ExtendableSerializationRegistry
) {
    // Only the selector is written; the referenced object's fields are not serialized here.
    __builder.value(selector())
}

suspend fun JsonElement.parse_RefNullable_JobPersonalSubscription(
    context: CallContext
): Ref<JobPersonalSubscription>? {
    return context.registry.tryDeserializeRef(
        this,
        context,
        { e, ctx -> e.parse_JobPersonalSubscription(ctx) }
    )
}

private fun JobSubscriptionEventType.jsonify_JobSubscriptionEventType(
    __builder: JsonValueBuilderContext,
    __registry: ExtendableSerializationRegistry
) {
    // This name is what parse_JobSubscriptionEventType reads back with valueOf. Renaming a
    // constant therefore breaks reading JSON written before the rename.
    __builder.value(name)
}

fun JobSubscriptionConfiguration.jsonify_JobSubscriptionConfiguration(
    __builder: JsonBuilderContext,
    __registry: ExtendableSerializationRegistry
) {
    // Each field gets its own nested context, and a null field leaves its context empty.
    // parse_JobSubscriptionConfiguration, however, requires all three keys and reads each as a
    // string value.
    __builder.putContext("allRuns")
        .apply { this@jsonify_JobSubscriptionConfiguration.allRuns?.jsonify_JobSubscriptionEventType(this, __registry) }
    __builder.putContext("containsMyCommit")
        .apply { this@jsonify_JobSubscriptionConfiguration.containsMyCommit?.jsonify_JobSubscriptionEventType(this, __registry) }
    __builder.putContext("runByMe")
        .apply { this@jsonify_JobSubscriptionConfiguration.runByMe?.jsonify_JobSubscriptionEventType(this, __registry) }
}
