/*
 * Loading dialog that back presses and outside taps cannot dismiss; only its cancel button closes
 * it, and it does so through cancel, so any cancel listener still fires.
 */
package app.arview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import cz.ixderen.argame.R;

public final class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
		super(context);
	}

	@Override
	public final void onCreate(Bundle bundle) {

		super.onCreate(bundle);
		setContentView(R.layout.loading_dialog);
		this.setCancelable(false);
		View cancelBtn = this.findViewById(R.id.arCancelLoadingBtn);

		cancelBtn.setOnClickListener((v) -> this.cancel());
	}

	@Override
	public final void show() {
		super.show();
		Window window = this.getWindow();
		if (window != null) {
			// The window background is removed after show, leaving only the layout's own drawing
			// visible.
			window.setBackgroundDrawable(null);
		}

	}
}
