/*
 * Wraps each given set of strings, empty sets included, in a new Reload.Users request.
 */
package circlet.app

internal object UserStatusBadgeCacheV2Closure3 : (Set<String>) -> UserStatusBadgeCacheV2.Reload.Users {
    override fun invoke(it: Set<String>): UserStatusBadgeCacheV2.Reload.Users {
        return UserStatusBadgeCacheV2.Reload.Users(it)
    }
}
