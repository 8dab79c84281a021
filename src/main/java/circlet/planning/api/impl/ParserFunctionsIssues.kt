@file:JvmName("ParserFunctionsKt")
@file:JvmMultifileClass

package circlet.planning.api.impl

import circlet.client.api.IssueIdentifier
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import runtime.json.JsonValueBuilderContext

// Writers for the argument types of the issues proxy that have no model type of their own.

internal fun jsonify_List_IssueIdentifier_Id(value: List<IssueIdentifier.Id>, __builder: JsonValueBuilderContext, __registry: ExtendableSerializationRegistry) {
    // Each id becomes a nested object written by jsonify_IssueIdentifier, in list order.
    __builder.array { value.forEach { __it -> pushValue { this.value { jsonify_IssueIdentifier(__it, this, __registry) } } } }
}

/**
 * Null elements are passed to push unchanged, so the array keeps the list's length and order.
 */
internal fun jsonify_List_StringNullable(value: List<String?>, __builder: JsonValueBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.array { value.forEach { __it -> push(__it) } }
}
