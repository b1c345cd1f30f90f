/*
 * Empty type joining RequestTimeouts bookkeeping with the ApiTagO interface.
 */
package app.data2;

import app.data.api.ApiTagO;

public class IntegrationBaseService extends RequestTimeouts implements ApiTagO {
}
