/*
 * Converts package access settings between JSON and Kotlin objects. The parse functions read a
 * PackagesAccess object, whose "permissions" and "inherited" arrays are mapped element by element
 * into PackagesAccessRecipient values. The jsonify functions write a recipient back out, nesting
 * its access type and its permissions recipient as sub-objects that each carry a "className" tag.
 * When parsing, the boolean fields must be present, while object and array fields may be absent.
 */
package circlet.packages.api.impl

import circlet.client.api.PermissionsRecipient
import circlet.client.api.packages.PackagesAccess
import circlet.client.api.packages.PackagesAccessRecipient
import circlet.client.api.packages.PackagesSharingAccessType
import circlet.platform.api.CallContext
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import circlet.platform.api.serialization.mapCatchWarning
import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.asArray
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.boolValue
import runtime.json.get
import runtime.json.isArray

/**
 * Handed to mapCatchWarning when recipient lists are parsed.
 */
private val log: KLogger = KLoggers.logger("ParserFunctions")

internal suspend fun parse_PackagesAccessRecipient(
    json: runtime.json.JsonElement,
    context: circlet.platform.api.CallContext
): circlet.client.api.packages.PackagesAccessRecipient {
    val jsonAsObject = json.asObject()
    // A missing "access" key gives null without calling the nullable parser; "recipient" below
    // works the same way.
    val access = (jsonAsObject["access"])?.let { parse_PackagesSharingAccessTypeNullable(it, context) }

    val recipient = jsonAsObject["recipient"]?.let { parse_PermissionsRecipientNullable(it, context) }

    // The !! makes a missing "isContainerAccessible" key throw, so this field is required.
    val isContainerAccessible =
        boolValue(jsonAsObject["isContainerAccessible"]!!.asValue())
    return PackagesAccessRecipient(access, recipient, isContainerAccessible)
}

private suspend fun parse_ListNullable_PackagesAccessRecipient(
    json: JsonElement,
    context: CallContext
): List<PackagesAccessRecipient>? {
    // Any non-array element, such as a JSON null, gives a null list rather than an error.
    val jsonAsArray = if (json.isArray()) json.asArray() else null
    return if (null != jsonAsArray) mapCatchWarning(
        jsonAsArray,
        log,
        { i -> parse_PackagesAccessRecipient(i, context) }) else null
}

public suspend fun parse_PackagesAccess(
    json: runtime.json.JsonElement,
    context: circlet.platform.api.CallContext
): circlet.client.api.packages.PackagesAccess {
    val jsonAsObject = json.asObject()
    // Both a missing key and a present non-array value end as a null list.
    val permissions = (jsonAsObject["permissions"])?.let {
        parse_ListNullable_PackagesAccessRecipient(it, context)
    }

    val inherited = jsonAsObject["inherited"]?.let {
        parse_ListNullable_PackagesAccessRecipient(it, context)
    }

    // "restricted" is required in the same way as "isContainerAccessible".
    val restricted = boolValue(jsonAsObject["restricted"]!!.asValue())
    return PackagesAccess(permissions, inherited, restricted)
}

internal fun jsonify_PackagesSharingAccessType(
    packagesSharingAccessType: PackagesSharingAccessType,
    builder: JsonBuilderContext,
    registry: ExtendableSerializationRegistry
): Unit = builder.run {
    // The tag is the runtime class's simple name, for example "Viewer"; no branch below adds
    // fields, so the tag is the only output.
    put("className", packagesSharingAccessType::class.simpleName!!)
    when (packagesSharingAccessType) {
        is PackagesSharingAccessType.Manager -> {}
        is PackagesSharingAccessType.Viewer -> {}
        is PackagesSharingAccessType.Writer -> {}
    }
}

private fun jsonify_PermissionsRecipient(
    permissionsRecipient: PermissionsRecipient,
    builder: JsonBuilderContext,
    registry: ExtendableSerializationRegistry
): Unit = builder.run {
    put("className", permissionsRecipient::class.simpleName!!)
    // Each subtype writes its own fields, and referenced entities are written as their selector()
    // values.
    when (permissionsRecipient) {
        is PermissionsRecipient.Profile -> {
            put("profile", permissionsRecipient.profile.selector())
        }
        is PermissionsRecipient.ProjectRole -> {
            put("name", permissionsRecipient.name)
            put("project", permissionsRecipient.project.selector())
            put("roleId", permissionsRecipient.roleId)
        }
        is PermissionsRecipient.Team -> {
            put("team", permissionsRecipient.team.selector())
        }
    }
}

internal fun jsonify_PackagesAccessRecipient(
    packagesAccessRecipient: PackagesAccessRecipient,
    builder: JsonBuilderContext,
    registry: ExtendableSerializationRegistry
): Unit = builder.run {
    // A null access is left out of the output rather than written as null, and the same goes for
    // recipient, while isContainerAccessible is always written.
    packagesAccessRecipient.access?.let { v ->
        putContext("access").run {
            // The nested builder is passed on, so the type's fields land inside the "access" key.
            value {
                jsonify_PackagesSharingAccessType(v, this, registry)
            }
        }
    }
    put("isContainerAccessible", packagesAccessRecipient.isContainerAccessible)
    packagesAccessRecipient.recipient?.let { v ->
        putContext("recipient").run {
            value {
                jsonify_PermissionsRecipient(v, this, registry)
            }
        }
    }
}
