/*
 * Tests the support-ticket screens: the raised and answered ticket lists with their counters,
 * raising a ticket in a dialog, the chat with typed and spoken replies, and the close, reopen and
 * delete actions of each row's menu. Each test signs in through home, opens a drawer item through
 * drawer, and reads the ticket RecyclerView after list forces a 1080 by 4000 layout so that rows
 * exist as children. Rows are found by holdsText, a recursive search for a TextView whose whole
 * text matches. A row menu is driven by taking the PopupMenu out of the icon's click-listener
 * fields by reflection and invoking the item whose title matches.
 */
package com.renlavel.gps.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.renlavel.gps.tracker.support.RaisedAnsweredTicketsActivity;
import com.renlavel.gps.tracker.support.TicketChatActivity;
import com.tracklinepro1.gps.R;


import org.junit.Test;

/** Support tickets, from the drawer's raised / answered tickets items. */
public class TicketsTest extends AppTest {

    /**
     * Signs in from the launched Login screen and returns whatever activity starts next, without
     * checking its class.
     */
    private static Activity home(String user, String password) {
        Activity login = startApp();
        signIn(login, user, password);
        // The array lets the lambda given to await hand back the started activity.
        Activity[] home = new Activity[1];
        await("Home", () -> (home[0] = nextStarted(login)) != null);
        return home[0];
    }

    /** Taps a drawer item and returns the screen it opens. */
    private static Activity drawer(Activity home, int item) {
        NavigationView nav = home.findViewById(R.id.nav_view_left);
        assertTrue("drawer item shown", nav.getMenu().findItem(item).isVisible());
        nav.getMenu().performIdentifierAction(item, 0);
        Activity next = nextStarted(home);
        // A null here means the tap started no screen, so the test stops with a named failure.
        assertTrue("drawer opened a screen", next != null);
        return next;
    }

    private static RecyclerView list(Activity tickets) {
        RecyclerView list = tickets.findViewById(R.id.ticketDetail_recyler_veiw);
        // Exact specs give the list a fixed size, so it binds and lays out its rows; rows beyond
        // the 4000-pixel height are not created as children.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    private static int rows(Activity tickets) {
        RecyclerView.Adapter<?> a = list(tickets).getAdapter();
        // Zero stands for a list that has no adapter yet, for example before the tickets load.
        return a == null ? 0 : a.getItemCount();
    }

    /** Opens the row's context menu and picks the item with the given title. */
    private static void rowMenu(Activity tickets, String ticketId, String title) {
        // The menu icon is looked up inside the row whose text equals ticketId.
        View icon = row(tickets, ticketId).findViewById(R.id.iv_context);
        // The popup is taken before the click, which only shows it; the item is then chosen by
        // title, ignoring case, and run through the menu rather than through the popup's views.
        PopupMenu popup = popupOf(icon);
        icon.performClick();
        for (int k = 0; k < popup.getMenu().size(); k++) {
            if (popup.getMenu().getItem(k).getTitle().toString().equalsIgnoreCase(title)) {
                popup.getMenu().performIdentifierAction(popup.getMenu().getItem(k).getItemId(), 0);
                return;
            }
        }
        throw new AssertionError("no menu item " + title);
    }

