/*
 * Converts packages-repository data to and from the JSON tree: one function writes a
 * PackagesAccess into a builder, and the others read JSON elements back into sealed-type values.
 * Each parse function first reads the "className" string of the object to pick the subtype, then
 * reads that subtype's fields by key. parse_PackagesRepositoryClientEvent hands nested values to
 * parse_PackagesPublishingState and parse_PackageVersionRef, passing the same CallContext down. A
 * missing or unrecognised className, or a missing required field, throws instead of yielding a
 * default.
 */
package circlet.packages.api.impl

import circlet.client.api.PermissionsRecipientIdentifier
import circlet.client.api.packages.PackagesAccess
import circlet.client.api.packages.PackagesAccessRecipient
import circlet.client.api.packages.PackagesPublishingState
import circlet.client.api.packages.PackagesSharingAccessType
import circlet.packages.api.events.PackagesRepositoryClientEvent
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
 * Writes each recipient list as a JSON array only when the list is non-null. Each list element is
 * serialized by jsonify_PackagesAccessRecipient inside its own value slot, so a list of two
 * recipients gives a two-element array.
 */
internal fun PackagesAccess.jsonify_PackagesAccess(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    with(__builder) {

        // A null inherited list leaves the "inherited" key out entirely rather than writing null.
        this@jsonify_PackagesAccess.inherited?.let { property -> "inherited".putArray {
            property.forEach { arrayElement ->

                pushValue {
                    value {
                        arrayElement.jsonify_PackagesAccessRecipient(this, __registry)
                    }
                }
            }

        }}

        // Handled the same way as inherited: a null permissions list means no "permissions" key.
        this@jsonify_PackagesAccess.permissions?.let { property -> "permissions".putArray {
            property.forEach { arrayElement ->

                pushValue {
                    value {
                        arrayElement.jsonify_PackagesAccessRecipient(this, __registry)
                    }
                }
            }

        }}
        // restricted is written unconditionally, so this key is present even when both lists are
        // left out.
        put("restricted", this@jsonify_PackagesAccess.restricted)
    }
}

internal suspend fun JsonElement.parse_PackagesPublishingState(context: CallContext): PackagesPublishingState {
    // If className is absent, let is skipped and the elvis branch raises "Class name is not
    // found". The trailing apply block is empty and returns the parsed value unchanged.
    return asObject().get("className")?.asValue()?.stringValue()?.let { className -> when (className) {
        "Status" -> {
            // Status needs both publishingId and status. Success needs only publishingId. Failure
            // needs publishingId plus error. Each field is required through !!, so a missing key
            // throws NullPointerException.
            PackagesPublishingState.Status(
                    publishingId = asObject().get("publishingId")!!.asValue().stringValue(),
                    status = asObject().get("status")!!.asValue().stringValue())
        }
        "Success" -> {
            PackagesPublishingState.Success(
                    publishingId = asObject().get("publishingId")!!.asValue().stringValue())
        }
        "Failure" -> {
            PackagesPublishingState.Failure(
                    publishingId = asObject().get("publishingId")!!.asValue().stringValue(),
                    error = asObject().get("error")!!.asValue().stringValue())
        }
        else -> error("Class name is not recognized") }.apply {  }} ?: error("Class name is not found")
}

/**
 * Recognises eight event kinds. Any packageVersion field is parsed by parse_PackageVersionRef, and
 * "state" is parsed by parse_PackagesPublishingState.
 */
suspend fun JsonElement.parse_PackagesRepositoryClientEvent(context: CallContext): PackagesRepositoryClientEvent {
    return asObject().get("className")?.asValue()?.stringValue()?.let { className -> when (className) {
        "PackageUpload" -> {
            PackagesRepositoryClientEvent.PackageUpload(
                    packageVersion = asObject().get("packageVersion")!!.parse_PackageVersionRef(context))
        }
        "FileDelete" -> {
            // FileDelete and FileUpload read the same single "path" string and differ only in the
            // className that selects them.
            PackagesRepositoryClientEvent.FileDelete(
                    path = asObject().get("path")!!.asValue().stringValue())
        }
        "FileUpload" -> {
            PackagesRepositoryClientEvent.FileUpload(
                    path = asObject().get("path")!!.asValue().stringValue())
        }
        "PublishingState" -> {
            PackagesRepositoryClientEvent.PublishingState(
                    state = asObject().get("state")!!.parse_PackagesPublishingState(context))
        }
        "DiskUsageSync" -> {
            // DiskUsageSync and DiskUsageChange each read one long, under the keys "diskUsage" and
            // "diskUsageChange" respectively.
            PackagesRepositoryClientEvent.DiskUsageSync(
                    diskUsage = asObject().get("diskUsage")!!.asValue().longValue())
        }
        "DiskUsageChange" -> {
            PackagesRepositoryClientEvent.DiskUsageChange(
                    diskUsageChange = asObject().get("diskUsageChange")!!.asValue().longValue())
        }
        "PackagePinChanged" -> {
            // Both the version reference and the boolean "pinned" flag are required, and either
            // one missing throws.
            PackagesRepositoryClientEvent.PackagePinChanged(
                    packageVersion = asObject().get("packageVersion")!!.parse_PackageVersionRef(context),
                    pinned = asObject().get("pinned")!!.asValue().boolValue())
        }
        "PackageDelete" -> {
            PackagesRepositoryClientEvent.PackageDelete(
                    packageVersion = asObject().get("packageVersion")!!.parse_PackageVersionRef(context))
        }
        else -> error("Class name is not recognized") }.apply {  }} ?: error("Class name is not found")
}

/**
 * The three access types are singleton objects, so only className is read. For example,
 * {"className":"Viewer"} yields PackagesSharingAccessType.Viewer.
 */
internal suspend fun JsonElement.parse_PackagesSharingAccessType(context: CallContext): PackagesSharingAccessType {
    return asObject().get("className")?.asValue()?.stringValue()?.let { className -> when (className) {
        "Manager" -> PackagesSharingAccessType.Manager
        "Viewer" -> PackagesSharingAccessType.Viewer
        "Writer" -> PackagesSharingAccessType.Writer
        else -> error("Class name is not recognized") }.apply {  }} ?: error("Class name is not found")
}

/**
 * Team needs teamId and Profile needs profileId. ProjectRole needs projectId, roleId and name, and
 * any missing one throws through !!.
 */
internal suspend fun JsonElement.parse_PermissionsRecipientIdentifier(context: CallContext): PermissionsRecipientIdentifier {
    return asObject().get("className")?.asValue()?.stringValue()?.let { className -> when (className) {
        "Team" -> {
            PermissionsRecipientIdentifier.Team(
                    teamId = asObject().get("teamId")!!.asValue().stringValue())
        }
        "ProjectRole" -> {
            PermissionsRecipientIdentifier.ProjectRole(
                    projectId = asObject().get("projectId")!!.asValue().stringValue(),
                    roleId = asObject().get("roleId")!!.asValue().stringValue(),
                    name = asObject().get("name")!!.asValue().stringValue())
        }
        "Profile" -> {
            PermissionsRecipientIdentifier.Profile(
                    profileId = asObject().get("profileId")!!.asValue().stringValue())
        }
        else -> error("Class name is not recognized") }.apply {  }} ?: error("Class name is not found")
}
