/*
 * Checks that getOrganizationDomains reads each domain with its primary flag, in reply order.
 */
package circlet.client.api

import circlet.client.api.impl.organizationService
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class OrganizationApiTest : ApiStandInTest() {
    @Test
    fun `organization domains are parsed`() = runBlocking {
        reply("OrganizationService", "getOrganizationDomains", """[{"domain":"a.org","primary":true},{"domain":"b.org","primary":false}]""")

        val domains = api.organizationService().getOrganizationDomains()

        assertEquals(listOf("a.org" to true, "b.org" to false), domains.map { it.domain to it.primary })
    }
}
