// Stand-in for ARouter (arouter-api): routes come from the @Route classes on the class path, inject() fills @Autowired fields.
package com.alibaba.android.arouter.launcher;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alibaba.android.arouter.facade.Postcard;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ByteArrayInputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * The served library finds its routes in tables generated at build time and read from the app's
 * dex files; there are neither here. This one reads the @Route and @Autowired annotations (kept in
 * class files only) from the class files in the class path's directories, once, on first use.
 */
public final class ARouter {
    private static final String TAG = "ARouter";
    private static final byte[] ROUTE_MARK = "arouter/facade/annotation/Route".getBytes();

    private static volatile ARouter sInstance;
    private static Context sContext;
    /** path -> class name, built on first navigation. */
    private static Map<String, String> sRoutes;

    public static void init(Application application) {
        sContext = application;
    }

    /**
     * The library's getInstance throws until init has been called, but this one always returns the
     * instance, and the missing init is reported only when navigation runs.
     */
    public static ARouter getInstance() {
        if (sInstance == null) {
            synchronized (ARouter.class) {
                if (sInstance == null) {
                    sInstance = new ARouter();
                }
            }
        }
        return sInstance;
    }

    public Postcard build(String path) {
        if (path == null || !path.startsWith("/")) {
            throw new IllegalArgumentException("ARouter::Parameter is invalid: " + path);
        }
        return new Postcard(path);
    }

