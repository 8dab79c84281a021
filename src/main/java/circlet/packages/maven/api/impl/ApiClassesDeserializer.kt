/*
 * Connects the Maven package API classes to an ExtendableSerializationRegistry so their JSON forms
 * can be read and written by type name. Callers build it around a registry and call
 * registerDeserializers. That call adds one shared parser and one shared writer, and each covers
 * the whole list of type names. The parser and the writer choose the matching parse_ or jsonify_
 * function by name, so a new type needs entries in both name lists and both when blocks.
 */
package circlet.packages.maven.api.impl

import circlet.client.api.packages.ES_PackageRepositorySettings
import circlet.client.api.packages.PackageRepositoryConnectionSettings
import circlet.packages.maven.ES_MavenRepositorySettings
import circlet.packages.maven.MavenPackageType
import circlet.packages.maven.MavenPackageVersionDetails
import circlet.packages.maven.MavenRepositoryConnectionSettings
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import libraries.klogging.logger

private val log: KLogger = KLoggers.logger()

/**
 * Keeps the registry it is given and registers the Maven types into it when asked.
 */
class ApiClassesDeserializer(val registry: ExtendableSerializationRegistry) {
    // The only public entry point; it hands all of the work to registerJvmSpecific, and calling it
    // again repeats the same registrations.
    fun registerDeserializers() {
        registerJvmSpecific()
    }

    // Registers one writer per type name; each lambda passes the value, builder and registry
    // straight on to the jsonify_ function for that type.
    private fun registerNonJVMSpecificSerializers() {
        registry.registerSerializer<ES_PackageRepositorySettings>("ES_PackageRepositorySettings") { value, __builder, __registry ->
            jsonify_ES_PackageRepositorySettings(value, __builder, __registry)
        }
        registry.registerSerializer<PackageRepositoryConnectionSettings>("PackageRepositoryConnectionSettings") { value, __builder, __registry ->
            jsonify_PackageRepositoryConnectionSettings(value, __builder, __registry)
        }
        registry.registerSerializer<ES_MavenRepositorySettings>("ES_MavenRepositorySettings") { value, __builder, __registry ->
            jsonify_ES_MavenRepositorySettings(value, __builder, __registry)
        }
        registry.registerSerializer<ES_MavenRepositorySettings>("ES_MavenRepositorySettings") { value, __builder, __registry ->
            jsonify_ES_MavenRepositorySettings(value, __builder, __registry)
        }
        registry.registerSerializer<MavenPackageType>("MavenPackageType") { value, __builder, __registry ->
            jsonify_MavenPackageType(value, __builder, __registry)
        }
        registry.registerSerializer<MavenPackageVersionDetails>("MavenPackageVersionDetails") { value, __builder, __registry ->
            jsonify_MavenPackageVersionDetails(value, __builder, __registry)
        }
        registry.registerSerializer<MavenRepositoryConnectionSettings>("MavenRepositoryConnectionSettings") { value, __builder, __registry ->
            jsonify_MavenRepositoryConnectionSettings(value, __builder, __registry)
        }
    }
    // Registers one parser per type name; each lambda passes the JSON and the context straight on
    // to the parse_ function for that type.
    private fun registerNonJVMSpecificDeserializers() {
        registry.register("ES_PackageRepositorySettings") { json, ctx ->
            parse_ES_PackageRepositorySettings(json, ctx)
        }
        registry.register("PackageRepositoryConnectionSettings") { json, ctx ->
            parse_PackageRepositoryConnectionSettings(json, ctx)
        }
        registry.register("ES_MavenRepositorySettings") { json, ctx ->
            parse_ES_MavenRepositorySettings(json, ctx)
        }
        registry.register("ES_MavenRepositorySettings") { json, ctx ->
            parse_ES_MavenRepositorySettings(json, ctx)
        }
        registry.register("MavenPackageType") { json, ctx ->
            parse_MavenPackageType(json, ctx)
        }
        registry.register("MavenPackageVersionDetails") { json, ctx ->
            parse_MavenPackageVersionDetails(json, ctx)
        }
        registry.register("MavenRepositoryConnectionSettings") { json, ctx ->
            parse_MavenRepositoryConnectionSettings(json, ctx)
        }
    }

    private fun registerJvmSpecific() {
        // A single parser covers every listed name, because the registry hands over the type name
        // and the when chooses the function. For example, "MavenPackageType" runs
        // parse_MavenPackageType(json, ctx). Any name without a branch throws
        // IllegalArgumentException that names the type.
        registry.registerAll(listOf("ES_PackageRepositorySettings", "PackageRepositoryConnectionSettings", "ES_MavenRepositorySettings", "ES_MavenRepositorySettings", "MavenPackageType", "MavenPackageVersionDetails", "MavenRepositoryConnectionSettings")) { json, type, ctx ->
            when (type) {
                "ES_PackageRepositorySettings" -> parse_ES_PackageRepositorySettings(json, ctx)
                "PackageRepositoryConnectionSettings" -> parse_PackageRepositoryConnectionSettings(json, ctx)
                "ES_MavenRepositorySettings" -> parse_ES_MavenRepositorySettings(json, ctx)
                "MavenPackageType" -> parse_MavenPackageType(json, ctx)
                "MavenPackageVersionDetails" -> parse_MavenPackageVersionDetails(json, ctx)
                "MavenRepositoryConnectionSettings" -> parse_MavenRepositoryConnectionSettings(json, ctx)
                else -> throw IllegalArgumentException("type $type is not registered")
            }
        }

        // This writer mirrors the parser: one lambda for all listed names picks the jsonify_
        // function by name and first casts this to that class. A value whose class does not match
        // the name therefore fails with ClassCastException before any JSON is written, and an
        // unknown name throws IllegalArgumentException.
        registry.registerSerializerAll(listOf("ES_PackageRepositorySettings", "PackageRepositoryConnectionSettings", "ES_MavenRepositorySettings", "ES_MavenRepositorySettings", "MavenPackageType", "MavenPackageVersionDetails", "MavenRepositoryConnectionSettings")) { __builder, name, __registry ->
            when (name) {
                "ES_PackageRepositorySettings" -> jsonify_ES_PackageRepositorySettings(this as ES_PackageRepositorySettings, __builder, __registry)
                "PackageRepositoryConnectionSettings" -> jsonify_PackageRepositoryConnectionSettings(this as PackageRepositoryConnectionSettings, __builder, __registry)
                "ES_MavenRepositorySettings" -> jsonify_ES_MavenRepositorySettings(this as ES_MavenRepositorySettings, __builder, __registry)
                "MavenPackageType" -> jsonify_MavenPackageType(this as MavenPackageType, __builder, __registry)
                "MavenPackageVersionDetails" -> jsonify_MavenPackageVersionDetails(this as MavenPackageVersionDetails, __builder, __registry)
                "MavenRepositoryConnectionSettings" -> jsonify_MavenRepositoryConnectionSettings(this as MavenRepositoryConnectionSettings, __builder, __registry)
                else -> throw IllegalArgumentException("type $name is not registered")
            }
        }
    }

}
