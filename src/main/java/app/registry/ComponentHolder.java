/*
 * Implements many callback and provider interfaces on one object whose behaviour comes from the
 * untyped target it wraps. Each method casts target to the type it needs, so a holder must be
 * built with the target its callers expect, or the cast throws ClassCastException. type only
 * steers get() and the single-int constructor, which seeds target for some types.
 * calculateModuleSize averages two calculateModuleSizeOneDirection estimates, each summing two
 * measureBlackWhiteBlackRun walks over the BitMatrix target, and decodeQrRegion scans a window
 * sized from such a module size. setState and getState share a MutableFlow target that is updated
 * by compare-and-set.
 */
package app.registry;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.autofill.AutofillManager;
import android.view.inputmethod.InputMethodManager;

import accessibility.HolderListener;
import accessibility.NodeInfo;

import actions.ActionOwner;

import activity.ActivityResult;
import activity.ResultCallback;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.a0_2;
import androidx.fragment.app.g0_2;
import androidx.fragment.app.u0_2;
import androidx.recyclerview.widget.RecyclerView;

import appcontext.ContextProvider;

import bundles.ContextBundle;

import cache.CacheEntry;
import cache.HolderCallback;
import cache.LruCache;

import camerainfo.CameraInfoInternal;

import checks.Preconditions;

import collections.CollectionUtils;
import collections.HashCapacity;
import collections.ListUtils;

import core.ChildContainer;
import core.ChildLayout;
import core.DecorLayoutParams;

import defaults.Defaults;

import detector.Result;
import detector.Scanner;

import barcode.common.BitMatrix;
import barcode.core.ChecksumException;
import barcode.core.ResultPoint;
import barcode.utils.MathUtils;

import events.EmptyEvent;

import failures.CameraFeatureException;

import features.FeatureGroupSpec;

import featuresets.FeatureSet;

import flows.DataStream;
import flows.FlowFactory;
import flows.MutableFlow;

import function.Function;

import handlers.DefaultHandler;

import inject.ContextSupplier;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import keys.DataKey;

import kotlin.coroutines.Continuation;

import menu.MenuBuilder;
import menu.MenuCallback;
import menu.MenuHelper;
import menu.MenuInfo;
import menu.MenuItemImpl;
import menu.SubMenuBuilder;

import options.IntOption;

import providers.ValueProvider;

import requests.DataRequest;

import resolution.Resolution;
import resolution.Success;
import resolution.Unsupported;

import rules.FeatureRule;

import runnables.MenuUpdateRunnable;
import runnables.ViewFocusRunnable;

import store.ActiveState;
import store.DataFlow;
import store.ErrorState;
import store.Idle;
import store.InitialState;
import store.Source;

import timing.Clock;

import transforms.Amount;
import transforms.Identity;
import transforms.Shift;
import transforms.Transform;

import util.FeatureChecker;
import util.Logger;

import widget.ActionMenuPresenter;
import widget.MenuPresenter;
import widget.MenuViewCallback;

/** Multi-purpose holder; {@code type} selects the role that {@code target} plays. */
public class ComponentHolder implements Function, ResultCallback, HolderCallback, ChildContainer, ValueProvider, MenuPresenter, MenuCallback, MenuViewCallback, Source, ActionOwner {
    /**
     * Process-wide instance published by ComponentFactory's double-checked creation; it is
     * volatile so that a thread which sees it non-null also sees its constructed target.
     */
    public static volatile ComponentHolder holder;
    public final int type;
    /**
     * Untyped and non-final: which class it must hold depends on the methods called, and the (int,
     * boolean) constructor leaves it null.
     */
    public Object target;

