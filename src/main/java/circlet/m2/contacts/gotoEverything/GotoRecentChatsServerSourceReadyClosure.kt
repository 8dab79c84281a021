package circlet.m2.contacts.gotoEverything

import libraries.coroutines.extra.Lifetimed

/**
 * Ready once the arenas have loaded and the starred members are known.
 */
internal object GotoRecentChatsServerSourceReadyClosure : (Lifetimed, Boolean, Boolean) -> Boolean {
    override fun invoke(lifetimed: Lifetimed, arenaReady: Boolean, starredReady: Boolean): Boolean = arenaReady && starredReady
}
