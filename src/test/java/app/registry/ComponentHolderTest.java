/*
 * Exercises ComponentHolder, whose behavior depends on the kind of target it wraps. The targets
 * cover context lookups, function composition, QR geometry on bit matrices, menu callbacks,
 * fragment results, a versioned state store, feature group resolution and view helpers. Most cases
 * use code 1 and vary only the target. Robolectric supplies the application context, the main
 * looper and the input method shadow that the view and menu cases drive by hand.
 */
package app.registry;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import activity.ActivityResult;
import androidx.fragment.app.*;
import androidx.recyclerview.widget.RecyclerView;
import appcontext.ContextProvider;
import barcode.common.BitMatrix;
import barcode.core.ChecksumException;
import barcode.core.ResultPoint;
import bundles.ContextBundle;
import camerainfo.CameraInfoInternal;
import core.ChildLayout;
import core.DecorLayoutParams;
import features.FeatureGroupSpec;
import flows.FlowFactory;
import inject.ContextSupplier;
import keys.DataKey;
import menu.*;
import requests.DataRequest;
import resolution.Success;
import resolution.Unsupported;
import rules.FeatureRule;
import store.*;
import transforms.Amount;
import transforms.Identity;
import widget.ActionMenuPresenter;

import java.time.Duration;
import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowInputMethodManager;

