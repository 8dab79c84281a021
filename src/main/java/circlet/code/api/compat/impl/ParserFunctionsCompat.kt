@file:JvmName("ParserFunctionsKt")
@file:JvmMultifileClass

package circlet.code.api.compat.impl

import circlet.client.api.BranchLinksContainer
import circlet.code.api.CodeDiscussionRecord
import circlet.code.api.CodeReviewDiscussionCounter
import circlet.code.api.CommitSetReviewRecord
import circlet.code.api.FileWithCount
import circlet.code.api.MergeRequestRecord
import circlet.code.api.PossibleReviewer
import circlet.code.api.PropagatedCodeDiscussion
import circlet.code.api.ReviewListQuickFilter
import circlet.code.api.SafeMergeMessage
import circlet.platform.api.Ref
import runtime.batch.Batch
import circlet.code.api.DiscussionEvent
import circlet.code.api.DiscussionEventWithDiscussion
import circlet.code.api.MergeRequestFiles
import circlet.code.api.compat.CodeReviewDetailedInfo
import circlet.platform.api.CallContext
import circlet.platform.api.serialization.mapCatchWarning
import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import runtime.json.JsonElement
import runtime.json.asArray
import runtime.json.asObject
import runtime.json.get

// The replies of the old review calls, read with the parsers of the code review types.
private val log: KLogger = KLoggers.logger()

internal suspend fun parse_DiscussionEvent(json: JsonElement, context: CallContext): DiscussionEvent =
    circlet.code.api.impl.parse_DiscussionEvent(json, context)

@Suppress("DEPRECATION")
internal suspend fun parse_DiscussionEventWithDiscussion(json: JsonElement, context: CallContext): DiscussionEventWithDiscussion =
    circlet.code.api.impl.parse_DiscussionEventWithDiscussion(json, context)

@Suppress("DEPRECATION")
internal suspend fun parse_MergeRequestFiles(json: JsonElement, context: CallContext): MergeRequestFiles =
    circlet.code.api.impl.parse_MergeRequestFiles(json, context)

@Suppress("DEPRECATION")
internal suspend fun parse_CodeReviewDetailedInfo(json: JsonElement, context: CallContext): CodeReviewDetailedInfo =
    CodeReviewDetailedInfo(
        commits = json.asObject()["commits"]!!.asArray().mapCatchWarning(log) { circlet.code.api.impl.parse_RevisionsInReview(it, context) },
    )

internal suspend fun parse_List_PropagatedCodeDiscussion(json: JsonElement, context: CallContext): List<PropagatedCodeDiscussion> =
    circlet.code.api.impl.parse_List_PropagatedCodeDiscussion(json, context)

internal suspend fun parse_List_FileWithCount(json: JsonElement, context: CallContext): List<FileWithCount> =
    circlet.code.api.impl.parse_List_FileWithCount(json, context)

internal suspend fun parse_List_Pair_ReviewListQuickFilter_Int(json: JsonElement, context: CallContext): List<Pair<ReviewListQuickFilter, Int>> =
    circlet.code.api.impl.parse_List_Pair_ReviewListQuickFilter_Int(json, context)

internal suspend fun parse_List_SafeMergeMessage(json: JsonElement, context: CallContext): List<SafeMergeMessage> =
    circlet.code.api.impl.parse_List_SafeMergeMessage(json, context)

internal suspend fun parse_Batch_PossibleReviewer(json: JsonElement, context: CallContext): Batch<PossibleReviewer> =
    circlet.code.api.impl.parse_Batch_PossibleReviewer(json, context)

internal suspend fun parse_Ref_MergeRequestRecord(json: JsonElement, context: CallContext): Ref<MergeRequestRecord> =
    circlet.code.api.impl.parse_Ref_MergeRequestRecord(json, context)

internal suspend fun parse_Ref_CommitSetReviewRecord(json: JsonElement, context: CallContext): Ref<CommitSetReviewRecord> =
    circlet.code.api.impl.parse_Ref_CommitSetReviewRecord(json, context)

internal suspend fun parse_Ref_CodeDiscussionRecord(json: JsonElement, context: CallContext): Ref<CodeDiscussionRecord> =
    circlet.code.api.impl.parse_Ref_CodeDiscussionRecord(json, context)

internal suspend fun parse_CodeDiscussionRecord(json: JsonElement, context: CallContext): CodeDiscussionRecord =
    circlet.code.api.impl.parse_CodeDiscussionRecord(json, context)

internal suspend fun parse_CodeReviewDiscussionCounter(json: JsonElement, context: CallContext): CodeReviewDiscussionCounter =
    circlet.code.api.impl.parse_CodeReviewDiscussionCounter(json, context)

/** Branch links come in one of the container records, read by their class name. */
internal suspend fun parse_BranchLinksContainer(json: JsonElement, context: CallContext): BranchLinksContainer =
    context.registry.deserialize(json.asObject(), context)
