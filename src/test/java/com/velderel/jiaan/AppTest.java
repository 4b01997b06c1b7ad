package com.velderel.jiaan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Locale;
import java.util.Scanner;
import java.util.concurrent.Callable;

import backend.Backend;

import com.velderel.jiaan.model.LiteUser;
import com.velderel.jiaan.ui.overt_rent.personalBusiness.userInfo.Activity_Login;
import com.velderel.jiaan.utils.MyUtils;

import org.litepal.LitePal;

/**
 * Base of the job tests: the backend stand-in and its MQTT broker run on this machine before the
 * app's classes read their addresses; helpers drive the screens and wait for the replies.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTest {
    static {
        Backend.start();
    }

    /** Replies still on their way belong to this test: they land now, not in the next test's app (where one would store its user). */
    @After
    public void repliesLand() {
        storage(true);
        waitUntil("the replies in flight", () -> requestsInFlight() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** Object keys of the uploads that failed while storage was down. */
    protected static final java.util.List<String> failedUploads = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** Down, each upload to storage fails on the main thread, as with no network; up, the app makes its client anew. */
    protected static void storage(boolean up) {
        failedUploads.clear();
        try {
            java.lang.reflect.Field oss = com.velderel.jiaan.application.MyApplication.class.getDeclaredField("oss");
            oss.setAccessible(true);
            oss.set(null, up ? null : (com.alibaba.sdk.android.oss.OSS) (request, done) -> new android.os.Handler(Looper.getMainLooper()).post(() -> {
                done.onFailure(request, new com.alibaba.sdk.android.oss.ClientException("network down"), null);
                failedUploads.add(request.getObjectKey());
            }));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The screens' requests that are sent or queued and not answered yet. */
    protected static int requestsInFlight() {
        okhttp3.Dispatcher d = com.zhy.http.okhttp.OkHttpUtils.getOkHttpClient().dispatcher();
        return d.runningCallsCount() + d.queuedCallsCount();
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs what is due on the main looper. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds (replies come from the stand-in's threads). */
    protected static void waitUntil(String what, Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 15000;
        try {
            while (true) {
                idle();
                if (Boolean.TRUE.equals(condition.call())) return;
                if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
                Thread.sleep(20);
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new AssertionError(what, e);
        }
    }

    /** Lets the main looper's clock run on by the given time, running what falls due. */
    protected static void runFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    protected static <T extends Activity> T launch(Class<T> cls) {
        return launch(cls, new Intent(app(), cls));
    }

    protected static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        idle();
        return c.get();
    }

    /** The activity that the given one started last, launched; null if it started none. */
    protected static Activity follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) next = shadowOf(app()).getNextStartedActivity();
        if (next == null) return null;
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            return launch(cls, next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits until the activity starts a screen of the class (other starts are skipped), and launches it with that intent. */
    protected static <T extends Activity> T followTo(Activity from, Class<T> cls) {
        Intent[] found = new Intent[1];
        waitUntil(cls.getSimpleName() + " started", () -> {
            Intent next;
            while (found[0] == null && (next = shadowOf(from).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(cls.getName())) found[0] = next;
            }
            return found[0] != null;
        });
        return launch(cls, found[0]);
    }

    /** The first view under v that is a TextView showing the label; null if none. */
    protected static View withText(View v, String label) {
        if (v instanceof TextView && label.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), label);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Waits until the image view shows the colour in its middle; Picasso hands its results over
     * after a delay on its own thread, so the clock has to run on.
     */
    protected static void shows(android.widget.ImageView v, int color) {
        waitUntil("the picture shown", () -> {
            runFor(100);
            android.graphics.drawable.Drawable d = v.getDrawable();
            if (!(d instanceof android.graphics.drawable.BitmapDrawable)) return false;
            Bitmap b = ((android.graphics.drawable.BitmapDrawable) d).getBitmap();
            return b.getPixel(b.getWidth() / 2, b.getHeight() / 2) == color;
        });
    }

    /** Clicks the view with this text in the dialog shown last. */
    protected static void dialogButton(String label) {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (d == null) throw new AssertionError("no dialog");
        View b = withText(d.getWindow().getDecorView(), label);
        if (b == null) throw new AssertionError("no button " + label);
        tap(b);
    }

    /**
     * Taps the view as a user taps: it must be shown and, once the screen is laid out, have some of
     * its area inside the window; inside a scrolling container it is scrolled into view first.
     * A tap on a disabled view does nothing, as on a phone.
     */
    protected static void tap(View v) {
        reachable(v);
        if (v.isEnabled()) v.performClick(); // a tap on a disabled view does nothing
        idle();
    }

    /** Refuses a view that a user could not tap: not shown, or outside the window once scrolled into view. */
    protected static void reachable(View v) {
        idle();
        if (!v.isShown()) throw new AssertionError("not shown, so a user can't tap it: " + name(v));
        android.graphics.Rect r = new android.graphics.Rect();
        if (!v.getGlobalVisibleRect(r)) {
            v.requestRectangleOnScreen(new android.graphics.Rect(0, 0, v.getWidth(), v.getHeight()), true);
            idle();
            if (!v.getGlobalVisibleRect(r)) throw new AssertionError("outside the window, so a user can't tap it: " + name(v));
        }
    }

    /** All the texts of a view tree, each followed by |. */
    protected static String shown(View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) b.append(shown(g.getChildAt(i)));
        }
        return b.toString();
    }

    protected static String shown(Activity a) {
        return shown(a.getWindow().getDecorView());
    }

    /** Whether the view is shown whole: none of it hidden or cut off by the window. */
    protected static boolean wholeInWindow(View v) {
        android.graphics.Rect r = new android.graphics.Rect();
        return v.isShown() && v.getGlobalVisibleRect(r) && r.width() * r.height() == v.getWidth() * v.getHeight();
    }

    /**
     * Opens the main screen's left drawer, if closed, by its title-bar icon and lets it slide in:
     * the slide moves on as frames are drawn, and Robolectric draws none by itself.
     */
    protected static void openDrawer(Activity main) {
        android.support.v4.widget.DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(android.view.Gravity.START)) return;
        click(main, R.id.drawer_indicator);
        View root = main.getWindow().getDecorView();
        Canvas frame = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 60 && !drawer.isDrawerOpen(android.view.Gravity.START); i++) {
            runFor(16);
            root.draw(frame);
        }
        idle();
    }

    /** Opens the main screen's drawer and taps its row at the position. */
    protected static void drawerRow(Activity main, int position) {
        openDrawer(main);
        android.support.v7.widget.RecyclerView list = main.findViewById(R.id.recyclerview);
        tap(list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.linear_click));
    }

    /** The view's id name, else its class and text. */
    protected static String name(View v) {
        if (v.getId() != View.NO_ID) {
            try {
                return v.getResources().getResourceEntryName(v.getId());
            } catch (android.content.res.Resources.NotFoundException ignored) {
                // an id made in code
            }
        }
        return v.getClass().getSimpleName() + (v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "");
    }

    /** A small solid PNG that the image pickers and cameras (jiaan.pickImage) return. */
    protected static void pngForCamera() {
        try {
            File png = File.createTempFile("car", ".png");
            png.deleteOnExit();
            Bitmap b = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
            b.eraseColor(0xff3a7bd5);
            try (FileOutputStream out = new FileOutputStream(png)) {
                b.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.setProperty("jiaan.pickImage", png.getPath());
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps a photo slot: the camera stand-in returns the PNG of jiaan.pickImage, the screen sends it to the OSS stand-in. */
    protected static void photo(Activity a, int slot) {
        click(a, slot);
        org.robolectric.shadows.ShadowActivity.IntentForResult f = shadowOf(a).getNextStartedActivityForResult();
        if (f == null) throw new AssertionError("no camera");
        Activity cam = launch(com.yuyh.library.imgsel.ui.ISPickActivity.class, f.intent);
        int sent = Backend.ossKeys().size();
        int failed = failedUploads.size();
        shadowOf(a).receiveResult(f.intent, shadowOf(cam).getResultCode(), shadowOf(cam).getResultIntent());
        waitUntil("the photo sent", () -> Backend.ossKeys().size() > sent || failedUploads.size() > failed);
    }

    /** Taps the delete mark on the first photo of the screen's photo strip. */
    protected static void deleteFirstPhoto(Activity a, int stripId) {
        runFor(50);
        tap(((android.support.v7.widget.RecyclerView) a.findViewById(stripId)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_hitch_deleteOnclick));
    }

    /** The first view under v of the class; null if none. */
    protected static <T extends View> T find(View v, Class<T> cls) {
        if (cls.isInstance(v)) return cls.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), cls);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A form POST to the backend stand-in's endpoint NAME (as YYUrl names it), as another phone would send it; returns the reply. */
    protected static String post(String name, String... kv) throws Exception {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("jiaan.rootUrl")
                + name.toLowerCase(Locale.ROOT) + ".do").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes("UTF-8"));
        }
        try (Scanner in = new Scanner(c.getInputStream(), "UTF-8")) {
            return in.useDelimiter("\\A").hasNext() ? in.next() : "";
        }
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void click(Activity a, int id) {
        View v = a.findViewById(id);
        if (v == null) throw new AssertionError("no view " + a.getResources().getResourceEntryName(id));
        tap(v);
    }

    protected static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
        idle();
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Logs in through the login screen with the code that the stand-in logged, the privacy
     * dialog already agreed to; returns the screen.
     */
    protected static Activity_Login loginAs(String mobile) {
        MyUtils.setPrefString(app(), "isHide", "true");
        Intent intent = new Intent(app(), Activity_Login.class).putExtra("key", "splash");
        Activity_Login login = launch(Activity_Login.class, intent);
        type(login, R.id.edit_login_phone, mobile);
        click(login, R.id.btn_yzm);
        waitUntil("the SMS code", () -> Backend.lastSmsCode(mobile) != null);
        type(login, R.id.edit_login_code, Backend.lastSmsCode(mobile));
        click(login, R.id.btn_login);
        waitUntil("the stored user", () -> LitePal.findFirst(LiteUser.class) != null);
        return login;
    }

    /** Saves what the activity shows as target/screenshots/NAME.png. */
    protected static void screenshot(Activity a, String name) {
        View root = a.getWindow().getDecorView();
        int w = root.getWidth() > 0 ? root.getWidth() : 480;
        int h = root.getHeight() > 0 ? root.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screenshots");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
