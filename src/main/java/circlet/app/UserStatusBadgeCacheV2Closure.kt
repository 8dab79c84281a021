/*
 * Stateless function object that turns any Unit trigger into the singleton Reload.All request.
 */
package circlet.app

internal object UserStatusBadgeCacheV2Closure : (Unit) -> UserStatusBadgeCacheV2.Reload.All {
    override fun invoke(it: Unit): UserStatusBadgeCacheV2.Reload.All {
        return UserStatusBadgeCacheV2.Reload.All
    }
}
