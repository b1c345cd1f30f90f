/*
 * Provides a RequestHandler with no members beyond those inherited from DeviceRepositoryBase.
 */
package app.data2;

import app.data2.api.RequestHandler;

public class EmptyRequestHandler extends DeviceRepositoryBase implements RequestHandler {
    public EmptyRequestHandler() {
    }
}
