/*
 * Converts package-related models to and from JSON elements. DryCleanupResults carries a
 * "className" key taken from the runtime class's simple name, and the parser uses it to pick the
 * Failure or Results variant. Required fields are read with non-null assertions, so a missing key
 * throws rather than yielding a default. Package notification refs and repository ref lists are
 * written only as each ref's selector. Parsing a notification ref hands parse_PackageNotification
 * to the registry's deserializeRef as the element parser.
 */
package circlet.packages.api.impl

import circlet.client.api.packages.DryCleanupResults
import circlet.client.api.packages.PackageVersionRef
import circlet.client.api.packages.ProjectPackageRepository
import circlet.packages.api.PackageNotification
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import circlet.platform.api.serialization.mapCatchWarning
import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import runtime.batch.BatchInfo
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.JsonValueBuilderContext
import runtime.json.asArray
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.boolValue
import runtime.json.get
import runtime.json.intValue
import runtime.json.longValue
import runtime.json.stringValue

// Parsers and serializers for dry cleanup results, package notifications and batch info.

internal suspend fun JsonElement.parse_List_PackageVersionRef(context: CallContext): List<PackageVersionRef> {
    // Elements that fail to parse are logged as warnings instead of failing the whole list
    return asArray().mapCatchWarning(log) {
        it.parse_PackageVersionRef(context)
    }
}

/**
 * Dispatches on the "className" discriminator, for example {"className":"Failure","error":"x"}
 * becomes Failure("x"). A missing discriminator and an unknown one both throw via error with
 * different messages.
 */
suspend fun JsonElement.parse_DryCleanupResults(context: CallContext): DryCleanupResults {
    val className = asObject().get("className")?.asValue()?.stringValue()
    when (className) {
        "Failure" -> {
            return DryCleanupResults.Failure(
                error = asObject().get("error")!!.asValue().stringValue()
            )
        }
        "Results" -> {
            // All three keys are required here: totalSize is read as a long, totalCount as an int,
            // and packageVersions as an array, and any missing key throws from the non-null
            // assertion.
            return DryCleanupResults.Results(
                totalSize = asObject().get("totalSize")!!.asValue().longValue(),
                totalCount = asObject().get("totalCount")!!.asValue().intValue(),
                packageVersions = asObject().get("packageVersions")!!.parse_List_PackageVersionRef(context)
            )
        }
        null -> error("Class name is not found")
        else -> error("Class name is not recognized")
    }
}

/**
 * Writes the ref as two keys, name and version, into whatever object builder the caller has
 * opened.
 */
internal fun PackageVersionRef.jsonify_PackageVersionRef(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    with(__builder) {
        put("name", name)
        put("version", version)
    }
}

fun DryCleanupResults.jsonify_DryCleanupResults(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    with(__builder) {
        // The simple class name yields "Failure" or "Results", the exact strings
        // parse_DryCleanupResults matches, so renaming either nested class breaks reading back
        // previously written JSON.
        put("className", this@jsonify_DryCleanupResults::class.simpleName!!)
        when (val model = this@jsonify_DryCleanupResults) {
            is DryCleanupResults.Failure -> {
                put("error", model.error)
            }
            is DryCleanupResults.Results -> {
                "packageVersions".putArray {
                    // Each version ref becomes a nested object in the array, in list order; an
                    // empty list produces an empty array.
                    for (it in model.packageVersions) {
                        pushValue {
                            value {
                                it.jsonify_PackageVersionRef(this, __registry)
                            }
                        }
                    }
                }
                put("totalCount", model.totalCount)
                put("totalSize", model.totalSize)
            }
        }
    }
}

suspend fun JsonElement.parse_PackageNotification(context: CallContext): PackageNotification {
    return PackageNotification(
        id = asObject().get("id")!!.asValue().stringValue(),
        repository = asObject().get("repository")!!.parse_Ref_PackageRepository(context),
        name = asObject().get("name")!!.asValue().stringValue(),
        stable = asObject().get("stable")!!.asValue().boolValue(),
        vulnerabilities = asObject().get("vulnerabilities")!!.asValue().boolValue(),
        preRelease = asObject().get("preRelease")?.asValue()?.boolValue(),
        arenaId = asObject().get("arenaId")!!.asValue().stringValue()
    )
}

suspend fun JsonElement.parse_Ref_PackageNotification(context: CallContext): Ref<PackageNotification> {
    return context.registry.deserializeRef(this, context) { element, callContext ->
        element.parse_PackageNotification(callContext)
    }
}

fun Ref<PackageNotification>.jsonify_Ref_PackageNotification(__builder: JsonValueBuilderContext, __registry: ExtendableSerializationRegistry) {
    // Only the selector is emitted as a plain value, so none of the notification's own fields are
    // written.
    __builder.value(selector())
}

fun List<Ref<ProjectPackageRepository>>.jsonify_List_Ref_ProjectPackageRepository(__builder: JsonValueBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.array {
        for (it in this@jsonify_List_Ref_ProjectPackageRepository) {
            // Each repository ref contributes just its selector, in list order.
            push(it.selector())
        }
    }
}

suspend fun JsonElement.parse_BatchInfo(context: CallContext): BatchInfo {
    return BatchInfo(
        offset = asObject().get("offset")?.asValue()?.stringValue(),
        batchSize = asObject().get("batchSize")!!.asValue().intValue()
    )
}

fun BatchInfo.jsonify_BatchInfo(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("batchSize", batchSize)
    val offsetCap = offset
    // A null offset is omitted rather than written, which the optional read in parse_BatchInfo
    // turns back into null.
    if(offsetCap != null) {
        __builder.put("offset", offsetCap)
    }
}

/**
 * Used by mapCatchWarning to log elements that fail to parse in lists of package version refs.
 */
private val log : KLogger = KLoggers.logger(ParserFunctionsSpecialInlinedLoggerClosure)
