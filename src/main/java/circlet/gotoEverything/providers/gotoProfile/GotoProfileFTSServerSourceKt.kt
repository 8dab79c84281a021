/*
 * Builds the default profile filter from up to two conditions: leaving out the current user, and
 * requiring an org relation other than ANY. One condition is returned alone, two are joined with
 * And, and none gives null.
 */
@file:JvmName("GotoProfileFTSServerSourceKt")

package circlet.gotoEverything.providers.gotoProfile

import circlet.client.api.ProfileOrgRelation
import circlet.client.api.ProfileOrgRelationFilter
import circlet.client.api.search.AnyOfFilter
import circlet.client.api.search.FTSEntitySearchField
import circlet.client.api.search.ProfileOrgRelationSearchField
import circlet.client.api.search.SearchExpression
import circlet.client.api.search.TableIdFilterValue
import circlet.workspaces.Workspace
import libraries.klogging.KLoggers

fun buildProfilesFTSDefaultExpression(workspace: Workspace, excludeMe: Boolean, orgRelation: ProfileOrgRelation = ProfileOrgRelation.MEMBER): SearchExpression? {
    return listOfNotNull(
        if (excludeMe) {
            // Takes the current user's id from workspace.me at the moment the expression is built.
            SearchExpression.Not(SearchExpression.Operand(FTSEntitySearchField("profiles", "id", "id"), AnyOfFilter(listOf(TableIdFilterValue(workspace.me.value.id)))))
        } else null,
        if (orgRelation != ProfileOrgRelation.ANY) {
            SearchExpression.Operand(ProfileOrgRelationSearchField("profiles", "OrgRelation"), ProfileOrgRelationFilter(orgRelation))
        } else null
    )
        .let {
            // For example, (false, ANY) gives null, the defaults (false, MEMBER) give the bare
            // relation operand, and (true, MEMBER) give And of both.
            if (it.isNotEmpty()) {
                if (it.size == 1) {
                    it[0]
                } else {
                    SearchExpression.And(it)
                }
            } else null
        }
}

/**
 * Package-level logger named after the source class.
 */
internal val log = KLoggers.logger("GotoProfileFTSServerSource")
