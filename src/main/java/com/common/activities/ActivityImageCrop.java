/*
 * Crops an image inside a fixed square frame and returns the result as a file uri. onCreate reads
 * a HashMap "data" extra holding the input path, the output size and an optional output path, and
 * finishes when the map or the path is missing. It decodes the input within the screen size,
 * capped at 1000 pixels each way, and shows it in the crop view. The rotate button turns the image
 * 90 degrees per tap. The save button takes the cropped bitmap and passes it to onSaveClicked,
 * which scales it to defW by defH, writes it as JPEG and sets RESULT_OK; both bitmaps are recycled
 * in onDestroy.
 */
package com.common.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.t3.zypwt.activity.BaseActivity;
import com.android.myapi.R;
import com.edmodo.cropper.CropImageView;
import com.utils.DeviceUtil;
import com.utils.ImageUtils;
import com.utils.MethodUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 描述：图片裁剪<br>
 */
public class ActivityImageCrop extends BaseActivity {
    private String inPutImagePath ;
    /**
     * Target size of the saved image; these values are the fallbacks given to the lookup of "defW"
     * and "defH" in the data map.
     */
    private int defW = 1000;
    private int defH = 1000;
    private CropImageView mCropImageView;
    private Bitmap outBitmap;
    private Bitmap inBitmap;
    /**
     * Caps on the decode bounds of the shown image, so a 1080x1920 window decodes within
     * 1000x1000.
     */
    private int defShowW = 1000;
    private int defShowH = 1000;
    private String outCropImgPath = "";
    private static final int DEFAULT_ASPECT_RATIO_VALUES = 10;
    private static final int ROTATE_NINETY_DEGREES = 90;
    /**
     * Set once a save starts, so a further save tap only finishes the activity; a failed save
     * clears it again.
     */
    boolean mSaving;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_image_crop);
        Serializable ob = getIntent().getSerializableExtra("data");
        if(ob instanceof Map){
            HashMap<String, Object> data = (HashMap<String, Object>)ob;
            inPutImagePath=MethodUtils.getValueFormMap(data,"inPutImagePath","");
            if (TextUtils.isEmpty(inPutImagePath) ) {
                finish();
                return;
            }
            defW=MethodUtils.getIntValueFormMap("defW" , defW , data);
            defH=MethodUtils.getIntValueFormMap("defH" , defH , data);
            outCropImgPath = MethodUtils.getValueFormMap(data,"outCropImgPath","");
            mCropImageView = (CropImageView) findViewById(R.id.image);
            TextView  rotateButton = (TextView) findViewById(R.id.rotateRight);
            rotateButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        mCropImageView.rotateImage(ROTATE_NINETY_DEGREES);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // A 10:10 ratio together with the fixed flag keeps the crop frame square.
            mCropImageView.setAspectRatio(DEFAULT_ASPECT_RATIO_VALUES, DEFAULT_ASPECT_RATIO_VALUES);
            mCropImageView.setGuidelines(0);
            mCropImageView.setFixedAspectRatio(true);
            TextView save = (TextView) findViewById(R.id.save);
            save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The crop is taken fresh on each tap and replaces outBitmap.
                        outBitmap = mCropImageView.getCroppedImage();
                        onSaveClicked();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            //设置照片显示大小
            int devW = DeviceUtil.getWindowWidth(this);
            int  devH = DeviceUtil.getWindowHeight(this);
            if (devW > defShowW) {
                devW = defShowW;
            }
            if (devH > defShowH) {
                devH = defShowH;
            }
            if (inPutImagePath.startsWith("file://")) {
                inPutImagePath=Uri.parse(inPutImagePath).getPath() ;
            }
            inBitmap = ImageUtils.decodedBitmapFromPath(inPutImagePath , devW , devH);
            mCropImageView.setImageBitmap(inBitmap);
        }else {
            finish();
        }
    }
    //确定按钮
    private void onSaveClicked() {
        if (mSaving) {
            finish();
        }else {
            try {
                mSaving = true;
                Bitmap bit = ImageUtils.changeBitmapToMdBitmap(outBitmap, defW, defH);
                Intent intent = new Intent();
                // The scaled bitmap is saved to the caller's output path, or to a cache file when
                // none was given, and goes back as that file's uri: at the default 1000x1000 it is
                // far too large to travel in the result intent.
                if (TextUtils.isEmpty(outCropImgPath)) {
                    outCropImgPath = new File(getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg").getPath();
                }
                // The stream is closed in finally, so the file handle is released even when
                // compress throws; that exception still reaches the catch below.
                OutputStream os = new FileOutputStream(outCropImgPath);
                try {
                    bit.compress(Bitmap.CompressFormat.JPEG, 100, os);
                } finally {
                    os.close();
                }
                intent.setData(Uri.fromFile(new File(outCropImgPath)));
                setResult(Activity.RESULT_OK,  intent);
                finish();
              } catch (Exception e) {
                mSaving = false;
                e.printStackTrace();
                finish();
            }
        }
    }

    @Override
    protected void  onDestroy() {
        super.onDestroy();
        if (inBitmap != null) {
            inBitmap.recycle();
        }
        if (outBitmap != null) {
            outBitmap.recycle();
        }
    }
}
