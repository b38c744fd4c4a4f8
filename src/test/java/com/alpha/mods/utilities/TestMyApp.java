package com.alpha.mods.utilities;

import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Environment;

import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.lang.reflect.Field;

/**
 * The host's part of a process start under Robolectric, which picks this class for MyApp: a fresh
 * ProcessLifecycleOwner (a static singleton that would outlive the previous test's process), the
 * content providers the manifest declares (Robolectric creates none), and external storage with
 * its Download folder, as a device has; then MyApp starts.
 */
public class TestMyApp extends MyApp {

    @Override
    public void onCreate() {
        try {
            // Zero counters and both sent flags true are a new owner's starting values, so nothing
            // from the previous test's process carries over.
            ProcessLifecycleOwner owner = (ProcessLifecycleOwner) ProcessLifecycleOwner.get();
            set(owner, "mRegistry", new LifecycleRegistry(owner));
            set(owner, "mStartedCounter", 0);
            set(owner, "mResumedCounter", 0);
            set(owner, "mPauseSent", true);
            set(owner, "mStopSent", true);
            for (ProviderInfo provider : getPackageManager().getPackageInfo(getPackageName(),
                    PackageManager.GET_PROVIDERS).providers) {
                // Class.forName returns Class<?>, hence the raw cast to satisfy
                // buildContentProvider.
                Robolectric.buildContentProvider((Class) Class.forName(provider.name)).create(provider);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        new File(Environment.getExternalStorageDirectory(), "Download").mkdirs();
        // Runs last, so MyApp starts with providers, mounted storage and the Download folder in
        // place.
        super.onCreate();
    }

    private static void set(Object target, String name, Object value) throws Exception {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }
}
