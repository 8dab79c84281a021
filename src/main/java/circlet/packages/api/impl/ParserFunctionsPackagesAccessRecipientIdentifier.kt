/*
 * Turns JSON into package repository access-update requests and writes access recipients back to
 * JSON. Parsing starts at parse_UpdatePackageRepositoryAccessIn, which reads three optional fields
 * and hands list fields to private helpers that parse each element through mapCatchWarning with
 * the shared logger. Serialization runs the other way: jsonify_PackagesAccessRecipientIdentifier
 * nests the access and recipient values and passes the recipient to
 * jsonify_PermissionsRecipientIdentifier, which tags the output with the concrete subclass name.
 */
package circlet.packages.api.impl

import circlet.client.api.PermissionsRecipientIdentifier
import circlet.client.api.packages.PackagesAccessRecipientIdentifier
import circlet.client.api.packages.PackagesSharingAccessType
import circlet.client.api.packages.UpdatePackageRepositoryAccessIn
import circlet.platform.api.CallContext
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import circlet.platform.api.serialization.mapCatchWarning
import libraries.klogging.KLogger
import libraries.klogging.logger
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.asArray
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.boolValue
import runtime.json.get
import runtime.json.isArray

/**
 * The one logger that both list helpers pass to mapCatchWarning.
 */
private val log: KLogger = logger("ParserFunctions")

/**
 * Both keys are required: a missing "access" or "recipient" makes the not-null assertion throw,
 * while the update request below treats its keys as optional.
 */
internal suspend fun JsonElement.parse_PackagesAccessRecipientIdentifier(context: CallContext): PackagesAccessRecipientIdentifier {
    return PackagesAccessRecipientIdentifier(
        access = asObject()["access"]!!.parse_PackagesSharingAccessType(context),
        recipient = asObject()["recipient"]!!.parse_PermissionsRecipientIdentifier(context)
    )
}

/**
 * An element that is not a JSON array gives null instead of an error, so a malformed list is read
 * the same as an absent one.
 */
private suspend fun JsonElement.parse_ListNullable_PackagesAccessRecipientIdentifier(context: CallContext): List<PackagesAccessRecipientIdentifier>? =
    (if (isArray()) asArray() else null)
        ?.mapCatchWarning(log) { it.parse_PackagesAccessRecipientIdentifier(context) }

private suspend fun JsonElement.parse_ListNullable_PermissionsRecipientIdentifier(context: CallContext): List<PermissionsRecipientIdentifier>? =
    (if (isArray()) asArray() else null)
        ?.mapCatchWarning(log) { it.parse_PermissionsRecipientIdentifier(context) }

/**
 * Each field becomes null when its key is absent, so callers must treat null as "not given", not
 * as empty or false.
 */
suspend fun JsonElement.parse_UpdatePackageRepositoryAccessIn(context: CallContext): UpdatePackageRepositoryAccessIn {
    return UpdatePackageRepositoryAccessIn(
        addAccessTo = asObject()["addAccessTo"]?.parse_ListNullable_PackagesAccessRecipientIdentifier(context),
        removeAccessFrom = asObject()["removeAccessFrom"]?.parse_ListNullable_PermissionsRecipientIdentifier(context),
        restricted = asObject()["restricted"]?.asValue()?.boolValue()
    )
}

internal fun PermissionsRecipientIdentifier.jsonify_PermissionsRecipientIdentifier(
    `__builder`: JsonBuilderContext,
    `__registry`: ExtendableSerializationRegistry
) {
    // The class name is written before the fields so a reader can tell the subtypes apart, e.g. a
    // Team recipient yields className "Team" plus teamId.
    `__builder`.put("className", this@jsonify_PermissionsRecipientIdentifier::class.simpleName!!)
    when (this@jsonify_PermissionsRecipientIdentifier) {
        is PermissionsRecipientIdentifier.Profile -> {
            `__builder`.put("profileId", this@jsonify_PermissionsRecipientIdentifier.profileId)
        }
        is PermissionsRecipientIdentifier.ProjectRole -> {
            // ProjectRole is the only case that writes more than one field.
            `__builder`.put("name", this@jsonify_PermissionsRecipientIdentifier.name)
            `__builder`.put("projectId", this@jsonify_PermissionsRecipientIdentifier.projectId)
            `__builder`.put("roleId", this@jsonify_PermissionsRecipientIdentifier.roleId)
        }
        is PermissionsRecipientIdentifier.Team -> {
            `__builder`.put("teamId", this@jsonify_PermissionsRecipientIdentifier.teamId)
        }
    }
}

internal fun PackagesAccessRecipientIdentifier.jsonify_PackagesAccessRecipientIdentifier(
    `__builder`: JsonBuilderContext,
    `__registry`: ExtendableSerializationRegistry
) {
    with(`__builder`) {
        // Each field is written as a nested JSON object.
        "access".putValue {
            value {
                // The safe call skips the nested write when access is null, and the same holds for
                // recipient below.
                this@jsonify_PackagesAccessRecipientIdentifier.access?.jsonify_PackagesSharingAccessType(this, `__registry`)
            }
        }
        "recipient".putValue {
            value {
                this@jsonify_PackagesAccessRecipientIdentifier.recipient?.jsonify_PermissionsRecipientIdentifier(this, `__registry`)
            }
        }
    }
}
