package circlet.packages.api.impl

import circlet.client.api.packages.PackageRepositoryConnection
import circlet.client.api.packages.PackageRepositoryStats
import circlet.client.api.packages.PackageVulnerability
import circlet.client.api.packages.VulnerabilityOverview
import circlet.platform.api.CallContext
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import circlet.platform.api.serialization.mapCatchWarning
import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import runtime.json.JsonArrayBuilderContext
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.JsonValueBuilderContext
import runtime.json.asArray
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.doubleValue
import runtime.json.get
import runtime.json.intValue
import runtime.json.longValue
import runtime.json.stringValue

private val log: KLogger = KLoggers.logger("circlet.packages.api.impl.ParserFunctions")

/**
 * Required keys use !!, so a missing dependencyType, namespace, name, status or vulnerabilities
 * fails with a NullPointerException; dependencyVersion and newVersion may be absent and then come
 * back null.
 */
internal suspend fun JsonElement.parse_VulnerabilityOverview(context: CallContext): VulnerabilityOverview {
    return VulnerabilityOverview(
        dependencyType = asObject()["dependencyType"]!!.asValue().stringValue(),
        dependencyNamespace = asObject()["dependencyNamespace"]!!.asValue().stringValue(),
        dependencyName = asObject()["dependencyName"]!!.asValue().stringValue(),
        dependencyVersion = asObject()["dependencyVersion"]?.asValue()?.stringValue(),
        newVersion = asObject()["newVersion"]?.asValue()?.stringValue(),
        status = asObject()["status"]!!.asValue().stringValue(),
        vulnerabilities = asObject()["vulnerabilities"]!!.parse_List_PackageVulnerability(context),
    )
}

/**
 * Elements are mapped through mapCatchWarning with this file's logger, so a malformed entry is
 * handled there and logged rather than being parsed inline here.
 */
private suspend fun JsonElement.parse_List_PackageVulnerability(context: CallContext): List<PackageVulnerability> =
    mapCatchWarning(asArray(), log) { it.parse_PackageVulnerability(context) }

/**
 * The context is accepted for a uniform parser signature but nothing nested here needs it.
 */
@Suppress("UNUSED_PARAMETER")
internal suspend fun JsonElement.parse_PackageVulnerability(context: CallContext): PackageVulnerability {
    // Every field is mandatory, including cvssScore read as a double; one missing key throws for
    // this element.
    return PackageVulnerability(
        id = asObject()["id"]!!.asValue().stringValue(),
        title = asObject()["title"]!!.asValue().stringValue(),
        description = asObject()["description"]!!.asValue().stringValue(),
        cvssScore = asObject()["cvssScore"]!!.asValue().doubleValue(),
        cvssVector = asObject()["cvssVector"]!!.asValue().stringValue(),
        cve = asObject()["cve"]!!.asValue().stringValue(),
        cwe = asObject()["cwe"]!!.asValue().stringValue(),
        reference = asObject()["reference"]!!.asValue().stringValue(),
    )
}

public suspend fun JsonElement.parse_List_PackageRepositoryConnection(context: CallContext): List<PackageRepositoryConnection> =
    mapCatchWarning<PackageRepositoryConnection>(asArray(), log) { it.parse_PackageRepositoryConnection(context) }

public fun List<PackageRepositoryConnection>.jsonify_List_PackageRepositoryConnection(__builder: JsonValueBuilderContext, __registry: ExtendableSerializationRegistry) {
    with(__builder) {
        // The array is built fully before being handed to nodeSetter, so an empty list still
        // yields an empty JSON array.
        val array = factory.arrayNode()
        val arrayContext = JsonArrayBuilderContext(array, factory, mapper)
        for (value in this@jsonify_List_PackageRepositoryConnection) {
            // each connection becomes its own object node inside the array
            with(arrayContext.pushContext()) {
                val nested = factory.objectNode()
                val nestedContext = JsonBuilderContext(nested, factory, mapper)
                value.jsonify_PackageRepositoryConnection(nestedContext, __registry)
                // The nested object is attached only after all its fields are written by
                // jsonify_PackageRepositoryConnection.
                nodeSetter(nested)
            }
        }
        nodeSetter(array)
    }
}

/**
 * diskSize, packages and packageVersions are required; the three optional disk fields become null
 * when absent, matching the jsonify side that omits them when null.
 */
public suspend fun JsonElement.parse_PackageRepositoryStats(context: CallContext): PackageRepositoryStats {
    return PackageRepositoryStats(
        diskSize = asObject()["diskSize"]!!.asValue().longValue(),
        diskSizeInPercent = asObject()["diskSizeInPercent"]?.asValue()?.doubleValue(),
        diskSizeUsed = asObject()["diskSizeUsed"]?.asValue()?.longValue(),
        diskSizeTotal = asObject()["diskSizeTotal"]?.asValue()?.longValue(),
        packages = asObject()["packages"]!!.asValue().intValue(),
        packageVersions = asObject()["packageVersions"]!!.asValue().intValue(),
    )
}

/**
 * Null optional fields are skipped instead of written as JSON null, so a parse then jsonify round
 * trip keeps them absent.
 */
public fun PackageRepositoryStats.jsonify_PackageRepositoryStats(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("diskSize", diskSize)
    diskSizeInPercent?.let { __builder.put("diskSizeInPercent", it) }
    diskSizeTotal?.let { __builder.put("diskSizeTotal", it) }
    diskSizeUsed?.let { __builder.put("diskSizeUsed", it) }
    __builder.put("packageVersions", packageVersions)
    __builder.put("packages", packages)
}
