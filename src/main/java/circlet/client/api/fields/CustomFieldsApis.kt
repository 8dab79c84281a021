package circlet.client.api.fields

import circlet.platform.api.Api

/**
 * The custom fields of extended types.
 */
interface CustomFieldsApi : Api

/**
 * The values of enum custom fields.
 */
interface CustomFieldsEnumApi : Api
