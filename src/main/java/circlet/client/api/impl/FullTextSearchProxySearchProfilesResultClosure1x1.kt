/*
 * Result parser for searchProfiles: invoke passes the reply JSON and call context to
 * parse_Batch_FTS_Profile, giving a Batch of FTS_Profile.
 */
package circlet.client.api.impl

import circlet.client.api.FTS_Profile
import circlet.platform.api.CallContext
import runtime.batch.Batch
import runtime.json.JsonElement

@Suppress("EXPERIMENTAL_API_USAGE")
internal class FullTextSearchProxySearchProfilesResultClosure1x1 : suspend (JsonElement, CallContext) -> Batch<FTS_Profile> {
    override suspend fun invoke(json:JsonElement, context:CallContext):Batch<FTS_Profile> = parse_Batch_FTS_Profile(json, context)
}
