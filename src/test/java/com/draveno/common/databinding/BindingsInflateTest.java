/*
 * Finds every generated binding class by listing the directory that holds ViewTitleBinding's
 * compiled class file, then loads each one by name from this same package. Each class's static
 * inflate method is called through reflection against a fresh LinearLayout parent. The
 * three-argument form is tried first, and classes without it fall back to the two-argument form. A
 * failure inside inflate is reported as an AssertionError named after the binding, and the final
 * count shows the scan found the classes at all.
 */
package com.draveno.common.databinding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;

/**
 * Every binding class of the package inflates its layout and finds its views: a missing view
 * or one of another type throws.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingsInflateTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        String pkg = getClass().getPackage().getName();
        URL dir = ViewTitleBinding.class.getResource("ViewTitleBinding.class");
        int checked = 0;
        // Only names ending in Binding.class count, so nested or helper classes compiled into the
        // same folder are skipped.
        for (String file : new File(dir.toURI()).getParentFile().list()) {
            if (!file.endsWith("Binding.class")) {
                continue;
            }
            Class<?> cls = Class.forName(pkg + "." + file.replace(".class", ""));
            // A new parent for each binding, so views from one inflate never sit beside the next
            // one's.
            ViewGroup parent = new LinearLayout(activity);
            Object binding;
            try {
                Method inflate;
                try {
                    inflate = cls.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                    binding = inflate.invoke(null, inflater, parent, false);
                } catch (NoSuchMethodException e) {
                    // a <merge> layout: inflated into the parent only
                    inflate = cls.getMethod("inflate", LayoutInflater.class, ViewGroup.class);
                    binding = inflate.invoke(null, inflater, parent);
                }
            } catch (InvocationTargetException e) {
                // Reflection wraps whatever inflate throws; passing the cause keeps the real
                // error, such as a missing or wrongly typed view, as the reported reason.
                throw new AssertionError(cls.getSimpleName(), e.getCause());
            }
            assertNotNull(cls.getSimpleName(), ((ViewBinding) binding).getRoot());
            checked++;
        }
        // The check passes only if at least 31 binding classes were inflated; a smaller count
        // means the scan missed classes, not that they all passed.
        assertTrue("bindings checked: " + checked, checked >= 31);
    }
}
