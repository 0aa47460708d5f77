/*
 * Robolectric tests of the direct-message tab of MainActivity. openTab sets the SIM country,
 * starts the activity, moves the pager to page 2 and waits for the fragment's number field. send
 * types a number, taps send and reads the phone query parameter of the started chat intent, while
 * the picker helpers open the shared country dialog, filter it and tap a match. The tests fix how
 * the region of a national number is chosen and how a picked country and typed digits compete for
 * the country label.
 */
package com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.activities.MainActivity;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.fragments.DirectMessageFragment;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.widgets.Dialogs;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.utils.GsonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class DirectMessageFragmentTest extends TestSupport {
    /**
     * Kept in fields so the helpers and a test's pause() reach the same activity and fragment.
     */
    public ActivityController<MainActivity> controller;
    public MainActivity main;
    public DirectMessageFragment fragment;

    private void openTab(String deviceCountry) {
        grantStorage();
        TelephonyManager phone = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        // The SIM country is the device region used when no country has been picked.
        shadowOf(phone).setSimCountryIso(deviceCountry);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        main.viewPager.setCurrentItem(2);
        fragment = (DirectMessageFragment) main.mAdapter.getItem(2);
        // The fragment's views appear only after the page switch is laid out, so the test waits
        // for the number field.
        idleUntil(() -> fragment.etNumber != null);
    }

    /**
     * Sends the typed number and gives the number of the chat it opened, or null when none.
     */
    private String send(String typed) {
        fragment.etNumber.setText(typed);
        click(main.findViewById(R.id.btnSend));
        Intent chat = shadowOf(main).getNextStartedActivity();
        // Null when send started nothing, as with input that is not a number.
        return chat == null ? null : chat.getData().getQueryParameter("phone");
    }

    private RecyclerView openPicker() {
        click(fragment.tvCountryPicker);
        assertTrue(Dialogs.INSTANCE.isShowing());
        return Dialogs.INSTANCE.mDialog.findViewById(R.id.rvCountry);
    }

    private void search(RecyclerView list, String text, int expected) {
        ((EditText) Dialogs.INSTANCE.mDialog.findViewById(R.id.etSearch)).setText(text);
        // The filtered count is polled because the list updates after the text change.
        assertTrue(idleUntil(() -> list.getAdapter().getItemCount() == expected));
    }

    private void pick(String search) {
        RecyclerView list = openPicker();
        search(list, search, 1);
        // Expects exactly one match and taps it, which also closes the dialog.
        click(holder(list, 0).itemView);
    }

    @Test
    public void typedDialCodeShowsItsCountryAndSendOpensTheChatWithCodeAndNationalNumber() {
        openTab("");
        // Typing only a dial code is enough to label its country.
        fragment.etNumber.setText("44");
        assertEquals("United Kingdom", fragment.tvCountryPicker.getText().toString());
        fragment.etNumber.setText("07911 123456");
        click(main.findViewById(R.id.btnSend));
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        // The national number loses its leading 0 and gains 44: "07911 123456" becomes
        // "447911123456".
        assertEquals("https://api.whatsapp.com/send?phone=447911123456", chat.getDataString());
    }

    @Test
    public void theRegionIsThePickedCountryElseTheDevicesElseGbAndAPlusNumberKeepsItsOwnCode() {
        openTab("fr");
        // With a French SIM, "06 12 34 56 78" becomes 33 followed by 612345678.
        assertEquals("33612345678", send("06 12 34 56 78"));
        // A number starting with + keeps its own code, 49, whatever the region.
        assertEquals("4915123456789", send("+49 1512 3456789"));
        pick("germany");
        // The picked country wins over the SIM: "030 12345678" becomes 49 followed by 3012345678.
        assertEquals("493012345678", send("030 12345678"));
        assertNull(send("not a number"));

        openTab("");
        // With neither a SIM country nor a pick, the number is read as British.
        assertEquals("447911123456", send("07911 123456"));
    }

    @Test
    public void aPickWinsOverTypedDigitsUntilTheFieldWasEmptiedFourTimesAndPausingClearsIt() {
        openTab("");
        pick("germany");
        assertEquals("Germany(+49)", fragment.tvCountryPicker.getText().toString());
        // Emptying the field three times keeps the pick; the fourth time resets the label and
        // selectedCountry.
        for (int empties = 1; empties <= 3; empties++) {
            fragment.etNumber.setText("44");
            fragment.etNumber.setText("");
            assertEquals("Germany(+49)", fragment.tvCountryPicker.getText().toString());
        }
        fragment.etNumber.setText("44");
        fragment.etNumber.setText("");
        assertEquals(main.getString(R.string.country_code), fragment.tvCountryPicker.getText().toString());
        assertNull(fragment.selectedCountry);

        pick("germany");
        fragment.etNumber.setText("030");
        // Pausing clears the typed number, the picked country and the label.
        controller.pause();
        assertEquals("", fragment.etNumber.getText().toString());
        assertNull(fragment.selectedCountry);
        assertEquals(main.getString(R.string.country_code), fragment.tvCountryPicker.getText().toString());
    }

    @Test
    public void pickerListsEveryCountryFiltersByNameOrDialCodeAndAPickSetsTheCountry() {
        openTab("");
        RecyclerView list = openPicker();
        int all = GsonUtils.getCountries(main).size();
        assertTrue(all > 200);
        assertEquals(all, list.getAdapter().getItemCount());
        // Search ignores case for names and also matches dial codes: "+44" leaves four countries,
        // and an empty search restores all.
        search(list, "KINGDOM", 1);
        search(list, "+44", 4);
        search(list, "", all);
        search(list, "united k", 1);
        click(holder(list, 0).itemView);

        assertFalse(Dialogs.INSTANCE.isShowing());
        assertEquals("United Kingdom(+44)", fragment.tvCountryPicker.getText().toString());
        assertEquals("GB", fragment.selectedCountry.getCode());
    }
}
