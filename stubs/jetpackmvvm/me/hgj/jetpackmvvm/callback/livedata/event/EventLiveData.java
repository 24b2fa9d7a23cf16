// Stand-in for JetpackMvvm (com.github.hegaojian:JetpackMvvm:1.2.7, JitPack), written from the app's callers.
package me.hgj.jetpackmvvm.callback.livedata.event;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/**
 * A LiveData for events: an observer added with observeInFragment receives only values set after
 * it was added, never the value that was already there.
 */
public class EventLiveData<T> extends MutableLiveData<T> {
    private int version = 0;

    @Override
    public void setValue(T value) {
        version++;
        super.setValue(value);
    }

    /**
     * Observes for the fragment's view lifecycle (or the fragment's own lifecycle when it has no
     * view).
     */
    public void observeInFragment(@NonNull Fragment fragment, @NonNull Observer<? super T> observer) {
        View view = fragment.getView();
        LifecycleOwner owner = view != null ? fragment.getViewLifecycleOwner() : fragment;
        final int startVersion = version;
        super.observe(owner, new Observer<T>() {
            @Override
            public void onChanged(T t) {
                if (version > startVersion) {
                    observer.onChanged(t);
                }
            }
        });
    }

    /** Observes for the activity's lifecycle, with the same rule as observeInFragment. */
    public void observeInActivity(@NonNull AppCompatActivity activity, @NonNull Observer<? super T> observer) {
        final int startVersion = version;
        super.observe(activity, new Observer<T>() {
            @Override
            public void onChanged(T t) {
                if (version > startVersion) {
                    observer.onChanged(t);
                }
            }
        });
    }
}
