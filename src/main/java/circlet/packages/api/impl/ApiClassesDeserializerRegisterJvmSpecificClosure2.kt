/*
 * Writes a registered value to JSON by matching its type name to a jsonify_ function.
 * registerJvmSpecific hands this object to registerSerializerAll. invoke then receives the value,
 * the JSON builder, the name and the registry. It casts the value to the class that name maps to
 * and calls the matching jsonify_ function with the builder and the registry. Seven names map to
 * nested classes of PackagesRepositoryClientEvent, such as PackageUpload and FileDelete. The rest
 * map to classes from the api, chat, goto_ and unfurl packages.
 */
package circlet.packages.api.impl

import circlet.packages.api.PackageNotification
import circlet.packages.api.PackageRepositoryRef
import circlet.packages.api.PackagesSubscriptionFilter
import circlet.packages.api.PackagesSubscriptionFilterIn
import circlet.packages.api.ProjectPackageRepositoryConnectionsRecord
import circlet.packages.api.ProjectPackagesRecord
import circlet.packages.api.SPackageRepositoryAccessWebhookEvent
import circlet.packages.api.SPackageRepositoryWebhookEvent
import circlet.packages.api.chat.M2PackageCreatedDetails
import circlet.packages.api.chat.M2PackageDeletedDetails
import circlet.packages.api.events.PackagesRepositoryClientEvent
import circlet.packages.api.goto_.GoToEverythingProjectPackageData
import circlet.packages.api.goto_.GoToEverythingProjectPackageRepositoryData
import circlet.packages.api.unfurl.UnfurlDetailsPackageDetails
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import runtime.json.JsonBuilderContext

// Dispatches serialization of JVM-specific types by their registered type name.
internal object ApiClassesDeserializerRegisterJvmSpecificClosure2 : (Any, JsonBuilderContext, String, ExtendableSerializationRegistry) -> Unit {
  /**
   * The cast follows from the name alone, with no check on the value's class. For example, fqn
   * "FileDelete" with a FileUpload value throws ClassCastException before any JSON is written. A
   * name with no branch throws IllegalArgumentException. The names compared are the same short
   * strings as in the typeNames list.
   */
  override fun invoke(value: Any, json: JsonBuilderContext, fqn: String, registry: ExtendableSerializationRegistry) {
    // The branches are in a different order than the typeNames list. Each case is a distinct
    // string matched by equality, so reordering them changes nothing.
    when (fqn) {
        "GoToEverythingProjectPackageData" -> jsonify_GoToEverythingProjectPackageData(value as GoToEverythingProjectPackageData, json, registry)
        "SPackageRepositoryAccessWebhookEvent" -> jsonify_SPackageRepositoryAccessWebhookEvent(value as SPackageRepositoryAccessWebhookEvent, json, registry)
        "PackageUpload" -> jsonify_PackageUpload(value as PackagesRepositoryClientEvent.PackageUpload, json, registry)
        "UnfurlDetailsPackageDetails" -> jsonify_UnfurlDetailsPackageDetails(value as UnfurlDetailsPackageDetails, json, registry)
        "GoToEverythingProjectPackageRepositoryData" -> jsonify_GoToEverythingProjectPackageRepositoryData(value as GoToEverythingProjectPackageRepositoryData, json, registry)
        "FileDelete" -> jsonify_FileDelete(value as PackagesRepositoryClientEvent.FileDelete, json, registry)
        "PackagesSubscriptionFilterIn" -> jsonify_PackagesSubscriptionFilterIn(value as PackagesSubscriptionFilterIn, json, registry)
        "PackagesSubscriptionFilter" -> jsonify_PackagesSubscriptionFilter(value as PackagesSubscriptionFilter, json, registry)
        "FileUpload" -> jsonify_FileUpload(value as PackagesRepositoryClientEvent.FileUpload, json, registry)
        "PublishingState" -> jsonify_PublishingState(value as PackagesRepositoryClientEvent.PublishingState, json, registry)
        "M2PackageCreatedDetails" -> jsonify_M2PackageCreatedDetails(value as M2PackageCreatedDetails, json, registry)
        "ProjectPackagesRecord" -> jsonify_ProjectPackagesRecord(value as ProjectPackagesRecord, json, registry)
        "DiskUsageSync" -> jsonify_DiskUsageSync(value as PackagesRepositoryClientEvent.DiskUsageSync, json, registry)
        "PackageRepositoryRef" -> jsonify_PackageRepositoryRef(value as PackageRepositoryRef, json, registry)
        "SPackageRepositoryWebhookEvent" -> jsonify_SPackageRepositoryWebhookEvent(value as SPackageRepositoryWebhookEvent, json, registry)
        "DiskUsageChange" -> jsonify_DiskUsageChange(value as PackagesRepositoryClientEvent.DiskUsageChange, json, registry)
        "M2PackageDeletedDetails" -> jsonify_M2PackageDeletedDetails(value as M2PackageDeletedDetails, json, registry)
        "PackagePinChanged" -> jsonify_PackagePinChanged(value as PackagesRepositoryClientEvent.PackagePinChanged, json, registry)
        "PackageNotification" -> jsonify_PackageNotification(value as PackageNotification, json, registry)
        "PackageDelete" -> jsonify_PackageDelete(value as PackagesRepositoryClientEvent.PackageDelete, json, registry)
        "ProjectPackageRepositoryConnectionsRecord" -> jsonify_ProjectPackageRepositoryConnectionsRecord(value as ProjectPackageRepositoryConnectionsRecord, json, registry)
        else -> throw IllegalArgumentException("type $fqn is not registered")
    }
    }
}
