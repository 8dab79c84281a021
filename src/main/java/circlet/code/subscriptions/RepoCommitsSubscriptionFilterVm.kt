/*
 * Holds the editable state of a repository commit subscription filter and turns it back into an
 * API filter input. On construction, path, ref and message values are copied straight into
 * properties. The author and committer entries are resolved in a UI coroutine into include and
 * exclude selector lists, so those four lists stay empty until it finishes. The subscription
 * getter rebuilds the input from every property on each access, so it reflects current edits.
 */
package circlet.code.subscriptions

import circlet.client.api.SubscriptionFilterIn
import circlet.client.api.TD_MemberProfile
import circlet.client.api.impl.profiles
import circlet.code.api.RepoCommitsSubscriptionFilter
import circlet.code.api.RepoCommitsSubscriptionFilterIn
import circlet.code.api.RepoCommitsSubscriptionFilterSpec
import circlet.code.repositories.settings.RestrictionItem
import circlet.code.repositories.settings.RestrictionItemListProvider
import circlet.code.repositories.settings.RestrictionSelectorItem
import circlet.platform.client.KCircletClient
import circlet.platform.client.resolve
import circlet.subscriptions.SubscriptionFilterVm
import circlet.workspaces.ApiVersionsVm
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.launch
import runtime.Ui
import runtime.reactive.MutableProperty
import runtime.reactive.mutableProperty
import runtime.stringUtils.removePrefixOrNull

class RepoCommitsSubscriptionFilterVm(
    lifetime: Lifetime,
    client: KCircletClient,
    apiVersionsVm: ApiVersionsVm,
    private val initialFilter: RepoCommitsSubscriptionFilter
) : RepoChangedSubscriptionBaseVm(
    lifetime, client, apiVersionsVm, initialFilter
), SubscriptionFilterVm {
    val authorsInc: MutableProperty<List<RestrictionSelectorItem>> = mutableProperty(emptyList())
    val authorsExc: MutableProperty<List<RestrictionSelectorItem>> = mutableProperty(emptyList())
    val committersInc: MutableProperty<List<RestrictionSelectorItem>> = mutableProperty(emptyList())
    val committersExc: MutableProperty<List<RestrictionSelectorItem>> = mutableProperty(emptyList())
    val pathSpec = mutableProperty(initialFilter.spec.pathSpec)
    /**
     * The branch list is joined into one editable string, e.g. ["main","dev"] becomes "main;dev".
     * The subscription getter splits it on ";" again and drops blank segments, so "main; ;dev;"
     * yields ["main","dev"]; kept segments are not trimmed.
     */
    val refSpec = mutableProperty(initialFilter.spec.branchSpec.joinToString(";"))
    val messageRegex = mutableProperty(initialFilter.spec.messageRegex)

    init {
        // Authors are resolved fully before committers, since each entry may need a profile lookup
        // that suspends.
        lifetime.launch(Ui) {
            val (authInc, authExc) = load(client, initialFilter.spec.authors)
            authorsInc.value = authInc
            authorsExc.value = authExc
            val (commitInc, commitExc) = load(client, initialFilter.spec.committers)
            committersInc.value = commitInc
            committersExc.value = commitExc
        }
    }

    /**
     * The closure receives this view model and the flag for whether an Everyone option is offered.
     */
    fun authorsListProvider(addEveryone: Boolean): RestrictionItemListProvider =
        RepoCommitsSubscriptionFilterVmAuthorsListProviderClosure(this, addEveryone)

    override val subscription: SubscriptionFilterIn
        get() =  RepoCommitsSubscriptionFilterIn(
                project.value?.id,
                if (project.value == null) "" else repository.value.orEmpty(),
                RepoCommitsSubscriptionFilterSpec(
                    authors = buildUserSpec(authorsInc.value, authorsExc.value),
                    committers = buildUserSpec(committersInc.value, committersExc.value),
                    branchSpec = refSpec.value.split(";").filter { it.trim().isNotEmpty() },
                    pathSpec = pathSpec.value,
                    messageRegex = messageRegex.value
                )
            )

    /**
     * The clone is built from the initial filter, not from current edits, and reloads its user
     * lists on its own lifetime.
     */
    override fun cloneInitialState(lifetime: Lifetime): SubscriptionFilterVm =
        RepoCommitsSubscriptionFilterVm(lifetime, client, apiVersionsVm, initialFilter)

    companion object {
        // Entries whose id equals this item's id are shown as the application item instead of
        // being looked up as a username.
        val spaceApp =  RestrictionItem.Application("Space", RepoCommitsSubscriptionFilterSpec.space)
    }

    private suspend fun parseRestrictionItem(client: KCircletClient, id: String): RestrictionSelectorItem =
        RestrictionSelectorItem.Item(
            when {
                id == spaceApp.id -> spaceApp
                else -> {
                    // Any other id is treated as a username; unresolved ids become Unknown items,
                    // so they are written back unchanged by buildUserSpec.
                    val member = client.api.profiles().findProfileByUsername(id)
                    if (member != null) {
                        RestrictionItem.User(member.resolve<TD_MemberProfile>())
                    } else {
                        RestrictionItem.Unknown(id)
                    }
                }
            }
        )

    // Splits "+:" (included) and "-:" (excluded) user entries; with no inclusions and no exclusions, everyone is included
    private suspend fun load(client: KCircletClient, users: List<String>): Pair<List<RestrictionSelectorItem>, List<RestrictionSelectorItem>> {
        val userInc =
            users.mapNotNull { it.removePrefixOrNull("+:") }.map { parseRestrictionItem(client, it) }
                .let {
                    when {
                        it.isNotEmpty() -> it
                        // E.g. ["+:alice","-:bob"] gives includes [alice] and excludes [bob];
                        // ["-:bob"] gives no includes; [] gives includes [Everyone].
                        !users.any { it.startsWith("-:") } -> listOf(RestrictionSelectorItem.Item(RestrictionItem.Everyone))
                        else -> listOf()
                    }
                }

        val userExc = users.mapNotNull { it.removePrefixOrNull("-:") }.map { parseRestrictionItem(client, it) }
            .let {
                when {
                    it.isNotEmpty() -> it
                    else -> listOf()
                }
            }
        return userInc to userExc
    }

    private fun buildUserSpec(inc: List<RestrictionSelectorItem>, exc: List<RestrictionSelectorItem>): List<String> {
        // Each entry is cast to an Item, so any other selector subtype throws here. Everyone is
        // dropped rather than written, so Everyone with exclusions saves as only "-:" entries and
        // loads back with an empty include list.
        return inc.map { (it as RestrictionSelectorItem.Item).value }
            .filter { it !is RestrictionItem.Everyone }.map { "+:${it.id}" } +
            exc.map { "-:${(it as RestrictionSelectorItem.Item).value.id}" }
    }
}
