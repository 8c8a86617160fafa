package com.valbetec.valbetec;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.ImageView;
import android.os.Looper;

import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

import com.sun.net.httpserver.HttpServer;

import backend.Backend;

/**
 * Runs each test against a fresh stand-in backend on the port the url strings name.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	protected Backend backend;
	private HttpServer replacement;

	@Before
	public void startBackend() throws Exception {
		backend = Backend.start(18089);
	}

	@After
	public void stopBackend() {
		backend.stop();
		if (replacement != null) {
			replacement.stop(0);
		}
		if (ImageLoader.getInstance().isInited()) {
			ImageLoader.getInstance().destroy();
		}
	}

	/** Runs the main looper until condition holds, while the tasks' threads work. */
	protected static void waitFor(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) {
				return;
			}
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(20);
		}
	}

	/**
	 * Stops the stand-in backend and answers every request with status and body instead. Tasks
	 * started from now on run at once, so idling the main looper delivers their results.
	 */
	protected void answerAll(int status, String body) throws IOException {
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		backend.stop();
		replacement = HttpServer.create(new InetSocketAddress("localhost", 18089), 0);
		replacement.createContext("/", exchange -> {
			byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
			exchange.getResponseBody().write(bytes);
			exchange.close();
		});
		replacement.start();
	}

	/** Taps button of dialog and lets its handler run. */
	protected static void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The message of the latest alert or progress dialog, or null when none was shown. */
	protected static String latestMessage() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		return dialog == null ? null : String.valueOf(shadowOf(dialog).getMessage());
	}

	/** Waits until the latest dialog shows message. */
	protected static AlertDialog waitForDialog(String message) throws Exception {
		waitFor(() -> message.equals(latestMessage()));
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/** Waits until image shows a bitmap that the image loader loaded, not a placeholder resource. */
	protected static void waitForImage(ImageView image) throws Exception {
		waitFor(() -> image.getDrawable() instanceof BitmapDrawable && shadowOf(image.getDrawable()).getCreatedFromResId() == -1);
	}

	/** Starts home as a saved login does. */
	protected static PrincipalActivity startHome(String id, String usuario, String pais) {
		saveLogin(id, usuario, pais);
		return Robolectric.setupActivity(PrincipalActivity.class);
	}

	/** Plays an event of the live painting server into the page of view, as the page would send it. */
	protected static void event(WebView view, String type, String json) {
		shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "jockey://" + type + "?" + Uri.encode(json));
	}

	/** The last event the app sent into the page of view. */
	protected static String sent(WebView view) {
		return shadowOf(view).getLastEvaluatedJavascript();
	}

	/** Saves a login as LoginTask does. */
	protected static void saveLogin(String id, String usuario, String pais) {
		RuntimeEnvironment.getApplication().getSharedPreferences("login", Context.MODE_PRIVATE).edit()
				.putBoolean("salvo", true).putString("usuario", usuario).putString("pais", pais)
				.putString("ativo", "1").putString("id", id).commit();
	}
}
