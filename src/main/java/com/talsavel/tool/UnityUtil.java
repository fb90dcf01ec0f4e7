/*
 * Static helpers for a Unity-hosted Android activity: reading the app's signing certificate,
 * showing a toast, and showing a share dialog. UI work is posted with runOnUiThread, so callers
 * may be on Unity's thread. The share dialog reports back to Unity's SinaWeibo object as OnShareTo
 * with the edited text, or as OnShareCancel. Its layout and view ids are looked up by name at run
 * time in the activity's package.
 */
package com.talsavel.tool;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.unity3d.player.UnityPlayer;

public class UnityUtil {
	/**
	 * Returns the first signing certificate as a character string, or an empty string when the
	 * package lookup fails.
	 */
	public static String getSign(Context context) {
		String sign = "" ;
		try {
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);		
			sign = packageInfo.signatures[0].toCharsString();
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return sign;
	}
	
	public static void showToast(final Activity act, final String text) {
		act.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(act, text, Toast.LENGTH_SHORT).show();			
			}
		});
	}
	
	public static void showShareDialog(final Activity act, final String text, final String imgPath) {
		act.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try 
				{
					final Dialog dialog = new Dialog(act);
					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					// Taps outside the dialog do not close it, so the two buttons are the intended
					// exits.
					dialog.setCanceledOnTouchOutside(false);
					// A layout or id missing from the package makes getIdentifier return 0. Using
					// that id throws, or findViewById returns null and the next call throws.
					// Either way the catch below handles it.
					dialog.setContentView(act.getResources().getIdentifier("activity_share", "layout", act.getPackageName()));
					
					EditText shareText = dialog.findViewById(act.getResources().getIdentifier("share_text", "id", act.getPackageName()));
					shareText.setText(text);
					
					Button cancelButton = dialog.findViewById(act.getResources().getIdentifier("share_cancel_btn", "id", act.getPackageName()));
					cancelButton.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							UnityPlayer.UnitySendMessage("SinaWeibo", "OnShareCancel", "");
							dialog.dismiss();
						}
					});
					
					Button shareButton = dialog.findViewById(act.getResources().getIdentifier("share_to_btn", "id", act.getPackageName()));
					shareButton.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							// The text is re-read at click time, so edits the user made in the
							// field are what gets sent.
							String shareText = ((EditText) dialog.findViewById(act.getResources().getIdentifier("share_text", "id", act.getPackageName()))).getText().toString();				   
							UnityPlayer.UnitySendMessage("SinaWeibo", "OnShareTo", shareText);
							dialog.dismiss();
						}
					});
					
					// decodeFile returns null for an unreadable path, which only leaves the image
					// empty.
					Bitmap bitmap = BitmapFactory.decodeFile(imgPath); 
					ImageView shareImg = dialog.findViewById(act.getResources().getIdentifier("share_imageview", "id", act.getPackageName()));
					shareImg.setImageBitmap(bitmap);		
					
					dialog.show();
				}
				catch (Exception e) 
				{
					// A failure while building the dialog is reported exactly like a press of the
					// cancel button.
					UnityPlayer.UnitySendMessage("SinaWeibo", "OnShareCancel", "");
					e.printStackTrace();
				}
			}
		});
	}
}
