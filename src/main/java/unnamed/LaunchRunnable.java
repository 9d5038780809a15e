package unnamed;

import android.content.Intent;

import java.util.Objects;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import app.dl.canvas.DlProcessor;
import app.mask.ui.JsBridge;

import kr.privatra.ai.ui.activity.MainActivity;
import kr.privatra.ai.util.DlCanvasImageView;
import kotlin.jvm.internal.Intrinsics;

/**
 * One of three unrelated deferred actions, chosen by variant; argument holds a different kind of
 * value in each.
 */
public final class LaunchRunnable implements Runnable {
	public final int variant;
	public final Object owner;
	public final Object argument;

	@Override
	public final void run() {
		DlCanvasImageView canvas;
		DlProcessor processor;
		Intent intent;
		switch (variant) {
			case 0:
				intent = new Intent(((JsBridge) owner).context, MainActivity.class);
				// The launched MainActivity gets method_type "method_type_bridge" and bridge_type
				// set to argument, which must be a String here.
				intent.putExtra("method_type", "method_type_bridge");
				intent.putExtra("bridge_type", (String) argument);
				intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				((JsBridge) owner).context.startActivity(intent);
				break;
			case 1:
				((DlProcessor) owner).canvas.clearResults();
				canvas = ((DlProcessor) owner).canvas;
				String type = (String) argument;
				Objects.requireNonNull(canvas);
				Intrinsics.checkNotNullParameter(type, "dlType");
				canvas.dlType = type;
				processor = (DlProcessor) owner;
				processor.frameCounter = 0;
				processor.fpsData.setValue(Integer.valueOf(0));
				((DlProcessor) owner).skippedFrameCount.setValue(Integer.valueOf(0));
				((DlProcessor) owner).frameSkipCountSet.setValue(Integer.valueOf(15));
				((DlProcessor) owner).latencyData.setValue(Long.valueOf(0L));
				((DlProcessor) owner).isReleased = false;
				break;
			case 2:
				// In this variant argument holds an Exception and owner is a Continuation.
				IntrinsicsKt.intercepted((Continuation) owner).resumeWith(ResultKt.createFailure((Exception) argument));
				break;
			default:
				throw null;
		}

	}

	public LaunchRunnable(int variant, Object owner, Object argument) {
		this.variant = variant;
		this.owner = owner;
		this.argument = argument;
	}
}
