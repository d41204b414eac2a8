/*
 * Drives the app's main looper and a stack of activity controllers so that a caller can launch,
 * act and read the screen step by step. The constructor must run first, because it sets up the TLS
 * trust, the proxy tunnel, the Volley request counter and the AsyncTask executor that settle()
 * relies on. Each step ends in settle(). settle() idles the looper and lets follow() start and
 * finish activities. It stops after three passes in a row with no queued request, no running task
 * and an idle looper, or after twenty seconds. find() and texts() search the roots that showing
 * dialogs and the top activity give.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.welletia.game24k.activity.BaseApplication;
import com.welletia.game24k.util.AppConstants;
import com.android.volley.RequestQueue;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import stubserver.GameServer;

/**
 * The host's part, not the app's: runs the app under Robolectric as a phone would. It starts the
 * stand-in server for the API's host name, trusts its certificate and points the JVM's HTTPS proxy
 * at a tunnel that takes every CONNECT to it, launches the manifest's launcher activity,
 * starts the activities the app asks for and finishes the ones it finishes, drives the looper and
 * clock, and acts as the user (type, tap, long tap, wait, back, rotate, screen off, network off/on).
 */
public class Host implements AutoCloseable {

    public final GameServer server = GameServer.start(0, URI.create(AppConstants.BASE_URL).getHost());
    private final ExecutorService tunnels = Executors.newCachedThreadPool();
    private final ServerSocket proxy;
    private final Application app = RuntimeEnvironment.getApplication();
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final AtomicInteger inFlight = new AtomicInteger();
    private final AtomicInteger tasks = new AtomicInteger();
    private final ExecutorService serial = Executors.newSingleThreadExecutor();
    private final ShadowLooper looper = shadowOf(Looper.getMainLooper());
    private int shots;

