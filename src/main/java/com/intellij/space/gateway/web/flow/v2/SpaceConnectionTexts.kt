/*
 * Turns a connection state into the status text and icon shown for it. textProgressSecondsPassed
 * labels activation progress with a countdown when an ETA exists. Otherwise it falls back to
 * presentableText, which maps each state variant, and each workspace status during activation, to
 * a localized bundle message. icon chooses first by connection stage, and only while connecting
 * looks at the workspace status.
 */
package com.intellij.space.gateway.web.flow.v2

import circlet.rd.api.RdWorkspaceState
import com.intellij.space.SpaceIcons
import com.intellij.space.gateway.messages.SpaceGatewayBundle
import com.intellij.ui.AnimatedIcon
import org.jetbrains.annotations.Nls
import javax.swing.Icon
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

/**
 * Reads the current progress value and returns a copy with only its text replaced, so the start
 * time and ETA carry over unchanged.
 */
fun SpaceConnectionState.Activation.textProgressSecondsPassed(): SpaceConnectionState.Activation.ActivationProgress {
  val progress = activationProgress.value
  // Without an ETA no countdown is possible, so the generic text for the current workspace status
  // is used.
  if (progress.eta == null) return progress.copy(presentableText())

  // Elapsed wall-clock time since startedAt, as a Duration despite the name.
  val secondsPassed = (System.currentTimeMillis() - progress.startedAt).milliseconds
  // remaining time, truncated to whole seconds
  val toGo = (progress.eta - secondsPassed).inWholeSeconds.seconds
  // Example: an ETA of 30s with 12.4s elapsed leaves 17.6s, truncated to 17s, so the estimate
  // message shows 17s. Exactly zero falls to the overtime branch.
  return if (toGo > 0.seconds) {
    progress.copy(SpaceGatewayBundle.message("connections.status.activating.estimate", toGo))
  }
  else {
    // Negated so overtime reads as positive: 35s elapsed against 30s gives -5s, shown as 5s. A
    // deficit under one second, such as -0.6s, truncates to 0s.
    progress.copy(SpaceGatewayBundle.message("connections.status.activating.overtime", toGo * -1))
  }
}

@Nls
fun connectingToSpace(): String = SpaceGatewayBundle.message("connections.status.connecting.to.space")

@Nls
fun SpaceConnectionState.presentableText(): String = when (this) {
  is SpaceConnectionState.Authorising -> connectingToSpace()
  is SpaceConnectionState.AuthorisationFailed -> SpaceGatewayBundle.message("connections.status.connecting.to.space.failed")
  is SpaceConnectionState.Connecting -> SpaceGatewayBundle.message("dev.env.open.in.ide.status.connecting.to.dev.env")
  is SpaceConnectionState.Connected -> SpaceGatewayBundle.message("dev.env.open.in.ide.status.connecting.to.jetbrains.client")
  is SpaceConnectionState.Disconnected -> SpaceGatewayBundle.message("dev.env.open.in.ide.status.disconnected")
  is SpaceConnectionState.ActivationFailed -> SpaceGatewayBundle.message("connections.status.dev.env.activation.failed")
  is SpaceConnectionState.Failed -> errorDescription
  is SpaceConnectionState.Activation -> when (this.workspaceStatus) {
    RdWorkspaceState.Initializing -> SpaceGatewayBundle.message("dev.env.open.in.ide.status.initializing.dev.env")
    RdWorkspaceState.Active -> SpaceGatewayBundle.message("dev.env.open.in.ide.status.dev.env.is.active.starting.jetbrains.client")
    RdWorkspaceState.Activating -> SpaceGatewayBundle.message("dev.env.open.in.ide.status.activating.dev.env")
    RdWorkspaceState.Created -> SpaceGatewayBundle.message("dev.env.open.in.ide.status.dev.env.is.created.waiting.for.active.state")
    RdWorkspaceState.Hibernated -> SpaceGatewayBundle.message("dev.env.open.in.ide.status.dev.env.hibernated.activating")
    RdWorkspaceState.Hibernating -> SpaceGatewayBundle.message("dev.env.open.in.ide.status.hibernating.dev.env")
    RdWorkspaceState.Restarting -> SpaceGatewayBundle.message("dev.env.open.in.ide.status.restarting.dev.env")
    RdWorkspaceState.Deleting -> SpaceGatewayBundle.message("connections.status.dev.env.state.deleting")
    RdWorkspaceState.Deleted -> SpaceGatewayBundle.message("connections.status.dev.env.state.deleted")
    RdWorkspaceState.Failed -> SpaceGatewayBundle.message("dev.env.open.in.ide.status.dev.env.failed.restarting")
    RdWorkspaceState.FailedToStart -> SpaceGatewayBundle.message("dev.env.open.in.ide.status.dev.env.failed.to.start.restarting")
    else -> SpaceGatewayBundle.message("dev.env.open.in.ide.status.waiting.for.dev.env")
  }
}

/**
 * Keyed on stage rather than on the state's type, so only Activation states in the Connecting
 * stage get status-specific icons. Every other connecting state shows the spinner.
 */
fun SpaceConnectionState.icon(): Icon = when (stage) {
  is ConnectionStage.Failed -> SpaceIcons.Icons.Error
  is ConnectionStage.Disconnected -> SpaceIcons.Icons.Terminated
  is ConnectionStage.Connecting -> when (this) {
    is SpaceConnectionState.Activation -> when (workspaceStatus) {
      RdWorkspaceState.Active -> SpaceIcons.Icons.Active
      RdWorkspaceState.Hibernated, RdWorkspaceState.Hibernating -> SpaceIcons.Icons.Hibernated
      // Inactive uses the same icon as hibernation.
      RdWorkspaceState.Inactive -> SpaceIcons.Icons.Hibernated
      else -> AnimatedIcon.Default.INSTANCE
    }
    else -> AnimatedIcon.Default.INSTANCE
  }
  is ConnectionStage.Connected -> SpaceIcons.Icons.Active
}
