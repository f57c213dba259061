/*
 * Builds and shows a themed alert dialog that the user can only close with its buttons. The
 * message may be a string resource id, a String or an Exception, whose localized message is shown.
 * Each button click goes to a ShowDialogInterface along with the caller's request code. With no
 * listener, a click just dismisses the dialog. The int overload resolves resource ids to localized
 * strings and then calls the generic method.
 */
package com.valvador.emq.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.valvador.emq.R;
import com.valvador.emq.interfaces.ShowDialogInterface;

public class AlertUtil {

  /**
   * A null message shows "Unknown Error"; a message of any type other than Integer, String or
   * Exception leaves the dialog with no message. positive is upper-cased, so it must be non-null;
   * a null negative leaves out the negative button, and a null title leaves out the title.
   */
  public static  <T> void showDialog(final T message, final Context context,
      final ShowDialogInterface showDialogInterface, final String title,
      final String positive, final String negative, final int requestCode) {
    AlertDialog.Builder dialogBuilder =
        new AlertDialog.Builder(context, R.style.EQDefaultDialogTheme);
    if (null != title) {
      dialogBuilder.setTitle(title);
    }
    dialogBuilder.setPositiveButton(positive.toUpperCase(),
        new DialogInterface.OnClickListener() {
          @Override
          public void onClick(final DialogInterface dialogInterface, final int i) {
            if (showDialogInterface == null) {
              dialogInterface.dismiss();
            } else {
              showDialogInterface.positiveButton(requestCode, dialogInterface);
            }
          }
        });

    if (null != negative) {
      dialogBuilder.setNegativeButton(negative.toUpperCase(),
          new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialogInterface, final int i) {
              if (showDialogInterface == null) {
                dialogInterface.dismiss();
              } else {
                showDialogInterface.negativeButton(requestCode, dialogInterface);
              }
            }
          });
    }
    // The back key and outside touches can't close the dialog, so the button handlers are the only
    // way out.
    dialogBuilder.setCancelable(false);
    if (message == null){
      dialogBuilder.setMessage("Unknown Error");
    }else if (message instanceof Integer){
      dialogBuilder.setMessage( (Integer) message);
    }else if (message instanceof String){
      dialogBuilder.setMessage(message.toString());
    }else if (message instanceof Exception){
      dialogBuilder.setMessage(((Exception) message).getLocalizedMessage());
    }
    dialogBuilder.show();
  }

  /**
   * A negative of -1 means no negative button. Every other id, including positive and message, is
   * resolved through LocaleUtilsKt.getLocalizedString before delegating.
   */
  public static void showDialog(final int message, final Context context,
                                final ShowDialogInterface showDialogInterface,
                                final String title, final int positive, final int negative,
                                final int requestCode) {
    showDialog(LocaleUtilsKt.getLocalizedString(context, message), context, showDialogInterface,
        title, LocaleUtilsKt.getLocalizedString(context, positive),
            negative == -1 ? null : LocaleUtilsKt.getLocalizedString(context, negative), requestCode);
  }
}
