package com.intellij.space.gateway.web.flow.v2

import circlet.rd.api.RdWorkspaceState
import kotlin.time.Duration

/**
 * What a connection to dev environment [workspaceId] on [spaceServer] needs; [authCode] is the
 * link's one-time code, [estimateTimeToOpen] the server's estimate of the activation time.
 */
data class SpaceConnectionData(
  val workspaceId: String,
  val state: RdWorkspaceState,
  val number: Int,
  val projectKey: String,
  val projectName: String,
  val spaceServer: String,
  val ideBuild: String,
  val ideTypeId: String,
  val authCode: String? = null,
  val estimateTimeToOpen: Duration? = null,
) {
  /**
   * The dev environment's page on the server.
   */
  val workspaceLink: String get() = "${spaceServer.trimEnd('/')}/p/${projectKey.lowercase()}/environments/$number"
}
