/*
 * Checks that create returns the id given as a bare JSON string. The three null optional arguments
 * are left out of the payload instead of being sent as null.
 */
package circlet.client.api

import circlet.client.api.impl.projectSecrets
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class ProjectSecretsApiTest : ApiStandInTest() {
    @Test
    fun `a secret created without its optional fields leaves them out`() = runBlocking {
        reply("ProjectSecrets", "create", "\"s1\"")

        val id = api.projectSecrets().create("b1", "TOKEN", "dmFsdWU=", null, null, null)

        assertEquals("s1", id)
        assertEquals(mapper.readTree("""{"bundleId":"b1","key":"TOKEN","valueBase64":"dmFsdWU="}"""), payload("ProjectSecrets", "create"))
    }
}
