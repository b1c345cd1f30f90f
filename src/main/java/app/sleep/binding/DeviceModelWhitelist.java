/*
 * Keeps a lazily created shared set of device model names, seeded with six built-in names when the
 * class loads; ModelCollector adds names parsed from a server parameter.
 */
package app.sleep.binding;

import java.util.HashSet;
import java.util.Set;

public class DeviceModelWhitelist {
  public static DeviceModelWhitelist instance;
  /**
   * A HashSet, so a model that ModelCollector adds again is stored once.
   */
  public Set<String> models = new HashSet<>();

  public static DeviceModelWhitelist getInstance() {
    if (instance == null) {
      synchronized (DeviceModelWhitelist.class) {
        if (instance == null) {
          instance = new DeviceModelWhitelist();
        }
      }
    }
    return instance;
  }

  static {
    DeviceModelWhitelist.getInstance().models.add("ALP-AL00");
    DeviceModelWhitelist.getInstance().models.add("BLA-AL00");
    DeviceModelWhitelist.getInstance().models.add("MI 6X");
    DeviceModelWhitelist.getInstance().models.add("MI 8");
    DeviceModelWhitelist.getInstance().models.add("MIX 3");
    DeviceModelWhitelist.getInstance().models.add("MIX 2S");
  }
}
