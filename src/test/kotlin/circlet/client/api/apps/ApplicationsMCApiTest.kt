/*
 * Checks that listCommands reads each command's name and description into a CommandDetail and
 * sends its argument as serviceId.
 */
package circlet.client.api.apps

import circlet.client.api.ApiStandInTest
import circlet.client.api.impl.applicationsMC
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Test
import kotlin.test.assertEquals

class ApplicationsMCApiTest : ApiStandInTest() {
    @Test
    fun `the commands of an application come back with their descriptions`() = runBlocking {
        reply("ApplicationsMC", "listCommands", """[{"name":"deploy","description":"Deploys the build"}]""")

        assertEquals(listOf(CommandDetail("deploy", "Deploys the build")), api.applicationsMC().listCommands("app-1"))
        assertEquals("app-1", payload("ApplicationsMC", "listCommands")["serviceId"].asText())
    }
}