    public ComponentHolder(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public Object get() {
        switch (this.type) {
            // Type 15 builds a bundle from the provider's context; every other type returns the
            // package name of the supplier's context.
            case 15: {
                Context context = (Context) ((ContextProvider) this.target).context;
                DefaultHandler handler = new DefaultHandler();
                IntOption option = new IntOption(8);
                return new ContextBundle(context, handler, option, 9);
            }
            default: {
                String packageName = ((Context) ((ContextSupplier) this.target).get()).getPackageName();
                // A null package name becomes a NullPointerException here instead of being handed
                // to the caller.
                if (packageName == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                }
                return packageName;
            }
        }
    }

    public ComponentHolder(int type, boolean unused) {
        this.type = type;
    }

    public ComponentHolder(int type) {
        this.type = type;
        switch (type) {
            case 3:
                // The third argument, true, makes the map iterate in access order, least recently
                // accessed first.
                this.target = new LinkedHashMap<>(0, 0.75F, true);
                return;
            case 5:
                this.target = new LruCache(0.01F);
                return;
            case 6:
                this.target = new HolderListener(this);
                return;
            case 19:
                // The flow starts at InitialState, which setState treats like Idle and replaces
                // with any new state.
                this.target = FlowFactory.create(InitialState.INSTANCE);
                return;
            default:
                // Every unlisted type, including the type 0 that ComponentFactory uses, gets an
                // empty HashSet, which VersionInfo reads under a lock on the set.
                this.target = new HashSet<>();
                return;
        }
    }

    @Override
    public CacheEntry get(int key) {
        return (LruCache) this.target;
    }

    @Override
    public View getChildView(int index) {
        return ((ChildLayout) this.target).getChildAt(index);
    }

    @Override
    public int getChildCount() {
        return ((ChildLayout) this.target).getPaddingLeft();
    }

    @Override
    public int getDecoratedRight(View view) {
        // Adds the decoration inset and right margin to the view's right edge: right 100, inset 4
        // and margin 8 give 112.
        ViewGroup.MarginLayoutParams layoutParams = (DecorLayoutParams) view.getLayoutParams();
        return view.getRight() + ((DecorLayoutParams) view.getLayoutParams()).insets.right + layoutParams.rightMargin;
    }

    @Override
    public long getTimestamp() {
        return ((Clock) this.target).timestamp;
    }

    @Override
    public Object apply(Object obj) {
        Fragment fragment = (Fragment) this.target;
        g0_2 host = fragment.mHost;
        // An attached fragment takes the registry from its host; otherwise requireActivity is
        // used, which throws IllegalStateException when the fragment has no activity.
        if (host != null) {
            return host.a0.getActivityResultRegistry();
        }
        return fragment.requireActivity().getActivityResultRegistry();
    }

    @Override
    public Object fetch(DataKey dataKey, Continuation continuation) {
        // The key is wrapped in a request whose other two fields are null and 0, and the request
        // goes to the wrapped source.
        return ((Source) this.target).fetch(new DataRequest(dataKey, null, 0), continuation);
    }

    @Override
    public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
        // Closing a submenu also closes the root of its parent menu, passing false, before the
        // presenter's callback hears of the close.
        if (menu instanceof SubMenuBuilder) {
            ((SubMenuBuilder) menu).parentMenu.getRootMenu().close(false);
        }
        MenuCallback callback = ((ActionMenuPresenter) this.target).callback;
        if (callback != null) {
            callback.onCloseMenu(menu, allMenusAreClosing);
        }
    }

    public void addExtraDataToNodeInfo(int virtualViewId, NodeInfo info, String extraDataKey, Bundle arguments) {}

    @Override
    public void onItemHoverEnter(MenuBuilder menu, MenuItemImpl item) {
        MenuHelper helper = (MenuHelper) this.target;
        Handler handler = helper.handler;
        // A null token removes every pending callback, including timers posted for other menus by
        // earlier hover events.
        handler.removeCallbacksAndMessages(null);
        ArrayList items = helper.items;
        int size = items.size();
        int index = 0;
        while (true) {
            if (index >= size) {
                index = -1;
                break;
            }
            if (menu == ((MenuInfo) items.get(index)).menu) {
                break;
            }
            index++;
        }
        // Hovering over a menu that is not in the list schedules nothing.
        if (index == -1) {
            return;
        }
        index++;
        // The runnable receives the entry after the hovered menu, or null when the hovered menu is
        // the last one.
        MenuInfo next = index < items.size() ? (MenuInfo) items.get(index) : null;
        // Posting with the menu as token after 200 ms lets onItemHoverExit cancel just this menu's
        // update if the pointer leaves first.
        handler.postAtTime(new MenuUpdateRunnable(this, next, item, menu), menu, SystemClock.uptimeMillis() + 200L);
    }

