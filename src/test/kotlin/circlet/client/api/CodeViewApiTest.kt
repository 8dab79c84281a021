/*
 * Checks getFileMeta. Contributors are read with their git author's name and email, and the
 * project key is sent as a nested object next to the repository and the path.
 */
package circlet.client.api

import circlet.client.api.impl.codeViewService
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test

class CodeViewApiTest : ApiStandInTest() {
    @Test
    fun `file meta lists the contributors with their git authors`() = runBlocking {
        reply("CodeViewService", "getFileMeta", """{"contributors":[{"profile":{"author":{"name":"Ann","email":"ann@example.org"}}}]}""")

        val meta = api.codeViewService().getFileMeta(ProjectKey("ABC"), "main-repo", "src/A.kt")

        assertEquals(listOf("Ann <ann@example.org>"), meta.contributors.map { "${it.profile.author.name} <${it.profile.author.email}>" })
        // The reply gives no profile inside the contributor's profile, so it reads as null.
        assertNull(meta.contributors.single().profile.profile)
        assertEquals(mapper.readTree("""{"projectKey":{"key":"ABC"},"repository":"main-repo","path":"src/A.kt"}"""),
            payload("CodeViewService", "getFileMeta"))
    }
}
