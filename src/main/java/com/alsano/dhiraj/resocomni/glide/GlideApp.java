package com.alsano.dhiraj.resocomni.glide;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;

/**
 * Entry point to Glide that hands out the app's {@link GlideRequests}.
 */
public final class GlideApp {

    private GlideApp() {
    }

    /**
     * The request manager for this context. Glide builds it through the app's generated module,
     * so it is always a GlideRequests.
     */
    @NonNull
    public static GlideRequests with(@NonNull Context context) {
        return (GlideRequests) Glide.with(context);
    }
}
