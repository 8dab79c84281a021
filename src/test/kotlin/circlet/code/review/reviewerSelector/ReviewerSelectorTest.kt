/*
 * Tests how reviewers are offered for approval rules and how they are listed in the reviewer
 * selector. Member profiles are served from a map through a RefResolver, so bob, carol and dave
 * resolve to named profiles without the server. Only getQualityGateReviewers goes to the stub
 * server. The tests cover a rule view model following suggestions and searching the server, how
 * toReviewerSelectorItems orders and groups items, and how addOptionalReviewer routes a reviewer
 * into a rule's free slot or the optional list.
 */
package circlet.code.review.reviewerSelector

import circlet.client.api.PR_Project
import circlet.client.api.ProjectIdentifier
import circlet.client.api.TD_MemberProfile
import circlet.client.api.TD_ProfileName
import circlet.code.api.ApprovalRule
import circlet.code.api.GroupedQualityGateCodeOwnersApproval
import circlet.code.api.PossibleReviewer
import circlet.code.api.QualityGateApproval
import circlet.code.api.RuleSuggestedReviewers
import circlet.code.api.SuggestedReviewers
import circlet.platform.api.ARecord
import circlet.platform.api.Ref
import circlet.platform.api.RefResolver
import circlet.platform.client.KCircletClient
import circlet.platform.client.TokenInfo
import circlet.platform.client.TokenSource
import com.fasterxml.jackson.databind.ObjectMapper
import kotlinx.coroutines.runBlocking
import runtime.ui
import kotlinx.coroutines.withTimeout
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.LifetimeSource
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Test
import runtime.batch.BatchInfo
import runtime.matchers.PatternMatcher
import runtime.reactive.LoadingValue
import runtime.reactive.awaitValue
import runtime.reactive.mutableProperty
import runtime.reactive.property
import runtime.x.XFilteredListState
import stubs.server.Reply
import stubs.server.StubServer
import kotlin.test.assertEquals
import kotlin.test.assertNull

class ReviewerSelectorTest {
    private val server = StubServer(0).start()
    private val lifetime = LifetimeSource()
    private val token = server.auth.issueToken()
    private val client = KCircletClient(lifetime, server.url, object : TokenSource {
        override suspend fun token() = TokenInfo(token)
    })

    /**
     * The display name is split at its first space, so "Bob Stone" becomes first name Bob and last
     * name Stone.
     */
    private val profiles = mapOf("bob" to "Bob Stone", "carol" to "Carol King", "dave" to "Dave Ross").mapValues { (id, name) ->
        TD_MemberProfile(id, id, TD_ProfileName(name.substringBefore(' '), name.substringAfter(' ')), true, null, null, null,
            emptyList(), false, false, null, null, null, null, null, null, "members")
    }
    /**
     * An id that is not in the map resolves to null.
     */
    private val resolver = object : RefResolver {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ARecord> resolveRef(ref: Ref<T>): T? = profiles[ref.id] as T?
    }
    private val bob = Ref<TD_MemberProfile>("bob", "members", resolver)
    private val carol = Ref<TD_MemberProfile>("carol", "members", resolver)
    private val dave = Ref<TD_MemberProfile>("dave", "members", resolver)

    @AfterEach
    fun stop() {
        lifetime.terminate()
        server.stop()
    }

    @Test
    fun `an approval rule follows the suggestions for its approvers and asks the server for reviewers of its rule`() = runBlocking(ui) {
        val suggestions = mutableProperty<LoadingValue<SuggestedReviewers>>(LoadingValue.Loaded(
            SuggestedReviewers(listOf(bob), listOf(RuleSuggestedReviewers(listOf("+:alice", "+:@t1"), listOf(bob))))))
        // The rule needs two approvals from @t1 or alice. It lists its approvers in the opposite
        // order to the suggestion above.
        val vm = ApprovalRuleVMImpl(lifetime, client, QualityGateApproval(2, listOf("+:@t1", "+:alice"), null),
            ProjectIdentifier.Key("PRJ"), suggestions, property(emptyList()), listOf(carol, bob, dave))

        // Of the three reviewers passed in, the rule's slots hold carol and bob in the order
        // given.
        assertEquals(listOf(carol, bob), vm.slots.map { it.value })
        // bob is suggested for this rule even though the approvers are listed in a different
        // order.
        vm.suggestedReviewers.awaitValue(lifetime, LoadingValue.Loaded(listOf(bob)), 10_000)
        // The new suggestion is for the rule {alice} alone, which is not this rule's set of
        // approvers, so its suggestions must become empty.
        suggestions.value = LoadingValue.Loaded(SuggestedReviewers(emptyList(), listOf(RuleSuggestedReviewers(listOf("+:alice"), listOf(carol)))))
        vm.suggestedReviewers.awaitValue(lifetime, LoadingValue.Loaded(emptyList()), 10_000)

        server.replies.set("CodeReviewService", "getQualityGateReviewers",
            Reply(ObjectMapper().readTree("""{"next":"","totalCount":0,"data":[]}"""), null))
        withTimeout(10_000) { vm.getQualityGateReviewers(vm.projectIdentifier, "ca", BatchInfo("0", 10)) }
        val payload = server.requests.of("CodeReviewService", "getQualityGateReviewers").single().payload
        // The rule is sent with its approvers in its own order, and the typed query is sent as the
        // term.
        assertEquals(ObjectMapper().readTree("""{"approvedBy":["+:@t1","+:alice"]}"""), payload["rule"])
        assertEquals("ca", payload["term"].asText())
    }

