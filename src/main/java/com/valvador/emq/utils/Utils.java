/*
 * Static helpers for the module: a connectivity check, alert dialogs themed with
 * EQDefaultDialogTheme, UTF-8 stream reading, byte-array file writing, a country-to-language
 * lookup, analytics forwarding through the listener held by EQManager, and float equality through
 * BigDecimal. The methods hold no state of their own. trackMiscLabour builds a JSON payload and
 * hands it to trackAnalyticsEvent, and showTechnicalErrorDialog delegates to
 * showInfoTechnicalErrorDialog.
 */
package com.valvador.emq.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.WindowManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.valvador.emq.R;
import com.valvador.emq.interfaces.ShowDialogInterface;
import com.valvador.emq.launcher.EQManager;
import com.valvador.networklib.utils.LogUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

public class Utils {

	/**
	 * Returns true only when the system reports an active network and that network is connected;
	 * when there is no active network, getActiveNetworkInfo yields null and the result is false.
	 */
	public static Boolean hasInternetConnection(Context context) {
		ConnectivityManager cm = (ConnectivityManager)context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		return netInfo != null && netInfo.isConnected();
	}

	public static <T> void showDialog(T msg,Context context ,final ShowDialogInterface mDataCallBack, String positiveButtonLabel, String negativeButtonLabel, final int id){

		// Builds a non-cancelable dialog, so the user can close it only through one of its
		// buttons; the id is passed back to the callback so one ShowDialogInterface can tell
		// several dialogs apart.
		AlertDialog.Builder builder=new AlertDialog.Builder(context, R.style.EQDefaultDialogTheme);
		builder.setPositiveButton(positiveButtonLabel,(dialog, which) -> {
			if(mDataCallBack != null){
				mDataCallBack.positiveButton(id,dialog);
			} else {
				dialog.dismiss();
			}
		});
		// The negative button is added only when a label is given, so a null label produces a
		// one-button dialog.
		if(negativeButtonLabel != null){
			builder.setNegativeButton(negativeButtonLabel, (dialog, which) -> mDataCallBack.negativeButton(id,dialog));
		}
		builder.setCancelable(false);
		// The message type picks the setMessage overload: an Integer is used as a string resource
		// id, a String as literal text, and an Exception supplies its localized message; any other
		// type leaves the dialog without a message.
		if(msg == null)
			builder.setMessage("Unknown Error");
		else if(msg instanceof Integer){
			builder.setMessage((Integer) msg);
		} else if(msg instanceof String){
			String message=(String) msg;
			builder.setMessage(message);
		} else if(msg instanceof Exception) {
			Exception e = (Exception) msg;
			builder.setMessage(e.getLocalizedMessage());
		}
		builder.show();
	}
	public static void showTechnicalErrorDialog(final Activity activity, final String message){
		showInfoTechnicalErrorDialog(activity, message, false);
	}

