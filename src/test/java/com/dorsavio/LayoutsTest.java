/*
 * Inflates every generated view-binding class found in the databinding source folder against a
 * themed activity, checks that each gives a root view, and checks the number of files found.
 */
package com.dorsavio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Objects;

/** Every layout inflates through its binding class, which finds each view it names. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    @Test
    public void everyBindingInflates() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(activity);
        // The path is relative to the working directory, and each file name without .java is taken
        // as the binding class name.
        String[] files = Objects.requireNonNull(new File("src/main/java/com/dorsavio/databinding").list());
        for (String file : files) {
            Class<?> binding = Class.forName("com.dorsavio.databinding." + file.replace(".java", ""));
            // Calls each class's static inflate with no parent and attach set to false.
            ViewBinding bound = (ViewBinding) binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, inflater, null, false);
            assertNotNull(file, bound.getRoot());
        }
        // Exactly 82 binding files must be listed, so this number changes whenever a binding is
        // added or removed.
        assertEquals(82, files.length);
    }
}
