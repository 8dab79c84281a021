/*
 * Checks that rootFolder reads a bare JSON string such as folders:f1 as a ref whose id follows the
 * prefix, and that it sends the container id and type.
 */
package circlet.client.api

import circlet.client.api.impl.documents
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class DocumentsApiTest : ApiStandInTest() {
    @Test
    fun `documents root folder is read as a ref`() = runBlocking {
        reply("Documents", "rootFolder", "\"folders:f1\"")

        val folder = api.documents().rootFolder("p1", "project")!!

        assertEquals("f1", folder.id)
        assertEquals(mapper.readTree("""{"containerId":"p1","containerType":"project"}"""), payload("Documents", "rootFolder"))
    }
}