@RunWith(RobolectricTestRunner.class)
public class ComponentHolderTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Paints a size-by-size square with its top-left corner at left, top, setting or clearing each
     * module. Later calls overwrite earlier ones, which is how rings are drawn.
     */
    private static void square(com.google.zxing.common.BitMatrix m, int left, int top, int size, boolean black) {
        for (int y = top; y < top + size; y++) {
            for (int x = left; x < left + size; x++) {
                if (black) m.set(x, y); else m.unset(x, y);
            }
        }
    }

    /**
     * Resolves the given rules in order and returns the features of the Success result. The cast
     * throws ClassCastException if resolution yields anything else.
     */
    private static Set<Object> features(ComponentHolder camera, FeatureRule... groups) {
        FeatureGroupSpec spec = new FeatureGroupSpec(new HashSet(), new ArrayList());
        return ((Success) camera.resolveFeatureGroup(spec, new ArrayList<>(Arrays.asList(groups)), 0, new ArrayList())).featureSet.features;
    }

    @Test
    public void getAndNegate() {
        // Type 15 with a context provider yields a bundle that carries that same context.
        assertSame(app, ((ContextBundle) new ComponentHolder(15, new ContextProvider(app)).get()).context);
        // Type 1 with a context supplier yields the package name of the supplied context.
        assertEquals(app.getPackageName(), new ComponentHolder(1, (ContextSupplier) () -> app).get());
        Context noName = new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return null;
            }
        };
        // A context that reports a null package name makes get throw NullPointerException rather
        // than return null.
        assertThrows(NullPointerException.class, () -> new ComponentHolder(1, (ContextSupplier) () -> noName).get());
        // With doubling and an amount of 3, input 5 must map to 7, which matches 5 * 2 - 3.
        ComponentHolder shift = new ComponentHolder(1, (Amount) () -> 3F);
        assertEquals(7F, shift.negate(value -> value * 2).apply(5F), 0F);
        // Composing with Identity returns the Identity instance itself instead of wrapping it.
        assertSame(Identity.INSTANCE, shift.negate(Identity.INSTANCE));
    }

    @Test
    public void qrGeometryOnDrawnPatterns() throws Exception {
        // Nested squares form a black 20-wide border, a white 12-wide ring and a black 4-wide
        // centre, all centred on 50,50.
        com.google.zxing.common.BitMatrix drawn = new com.google.zxing.common.BitMatrix(100, 100);
        square(drawn, 40, 40, 20, true);
        square(drawn, 44, 44, 12, false);
        square(drawn, 48, 48, 4, true);
        ComponentHolder alignment = new ComponentHolder(1, new BitMatrix(drawn));
        // With the arguments 4, 52, 47, 4 the search must land within half a pixel of the
        // pattern's centre at 50,50.
        ResultPoint found = alignment.decodeQrRegion(4, 52, 47, 4);
        assertEquals(50, found.x, 0.5F);
        assertEquals(50, found.y, 0.5F);
        // Changing the last argument to 1 throws ChecksumException, and so does searching around
        // 20,80, where nothing is drawn.
        assertThrows(ChecksumException.class, () -> alignment.decodeQrRegion(4, 50, 50, 1));
        assertThrows(ChecksumException.class, () -> alignment.decodeQrRegion(4, 20, 80, 4));
        drawn = new com.google.zxing.common.BitMatrix(100, 50);
        // Two 21-pixel squares with 15- and 9-pixel inner rings give black and white runs of 3, 3,
        // 9, 3, 3 pixels. Their centres are 20.5 and 70.5 on row 20.5.
        for (int left : new int[] {10, 60}) {
            square(drawn, left, 10, 21, true);
            square(drawn, left + 3, 13, 15, false);
            square(drawn, left + 6, 16, 9, true);
        }
        ComponentHolder finders = new ComponentHolder(1, new BitMatrix(drawn));
        // The module size is measured between the two centres from the 3-pixel runs, so it must be
        // 3 within 0.01.
        assertEquals(3F, finders.calculateModuleSize(new ResultPoint(20.5F, 20.5F), new ResultPoint(70.5F, 20.5F)), 0.01F);
    }

    @Test
    public void menuCallbacksCloseOpenAndHover() {
        MenuBuilder root = new MenuBuilder();
        SubMenuBuilder sub = new SubMenuBuilder(root);
        List<MenuBuilder> closed = new ArrayList<>();
        // A presenter over the root menu whose callback records each close and always agrees to
        // open a submenu.
        ComponentHolder presenter = new ComponentHolder(1, new ActionMenuPresenter(root, new MenuCallback() {
            public void onCloseMenu(MenuBuilder menu, boolean all) {
                closed.add(menu);
            }

            public boolean onOpenSubMenu(MenuBuilder menu) {
                return true;
            }
        }));
        // Closing a nested submenu with all set closes the root and forwards the close to the
        // callback exactly once.
        presenter.onCloseMenu(new SubMenuBuilder(sub), true);
        assertTrue(root.closed);
        assertEquals(1, closed.size());
        // onOpenSubMenu returns false for the root menu itself, and returns the callback's true
        // for a submenu.
        assertFalse(presenter.onOpenSubMenu(root));
        assertTrue(presenter.onOpenSubMenu(sub));

        // The hover helper posts to the main looper. Its items hold root and then next, so next is
        // the menu after root.
        MenuHelper helper = new MenuHelper(new Handler(Looper.getMainLooper()));
        MenuBuilder next = new MenuBuilder();
        helper.items.add(new MenuInfo(root));
        helper.items.add(new MenuInfo(next));
        ComponentHolder hover = new ComponentHolder(1, helper);
        sub.closed = true;
        // Hovering an item of root whose submenu is sub schedules a close. Nothing happens at 199
        // ms. At 200 ms next is closed and sub's closed flag is cleared.
        hover.onItemHoverEnter(root, new MenuItemImpl(sub));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(199));
        assertFalse(next.closed);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertTrue(next.closed && !sub.closed);
        next.closed = false;
        // Neither an item without a submenu nor the exit that follows leaves a pending close, so
        // next stays open after 300 ms.
        hover.onItemHoverEnter(root, new MenuItemImpl(null));
        hover.onItemHoverExit(root, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertFalse(next.closed);
    }

    @Test
    public void fragmentResultCallbacks() {
        Fragment hosted = new Fragment();
        // A hosted fragment resolves the host activity's result registry. An unhosted fragment
        // throws IllegalStateException.
        hosted.mHost = new g0_2(new FragmentActivity());
        assertSame(hosted.mHost.a0.getActivityResultRegistry(), new ComponentHolder(1, hosted).apply(null));
        assertThrows(IllegalStateException.class, () -> new ComponentHolder(1, new Fragment()).apply(null));
        List<Integer> delivered = new ArrayList<>();
        Fragment fragment = new Fragment() {
            @Override
            public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
                delivered.addAll(Arrays.asList(requestCode, resultCode));
            }
        };
        FragmentManager manager = new FragmentManager();
        manager.mFragmentStore.mActive.put(fragment.mWho, fragment);
        // The launched queue first names a fragment that is not registered, then the registered
        // fragment with request code 2.
        manager.mLaunchedFragments.add(new u0_2("gone", 1));
        manager.mLaunchedFragments.add(new u0_2(fragment.mWho, 2));
        ComponentHolder holder = new ComponentHolder(1, manager);
        // Each result takes the next launched entry in order. Result 0 goes to the missing
        // fragment and is dropped, result 1 reaches the fragment as 2, 1, and result 2 finds the
        // queue empty.
        for (int result = 0; result < 3; result++) {
            holder.onActivityResult(new ActivityResult(result, null));
        }
        assertEquals(Arrays.asList(2, 1), delivered);
    }

    @Test
    public void stateStoreKeepsVersionRulesAndForwardsFetches() {
        // Type 19 with no target starts in InitialState.
        ComponentHolder holder = new ComponentHolder(19);
        assertSame(InitialState.INSTANCE, holder.getState());
        ErrorState error = new ErrorState(3);
        holder.setState(error);
        // An ActiveState with the same version 3 does not replace the ErrorState, while version 4
        // does.
        holder.setState(new ActiveState(3));
        assertSame(error, holder.getState());
        ActiveState active = new ActiveState(4);
        holder.setState(active);
        // Idle with the higher version 9 still does not replace ActiveState 4, so a higher version
        // alone is not enough.
        holder.setState(new Idle(9));
        assertSame(active, holder.getState());
        ComponentHolder other = new ComponentHolder(1, FlowFactory.create(new DataFlow(0) {}));
        // A holder over a flow rejects setState by throwing a0_2.
        assertThrows(a0_2.class, () -> other.setState(error));
        DataKey key = new DataKey("k");
        // The source's fetch reads the key back from the request, and getData returns the state
        // holder's target. This lets both forwards be checked by identity.
        ComponentHolder source = new ComponentHolder(1, new Source() {
            public Object fetch(DataKey dataKey, kotlin.coroutines.Continuation continuation) {
                return ((DataRequest) dataKey).key;
            }

            public flows.DataStream getData() {
                return (flows.DataStream) holder.target;
            }
        });
        assertSame(key, source.fetch(key, null));
        assertSame(holder.target, source.getData());
    }

    @Test
    public void resolveFeatureGroupTriesGroupsByPriority() {
        FeatureRule a = (spec, info) -> true;
        FeatureRule b = (spec, info) -> true;
        FeatureRule no = (spec, info) -> false;
        // Camera info that accepts every combination, so only the rules' own answers matter.
        ComponentHolder any = new ComponentHolder(1, (CameraInfoInternal) (spec, set) -> true);
        assertEquals(new HashSet<>(Arrays.asList(a, b)), features(any, a, b));
        // A rule that answers false is left out, while later rules still count.
        assertEquals(Collections.singleton(b), features(any, no, b));
        // Camera info that accepts fewer than two features keeps a, because a set of size 1
        // passes. It then drops b, because a set of size 2 fails. Rules are therefore added one at
        // a time in list order.
        assertEquals(Collections.singleton(a), features(new ComponentHolder(1, (CameraInfoInternal) (spec, set) -> set.features.size() < 2), a, b));
        // When the spec's own set holds a rule that answers false, resolution returns Unsupported.
        assertSame(Unsupported.INSTANCE, any.resolveFeatureGroup(new FeatureGroupSpec(Collections.singleton(no), new ArrayList()), new ArrayList(), 0, new ArrayList()));
    }

    @Test
    public void viewHelpers() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        EditText edit = new EditText(controller.get());
        controller.get().setContentView(edit);
        controller.windowFocusChanged(true);
        ShadowInputMethodManager imm = shadowOf(app.getSystemService(InputMethodManager.class));
        new ComponentHolder(1, edit).requestFocus();
        // Idling the main looper runs any work that requestFocus posted before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(edit.isFocused() && imm.isSoftInputVisible());
        new ComponentHolder(1, edit).hideKeyboard();
        assertFalse(imm.isSoftInputVisible());

        List<View> detached = new ArrayList<>();
        RecyclerView list = new RecyclerView(app) {
            @Override
            public void onChildDetachedFromWindow(View child) {
                detached.add(child);
            }
        };
        // Left padding is 5 and right padding is 7, in a list whose ChildLayout is built with 100.
        list.setPadding(5, 0, 7, 0);
        View child = new View(app);
        DecorLayoutParams params = new DecorLayoutParams(10, 10);
        params.setMargins(2, 0, 3, 0);
        params.insets.set(1, 0, 4, 0);
        child.setLayoutParams(params);
        child.layout(20, 0, 30, 10);
        list.addView(child);
        ComponentHolder layout = new ComponentHolder(1, new ChildLayout(list, 100));
        // The decorated left is 20 - 2 margin - 1 inset = 17, and the decorated right is 30 + 3
        // margin + 4 inset = 37.
        assertArrayEquals(new int[] {17, 37, 5, 93}, new int[] {layout.getDecoratedLeft(child), layout.getDecoratedRight(child),
            layout.getChildCount(), layout.getRemainingCount()});
        // Removing index 0 detaches the child and reports it through onChildDetachedFromWindow.
        new ComponentHolder(1, list).removeView(0);
        assertEquals(0, list.getChildCount());
        assertEquals(Arrays.asList(child), detached);
    }
}