	public static void showInfoTechnicalErrorDialog(final Activity activity, final String message, final boolean isDismissOnly){
		try {
			// The builder is prepared on the calling thread, but the dialog is created and shown
			// inside runOnUiThread.
			final AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.EQDefaultDialogTheme);
			builder.setMessage(message).setCancelable(false).setPositiveButton(
					LocaleUtilsKt.getLocalizedString(activity, R.string.eq_ok),
					new DialogInterface.OnClickListener() {
						public void onClick(final DialogInterface paramDialogInterface, final int paramInt) {
							// Either value of isDismissOnly dismisses the dialog.
							if (isDismissOnly) {
								paramDialogInterface.dismiss();
							} else {
								paramDialogInterface.dismiss();
							}
						}
					});
			activity.runOnUiThread(new Runnable() {
				public void run() {
					try {
						AlertDialog localAlertDialog = builder.create();
						if (!localAlertDialog.isShowing()) {
							localAlertDialog.show();
						}
					} catch (WindowManager.BadTokenException e) {
						LogUtil.e("Exception in alert display", e);
					} catch (Exception localException) {
						LogUtil.e("Exception in alert display", localException);
					}
				}
			});
		} catch (WindowManager.BadTokenException e) {
			LogUtil.e("ERROR", Log.getStackTraceString(e));
		} catch (Exception localException) {
			LogUtil.e("ERROR", Log.getStackTraceString(localException));
		}
	}

	/**
	 * Read Data from Input Stream
	 * @return The data as string
	 */
	public static String readDataFromInputStream(final InputStream inputStream) {
		// Characters are decoded as UTF-8 in chunks of up to 1024 and appended to a StringWriter;
		// if an IOException interrupts reading, whatever was read so far is returned, which may be
		// an empty string.
		final Writer writer = new StringWriter();

		final char[] buffer = new char[1024];
		try {
			final Reader reader = new BufferedReader(
					new InputStreamReader(inputStream, StandardCharsets.UTF_8));
			int n;
			while ((n = reader.read(buffer)) != -1) {
				writer.write(buffer, 0, n);
			}
		} catch (final IOException e) {
			LogUtil.e("Exception Reading Config Model", Log.getStackTraceString(e));
		} finally {
			// The stream is closed in every case, so the caller must not use it after this call.
			try {
				inputStream.close();
			} catch (final IOException e) {
				LogUtil.e("Exception Reading Config Model", Log.getStackTraceString(e));
			}
		}

		return writer.toString();
	}

	/**
	 * Maps a country ISO code to the language code used for other materials
	 */
	public static String getOtherMaterialsLanguageSelection(String countryISOCode){
		// The map is rebuilt on every call; an unmapped code such as "DE", or null, makes get
		// return null.
		HashMap<String, String> items = new HashMap<String, String>(){
			{
				put("FR", "FRA");
				put("ES", "ESP");
				put("SE", "SWE");
				put("GB","ENG");
			}
		};
		return items.get(countryISOCode);
	}

	public static void trackAnalyticsEvent(String eventLabel, String eventAction) {
		// Events are dropped when no analytics listener is registered on EQManager; the quote type
		// comes from EQDataAvailabilityValidator.
		if (EQManager.getEqAnalyticsListener() != null) {
			EQManager.getEqAnalyticsListener().onTrackEvent(EQDataAvailabilityValidator.getQuoteType(), eventLabel, eventAction, null);
		}
	}

	public static boolean writeData (File path, byte[] fileData){
		FileOutputStream fos = null;
		try {
			// FileOutputStream opened this way replaces any existing contents of the file rather
			// than appending.
			fos = new FileOutputStream(path);
			fos.write(fileData);
			fos.flush();
			fos.close();
			return true;
		}catch (Exception e){
			com.valvador.emq.utils.LogUtil.e("ERROR", Log.getStackTraceString(e));
			return false;
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					com.valvador.emq.utils.LogUtil.e("ERROR", Log.getStackTraceString(e));
				}
			}
		}
	}

	public static void trackMiscLabour(String type, String labour, String price) {
		Gson gson = new GsonBuilder().setPrettyPrinting().create();
		// The labour text and price become a pretty-printed JSON object with keys Description and
		// Price, which is sent as the event action with type as the label.
		HashMap<String, String> eventData = new HashMap<>();
		eventData.put("Description", labour);
		eventData.put("Price", price);

		Utils.trackAnalyticsEvent(
				type,
				String.format("%s", gson.toJson(eventData)));
	}

	public static boolean compareEquals(float num1, float num2) {
		// BigDecimal.valueOf widens each float to double and parses its decimal string, and
		// compareTo ignores scale, so 2.0f and 2.00f compare equal; a NaN or infinite input throws
		// NumberFormatException.
		BigDecimal val1 = BigDecimal.valueOf(num1);
		BigDecimal val2 = BigDecimal.valueOf(num2);

		return val1.compareTo(val2) == 0;
	}
}
