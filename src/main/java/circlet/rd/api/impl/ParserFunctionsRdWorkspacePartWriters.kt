/*
 * Converts remote-development workspace values to and from JSON through the runtime.json element
 * and builder API. Only the repository status has a parser; every other type here has a write-only
 * jsonify function that puts fields into a JsonBuilderContext. Child objects are nested through
 * putValue and value blocks that call the child's own jsonify function with the same registry.
 * Types with subtypes first write a className key from the runtime class's simple name, then the
 * matched subtype's fields. The two functions at the end take plain arguments and delegate to the
 * extension forms.
 */
package circlet.rd.api.impl

import circlet.platform.api.CallContext
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import circlet.rd.api.CComputeCreditsSpendingRate
import circlet.rd.api.CComputeCreditsSpendingRatePeriod
import circlet.rd.api.RdConfigurationSource
import circlet.rd.api.RdFromDevConfiguration
import circlet.rd.api.RdFromDevfile
import circlet.rd.api.RdSshConnection
import circlet.rd.api.RdWorkspaceCreditsSpent
import circlet.rd.api.RdWorkspaceDevContainerImage
import circlet.rd.api.RdWorkspaceRepositoryStatus
import circlet.rd.api.WorkspaceIdeVersionDetails
import circlet.rd.api.WorkspaceSshConnectionParams
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.JsonValueBuilderContext
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.boolValue
import runtime.json.get
import runtime.json.stringValue

/**
 * Reads from this element as an object: commit and containsNotPushedChanges must be present, or
 * the !! throws a NullPointerException, while a missing branch key gives a null branch.
 */
public suspend fun JsonElement.parse_RdWorkspaceRepositoryStatus(context: CallContext): RdWorkspaceRepositoryStatus {
    val commit = asObject().get("commit")!!.asValue().stringValue()
    val branch = asObject().get("branch")?.asValue()?.stringValue()
    val containsNotPushedChanges = asObject().get("containsNotPushedChanges")!!.asValue().boolValue()
    return RdWorkspaceRepositoryStatus(commit, branch, containsNotPushedChanges)
}
/**
 * Leaves branch out when it is null, which the parser above reads back as null, so a value
 * survives a write and parse unchanged.
 */
public fun RdWorkspaceRepositoryStatus.jsonify_RdWorkspaceRepositoryStatus(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry): Unit {
    branch?.let {
        __builder.put("branch", it)
    }
    __builder.put("commit", commit)
    __builder.put("containsNotPushedChanges", containsNotPushedChanges)
}
internal fun RdConfigurationSource.jsonify_RdConfigurationSource(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry): Unit {
    // Written first so a reader can tell the subtypes apart; simpleName is null for anonymous or
    // local classes, and the !! then throws.
    __builder.put("className", this::class.simpleName!!)
    when (this) {
        is RdFromDevConfiguration -> {
            // The dev configuration is stored as its selector() result rather than as a nested
            // object.
            __builder.put("devConfiguration", devConfiguration.selector())
        }
        is RdFromDevfile -> {
            __builder.put("configurationRevision", configurationRevision)
            __builder.put("path", path)
        }
    }
}
private fun CComputeCreditsSpendingRatePeriod.jsonify_CComputeCreditsSpendingRatePeriod(__builder: JsonValueBuilderContext, __registry: ExtendableSerializationRegistry): Unit {
    // Writes the period as its bare name string, not as an object.
    __builder.value(name)
}
private fun CComputeCreditsSpendingRate.jsonify_CComputeCreditsSpendingRate(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry): Unit {
    __builder.put("computeCreditMinutes", computeCreditMinutes)
    val period = perPeriod
    // perPeriod is always put as a key; when the period is null the value block makes no call, so
    // what lands there is up to the builder.
    with(__builder) {
        "perPeriod".putValue {
            period?.jsonify_CComputeCreditsSpendingRatePeriod(this, __registry)
        }
    }
}
internal fun RdWorkspaceCreditsSpent.jsonify_RdWorkspaceCreditsSpent(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry): Unit {
    // The whole spendingRate key is left out when there is no rate.
    spendingRate?.let { rate ->
        with(__builder) {
            "spendingRate".putValue {
                value {
                    rate.jsonify_CComputeCreditsSpendingRate(this, __registry)
                }
            }
        }
    }
    spentInHotPool?.let {
        __builder.put("spentInHotPool", it)
    }
    // Unlike spendingRate, this key is always written, and the date call is skipped only inside
    // the value block when the timestamp is null.
    val calculatedAt = totalCalculatedAt
    with(__builder) {
        "totalCalculatedAt".putValue {
            value {
                calculatedAt?.jsonify_KDateTime(this, __registry)
            }
        }
    }
    __builder.put("totalCredits", totalCredits)
    __builder.put("totalDurationSeconds", totalDurationSeconds)
}
internal fun RdWorkspaceDevContainerImage.jsonify_RdWorkspaceDevContainerImage(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry): Unit {
    __builder.put("className", this::class.simpleName!!)
    // Default and Unknown produce only the className key; Custom adds imageName, and ImageBuild
    // adds dockerfile, imageName and, when it is not null, buildContext.
    when (this) {
        is RdWorkspaceDevContainerImage.Custom -> {
            __builder.put("imageName", imageName)
        }
        is RdWorkspaceDevContainerImage.Default -> {
        }
        is RdWorkspaceDevContainerImage.ImageBuild -> {
            buildContext?.let {
                __builder.put("buildContext", it)
            }
            __builder.put("dockerfile", dockerfile)
            __builder.put("imageName", imageName)
        }
        is RdWorkspaceDevContainerImage.Unknown -> {
        }
    }
}
internal fun WorkspaceIdeVersionDetails.jsonify_WorkspaceIdeVersionDetails(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry): Unit {
    __builder.put("build", build)
    __builder.put("displayName", displayName)
    // Here quality is left out entirely when null, rather than being written under an empty value
    // block.
    quality?.let { q ->
        with(__builder) {
            "quality".putValue {
                value {
                    q.jsonify_IdeVersionQuality(this, __registry)
                }
            }
        }
    }
    __builder.put("version", version)
}
private fun RdSshConnection.jsonify_RdSshConnection(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry): Unit {
    __builder.put("host", host)
    __builder.put("port", port)
    __builder.put("user", user)
}
internal fun WorkspaceSshConnectionParams.jsonify_WorkspaceSshConnectionParams(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry): Unit {
    // Both connections are read into locals before the builder scope, where the receiver changes,
    // and each key is always written while its nested call is skipped on null.
    val internal = internalConnection
    val jump = proxyJump
    with(__builder) {
        "internalConnection".putValue {
            value {
                internal?.jsonify_RdSshConnection(this, __registry)
            }
        }
        "proxyJump".putValue {
            value {
                jump?.jsonify_RdSshConnection(this, __registry)
            }
        }
    }
}

// The same, in the form some callers use (named apart from it on the JVM).
@JvmName("jsonify_RdWorkspaceRepositoryStatus_plain") internal fun jsonify_RdWorkspaceRepositoryStatus(__value: RdWorkspaceRepositoryStatus, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) = __value.jsonify_RdWorkspaceRepositoryStatus(__builder, __registry)
/**
 * Same as the extension parser; it is still suspend, so it must be called from a coroutine.
 */
@JvmName("parse_RdWorkspaceRepositoryStatus_plain") internal suspend fun parse_RdWorkspaceRepositoryStatus(__value: JsonElement, context: CallContext) = __value.parse_RdWorkspaceRepositoryStatus(context)
