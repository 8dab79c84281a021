package circlet.m2.channel

import circlet.workspaces.Workspace
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.Lifetimed

/**
 * Finds the contacts of the current user's chats by key once their arena is loaded; the files in the build use only
 * its lifetime.
 */
class AsyncContactsResolver(override val lifetime: Lifetime, workspace: Workspace) : Lifetimed
