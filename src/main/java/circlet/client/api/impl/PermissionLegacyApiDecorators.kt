package circlet.client.api.impl

import circlet.platform.client.ApiDecoratorCollection

/**
 * A collection with no members of its own; its decorators come from ApiDecoratorCollection.
 */
object PermissionLegacyApiDecorators : ApiDecoratorCollection() {
}
