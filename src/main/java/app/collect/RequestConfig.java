/*
 * Mutable request settings. Headers and list start as empty immutable collections, so adding to
 * them before replacing them throws UnsupportedOperationException.
 */
package app.collect;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.injection.Extras;

public final class RequestConfig {
  public String name;
  public String url;
  public String info;
  public Boolean enabled;
  public StringTriple constraints;
  public Extras meta;
  public Map headers = Collections.emptyMap();
  public List list = Collections.emptyList();
  public ConfigBuilder config;
  public ConfigEntry action;
}
