/*
 * Reflects over the nested classes of R and, for each public field, checks through the host's
 * Resources that the id's type and entry names match the class and field, then loads it with the
 * getter for its type. A running count guards the total number of ids.
 */
package com.obsaren.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.res.Resources;
import java.io.InputStream;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Every id in R resolves in the host to a resource of its type and name, and loads as that type. */
@RunWith(RobolectricTestRunner.class)
public class RTest {
  @Test
  public void everyIdResolvesAndLoads() throws Exception {
    Resources res = RuntimeEnvironment.getApplication().getResources();
    int count = 0;
    for (Class<?> type : R.class.getDeclaredClasses()) {
      String typeName = type.getSimpleName();
      for (Field field : type.getFields()) {
        // The fields are static, so the reflective read needs no instance.
        int id = field.getInt(null);
        String name = field.getName();
        assertEquals(name, typeName, res.getResourceTypeName(id));
        // Style fields use underscores where entry names have dots, so a field Theme_App must
        // resolve to entry "Theme.App".
        assertEquals(name, typeName.equals("style") ? name.replace('_', '.') : name, res.getResourceEntryName(id));
        switch (typeName) {
          case "color": res.getColor(id, null); break;
          case "drawable": case "mipmap": assertNotNull(name, res.getDrawable(id, null)); break;
          case "integer": res.getInteger(id); break;
          // Reading one byte shows the stream opens, and try-with-resources closes it.
          case "raw": try (InputStream in = res.openRawResource(id)) { in.read(); } break;
          case "string": assertNotNull(name, res.getString(id)); break;
          case "style": res.newTheme().applyStyle(id, true); break;
          // Any new resource type fails here until it gets its own case.
          default: throw new AssertionError("unknown resource type " + typeName);
        }
        count++;
      }
    }
    // Covers every type together, so adding or removing any resource means changing 31.
    assertEquals(31, count);
  }
}
