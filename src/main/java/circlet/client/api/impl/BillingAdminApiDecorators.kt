/*
 * Empty decorator collection that billingAdmin() hands to each BillingAdminProxy it creates.
 */
package circlet.client.api.impl

import circlet.platform.client.ApiDecoratorCollection

object BillingAdminApiDecorators : ApiDecoratorCollection() {}
