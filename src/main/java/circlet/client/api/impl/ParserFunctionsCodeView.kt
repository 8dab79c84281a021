/*
 * Reads git file content, file contributors and branch statistics from JSON, and writes BranchInfo
 * out. GitFileMeta holds contributors, each wrapping a GitCommitterProfile that pairs an author's
 * name and email with an optional member profile reference. Without @file:JvmName, these functions
 * compile into a facade class of their own rather than the shared ParserFunctionsKt, though they
 * stay in the same package.
 */
package circlet.client.api.impl

import circlet.client.api.BranchDetails
import circlet.client.api.BranchInfo
import circlet.client.api.BranchStats
import circlet.client.api.GitAuthorInfo
import circlet.client.api.GitCommitterProfile
import circlet.client.api.GitFileContentRaw
import circlet.client.api.GitFileContributor
import circlet.client.api.GitFileMeta
import circlet.platform.api.CallContext
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import circlet.platform.api.serialization.mapCatchWarning
import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.asArray
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.boolValue
import runtime.json.get
import runtime.json.intValue
import runtime.json.stringValue

private val log: KLogger = KLoggers.logger()

/**
 * head and ref are both always written as plain values.
 */
internal fun jsonify_BranchInfo(value: BranchInfo, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("head") { this.value(value.head) }
    __builder.putValue("ref") { this.value(value.ref) }
}

internal suspend fun parse_GitFileContentRaw(json: JsonElement, context: CallContext): GitFileContentRaw =
    GitFileContentRaw(
            text = json.asObject()["text"]!!.asValue().stringValue(),
        )

/**
 * contributors is required. Each element becomes a GitFileContributor whose required "profile" key
 * holds a nested GitCommitterProfile.
 */
internal suspend fun parse_GitFileMeta(json: JsonElement, context: CallContext): GitFileMeta =
    GitFileMeta(
            contributors = json.asObject()["contributors"]!!.asArray().mapCatchWarning(log) { parse_GitFileContributor(it, context) },
        )

internal suspend fun parse_GitFileContributor(json: JsonElement, context: CallContext): GitFileContributor =
    GitFileContributor(
            profile = parse_GitCommitterProfile(json.asObject()["profile"]!!, context),
        )

/**
 * author is required. profile is null when its key is absent, so an author with no linked member
 * profile still parses.
 */
internal suspend fun parse_GitCommitterProfile(json: JsonElement, context: CallContext): GitCommitterProfile =
    GitCommitterProfile(
            author = parse_GitAuthorInfo(json.asObject()["author"]!!, context),
            profile = json.asObject()["profile"]?.let { parse_Ref_TD_MemberProfile(it, context) },
        )

internal suspend fun parse_GitAuthorInfo(json: JsonElement, context: CallContext): GitAuthorInfo =
    GitAuthorInfo(
            name = json.asObject()["name"]!!.asValue().stringValue(),
            email = json.asObject()["email"]!!.asValue().stringValue(),
        )

internal suspend fun parse_BranchDetails(json: JsonElement, context: CallContext): BranchDetails =
    BranchDetails(
            stats = parse_BranchStats(json.asObject()["stats"]!!, context),
        )

/**
 * All three keys are required: ahead and behind are read as Ints, and hasMyCommits as a Boolean.
 */
internal suspend fun parse_BranchStats(json: JsonElement, context: CallContext): BranchStats =
    BranchStats(
            ahead = json.asObject()["ahead"]!!.asValue().intValue(),
            hasMyCommits = json.asObject()["hasMyCommits"]!!.asValue().boolValue(),
            behind = json.asObject()["behind"]!!.asValue().intValue(),
        )
