package circlet.packages.api.impl

import circlet.client.api.packages.PackageVulnerability
import circlet.client.api.packages.PackagesSortColumn
import circlet.client.api.packages.VulnerabilityOverview
import circlet.client.api.packages.VulnerabilityResponse
import circlet.platform.api.CallContext
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import circlet.platform.api.serialization.mapCatchWarning
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.JsonValueBuilderContext
import runtime.json.asArray
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.boolValue
import runtime.json.get
import runtime.json.stringValue
import runtime.x.ColumnSortOrder
import libraries.klogging.KLogger
import libraries.klogging.KLoggers

private val log: KLogger = KLoggers.logger("ServicesParserFactory")

// BEGIN Model List Parsers

private suspend fun JsonElement.parse_List_VulnerabilityOverview(context: CallContext): List<VulnerabilityOverview> {
    // Entries that fail to parse are dropped with a warning through mapCatchWarning instead of
    // failing the whole list, so the result may be shorter than the JSON array.
    return asArray().mapCatchWarning(log) { it.parse_VulnerabilityOverview(context) }
}



// END Model List Parsers



// BEGIN Model Parsers

suspend fun JsonElement.parse_VulnerabilityResponse(context: CallContext): VulnerabilityResponse {
    // A missing or non-string "className" fails the whole response rather than a single entry; an
    // unknown name also throws below.
    val className = asObject().get("className")?.asValue()?.stringValue() ?: throw IllegalStateException("Class name is not found")
    when (className) {
        "Error" -> return VulnerabilityResponse.Error(
            asObject().get("message")!!.asValue().stringValue(),
            asObject().get("retry")!!.asValue().boolValue()
        )
        "Success" -> return VulnerabilityResponse.Success(
            asObject().get("vulnerabilityOverviews")!!.parse_List_VulnerabilityOverview(context)
        )
        else -> throw IllegalStateException("Class name is not recognized")
    }
}

internal fun PackageVulnerability.jsonify_PackageVulnerability(
    __builder: JsonBuilderContext,
    __registry: ExtendableSerializationRegistry
) {
    __builder.put("cve", cve)
    __builder.put("cvssScore", cvssScore)
    __builder.put("cvssVector", cvssVector)
    __builder.put("cwe", cwe)
    __builder.put("description", description)
    __builder.put("id", id)
    __builder.put("reference", reference)
    __builder.put("title", title)
}

internal fun VulnerabilityOverview.jsonify_VulnerabilityOverview(
    __builder: JsonBuilderContext,
    __registry: ExtendableSerializationRegistry
) {
    __builder.put("dependencyName", dependencyName)
    __builder.put("dependencyNamespace", dependencyNamespace)
    __builder.put("dependencyType", dependencyType)
    // Null optional fields are omitted entirely rather than written as JSON null, so readers must
    // treat an absent key as null.
    dependencyVersion?.let { __builder.put("dependencyVersion", it) }
    newVersion?.let { __builder.put("newVersion", it) }
    __builder.put("score", score)
    __builder.put("size", size)
    __builder.put("status", status)
    with(__builder) {
        "vulnerabilities".putArray {
            // Element order of vulnerabilities is kept in the array; an empty list still writes an
            // empty array.
            vulnerabilities.forEach {
                pushValue {
                    value {
                        it.jsonify_PackageVulnerability(this, __registry)
                    }
                }
            }
        }
    }
}

fun VulnerabilityResponse.jsonify_VulnerabilityResponse(
    __builder: JsonBuilderContext,
    __registry: ExtendableSerializationRegistry
) {
    // The "className" written here is what parse_VulnerabilityResponse dispatches on, so renaming
    // Error or Success breaks reading previously written JSON; the string must match the when
    // branches there.
    __builder.put("className", this::class.simpleName!!)
    when (this) {
        is VulnerabilityResponse.Error -> {
            __builder.put("message", message)
            __builder.put("retry", retry)
        }
        is VulnerabilityResponse.Success -> {
            with(__builder) {
                "vulnerabilityOverviews".putArray {
                    vulnerabilityOverviews.forEach {
                        pushValue {
                            value {
                                it.jsonify_VulnerabilityOverview(this, __registry)
                            }
                        }
                    }
                }
            }
        }
    }
}

// END Model Parsers



// BEGIN Enum Parsers

fun JsonElement.parse_PackagesSortColumn(
    context: CallContext
): PackagesSortColumn {
    // valueOf matches the exact constant name and throws IllegalArgumentException on any other
    // string, including a differently cased one.
    return PackagesSortColumn.valueOf(asValue().stringValue())
}

fun PackagesSortColumn.jsonify_PackagesSortColumn(
    __builder: JsonValueBuilderContext,
    __registry: ExtendableSerializationRegistry
) {
    // Writes the constant name, which is the form parse_PackagesSortColumn expects; renaming a
    // constant breaks stored or in-flight values.
    __builder.value(name)
}
fun JsonElement.parse_ColumnSortOrder(
    context: CallContext
): ColumnSortOrder {
    // Same exact-name rule as the sort column: unknown values throw instead of falling back.
    return ColumnSortOrder.valueOf(asValue().stringValue())
}

fun ColumnSortOrder.jsonify_ColumnSortOrder(
    __builder: JsonValueBuilderContext,
    __registry: ExtendableSerializationRegistry
) {
    __builder.value(name)
}

// END Enum Parsers