    public Transform negate(Transform transform) {
        // A target amount of 5 yields Shift(-5, transform), while the identity is never wrapped.
        if (transform instanceof Identity) {
            return transform;
        }
        return new Shift(-((Amount) this.target).value(), transform);
    }

    public float calculateModuleSize(ResultPoint first, ResultPoint second) {
        int firstX = (int) first.x;
        int firstY = (int) first.y;
        int secondX = (int) second.x;
        int secondY = (int) second.y;
        // Each walk starts from its own first argument, so the two estimates measure from each
        // point toward the other.
        float estimate = calculateModuleSizeOneDirection(firstX, firstY, secondX, secondY);
        float reverseEstimate = calculateModuleSizeOneDirection((int) second.x, secondY, (int) first.x, firstY);
        // A NaN estimate means no complete black-white-black run was found in that direction, and
        // the other estimate is used alone; when both are NaN the result is NaN.
        if (Float.isNaN(estimate)) {
            return reverseEstimate / 7.0F;
        }
        if (Float.isNaN(reverseEstimate)) {
            return estimate / 7.0F;
        }
        // Dividing the sum by 14 equals averaging the two and dividing by 7: estimates of 20 and
        // 22 give 3.0.
        return (estimate + reverseEstimate) / 14.0F;
    }

    @Override
    public DataStream getData() {
        return ((Source) this.target).getData();
    }

    public NodeInfo createNodeInfo(int virtualViewId) {
        return null;
    }

    public Result decodeQrRegion(float moduleSize, int estimatedX, int estimatedY, float allowanceFactor) throws ChecksumException {
        // Example: module size 4, factor 15 and estimated x 40 give allowance 60, left 0, and a
        // window reaching to min(width - 1, 100).
        int allowance = (int) (allowanceFactor * moduleSize);
        int left = Math.max(0, estimatedX - allowance);
        BitMatrix matrix = (BitMatrix) this.target;
        int searchWidth = Math.min(matrix.width - 1, estimatedX + allowance) - left;
        float minimumSize = 3.0F * moduleSize;
        // A window narrower or shorter than three module sizes throws ChecksumException before any
        // scanning.
        if (searchWidth < minimumSize) {
            throw ChecksumException.getInstance();
        }
        int top = Math.max(0, estimatedY - allowance);
        int searchHeight = Math.min(matrix.height - 1, estimatedY + allowance) - top;
        if (searchHeight < minimumSize) {
            throw ChecksumException.getInstance();
        }
        BitMatrix image;
        Scanner scanner = new Scanner(image = (BitMatrix) this.target, left, top, searchWidth, searchHeight, moduleSize);
        int startX = scanner.startX;
        int endX = scanner.width + startX;
        int height = scanner.height;
        int centerY = height / 2 + scanner.startY;
        int[] counters = new int[3];
        // rows are visited alternately below and above the center
        for (int i = 0; i < height; i++) {
            // Offsets from the center run 0, -1, +1, -2, +2 and so on, so the rows nearest the
            // estimate are tried first.
            int row = ((i & 1) == 0 ? (i + 1) / 2 : -((i + 1) / 2)) + centerY;
            counters[0] = 0;
            counters[1] = 0;
            counters[2] = 0;
            int x;
            // Leading unset pixels are skipped so that counting starts at the first set pixel of
            // the row.
            for (x = startX; x < endX && !image.get(x, row); x++) {}
            // From here, counters hold a leading unset run, a set run and a trailing unset run;
            // counters[0] stays 0 until the first shift.
            int state = 0;
            for (; x < endX; x++) {
                if (image.get(x, row)) {
                    if (state == 1) {
                        counters[1]++;
                    } else if (state == 2) {
                        if (scanner.checkRatio(counters)) {
                            Result result = scanner.makeResult(row, x, counters);
                            if (result != null) {
                                return result;
                            }
                        }
                        // The tested triple shifts left: its trailing unset run becomes the
                        // leading one, and the current set pixel starts a new set run.
                        counters[0] = counters[2];
                        counters[1] = 1;
                        counters[2] = 0;
                        state = 1;
                    } else {
                        state++;
                        counters[state]++;
                    }
                } else {
                    if (state == 1) {
                        state++;
                    }
                    counters[state]++;
                }
            }
            // A triple whose trailing unset run reaches the window edge is tested once more, with
            // endX as its end.
            if (scanner.checkRatio(counters)) {
                Result result = scanner.makeResult(row, endX, counters);
                if (result != null) {
                    return result;
                }
            }
        }
        // When no row returned a result at once, the first entry already held in the scanner's
        // results list is returned; an empty list throws.
        ArrayList results = scanner.results;
        if (results.isEmpty()) {
            throw ChecksumException.getInstance();
        }
        return (Result) results.get(0);
    }

