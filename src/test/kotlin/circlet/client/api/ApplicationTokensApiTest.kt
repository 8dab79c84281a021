/*
 * Checks that deletePermanentToken sends the application identifier as an object tagged with
 * className Me, next to the token id.
 */
package circlet.client.api

import circlet.client.api.apps.ApplicationIdentifier
import circlet.client.api.impl.applicationPermanentTokens
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class ApplicationTokensApiTest : ApiStandInTest() {
    @Test
    fun `an application token is deleted for the calling application`() = runBlocking {
        // The call returns nothing, so the reply has no body.
        reply("ApplicationPermanentTokens", "deletePermanentToken", null)

        api.applicationPermanentTokens().deletePermanentToken(ApplicationIdentifier.Me, "t1")

        assertEquals(mapper.readTree("""{"application":{"className":"Me"},"tokenId":"t1"}"""), payload("ApplicationPermanentTokens", "deletePermanentToken"))
    }
}
