/*
 * Checks route building: a member's documents path, whether a location lies inside a member
 * profile, the tab query parameter of profile edit links and the URL of a dev environment link
 * built from a SpacePortMapping.
 */
package circlet.client.api

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import runtime.routing.Location

class ClientApiLocationsTest {
    @Test
    fun `a member's documents are under the member's profile`() {
        val documents = OrgMemberLocation.documents("alice")
        assertEquals("m/alice/documents", documents.path)
        assertTrue(MembersLocation.isInsideMemberProfile(documents))
        // A project path is not inside a member profile.
        assertFalse(MembersLocation.isInsideMemberProfile(Location("p/ABC")))
    }

    @Test
    fun `a profile edit tab is named in the tab parameter`() {
        assertEquals("/m/bob/edit?tab=Contacts", Navigator.m.member("bob").editContacts.href)
    }

    @Test
    fun `a dev environment link is built from the project mapping`() {
        // The base URL ends with a slash, yet the result has a single slash before p/ABC.
        val location = SpacePortMapping(ProjectKey("ABC"), "https://space.example.org/").buildLocation()
        assertEquals("https://space.example.org/p/ABC/rd/open", location.url)
    }
}
