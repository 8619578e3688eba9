/*
 * Forwards applyOptions and registerComponents to a single MyGlide instance, excludes no module
 * classes, and builds request managers through the GlideRequests constructor.
 */
package com.bumptech.glide;

import android.content.Context;
import android.support.annotation.NonNull;

import com.alsano.dhiraj.resocomni.glide.GlideRequests;
import com.alsano.dhiraj.resocomni.glide.MyGlide;

import java.util.Collections;
import java.util.Set;

/**
 * The app's Glide module as Glide looks it up by name: it applies MyGlide and makes every request
 * manager a {@link GlideRequests}.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final MyGlide appGlideModule = new MyGlide();

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // False stops Glide from also reading modules declared in the manifest, leaving MyGlide as
        // the only module applied.
        return false;
    }

    @NonNull
    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }

    @Override
    com.bumptech.glide.manager.RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        // The constructor reference fits the factory's build method, so each request manager Glide
        // builds is a GlideRequests.
        return GlideRequests::new;
    }
}
