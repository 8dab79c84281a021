package circlet.code.api.impl

import circlet.platform.api.serialization.ExtendableSerializationRegistry

/**
 * Registers, by class name, the parsers of the code review records that come from the review arenas:
 * the reviews, the records that extend them (participants, commits, description, linked issues,
 * discussion and pending message counters), their code discussions and discussions not bound to
 * code, the current user's participations and pending messages, and the content of the code chat
 * channels (a review's feed, a code discussion, standalone or in a review, and a review discussion).
 * The module's full list is in its ApiClassesDeserializer, which stays out of the build.
 */
fun registerCodeReviewRecords(registry: ExtendableSerializationRegistry) {
    // Each key must equal, letter for letter, the class name a record arrives with. Each key must
    // also be paired with the parser of that same class, since the registry finds parsers by name
    // only.
    registry.register("CommitSetReviewRecord") { json, context -> parse_CommitSetReviewRecord(json, context) }
    registry.register("MergeRequestRecord") { json, context -> parse_MergeRequestRecord(json, context) }
    registry.register("CodeReviewParticipants") { json, context -> parse_CodeReviewParticipants(json, context) }
    registry.register("CodeReviewCommits") { json, context -> parse_CodeReviewCommits(json, context) }
    registry.register("CodeReviewDescriptionRecord") { json, context -> parse_CodeReviewDescriptionRecord(json, context) }
    registry.register("CodeReviewIssues") { json, context -> parse_CodeReviewIssues(json, context) }
    registry.register("CodeReviewDiscussionCounter") { json, context -> parse_CodeReviewDiscussionCounter(json, context) }
    registry.register("CodeReviewUnboundDiscussionCounter") { json, context -> parse_CodeReviewUnboundDiscussionCounter(json, context) }
    registry.register("CodeReviewPendingMessageCounter") { json, context -> parse_CodeReviewPendingMessageCounter(json, context) }
    registry.register("CodeReviewPendingMessage") { json, context -> parse_CodeReviewPendingMessage(json, context) }
    // Discussions bound to code and those not bound to code (next line) are separate records with
    // separate names and parsers.
    registry.register("CodeDiscussionRecord") { json, context -> parse_CodeDiscussionRecord(json, context) }
    registry.register("CodeReviewUnboundDiscussionRecord") { json, context -> parse_CodeReviewUnboundDiscussionRecord(json, context) }
    // The current user's own participation record, distinct from CodeReviewParticipants above.
    registry.register("MeCodeReviewParticipantRecord") { json, context -> parse_MeCodeReviewParticipantRecord(json, context) }
    registry.register("M2ChannelContentCodeReviewFeed") { json, context -> parse_M2ChannelContentCodeReviewFeed(json, context) }
    // A standalone code discussion channel and one inside a review (next line) arrive under
    // different class names, so both need an entry.
    registry.register("M2ChannelContentCodeDiscussion") { json, context -> parse_M2ChannelContentCodeDiscussion(json, context) }
    registry.register("M2ChannelContentCodeDiscussionInReview") { json, context -> parse_M2ChannelContentCodeDiscussionInReview(json, context) }
    registry.register("M2ChannelContentCodeReviewDiscussion") { json, context -> parse_M2ChannelContentCodeReviewDiscussion(json, context) }
}