    @Override
    public void onActivityResult(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        FragmentManager fragmentManager = (FragmentManager) this.target;
        // Takes the first pending launch entry; when there is none, only a warning is logged.
        u0_2 launched = (u0_2) fragmentManager.mLaunchedFragments.pollFirst();
        if (launched == null) {
            Log.w("FragmentManager", "No IntentSenders were started for " + this);
            return;
        }
        String who = launched.V;
        int requestCode = launched.W;
        // The fragment is looked up by the id taken from that entry; if it is gone, a warning is
        // logged and the result is dropped.
        Fragment fragment = fragmentManager.mFragmentStore.findFragmentByWho(who);
        if (fragment == null) {
            Log.w("FragmentManager", "Intent Sender result delivered for unknown Fragment " + who);
            return;
        }
        fragment.onActivityResult(requestCode, activityResult.resultCode, activityResult.data);
    }

    public NodeInfo findFocus(int focus) {
        return null;
    }

    public DataFlow getState() {
        // Reads the flow's current value, the same value that setState compares against.
        return (DataFlow) ((MutableFlow) this.target).getValue();
    }

    public Resolution resolveFeatureGroup(FeatureGroupSpec spec, ArrayList groups, int index, List features) {
        // Base case, reached once every optional group has been decided: required features come
        // first and chosen ones follow, and the LinkedHashSet drops duplicates while keeping that
        // order.
        if (index >= groups.size()) {
            Set required = spec.requiredFeatures;
            int size = features.size();
            int capacity = HashCapacity.of(required.size() + size);
            LinkedHashSet resolved = new LinkedHashSet<>(capacity);
            resolved.addAll(required);
            CollectionUtils.addAll(features, resolved);
            Logger.debug("DefaultFeatureGroupResolver",
                    "getFeatureListResolvedByPriority: features = " + resolved + ", useCases = " + spec.useCases);
            CameraInfoInternal cameraInfo = (CameraInfoInternal) this.target;
            FeatureSet featureSet = new FeatureSet(resolved);
            Iterator iterator = resolved.iterator();
            while (true) {
                // Only after every feature passes its own isSupported check is the whole set
                // checked together; either failure yields Unsupported.
                if (!iterator.hasNext()) {
                    try {
                        FeatureChecker.checkFeatures(cameraInfo, spec, featureSet);
                    } catch (IllegalArgumentException | CameraFeatureException e) {
                        Logger.error("CameraInfoInternal", "CameraInfoInternal.isResolvedFeatureGroupSupported failed", e);
                        break;
                    }
                    return new Success(new FeatureSet(resolved));
                }
                FeatureRule rule = (FeatureRule) iterator.next();
                if (!rule.isSupported(spec, cameraInfo)) {
                    Logger.debug("CameraInfoInternal", rule + " is not supported.");
                    break;
                }
            }
            return Unsupported.INSTANCE;
        }
        // try with the next optional group first, then without it
        int next = index + 1;
        // Including a group is tried before leaving it out, so the first Success favours earlier
        // groups: for groups A and B the order is {A,B}, {A}, {B}, then none. With n groups, up to
        // 2^n combinations are checked.
        Resolution resolution = resolveFeatureGroup(spec, groups, next, ListUtils.plus(features, groups.get(index)));
        if (resolution instanceof Success) {
            return resolution;
        }
        return resolveFeatureGroup(spec, groups, next, features);
    }

