/*
 * Converts a JSON result into a KotlinXDateTime by reading the element as a single value, taking
 * it as a long and passing that number to aDateTime.
 */
package circlet.packages.api.impl

import circlet.platform.api.CallContext
import circlet.platform.api.KotlinXDateTime
import circlet.platform.api.aDateTime
import runtime.json.JsonElement
import runtime.json.asValue
import runtime.json.longValue

internal class ProjectPackagesProxyGetNextCleanupDateTimeResultClosure1x1 : suspend (JsonElement, CallContext) -> KotlinXDateTime {
    override suspend fun invoke(json: JsonElement, ctx: CallContext): KotlinXDateTime {
        // The call context is not used here, so the long read on this line is the only input to
        // the resulting date-time.
        val j = json.asValue().longValue()
        return aDateTime(j)
    }
}
