/*
 * Runnable that notifies a StatusNotifier with status 3 for code 0. For any other code, it posts a
 * RunnerTask for the RequestRunner to its component's executor instead of doing the work on the
 * current thread.
 */
package app.injection;

public final class ScheduledTask implements Runnable {
    public final int code;
    public final Object target;

    public ScheduledTask(Object target, int code) {
        this.code = code;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.code) {
            case 0:
                StatusNotifier notifier = (StatusNotifier) this.target;
                notifier.notifyStatus(3);
                break;
            default:
                RequestRunner owner = (RequestRunner) this.target;
                owner.component.getExecutor().execute(new RunnerTask(owner, 2));
                break;
        }
    }
}
