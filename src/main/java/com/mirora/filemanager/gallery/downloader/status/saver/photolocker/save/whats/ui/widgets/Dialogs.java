/*
 * Builds and shows the app's dialogs and bottom sheets from one enum instance that tracks at most
 * one dialog in mDialog. Six of the show methods first call dismissDialog, then create a Dialog or
 * BottomSheetDialog, inflate a layout, wire button listeners that report to a caller-supplied
 * callback, and show it. Because the field is shared, opening any of these closes the previous
 * one, and a listener that calls dismissDialog closes whichever dialog is current at click time.
 * The permission dialog is built separately and never stored in mDialog.
 */
package com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.widgets;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.R;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.listeners.EmptyCallback;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.listeners.FileActionCallback;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.listeners.GenCallback;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.listeners.MyTextWatcher;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.models.Country;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.sharedPref.AppPreferences;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.adpters.CountryAdapter;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.utils.FileUtility;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.utils.GsonUtils;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.utils.Logger;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.utils.StackManager;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * A single-constant enum gives one shared instance, so every caller goes through Dialogs.INSTANCE
 * and sees the same mDialog.
 */
public enum Dialogs {
    INSTANCE;

    /**
     * The currently tracked dialog; it is null before the first show and after dismissDialog. It
     * is public, so other code can read or replace it.
     */
    public Dialog mDialog;

    /**
     * Dismisses the tracked dialog if it is showing and then clears the field, so isShowing
     * afterwards returns false. An IllegalArgumentException from dismiss is caught and printed; in
     * that case the assignment to null is skipped and mDialog stays set.
     */
    public void dismissDialog() {
        try {
            if (mDialog != null && isShowing()) {
                mDialog.dismiss();
            }
            mDialog = null;
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }

    }

    public boolean isShowing() {
        return mDialog != null && mDialog.isShowing();
    }

