package com.intellij.space.gateway.spaceport.devEnv.createDevEnv

import com.intellij.space.gateway.AbstractSpaceGatewayContext
import com.intellij.space.gateway.rd.SpaceGatewayRdContentComponentFactory
import com.intellij.space.gateway.rd.SpaceGatewayRdContentComponentVm

import javax.swing.JComponent

import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.Lifetimed

/**
 * Builds the standard content container for the view model and lets the caller supply the main
 * component under the given lifetime.
 */
fun AbstractSpaceGatewayContext.rdPanelContainer(lt: Lifetime, contentComponentVm: SpaceGatewayRdContentComponentVm, mainComponentProvider: (Lifetimed) -> JComponent): JComponent {
  val componentFactory =
    SpaceGatewayRdContentComponentFactory(
      context
    )
  // The lifetime is handed through, so the container's content follows it.
  return componentFactory.create(lt, contentComponentVm,
                                 mainComponentProvider)
}
