@file:JvmName("ParserFunctionsKt")
@file:JvmMultifileClass

package circlet.code.api.compat.impl

import circlet.client.api.BranchLinksContainer
import circlet.code.api.compat.CodeReviewDetailedInfo
import circlet.code.api.impl.parse_RevisionsInReview
import circlet.platform.api.CallContext
import circlet.platform.api.serialization.mapCatchWarning
import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import runtime.json.JsonElement
import runtime.json.asArray
import runtime.json.asObject
import runtime.json.get

// The replies of the old review calls that the parsers of the code review types do not read.
private val log: KLogger = KLoggers.logger()

/**
 * CodeReviewDetailedInfo is deprecated, hence the suppression. A missing commits key throws on !!.
 * Each entry goes through parse_RevisionsInReview under mapCatchWarning with this file's log.
 */
@Suppress("DEPRECATION")
internal suspend fun parse_CodeReviewDetailedInfo(json: JsonElement, context: CallContext): CodeReviewDetailedInfo =
    CodeReviewDetailedInfo(
        commits = json.asObject()["commits"]!!.asArray().mapCatchWarning(log) { parse_RevisionsInReview(it, context) },
    )

/** Branch links come in one of the container records, read by their class name. */
internal suspend fun parse_BranchLinksContainer(json: JsonElement, context: CallContext): BranchLinksContainer =
    context.registry.deserialize(json.asObject(), context)
