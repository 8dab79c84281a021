package circlet.client.api.auth.twoFA

import circlet.platform.api.Api

/**
 * The application passwords of members.
 */
interface ApplicationPasswords : Api
