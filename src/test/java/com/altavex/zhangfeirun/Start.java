/*
 * Runs each ;-separated entry of the calls property as a verb and an argument against one
 * activity. After each entry it drains the main looper and prints any new toast, and after share
 * it also prints the dialog's text and image size.
 */
package com.altavex.zhangfeirun;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.ImageView;

import com.talsavel.tool.UnityUtil;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The start: runs the game activity and makes the calls that the game's scripts make, given in -Dcalls. */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void run() throws Exception {
		ShadowLog.stream = System.out;
		UnityPlayerNativeActivity act = Robolectric.buildActivity(UnityPlayerNativeActivity.class).setup().get();
		// Drains the init answer first, so its toast prints before any call.
		int toasts = report(0);
		// An absent property gives one empty entry, which prints unknown call.
		for (String call : System.getProperty("calls", "").split(";")) {
			// Splits at the first space only, so "tap share_to_btn" gives the arg "share_to_btn",
			// and a verb on its own gives the arg "".
			String[] words = call.trim().split(" ", 2);
			String arg = words.length > 1 ? words[1] : "";
			System.out.println("> " + call.trim());
			switch (words[0]) {
			case "order": act.order(arg); break;
			case "query": act.query(arg); break;
			case "unsubscribe": act.unsubscribe(arg); break;
			case "share":
				// Text and path split at the last space, so "share hi there /tmp/a.png" gives the
				// text "hi there" and the path "/tmp/a.png". With no space, space is -1 and
				// substring throws.
				int space = arg.lastIndexOf(' ');
				UnityUtil.showShareDialog(act, arg.substring(0, space), arg.substring(space + 1));
				break;
			// Clicks the view in the latest dialog whose id has that resource name.
			case "tap": ShadowDialog.getLatestDialog().findViewById(act.getResources().getIdentifier(arg, "id", act.getPackageName())).performClick(); break;
			case "toast": UnityUtil.showToast(act, arg); break;
			case "sign":
				// The file's bytes become the package's only signature before getSign reads it.
				shadowOf(act.getPackageManager()).getInternalMutablePackageInfo(act.getPackageName()).signatures =
						new Signature[] { new Signature(Files.readAllBytes(Paths.get(arg))) };
				System.out.println("signature: " + UnityUtil.getSign(act));
				break;
			default: System.out.println("unknown call");
			}
			toasts = report(toasts);
			if (words[0].equals("share") && ShadowDialog.getLatestDialog().isShowing()) {
				Dialog dialog = ShadowDialog.getLatestDialog();
				Bitmap image = ((BitmapDrawable) ((ImageView) dialog.findViewById(R.id.share_imageview)).getDrawable()).getBitmap();
				System.out.println("share dialog: " + ((EditText) dialog.findViewById(R.id.share_text)).getText()
						+ (image == null ? " [no image]" : " [image " + image.getWidth() + "x" + image.getHeight() + "]"));
			}
		}
	}

	/**
	 * Runs posted work, prints the latest toast only if the count has grown past toasts, and
	 * returns the new count. Several toasts in one step therefore print just the last one.
	 */
	private static int report(int toasts) {
		shadowOf(getMainLooper()).idle();
		if (ShadowToast.shownToastCount() > toasts) {
			System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
		}
		return ShadowToast.shownToastCount();
	}
}
