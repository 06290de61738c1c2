package stark.common.basic.utils;

import android.util.Log;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Stand-in for the stark framework's RxUtil; written from its callers in this app. Runs a
 * callback's background work on the io scheduler and hands each emitted value to its accept on
 * the main thread.
 */
public class RxUtil {

    private static final String TAG = "RxUtil";

    public interface Callback<T> {
        /**
         * Runs on a background thread; results are passed on with emitter.onNext.
         */
        void doBackground(ObservableEmitter<T> emitter);

        /**
         * Runs on the main thread for each value emitted by doBackground.
         */
        void accept(T t);
    }

    public static <T> void create(Callback<T> callback) {
        Observable.<T>create(callback::doBackground)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::accept, e -> Log.e(TAG, "background work failed", e));
    }
}
