/*
 * Checks the subscription screen when no purchase exists. Building the shop list runs its licence
 * check, which must force the subscription screen with a task-clearing start. The screen is then
 * opened from the shop list's menu. It shows no subscription and hides the plan cards, and the
 * local subscription stays expired. Its own menu opens Play's subscription page, and Back finishes
 * it without opening anything else.
 */
package com.dorsavio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dorsavio.general.General_Time;
import com.dorsavio.subscriptions.Subscriptions_Activity;
import com.dorsavio.webs.Webs_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The subscription screen with Play billing answering nothing (it isn't on this machine): no
 * purchase, so the shop list's licence check sends the user there and nothing unlocks.
 */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionTest extends ShopTest {

    @Test
    public void withoutPurchaseSubscriptionScreenShowsUnsubscribedAndAppStaysLocked() {
        Webs_Activity webs = Robolectric.buildActivity(Webs_Activity.class).setup().get();
        // `started` skips over other launches until the subscription screen's intent appears, or
        // fails after 20 seconds.
        Intent forced = started(Subscriptions_Activity.class.getName());
        // FLAG_ACTIVITY_CLEAR_TASK must be set, so the shop list cannot be reached back from the
        // forced screen.
        assertTrue((forced.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);

        shadowOf(webs).clickMenuItem(R.id.shop);
        Subscriptions_Activity subscriptions = Robolectric.buildActivity(Subscriptions_Activity.class, started(Subscriptions_Activity.class.getName())).setup().get();
        assertEquals(app.getString(R.string.nosubavail), ((TextView) subscriptions.findViewById(R.id.nosubavailable)).getText().toString());
        assertEquals(View.VISIBLE, subscriptions.findViewById(R.id.nosubscription).getVisibility());
        // Both the details and the yearly card are hidden when there is no subscription.
        assertEquals(View.GONE, subscriptions.findViewById(R.id.details).getVisibility());
        assertEquals(View.GONE, subscriptions.findViewById(R.id.yearsubcard).getVisibility());
        assertTrue(General_Time.isLocalSubscriptionExpired(app));

        shadowOf(subscriptions).clickMenuItem(R.id.shop);
        // The page opens as an ACTION_VIEW intent with this exact data string.
        assertEquals("https://play.google.com/store/account/subscriptions", started(Intent.ACTION_VIEW).getDataString());
        // Back without a subscription closes the app instead of returning to the shop list.
        subscriptions.onBackPressed();
        assertTrue(subscriptions.isFinishing());
        // Null means finishing started no other activity.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
