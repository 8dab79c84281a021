/*
 * Converts two package-repository webhook event types to and from JSON trees. The parse functions
 * read each field by key from a JSON object and delegate nested types to other parse helpers. The
 * jsonify functions write the same keys into a builder, nesting object-valued fields inside value
 * blocks. Enum actions travel as their constant name, so writing and reading one uses the same
 * string.
 */
package circlet.packages.api.impl

import circlet.client.api.ProjectKey
import circlet.client.api.packages.PackageType
import circlet.client.api.packages.PackageVersionRef
import circlet.packages.api.PackageRepositoryEventAction
import circlet.packages.api.SPackageRepositoryAccessWebhookEvent
import circlet.packages.api.SPackageRepositoryWebhookEvent
import circlet.platform.api.CallContext
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.JsonValueBuilderContext
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.get
import runtime.json.stringValue

/**
 * Fields are looked up by name, so key order in the input does not matter; each !! makes a missing
 * key throw NullPointerException, and "repository" must be a plain JSON value.
 */
suspend fun JsonElement.parse_SPackageRepositoryAccessWebhookEvent(context: CallContext): SPackageRepositoryAccessWebhookEvent =
    SPackageRepositoryAccessWebhookEvent(
        asObject()["projectKey"]!!.parse_ProjectKey(context),
        asObject()["repository"]!!.asValue().stringValue(),
        asObject()["repositoryType"]!!.parse_PackageType(context)
    )

/**
 * Writes the project key as an object holding a single "key" field.
 */
private fun ProjectKey.jsonify_ProjectKey(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("key", key)
}

fun SPackageRepositoryAccessWebhookEvent.jsonify_SPackageRepositoryAccessWebhookEvent(
    __builder: JsonBuilderContext,
    __registry: ExtendableSerializationRegistry
) {
    with(__builder) {
        "projectKey".putValue {
            // The value block supplies the JsonBuilderContext that jsonify_ProjectKey needs, so
            // the key is nested as an object; a null projectKey skips the call.
            value { this@jsonify_SPackageRepositoryAccessWebhookEvent.projectKey?.jsonify_ProjectKey(this, __registry) }
        }
        put("repository", this@jsonify_SPackageRepositoryAccessWebhookEvent.repository)
        "repositoryType".putValue {
            value { this@jsonify_SPackageRepositoryAccessWebhookEvent.repositoryType?.jsonify_PackageType(this, __registry) }
        }
    }
}

private fun JsonElement.parse_PackageRepositoryEventAction(context: CallContext): PackageRepositoryEventAction =
    PackageRepositoryEventAction.valueOf(asValue().stringValue())

/**
 * Same lookup rules as the access event, plus "action" and "packageInfo", both also required.
 */
suspend fun JsonElement.parse_SPackageRepositoryWebhookEvent(context: CallContext): SPackageRepositoryWebhookEvent =
    SPackageRepositoryWebhookEvent(
        asObject()["projectKey"]!!.parse_ProjectKey(context),
        asObject()["repository"]!!.asValue().stringValue(),
        asObject()["repositoryType"]!!.parse_PackageType(context),
        asObject()["action"]!!.parse_PackageRepositoryEventAction(context),
        asObject()["packageInfo"]!!.parse_PackageVersionRef(context)
    )

private fun PackageRepositoryEventAction.jsonify_PackageRepositoryEventAction(
    __builder: JsonValueBuilderContext,
    __registry: ExtendableSerializationRegistry
) {
    __builder.value(name)
}

fun SPackageRepositoryWebhookEvent.jsonify_SPackageRepositoryWebhookEvent(
    __builder: JsonBuilderContext,
    __registry: ExtendableSerializationRegistry
) {
    with(__builder) {
        "action".putValue {
            // Unlike the other fields, there is no value wrapper here, because the enum helper
            // takes the value context and writes a bare string itself.
            this@jsonify_SPackageRepositoryWebhookEvent.action?.jsonify_PackageRepositoryEventAction(this, __registry)
        }
        "packageInfo".putValue {
            value { this@jsonify_SPackageRepositoryWebhookEvent.packageInfo?.jsonify_PackageVersionRef(this, __registry) }
        }
        "projectKey".putValue {
            value { this@jsonify_SPackageRepositoryWebhookEvent.projectKey?.jsonify_ProjectKey(this, __registry) }
        }
        put("repository", this@jsonify_SPackageRepositoryWebhookEvent.repository)
        "repositoryType".putValue {
            value { this@jsonify_SPackageRepositoryWebhookEvent.repositoryType?.jsonify_PackageType(this, __registry) }
        }
    }
}
