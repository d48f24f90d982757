/*
 * Holds an AdSettings in a public field; both constructors leave it null.
 */
package app.ads3;

import util.CallContext;

public final class ConfigHolder implements SettingsSink {
  public AdSettings settings;

  public ConfigHolder() {}

  public ConfigHolder(CallContext context) {}
}
