@file:JvmName("ParserFunctionsKt")
@file:JvmMultifileClass

package circlet.client.api.impl

import circlet.client.api.telekom.CallSharedContent
import circlet.client.api.telekom.CallSharedContentKind
import circlet.client.api.telekom.SharedContentEvent
import circlet.platform.api.CallContext
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.get
import runtime.json.stringValue

// Functions that convert JSON into and out of the API model types:
// objects are read by field name, enums by constant name, refs through the registry and
// polymorphic types by their "className".
internal fun jsonify_CallSharedContent(value: CallSharedContent, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // Written by constant name and read back with valueOf, so renaming a constant breaks reading
    // JSON written with the old name.
    __builder.putValue("kind") { this.value(value.kind.name) }
    __builder.putValue("extId") { this.value(value.extId) }
    // A null project leaves the field out, and parse_CallSharedContent reads its absence back as
    // null.
    value.project?.let { __v -> __builder.putValue("project") { this.value(__v.selector()) } }
}

internal fun jsonify_SharedContentEvent(value: SharedContentEvent, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // The runtime class name tells the reader which variant it is
    __builder.put("className", value::class.simpleName!!)
    // Neither variant has fields of its own, so the object holds only "className".
    when (value) {
        is SharedContentEvent.TestSharedContentEvent -> Unit
        is SharedContentEvent.DocumentTestSharedContentEvent -> Unit
    }
}

internal suspend fun parse_CallSharedContent(json: JsonElement, context: CallContext): CallSharedContent =
    CallSharedContent(
            kind = parse_CallSharedContentKind(json.asObject()["kind"]!!, context),
            extId = json.asObject()["extId"]!!.asValue().stringValue(),
            project = json.asObject()["project"]?.let { parse_Ref_PR_Project(it, context) },
        )

/**
 * A name with no matching constant makes valueOf throw IllegalArgumentException.
 */
internal suspend fun parse_CallSharedContentKind(json: JsonElement, context: CallContext): CallSharedContentKind =
    CallSharedContentKind.valueOf(json.asValue().stringValue())
