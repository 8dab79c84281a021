/*
 * Singleton ApiDecoratorCollection that adds nothing of its own to the base class.
 */
package circlet.client.api.impl

import circlet.platform.client.ApiDecoratorCollection

object FindEverythingApiDecorators : ApiDecoratorCollection()
