/*
 * Steps through a review's changed files, discussions and code issues. Each provider offers an
 * ordered list of file locations, and one provider is active at a time. A jump takes the next
 * index in that provider's list, stores it in currentIndex and writes the location into scrollTo,
 * which is how the caller learns where to scroll. All providers share one SortedChanges, so they
 * order locations the same way. Visibility, readiness, the active provider and whether a jump up
 * or down is possible all come from shared JumperVM extension helpers.
 */
package circlet.code.review.changes

import circlet.chats.ChannelsNavigator
import circlet.client.api.code.CodeAnalysisToolType
import circlet.code.FileListLocation
import circlet.code.api.CodeReviewRecord
import circlet.code.api.PropagatedCodeDiscussion
import circlet.code.api.PropagatedCodeIssue
import circlet.client.api.code.normalizeFilePath
import circlet.m2.jumper.JumperProvider
import circlet.m2.jumper.activeProvider
import circlet.m2.jumper.canJump
import circlet.m2.jumper.getNextIndex
import circlet.m2.jumper.isVisible
import circlet.m2.jumper.ready
import circlet.m2.jumper.withPriority
import circlet.m2.jumper.JumperVM
import circlet.permissions.FeatureFlagsVm
import circlet.platform.api.Ref
import circlet.workspaces.Workspace
import libraries.coroutines.extra.Lifetime
import runtime.reactive.LoadingValue
import runtime.reactive.MutableProperty
import runtime.reactive.ObservableMutableMap
import runtime.reactive.Property
import runtime.reactive.SequentialLifetimes
import runtime.reactive.mutableProperty
import runtime.reactive.property

class ReviewDiscussionJumperVM<TChange>(
    override val lifetime: Lifetime,
    val workspace: Workspace,
    override val featureFlags: FeatureFlagsVm,
    val codeReview: Ref<CodeReviewRecord>,
    private val scrollTo: MutableProperty<FileListLocation<TChange>?>,
    discussions: ObservableMutableMap<String, PropagatedCodeDiscussion>,
    codeIssues: Property<List<PropagatedCodeIssue>>,
    sortedChanges: List<TChange>,
    getOldPath: (TChange) -> String?,
    getNewPath: (TChange) -> String?
) : JumperVM<FileListLocation<TChange>> {
    /**
     * A change is keyed by its new path, or by its old path when the new one is null, as for a
     * deleted file, and the key is normalized. A change with neither path gets a null key.
     */
    private val changes = SortedChanges(sortedChanges) { (getNewPath(it) ?: getOldPath(it))?.let { path -> normalizeFilePath(path) } }
    /**
     * The file provider has the highest priority at 5, and five providers share priority 0. AI
     * assistant issues get their own provider, apart from Qodana and other tools. listOfNotNull
     * drops any entry that comes out null.
     */
    override val providers = listOfNotNull(
        withPriority(FileJumperProvider(lifetime, changes), 5),
        withPriority(UnreadDiscussionsJumperProvider.create(lifetime, workspace, codeReview, discussions, changes, featureFlags), 4),
        withPriority(UnresolvedSuggestionsJumperProvider(lifetime, discussions, changes, featureFlags), 3),
        withPriority(UnresolvedDiscussionsJumperProvider(lifetime, discussions, changes, featureFlags), 2),
        withPriority(AllDiscussionsJumperProvider(lifetime, discussions, changes, featureFlags), 0),
        withPriority(PendingDiscussionsJumperProvider.create(lifetime, workspace, codeReview, discussions, changes, featureFlags), 0),
        withPriority(CodeIssuesJumperProvider.create(
            lifetime,
            listOf(CodeAnalysisToolType.AiAssistant),
            codeIssues,
            changes
        ), 0),
        withPriority(CodeIssuesJumperProvider.create(
            lifetime,
            listOf(CodeAnalysisToolType.Qodana, CodeAnalysisToolType.Other),
            codeIssues,
            changes
        ), 0)
    )

    override val isVisible: Property<Boolean> = isVisible()

    override val currentIndex = mutableProperty<Int?>(null)

    override val ready: Property<LoadingValue<Any>> = ready()

    override val activeProvider: MutableProperty<JumperProvider<FileListLocation<TChange>>> = activeProvider()

    /**
     * Jump work is nested under the view model's lifetime, so it ends when the model does.
     */
    override val jumpingLifetime: SequentialLifetimes = SequentialLifetimes(lifetime)

    override val isActive: Property<Boolean> = property(false)

    override val canJumpUp: Property<Boolean> = canJump()

    override val canJumpDown: Property<Boolean> = canJump()

    override val canReset = mutableProperty(false)
    override val hasUnread = mutableProperty(false)

    /**
     * getNextIndex works out the step from the active provider. A null result means there is
     * nowhere to go, so the call only logs and changes no state.
     */
    override suspend fun jump(increment: Boolean, navigator: ChannelsNavigator) {
        val nextIndex = getNextIndex(increment)
        if (nextIndex == null) {
            log.info { "Trying to jump with an empty provider" }
            return
        }
        val items: List<FileListLocation<TChange>> = activeProvider.value.items.value ?: emptyList()

        val jumpToItemId = items[nextIndex]

        // The index is stored before scrollTo is set, so anything that reacts to the scroll
        // already sees the new position.
        currentIndex.value = nextIndex
        scrollTo.value = jumpToItemId
    }
}
