/*
 * Turns a Maven package version's details into JSON by visiting its properties in alphabetical key
 * order and writing each one to the builder context. Scalars are written with put and lists with
 * putArray. Nested objects are handed to their own jsonify_ extensions, each getting the same
 * registry so nested types are serialized consistently. Every optional property except type is
 * checked first, and its key is left out when null; the unchecked properties are written every
 * time.
 */
package circlet.packages.maven.api.impl

import circlet.client.api.CPrincipal
import circlet.client.api.packages.PackageOrigin
import circlet.client.api.packages.PackageType
import circlet.packages.maven.KotlinPlatform
import circlet.packages.maven.MavenPackageParent
import circlet.packages.maven.MavenPackageVersionDetails
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import runtime.json.JsonBuilderContext

// Writes these version details into the JSON builder field by field; optional fields that are null are left out.
fun MavenPackageVersionDetails.jsonify_MavenPackageVersionDetails(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    val details = this
    if (details.accessed != null) {
        // The cast after the null check turns the nullable property into the non-null type that
        // put expects; the same check-then-cast pattern repeats for each optional scalar below.
        __builder.put("accessed", details.accessed as Long)
    }
    if (details.author != null) {
        __builder.putValue("author") {
            value {
                // The property is read again inside the builder lambda, so it is checked again
                // before the cast instead of relying on the outer check.
                if (details.author != null) {
                    (details.author as CPrincipal).jsonify_CPrincipal(this, __registry)
                }
            }
        }
    }
    if (details.authors != null) {
        __builder.putArray("authors") {
            // Each principal is written as its own nested value through the principal writer, in
            // list order.
            for (principal in details.authors as List<CPrincipal>) {
                pushValue {
                    value {
                        principal.jsonify_CPrincipal(this, __registry)
                    }
                }
            }
        }
    }
    if (details.comment != null) {
        __builder.put("comment", details.comment as String)
    }
    __builder.put("created", details.created)
    // putArray is called unconditionally here, so the dependencies key is written even when the
    // list has no elements.
    __builder.putArray("dependencies") {
        for (dependency in details.dependencies) {
            pushValue {
                value {
                    dependency.jsonify_MavenPackageDependency(this, __registry)
                }
            }
        }
    }
    if (details.description != null) {
        __builder.put("description", details.description as String)
    }
    __builder.put("diskSize", details.diskSize)
    __builder.put("downloads", details.downloads)
    // Files follow the same shape as dependencies, with each element delegated to the file writer.
    __builder.putArray("files") {
        for (file in details.files) {
            pushValue {
                value {
                    file.jsonify_MavenPackageFile(this, __registry)
                }
            }
        }
    }
    if (details.kotlinPlatforms != null) {
        __builder.putArray("kotlinPlatforms") {
            // This list is nullable, unlike dependencies and files, so the whole array is skipped
            // when it is null.
            for (platform in details.kotlinPlatforms as List<KotlinPlatform>) {
                pushValue {
                    value {
                        platform.jsonify_KotlinPlatform(this, __registry)
                    }
                }
            }
        }
    }
    __builder.putArray("licenses") {
        for (license in details.licenses) {
            // License entries are pushed directly as values rather than passed to a nested writer.
            push(license)
        }
    }
    if (details.metadata != null) {
        __builder.putValue("metadata") {
            value {
                if (details.metadata != null) {
                    (details.metadata as Map<String, String>).jsonify_Map_String_String(this, __registry)
                }
            }
        }
    }
    __builder.put("name", details.name)
    if (details.origin != null) {
        __builder.putValue("origin") {
            value {
                if (details.origin != null) {
                    (details.origin as PackageOrigin).jsonify_PackageOrigin(this, __registry)
                }
            }
        }
    }
    if (details.packageName != null) {
        __builder.put("packageName", details.packageName as String)
    }
    if (details.packaging != null) {
        __builder.put("packaging", details.packaging as String)
    }
    if (details.parent != null) {
        __builder.putValue("parent") {
            value {
                if (details.parent != null) {
                    (details.parent as MavenPackageParent).jsonify_MavenPackageParent(this, __registry)
                }
            }
        }
    }
    if (details.pathPrefix != null) {
        __builder.put("pathPrefix", details.pathPrefix as String)
    }
    __builder.put("pinned", details.pinned)
    __builder.put("repository", details.repository)
    if (details.scmUrl != null) {
        __builder.put("scmUrl", details.scmUrl as String)
    }
    if (details.tags != null) {
        __builder.putArray("tags") {
            // Tags are plain strings pushed in list order.
            for (tag in details.tags as List<String>) {
                push(tag)
            }
        }
    }
    // Unlike the other optional fields, the type key is opened without a null check; the nested
    // writer runs only when type is non-null.
    __builder.putValue("type") {
        value {
            if (details.type != null) {
                (details.type as PackageType).jsonify_PackageType(this, __registry)
            }
        }
    }
    if (details.url != null) {
        __builder.put("url", details.url as String)
    }
    // version is the last key written, which keeps the alphabetical order used throughout.
    __builder.put("version", details.version)
}
