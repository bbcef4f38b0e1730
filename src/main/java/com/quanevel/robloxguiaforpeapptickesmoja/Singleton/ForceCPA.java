/*
 * Shows a dialog offering a CPA link, but only when the active network is Wi-Fi or mobile and
 * AdsSingleton reports CPA as active. The title and message default to AdsSingleton values and can
 * be replaced by the setters before build. Tapping update opens the link, then after 20 seconds
 * dismisses the dialog and starts the intent given to build. Ignore only dismisses the dialog.
 */
package com.quanevel.robloxguiaforpeapptickesmoja.Singleton;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanevel.robloxguiaforpeapptickesmoja.R;

public class ForceCPA {

    private Context context;
    private double versionName = 2.0;
    private double playStoreVersionName;
    private boolean notfound = false;
    private boolean cancelable = false;
    /**
     * Passed to the dialog's setCanceledOnTouchOutside. It defaults to false, so a tap outside the
     * dialog does not close it.
     */
    private boolean cancelableTouchOutSide = false;
    /**
     * These defaults are read once, when the object is constructed, so values loaded into
     * AdsSingleton later are not picked up.
     */
    private CharSequence titleText = AdsSingleton.getInstance().getTitleCPA();
    private String messageText = AdsSingleton.getInstance().getMessageCPA();


    public ForceCPA(Context context) {
        this.context = context;

    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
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

    /**
     * If there is no connection or CPA is inactive, nothing is shown. The given intent is then
     * never started, because only the update button starts it.
     */
    public void build(Intent intent) {

        if (!isConnectivityOk()) {
            return;
        }
        if (AdsSingleton.getInstance().getIsCPAactive()) {
            showUpdateDialog(intent);
        }

    }

    private void showUpdateDialog(final Intent nextIntent) {

        final Dialog updateDialog = new Dialog(context);
        // cpa_dialog must contain the title, message, updateButton and ignoreButton ids. Otherwise
        // findViewById returns null and the setText or setBackground calls throw.
        updateDialog.setContentView(R.layout.cpa_dialog);
        updateDialog.setCanceledOnTouchOutside(cancelableTouchOutSide);

        TextView title = updateDialog.findViewById(R.id.title);
        TextView messageDialog = updateDialog.findViewById(R.id.message);
        ImageView updateIcon = updateDialog.findViewById(R.id.update_icon);

        title.setText(titleText);
        messageDialog.setText(messageText);


        GradientDrawable gradientDrawableButton = new GradientDrawable();
        gradientDrawableButton.setColor(context.getResources().getColor(android.R.color.holo_green_dark));
        gradientDrawableButton.setCornerRadii(new float[]{10, 10, 10, 10, 10, 10, 10, 10});

        final Button updateButton = updateDialog.findViewById(R.id.updateButton);

        // The update button gets a flat primary colour. The ignore button gets a red background
        // whose eight radii are x/y pairs for the four corners, each 10 px.
        updateButton.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));

        GradientDrawable gradientDrawableCancelButton = new GradientDrawable();
        gradientDrawableCancelButton.setColor(context.getResources().getColor(android.R.color.holo_red_dark));
        gradientDrawableCancelButton.setCornerRadii(new float[]{10, 10,  10, 10,  10, 10, 10, 10});

        final Button ignoreButton = updateDialog.findViewById(R.id.ignoreButton);
        ignoreButton.setBackground(gradientDrawableCancelButton);
        // The listeners are attached right after show(). Clicks are dispatched on the main thread
        // after this method returns, so none are missed.
        updateDialog.show();

        // Opens the CPA link, then after a delay closes the dialog and starts the given intent

        updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(AdsSingleton.getInstance().getLinkCPA()));
                context.startActivity(intent);
                // Handler() binds to the calling thread's Looper. 20000 ms gives the user 20
                // seconds in the opened link before the dialog closes and nextIntent starts.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        updateDialog.dismiss();
                        context.startActivity(nextIntent);
                    }
                }, 20000);

            }
        });

        ignoreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing here leaves nextIntent unstarted.
                updateDialog.dismiss();
            }
        });

    }


    /**
     * Returns true only when the active network's type is Wi-Fi or mobile. Any other type, a null
     * NetworkInfo or any exception, such as a SecurityException from a missing permission, yields
     * false.
     */
    private boolean isConnectivityOk() {
        final ConnectivityManager connectivityManager;
        try {
            connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            final NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null) {
                return networkInfo.getType() == ConnectivityManager.TYPE_WIFI || networkInfo.getType() == ConnectivityManager.TYPE_MOBILE;
            }
        } catch (Exception ignored) {
        }
        return false;
    }

}