    @Test
    fun `suggested reviewers lead, reviewers a rule needs come under their own header, excluded ones are dropped`() = runBlocking(ui) {
        // bob is suggested overall and also for the rule {alice}.
        val suggested = property<LoadingValue<SuggestedReviewers?>>(LoadingValue.Loaded(
            SuggestedReviewers(listOf(bob), listOf(RuleSuggestedReviewers(listOf("+:alice"), listOf(bob))))))
        val items = listOf(PossibleReviewer(bob, emptyList()), PossibleReviewer(carol, listOf(ApprovalRule(listOf("+:alice")))),
            PossibleReviewer(dave, emptyList()))

        // dave is excluded, and the required reviewers header is asked for.
        val listed = toReviewerSelectorItems(items, PatternMatcher(""), { it }, suggested, listOf(dave), hasRequiredReviewersSection = true)

        // bob comes first as a suggested reviewer. carol satisfies the rule {alice}, so she goes
        // under the required reviewers header. The excluded dave is not listed.
        assertEquals(listOf(bob to ParticipantSelectorSection.SUGGESTED_REVIEWER, carol to ParticipantSelectorSection.REQUIRED_REVIEWERS),
            listed.map { it.profile to it.section })
        // bob's approval rules come from the rule suggestion, because his PossibleReviewer lists
        // no rules.
        assertEquals(listOf(setOf("+:alice")), listed.first().approvalRules)
    }

    @Test
    fun `with a query there are no headers, and a suggested reviewer that does not match it is not listed at all`() = runBlocking(ui) {
        val suggested = property<LoadingValue<SuggestedReviewers?>>(LoadingValue.Loaded(SuggestedReviewers(listOf(bob))))
        val items = listOf(PossibleReviewer(bob, emptyList()), PossibleReviewer(carol, emptyList()))

        // The query "car" matches carol only, so the suggested bob drops out as well.
        val listed = toReviewerSelectorItems(items, PatternMatcher("car"), { it }, suggested, emptyList())

        assertEquals(listOf(carol), listed.map { it.profile })
        // While a query is typed, items carry no section.
        assertNull(listed.single().section)
    }

    @Test
    fun `an optional reviewer who satisfies a rule fills its free slot, anyone else becomes a plain reviewer`() = runBlocking(ui) {
        // The rule needs two approvals from alice, and bob already holds one slot, so one slot is
        // free.
        val rule = ApprovalRuleVMImpl(lifetime, client, QualityGateApproval(2, listOf("+:alice"), null),
            ProjectIdentifier.Key("PRJ"), property(LoadingValue.Loaded(SuggestedReviewers(emptyList()))), property(emptyList()), listOf(bob))
        // A selector written by hand: adding and removing a reviewer only edits optionalReviewers.
        // The dropdown is never opened here, so asking for its state throws.
        val selector = object : ReviewerSelectorVM {
            override val lifetime: Lifetime = this@ReviewerSelectorTest.lifetime
            override val connectionStatusSource = client
            override val projectIdentifier = property<ProjectIdentifier?>(ProjectIdentifier.Key("PRJ"))
            override val projectRef = property<Ref<PR_Project>?>(null)
            override val suggestedReviewersAsync = property<LoadingValue<SuggestedReviewers>>(LoadingValue.Loading)
            override val optionalReviewers = mutableProperty<List<Ref<TD_MemberProfile>>>(emptyList())
            override val staticApprovalRules = property<List<ApprovalRuleVM<QualityGateApproval>>?>(listOf(rule))
            override val codeOwnerApprovalRules = property<List<ApprovalRuleVM<GroupedQualityGateCodeOwnersApproval>>?>(emptyList())
            override val allApprovalRules = property<List<ApprovalRuleVM<*>>?>(listOf(rule))
            override val authors = property<List<Ref<TD_MemberProfile>>>(emptyList())
            override suspend fun addReviewer(profile: Ref<TD_MemberProfile>) { optionalReviewers.value += profile }
            override suspend fun removeReviewer(profile: Ref<TD_MemberProfile>) { optionalReviewers.value -= profile }
            override fun getOptionalReviewersDropdownListState(lifetime: Lifetime): XFilteredListState<ParticipantSelectorItem> =
                throw UnsupportedOperationException()
        }

        // carol's item carries the rule set {"+:alice"}, which fits this rule, so she should take
        // its free slot.
        selector.addOptionalReviewer(ParticipantSelectorItem(carol, null, null, listOf(setOf("+:alice")), emptySet()))
        // dave's item carries {"+:bob"}, which fits no rule, so he should go through addReviewer
        // instead.
        selector.addOptionalReviewer(ParticipantSelectorItem(dave, null, null, listOf(setOf("+:bob")), emptySet()))

        assertEquals(listOf(bob, carol), rule.slots.map { it.value })
        // Only dave reaches the optional reviewers, since carol went into the rule's slot.
        assertEquals(listOf(dave), selector.optionalReviewers.value)
    }
}
