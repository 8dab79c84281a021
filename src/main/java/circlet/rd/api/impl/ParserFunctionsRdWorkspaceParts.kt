/*
 * Turns JSON elements into workspace API objects: IDE version details, compute-credit spending,
 * dev container images, configuration sources and SSH connection parameters. Each parser reads the
 * element as an object field by field. A field read with !! must be present, or a
 * NullPointerException is thrown, while one read with ?. becomes null when absent. Nested values
 * go to other parsers, some here (spending rate, period, SSH connection) and some elsewhere
 * (quality, date-time, dev configuration reference). Variant types are picked by a "className"
 * field, and the extension forms at the end forward to the plain functions.
 */
package circlet.rd.api.impl

import circlet.platform.api.CallContext
import circlet.rd.api.CComputeCreditsSpendingRate
import circlet.rd.api.CComputeCreditsSpendingRatePeriod
import circlet.rd.api.RdConfigurationSource
import circlet.rd.api.RdFromDevConfiguration
import circlet.rd.api.RdFromDevfile
import circlet.rd.api.RdSshConnection
import circlet.rd.api.RdWorkspaceCreditsSpent
import circlet.rd.api.RdWorkspaceDevContainerImage
import circlet.rd.api.WorkspaceIdeVersionDetails
import circlet.rd.api.WorkspaceSshConnectionParams
import runtime.json.JsonElement
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.doubleValue
import runtime.json.get
import runtime.json.intValue
import runtime.json.longValue
import runtime.json.stringValue

internal suspend fun parse_WorkspaceIdeVersionDetails(json: JsonElement, context: CallContext): WorkspaceIdeVersionDetails {
    val version = json.asObject().get("version")!!.asValue().stringValue()
    val build = json.asObject().get("build")!!.asValue().stringValue()
    // Quality is optional; when the key is absent the nested parser is skipped and null is passed
    // to the constructor.
    val quality = json.asObject().get("quality")?.let { parse_IdeVersionQuality(it, context) }
    return WorkspaceIdeVersionDetails(version, build, quality)
}

private fun parse_CComputeCreditsSpendingRatePeriod(json: JsonElement, context: CallContext): CComputeCreditsSpendingRatePeriod {
    val enumName = json.asValue().stringValue()
    // valueOf needs the string to match a constant name exactly, including case; any other text
    // throws IllegalArgumentException.
    return CComputeCreditsSpendingRatePeriod.valueOf(enumName)
}

private suspend fun parse_CComputeCreditsSpendingRate(json: JsonElement, context: CallContext): CComputeCreditsSpendingRate {
    // Both fields are required; perPeriod is a nested string value handed to the enum parser
    // above.
    val computeCreditMinutes = json.asObject().get("computeCreditMinutes")!!.asValue().doubleValue()
    val perPeriod = parse_CComputeCreditsSpendingRatePeriod(json.asObject().get("perPeriod")!!, context)
    return CComputeCreditsSpendingRate(computeCreditMinutes, perPeriod)
}

internal suspend fun parse_RdWorkspaceCreditsSpent(json: JsonElement, context: CallContext): RdWorkspaceCreditsSpent {
    val totalCredits = json.asObject().get("totalCredits")!!.asValue().doubleValue()
    val totalDurationSeconds = json.asObject().get("totalDurationSeconds")!!.asValue().longValue()
    // The calculation time is required and parsed by the shared date-time parser, while the
    // spending rate and hot-pool amount below become null when missing.
    val totalCalculatedAt = parse_KDateTime(json.asObject().get("totalCalculatedAt")!!, context)
    val spendingRate = json.asObject().get("spendingRate")?.let { parse_CComputeCreditsSpendingRate(it, context) }
    val spentInHotPool = json.asObject().get("spentInHotPool")?.asValue()?.doubleValue()
    return RdWorkspaceCreditsSpent(totalCredits, totalDurationSeconds, totalCalculatedAt, spendingRate, spentInHotPool)
}

