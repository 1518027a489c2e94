// Stand-in for the support library's AsyncTaskLoader: forceLoad() runs
// loadInBackground() on a background thread and delivers its result to the registered listener on the main Looper.
package android.support.v4.content;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public abstract class AsyncTaskLoader {
    /** Receives a finished load on the main Looper (Loader.OnLoadCompleteListener). */
    public interface OnLoadCompleteListener {
        void onLoadComplete(AsyncTaskLoader loader, Object data);
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private OnLoadCompleteListener listener;

    /**
     * The context is ignored here, whereas the support library's Loader keeps it for getContext().
     */
    public AsyncTaskLoader(Context context) {
    }

    public void registerListener(OnLoadCompleteListener listener) {
        this.listener = listener;
    }

    protected void onStartLoading() {
    }

    public void forceLoad() {
        new Thread(() -> {
            Object data = loadInBackground();
            main.post(() -> {
                if (listener != null) {
                    listener.onLoadComplete(this, data);
                }
            });
        }, "AsyncTaskLoader").start();
    }

    public abstract Object loadInBackground();
}
