/*
 * Holds the editable state of a code review subscription filter and turns it back into the input
 * sent to the API. Each field is a reactive property seeded from the initial filter. Author and
 * participant profile lists become selector items, and an empty list is shown as a single Everyone
 * item. Branch specs are joined into text with ';' and path specs with newlines. The subscription
 * getter reverses this by keeping only user profile ids and splitting the text again.
 */
package circlet.code.subscriptions

import circlet.client.api.PR_Project
import circlet.client.api.impl.profiles
import circlet.code.api.CodeReviewSubscriptionFilter
import circlet.code.api.CodeReviewSubscriptionFilterIn
import circlet.code.repositories.settings.RestrictionItem
import circlet.code.repositories.settings.RestrictionItemListProvider
import circlet.code.repositories.settings.RestrictionItemScope
import circlet.code.repositories.settings.RestrictionSelectorItem
import circlet.platform.api.Ref
import circlet.platform.client.KCircletClient
import circlet.platform.client.resolve
import circlet.subscriptions.SubscriptionFilterVm
import circlet.workspaces.ApiVersionsVm
import libraries.coroutines.extra.Lifetime
import runtime.batch.BatchInfo
import runtime.matchers.PatternMatcher
import runtime.reactive.MutableProperty
import runtime.reactive.mutableProperty

class CodeReviewSubscriptionFilterVM(
    private val lifetime: Lifetime,
    val client: KCircletClient,
    val apiVersionsVm: ApiVersionsVm,
    private val initialFilter: CodeReviewSubscriptionFilter
) : SubscriptionFilterVm {
    val project: MutableProperty<Ref<PR_Project>?> = mutableProperty(initialFilter.project)
    val repository: MutableProperty<String?> = mutableProperty(initialFilter.repository)
    /**
     * At construction an empty author list becomes one Everyone item, so the selector starts with
     * an entry; participants below follow the same rule.
     */
    val authors: MutableProperty<List<RestrictionSelectorItem>> = mutableProperty(initialFilter.authors.map { RestrictionSelectorItem.Item(RestrictionItem.User(it.resolve())) }
        .ifEmpty { listOf(RestrictionSelectorItem.Item(RestrictionItem.Everyone)) })
    val participants: MutableProperty<List<RestrictionSelectorItem>> = mutableProperty(initialFilter.participants.map { RestrictionSelectorItem.Item(RestrictionItem.User(it.resolve())) }
        .ifEmpty { listOf(RestrictionSelectorItem.Item(RestrictionItem.Everyone)) })
    val branchSpec: MutableProperty<String> = mutableProperty(initialFilter.branchSpec.joinToString(separator = ";"))
    val pathSpecs: MutableProperty<String> = mutableProperty(initialFilter.pathSpec.joinToString(separator = "\n"))
    val titleRegex: MutableProperty<String?> = mutableProperty(initialFilter.titleRegex)

    /**
     * Suggests profiles whose text matches the typed pattern, from one batch of 30, minus those
     * already chosen, with Everyone placed first when its label for the given scope matches the
     * pattern.
     */
    fun authorsListProvider(): RestrictionItemListProvider = object : RestrictionItemListProvider {
        override suspend fun loadRestrictionItems(
            matcher: PatternMatcher,
            value: Collection<RestrictionItem>,
            scope: RestrictionItemScope
        ): List<RestrictionItem> {
            val currentProfiles = value.mapNotNull {
                (it as? RestrictionItem.User)?.profile?.id
            }
            // Already selected profiles are left out of the suggestions
            val result = client.api.profiles()
                .profiles(BatchInfo(null, 30), matcher.text)
                .data
                .map {
                    RestrictionItem.User(it.resolve())
                }.filter {
                    !currentProfiles.contains(it.profile.id)
                }
            return if (matcher.match(RestrictionItem.Everyone.presentation(scope))) {
                listOf(RestrictionItem.Everyone) + result
            } else {
                result
            }
        }
    }

    override val subscription: CodeReviewSubscriptionFilterIn
        get() = CodeReviewSubscriptionFilterIn(
            project.value?.id,
            repository.value,
            authors.value.mapNotNull {
                ((it as RestrictionSelectorItem.Item).value as? RestrictionItem.User)?.profile?.id
            },
            participants.value.mapNotNull {
                ((it as RestrictionSelectorItem.Item).value as? RestrictionItem.User)?.profile?.id
            },
            branchSpec.value.split(";").filterNot { it.trim().isBlank() },
            pathSpecs.value.split("\n").filterNot { it.trim().isBlank() },
            titleRegex.value
        )

    /**
     * The clone takes the new lifetime but the original initial filter, so it starts from the
     * saved state and not from the current edits.
     */
    override fun cloneInitialState(lifetime: Lifetime): SubscriptionFilterVm =
        CodeReviewSubscriptionFilterVM(lifetime, client, apiVersionsVm, initialFilter)
}