    public Host() {
        try {
            proxy = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
            KeyStore trusted = KeyStore.getInstance(KeyStore.getDefaultType());
            trusted.load(null, null);
            trusted.setCertificateEntry("stand-in", server.certificate());
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(trusted);
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(null, tmf.getTrustManagers(), null);
            HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        tunnels.execute(this::acceptTunnels);
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(proxy.getLocalPort()));
        ((BaseApplication) app).getRequestQueue().addRequestEventListener((request, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) inFlight.incrementAndGet();
            if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) inFlight.decrementAndGet();
        });
        // AsyncTasks run one at a time, as on a phone, and are counted so that settle() waits for them.
        ShadowPausedAsyncTask.overrideExecutor(task -> {
            tasks.incrementAndGet();
            serial.execute(() -> {
                try {
                    task.run();
                } finally {
                    tasks.decrementAndGet();
                }
            });
        });
        network(true);
    }

    /** Opens the launcher activity that the manifest names. */
    public Activity launch() {
        start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        settle();
        return top();
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.peek().get();
    }

    /** Runs what is due on the main looper until the app's requests, tasks and starts are done. */
    public void settle() {
        long deadline = System.currentTimeMillis() + 20000;
        for (int quiet = 0; quiet < 3 && System.currentTimeMillis() < deadline; ) {
            looper.idle();
            follow();
            quiet = inFlight.get() > 0 || tasks.get() > 0 || !looper.isIdle() ? 0 : quiet + 1;
            sleep();
        }
    }

    /** Moves the clock on, a tenth of a second at a time. */
    public void waitSeconds(double seconds) {
        for (int i = 0; i < Math.round(seconds * 10); i++) {
            looper.idleFor(Duration.ofMillis(100));
            settle();
        }
    }

    /**
     * One step of a steps file: type, tap, longtap, wait, back, rotate (the top activity is rebuilt,
     * as on a turn of the screen), screen off, network off/on.
     */
    public void step(String line) {
        String[] part = line.trim().split("\\s+", 3);
        switch (part[0]) {
            case "type":
                ((EditText) find(part[1])).setText(part.length > 2 ? part[2] : "");
                break;
            case "tap":
                tap(line.trim().substring(4).trim());
                break;
            case "longtap":
                find(line.trim().substring(8).trim()).performLongClick();
                break;
            case "wait":
                waitSeconds(Double.parseDouble(part[1]));
                break;
            case "back":
                Dialog dialog = ShadowDialog.getLatestDialog();
                if (dialog != null && dialog.isShowing()) {
                    dialog.onBackPressed();
                } else {
                    top().onBackPressed();
                }
                break;
            case "rotate":
                // The activity is rebuilt, but its configuration keeps the same orientation,
                // unlike a real turn of the screen.
                stack.peek().recreate();
                break;
            case "screen":
                // Only the broadcast is sent: the top activity is neither paused nor stopped, as
                // it would be when a phone's screen goes off.
                app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
                break;
            case "network":
                network(part[1].equals("on"));
                app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
                break;
            default:
                throw new IllegalArgumentException("Unknown step: " + line);
        }
        settle();
    }

    public void tap(String name) {
        View view = find(name);
        while (!view.hasOnClickListeners() && !(view instanceof CompoundButton) && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        settle();
    }

    /**
     * A view by id name, by shown text, or as {@code container/id#n}, the n-th (from 1) view with
     * that id inside the container; a showing dialog is searched before the activity.
     */
    public View find(String name) {
        for (View root : roots()) {
            View view = find(root, name);
            if (view != null) return view;
        }
        throw new IllegalArgumentException("No view " + name + " in " + texts());
    }

    private View find(View root, String name) {
        int slash = name.indexOf('/');
        if (slash > 0 && name.indexOf('#') > slash) {
            View container = find(root, name.substring(0, slash));
            if (container == null) return null;
            List<View> found = new ArrayList<>();
            collect(container, id(name.substring(slash + 1, name.indexOf('#'))), found);
            int n = Integer.parseInt(name.substring(name.indexOf('#') + 1));
            return n <= found.size() ? found.get(n - 1) : null;
        }
        int id = id(name);
        View view = id != 0 ? root.findViewById(id) : null;
        if (view != null && view.isShown()) return view;
        List<View> shown = new ArrayList<>();
        collect(root, 0, shown);
        for (View v : shown) {
            if (v instanceof TextView && name.contentEquals(((TextView) v).getText())) return v;
        }
        return null;
    }

    private int id(String name) {
        return app.getResources().getIdentifier(name, "id", app.getPackageName());
    }

    private static void collect(View view, int id, List<View> out) {
        if (!view.isShown()) return;
        if (id == 0 || view.getId() == id) out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, out);
            }
        }
    }

    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing()) roots.add(dialogs.get(i).getWindow().getDecorView());
        }
        if (top() != null) roots.add(top().getWindow().getDecorView());
        return roots;
    }

    /** The texts shown: a showing dialog's first, then the activity's. */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        for (View root : roots()) {
            List<View> shown = new ArrayList<>();
            collect(root, 0, shown);
            for (View v : shown) {
                if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
                    texts.add(((TextView) v).getText().toString());
                }
            }
        }
        return texts;
    }

    /** Posts a form to one of the app's endpoints, as another client of the stand-in would. */
    public JsonObject post(String url, String form) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    public String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Prints the resumed activity, the shown texts and the latest toast, and saves a PNG. */
    public void report(String step) throws IOException {
        Activity top = top();
        String name = top == null ? "none" : top.getClass().getSimpleName();
        System.out.println("== " + step);
        System.out.println("activity: " + name);
        System.out.println("texts: " + texts());
        if (toast() != null) System.out.println("toast: " + toast());
        if (top == null) return;
        View decor = top.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (!dialog.isShowing()) continue;
            View view = dialog.getWindow().getDecorView();
            canvas.save();
            canvas.translate((bitmap.getWidth() - view.getWidth()) / 2f, (bitmap.getHeight() - view.getHeight()) / 2f);
            view.draw(canvas);
            canvas.restore();
        }
        File file = new File("target/host", String.format("%02d-%s.png", ++shots, name));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("png: " + file.getPath());
    }

    private void network(boolean on) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(on ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /** Starts the activities the app asked for and ends the ones that finished, as the system would. */
    private void follow() {
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            start(next);
        }
        boolean topGone = false;
        for (Iterator<ActivityController<? extends Activity>> it = stack.iterator(); it.hasNext(); ) {
            ActivityController<? extends Activity> c = it.next();
            if (c.get().isFinishing()) {
                if (c == stack.peek()) {
                    c.pause().stop();
                    topGone = true;
                }
                c.destroy();
                it.remove();
            }
        }
        if (topGone && !stack.isEmpty()) stack.peek().restart().resume();
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent) {
        // Only NEW_TASK together with CLEAR_TASK is honoured, and it destroys the whole stack.
        // Android also acts on other flags such as CLEAR_TOP and SINGLE_TOP, which here still push
        // a new activity.
        int clear = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        boolean clearTask = (intent.getFlags() & clear) == clear;
        Class<? extends Activity> type;
        try {
            type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        ActivityController<? extends Activity> previous = stack.peek();
        if (previous != null) previous.pause();
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        if (previous != null) previous.stop();
        while (clearTask && !stack.isEmpty()) {
            stack.pop().destroy();
        }
        stack.push(controller);
    }

    private void acceptTunnels() {
        while (!proxy.isClosed()) {
            try {
                Socket client = proxy.accept();
                tunnels.execute(() -> tunnel(client));
            } catch (IOException e) {
                return;
            }
        }
    }

    /** Answers a CONNECT, whatever host it names, and then carries bytes both ways to the stand-in. */
    private void tunnel(Socket client) {
        try (Socket c = client; Socket upstream = new Socket(InetAddress.getLoopbackAddress(), server.port())) {
            InputStream in = c.getInputStream();
            for (int b, ends = 0; ends < 4 && (b = in.read()) >= 0; ) {
                ends = b == '\r' || b == '\n' ? ends + 1 : 0;
            }
            c.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            tunnels.execute(() -> {
                try {
                    in.transferTo(upstream.getOutputStream());
                    upstream.shutdownOutput();
                } catch (IOException ignored) {
                    // the other direction closes both
                }
            });
            upstream.getInputStream().transferTo(c.getOutputStream());
        } catch (IOException ignored) {
            // the app's connection ended
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(2);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public void close() {
        if (!stack.isEmpty()) stack.pop().pause().stop().destroy();
        while (!stack.isEmpty()) {
            stack.pop().destroy();
        }
        serial.shutdownNow();
        try {
            proxy.close();
        } catch (IOException ignored) {
            // already closed
        }
        tunnels.shutdownNow();
        server.stop();
    }
}
