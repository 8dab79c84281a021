/*
 * Checks the client of OptionalFeaturesService. Feature names in the reply become OptionalFeature
 * values in the same order. When the API's flags for optionalFeatures hold only 1, the call throws
 * RpcException and sends no request.
 */
package circlet.services

import circlet.client.api.ApiStandInTest
import circlet.client.api.impl.optionalFeaturesService
import circlet.common.permissions.OptionalFeature
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import runtime.RpcException
import kotlin.test.assertEquals
import kotlin.test.assertTrue

class OptionalFeaturesServiceApiTest : ApiStandInTest() {
    @Test
    fun `the enabled optional features come back by name`() = runBlocking {
        reply("OptionalFeaturesService", "getEnabledOptionalFeatures", """["CALENDARS","DOCUMENTS"]""")

        assertEquals(listOf(OptionalFeature.CALENDARS, OptionalFeature.DOCUMENTS), api.optionalFeaturesService().getEnabledOptionalFeatures())
    }

    @Test
    fun `a server whose flags lack the method is not asked`() {
        // Gives the service a flag set that does not make this method available.
        api.flags = mapOf("optionalFeatures" to setOf(1))

        assertThrows<RpcException> { runBlocking { api.optionalFeaturesService().getEnabledOptionalFeatures() } }
        // The exception comes before sending, so the stub records nothing.
        assertTrue(server.requests.of("OptionalFeaturesService", "getEnabledOptionalFeatures").isEmpty())
    }
}
