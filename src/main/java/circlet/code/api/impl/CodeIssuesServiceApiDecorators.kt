/*
 * Declares the decorator collection shared by code-issues service proxies.
 */
package circlet.code.api.impl

import circlet.platform.client.ApiDecoratorCollection

public object CodeIssuesServiceApiDecorators : ApiDecoratorCollection()
