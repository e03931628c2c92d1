/*
 * A horizontal row of three FruitRoller views that spin together and then each stop on a FruitSlot
 * picked through ShowImageLoader. Construction builds the rollers and loads their first slot lists
 * from a cache through an RxJava chain. startRoll spins the rollers, tells the listener and asks
 * for three slots; the reply, a failure or a 10 second timeout settles the round in pickAllFinish,
 * which stops each roller on its slot. Each pending request callback sits in mRequestSet and is
 * removed when first handled, so only one of reply and timeout acts. pickOne later swaps the slot
 * of one roller, and setListener must come first because listener is used without a null check.
 */
package com.lorvavan.chat.module.show.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import io.reactivex.Observable;

import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.utility.DimenUtils;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import app.show.cache.ShowCacheLoader;
import app.show.cache.ShowImageLoader;
import app.show.cache.ShowListErrorHandler;
import app.show.cache.ShowListSuccessHandler;

import io.reactivex.functions.Consumer;

import util.FileUtils;

/**
 * 水果机
 */
public class FruitMachine extends LinearLayout {
    private static final int ROLLER_COUNT = 3;
    private static final int ROLLER_TIMEOUT = 10000; // 单次 3 次 Request 总共的超时时间
    boolean isRolling = false;   // 是否水果机转动开始
    /**
     * Set by pickAllFinish to whether the last result had any slot with an item; cleared when a
     * roll starts.
     */
    boolean isValid = false;
    FruitMachineListener listener;
    /**
     * Rollers that have reported stopping in the current roll; reset by startRoll.
     */
    int mStopCount;
    /**
     * Callbacks of requests whose answer has not been handled yet.
     */
    private HashSet<Object> mRequestSet;
    private FruitRoller[] mRollers;

    public FruitMachine(Context context) {
        this(context, null);
    }

    public FruitMachine(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FruitMachine(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        init();
    }

    private void addRollers(Context context) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
        params.weight = 1;
        params.setMarginStart(DimenUtils.dpToPx(1));
        params.setMarginEnd(DimenUtils.dpToPx(1));

        FruitRoller roller;

        for (int i = 0; i < ROLLER_COUNT; i++) {
            roller = new FruitRoller(context);
            addView(roller, params);
            mRollers[i] = roller;
        }
    }

    /**
     * Returns true only the first time a callback is checked, because it removes it; a second
     * answer for the same request, such as a timeout after the reply, gets false and is ignored. A
     * null callback always gets false.
     */
    private boolean checkRequest(Object pickCb) {
        if (pickCb != null && mRequestSet.contains(pickCb)) {
            mRequestSet.remove(pickCb);
            return true;
        }


        return false;
    }

    /**
     * True when at least one entry is non-null with a non-null item; for example, [null, slot with
     * item, slot with null item] counts 1 and gives true, while a null or empty array gives false.
     */
    private boolean checkValid(FruitSlot[] fruits) {
        boolean isValid = false;

        if (fruits == null || fruits.length == 0) {
            return false;
        }

        int count = 0;

        for (FruitSlot fruit : fruits) {
            if (fruit != null && fruit.item != null) {
                count++;
            }
        }

        if (count != 0) {
            isValid = true;
        }

        return isValid;
    }

    /**
     * Replacing the request set means callbacks of earlier requests no longer match and are
     * dropped by checkRequest; it also clears the shared pendingCallbacks of ShowImageLoader and
     * rebuilds the rollers.
     */
    private void init() {
        isRolling = false;
        mRequestSet = new HashSet<>();
        mRollers = new FruitRoller[ROLLER_COUNT];

        ShowImageLoader.pendingCallbacks.clear();
        removeAllViews();

        if (getContext() != null) {
            addRollers(getContext());
            initRollers(getContext());
        }
    }

    private void initRollers(Context context) {
        ApiCallback rollersCallback = new ApiCallback<FruitSlot[][]>() {
            @Override
            public void onSuccess(FruitSlot[][] fruits) {
                FruitRoller roller;

                // Expects at least ROLLER_COUNT rows; each roller gets its own row, a
                // RollerCallbackAdapter bound to this machine and a tag from roller0 to roller2.
                for (int i = 0; i < ROLLER_COUNT; i++) {
                    FruitSlot[] data = fruits[i];
                    RollerCallbackAdapter callback = new RollerCallbackAdapter(FruitMachine.this);
                    String tag = "roller" + i;
                    mRollers[i].init(data, callback, tag);
                }
            }

            @Override
            public void onFail(String reason) {
            }


        };
        String tag = ShowImageLoader.cacheDir;
        Observable source = new io.reactivex.internal.operators.observable.ObservableCreate<>(new ShowCacheLoader(context));
        Consumer successHandler = new ShowListSuccessHandler(rollersCallback);
        Consumer errorHandler = new ShowListErrorHandler(rollersCallback);
        FileUtils.subscribe(source, successHandler, errorHandler);
    }

