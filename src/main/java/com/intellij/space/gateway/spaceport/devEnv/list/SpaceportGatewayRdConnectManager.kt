/*
 * Registers an application-level service that binds the shared connect logic of
 * AbstractSpaceGatewayRdConnectManager to SpaceportGatewayContext, reached through getInstance.
 */
package com.intellij.space.gateway.spaceport.devEnv.list

import com.intellij.openapi.components.Service
import com.intellij.openapi.components.service
import com.intellij.space.gateway.rd.list.AbstractSpaceGatewayRdConnectManager
import com.intellij.space.gateway.spaceport.SpaceportGatewayContext

@Service
internal class SpaceportGatewayRdConnectManager : AbstractSpaceGatewayRdConnectManager() {

    override val context: SpaceportGatewayContext
        get() = SpaceportGatewayContext

    companion object {
        @JvmStatic
        fun getInstance(): SpaceportGatewayRdConnectManager {
            // service() resolves the instance the platform registered for @Service, so each call
            // returns the same object.
            return service()
        }
    }
}
