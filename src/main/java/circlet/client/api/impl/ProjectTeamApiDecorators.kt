/*
 * Declares one shared decorator collection for the project team API, adding no members.
 */
package circlet.client.api.impl

import circlet.platform.client.ApiDecoratorCollection

object ProjectTeamApiDecorators : ApiDecoratorCollection()
