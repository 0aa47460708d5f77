/*
 * Screen for opening a WhatsApp chat with a typed phone number. While no country has been picked
 * from the dialog, each text change looks up "+" plus the typed text as a dial code and shows the
 * matching country name. Picking a country sets isCountrySelected; the selection then survives
 * until the field has been seen empty four times or the fragment pauses. On send, getNumber
 * resolves a region from the picked country, the device's country ISO or "GB", parses with
 * libphonenumber and hands the digits to Utils.sendWhatsAppMessage. A keyboard toggle listener
 * hides the native ad while the keyboard is open.
 */
package com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.R;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ads.AdUtils;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.listeners.MyTextWatcher;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.models.Country;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.activities.MainActivity;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.base.BaseFragment;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.widgets.Dialogs;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.utils.GsonUtils;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.utils.KeyboardUtils;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.utils.Utils;

import java.util.List;

public class DirectMessageFragment extends BaseFragment {

    @BindView(R.id.rbFullNumber)
    public RadioButton rbFullNumber;
    @BindView(R.id.rbCountryCode)
    public RadioButton rbCountryCode;
    @BindView(R.id.etNumber)
    public EditText etNumber;
    @BindView(R.id.tvCountryPicker)
    public TextView tvCountryPicker;
    @BindView(R.id.translatorAd)
    public ImageView translatorAd;
    @BindView(R.id.nativeAdContainer)
    public FrameLayout nativeAdContainer;
    public static final String TAG = "DirectMessageFragment";

    /**
     * True only after a pick in the country dialog; turns off automatic dial code matching in the
     * text watcher.
     */
    public boolean isCountrySelected = false;
    /**
     * Counts empty text events after a pick; reset by a new pick, by reaching the limit, and by
     * onPause.
     */
    public int emptyTextCount = 0;
    public List<Country> countries;
    public String countryCode;
    /**
     * Set either by dial code matching or by the dialog; getNumber prefers its region code over
     * the device's.
     */
    public Country selectedCountry;
    public MainActivity mCurrentActivity;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_direct_message;
    }

    @Override
    public void onGetReady(Bundle savedInstanceState) {
        // Casts without checking, so this fragment must be hosted by MainActivity.
        mCurrentActivity = (MainActivity) getActivity();
        countries = GsonUtils.getCountries(mCurrentActivity);
        // Hides the native ad container while the keyboard is shown and restores it when hidden.
        KeyboardUtils.addKeyboardToggleListener(mCurrentActivity, isKeyboardShown -> nativeAdContainer.setVisibility(isKeyboardShown ? View.GONE : View.VISIBLE));
        etNumber.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!isCountrySelected) {
                    // Matching only runs in this branch, so a country picked from the dialog is
                    // not overwritten by typing.
                    DirectMessageFragment.updateUiFromInput(DirectMessageFragment.this, s.toString());
                    if (s.toString().isEmpty()) {
                        selectedCountry = null;
                        tvCountryPicker.setText(getString(R.string.country_code));
                    }
                }

                // After a country was picked, the selection is cleared once the field is found empty more than three times
                if (isCountrySelected && s.toString().isEmpty()) {
                    // Trace: after a pick, empty events raise the count 0→1→2→3, and the fourth
                    // empty event resets the count, flag, selection and label.
                    if (emptyTextCount < 3) {
                        emptyTextCount = emptyTextCount + 1;
                    } else {
                        emptyTextCount = 0;
                        isCountrySelected = false;
                        selectedCountry = null;
                        tvCountryPicker.setText(getString(R.string.country_code));
                    }
                }
            }
        });
        AdUtils.showFullNativeAd(nativeAdContainer);
    }


    @OnClick({R.id.tvCountryPicker, R.id.btnSend})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvCountryPicker:
                showCountryCodeDialog();
                break;
            case R.id.btnSend:

                // getNumber returns null on parse failure, in which case nothing is sent.
                String finalNumber = getNumber(etNumber.getText().toString());
                if (finalNumber != null) {
                    Utils.sendWhatsAppMessage(mCurrentActivity, finalNumber);
                }
                break;
        }
    }

    public static DirectMessageFragment newInstance() {
        Bundle args = new Bundle();
        DirectMessageFragment fragment = new DirectMessageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Static bridge that lets the anonymous text watcher reach the private lookup.
     */
    public static void updateUiFromInput(DirectMessageFragment that, String number) {
        that.findAndUpdateUi(number);
    }

    private void findAndUpdateUi(String number) {
        // A country is applied only when the lookup finds one; otherwise the previous selection
        // and label stay as they were.
        Country country = GsonUtils.findByCountryDialCode(countries, "+" + number);
        if (country != null) {
            selectedCountry = country;
            tvCountryPicker.setText(country.getName());
        }
    }

    /**
     * The picked country also sets the flag that stops dial code matching, and focus moves to the
     * number field with the cursor at its end.
     */
    private void showCountryCodeDialog() {
        Dialogs.INSTANCE.showCountryCodeDialog(mCurrentActivity, country -> {
            isCountrySelected = true;
            emptyTextCount = 0;
            selectedCountry = country;
            Dialogs.INSTANCE.dismissDialog();
            tvCountryPicker.setText(country.getName() + "(" + country.getDialCode() + ")");
            countryCode = country.getDialCode();
            etNumber.requestFocus();
            etNumber.setSelection(etNumber.getText().toString().length());
        });
    }

    /**
     * Region order: picked country, then the device's country ISO, then "GB" when that ISO is
     * null.
     */
    private String getNumber(String editTextNumber) {
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        String isoCode;
        try {
            String isoCodeString = Utils.getCountryIso(mCurrentActivity);

            if (selectedCountry != null) {
                isoCodeString = selectedCountry.getCode();
                isoCode = isoCodeString.toUpperCase();
            } else if (isoCodeString == null) {
                isoCode = "GB";
            } else {
                isoCode = isoCodeString.toUpperCase();
            }
            // The region only applies to numbers typed without a leading "+"; e.g. "07700900123"
            // with region GB parses to country code 44 and national number 7700900123.
            Phonenumber.PhoneNumber numberProto = phoneUtil.parse(editTextNumber, isoCode);
            // Concatenation yields bare digits with no "+", e.g. "447700900123".
            return numberProto.getCountryCode() + "" + numberProto.getNationalNumber();
        } catch (NumberParseException e) {
            // Returning null here makes onClick skip sending.
            System.err.println("NumberParseException was thrown: " + e.toString());
            return null;
        }
    }

    /**
     * Each pause wipes the selection and text so returning to the screen starts blank.
     */
    @Override
    public void onPause() {
        emptyTextCount = 0;
        isCountrySelected = false;
        selectedCountry = null;
        tvCountryPicker.setText(getString(R.string.country_code));
        // Flags are reset before this line so the watcher fired by setText takes the not-selected
        // branch and leaves the country code label in place.
        etNumber.setText("");
        super.onPause();
    }
}
