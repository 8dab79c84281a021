/*
 * Empty set of decorators for the RefService proxy: calls run unchanged.
 */
package circlet.platform.api.services.impl

import circlet.platform.client.ApiDecoratorCollection

object RefServiceApiDecorators : ApiDecoratorCollection()
