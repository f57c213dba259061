/*
 * Shows a controller-managed overlay where the user picks a branch from a spinner, with the
 * current branch as the first entry. Cancel closes the overlay through the controller. Confirm
 * hands the spinner to a ConfirmListener, which reads the choice, hides this overlay and continues
 * on the host activity's UI thread. show and hide share overlayView: show refuses to add a second
 * overlay while it is set, and hide clears it once removal succeeds.
 */
package com.sydalio.android;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import com.dynatrace.android.callback.Callback;

public class BranchMenuOverlay extends BaseOverlay {

	public BranchMenuOverlay(OverlayController overlay) {
		super(overlay);
	}

	@Override
	public boolean show() {
		// A non-null view means an earlier show succeeded and hide has not cleared it, so
		// returning false keeps a single instance on screen.
		if (overlayView != null) {
			Logger2.debug("Branch Menu Overlay is already active! Can't add!");
			return false;
		}
		overlayView = controller.addOverlay(R.layout.sydalio_overlay_branch_menu);
		if (overlayView == null) {
			Logger2.debug("Branch Menu Overlay couldn't be added.");
			return false;
		}
		Spinner spinner = overlayView.findViewById(R.id.sydalio_spinner_branch_select);
		ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(overlayView.getContext(), R.layout.sydalio_spinner_item);
		// the current branch is listed first
		for (BranchInfo branch : controller.getBranches()) {
			assert controller.currentBranchId != null;
			if (controller.currentBranchId.equals(branch.id)) {
				spinnerAdapter.add(branch.name);
			}
		}
		for (BranchInfo branch : controller.getBranches()) {
			assert controller.currentBranchId != null;
			if (!controller.currentBranchId.equals(branch.id)) {
				spinnerAdapter.add(branch.name);
			}
		}
		spinnerAdapter.setDropDownViewResource(R.layout.sydalio_spinner_dropdown_item);
		spinner.setAdapter(spinnerAdapter);

		Button cancelBtn = overlayView.findViewById(R.id.sydalio_button_cancel_branch);
		cancelBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Callback.onClick_enter(v);
				try {
					controller.closeOverlay();
				} finally {
					Callback.onClick_exit();
				}
			}
		});

		Button confirmBtn = overlayView.findViewById(R.id.sydalio_button_confirm_branch);
		confirmBtn.setOnClickListener(new ConfirmListener(this, spinner));
		return true;
	}

	@Override
	public void hide() {
		Logger2.debug("Removing Issue Overlay");
		// overlayView is cleared only when the controller reports the removal succeeded; otherwise
		// show keeps refusing.
		if (controller.removeOverlay(overlayView)) {
			overlayView = null;
		}
	}

}
