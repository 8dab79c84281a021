/*
 * Lets callers register success or failure callbacks for one run, scoped to a lifetime.
 */
package circlet.vm

import libraries.coroutines.extra.Lifetime

interface VMResultHandler<T> {
    fun onSuccess(lifetime: Lifetime, action: (T) -> Unit)
    fun onFailure(lifetime: Lifetime, action: (Throwable) -> Unit)
}
