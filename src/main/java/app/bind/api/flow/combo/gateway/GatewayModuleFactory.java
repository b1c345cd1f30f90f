package app.bind.api.flow.combo.gateway;

/**
 * The gateway phase-2 module registered for the gateway module id.
 */
public class GatewayModuleFactory extends GatewayModule {
}