    /**
     * Opens a bottom sheet with delete, share and optional download rows. Delete only calls back
     * and leaves the sheet open; if that callback opens another dialog through this enum, that
     * call dismisses this sheet.
     */
    public void showActionsDialog(Context context, boolean showDownload, FileActionCallback fileActionCallback) {
        dismissDialog();
        mDialog = new BottomSheetDialog(context);
        mDialog.setContentView( R.layout.dialog_actions);
        mDialog.findViewById(R.id.llDelete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fileActionCallback.onDeleteClick();
            }
        });
        mDialog.findViewById(R.id.llShare).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing before calling back means a dialog the callback opens through this
                // enum stays open.
                dismissDialog();
                fileActionCallback.onShareClick();
            }
        });

        if (showDownload) {
            mDialog.findViewById(R.id.llDownload).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The order matters: dismissDialog acts on whatever mDialog holds, so a dialog
                    // this callback opens through Dialogs would be closed at once by the next
                    // line.
                    fileActionCallback.onDownloadClick();
                    dismissDialog();
                }
            });
        } else {
            // GONE removes the row from layout, so the sheet leaves no blank gap where download
            // would be.
            mDialog.findViewById(R.id.llDownload).setVisibility(View.GONE);
        }
        mDialog.show();
    }

    /**
     * Yes runs the callback and then dismisses, the same order as download above; Cancel only
     * dismisses and never calls back.
     */
    public void showConfirmationDialog(Context context, EmptyCallback callback) {
        dismissDialog();
        mDialog = new BottomSheetDialog(context);
        mDialog.setContentView( R.layout.dialog_confirmation);
        mDialog.findViewById(R.id.btnYes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.onCallback();
                dismissDialog();
            }
        });
        mDialog.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
            }
        });
        mDialog.show();
    }

    /**
     * Shows a searchable country list loaded by GsonUtils. A selection is reported through the
     * adapter's click listener, and this method never dismisses on selection itself.
     */
    public void showCountryCodeDialog(Context ctx, GenCallback<Country> callback) {
        dismissDialog();
        mDialog = new Dialog(ctx, R.style.actionSheetTheme);
        mDialog.setContentView( R.layout.dialog_country_picker);

        List<Country> list = GsonUtils.getCountries(ctx);

        RecyclerView recyclerView = mDialog.findViewById(R.id.rvCountry);
        recyclerView.setLayoutManager(new LinearLayoutManager(ctx));
        // The cast requires GsonUtils.getCountries to return an ArrayList; any other List
        // implementation fails here with ClassCastException.
        CountryAdapter adapter = new CountryAdapter((ArrayList<Country>) list);
        recyclerView.setAdapter(adapter);
        adapter.setClickListener(callback);
        EditText etSearch = mDialog.findViewById(R.id.etSearch);

        // Each change passes the full current query, not just the edited characters, to the
        // adapter's Filter, which filters asynchronously, so results appear after this returns.
        etSearch.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                Logger.logRed("Dialogs", "charSeq = " + s + "___ start = " + start + " ___before = " + before + "__count = " + count);
                adapter.getFilter().filter(s);
            }
        });

        mDialog.setCancelable(true);


        mDialog.show();
    }

    /**
     * Shows the name, path, size and last-modified date of the file or directory at path. A
     * nonexistent path still opens the dialog, and File.lastModified then gives 0 to formatDate.
     */
    public void showDetailsDialog(Context context, String path) {
        dismissDialog();
        mDialog = new Dialog(context, R.style.actionSheetTheme);
        mDialog.setContentView( R.layout.dialog_details);
        File fileOrDirectory = new File(path);
        ((TextView)mDialog.findViewById(R.id.tvName)).setText(fileOrDirectory.getName());
        ((TextView)mDialog.findViewById(R.id.tvPath)).setText(fileOrDirectory.getPath());
        ((TextView)mDialog.findViewById(R.id.tvSize)).setText(FileUtility.getFormattedFileSize(fileOrDirectory));
        ((TextView)mDialog.findViewById(R.id.tvCreatedOn)).setText(Utils.formatDate(fileOrDirectory.lastModified(),"MM/dd/yyyy"));
        mDialog.findViewById(R.id.btnOk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
            }
        });
        // Back presses cannot close this dialog, so Ok is its only exit.
        mDialog.setCancelable(false);
        mDialog.show();

    }

    /**
     * Pre-fills the current name and reports the edited name through the callback. Rename does not
     * dismiss; that is left to the callback.
     */
    public void showFileRenameDialog(Context context,String oldName,GenCallback<String> callback)    {
        dismissDialog();
        mDialog=new Dialog(context, R.style.actionSheetTheme);
        mDialog.setContentView(R.layout.dialog_rename_file);
        mDialog.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
            }
        });
        EditText etRename= mDialog.findViewById(R.id.etRename);
        String extension=FileUtility.getExtensionByName(oldName);
        // When extension editing is off and the name has an extension, everything from the last
        // dot on is cut from the field and re-appended on Rename. For example, "photo.jpg" shows
        // as "photo", and typing "cat" reports "cat" plus the extension.
        if (!AppPreferences.canEditExtension())  {
            if (!extension.equals("")) {
                if (oldName.contains(".")) {
                    int index = oldName.lastIndexOf('.');
                    oldName = oldName.substring(0, index);
                }
            }
        }
        etRename.setText(oldName);
        etRename.setSelection(oldName.length());
        mDialog.findViewById(R.id.btnRename).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // An empty field is ignored, so Rename does nothing and the dialog stays open;
                // text made only of spaces passes this check.
                if (!etRename.getText().toString().equals("")) {
                  String  fileName=etRename.getText().toString();
                    if (!AppPreferences.canEditExtension() && !extension.equals(""))
                    fileName+=extension;
                    callback.onCallback(fileName);
                }
            }
        });
        // A View holds a single click listener, so this replaces the Cancel listener set above,
        // and Cancel also closes the keyboard.
        mDialog.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.closeKeyboard();
                dismissDialog();
            }
        });
        // Not cancelable, so the only exits are Cancel or the callback acting on this dialog.
        mDialog.setCancelable(false);
        mDialog.show();
        Utils.showKeyboard();
    }

    /**
     * Shows usage steps. The Close button calls Utils.rateUs before dismissing, but a back press
     * closes the dialog without that call because it keeps the default cancelable setting.
     */
    public void showHelpDialog(Context context)    {
        dismissDialog();
        mDialog=new Dialog(context, R.style.actionSheetTheme);
        mDialog.setContentView( R.layout.dialog_help);
        mDialog.findViewById(R.id.btnClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.rateUs(context);
                dismissDialog();
            }
        });
        TextView tvStepOne=mDialog.findViewById( R.id.tvStepOne);
        TextView tvStepTwo=mDialog.findViewById( R.id.tvStepTwo);
        TextView tvStepThree=mDialog.findViewById( R.id.tvStepThree);
        TextView tvStepFour=mDialog.findViewById( R.id.tvStepFour);
        TextView tvStepFive=mDialog.findViewById( R.id.tvStepFive);
        TextView tvStepSix=mDialog.findViewById( R.id.tvStepSix);
        TextView tvStepSeven=mDialog.findViewById( R.id.tvStepSeven);
        TextView tvLast=mDialog.findViewById( R.id.tvLast);


        // Html.fromHtml turns the b and u tags into bold and underlined spans; only step one is
        // clickable, and it opens WhatsApp through StackManager.
        tvStepOne.setText(Html.fromHtml("<b>Step 1.</b> <u>Open WhatsApp</u>"));
        tvStepOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StackManager.openWhatsApp(context);
            }
        });
        tvStepTwo.setText(Html.fromHtml("<b>Step 2.</b> Watch the status you want to <b>download</b>."));
        tvStepThree.setText(Html.fromHtml("<b>Step 3.</b> Open this app."));
        tvStepFour.setText(Html.fromHtml("<b>Step 4.</b> Find that status in the Status Tab."));
        tvStepFive.setText(Html.fromHtml("<b>Step 5.</b> Tap and hold to prompt the actions dialog."));
        tvStepSix.setText(Html.fromHtml("<b>Step 6.</b> Tap on download."));
        tvStepSeven.setText(Html.fromHtml("<b>Step 7.</b> Switch to downloads tab. There you can watch downloaded statuses."));
        tvLast.setText(Html.fromHtml("<b>Like Our App</b>"));
        mDialog.show();

    }

    /**
     * This alert is neither stored in mDialog nor preceded by dismissDialog, so it can appear over
     * a tracked dialog, and dismissDialog cannot close it. The callback runs only on the positive
     * button; the negative button has a null listener and just closes the alert.
     */
    public void showPermissionDeniedDialog(Context context, String msg, EmptyCallback callback) {
        new AlertDialog.Builder(context).setTitle(R.string.permission).setMessage(msg).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                callback.onCallback();
            }
        }).setNegativeButton(R.string.no,null).show();
    }

}
