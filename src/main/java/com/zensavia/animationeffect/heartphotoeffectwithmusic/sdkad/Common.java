/*
 * Static helpers for the ad screens: a network check and two ways of sending the user to one fixed
 * store listing, either by opening the market app or by offering a share chooser with a web link.
 * Each helper works only on the Context passed in.
 */
package com.zensavia.animationeffect.heartphotoeffectwithmusic.sdkad;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.widget.Toast;

public class Common extends AppController
{
    private static int counter = 0;

    public Common()
    {

    }

    public static boolean isNetworkConnected(Context context)
    {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // The result is true only when an active network exists and reports itself connected. With
        // no active network, the null check ends the expression before isConnected is called.
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
    }

    public static void rateApp(Context context)
    {
        // The market scheme needs an installed store app to handle it. Without one, startActivity
        // throws, and the user sees a toast instead of a crash.
        Uri uri = Uri.parse("market://details?id=com.crimefourclub.serchatguide");
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            context.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context,
                    " unable to find market app", Toast.LENGTH_LONG).show();
        }
    }

    public static void shareApp(Context context)
    {
    // Any failure while building or launching the share chooser is caught and ignored, so nothing
    // tells the user that sharing did not open.
    try
    {
        String link="https://play.google.com/store/apps/details?id="+"com.crimefourclub.serchatguide";
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT,
                "");
        sendIntent.putExtra(Intent.EXTRA_TEXT,"\nLet me recommend you this application\n\n"+ link+"\n\n");
        context.startActivity(Intent.createChooser(sendIntent, "choose one"));
    }
    catch(Exception e)
    {

    }
    }

}
