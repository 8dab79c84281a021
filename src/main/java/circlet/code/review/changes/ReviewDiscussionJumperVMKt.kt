@file:JvmName("ReviewDiscussionJumperVMKt")

package circlet.code.review.changes

import circlet.code.api.CodeDiscussionRecord
import circlet.code.api.InterpolatedLineState
import circlet.code.api.PropagatedCodeDiscussion
import circlet.platform.client.property
import libraries.coroutines.extra.Lifetimed
import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import runtime.reactive.ObservableMutableMap
import runtime.reactive.Property
import runtime.reactive.RefComparableList
import runtime.reactive.derived
import runtime.reactive.refComparable
import runtime.reactive.toMapProperty

internal val log: KLogger = KLoggers.logger { "ReviewDiscussionJumperVM.kt" }

internal fun Lifetimed.allDiscussions(discussions: ObservableMutableMap<String, PropagatedCodeDiscussion>): Property<RefComparableList<PropagatedCodeDiscussion>> {
    // The map property is bound to this lifetime and stops tracking when it ends.
    val map = discussions.toMapProperty(lifetime)
    // Drops discussions on deleted lines, archived ones, and ones whose root message was deleted;
    // a null rootMessageDeleted counts as not deleted.
    return derived { map.live.values.filter { it.anchor.interpolatedLineState != InterpolatedLineState.Deleted && it.discussion.property().live.let { record -> !record.archived && record.rootMessageDeleted != true } }.refComparable() }
}

/**
 * The discussions of [allDiscussions] whose record meets [predicate]; the records are read live, so a
 * discussion joins or leaves the list as it is resolved or its suggested edit is settled.
 */
internal fun Lifetimed.discussionsWhere(
    discussions: ObservableMutableMap<String, PropagatedCodeDiscussion>,
    predicate: (CodeDiscussionRecord) -> Boolean
): Property<RefComparableList<PropagatedCodeDiscussion>> {
    val all = allDiscussions(discussions)
    return derived { all.live.filter { predicate(it.discussion.property().live) }.refComparable() }
}
