/*
 * Marker type binding gateway bind logic to ConfigModule without adding members.
 */
package gateway.bind;

import app.bind.module.listener.ConfigModule;

public interface GatewayBindStep<T> extends ConfigModule {

}
