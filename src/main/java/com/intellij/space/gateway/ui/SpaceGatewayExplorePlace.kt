package com.intellij.space.gateway.ui

/**
 * Places of the connector that link to the explore (documentation) page.
 */
enum class SpaceGatewayExplorePlace(val id: String) {
  MAIN_GATEWAY("main-gateway")
}

/**
 * For example, MAIN_GATEWAY gives a link ending in "?explore=main-gateway".
 */
val SpaceGatewayExplorePlace.exploreUrl: String
  get() = "https://www.jetbrains.com/remote-development/gateway/?explore=$id"
