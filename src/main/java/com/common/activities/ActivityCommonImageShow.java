package com.common.activities;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

import com.android.myapi.R;
import com.utils.ImageUtils;
import com.widget.DragImageView;

import java.io.File;

/**
 * 描述：显示大图<br>
 */
public class ActivityCommonImageShow extends Activity {
    private String imgContent;
    private DragImageView imageView ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            imgContent = getIntent().getStringExtra("imgPath");
            if (imgContent == null || imgContent.equals("")) {
                finish();
            } else {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
                // Requested before setContentView, as the window requires for feature requests.
                requestWindowFeature(Window.FEATURE_NO_TITLE);
                DisplayMetrics dm = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(dm);
                setContentView(R.layout.activity_common_image_show_layout);
                String loadPath = imgContent;
                // 数字内容按资源id处理
                try {
                    long resId = Long.valueOf(imgContent);
                    loadPath = getResUri(resId);
                } catch (Exception e) {}

                File file = new File(imgContent);
                if (file.exists() && (file.length() > 0)) {
                    loadPath = Uri.fromFile(file).toString();
                }
                imageView = (DragImageView) findViewById(R.id.show_view);
                ImageUtils.loadImage(loadPath , imageView);
                imageView.setmActivity(this);
                imageView.setScreen_H(dm.heightPixels);
                imageView.setScreen_W(dm.widthPixels);
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    public String getResUri(long resID) {
        return "drawable://" + resID;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImageUtils.recycledBitmap(imageView);
    }
}
