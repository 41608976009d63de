/*
 * Binds two entities in turn to an InfoLineBinder whose view is a Robolectric TextView, then reads
 * the shown text. With a provider, the text is its title and the relative time joined by a middle
 * dot. Without one, it is only the time.
 */
package com.brarofen.nirvana.appcard;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.brarofen.api.proto.Entity;
import com.brarofen.nirvana.EntityModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InfoLineBinderTest {

  @Test
  public void lineNamesTheProviderWhenThereIsOneAndStillShowsTheTimeWithout() {
    // Publishing at the current time makes both bindings render the same just-now label.
    long now = System.currentTimeMillis();
    InfoLineBinder binder = new InfoLineBinder();
    binder.view = new TextView(RuntimeEnvironment.getApplication());

    binder.bind2(new EntityModel(new Entity.Builder().datePublished(now)
        .provider(new Entity.Builder().title("读书频道").build()).build()));
    assertEquals("读书频道 · 刚刚", ((TextView) binder.view).getText().toString());

    binder.bind2(new EntityModel(new Entity.Builder().datePublished(now).build()));
    assertEquals("刚刚", ((TextView) binder.view).getText().toString());
  }
}
