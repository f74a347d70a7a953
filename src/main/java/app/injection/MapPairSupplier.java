/*
 * Produces a new MapPair on each get call from the maps returned by two sources.
 */
package app.injection;

import java.util.Map;

public final class MapPairSupplier implements InstanceFactory {
   public final ValueSource firstSource;
   public final ValueSource secondSource;

   @Override
   public final Object get() {
      // Both sources are cast to MapSource here, so any other ValueSource fails with
      // ClassCastException.
      Map map1 = ((MapSource)this.firstSource).get();
      Map map2 = ((MapSource)this.secondSource).get();
      return new MapPair(map1, map2);
   }

   public MapPairSupplier(ValueSource firstSource, MapSource secondSource) {
      this.firstSource = firstSource;
      this.secondSource = secondSource;
   }
}
