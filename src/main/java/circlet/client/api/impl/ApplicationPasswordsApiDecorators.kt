/*
 * Declares an empty singleton decorator collection that the ApplicationPasswords proxy receives.
 */
package circlet.client.api.impl

import circlet.platform.client.ApiDecoratorCollection

public object ApplicationPasswordsApiDecorators : ApiDecoratorCollection() {
}
