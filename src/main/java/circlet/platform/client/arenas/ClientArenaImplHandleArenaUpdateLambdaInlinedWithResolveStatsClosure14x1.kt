/*
 * Suspend action that resolves the references carried by an update batch. It passes a hint listing
 * at most the first three record selectors and the total count, e.g. updates:[a,b,c](10).
 */
package circlet.platform.client.arenas

import circlet.platform.api.selector
import circlet.platform.client.RefTasksResult
import kotlinx.coroutines.CoroutineScope

class ClientArenaImplHandleArenaUpdateLambdaInlinedWithResolveStatsClosure14x1(
    private val resolver: Resolver,
    private val records: RefTasksResult
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val refs = records.refs
        val actionHint = buildString {
            append("updates:[")
            // take(3) also works with fewer records, giving updates:[](0) for an empty batch.
            append(records.records.take(3).joinToString(",") { it.record.selector })
            append("](${records.size})")
        }
        resolver.resolve(refs, actionHint = actionHint)
    }
}
