/*
 * Mutable bag of configuration values; the list starts as an empty immutable list and the numbers
 * start null.
 */
package app.collect;

import java.util.Collections;
import java.util.List;

public final class ConfigBuilder {
    public List list = Collections.emptyList();
    public Double multiply;
    public Integer times;
    public Integer count;
}
