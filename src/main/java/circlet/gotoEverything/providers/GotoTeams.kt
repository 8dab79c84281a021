package circlet.gotoEverything.providers

import circlet.client.api.Navigator
import circlet.client.api.TD_Team
import circlet.common.goto_.withStar
import circlet.gotoEverything.GotoItem
import circlet.gotoEverything.NavigateToItem
import circlet.m2.ui.ChatIcon
import circlet.platform.api.Ref
import circlet.platform.client.resolve
import circlet.ui.CircletFontIconTypeface
import runtime.batchSource.SectionModel
import runtime.matchers.PatternMatcher

/**
 * The team base weight (that of the teams section) with the match of the team name in the low
 * bits, raised for a starred team.
 */
fun gotoTeamWeight(team: TD_Team, matcher: PatternMatcher, starred: Boolean): Int =
    withStar(2097152 or matcher.matchResult(team.name), starred)

/**
 * A team as a go-to item that opens the team page; a known members count is shown as the item's
 * count.
 */
fun gotoTeamItem(
    teamRef: Ref<TD_Team>,
    weight: Int,
    section: SectionModel? = null,
    starred: Boolean = false,
    membersCount: Int? = null
): GotoItem {
    // Resolved once, so the key, name and location all come from the same record.
    val team = teamRef.resolve()
    // For example, "team/7" for id 7. The details share this key.
    val key = "team/${team.id}"
    val location = Navigator.team(team.id)
    // count is set only from membersCount, so an unknown count leaves it null.
    return GotoItem(
        key = key,
        weight = weight,
        text = team.name,
        details = NavigateToItem(key, location, teamRef),
        icon = ChatIcon.FontIcon(CircletFontIconTypeface.TEAM_SMALL),
        detailsText = listOf("Team"),
        isStarred = starred,
        count = membersCount,
        section = section,
        location = location
    )
}
