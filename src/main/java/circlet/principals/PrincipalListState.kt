/*
 * Maps a filtered list of member profiles with optional team participation into ProjectPrincipal
 * items, each grouped into a selector section.
 */
package circlet.principals

import circlet.client.api.CPrincipal
import circlet.client.api.ProjectTeamParticipation
import circlet.client.api.TD_MemberProfile
import circlet.platform.api.Ref
import circlet.platform.api.RefResolver
import runtime.x.XFilteredListState
import runtime.x.transform

/**
 * A caller-supplied principal wins; when the lambda returns null, a ref is built from the
 * profile's id and arenaId and resolved through resolver.
 */
fun XFilteredListState<out Pair<TD_MemberProfile, ProjectTeamParticipation?>>.toPrincipal(
    resolver: RefResolver,
    asUserPrincipal: (TD_MemberProfile) -> CPrincipal? = { null }
): XFilteredListState<ProjectPrincipal> =
    transform { list, _ ->
        list.map { (memberProfile, participation) ->
            val principal = asUserPrincipal(memberProfile)
                ?: Ref<TD_MemberProfile>(memberProfile.id, memberProfile.arenaId, resolver).getAsUserPrincipal()
            ProjectPrincipal(principal, toPrincipalSection(memberProfile, participation))
        }
    }


/**
 * Deactivation is checked first, so a non-member profile lands in DEACTIVATED_ACCOUNT whatever its
 * participation.
 */
fun toPrincipalSection(profile: TD_MemberProfile, participation: ProjectTeamParticipation?): ProjectPrincipalSelectorSection =
    when {
        profile.notAMember -> ProjectPrincipalSelectorSection.DEACTIVATED_ACCOUNT
        // With no participation, an external profile goes to EXTERNAL; a null or false external
        // flag goes to OTHER.
        participation == null -> if (profile.external == true) ProjectPrincipalSelectorSection.EXTERNAL else ProjectPrincipalSelectorSection.OTHER
        participation == ProjectTeamParticipation.ORG_MEMBER -> ProjectPrincipalSelectorSection.OTHER
        participation == ProjectTeamParticipation.COLLABORATOR -> ProjectPrincipalSelectorSection.OTHER
        // Any participation value not matched here falls to TEAM.
        participation == ProjectTeamParticipation.GUEST -> ProjectPrincipalSelectorSection.EXTERNAL
        else -> ProjectPrincipalSelectorSection.TEAM
    }
