/*
 * Converts package repository references and their nested principals, package types and project
 * identifiers between JSON and Kotlin objects. Writers fill a builder in place: a repository
 * reference writes its plain fields, nests its creator and type, and turns each project reference
 * into a selector string, while list writers wrap each element in an array. Principal details and
 * package types record their runtime simple class name under "className" and leave the other
 * fields to the serialization registry. List readers send each array element through a per-item
 * parser via mapCatchWarning, and project identifiers are read by dispatching on "className".
 */
package circlet.packages.api.impl

import circlet.client.api.CPrincipal
import circlet.client.api.CPrincipalDetails
import circlet.client.api.ProjectIdentifier
import circlet.client.api.packages.PackageType
import circlet.packages.api.PackageRepositoryRef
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
import runtime.json.get
import runtime.json.stringValue

/**
 * The one logger handed to mapCatchWarning by both list parsers.
 */
private val log: KLogger = KLoggers.logger("circlet.packages.api.impl.ParserFunctions")

suspend fun JsonElement.parse_List_PackageRepositoryRef(context: CallContext): List<PackageRepositoryRef> =
    asArray().mapCatchWarning(log) { it.parse_PackageRepositoryRef(context) }

private fun CPrincipalDetails.jsonify_CPrincipalDetails(
    builder: JsonBuilderContext,
    registry: ExtendableSerializationRegistry
) {
    // "className" goes in before the registry's fields so a reader can pick the subtype.
    // simpleName is null for anonymous classes, so !! throws for them.
    builder.put("className", this::class.simpleName!!)
    registry.serialize(this, this::class, builder)
}

internal fun CPrincipal.jsonify_CPrincipal(builder: JsonBuilderContext, registry: ExtendableSerializationRegistry) {
    // With null details the "details" key is left out, not written as null.
    details?.let {
        with(builder) {
            "details".putValue {
                value {
                    if (it != null) {
                        it.jsonify_CPrincipalDetails(this, registry)
                    }
                }
            }
        }
    }
    // "name" is always written, whether or not details exist.
    builder.put("name", this.name)
}

internal fun PackageType.jsonify_PackageType(builder: JsonBuilderContext, registry: ExtendableSerializationRegistry) {
    builder.put("className", this::class.simpleName!!)
    registry.serialize(this, this::class, builder)
}

fun PackageRepositoryRef.jsonify_PackageRepositoryRef(
    __builder: JsonBuilderContext,
    __registry: ExtendableSerializationRegistry
) {
    __builder.put("createdAt", this.createdAt)
    // A null createdBy leaves out the key, unlike "type" below.
    createdBy?.let {
        with(__builder) {
            "createdBy".putValue { value { it.jsonify_CPrincipal(this, __registry) } }
        }
    }
    __builder.put("diskSize", this.diskSize)
    __builder.put("id", this.id)
    with(__builder) {
        "projectRefs".putArray {
            for (element_ in this@jsonify_PackageRepositoryRef.projectRefs) {
                // Each project identifier is pushed as its selector() value, not as an object.
                push(element_.selector())
            }
        }
        // The "type" object is always written, empty when there is no type
        "type".putValue { value { this@jsonify_PackageRepositoryRef.type?.jsonify_PackageType(this, __registry) } }
    }
}

fun List<PackageRepositoryRef>.jsonify_List_PackageRepositoryRef(
    __builder: JsonValueBuilderContext,
    __registry: ExtendableSerializationRegistry
) {
    __builder.array {
        // An empty list yields an empty JSON array.
        for (element_ in this@jsonify_List_PackageRepositoryRef) pushValue { value { element_.jsonify_PackageRepositoryRef(this, __registry) } }
    }
}

suspend fun JsonElement.parse_List_PackageType(context: CallContext): List<PackageType> =
    asArray().mapCatchWarning(log) { it.parse_PackageType(context) }

fun List<PackageType>.jsonify_List_PackageType(
    __builder: JsonValueBuilderContext,
    __registry: ExtendableSerializationRegistry
) {
    __builder.array {
        for (element_ in this@jsonify_List_PackageType) pushValue { value { element_.jsonify_PackageType(this, __registry) } }
    }
}

// The "className" field selects which ProjectIdentifier subtype to build
suspend fun JsonElement.parse_ProjectIdentifier(context: CallContext): ProjectIdentifier = when (asObject()["className"]?.asValue()?.stringValue()) {
    "Id" -> ProjectIdentifier.Id(asObject()["id"]!!.asValue().stringValue())

    "Key" -> ProjectIdentifier.Key(asObject()["key"]!!.asValue().stringValue())

    // A missing "className" key throws here, and any name other than "Id" or "Key" throws below.
    // For "Id" or "Key", a missing "id" or "key" field makes the !! throw.
    null -> throw IllegalStateException("Class name is not found")

    else -> throw IllegalStateException("Class name is not recognized")
}