internal suspend fun parse_RdWorkspaceDevContainerImage(json: JsonElement, context: CallContext): RdWorkspaceDevContainerImage {
    val className = json.asObject().get("className")?.asValue()?.stringValue()
    // The className field selects the subtype; a missing name and an unlisted name both fail via
    // error, which throws IllegalStateException, so each supported variant needs its own branch
    // here.
    return when(className) {
        null -> {
            error("Class name is not found")
        }
        "Custom" -> {
            val imageName = json.asObject().get("imageName")!!.asValue().stringValue()
            RdWorkspaceDevContainerImage.Custom(imageName)
        }
        "Default" -> {
            RdWorkspaceDevContainerImage.Default()
        }
        "ImageBuild" -> {
            val imageName = json.asObject().get("imageName")!!.asValue().stringValue()
            // Only buildContext may be absent; imageName and dockerfile are required for this
            // variant.
            val buildContext = json.asObject().get("buildContext")?.asValue()?.stringValue()
            val dockerfile = json.asObject().get("dockerfile")!!.asValue().stringValue()
            RdWorkspaceDevContainerImage.ImageBuild(imageName, buildContext, dockerfile)
        }
        "Unknown" -> {
            RdWorkspaceDevContainerImage.Unknown()
        }
        else -> {
            error("Class name is not recognized")
        }
    }
}

internal suspend fun parse_RdConfigurationSourceNullable(json: JsonElement, context: CallContext): RdConfigurationSource? {
    val className = json.asObject().get("className")?.asValue()?.stringValue()
    // Unlike the image parser, a missing or unlisted className yields null instead of throwing,
    // which is why the return type is nullable.
    return when(className) {
        "RdFromDevConfiguration" -> {
            // The dev configuration is required and is parsed as a reference by a parser defined
            // elsewhere.
            val devConfiguration = parse_Ref_RdDevConfiguration(json.asObject().get("devConfiguration")!!, context)
            RdFromDevConfiguration(devConfiguration)
        }
        "RdFromDevfile" -> {
            val path = json.asObject().get("path")!!.asValue().stringValue()
            val configurationRevision = json.asObject().get("configurationRevision")!!.asValue().stringValue()
            RdFromDevfile(path, configurationRevision)
        }
        else -> null
    }
}

private suspend fun parse_RdSshConnection(json: JsonElement, context: CallContext): RdSshConnection {
    val host = json.asObject().get("host")!!.asValue().stringValue()
    val user = json.asObject().get("user")!!.asValue().stringValue()
    // The port is read as an Int, while host and user are required strings.
    val port = json.asObject().get("port")!!.asValue().intValue()
    return RdSshConnection(host, user, port)
}

internal suspend fun parse_WorkspaceSshConnectionParams(json: JsonElement, context: CallContext): WorkspaceSshConnectionParams {
    // Both connections are required and use the same parser, so each must carry host, user and
    // port.
    val internalConnection = parse_RdSshConnection(json.asObject().get("internalConnection")!!, context)
    val proxyJump = parse_RdSshConnection(json.asObject().get("proxyJump")!!, context)
    return WorkspaceSshConnectionParams(internalConnection, proxyJump)
}

// The same, in the form some callers use (named apart from it on the JVM).
@JvmName("parse_RdConfigurationSourceNullable_ext") internal suspend fun JsonElement.parse_RdConfigurationSourceNullable(context: CallContext) = parse_RdConfigurationSourceNullable(this, context)
/**
 * Each extension passes its receiver as the json argument, so
 * element.parse_RdWorkspaceCreditsSpent(context) works the same as the plain call.
 */
@JvmName("parse_RdWorkspaceCreditsSpent_ext") internal suspend fun JsonElement.parse_RdWorkspaceCreditsSpent(context: CallContext) = parse_RdWorkspaceCreditsSpent(this, context)
@JvmName("parse_RdWorkspaceDevContainerImage_ext") internal suspend fun JsonElement.parse_RdWorkspaceDevContainerImage(context: CallContext) = parse_RdWorkspaceDevContainerImage(this, context)
@JvmName("parse_WorkspaceIdeVersionDetails_ext") internal suspend fun JsonElement.parse_WorkspaceIdeVersionDetails(context: CallContext) = parse_WorkspaceIdeVersionDetails(this, context)
@JvmName("parse_WorkspaceSshConnectionParams_ext") internal suspend fun JsonElement.parse_WorkspaceSshConnectionParams(context: CallContext) = parse_WorkspaceSshConnectionParams(this, context)
