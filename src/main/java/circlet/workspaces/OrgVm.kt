package circlet.workspaces

import circlet.client.api.AppSettings
import circlet.platform.client.KCircletClient
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.Lifetimed

/**
 * The organization of the workspace: its [server], the [settings] the server gave and its [client]. No file reads
 * more of it.
 */
class OrgVm(
    override val lifetime: Lifetime,
    val server: String,
    val settings: AppSettings?,
    val client: KCircletClient,
) : Lifetimed
