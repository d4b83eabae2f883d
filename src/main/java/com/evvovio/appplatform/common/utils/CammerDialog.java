/*
 * Offers a choice between taking a photo and picking and cropping an image from the gallery, both
 * written to one fixed JPEG file. showCammer must be called first: it stores the Activity context
 * and the crop settings, builds the dialog and makes this object the click listener of the two
 * image views. onClick then clears the target file and starts the matching system activity for a
 * result, which the calling Activity receives.
 */
package com.evvovio.appplatform.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

import com.evvovio.appplatform.common.view.CustomDialog;
import com.evvovio.sqcwyy.R;

import java.io.File;

public class CammerDialog implements OnClickListener{
	
	/**
	 * Base name of the output file, saved as tempName.jpg in the external storage root.
	 */
	private final String tempName;       //照片名称
	/**
	 * The camera request uses code 1 and the album request uses 0, so onActivityResult can tell
	 * the two apart.
	 */
	private static final int REQUEST_CAMERA = 1;  //调用照相机
	private int xScale;
	private int yScale;
	private int imgWidth;
	private int imgHeight;
	private CustomDialog dialog;
	private File temp;
	private Context context;
	
	public CammerDialog(String tempName) {
		this.tempName = tempName;
	}

	@Override
	public void onClick(View v) {
		// The file is rebuilt and any earlier copy deleted on every click, including cancel, so no
		// stale image remains at that path.
		temp = new File(Environment.getExternalStorageDirectory()+"/"+tempName+".jpg");
		if(temp.exists()){
			temp.delete();
		}
		
		switch (v.getId()) {
		case R.id.negativeButton:
			dialog.dismiss();
			break;
		
		case R.id.dialog_camera:
			Intent intent = new  Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			// The context is cast to Activity, so showCammer must receive an Activity or this
			// throws ClassCastException.
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(temp));
			((Activity) context).startActivityForResult(intent, REQUEST_CAMERA);
			dialog.dismiss();
			break;

		case R.id.dialog_album:
				//剪裁所需的设置
			Intent albumIntent = new  Intent(Intent.ACTION_GET_CONTENT);
			albumIntent.addCategory(Intent.CATEGORY_OPENABLE);
			albumIntent.setType("image/*");
			albumIntent.addCategory(Intent.CATEGORY_OPENABLE);
			// The crop extras come from showCammer; for example 1, 1, 300, 300 asks for a square
			// crop saved at 300 by 300 pixels.
			albumIntent.putExtra("crop", "true");
			albumIntent.putExtra("aspectX", xScale);
			albumIntent.putExtra("aspectY", yScale);
			albumIntent.putExtra("outputX", imgWidth);
			albumIntent.putExtra("outputY", imgHeight);
			albumIntent.putExtra("scale", true);
			albumIntent.putExtra("return-data", false);
			// return-data is false, so the cropped image is written to the temp file instead of
			// coming back in the result Intent.
			albumIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(temp));
			albumIntent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
			albumIntent.putExtra("noFaceDetection", false);
			((Activity) context).startActivityForResult(albumIntent, 0);
			dialog.dismiss();
			break;
		default:
			break;
		} 
	}
	
	
	/**
	 * Must run before any click, because onClick uses the context and dialog stored here.
	 */
	public void showCammer(Context context, int xScale, int yScale, int imgWidth, int imgHeight){
		
		this.context = context;
		this.xScale = xScale;
		this.yScale = yScale;
		this.imgWidth = imgWidth;
		this.imgHeight = imgHeight;

		View view = LayoutInflater.from(context).inflate(R.layout.common_alertdialog, null);
		ImageView dialogCamera = (ImageView) view.findViewById(R.id.dialog_camera);
		ImageView dialogAlbum = (ImageView) view.findViewById(R.id.dialog_album);
		dialogCamera.setOnClickListener(this);
		dialogAlbum.setOnClickListener(this);
		
		// The OK and Cancel handlers do nothing, so those buttons leave any closing to
		// CustomDialog.
		dialog = new CustomDialog.Builder(context)
    	.setTitle(R.string.choice_getImage_mode)
    	.setPositiveButton(R.string.common_ok, new DialogInterface.OnClickListener() {
             @Override
             public void onClick(DialogInterface dialog, int which) {
				
             }

        })
    	.setNegativeButton(R.string.common_cancel, new DialogInterface.OnClickListener() {
             @Override
             public void onClick(DialogInterface dialog, int which) {

             }
        })
    	.setContentView(view)
    	.create();
		dialog.show();
	}
	
}
