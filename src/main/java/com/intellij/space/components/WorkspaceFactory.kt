package com.intellij.space.components

import circlet.platform.client.KCircletClient
import circlet.platform.client.TokenInfo
import circlet.platform.client.TokenSource
import circlet.workspaces.Workspace
import circlet.workspaces.WorkspaceImpl
import libraries.coroutines.extra.Lifetime

/**
 * The workspace of [server] for the user whose access token is [token]; it lives while [lifetime] lives.
 */
internal fun createWorkspace(lifetime: Lifetime, server: String, token: String): Workspace {
  val client = KCircletClient(lifetime, server, object : TokenSource {
    override suspend fun token(): TokenInfo = TokenInfo(token)
  })
  return WorkspaceImpl(lifetime, server, client)
}
