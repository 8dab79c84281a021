/*
 * Singleton ApiDecoratorCollection that adds no members, so all of its behaviour comes from the
 * base class.
 */
package circlet.rd.api.impl

import circlet.platform.client.ApiDecoratorCollection

object RdConfigServiceApiDecorators : ApiDecoratorCollection()
