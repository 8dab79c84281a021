/*
 * Checks matchReviewersToSlots, which walks the reviewers in order and gives each the first free
 * slot of a rule they satisfy, or no slot at all. The team rule needs two approvals, so ann and
 * bob take its slots 0 and 1. cid also satisfies the team rule, but it is full, so cid takes the
 * code owners slot instead. dan satisfies no rule and stays optional.
 */
package circlet.code.review.edit

import circlet.client.api.TD_MemberProfile
import circlet.code.api.ApprovalRule
import circlet.code.api.CodeReviewParticipant
import circlet.code.api.CodeReviewParticipantCodeOwnerSlot
import circlet.code.api.CodeReviewParticipantQualityGateSlot
import circlet.code.api.CodeReviewParticipantRole
import circlet.code.api.GroupedQualityGateCodeOwnersApproval
import circlet.code.api.QualityGateApproval
import circlet.code.api.QualityGateCodeOwner
import circlet.platform.api.Ref
import org.junit.jupiter.api.Test
import kotlin.test.assertEquals

class ReviewersOfEditedReviewTest {
    private fun reviewer(id: String) = CodeReviewParticipant(Ref<TD_MemberProfile>(id, "members", null), CodeReviewParticipantRole.Reviewer, null, null)

    @Test
    fun `reviewers fill the rules' slots in order, each at most one, and the rest stay optional`() {
        val (ann, bob, cid, dan) = listOf("ann", "bob", "cid", "dan").map(::reviewer)
        val team = listOf("+:@team")
        // A code owners approval for *.kt files whose approvers are a lead role.
        val owners = GroupedQualityGateCodeOwnersApproval(listOf("*.kt"), listOf(QualityGateCodeOwner.Role("lead", null, null, false, 1, null)), 1, false)
        val ownersRule = ApprovalRule(listOf("+:@lead"))
        // Lists the rules each member satisfies. dan is absent, so no rule can take him.
        val matching = mapOf(
            ann.user to listOf(ApprovalRule(team)),
            bob.user to listOf(ApprovalRule(team), ownersRule),
            cid.user to listOf(ApprovalRule(team), ownersRule),
        )

        val matched = matchReviewersToSlots(listOf(QualityGateApproval(2, team, null)), listOf(owners), listOf(ann, bob, cid, dan), matching)

        assertEquals(listOf(
            CodeReviewParticipantQualityGateSlot(team, 0),
            CodeReviewParticipantQualityGateSlot(team, 1),
            CodeReviewParticipantCodeOwnerSlot(ownersRule.approvedBy),
            null,
        ), matched.map { it.matchingSlot })
        // The order of the participants is kept exactly as passed in.
        assertEquals(listOf(ann, bob, cid, dan), matched.map { it.participant })
    }
}
