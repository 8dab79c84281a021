/*
 * Registers 21 package-related type names with the shared serialization registry so that values of
 * those types can be parsed from JSON and written back to JSON. registerDeserializers is the entry
 * point and calls registerJvmSpecific only. registerJvmSpecific builds one list of names and
 * passes it twice. The first pass goes to registerAll with a lambda that maps each name to its
 * parse_ function. The second pass goes to registerSerializerAll with
 * ApiClassesDeserializerRegisterJvmSpecificClosure2, which maps the same names to jsonify_
 * functions. Because both passes share the list, the parse and write sides always cover the same
 * names.
 */
package circlet.packages.api.impl

import circlet.platform.api.serialization.ExtendableSerializationRegistry
import libraries.klogging.KLogger
import libraries.klogging.KLoggers

private val log: KLogger = KLoggers.logger { null }

/**
 * Every registration method writes into the registry given here and keeps no state of its own, so
 * the effect of registerDeserializers lasts only as long as that registry.
 */
class ApiClassesDeserializer(val registry: ExtendableSerializationRegistry) {

    // On the JVM only the JVM-specific registrations run.
    fun registerDeserializers(){
        registerJvmSpecific()
    }

    /**
     * Registers each of the 21 names with a separate call that has no parser attached, in the same
     * order as the typeNames list in registerJvmSpecific.
     */
    private fun registerNonJVMSpecificDeserializers(){
        registry.register("PackageNotification")
        registry.register("PackageRepositoryRef")
        registry.register("PackagesSubscriptionFilter")
        registry.register("PackagesSubscriptionFilterIn")
        registry.register("ProjectPackageRepositoryConnectionsRecord")
        registry.register("ProjectPackagesRecord")
        registry.register("SPackageRepositoryAccessWebhookEvent")
        registry.register("SPackageRepositoryWebhookEvent")
        registry.register("M2PackageCreatedDetails")
        registry.register("M2PackageDeletedDetails")
        registry.register("DiskUsageChange")
        registry.register("DiskUsageSync")
        registry.register("FileDelete")
        registry.register("FileUpload")
        registry.register("PackageDelete")
        registry.register("PackagePinChanged")
        registry.register("PackageUpload")
        registry.register("PublishingState")
        registry.register("GoToEverythingProjectPackageData")
        registry.register("GoToEverythingProjectPackageRepositoryData")
        registry.register("UnfurlDetailsPackageDetails")
    }

    /**
     * Serializer counterpart of registerNonJVMSpecificDeserializers, with the same 21 names in the
     * same order, one call each.
     */
    private fun registerNonJVMSpecificSerializers(){
        registry.registerSerializer("PackageNotification")
        registry.registerSerializer("PackageRepositoryRef")
        registry.registerSerializer("PackagesSubscriptionFilter")
        registry.registerSerializer("PackagesSubscriptionFilterIn")
        registry.registerSerializer("ProjectPackageRepositoryConnectionsRecord")
        registry.registerSerializer("ProjectPackagesRecord")
        registry.registerSerializer("SPackageRepositoryAccessWebhookEvent")
        registry.registerSerializer("SPackageRepositoryWebhookEvent")
        registry.registerSerializer("M2PackageCreatedDetails")
        registry.registerSerializer("M2PackageDeletedDetails")
        registry.registerSerializer("DiskUsageChange")
        registry.registerSerializer("DiskUsageSync")
        registry.registerSerializer("FileDelete")
        registry.registerSerializer("FileUpload")
        registry.registerSerializer("PackageDelete")
        registry.registerSerializer("PackagePinChanged")
        registry.registerSerializer("PackageUpload")
        registry.registerSerializer("PublishingState")
        registry.registerSerializer("GoToEverythingProjectPackageData")
        registry.registerSerializer("GoToEverythingProjectPackageRepositoryData")
        registry.registerSerializer("UnfurlDetailsPackageDetails")
    }

    /**
     * Adding a type means editing three places, and the checks run at different times. The three
     * places are this list, the when in the lambda below, and the when in
     * ApiClassesDeserializerRegisterJvmSpecificClosure2. A name that is in the list but missing
     * from either when is still registered, and it fails only when a value of that type is parsed
     * or written.
     */
    private fun registerJvmSpecific(){
        val typeNames = listOf(
            "PackageNotification",
            "PackageRepositoryRef",
            "PackagesSubscriptionFilter",
            "PackagesSubscriptionFilterIn",
            "ProjectPackageRepositoryConnectionsRecord",
            "ProjectPackagesRecord",
            "SPackageRepositoryAccessWebhookEvent",
            "SPackageRepositoryWebhookEvent",
            "M2PackageCreatedDetails",
            "M2PackageDeletedDetails",
            "DiskUsageChange",
            "DiskUsageSync",
            "FileDelete",
            "FileUpload",
            "PackageDelete",
            "PackagePinChanged",
            "PackageUpload",
            "PublishingState",
            "GoToEverythingProjectPackageData",
            "GoToEverythingProjectPackageRepositoryData",
            "UnfurlDetailsPackageDetails"
        )

        // The lambda receives the JSON node, the registered name and a context. It dispatches on
        // the name to the matching parse_ extension and passes the context through. A name with no
        // branch, such as "Foo", throws IllegalArgumentException("type Foo is not registered") at
        // parse time rather than at registration.
        registry.registerAll(typeNames){json, type, context ->
            when(type){
                "PackageNotification" -> json.parse_PackageNotification(context)
                "PackageRepositoryRef" -> json.parse_PackageRepositoryRef(context)
                "PackagesSubscriptionFilter" -> json.parse_PackagesSubscriptionFilter(context)
                "PackagesSubscriptionFilterIn" -> json.parse_PackagesSubscriptionFilterIn(context)
                "ProjectPackageRepositoryConnectionsRecord" -> json.parse_ProjectPackageRepositoryConnectionsRecord(context)
                "ProjectPackagesRecord" -> json.parse_ProjectPackagesRecord(context)
                "SPackageRepositoryAccessWebhookEvent" -> json.parse_SPackageRepositoryAccessWebhookEvent(context)
                "SPackageRepositoryWebhookEvent" -> json.parse_SPackageRepositoryWebhookEvent(context)
                "M2PackageCreatedDetails" -> json.parse_M2PackageCreatedDetails(context)
                "M2PackageDeletedDetails" -> json.parse_M2PackageDeletedDetails(context)
                "DiskUsageChange" -> json.parse_DiskUsageChange(context)
                "DiskUsageSync" -> json.parse_DiskUsageSync(context)
                "FileDelete" -> json.parse_FileDelete(context)
                "FileUpload" -> json.parse_FileUpload(context)
                "PackageDelete" -> json.parse_PackageDelete(context)
                "PackagePinChanged" -> json.parse_PackagePinChanged(context)
                "PackageUpload" -> json.parse_PackageUpload(context)
                "PublishingState" -> json.parse_PublishingState(context)
                "GoToEverythingProjectPackageData" -> json.parse_GoToEverythingProjectPackageData(context)
                "GoToEverythingProjectPackageRepositoryData" -> json.parse_GoToEverythingProjectPackageRepositoryData(context)
                "UnfurlDetailsPackageDetails" -> json.parse_UnfurlDetailsPackageDetails(context)
                else -> throw IllegalArgumentException("type $type is not registered")
            }
        }

        // The same typeNames list is reused here, so every name that can be parsed also gets a
        // serializer through the closure object.
        registry.registerSerializerAll(typeNames, ApiClassesDeserializerRegisterJvmSpecificClosure2)
    }

}
