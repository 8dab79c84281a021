/*
 * Suspending function object whose partialSupported flag is fixed at construction and passed
 * unchanged to owner.reload with every request.
 */
package circlet.app

/** Performs each received reload request on [owner]. */
internal class UserStatusBadgeCacheV2Closure5x1(
    private val owner: UserStatusBadgeCacheV2,
    private val partialSupported: Boolean
) : suspend (UserStatusBadgeCacheV2.Reload) -> Unit {
    override suspend fun invoke(it: UserStatusBadgeCacheV2.Reload) {
        owner.reload(it, partialSupported)
    }
}
