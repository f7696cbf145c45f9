/*
 * Base for Robolectric job tests. Each test starts the StandIns servers before it runs and stops
 * them after. Helpers log in seed users by writing their token and uid to SpUtils, read and change
 * the servers' rows, start activities and follow the intents the app fires, feed taps, text and
 * pull gestures, and read back texts and toasts. Server answers arrive on io threads, so every
 * action ends by idling the main looper with short sleeps (settle) or by polling a condition
 * (until) before the test reads the screen.
 */
package com.synerix.xiaov;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.synerix.xiaov.server.ApiServer;
import com.synerix.xiaov.server.StandIns;
import com.synerix.xiaov.utils.SpUtils;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Base of the job tests: starts the stand-in servers (stubs/server) for each test, runs screens
 * as the app starts them, and waits on the main looper for the servers' answers.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected StandIns servers;
    protected Application app;

    @Before
    public void startServers() throws IOException {
        // Runs before every test, so each test gets newly started servers.
        servers = StandIns.start();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopServers() {
        servers.stop();
    }

    /** Stores a seed user's login as the app does after logging in. */
    protected void login(int uid) {
        JsonObject user = user(uid);
        // Only the token and uid are stored, which is what screens reading the login through
        // SpUtils need; if the uid has no row, this throws.
        SpUtils.putToken(app, user.get("token").getAsString());
        SpUtils.putUid(app, uid + "");
    }

    /** The stand-in's current row of a user. */
    protected JsonObject user(int uid) {
        return row("users", "uid", uid);
    }

    protected JsonObject row(String table, String key, Object value) {
        // Compares values as strings, so an int key such as uid 3 matches a stored "3" or 3; the
        // first match wins, and null means there is none.
        for (JsonObject o : servers.api.rows(table))
            if (o.has(key) && o.get(key).getAsString().equals(value + "")) return o;
        return null;
    }

    /** The stand-in's own rows of a table (not copies), for a test to change its state. */
    @SuppressWarnings("unchecked")
    protected List<JsonObject> table(String name) throws ReflectiveOperationException {
        // Reads ApiServer's private db map by reflection, so the returned list is the live table
        // and edits change what the server answers.
        Field db = ApiServer.class.getDeclaredField("db");
        db.setAccessible(true);
        return ((Map<String, List<JsonObject>>) db.get(servers.api)).get(name);
    }

    protected <T extends Activity> T start(Class<T> cls) {
        return start(new Intent(app, cls));
    }

    @SuppressWarnings("unchecked")
    protected <T extends Activity> T start(Intent intent) {
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // setup runs create, start, resume and visible; settle then lets the requests begun
            // there answer.
            T activity = Robolectric.buildActivity(cls, intent).setup().get();
            settle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The next screen the app started, which must be of the given class; runs it. */
    protected <T extends Activity> T follow(Class<T> cls) {
        Intent intent = nextStarted();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return start(intent);
    }

    protected Intent nextStarted() {
        settle();
        // getNextStartedActivity removes the intent from the queue, so each call consumes one
        // started screen.
        Intent intent = shadowOf(app).getNextStartedActivity();
        if (intent == null) fail("no screen was started");
        return intent;
    }

    /** Runs the main looper until the condition holds (answers come from io threads). */
    protected void until(BooleanSupplier condition) {
        // Polls for up to 10 seconds, idling about 20 ms per round, and fails the test on timeout.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            idle(20);
        }
    }

    /** Lets pending requests finish and their answers land. */
    protected void settle() {
        // A fixed wait of eight rounds, about 200 ms of sleep plus looper runs; answers slower
        // than that need until.
        for (int i = 0; i < 8; i++) idle(25);
    }

    private void idle(long ms) {
        // The looper runs both before and after the sleep, so queued work runs, and so do
        // callbacks that io threads post during the sleep.
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** A tap: a disabled view ignores it. */
    protected void click(View view) {
        // performClick is skipped for a disabled view, as a real tap would be ignored.
        if (view.isEnabled()) view.performClick();
        settle();
    }

    /** A request to the API stand-in as seed user 1, outside the app; its parsed answer. */
    protected JsonObject post(String path) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(servers.apiUrl + path).openConnection();
        c.setRequestMethod("POST");
        // Sends seed user 1's token as the token header; getInputStream throws IOException on an
        // error status, so a failed call fails the test.
        c.setRequestProperty("token", "seed-token-1");
        try (Reader r = new InputStreamReader(c.getInputStream(), "UTF-8")) {
            return JsonParser.parseReader(r).getAsJsonObject();
        }
    }

    /** The view of the activity's fragment of this class, or of a page inside one. */
    protected static View view(FragmentActivity a, Class<? extends Fragment> cls) {
        return fragment(a.getSupportFragmentManager(), cls).getView();
    }

    protected static <F> F fragment(FragmentManager fm, Class<F> cls) {
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f)) return cls.cast(f);
            // Only fragments with a host are searched inside, because getChildFragmentManager
            // throws for a fragment with no host; the search is depth first and returns the first
            // instance found.
            if (f.getHost() != null) {
                F page = fragment(f.getChildFragmentManager(), cls);
                if (page != null) return page;
            }
        }
        return null;
    }

    /** Pulls a list down to refresh it. */
    protected void pull(View layout) {
        pull(layout, 390);
    }

    /** Pulls a list by dy: down (positive) to refresh it, up (negative) to load more. */
    protected void pull(View layout, int dy) {
        drag(layout, dy);
        settle();
    }

    /** The pull's touches alone: its request is still on its way. */
    protected static void drag(View layout, int dy) {
        long t = SystemClock.uptimeMillis();
        // Example for dy 390: y goes 400, 420, 790, 790, so a short first move in dy's direction
        // comes before the full one; all events share one timestamp and x of 100.
        int[] ys = {400, 400 + Integer.signum(dy) * 20, 400 + dy, 400 + dy};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 4; i++) layout.dispatchTouchEvent(MotionEvent.obtain(t, t, actions[i], 100, ys[i], 0));
    }

    /** Lays a view out again at once in its place, with no answer let in. */
    protected static void layOutNow(View v) {
        // Measures with the view's current size as exact specs and lays it out at its current
        // bounds, without idling the looper.
        v.measure(View.MeasureSpec.makeMeasureSpec(v.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(v.getHeight(), View.MeasureSpec.EXACTLY));
        v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
    }

    protected String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The texts a user sees on the screen. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // GONE and INVISIBLE views hide their whole subtree; EditTexts and Buttons are TextViews,
        // so their texts count too, and texts come in depth-first order.
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return out;
    }
}
