package com.evvovio.appplatform.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.TextView;

import com.evvovio.sqcwyy.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class CammerDialogTest {
	private Activity activity;
	private Dialog dialog;
	private File temp;

	@Before
	public void showDialog() throws IOException {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		new CammerDialog("head").showCammer(activity, 1, 2, 300, 600);
		dialog = ShadowDialog.getLatestDialog();
		temp = new File(Environment.getExternalStorageDirectory(), "head.jpg");
		assertTrue(temp.createNewFile());
	}

	private IntentForResult choose(int id) {
		dialog.findViewById(id).performClick();
		assertFalse(dialog.isShowing());
		assertFalse(temp.exists());
		return shadowOf(activity).getNextStartedActivityForResult();
	}

	@Test
	public void cameraWritesTheTempFile() {
		assertEquals(activity.getString(R.string.choice_getImage_mode),
				((TextView) dialog.findViewById(R.id.title)).getText().toString());
		assertNotNull(dialog.findViewById(R.id.dialog_album));
		IntentForResult started = choose(R.id.dialog_camera);
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, started.intent.getAction());
		assertEquals(1, started.requestCode);
		assertEquals(Uri.fromFile(temp), started.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
	}

	@Test
	public void albumCropsToTheAskedSize() {
		IntentForResult started = choose(R.id.dialog_album);
		Intent intent = started.intent;
		assertEquals(Intent.ACTION_GET_CONTENT, intent.getAction());
		assertEquals("image/*", intent.getType());
		assertEquals(0, started.requestCode);
		assertEquals(1, intent.getIntExtra("aspectX", 0));
		assertEquals(2, intent.getIntExtra("aspectY", 0));
		assertEquals(300, intent.getIntExtra("outputX", 0));
		assertEquals(600, intent.getIntExtra("outputY", 0));
		assertFalse(intent.getBooleanExtra("return-data", true));
		assertEquals(Uri.fromFile(temp), intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
	}

	@Test
	public void cancelOnlyCloses() {
		dialog.findViewById(R.id.negativeButton).performClick();
		assertFalse(dialog.isShowing());
		assertNull(shadowOf(activity).getNextStartedActivityForResult());
	}
}
