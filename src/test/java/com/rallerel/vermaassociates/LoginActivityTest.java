/*
 * Runs LoginActivity against the local Backend: submit() fills both fields and taps the button.
 * Each test then checks the screen that opens, the toast shown and what was saved in
 * CommonSharedPreferences.
 */
package com.rallerel.vermaassociates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.rallerel.vermaassociates.activi.HomeActivity;
import com.rallerel.vermaassociates.activi.LoginActivity;
import com.rallerel.vermaassociates.utils.CommonSharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends BackendTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private LoginActivity submit(String email, String password) {
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        ((EditText) activity.findViewById(R.id.email)).setText(email);
        ((EditText) activity.findViewById(R.id.pswd)).setText(password);
        activity.findViewById(R.id.sign).performClick();
        return activity;
    }

    @Test
    public void goodCredentialsSaveTheCustomerAndOpenHome() throws Exception {
        LoginActivity activity = submit("asha@example.com", "secret7");
        // login() finishes the activity right after starting HomeActivity, so isFinishing marks
        // the reply as handled.
        waitFor(activity::isFinishing);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // The matching customer row carries id 7 and created_by 1, the same values signIn() in
        // BackendTest saves directly.
        assertEquals("7", CommonSharedPreferences.get_l_id(app));
        assertEquals("1", CommonSharedPreferences.get_createdby(app));
    }

    @Test
    public void wrongPasswordToastsAndStays() throws Exception {
        // No customer row has this email and password, so the Backend answers success "0" and the
        // toast appears.
        submit("asha@example.com", "wrong");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertNull(shadowOf(app).getNextStartedActivity());
        // Nothing is saved on failure, so the getter still gives its empty default.
        assertEquals("", CommonSharedPreferences.get_l_id(app));
    }

    @Test
    public void emptyFieldIsMarkedAndNothingSent() throws Exception {
        LoginActivity activity = submit("asha@example.com", "");
        assertEquals("Please enter", ((EditText) activity.findViewById(R.id.pswd)).getError());
        // The pause and idle give any request that was wrongly sent time to reply, so the null
        // checks below mean nothing went out.
        Thread.sleep(200);
        shadowOf(activity.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
