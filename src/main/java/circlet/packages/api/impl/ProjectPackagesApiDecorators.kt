package circlet.packages.api.impl

import circlet.platform.client.ApiDecoratorCollection

/**
 * Declares a singleton ApiDecoratorCollection whose body adds no members of its own.
 */
object ProjectPackagesApiDecorators : ApiDecoratorCollection() {
}
