/*
 * Declares an empty decorator collection with no members of its own.
 */
package circlet.client.api.impl

import circlet.platform.client.ApiDecoratorCollection

object SignUpWithEmailDomainApiDecorators : ApiDecoratorCollection()