    private static Object field(Object o, String name) {
        try {
            // getDeclaredField searches only the object's own class, not its superclasses, so the
            // field must be declared there.
            java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The list row that shows the text. */
    private static View row(Activity tickets, String text) {
        RecyclerView list = list(tickets);
        // Only rows currently laid out as children are searched, which is why list lays the view
        // out first.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (holdsText(row, text)) return row;
        }
        throw new AssertionError("no row " + text);
    }

    private static boolean holdsText(View view, String text) {
        // A match needs the whole text to be equal; a TextView that merely contains the text does
        // not count.
        if (view instanceof TextView t && t.getText().toString().equals(text)) return true;
        if (view instanceof android.view.ViewGroup g)
            for (int i = 0; i < g.getChildCount(); i++) if (holdsText(g.getChildAt(i), text)) return true;
        return false;
    }

    /** The popup menu that the row's menu icon shows (the adapter keeps it in the icon's click listener). */
    private static PopupMenu popupOf(View icon) {
        // The listener is read through Robolectric's shadow of the icon, and the first field of a
        // PopupMenu type is returned.
        View.OnClickListener l = org.robolectric.Shadows.shadowOf(icon).getOnClickListener();
        for (java.lang.reflect.Field f : l.getClass().getDeclaredFields()) {
            if (PopupMenu.class.isAssignableFrom(f.getType())) {
                f.setAccessible(true);
                try {
                    return (PopupMenu) f.get(l);
                } catch (IllegalAccessException e) {
                    throw new AssertionError(e);
                }
            }
        }
        throw new AssertionError("no popup on the row's menu icon");
    }

    @Test
    public void raisedTicketsShowWithTheirCounts() {
        Activity home = home("trans1", "trans@123");
        Activity tickets = drawer(home, R.id.nav_raise_ticket);
        assertEquals(RaisedAnsweredTicketsActivity.class, tickets.getClass());
        // Drains every other intent started from Home; one with a component would mean the tickets
        // screen was started more than once.
        for (android.content.Intent again; (again = org.robolectric.Shadows.shadowOf(home).getNextStartedActivity()) != null; )
            assertNull("the tickets screen is started once", again.getComponent());
        // trans1 has three tickets; the counters below split them into one enquiry, one response
        // and one complete.
        await("trans1's tickets", () -> rows(tickets) == 3 && shows(tickets, "TK1") && shows(tickets, "TK4"));
        assertEquals("3", ((TextView) tickets.findViewById(R.id.tv_all)).getText().toString());
        assertEquals("1", ((TextView) tickets.findViewById(R.id.tv_enquire)).getText().toString());
        assertEquals("1", ((TextView) tickets.findViewById(R.id.tv_response)).getText().toString());
        assertEquals("1", ((TextView) tickets.findViewById(R.id.tv_complete)).getText().toString());
        // The complete filter leaves one row, TK4, so the filter works on the list already loaded.
        tickets.findViewById(R.id.btn_complete).performClick();
        assertEquals(1, rows(tickets));
        assertTrue(shows(tickets, "TK4"));
    }

    @Test
    public void raiseATicketAndSeeItInTheList() {
        Activity tickets = drawer(home("client1", "client@123"), R.id.nav_raise_ticket);
        await("client1's tickets", () -> shows(tickets, "TK3"));
        // The row count is kept before raising, so the new ticket has to add exactly one row.
        int before = rows(tickets);
        tickets.findViewById(R.id.btn_raise_ticket).performClick();
        // Idling lets the fragment transaction that shows the dialog finish, so findFragmentByTag
        // can find it.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        DialogFragment raise = (DialogFragment) ((FragmentActivity) tickets).getSupportFragmentManager().findFragmentByTag("raise ticket");
        View form = raise.requireView();
        // The dialog's profileData field is read by reflection; submitting waits until it is set
        // because the profile fills phone and email.
        await("the profile that fills phone and email", () -> field(raise, "profileData") != null);
        form.findViewById(R.id.btn_submit).performClick();
        // Submitting without a description is refused with a toast and sends nothing.
        assertEquals("Enter desc", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        ((TextView) form.findViewById(R.id.et_description)).setText("Fuel sensor shows zero");
        form.findViewById(R.id.btn_submit).performClick();
        await("the new ticket", () -> rows(tickets) == before + 1 && shows(tickets, "Ticket raised"));
    }

    @Test
    public void chatShowsMessagesAndSendsAReply() {
        Activity tickets = drawer(home("trans1", "trans@123"), R.id.nav_raise_ticket);
        await("trans1's tickets", () -> shows(tickets, "TK2"));
        // Clicking the ticket's row opens its chat as the next started activity.
        row(tickets, "TK2").performClick();
        Activity chat = nextStarted(tickets);
        assertEquals(TicketChatActivity.class, chat.getClass());
        await("the ticket's messages", () -> shows(chat, "Use the export button in the report."));
        ((TextView) chat.findViewById(R.id.et_msg)).setText("Thanks, done");
        chat.findViewById(R.id.tv_btn_send).performClick();
        await("the reply", () -> shows(chat, "Thanks, done"));
    }

    /** The mic's recognized words fill the reply, which is then sent. */
    @Test
    public void aSpokenReplyIsSent() {
        Activity tickets = drawer(home("trans1", "trans@123"), R.id.nav_raise_ticket);
        await("trans1's tickets", () -> shows(tickets, "TK2"));
        row(tickets, "TK2").performClick();
        Activity chat = nextStarted(tickets);
        await("the ticket's messages", () -> shows(chat, "Use the export button in the report."));
        // The mic click starts Robolectric's shadow speech recognizer; the test then feeds it a
        // result bundle as if the words had been heard.
        chat.findViewById(R.id.btn_mic).performClick();
        android.os.Bundle heard = new android.os.Bundle();
        heard.putStringArrayList(android.speech.SpeechRecognizer.RESULTS_RECOGNITION,
                new java.util.ArrayList<>(java.util.List.of("sensor fixed")));
        org.robolectric.Shadows.shadowOf(org.robolectric.shadows.ShadowSpeechRecognizer.getLatestSpeechRecognizer())
                .triggerOnResults(heard);
        // The recognized words land in the reply field followed by one trailing space.
        assertEquals("sensor fixed ", ((TextView) chat.findViewById(R.id.et_msg)).getText().toString());
        chat.findViewById(R.id.tv_btn_send).performClick();
        await("the spoken reply", () -> shows(chat, "sensor fixed"));
    }

    @Test
    public void anEmptyReplyIsNotSent() {
        Activity tickets = drawer(home("trans1", "trans@123"), R.id.nav_raise_ticket);
        await("trans1's tickets", () -> shows(tickets, "TK2"));
        row(tickets, "TK2").performClick();
        Activity chat = nextStarted(tickets);
        await("the ticket's messages", () -> shows(chat, "Use the export button in the report."));
        RecyclerView messages = chat.findViewById(R.id.chat_recycler_view);
        // The message count before sending lets the end of the test prove that neither refused
        // reply added a message.
        int before = messages.getAdapter().getItemCount();
        chat.findViewById(R.id.tv_btn_send).performClick();
        assertEquals(chat.getString(R.string.chat_msg), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // a reply of spaces alone is refused the same way
        ((TextView) chat.findViewById(R.id.et_msg)).setText("   ");
        // Toasts are reset so the second assertion cannot pass on the first refusal's toast.
        org.robolectric.shadows.ShadowToast.reset();
        chat.findViewById(R.id.tv_btn_send).performClick();
        assertEquals(chat.getString(R.string.chat_msg), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // Idling runs any posted work before the message count is compared.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals(before, messages.getAdapter().getItemCount());
    }

    @Test
    public void closeAndReopenAnAnsweredTicket() {
        Activity tickets = drawer(home("client1", "client@123"), R.id.nav_ans_ticket);
        await("answered tickets", () -> rows(tickets) > 0 && shows(tickets, "TK5"));
        // Close is chosen by the title from its string resource, the same text the row's menu
        // shows.
        rowMenu(tickets, "TK5", tickets.getString(R.string.close));
        // TK5 stays in the list, and its row must now show the closed label.
        await("closed", () -> rows(tickets) > 0 && shows(tickets, "TK5") && holdsText(row(tickets, "TK5"), tickets.getString(R.string.closed)));
        rowMenu(tickets, "TK5", tickets.getString(R.string.reopen));
        await("reopened", () -> shows(tickets, "Ticket reopened"));
    }

    @Test
    public void deleteAClosedTicket() {
        Activity tickets = drawer(home("client1", "client@123"), R.id.nav_ans_ticket);
        await("answered tickets", () -> rows(tickets) > 0 && shows(tickets, "TK6"));
        rowMenu(tickets, "TK6", tickets.getString(R.string.delete));
        // After the delete, the list still has rows but none is TK6, and the app's confirmation
        // text is shown.
        await("the ticket gone", () -> shows(tickets, "Ticket deleted") && rows(tickets) > 0 && !shows(tickets, "TK6"));
    }

    @Test
    public void authoritiesHideTheTicketItems() {
        Activity home = home("trans1", "trans@123");
        NavigationView nav = home.findViewById(R.id.nav_view_left);
        assertTrue(nav.getMenu().findItem(R.id.nav_raise_ticket).isVisible());
        // trans1 can raise tickets but does not see answered tickets, which the message ties to
        // ROLE_CLIENT.
        assertFalse("answered tickets need ROLE_CLIENT", nav.getMenu().findItem(R.id.nav_ans_ticket).isVisible());
    }
}
