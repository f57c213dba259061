/*
 * Toast whose content is the toast layout with the message put in its tv_message text, shown for
 * the given duration once show is called. The context must be an Activity, because the constructor
 * casts it to find R.id.toast as the inflation root.
 */
package com.welvibex.uicomponent;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

public class SchneiderToast extends Toast {
	public SchneiderToast(Context context, String message, int duration) {
		super(context);
		setDuration(duration);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.toast, (ViewGroup) ((Activity) context).findViewById(R.id.toast));
		setView(view);
		TextView textview = (TextView) view.findViewById(R.id.tv_message);
		textview.setText(message);
	}
}
