/*
 * Declares ProjectSecretsApiDecorators as a singleton ApiDecoratorCollection with no members of
 * its own.
 */
package circlet.client.api.impl

import circlet.platform.client.ApiDecoratorCollection

object ProjectSecretsApiDecorators : ApiDecoratorCollection()
