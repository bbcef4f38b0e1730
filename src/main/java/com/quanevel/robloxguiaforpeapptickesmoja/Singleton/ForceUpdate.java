/*
 * Shows an update dialog only when the version read into AdsSingleton is greater than the fixed
 * versionName of 2.0. Call the setters before build, and loadData must have run so that
 * latestVersion and updateLink hold resource values.
 */
package com.quanevel.robloxguiaforpeapptickesmoja.Singleton;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.quanevel.robloxguiaforpeapptickesmoja.R;

public class ForceUpdate {

    private Context context;
    private double versionName = 2.0;
    private boolean cancelableTouchOutSide = false;
    private CharSequence titleText;
    private String messageText;

    public ForceUpdate(Context context) {
        this.context = context;
    }

    public void setCanceledOnTouchOutside(boolean cancelableTouchOutSide) {
        this.cancelableTouchOutSide = cancelableTouchOutSide;
    }

    public void setTitle(CharSequence titleText) {
        this.titleText = titleText;
    }

    public void setMessage(String messageText) {
        this.messageText = messageText;
    }

    public void build() {
        // For example, latestVersion 2.1 > 2.0 shows the dialog, while 2.0 returns with nothing
        // shown. Without loadData, latestVersion stays 0.0, so no dialog appears.
        if (AdsSingleton.getInstance().latestVersion <= versionName) {
            return;
        }
        final Dialog updateDialog = new Dialog(context);
        // Reuses the cpa_dialog layout, which must contain the title, message, updateButton and
        // ignoreButton ids used below.
        updateDialog.setContentView(R.layout.cpa_dialog);
        updateDialog.setCanceledOnTouchOutside(cancelableTouchOutSide);
        ((TextView) updateDialog.findViewById(R.id.title)).setText(titleText);
        ((TextView) updateDialog.findViewById(R.id.message)).setText(messageText);
        updateDialog.findViewById(R.id.updateButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the update link without dismissing, so the dialog stays up behind the
                // started activity.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AdsSingleton.getInstance().updateLink)));
            }
        });
        updateDialog.findViewById(R.id.ignoreButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateDialog.dismiss();
            }
        });
        updateDialog.show();
    }
}
