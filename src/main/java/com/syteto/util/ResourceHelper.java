/*
 * Loads resources from a registered package's APK so that the XML meta-data of its services can be
 * parsed.
 */
package com.syteto.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.ServiceInfo;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.os.Bundle;

import com.syteto.data.PackageRegistry;
import com.syteto.server.pm.InstalledPackage;

public class ResourceHelper {

    public static XmlResourceParser getXmlMetaData(Context context, ServiceInfo si, String key) {
        XmlResourceParser parser = null;

        Bundle metaData = si.metaData;
        if (metaData != null) {
            int id = metaData.getInt(key);
            // Bundle.getInt yields 0 for a missing key, so an absent entry returns null without
            // touching resources; load failures are printed and also return null.
            if (id != 0) {
                try {
                    Resources r = getPluginResources(context, si.applicationInfo);
                    parser = r.getXml(id);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }

        return parser;
    }

    public static Resources getPluginResources(Context context, ApplicationInfo ai) throws Exception {
        InstalledPackage pi = PackageRegistry.findPackage(ai.packageName);
        if (pi != null) {
            // A new AssetManager pointed at the package's APK path gives a Resources that reads
            // that APK, reusing the host's display metrics and configuration.
            Object assetManager = mirror.android.content.res.AssetManager.ctor.newInstance();
            mirror.android.content.res.AssetManager.addAssetPath.call(assetManager, pi.apkPath);

            // Create a new Resources backed by the package's assets
            Resources r = context.getResources();
            r = new Resources((AssetManager) assetManager, r.getDisplayMetrics(), r.getConfiguration());
            return r;

        }
        // Null when the package is not registered; getXmlMetaData then fails on the getXml call
        // and returns null.
        return null;
    }

}
