/*
 * Empty type joining RequestTimeouts bookkeeping with ApiTagK.
 */
package app.data2;

import app.data.api.ApiTagK;

public class IntegrationController
        extends RequestTimeouts
        implements ApiTagK {
}
