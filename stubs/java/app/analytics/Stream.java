/* Stand-in for an internal of the Flurry analytics SDK (not served by any registry here) */
package app.analytics;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Publishes values to its subscribers, on a thread of its own. */
public class Stream<T> {
    private final List<Subscriber<T>> subscribers = new ArrayList<>();
    private final ExecutorService service = Executors.newSingleThreadExecutor();

    public void onSubscribe(Subscriber<T> subscriber) {
        subscribers.add(subscriber);
    }

    public void post(Runnable task) {
        service.execute(task);
    }

    public void publish(T value) {
        post(() -> {
            for (Subscriber<T> subscriber : subscribers) subscriber.onNext(value);
        });
    }
}
