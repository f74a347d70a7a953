/*
 * A queue of ContentSignal entries guarded by one lock object. enqueue stamps each entry with a
 * sequence number and may raise its score, evicting the oldest entry when the queue is full.
 * removeDuplicate drops one other entry whose signature matches.
 */
package app.injection;

import com.google.android.gms.ads.internal.zzt;

import java.util.Iterator;
import java.util.LinkedList;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public final class RequestQueue {
   public final Object lock = new Object();
   public final LinkedList items = new LinkedList<>();
   public int nextSequence;

   public final void enqueue(ContentSignal request) {
      synchronized (lock) {
         // Drops the oldest entry once the queue holds ten entries.
         if (items.size() >= 10) {
            AdLog.zze("Queue is full, current size = " + items.size());
            items.remove(0);
         }

         // The counter is never reset or reduced, so positions keep increasing across evictions.
         int value = nextSequence++;
         request.position = value;

         int num;
         // The queue lock is held while request.lock is taken, which fixes a lock order: code
         // already holding a request's lock must not call enqueue.
         synchronized (request.lock) {
            value = request.textLength;
            num = request.position;
            // Example: textLength 40, textWeight 1, position 3, positionWeight 2 gives 40*1 + 3*2
            // = 46; with positionOnly set, the score candidate is just positionWeight. The score
            // is only ever raised here, never lowered.
            num = request.positionOnly ? request.positionWeight : value * request.textWeight + num * request.positionWeight;
            if (num > request.score) {
               request.score = num;
            }
         }

         items.add(request);
      }
   }

   public final void removeDuplicate(ContentSignal request) {
      synchronized (lock) {
         Iterator iterator = items.iterator();

         while (iterator.hasNext()) {
            ContentSignal item = (ContentSignal) iterator.next();
            // The settings flag chooses which key is compared: signature when zzM is false,
            // altSignature when it is true. If zzM and zzN are both true, nothing is removed. Only
            // the first match is dropped, and the request itself is skipped through equals.
            if (!zzt.zzo().getSettings().zzM()) {
               if (!request.equals(item) && item.signature.equals(request.signature)) {
                  iterator.remove();
                  return;
               }
            } else if (!zzt.zzo().getSettings().zzN() && !request.equals(item) && item.altSignature.equals(request.altSignature)) {
               iterator.remove();
               return;
            }
         }
      }
   }
}
