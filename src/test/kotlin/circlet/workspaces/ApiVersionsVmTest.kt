/*
 * Builds ApiVersionsVm from fixed properties holding the granted flags per group and the server
 * version, and checks how it answers flag queries from each.
 */
package circlet.workspaces

import kotlinx.coroutines.runBlocking
import libraries.coroutines.extra.LifetimeSource
import platform.common.CommonFlags
import runtime.reactive.property
import kotlin.test.Test
import kotlin.test.assertEquals

class ApiVersionsVmTest {
    private val lifetime = LifetimeSource()

    @Test
    fun `a flag runs the granted branch only when the server grants it`() = runBlocking {
        // Group "common" is granted flag 4, and no server version is known.
        val vm = ApiVersionsVm(lifetime, property(mapOf("common" to setOf(4))), property(null))

        // With these flags v2024_1 counts as granted, so the first lambda's result is returned.
        assertEquals("granted", vm.ifApiFlagGranted(CommonFlags.v2024_1, { "granted" }, { "not granted" }))
        // Without an else branch, a flag that is not granted yields null.
        assertEquals(null, vm.ifApiFlagGranted(CommonFlags.GranularPermissions) { "granted" })
        assertEquals(false, vm.flagProperty(CommonFlags.obsolete_v2023_1).value)
    }

    @Test
    fun `a flag obsolete for the server's version counts as granted without waiting for the flags`() = runBlocking {
        // With no flags at all, the version alone decides: a flag obsolete for 2024.1.2 is
        // granted, and withApiFlag passes true to its lambda.
        val vm = ApiVersionsVm(lifetime, property(null), property("2024.1.2"))

        assertEquals(true, vm.withApiFlag(CommonFlags.obsolete_v2023_2) { it })
    }
}
