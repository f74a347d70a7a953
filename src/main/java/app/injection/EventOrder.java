/*
 * Orders OrderedEvent objects by ascending priority, and breaks ties by ascending sequence, so
 * events of equal priority keep their sequence order.
 */
package app.injection;

import java.util.Comparator;

public final class EventOrder implements Comparator {
   @Override
   public final int compare(Object first, Object second) {
      OrderedEvent firstEvent = (OrderedEvent)first;
      OrderedEvent secondEvent = (OrderedEvent)second;
      int priorityDiff = firstEvent.priority - secondEvent.priority;
      return priorityDiff != 0?priorityDiff:Long.compare(firstEvent.sequence, secondEvent.sequence);
   }
}
