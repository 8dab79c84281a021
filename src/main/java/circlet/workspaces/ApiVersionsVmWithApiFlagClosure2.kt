/*
 * Wraps a suspend Boolean action as a scope-taking function that always passes true.
 */
package circlet.workspaces

import kotlinx.coroutines.CoroutineScope

internal class ApiVersionsVmWithApiFlagClosure2<T>(
    private val action: suspend (Boolean) -> T
) : suspend (CoroutineScope) -> T {
    override suspend fun invoke(scope: CoroutineScope): T = action(true)
}
