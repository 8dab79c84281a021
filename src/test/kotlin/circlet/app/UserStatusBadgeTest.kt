/*
 * Tests how UserStatusBadge turns a system status and a member's custom status into a badge, and
 * how the workspace's badge cache hands out badges per user. vacation is a system status with two
 * lines of text, the bell icon and a duration in days that ends on a fixed date.
 */
package circlet.app

import circlet.client.api.UserCustomStatus
import circlet.client.api.UserStatusBadge
import circlet.client.api.UserStatusData
import circlet.client.api.UserStatusDuration
import circlet.client.api.UserStatusIcon
import circlet.gotoEverything.StatusColor
import circlet.platform.api.aDate
import circlet.platform.api.aNow
import circlet.platform.api.formatDate
import circlet.platform.api.plusDays
import circlet.ui.CircletFontIconTypeface
import circlet.workspaces.WorkspaceStandInTest
import org.junit.jupiter.api.Test
import kotlin.test.assertEquals
import kotlin.test.assertNull
import kotlin.test.assertSame

class UserStatusBadgeTest : WorkspaceStandInTest() {
    private val vacation = UserStatusData(
        "Vacation\nback on Monday", UserStatusIcon.Icon(CircletFontIconTypeface.BELL_SMALL.name), false,
        UserStatusDuration.Days(null, aDate("2099-01-05")), null,
    )

    @Test
    fun `a system status shows its short name, icon and how long it lasts`() {
        // The !! fails the test if no badge is made.
        val badge = UserStatusBadge(vacation, null).toStatusBadge()!!

        // Only the first line of the status text becomes the badge text.
        assertEquals("Vacation", badge.text)
        assertEquals(StatusColor.Unavailable, badge.color)
        assertEquals(CircletFontIconTypeface.BELL_SMALL, badge.icon)
        // In the description the line break becomes ". " and the formatted end date is added after
        // "until".
        assertEquals("Vacation. back on Monday until ${aDate("2099-01-05").formatDate()}", badge.description)
    }

    @Test
    fun `a status the member set wins over the system one, and no status gives no badge`() {
        val custom = UserCustomStatus(null, true, aNow.plusDays(3))

        // Both statuses are given, but the custom one decides the text and the color.
        val badge = UserStatusBadge(vacation, custom).toStatusBadge()!!

        assertEquals("Available", badge.text)
        assertEquals(StatusColor.Available, badge.color)
        // With neither status there is no badge.
        assertNull(UserStatusBadge(null, null).toStatusBadge())
    }

    @Test
    fun `the workspace's badge cache gives every caller of a user the same badge, the first one it was given`() {
        val cache = workspace().userStatusBadgeCache

        // The first call for "u1" passes a badge, and the cache's value for that user holds it.
        val fromSearch = cache.getStatus("u1", UserStatusBadge(vacation, null))

        // A later call without a badge must return the very same object.
        assertSame(fromSearch, cache.getStatus("u1"))
        // A later call with an empty badge still yields the first badge's text.
        assertEquals("Vacation", cache.getStatus("u1", UserStatusBadge(null, null)).value.toStatusBadge()?.text)
        // A user never given a badge yields a value that makes no badge.
        assertNull(cache.getStatus("u2").value.toStatusBadge())
    }
}
