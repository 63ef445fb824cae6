/*
 * Shows one image full screen, loaded from the URL extra after rewriting it to its large variant.
 * The loading dialog is shown before the asynchronous load and dismissed in onLoadFinished.
 * Tapping the image closes the screen.
 */
package com.nornerel.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.module.servant.R;
import com.nornerel.dialog.LoadingDialog;
import com.nornerel.utils.ImageLoadUtils;

/**
 * Class description：图片查看
 */
public class ImageShowerActivity extends SwipeBackActivity implements ImageLoadUtils.OnImageLoadListener {

    private ImageView iv_pic;
    private String mUrl;
    private LoadingDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_shower);

        mUrl = getIntent().getStringExtra("URL");
        init();
    }

    private void init() {
        iv_pic = (ImageView) findViewById(R.id.iv_pic);
        mLoadingDialog = new LoadingDialog(this);
        mLoadingDialog.setCanceledOnTouchOutside(false);

        iv_pic.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        String largeUrl = getLargeUrl(mUrl);

        mLoadingDialog.show();
        ImageLoadUtils.getInstance().asyncLoadImage(largeUrl, iv_pic,
                R.drawable.pic_smallpicplaceholder, this);

    }

    @Override
    public void onLoadFinished(int loadState) {
        // Dismissed whatever loadState reports, on success or failure alike.
        mLoadingDialog.dismiss();
    }

    /**
     * Swaps the size segment in the path, so ".../thumbnail/a.jpg" becomes ".../large/a.jpg" and
     * ".../medium/a.jpg" likewise. thumbnail is checked first, so a URL holding both has only its
     * thumbnail segments changed. A null, empty or other URL comes back unchanged.
     */
    public String getLargeUrl(String imgURL) {
        if (imgURL != null && !imgURL.equals("")) {
            if (imgURL.contains("/thumbnail/")) {
                imgURL = imgURL.replace("/thumbnail/", "/large/");
            } else if (imgURL.contains("/medium/")) {
                imgURL = imgURL.replace("/medium/", "/large/");
            }
        }
        return imgURL;
    }


}
