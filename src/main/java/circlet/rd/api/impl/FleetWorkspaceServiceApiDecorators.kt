/*
 * Declares one empty object that inherits everything from ApiDecoratorCollection.
 */
package circlet.rd.api.impl

import circlet.platform.client.ApiDecoratorCollection

object FleetWorkspaceServiceApiDecorators : ApiDecoratorCollection()