    /**
     * Removes only the callbacks posted with this menu as token, undoing the delayed update from
     * onItemHoverEnter.
     */
    @Override
    public void onItemHoverExit(MenuBuilder menu, MenuItem item) {
        ((MenuHelper) this.target).handler.removeCallbacksAndMessages(menu);
    }

    public void hideKeyboard() {
        View view = (View) this.target;
        // A null target makes this a no-op; "input_method" is the value of
        // Context.INPUT_METHOD_SERVICE.
        if (view != null) {
            ((InputMethodManager) view.getContext().getSystemService("input_method"))
                    .hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public int getRemainingCount() {
        ChildLayout layout = (ChildLayout) this.target;
        return layout.width - layout.getPaddingRight();
    }

    public void notifyVisibilityChanged(View view, int virtualId, boolean isVisible) {
        // notifyViewVisibilityChanged with a virtual id exists from API 27, so older releases skip
        // the call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            ((AutofillManager) this.target).notifyViewVisibilityChanged(view, virtualId, isVisible);
        }
    }

    public boolean perform(int virtualViewId, int action, Bundle arguments) {
        return false;
    }

    @Override
    public int getDecoratedLeft(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (DecorLayoutParams) view.getLayoutParams();
        // Mirror of getDecoratedRight: left 20, inset 4 and margin 8 give 8.
        return view.getLeft() - ((DecorLayoutParams) view.getLayoutParams()).insets.left - layoutParams.leftMargin;
    }

    @Override
    public boolean onOpenSubMenu(MenuBuilder menu) {
        ActionMenuPresenter presenter = (ActionMenuPresenter) this.target;
        // Opening the presenter's own menu is not forwarded and reports false; any other menu goes
        // to the callback, or reports false when there is none.
        if (menu == presenter.menu) {
            return false;
        }
        MenuCallback callback = presenter.callback;
        if (callback != null) {
            return callback.onOpenSubMenu(menu);
        }
        return false;
    }

    public void removeView(int index) {
        ViewGroup group = (RecyclerView) this.target;
        View child = group.getChildAt(index);
        // The child's animation is cleared before removal, and removeViewAt is still called when
        // no child exists at that index.
        if (child != null) {
            RecyclerView.I(child);
            child.clearAnimation();
        }
        group.removeViewAt(index);
    }

    public void requestFocus() {
        View view = (View) this.target;
        if (view != null) {
            View focused;
            // A view that is in edit mode or is a text editor takes focus itself; otherwise the
            // window's current focus is used, falling back to the content view.
            if (!view.isInEditMode() && !view.onCheckIsTextEditor()) {
                focused = view.getRootView().findFocus();
            } else {
                view.requestFocus();
                focused = view;
            }
            if (focused == null) {
                focused = view.getRootView().findViewById(android.R.id.content);
            }
            // The runnable is posted only when the chosen view's window has focus, so the work is
            // deferred to that view's message queue.
            if (focused != null && focused.hasWindowFocus()) {
                focused.post(new ViewFocusRunnable(focused, 0));
            }
        }
    }

    /** Walks a Bresenham line and returns the length of the black-white-black run, or NaN. */
    public float measureBlackWhiteBlackRun(int fromX, int fromY, int toX, int toY) {
        // Steep lines swap axes, so the walk always advances one pixel per step along the longer
        // axis.
        boolean steep = Math.abs(toY - fromY) > Math.abs(toX - fromX);
        int majorStart;
        int majorEnd;
        int minorStart;
        int minorEnd;
        if (steep) {
            majorStart = fromY;
            majorEnd = toY;
            minorStart = fromX;
            minorEnd = toX;
        } else {
            majorStart = fromX;
            majorEnd = toX;
            minorStart = fromY;
            minorEnd = toY;
        }
        int majorDistance = Math.abs(majorEnd - majorStart);
        int minorDistance = Math.abs(minorEnd - minorStart);
        // Bresenham error term: each step adds the minor distance, and once the term is positive
        // the minor coordinate moves one pixel and the major distance is subtracted. From (0,0) to
        // (10,4), the visited y becomes 1 at x 2, 2 at x 4, 3 at x 7 and 4 at x 9.
        int error = -majorDistance / 2;
        int minorStep = -1;
        int majorStep;
        if (majorStart < majorEnd) {
            majorStep = 1;
        } else {
            majorStep = -1;
        }
        if (minorStart < minorEnd) {
            minorStep = 1;
        }
        int majorLimit = majorEnd + majorStep;
        int minor = minorStart;
        int state = 0;
        for (int major = majorStart; major != majorLimit; major += majorStep) {
            int realX = steep ? minor : major;
            int realY = steep ? major : minor;
            // state counts completed runs: 0 waits for the first unset pixel, 1 for the next set
            // pixel, and 2 returns the distance from the start at the following unset pixel.
            if ((state == 1) == ((BitMatrix) this.target).get(realX, realY)) {
                if (state == 2) {
                    return MathUtils.distance(major, minor, majorStart, minorStart);
                }
                state++;
            }
            error += minorDistance;
            if (error > 0) {
                // Once the minor coordinate has reached its end, the walk stops instead of
                // stepping past it.
                if (minor == minorEnd) {
                    break;
                }
                minor += minorStep;
                error -= majorDistance;
            }
        }
        // Reaching the end while still inside the third run measures to one step beyond the end
        // point; fewer runs give NaN.
        if (state == 2) {
            return MathUtils.distance(majorLimit, minorEnd, majorStart, minorStart);
        }
        return Float.NaN;
    }

    public float calculateModuleSizeOneDirection(int fromX, int fromY, int toX, int toY) {
        BitMatrix matrix = (BitMatrix) this.target;
        float result = measureBlackWhiteBlackRun(fromX, fromY, toX, toY);
        // mirror the line through the start point, clipped to the image
        int otherToX = fromX - (toX - fromX);
        int otherToY = 0;
        float scale;
        if (otherToX < 0) {
            scale = (float) fromX / (fromX - otherToX);
            otherToX = 0;
        } else {
            int width = matrix.width;
            if (otherToX >= width) {
                scale = (float) (width - 1 - fromX) / (otherToX - fromX);
                width--;
                otherToX = width;
            } else {
                scale = 1.0F;
            }
        }
        float startY = fromY;
        int mirroredY = (int) (startY - (toY - fromY) * scale);
        float scaleY;
        // A clipped y end rescales the already clipped x end by scaleY, keeping the mirrored
        // line's direction; when mirroredY is negative, otherToY stays 0.
        if (mirroredY < 0) {
            scaleY = startY / (fromY - mirroredY);
        } else {
            int height = matrix.height;
            if (mirroredY >= height) {
                scaleY = (float) (height - 1 - fromY) / (mirroredY - fromY);
                otherToY = height - 1;
            } else {
                otherToY = mirroredY;
                scaleY = 1.0F;
            }
        }
        return measureBlackWhiteBlackRun(fromX, fromY, (int) ((otherToX - fromX) * scaleY + fromX), otherToY) + result - 1.0F;
    }

    public void setState(DataFlow newState) {
        MutableFlow flow = (MutableFlow) this.target;
        Object value;
        Object updated;
        // Compare-and-set loop: if another thread changes the value between the read and the set,
        // the decision is recomputed from the fresh value.
        do {
            value = flow.getValue();
            DataFlow current = (DataFlow) value;
            updated = current;
            // Idle or InitialState is always replaced, and ErrorState is replaced only by a
            // strictly newer version: version 3 over version 3 keeps the old state, while 4
            // replaces it. ActiveState is kept, and any other state throws.
            if (updated instanceof Idle ? false : !Preconditions.areEqual(updated, InitialState.INSTANCE)) {
                if (!(updated instanceof ErrorState)) {
                    if (!(updated instanceof ActiveState)) {
                        throw new a0_2();
                    }
                } else if (newState.version > current.version) {
                    updated = newState;
                }
            } else {
                updated = newState;
            }
            EmptyEvent empty = Defaults.EMPTY;
            // Nulls on both sides are swapped for the shared empty marker before compareAndSet.
            if (value == null) {
                value = empty;
            }
            if (updated == null) {
                updated = empty;
            }
        } while (!flow.compareAndSet(value, updated));
    }
}
