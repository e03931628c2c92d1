package app.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.utility.UIHelper;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.components.support.RxFragment;

import app.session.UserInfoListener;
import app.session.SessionManager;
import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * The base of the app's fragments: inflates {@link #getLayoutId()} through data binding, calls
 * the view hooks, tells the fragment when it becomes visible or hidden and when the signed-in
 * user's info changes, ends Rx work with it, and offers it the back press.
 */
public abstract class BindingFragment<B extends ViewDataBinding> extends RxFragment implements UserInfoListener {

    public B binding;
    public Bundle savedInstanceState;
    /** Where the user came from: the host screen's "root", read when the fragment attaches. */
    public String root;
    /** Whether the fragment shows to the user (its page is selected and it is not hidden). */
    public boolean isVisibleToUser = true;

    /** This fragment's lifecycle events, for binding Rx work to a given event. */
    public final Observable<FragmentEvent> lifecycleSubject = lifecycle();

    /** Request callbacks kept referenced while the fragment lives. */
    public final List<Object> apiCallbacks = new ArrayList<>();

    /** Work waiting for the fragment to show; run, under lock, the next time it does. */
    public final Object lock = new Object();
    public final List<Runnable> pendingTasks = new ArrayList<>();

    /** True while the fragment's view is set up (from onViewCreated to onDestroyView). */
    public boolean viewReady = false;

    /** Told each time the fragment shows to the user. */
    public final List<RefreshListener> refreshListeners = new ArrayList<>();

    /** Whether the host screen's loading dialog may show for this fragment. */
    public boolean loadingEnabled = true;

    /** The fragment's layout; a fragment that makes its own view in onCreateView leaves it 0. */
    public int getLayoutId() {
        return 0;
    }

    /** Hooks run once the view exists (see onInitView); a fragment overrides the one it needs. */
    public void initView() {
    }

    public void initViews() {
    }

    public void setupViews() {
    }

    public void initRecycler() {
    }

    public void initEvents() {
    }

    /**
     * Sets up the view: initView, initViews, setupViews, initRecycler, initEvents, unless a
     * fragment does it its own way.
     */
    public void onInitView() {
        initView();
        initViews();
        setupViews();
        initRecycler();
        initEvents();
    }

    /** Loads the fragment's data once its view is set up. */
    public void initData() {
    }

    /** Reads the state the view is built from, before the view is made (the "me" menu). */
    public void reloadState() {
    }

    /** The user leaves the page (the fragment stops, or the home key is pressed). */
    public void onLeavePage() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        root = UIHelper.getRoot(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.savedInstanceState = savedInstanceState;
        reloadState();
        if (getLayoutId() == 0) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SessionManager.getInstance().addUserInfoListener(this);
        onInitView();
        initData();
        viewReady = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isVisibleToUser) {
            runPendingTasks();
            notifyShown(true);
        }
    }

    void runPendingTasks() {
        List<Runnable> tasks;
        synchronized (lock) {
            tasks = new ArrayList<>(pendingTasks);
            pendingTasks.clear();
        }
        for (Runnable task : tasks) {
            task.run();
        }
    }

    @Override
    public void onDestroyView() {
        viewReady = false;
        SessionManager.getInstance().removeUserInfoListener(this);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        apiCallbacks.clear();
        super.onDestroy();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (this.isVisibleToUser != isVisibleToUser) {
            this.isVisibleToUser = isVisibleToUser;
            onVisibilityChanged(isVisibleToUser);
            if (isVisibleToUser && isResumed()) {
                runPendingTasks();
                notifyShown(false);
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        setUserVisibleHint(!hidden);
    }

    /** The home screen came back with this fragment's tab in front: waiting work runs. */
    public void onTabResume() {
        runPendingTasks();
    }

    /** The fragment came into view or went out of it. */
    public void onVisibilityChanged(boolean visible) {
    }

    /** Offered each back press first; true when the fragment handled it. */
    public boolean onBackPressed() {
        return false;
    }

    public String getPageName() {
        return getClass().getSimpleName();
    }

    /** The "root" the host screen was opened with (where the user came from). */
    public String getRootName() {
        return getContext() == null ? "" : UIHelper.getRoot(getContext());
    }

    public String getRootPage() {
        return getRootName();
    }

    public String getRootPath() {
        return getRootName();
    }

    public String getChatRoot() {
        return getRootName();
    }

    public String getRootLayout() {
        return getRootName();
    }

    /** Closes the host screen unless it is already going. */
    public void finishActivitySafely() {
        FragmentActivity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    /** Runs a request in the background, answers on the main thread, and ends with the fragment. */
    public <T> ObservableTransformer<T, T> threadTransformer() {
        final LifecycleTransformer<T> lifecycle = bindUntilEvent(FragmentEvent.DESTROY);
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(lifecycle);
    }

    // ---- loading, through the host screen

    public void setLoadingEnabled(boolean enabled) {
        loadingEnabled = enabled;
    }

    public void showLoading() {
        FragmentActivity activity = getActivity();
        if (loadingEnabled && activity instanceof VideoChatActivity) {
            ((VideoChatActivity<?>) activity).showLoading();
        }
    }

    public void hideLoading() {
        FragmentActivity activity = getActivity();
        if (activity instanceof VideoChatActivity) {
            ((VideoChatActivity<?>) activity).hideLoading();
        }
    }

    public void dismissLoading() {
        hideLoading();
    }

    // ---- lifecycle of Rx work and callbacks

    public LifecycleProvider<FragmentEvent> getLifecycleProvider() {
        return this;
    }

    public <T> LifecycleTransformer<T> bindUntilDestroy() {
        return bindUntilEvent(FragmentEvent.DESTROY);
    }

    /** Keeps a request's callback referenced while the fragment lives. */
    public void addCallback(Object callback) {
        if (callback != null) {
            apiCallbacks.add(callback);
        }
    }

    // ---- user info

    @Override
    public void onUserInfoChanged(VCProto.UserInfo userInfo) {
        onUserInfoUpdated(userInfo);
    }

    /** The signed-in user's info changed (null when cleared). */
    public void onUserInfoUpdated(VCProto.UserInfo userInfo) {
    }

    // ---- shown to the user

    public void addRefreshListener(RefreshListener listener) {
        if (listener != null && !refreshListeners.contains(listener)) {
            refreshListeners.add(listener);
        }
    }

    public void removeRefreshListener(RefreshListener listener) {
        refreshListeners.remove(listener);
    }

    void notifyShown(boolean isResume) {
        for (RefreshListener listener : new ArrayList<>(refreshListeners)) {
            listener.onShow(isResume);
        }
    }
}
