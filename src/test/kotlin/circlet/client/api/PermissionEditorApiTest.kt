/*
 * Checks getGuestRole. The reply is read into a RoleDTO with its type enum, and the project and
 * profile identifiers are sent as objects tagged with className Key and Username.
 */
package circlet.client.api

import circlet.client.api.impl.permissionEditor
import circlet.common.permissions.PermissionRoleType
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class PermissionEditorApiTest : ApiStandInTest() {
    @Test
    fun `the guest role of a member is asked for by project and profile`() = runBlocking {
        reply("PermissionEditor", "getGuestRole", """{"roleId":"r1","code":"guest","name":"Guest","type":"PREDEFINED"}""")

        val role = api.permissionEditor().getGuestRole(ProjectIdentifier.Key("ABC"), ProfileIdentifier.Username("bob"))

        // RoleDTO is compared with equals, so all four fields must match.
        assertEquals(RoleDTO("r1", "guest", "Guest", PermissionRoleType.PREDEFINED), role)
        assertEquals(mapper.readTree("""{"project":{"className":"Key","key":"ABC"},"profile":{"className":"Username","username":"bob"}}"""),
            payload("PermissionEditor", "getGuestRole"))
    }
}