    /** Called by Postcard.navigation(). */
    public Object navigation(final Postcard postcard) {
        if (sContext == null) {
            throw new IllegalStateException("ARouter::Init::Invoke init(context) first!");
        }
        String className = routes().get(postcard.getPath());
        if (className == null) {
            // A path with no route is only logged here, while the library also looks for a degrade
            // service and hands it the lost postcard.
            Log.w(TAG, "There is no route matched the path [" + postcard.getPath() + "]");
            return null;
        }
        final Class<?> target;
        try {
            target = Class.forName(className, true, ARouter.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            Log.w(TAG, "route target missing: " + className);
            return null;
        }
        // No interceptors or navigation callbacks run here, whereas the library passes a postcard
        // through its interceptor chain before it starts the target.
        if (Activity.class.isAssignableFrom(target)) {
            final Intent intent = new Intent(sContext, target);
            intent.putExtras(postcard.getExtras());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (Looper.myLooper() == Looper.getMainLooper()) {
                sContext.startActivity(intent);
            } else {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        sContext.startActivity(intent);
                    }
                });
            }
            return null;
        }
        try {
            // Any class that is not an activity is created anew on each call and returned as it
            // is, while the library keeps one instance per provider and calls its init(context)
            // the first time.
            Object instance = target.newInstance();
            if (instance instanceof androidx.fragment.app.Fragment) {
                ((androidx.fragment.app.Fragment) instance).setArguments(postcard.getExtras());
            } else if (instance instanceof android.app.Fragment) {
                ((android.app.Fragment) instance).setArguments(postcard.getExtras());
            }
            return instance;
        } catch (Exception e) {
            Log.e(TAG, "cannot create " + className, e);
            return null;
        }
    }

    /**
     * Sets each @Autowired field of the target (and its superclasses) from the activity's intent
     * extras or the fragment's arguments, under the annotation's name or else the field's name.
     * A missing extra leaves the field as it is, unless the annotation says required.
     */
    public void inject(Object target) {
        Bundle extras = null;
        if (target instanceof Activity) {
            extras = ((Activity) target).getIntent().getExtras();
        } else if (target instanceof androidx.fragment.app.Fragment) {
            extras = ((androidx.fragment.app.Fragment) target).getArguments();
        } else if (target instanceof android.app.Fragment) {
            extras = ((android.app.Fragment) target).getArguments();
        }
        for (Class<?> c = target.getClass(); c != null && !isFrameworkClass(c.getName()); c = c.getSuperclass()) {
            ClassAnnotations annotations = read(c);
            if (annotations == null) {
                continue;
            }
            for (Map.Entry<String, Map<String, Object>> entry : annotations.autowired.entrySet()) {
                Object name = entry.getValue().get("name");
                String key = name == null || "".equals(name) ? entry.getKey() : (String) name;
                Object value = extras == null ? null : extras.get(key);
                if (value == null) {
                    if (Boolean.TRUE.equals(entry.getValue().get("required"))) {
                        throw new RuntimeException("The field '" + entry.getKey() + "' is null, in class '"
                                + c.getName() + "!");
                    }
                    continue;
                }
                try {
                    Field field = c.getDeclaredField(entry.getKey());
                    field.setAccessible(true);
                    field.set(target, value);
                } catch (Exception e) {
                    Log.e(TAG, "cannot inject " + c.getName() + "." + entry.getKey(), e);
                }
            }
        }
    }

    private static boolean isFrameworkClass(String name) {
        return name.startsWith("android.") || name.startsWith("androidx.") || name.startsWith("java.");
    }

    private static ClassAnnotations read(Class<?> c) {
        String resource = c.getName().replace('.', '/') + ".class";
        ClassLoader loader = c.getClassLoader() != null ? c.getClassLoader() : ARouter.class.getClassLoader();
        InputStream in = loader.getResourceAsStream(resource);
        if (in == null) {
            return null;
        }
        try {
            return ClassAnnotations.parse(in);
        } catch (IOException e) {
            Log.w(TAG, "cannot read " + resource + ": " + e);
            return null;
        } finally {
            try {
                in.close();
            } catch (IOException ignored) {
            }
        }
    }

    private static synchronized Map<String, String> routes() {
        if (sRoutes == null) {
            Map<String, String> routes = new HashMap<>();
            for (File root : classPathDirectories()) {
                scan(root, "", routes);
            }
            sRoutes = routes;
        }
        return sRoutes;
    }

    /** Directories on the class path (the app's compiled classes), not jars. */
    private static Set<File> classPathDirectories() {
        Set<File> roots = new LinkedHashSet<>();
        try {
            Enumeration<URL> urls = ARouter.class.getClassLoader().getResources("");
            while (urls.hasMoreElements()) {
                URL url = urls.nextElement();
                if ("file".equals(url.getProtocol())) {
                    roots.add(new File(url.toURI()));
                }
            }
        } catch (Exception e) {
            Log.w(TAG, "class path not listed: " + e);
        }
        String classPath = System.getProperty("java.class.path", "");
        for (String entry : classPath.split(File.pathSeparator)) {
            File file = new File(entry);
            if (!entry.isEmpty() && file.isDirectory()) {
                roots.add(file);
            }
        }
        // A root holding another one (the working directory is listed too) would give its classes
        // wrong names ("target.classes.com...."): keep the innermost roots only.
        Set<File> outer = new LinkedHashSet<>();
        for (File a : roots) {
            for (File b : roots) {
                if (b.getPath().startsWith(a.getPath() + File.separator)) {
                    outer.add(a);
                }
            }
        }
        roots.removeAll(outer);
        return roots;
    }

    private static void scan(File dir, String packagePrefix, Map<String, String> routes) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName();
            if (file.isDirectory()) {
                String prefix = packagePrefix + name + ".";
                // Library classes unpacked beside the app's carry no routes.
                if (!isFrameworkClass(prefix)) {
                    scan(file, prefix, routes);
                }
            } else if (name.endsWith(".class")) {
                try {
                    byte[] bytes = readFile(file);
                    if (!contains(bytes, ROUTE_MARK)) {
                        continue;
                    }
                    ClassAnnotations annotations = ClassAnnotations.parse(new ByteArrayInputStream(bytes));
                    if (annotations.routePath != null) {
                        // The first root wins: a later one may hold the same file deeper (the project dir).
                        routes.putIfAbsent(annotations.routePath, packagePrefix + name.substring(0, name.length() - 6));
                    }
                } catch (IOException e) {
                    Log.w(TAG, "cannot read " + file + ": " + e);
                }
            }
        }
    }

    private static byte[] readFile(File file) throws IOException {
        InputStream in = new FileInputStream(file);
        try {
            return ClassAnnotations.readAll(in);
        } finally {
            in.close();
        }
    }

    private static boolean contains(byte[] data, byte[] mark) {
        outer:
        for (int i = 0; i <= data.length - mark.length; i++) {
            for (int j = 0; j < mark.length; j++) {
                if (data[i + j] != mark[j]) {
                    continue outer;
                }
            }
            return true;
        }
        return false;
    }
}
