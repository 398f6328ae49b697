/*
 * Runs each screen against the local Backend with customer 7 signed in. tab() opens a HomeActivity
 * on one bottom tab, rows() waits until a list holds the expected number of rows, and row()
 * reaches into one row's views. Tests check what each list shows from the seed, the intent a tap
 * starts, and the rows the Backend keeps after a save or a send. The last tests stop the server or
 * strip fields from seed rows to check failure paths.
 */
package com.rallerel.vermaassociates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.rallerel.vermaassociates.activi.DocumentsActivity;
import com.rallerel.vermaassociates.activi.HomeActivity;
import com.rallerel.vermaassociates.activi.SubCategoryActivity;
import com.rallerel.vermaassociates.utils.ApiUrl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Each screen against the backend stand-in, with the seed's customer signed in. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest extends BackendTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void signInCustomer() {
        // Runs after BackendTest's @Before, so the preferences hold ids 7 and 1 before any screen
        // posts its request.
        signIn();
    }

    private static View tab(int position) {
        // A new HomeActivity for each call; the returned view belongs to the fragment in fragmentt
        // after idling the looper has run the tab change.
        HomeActivity activity = Robolectric.setupActivity(HomeActivity.class);
        ((AHBottomNavigation) activity.findViewById(R.id.bottom_navigation)).setCurrentItem(position);
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragmentt).getView();
    }

    private static RecyclerView rows(View screen, int id, int count) throws InterruptedException {
        RecyclerView list = screen.findViewById(id);
        // Waits for the exact count, so a reply still arriving, or rows added twice, keeps the
        // wait going until it times out.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        // One more idle lets the RecyclerView lay out its rows, so row() can find their view
        // holders.
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    private static <T extends View> T row(RecyclerView list, int position, int id) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, which fails
        // here with NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void homeListsCategoriesAndOpensOne() throws Exception {
        // Two categories are expected from the seed; row 0's detail text is the first category's
        // name.
        RecyclerView list = rows(tab(0), R.id.rec_cat, 2);
        assertEquals("Income Tax", ScreensTest.<TextView>row(list, 0, R.id.detail).getText().toString());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(SubCategoryActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("cat"));
        // HomeFragment prefixes ApiUrl.image_url to the image name, so the extra carries the full
        // URL.
        assertEquals(ApiUrl.image_url + "cat1.png", next.getStringExtra("image"));
    }

    @Test
    public void categoryListsItsDocumentsAndOpensOne() throws Exception {
        Intent intent = new Intent(app, SubCategoryActivity.class).putExtra("cat", "1").putExtra("image", ApiUrl.image_url + "cat1.png");
        SubCategoryActivity activity = Robolectric.buildActivity(SubCategoryActivity.class, intent).setup().get();
        RecyclerView list = rows(activity.getWindow().getDecorView(), R.id.rec_cat, 2);
        assertEquals("ITR 2025", ScreensTest.<TextView>row(list, 1, R.id.detail).getText().toString());
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(DocumentsActivity.class.getName(), next.getComponent().getClassName());
        // The second document's id travels to DocumentsActivity in the extra named d.
        assertEquals("12", next.getStringExtra("d"));
    }

    private DocumentsActivity document(String id) {
        return Robolectric.buildActivity(DocumentsActivity.class, new Intent(app, DocumentsActivity.class).putExtra("d", id)).setup().get();
    }

    @Test
    public void documentListsTheCustomersFilesAndOpensOne() throws Exception {
        DocumentsActivity activity = document("11");
        // The Backend joins document 11 to the signed-in customer's file rows, giving two entries.
        RecyclerView list = rows(activity.getWindow().getDecorView(), R.id.rec_cat, 2);
        TextView file = row(list, 1, R.id.detail);
        assertEquals("PAN Card", file.getText().toString());
        file.performClick();
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // A tap on the file name starts an ACTION_VIEW intent whose data is the row's file URL.
        assertEquals("https://documents.example/pan-back.pdf", view.getDataString());
    }

    @Test
    public void documentWithoutFilesSaysSoAndBackCloses() throws Exception {
        DocumentsActivity activity = document("12");
        // Document 12 has no file rows for customer 7, so fetch_documents returns success "0" and
        // the toast appears with no adapter set.
        waitFor(() -> "No data found".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(((RecyclerView) activity.findViewById(R.id.rec_cat)).getAdapter());
        ((ViewGroup) activity.findViewById(R.id.rec_cat).getParent()).getChildAt(0).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void alertsListTheCustomersNotifications() throws Exception {
        RecyclerView list = rows(tab(1), R.id.rec, 2);
        assertEquals("GST filed", ScreensTest.<TextView>row(list, 1, R.id.titlee).getText().toString());
        assertEquals("2026-07-20", ScreensTest.<TextView>row(list, 1, R.id.datee).getText().toString());
    }

    @Test
    public void profileIsFilledThenEditedAndSaved() throws Exception {
        View screen = tab(2);
        EditText name = screen.findViewById(R.id.name);
        waitFor(() -> name.getText().toString().equals("Asha Rao"));
        assertEquals("12 Park Street, Pune", ((EditText) screen.findViewById(R.id.address)).getText().toString());
        assertFalse(name.isEnabled());
        screen.findViewById(R.id.edit).performClick();
        assertTrue(name.isEnabled());
        name.setText("Asha R. Rao");
        screen.findViewById(R.id.save).performClick();
        waitFor(() -> "Profile Updated".equals(ShadowToast.getTextOfLatestToast()));
        // select() reads the Backend's in-memory table, so this checks that update_profile reached
        // the server, not just the screen.
        assertEquals("Asha R. Rao", backend.select("customer", "id", "7").get(0).get("name"));
    }

    @Test
    public void supportShowsTheChatAndSendsAMessage() throws Exception {
        View screen = tab(3);
        RecyclerView list = rows(screen, R.id.rec, 2);
        // Masking with HORIZONTAL_GRAVITY_MASK drops the vertical bits, so only left or right is
        // compared; row 0 sits right and row 1 left, which tells the two senders apart.
        assertEquals(Gravity.RIGHT, ScreensTest.<LinearLayout>row(list, 0, R.id.lv).getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        assertEquals(Gravity.LEFT, ScreensTest.<LinearLayout>row(list, 1, R.id.lv).getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        EditText box = screen.findViewById(R.id.edmsg);
        screen.findViewById(R.id.tvsend).performClick();
        assertEquals("Please enter", box.getError());
        box.setText("Please send the PAN card");
        screen.findViewById(R.id.tvsend).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("Message sent", ShadowToast.getTextOfLatestToast());
        assertEquals("", box.getText().toString());
        // message_from 7 and message_to 1 are the l_id and created_by that signIn() saved.
        assertEquals(1, backend.select("chat", "message_from", "7", "message_to", "1", "message", "Please send the PAN card").size());
    }

    private static void waitForNoDialog() throws InterruptedException {
        // Checks every dialog shown so far, not only the latest, since each screen opens its own
        // SpotsDialog.
        waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }

    @Test
    public void failedRequestsCloseTheirDialogAndSaveOrSendSaysSo() throws Exception {
        // Stopped before any screen opens, so every request fails and each screen takes its error
        // path.
        backend.server.stop(0);
        tab(1);
        View profile = tab(2);
        View support = tab(3);
        waitForNoDialog();
        profile.findViewById(R.id.save).performClick();
        waitFor(() -> "Not updated".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) support.findViewById(R.id.edmsg)).setText("Hello");
        support.findViewById(R.id.tvsend).performClick();
        waitFor(() -> "Please try again".equals(ShadowToast.getTextOfLatestToast()));
        waitForNoDialog();
    }

    @Test
    public void repliesWithoutAFieldLeaveTheListEmpty() throws Exception {
        // Removing a column from a seed row leaves that key out of the JSON reply; each list is
        // then expected to get no adapter at all.
        backend.select("notification", "id", "32").get(0).remove("date");
        backend.select("file", "id", "22").get(0).remove("remark");
        View alerts = tab(1);
        DocumentsActivity documents = document("11");
        waitForNoDialog();
        assertNull(((RecyclerView) alerts.findViewById(R.id.rec)).getAdapter());
        assertNull(((RecyclerView) documents.findViewById(R.id.rec_cat)).getAdapter());
    }

    @Test
    public void leavingSupportBeforeTheReplyComesIsSafe() throws Exception {
        HomeActivity activity = Robolectric.setupActivity(HomeActivity.class);
        AHBottomNavigation navigation = activity.findViewById(R.id.bottom_navigation);
        // The message goes out from the support tab, then the tab changes to home before the reply
        // arrives.
        navigation.setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        View screen = activity.getSupportFragmentManager().findFragmentById(R.id.fragmentt).getView();
        rows(screen, R.id.rec, 2);
        ((EditText) screen.findViewById(R.id.edmsg)).setText("Hello");
        screen.findViewById(R.id.tvsend).performClick();
        Dialog sending = ShadowDialog.getLatestDialog();
        navigation.setCurrentItem(0);
        activity.getSupportFragmentManager().executePendingTransactions();
        // The reply still dismisses the sending dialog after the fragment is gone, and the Backend
        // holds exactly one copy of the message.
        waitFor(() -> !sending.isShowing());
        assertEquals(1, backend.select("chat", "message", "Hello").size());
    }
}
