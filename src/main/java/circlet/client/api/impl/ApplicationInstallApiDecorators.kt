/*
 * A single shared ApiDecoratorCollection object that declares no members of its own.
 */
package circlet.client.api.impl

import circlet.platform.client.ApiDecoratorCollection

object ApplicationInstallApiDecorators : ApiDecoratorCollection()
