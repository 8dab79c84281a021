/*
 * Supplies a jumper over the discussions the lifetime derives from the observable map, labelled
 * "All discussions" for the base provider. canBeSelected stays false until ready is loaded, then
 * turns each discussion into its resolved flag and suggested-edit status and hands these, with the
 * count, to isAllDiscussionsEnabled.
 */
package circlet.code.review.changes

import circlet.code.api.CodeDiscussionSuggestedEditState
import circlet.code.api.PropagatedCodeDiscussion
import circlet.code.api.getResolvedOrNull
import circlet.code.chat.DiscussionInJumper
import circlet.code.chat.isAllDiscussionsEnabled
import circlet.permissions.FeatureFlagsVm
import circlet.platform.client.property
import libraries.coroutines.extra.Lifetime
import runtime.reactive.Maybe
import runtime.reactive.ObservableMutableMap
import runtime.reactive.Property
import runtime.reactive.derived
import runtime.reactive.isLoaded

internal class AllDiscussionsJumperProvider<TChange>(
    lifetime: Lifetime,
    discussions: ObservableMutableMap<String, PropagatedCodeDiscussion>,
    changes: SortedChanges<TChange>,
    featureFlags: FeatureFlagsVm
) : BaseDiscussionsJumperProvider<TChange>(
    lifetime,
    "All discussions",
    changes,
    lifetime.allDiscussions(discussions),
    featureFlags
) {
    override val entityName: String
        get() = "discussion"

    override val canBeSelected: Property<Boolean> = derived {
        if (!getLive(ready).isLoaded) return@derived false

        // Each discussion's property is read live, so resolving one or changing its suggested edit
        // recomputes canBeSelected.
        val discussionsInJumper = getLive(discussionList).map { propagatedDiscussion ->
            val discussion = getLive(propagatedDiscussion.discussion.property())
            object : DiscussionInJumper {
                override val resolved: Boolean? = discussion.getResolvedOrNull()
                // Null means there is no suggested edit, while a Just wrapping null means an edit
                // whose status is null.
                override val suggestionState: Maybe.Just<CodeDiscussionSuggestedEditState?>? =
                    discussion.suggestedEdit?.let { Maybe.Just(it.status) }
            }
        }

        isAllDiscussionsEnabled(
            getLive(count),
            discussionsInJumper
        )
    }
}
