package circlet.code.review

import circlet.client.api.ExtensionActionDefinition
import circlet.client.api.TD_MemberProfile
import circlet.code.api.CodeReviewCommits
import circlet.code.api.CodeReviewDiscussionCounter
import circlet.code.api.CodeReviewParticipants
import circlet.code.api.CodeReviewPendingMessageCounter
import circlet.code.api.CodeReviewRecord
import circlet.code.api.CodeReviewUnboundDiscussionCounter
import circlet.code.api.DiscussionCounter
import circlet.code.api.ReviewPendingMessageCounterArenaV2
import circlet.common.permissions.EditCodeReview
import circlet.platform.api.ARecord
import circlet.platform.api.ExtRecord
import circlet.platform.api.Ref
import circlet.platform.client.KCircletClient
import circlet.platform.client.property
import circlet.platform.client.propertyFetch
import circlet.platform.client.resolveOrFetch
import circlet.platform.client.toExtensionRef
import runtime.reactive.LoadingProperty
import runtime.reactive.LoadingValue
import runtime.reactive.Property
import runtime.reactive.RepeatableLoadingProperty
import runtime.reactive.combineLoading
import runtime.reactive.derived
import runtime.reactive.derivedLoading
import runtime.reactive.load
import runtime.reactive.property
import runtime.reactive.repeatableLoadingProperty
import kotlin.reflect.KClass

// The parts a review view model builds from its review record and the records that extend it.

/**
 * The extension record of type [klass] of the review, fetched when it is not at hand, then
 * following its updates.
 */
private fun <R : ExtRecord<*>> ReviewVM<*>.extRecord(reviewRef: Ref<out ARecord>, klass: KClass<R>): LoadingProperty<R> {
    // The fetch runs once inside load; the derived property then tracks the record's own updates.
    val record = load { reviewRef.toExtensionRef(klass).propertyFetch() }
    // Reading liveLoaded makes the result wait for the fetch and run again on later record
    // changes.
    return derivedLoading { record.liveLoaded.live }
}

/** The author of the review may edit it, and so may whoever holds the right to edit reviews of its project. */
fun ReviewVM<*>.hasEditingPermission(meRef: Ref<TD_MemberProfile>): LoadingProperty<Boolean?> = derivedLoading {
    // A review with no creator can pass only through the project permission.
    val review = reviewRef.property().live
    // The author check comes first, so the project data is read only when the user is not the
    // author.
    review.createdBy?.id == meRef.id || permissions.hasPermission(projectComplete.liveLoaded, EditCodeReview)
}

/** The counter of the current user's pending messages in the review (in their personal arena of the review). */
fun ReviewVM<*>.pendingCounterAsync(client: KCircletClient): LoadingProperty<Ref<CodeReviewPendingMessageCounter>> = load {
    // The counter shares the review's id but lives in the user's own arena, so each user has a
    // counter of their own per review.
    val ref = Ref<CodeReviewPendingMessageCounter>(reviewRef.id, ReviewPendingMessageCounterArenaV2.arenaId(meRef.id, reviewRef.id), client.arena)
    // The ref is handed out only once the counter is in the client's arena.
    ref.resolveOrFetch()
    ref
}

/**
 * The record's counter is passed on as is, and null stays null.
 */
fun ReviewVM<*>.discussionCounter(reviewRef: Ref<out CodeReviewRecord>): LoadingProperty<DiscussionCounter?> {
    val record = extRecord(reviewRef, CodeReviewDiscussionCounter::class)
    return derivedLoading { record.liveLoaded.counter }
}

fun ReviewVM<*>.unboundDiscussionCounter(reviewRef: Ref<out CodeReviewRecord>): LoadingProperty<DiscussionCounter?> {
    val record = extRecord(reviewRef, CodeReviewUnboundDiscussionCounter::class)
    return derivedLoading { record.liveLoaded.counter }
}

fun ReviewVM<*>.commitsRecord(): LoadingProperty<CodeReviewCommits> = extRecord(reviewRef, CodeReviewCommits::class)

/**
 * The actions that applications add to the review. No service of the client lists them, so none
 * are known (null) on every load.
 */
fun ReviewVM<*>.actionsRepeatableProperty(): RepeatableLoadingProperty<List<ExtensionActionDefinition>?> =
    repeatableLoadingProperty { null }

/** The ref of the review's participants record, once it is fetched. */
fun ReviewVM<*>.participantsAsync(client: KCircletClient): Property<LoadingValue<Ref<CodeReviewParticipants>>> = load {
    val ref = reviewRef.toExtensionRef(CodeReviewParticipants::class)
    // The ref is resolved before it is returned, so the participants record is at hand once the
    // ref is.
    client.arena.resolveRefsOrFetch(listOf(ref))
    ref
}

/** The current user among the review's participants: null until the participants are loaded, or when they take no part. */
fun ReviewVM<*>.participantControlsModel(client: KCircletClient, meRef: Ref<TD_MemberProfile>): Property<ReviewParticipantVM> {
    val me = derived {
        participantsRef.live?.property()?.live?.participants?.firstOrNull { it.user.id == meRef.id }
    }
    // The wrapper is built once, and only meParticipant changes.
    return property(object : ReviewParticipantVM {
        override val meParticipant = me
    })
}

/** Loaded once the review's participants and commits are. */
fun ReviewVM<*>.readiness(): Property<LoadingValue<Any>> =
    listOf(participantsRefAsync, commitsRecord, commits).combineLoading()
