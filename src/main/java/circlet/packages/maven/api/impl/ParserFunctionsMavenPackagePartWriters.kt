/*
 * Each function writes one object's fields as keys into the JsonBuilderContext it is given, and
 * nested objects are written by calling the matching function inside a value block. The file and
 * principal writers call down into the checksum and details writers, and every function passes the
 * same registry along. No state is kept between calls, so the functions can be called in any
 * order.
 */
package circlet.packages.maven.api.impl

import circlet.client.api.CPrincipal
import circlet.client.api.CPrincipalDetails
import circlet.client.api.packages.PackageOrigin
import circlet.client.api.packages.PackageType
import circlet.packages.maven.KotlinPlatform
import circlet.packages.maven.MavenChecksum
import circlet.packages.maven.MavenPackageDependency
import circlet.packages.maven.MavenPackageFile
import circlet.packages.maven.MavenPackageParent
import circlet.platform.api.serialization.ExtendableSerializationRegistry

import runtime.json.JsonBuilderContext

// JSON writers for package and principal types. Polymorphic types store their
// class name and leave the rest to the serialization registry.

private fun jsonify_CPrincipalDetails(details: CPrincipalDetails, builder: JsonBuilderContext, registry: ExtendableSerializationRegistry): Unit = with(builder) {
    // The class name is written before registry.serialize runs, so it comes ahead of the subtype's
    // own fields; simpleName!! throws for anonymous classes, which have no simple name.
    put("className", details::class.simpleName!!)
    registry.serialize(details, details::class, this)
}

internal fun jsonify_CPrincipal(principal: CPrincipal, builder: JsonBuilderContext, registry: ExtendableSerializationRegistry): Unit = with(builder) {
    // When details is null the "details" key is left out entirely rather than written as null.
    principal.details?.let { details ->
        putValue("details") {
            value {
                if (details != null) {
                    jsonify_CPrincipalDetails(details, this, registry)
                }
            }
        }
    }
    put("name", principal.name)
}

internal fun jsonify_MavenPackageDependency(dependency: MavenPackageDependency, builder: JsonBuilderContext, registry: ExtendableSerializationRegistry): Unit = with(builder) {
    put("artifact", dependency.artifact)
    put("group", dependency.group)
    put("readableName", dependency.readableName)
    put("scope", dependency.scope)
    // Only version is optional here: the other four keys are always written, but version is left
    // out when it is null.
    dependency.version?.let{ put("version", it) }
}

private fun jsonify_MavenChecksum(checksum: MavenChecksum, builder: JsonBuilderContext, registry: ExtendableSerializationRegistry): Unit = with(builder) {
    put("algorithm", checksum.algorithm)
    put("value", checksum.value)
}

internal fun jsonify_MavenPackageFile(file: MavenPackageFile, builder: JsonBuilderContext, registry: ExtendableSerializationRegistry): Unit = with(builder) {
    // Each checksum becomes a nested object in list order, so an empty list gives an empty array.
    putArray("checksums") {
        file.checksums.forEach { element ->
            pushValue {
                value { jsonify_MavenChecksum(element, this, registry) }
            }
        }
    }
    put("created", file.created)
    put("length", file.length)
    put("name", file.name)
}

internal fun jsonify_KotlinPlatform(platform: KotlinPlatform, builder: JsonBuilderContext, registry: ExtendableSerializationRegistry): Unit = with(builder) {
    put("name", platform.name)
    putArray("targets") {
        // Targets are pushed as plain values in list order, not as objects.
        platform.targets.forEach { element ->
            push(element)
        }
    }
}

internal fun jsonify_Map_String_String(map: Map<String, String>, builder: JsonBuilderContext, registry: ExtendableSerializationRegistry): Unit = with(builder) {
    // The name comes from the runtime class, not from Map, so a map made by mutableMapOf() is
    // written as "LinkedHashMap".
    put("className", map::class.simpleName!!)
    registry.serialize(map, map::class, this)
}

internal fun jsonify_PackageOrigin(origin: PackageOrigin, builder: JsonBuilderContext, registry: ExtendableSerializationRegistry): Unit = with(builder) {
    put("className", origin::class.simpleName!!)
    // A Build origin writes name and url only when they are non-null, while a Url origin always
    // writes its url.
    when (origin) {
        is PackageOrigin.Build -> {
            origin.name?.let{ put("name", it) }
            origin.url?.let{ put("url", it) }
        }
        is PackageOrigin.Url -> {
            put("url", origin.url)
        }
    }

}

internal fun jsonify_MavenPackageParent(parent: MavenPackageParent, builder: JsonBuilderContext, registry: ExtendableSerializationRegistry): Unit = with(builder) {
    put("artifact", parent.artifact)
    put("group", parent.group)
    put("version", parent.version)
}

internal fun jsonify_PackageType(type: PackageType, builder: JsonBuilderContext, registry: ExtendableSerializationRegistry): Unit = with(builder) {
    put("className", type::class.simpleName!!)
    registry.serialize(type, type::class, this)
}
