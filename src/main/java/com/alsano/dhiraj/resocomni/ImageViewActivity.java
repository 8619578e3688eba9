package com.alsano.dhiraj.resocomni;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import com.alsano.dhiraj.resocomni.util.Utils;

import java.io.File;

/**
 * Shows a downloaded image: the file named by the extra "path" in Utils.getRootDirPath.
 */
public class ImageViewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_view);
        Utils.imageShow(this, (ImageView) findViewById(R.id.image),
                new File(Utils.getRootDirPath(this), getIntent().getStringExtra("path")));
    }
}