    public boolean isRolling() {
        return isRolling;
    }

    /**
     * Runs on failure and on timeout; if the request is still pending, the round ends with three
     * null slots, so every roller stops on null and isValid becomes false.
     */
    private void onPickAll(ApiCallback callback) {
        if (checkRequest(callback)) {
            pickAllFinish(new FruitSlot[ROLLER_COUNT]);
        }
    }

    private void pickAll() {
        ApiCallback callback = new ApiCallback<FruitSlot[]>() {
            @Override
            public void onSuccess(FruitSlot[] fruits) {
                if (checkRequest(this)) {
                    // Slots without a path are nulled, then the order is shuffled before the
                    // rollers stop on them.
                    removeNoImage(fruits);
                    pickAllFinish(shuffle(fruits));
                }
            }

            @Override
            public void onFail(String reason) {
                onPickAll(this);
            }
        };
        mRequestSet.add(callback);

        ShowImageLoader.requestShow(ROLLER_COUNT, getContext(), callback, "click");

        // After 10000 ms the same callback is checked again; if the reply was already handled,
        // checkRequest returns false and nothing happens.
        postDelayed(() -> onPickAll(callback), ROLLER_TIMEOUT);
    }

    /**
     * Reads fruits[0] to fruits[2], so the array needs at least three entries; the listener sees
     * the result before the rollers are told to stop.
     */
    private void pickAllFinish(FruitSlot[] fruits) {
        isValid = checkValid(fruits);
        listener.onPickAllFinish(fruits);

        for (int i = 0; i < ROLLER_COUNT; ++i) {
            mRollers[i].stopScroll(fruits[i]);
        }
    }

    public void pickOne(int position, String postTagStr) {
        ApiCallback callback = new ApiCallback<FruitSlot[]>() {
            @Override
            public void onSuccess(FruitSlot[] fruits) {
                if (checkRequest(this)) {
                    removeNoImage(fruits);

                    // The single requested slot arrives at index 0; for position 2, fruits[2]
                    // takes it and fruits[0] becomes null, so the listener sees the new slot only
                    // at its position.
                    if (position != 0) {
                        fruits[position] = fruits[0];
                        fruits[0] = null;
                    }

                    mRollers[position].replaceOne(fruits[position]);
                    listener.onPickOneFinish(fruits, position);
                }
            }

            @Override
            public void onFail(String reason) {
                if (checkRequest(this)) {
                    // On failure the listener gets three null slots and the roller keeps its
                    // current content.
                    listener.onPickOneFinish(new FruitSlot[ROLLER_COUNT], position);
                }
            }
        };
        mRequestSet.add(callback);

        ShowImageLoader.requestShow(1, getContext(), callback, postTagStr);
    }

    /**
     * Works in place: entries with no path become null and null entries stay null.
     */
    private void removeNoImage(FruitSlot[] fruits) {
        for (int i = 0; i < fruits.length; i++) {
            FruitSlot fruit = fruits[i];

            if (fruit != null && fruit.path == null) {
                fruits[i] = null;
            }
        }
    }

    /**
     * Only acts during a roll; init then drops pending requests and sets isRolling back to false.
     */
    public void resetAll() {
        if (isRolling() ) {
            init();
        }
    }

    /** Counts the rollers that have stopped; the roll is over once all of them have, and the listener is told. */
    void onRollerStop() {
        // Pre-increment: the third stop makes the count 3 and ends the roll, while a fourth call
        // would make 4 and not notify again.
        if (++mStopCount == ROLLER_COUNT) {
            isRolling = false;
            listener.onRollStop();
        }
    }

    public void setListener(FruitMachineListener listener) {
        this.listener = listener;
    }

    /**
     * Arrays.asList is backed by the given array, so the shuffle also reorders fruits in place; a
     * copy of it is returned.
     */
    private FruitSlot[] shuffle(FruitSlot[] fruits) {
        List<FruitSlot> list = Arrays.asList(fruits);
        Collections.shuffle(list);
        return list.toArray(new FruitSlot[fruits.length]);
    }

    /**
     * Order matters: state is reset before the rollers spin and before the request whose answer
     * will stop them.
     */
    public void startRoll() {
        isRolling = true;
        isValid = false;
        mStopCount = 0;

        for (int i = 0; i < ROLLER_COUNT; ++i) {
            mRollers[i].startScroll();
        }

        listener.onRollStart();
        pickAll();
    }

    /**
     * Events of a FruitMachine; slot arrays passed here may hold null entries where no usable slot
     * was found.
     */
    public interface FruitMachineListener {
        void onRollStart();

        void onRollStop();

        void onPickAllFinish(FruitSlot[] fruits);

        void onPickOneFinish(FruitSlot[] fruits, int position);
    }
}
