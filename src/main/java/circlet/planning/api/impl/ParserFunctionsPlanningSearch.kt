/*
 * Converts the planning-search quick filter and issue-view types to and from JSON. The jsonify
 * functions write into a builder the caller supplies, and the list versions open an array and pass
 * each element to the single-object writer. The parse functions go the other way. For a
 * polymorphic type they first read a "className" field, then call the matching constructor and
 * read that variant's fields, while enum values go through parse_IssueListQuickFilter. What a
 * jsonify function writes must stay readable by its parse counterpart, so field names and class
 * names have to change on both sides together.
 */
@file:JvmName("ParserFunctionsKt")
@file:JvmMultifileClass

package circlet.planning.api.impl

import circlet.planning.search.IssueListQuickFilter
import circlet.planning.search.QuickFilterIdentifier
import circlet.planning.search.UpdatedIssueViewIn
import circlet.platform.api.CallContext
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import circlet.platform.api.serialization.mapCatchWarning
import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.JsonValueBuilderContext
import runtime.json.asArray
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.boolValue
import runtime.json.doubleValue
import runtime.json.fieldNames
import runtime.json.get
import runtime.json.intValue
import runtime.json.longValue
import runtime.json.stringValue

// Functions that convert JSON into and out of the API model types:
// objects are read by field name, enums by constant name, refs through the registry and
// polymorphic types by their "className".
private val log: KLogger = KLoggers.logger()

/**
 * Each element gets its own pushValue slot, so the output array holds one JSON object per list
 * entry, in list order. An empty list yields an empty array.
 */
internal fun jsonify_List_QuickFilterIdentifier(value: List<QuickFilterIdentifier>, __builder: JsonValueBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.array { value.forEach { __it -> pushValue { this.value { jsonify_QuickFilterIdentifier(__it, this, __registry) } } } }
}

internal fun jsonify_List_UpdatedIssueViewIn(value: List<UpdatedIssueViewIn>, __builder: JsonValueBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.array { value.forEach { __it -> pushValue { this.value { jsonify_UpdatedIssueViewIn(__it, this, __registry) } } } }
}

/**
 * Writes the discriminator first, then only the fields of the matching variant. The name written
 * here must equal a case in parse_QuickFilterIdentifier, so renaming Saved or Predefined breaks
 * reading. The !! throws for a class without a simple name, such as an anonymous one.
 */
internal fun jsonify_QuickFilterIdentifier(value: QuickFilterIdentifier, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // The runtime class name tells the reader which variant it is
    __builder.put("className", value::class.simpleName!!)
    when (value) {
        is QuickFilterIdentifier.Saved -> {
                __builder.putValue("id") { this.value(value.id) }
        }
        is QuickFilterIdentifier.Predefined -> {
                // The enum is stored by its constant name, which parse_IssueListQuickFilter turns
                // back into the constant with valueOf.
                __builder.putValue("quickFilter") { this.value(value.quickFilter.name) }
        }
    }
}

internal fun jsonify_UpdatedIssueViewIn(value: UpdatedIssueViewIn, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // The runtime class name tells the reader which variant it is
    __builder.put("className", value::class.simpleName!!)
    when (value) {
        is UpdatedIssueViewIn.Saved -> {
                // A Saved view carries both id and name, and parse_UpdatedIssueViewIn requires
                // both, so it throws on a !! if either is absent.
                __builder.putValue("id") { this.value(value.id) }
                __builder.putValue("name") { this.value(value.name) }
        }
        is UpdatedIssueViewIn.Predefined -> {
                __builder.putValue("quickFilter") { this.value(value.quickFilter.name) }
        }
    }
}

/**
 * Parses elements the same way as parse_List_QuickFilterIdentifier, running each one through
 * mapCatchWarning with this file's logger, then copies the result into an array.
 */
internal suspend fun parse_Array_QuickFilterIdentifier(json: JsonElement, context: CallContext): Array<QuickFilterIdentifier> =
    json.asArray().mapCatchWarning(log) { parse_QuickFilterIdentifier(it, context) }.toTypedArray()

/**
 * valueOf needs the exact constant name, so a string that matches no constant, even one that
 * differs only by case, throws IllegalArgumentException.
 */
internal suspend fun parse_IssueListQuickFilter(json: JsonElement, context: CallContext): IssueListQuickFilter =
    IssueListQuickFilter.valueOf(json.asValue().stringValue())

internal suspend fun parse_List_QuickFilterIdentifier(json: JsonElement, context: CallContext): List<QuickFilterIdentifier> =
    json.asArray().mapCatchWarning(log) { parse_QuickFilterIdentifier(it, context) }

/**
 * A missing className ends in error(), which throws IllegalStateException, and so does an unknown
 * one. Example: {"className":"Saved","id":"abc"} becomes Saved(id = "abc"), while a Saved object
 * without "id" fails on the !! with a NullPointerException.
 */
internal suspend fun parse_QuickFilterIdentifier(json: JsonElement, context: CallContext): QuickFilterIdentifier =
    when (val className = json.asObject()["className"]?.asValue()?.stringValue() ?: error("Class name is not found")) {
        "Saved" -> QuickFilterIdentifier.Saved(
            id = json.asObject()["id"]!!.asValue().stringValue(),
        )
        "Predefined" -> QuickFilterIdentifier.Predefined(
            quickFilter = parse_IssueListQuickFilter(json.asObject()["quickFilter"]!!, context),
        )
        else -> error("Class name $className is not recognized")
    }

/**
 * Works like parse_QuickFilterIdentifier, except that the Saved case reads two required fields, id
 * and name, and fails if either is missing.
 */
internal suspend fun parse_UpdatedIssueViewIn(json: JsonElement, context: CallContext): UpdatedIssueViewIn =
    when (val className = json.asObject()["className"]?.asValue()?.stringValue() ?: error("Class name is not found")) {
        "Saved" -> UpdatedIssueViewIn.Saved(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            name = json.asObject()["name"]!!.asValue().stringValue(),
        )
        "Predefined" -> UpdatedIssueViewIn.Predefined(
            quickFilter = parse_IssueListQuickFilter(json.asObject()["quickFilter"]!!, context),
        )
        else -> error("Class name $className is not recognized")
    }
