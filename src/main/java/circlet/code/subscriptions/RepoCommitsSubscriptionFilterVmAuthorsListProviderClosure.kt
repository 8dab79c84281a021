/*
 * Supplies author choices for a commit subscription filter: a batch of up to 30 profiles found by
 * the matcher's text, optionally preceded by Everyone and followed by the Space app entry.
 */
package circlet.code.subscriptions

import circlet.client.api.impl.profiles
import circlet.code.repositories.settings.RestrictionItem
import circlet.code.repositories.settings.RestrictionItemListProvider
import circlet.code.repositories.settings.RestrictionItemScope
import circlet.platform.client.resolve
import runtime.batch.Batch
import runtime.batch.BatchInfo
import runtime.matchers.PatternMatcher

class RepoCommitsSubscriptionFilterVmAuthorsListProviderClosure(private val vm: RepoCommitsSubscriptionFilterVm, private val addEveryone: Boolean) : RestrictionItemListProvider
{
    override suspend fun loadRestrictionItems(
        matcher: PatternMatcher,
        value: Collection<RestrictionItem>,
        scope: RestrictionItemScope
    ): List<RestrictionItem> {
        val batch = vm.client.api.profiles().profiles(BatchInfo(null, 30), matcher.text)
        // Only the first batch's data is used; its next cursor and total count are not followed,
        // so no further pages load.
        val items = Batch(batch.next, batch.totalCount, batch.data.map { RestrictionItem.User(it.resolve()) }).data.toMutableList<RestrictionItem>()

        if (addEveryone && matcher.match(RestrictionItem.Everyone.presentation(scope))) {
            items.add(0, RestrictionItem.Everyone)
        }

        // The Space app entry is appended whenever the literal text "Space" matches, regardless of
        // addEveryone.
        if (matcher.match("Space")) {
            items.add(RepoCommitsSubscriptionFilterVm.spaceApp)
        }

        return items
    }
}
