/*
 * Answers an access-token expiry by synchronously fetching a new AuthModel through the wrapped
 * SensorBindingManager, which also stores it in TokenManager; the boolean argument is ignored, and
 * a failed fetch yields null.
 */
package app.sleep.binding;

import com.calsalio.basic.data.api.token.AccessTokenExpiredListener;
import com.calsalio.basic.data.api.token.model.AuthModel;

import java.util.Objects;

public final class TokenExpiredListener implements AccessTokenExpiredListener {

  public final SensorBindingManager sensorBindingManager;

  @Override
  public final AuthModel accessTokenExpiredListener(boolean datandpingandunbind)
  {
    SensorBindingManager manager = this.sensorBindingManager;
    Objects.requireNonNull(manager);
    return manager.fetchAuthModel();
  }

  public TokenExpiredListener(SensorBindingManager sensorBindingManager) {
    this.sensorBindingManager = sensorBindingManager;
  }
}
