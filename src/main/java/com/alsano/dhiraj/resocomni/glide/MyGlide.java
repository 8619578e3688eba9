/*
 * Extends AppGlideModule without overriding anything, so Glide's defaults apply.
 */
package com.alsano.dhiraj.resocomni.glide;

import com.bumptech.glide.module.AppGlideModule;

public class MyGlide extends AppGlideModule {
}
