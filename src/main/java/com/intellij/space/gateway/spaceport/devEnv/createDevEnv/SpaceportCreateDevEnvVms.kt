/*
 * Supplies the localized placeholder texts the shared dev environment model asks for: one that
 * names a given branch and one for the default branch, both taken from the gateway bundle.
 */
package com.intellij.space.gateway.spaceport.devEnv.createDevEnv

import circlet.rd.spaceport.devenv.CreateDevConfBasedDevEnvMessages

import com.intellij.space.gateway.messages.SpaceportGatewayBundle

internal val SpaceportCreateDevEnvMessages: CreateDevConfBasedDevEnvMessages = object : CreateDevConfBasedDevEnvMessages {
  override fun branch(branch: String) : String = SpaceportGatewayBundle.message("input.placeholder.dev.env.branch", branch)
  override fun defaultBranch(): String = SpaceportGatewayBundle.message("input.placeholder.dev.env.default.branch")
}
