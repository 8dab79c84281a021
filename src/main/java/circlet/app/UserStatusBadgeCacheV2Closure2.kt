/*
 * Stateless function object that turns any Unit trigger into the singleton Reload.New request.
 */
package circlet.app

internal object UserStatusBadgeCacheV2Closure2 : (Unit) -> UserStatusBadgeCacheV2.Reload.New {
    override fun invoke(it: Unit): UserStatusBadgeCacheV2.Reload.New {
        return UserStatusBadgeCacheV2.Reload.New
    }
}
