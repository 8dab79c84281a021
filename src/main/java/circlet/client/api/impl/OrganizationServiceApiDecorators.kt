/*
 * Declares OrganizationServiceApiDecorators as an ApiDecoratorCollection with no members of its
 * own.
 */
package circlet.client.api.impl

import circlet.platform.client.ApiDecoratorCollection

internal object OrganizationServiceApiDecorators : ApiDecoratorCollection() {
}
